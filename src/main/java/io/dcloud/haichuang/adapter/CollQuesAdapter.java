/*
 * Binds collected-question items into item_coll_ques rows, showing the title and a formatted
 * collection time. Clicks on start and cancel_coll are registered so that BaseQuickAdapter
 * forwards them to its child-click listener.
 */
package io.dcloud.haichuang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.CollQuesBean;
import io.dcloud.haichuang.util.DateUtil;

import java.util.List;

public class CollQuesAdapter extends BaseQuickAdapter<CollQuesBean.DataBean.ListBean, BaseViewHolder> {

    public CollQuesAdapter(int testItem, @Nullable List<CollQuesBean.DataBean.ListBean> data) {
        // The layout is always item_coll_ques, whatever testItem holds.
        super(R.layout.item_coll_ques, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollQuesBean.DataBean.ListBean item) {
        // The collection time is turned into a string before DateUtil.changeYue formats it.
        String time=""+item.getTcoll_at();
        String s = DateUtil.changeYue(time);
        helper.setText(R.id.title, item.getTcoll_tname()).setText(R.id.time,s);
        helper.addOnClickListener(R.id.start).addOnClickListener(R.id.cancel_coll);
    }

}
