package io.dcloud.haichuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.ExamListBean;
import io.dcloud.haichuang.util.DateUtil;

import java.util.List;

/**
 * Papers with wrong answers. The parsing and redo buttons go to the child click listener. The
 * layoutResId argument is ignored; item_error_list is always used.
 */
public class ErrorListAdapter extends BaseQuickAdapter<ExamListBean.DataBean.ListBean, BaseViewHolder> {

    public ErrorListAdapter(int layoutResId, List<ExamListBean.DataBean.ListBean> data) {
        super(R.layout.item_error_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataBean.ListBean item) {
        helper.setText(R.id.title, item.getExam_name())
                .setText(R.id.time, DateUtil.changeYue(item.getExam_update_at() + ""));
        // Both buttons go to the same child click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.parsing);
        helper.addOnClickListener(R.id.redo);
    }
}
