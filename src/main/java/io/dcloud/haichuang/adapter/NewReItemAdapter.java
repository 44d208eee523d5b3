/*
 * Binds each sq_list entry into a row showing its name and a "共N题" total, and makes the row's `re`
 * view a child-click target.
 */
package io.dcloud.haichuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewCollBankBean;

import java.util.List;

public class NewReItemAdapter extends BaseQuickAdapter<NewCollBankBean.DataBean.SqListBean, BaseViewHolder> {
    public NewReItemAdapter(int type, List<NewCollBankBean.DataBean.SqListBean> sq_lists) {
        super(R.layout.wrong_item_info, sq_lists);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewCollBankBean.DataBean.SqListBean itemBean) {
        holder.setText(R.id.name, itemBean.getName()).
                setText(R.id.num, "共" + itemBean.getTotal() + "题");

        // Without this registration, the item-child listener set in NewDoCollAdapter would never
        // receive clicks on `re`.
        holder.addOnClickListener(R.id.re);


    }}
