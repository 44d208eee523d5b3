/*
 * Binds each SqListBean of a group's sq_list to an R.layout.wrong_item_info row, showing its name
 * and total count. It also exposes R.id.re as a child click for NewWrongAdapter.
 */
package io.dcloud.haichuang.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewWrongBankBean;

import java.util.List;

public class NewWrongItemAdapter extends BaseQuickAdapter<NewWrongBankBean.DataBean.SqListBean, BaseViewHolder> {

    public NewWrongItemAdapter(int type, List<NewWrongBankBean.DataBean.SqListBean> list) {
        super(R.layout.wrong_item_info, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewWrongBankBean.DataBean.SqListBean item) {
        helper.setText(R.id.name, item.getName()).setText(R.id.num, "共" + item.getTotal() + "道");
        Log.e("tag", "convert: " + item);
        // Without this registration, NewWrongAdapter's OnItemChildClickListener would get no taps
        // from R.id.re.
        helper.addOnClickListener(R.id.re);
    }
}
