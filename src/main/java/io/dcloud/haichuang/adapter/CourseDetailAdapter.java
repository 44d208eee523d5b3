/*
 * Binds course detail items into item_course_detail rows, with the name built from s_year, a space
 * and s_name. Clicks on go_study and xia are registered so BaseQuickAdapter passes them to its
 * child-click listener.
 */
package io.dcloud.haichuang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.CourseDetailBean;

import java.util.List;

public class CourseDetailAdapter extends BaseQuickAdapter<CourseDetailBean.DateBean.ListBean, BaseViewHolder> {

    public CourseDetailAdapter(int testItem, @Nullable List<CourseDetailBean.DateBean.ListBean> data) {
        // The layout is fixed to item_course_detail, and testItem is not read.
        super(R.layout.item_course_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.DateBean.ListBean item) {
        helper.setText(R.id.name, item.getS_year()+" "+item.getS_name());
        helper.addOnClickListener(R.id.go_study);
        helper.addOnClickListener(R.id.xia);
    }
}
