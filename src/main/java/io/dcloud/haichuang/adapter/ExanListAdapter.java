/*
 * Fills each row of the quiz history list with the exam name, accuracy percentage, formatted
 * update time and total score, and reports taps on each row's parsing and redo buttons to the
 * host.
 */
package io.dcloud.haichuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.ExamListBean;
import io.dcloud.haichuang.util.DateUtil;

import java.util.List;

/**
 * 测验题库adapter
 */

public class ExanListAdapter extends BaseQuickAdapter<ExamListBean.DataBean.ListBean, BaseViewHolder> {
    public ExanListAdapter(int layoutResId, List<ExamListBean.DataBean.ListBean> data) {
        super(R.layout.item_exam_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataBean.ListBean item) {
        // The update time is concatenated into a string and formatted by DateUtil.changeYue.
        String re_add = DateUtil.changeYue(item.getExam_update_at()+"");
        helper.setText(R.id.title,item.getExam_name()).
                setText(R.id.accuracy,item.getExam_rate()+"%").
                setText(R.id.time,re_add).
                setText(R.id.score,item.getExam_total()+"");
        // These child clicks reach whatever child click listener the host registers on this
        // BaseQuickAdapter.
        helper.addOnClickListener(R.id.parsing);
        helper.addOnClickListener(R.id.redo);

    }
}
