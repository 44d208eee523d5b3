/*
 * Binds course resource items into item_course_resouce rows, showing s_name as the name. Clicks on
 * ready_study and cancel_coll are registered so BaseQuickAdapter hands them to its child-click
 * listener.
 */
package io.dcloud.haichuang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.CourseResoureBean;

import java.util.List;

public class CourseResouceAdapter extends BaseQuickAdapter<CourseResoureBean.DateBean.ListBean, BaseViewHolder> {

    public CourseResouceAdapter(int testItem, @Nullable List<CourseResoureBean.DateBean.ListBean> data) {
        // The layout is always item_course_resouce, whatever testItem holds.
        super(R.layout.item_course_resouce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseResoureBean.DateBean.ListBean item) {
        helper.setText(R.id.name, item.getS_name());
        helper.addOnClickListener(R.id.ready_study).addOnClickListener(R.id.cancel_coll);
    }
}
