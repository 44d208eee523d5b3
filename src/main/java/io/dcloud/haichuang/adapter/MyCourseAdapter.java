/*
 * Lists course subjects in item_course rows, showing each subject name and passing taps on the
 * study button to the host.
 */
package io.dcloud.haichuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.CourseBean;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<CourseBean.InfoBean.SubjectBean, BaseViewHolder> {
    public MyCourseAdapter(int layoutResId, List<CourseBean.InfoBean.SubjectBean> data) {
        super(R.layout.item_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.InfoBean.SubjectBean item) {
       helper
               .setText(R.id.k_name,item.getK_name());

       //添加点击事件
        helper.addOnClickListener(R.id.study);
    }
}
