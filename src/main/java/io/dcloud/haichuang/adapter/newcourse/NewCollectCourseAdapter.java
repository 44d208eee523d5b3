/*
 * Displays collected courses grouped by parent course, with a fixed footer reading "没有更多了～" after
 * the last group. Each parent row shows its name and hosts a nested vertical list, built by
 * NewCollectCourseTwoAdapter from that parent's class entries. When a nested class row is tapped,
 * this adapter first stores the parent's name under "course" in SharedPreferences. It then
 * forwards the class bean, id and name to its own EventT, so setEvent must be called before any
 * nested row can be tapped.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.DWApplication;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newbean.NewCollProBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewCollectCourseAdapter extends RecyclerView.Adapter {
    //对象实例
    public Context mContext;

    //脚布局类型
    private static final int FOOT_VIEW = 1;
    private Drawable unusedDrawable;
    private RoundedBackgroundSpan span;
    private EventT vent;

    /**
     * Receives the class bean, its id and its display name exactly as the nested adapter passes
     * them up.
     */
    public interface EventT {
        void joinClass(NewCollProBean.DataBean.CollClassListBean collClassListBean, int id,String name);
    }
    //数据
    List<NewCollProBean.DataBean> list;

    //构造方法
    public NewCollectCourseAdapter(List<NewCollProBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    //更新课程
    public void setData(List<NewCollProBean.DataBean>list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Returns this so the setter can be chained onto the constructor call.
     */
    public NewCollectCourseAdapter setEvent(EventT e) {
        this.vent = e;
        return this;
    }

    //增加脚布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns FOOT_VIEW only for the last position, so only that slot gets the
        // footer layout.
        if (viewType == FOOT_VIEW) {
            View view = View.inflate(mContext, R.layout.foot_item_layout, null);
            return new FootHolder(view);
            }
        /**
         * 根据viewType返回响应 ViewHolder
         */
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_collect_course, parent, false);
        return new HandViewHolder(view);

    }

    /**
     * The footer's look is fixed once, here: the spinner and loading text are hidden and the
     * completion text is shown. onBindViewHolder never touches this holder, so the footer is never
     * rebound.
     */
    static class FootHolder extends RecyclerView.ViewHolder {
        private RelativeLayout foot_lin;
        private ProgressBar mTvFoot;
        private TextView load_text;
        private TextView load_complete;

        public FootHolder(View itemView) {
            super(itemView);
            mTvFoot = (ProgressBar) itemView.findViewById(R.id.mtv_foot);
            load_text = itemView.findViewById(R.id.load_text);
            load_complete = itemView.findViewById(R.id.load_complete);
            mTvFoot.setVisibility(View.GONE);
            load_text.setVisibility(View.GONE);
            foot_lin = itemView.findViewById(R.id.foot_lin);
            load_complete.setVisibility(View.VISIBLE);
            load_complete.setText("没有更多了～");
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Footer holders fail this check, so binding the footer position does nothing.
        if (holder instanceof HandViewHolder) {
            final HandViewHolder viewHolder = (HandViewHolder) holder;
            final NewCollProBean.DataBean dataBean = list.get(position);
            viewHolder.collect_course_text.setText(dataBean.getName());
            final List<NewCollProBean.DataBean.CollClassListBean> collClassList = list.get(position).getColl_class_list();
            // A fresh inner adapter and layout manager are attached on every bind, including
            // rebinds of recycled holders, so the nested list always shows this position's
            // coll_class_list.
            final NewCollectCourseTwoAdapter newCollectCourseTwoAdapter = new NewCollectCourseTwoAdapter(collClassList, mContext);
            viewHolder.collect_course_recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
            viewHolder.collect_course_recyclerView.setAdapter(newCollectCourseTwoAdapter);

            newCollectCourseTwoAdapter.setEvent(new NewCollectCourseTwoAdapter.EventT() {
                @Override
                public void joinClass(NewCollProBean.DataBean.CollClassListBean collClassListBean, int id,String name) {
                    // The parent's name is read from list at the bound position when the tap
                    // happens, not when the row was bound.
                    String course = list.get(position).getName();
                    int courseId = list.get(position).getId();
                    // The name is stored before vent is called, so "course" already holds this
                    // parent's name when the outer callback runs.
                    SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP("course", course);
                    vent.joinClass(collClassListBean,  id,name);
                }
            });

        }

    }

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void OnItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so an empty list still reports 1 and shows only the
        // footer.
        return list.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 courses the count is 4; position 3 gets FOOT_VIEW and positions 0 to
        // 2 get the default type from super.
        if (position + 1 == getItemCount()) {
            return FOOT_VIEW;
        }

        return super.getItemViewType(position);
    }

    /**
     * Holds the parent's name view and the RecyclerView that shows its classes.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView collect_course_text;
        RecyclerView collect_course_recyclerView;

        public HandViewHolder(View itemView) {
            super(itemView);
            collect_course_text = itemView.findViewById(R.id.collect_course_text);
            collect_course_recyclerView = itemView.findViewById(R.id.collect_course_recyclerView);
        }
    }

}
