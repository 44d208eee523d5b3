/*
 * Shows audition groups, each as a row with the group name and a nested vertical list of its
 * lessons, followed by one footer row. The nested list is driven by NewCourseAuditionTwoAdapter. A
 * tap on a nested lesson goes through the nested adapter's EventT to the EventT set here with
 * setEvent, carrying the lesson and the outer group's position. setEvent must be called before any
 * nested lesson is tapped. setData replaces the groups and redraws all rows.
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

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newcourse.NewAuditionBean;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewCourseAuditionAdapter extends RecyclerView.Adapter {
    /**
     * Group rows; must not be null, since the item count and every bind read it, and one footer
     * position follows its last index.
     */
    private List<NewAuditionBean.DataBean> list;
    private OnItemClickListener mListener;
    private static final int FOOT_VIEW = 1;
    private Drawable placeholderDrawable;
    public Context mContext;
    private RoundedBackgroundSpan span;
    private EventT vent;


    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    public NewCourseAuditionAdapter(List<NewAuditionBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;

    }

    public void setData(List<NewAuditionBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public NewCourseAuditionAdapter setEvent(EventT euventt){
        this.vent  = euventt;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder localViewHolder;
        // The footer is wrapped in NewCourseCollQuesAdapter's FootHolder; all other positions get
        // a group row holder.
        if (viewType == FOOT_VIEW) {
            View view = View.inflate(mContext, R.layout.foot_item_layout, null);
            localViewHolder = new NewCourseCollQuesAdapter.FootHolder(view);
            return localViewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_new_course_audition, parent, false);
            localViewHolder = new HandViewHolder(view);
            return  localViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HandViewHolder) {
            final HandViewHolder handViewHolder = (HandViewHolder) holder;
            final NewAuditionBean.DataBean dataBean = list.get(position);


            handViewHolder.collect_course_text.setText(dataBean.getS_name());

            // A new nested adapter and layout manager are made on every bind, so a recycled row
            // always shows the lessons of the group now at this position.
            List<NewAuditionBean.DataBean.PlayClBean> pearties = list.get(position).getPlayCl();
            NewCourseAuditionTwoAdapter adapter = new NewCourseAuditionTwoAdapter(pearties,mContext);
            handViewHolder.collect_course_recyclerView.setLayoutManager(
                    new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            handViewHolder.collect_course_recyclerView.setAdapter(adapter);
            // The child position is dropped and the outer position is sent instead, so the
            // receiver must use the lesson object to know which nested lesson was tapped.
            adapter.setEvent(new NewCourseAuditionTwoAdapter.EventT() {
                @Override
                public void joinClass(NewAuditionBean.DataBean.PlayClBean playClBean, int childPosition) {
                    //回传的是外层条目的位置
                    vent.joinClass(playClBean,position);
                }
            });


        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {

        // One extra position for the footer, so even an empty list shows it.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the position equal to the list size, the one after the last group, is the footer;
        // with 2 groups that is position 2.
        int lastPosition = position + 1;
        if (lastPosition == list.size() + 1) {
            return FOOT_VIEW;
        } else {
            return super.getItemViewType(position);

        }
    }

    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView collect_course_text;
        RecyclerView collect_course_recyclerView;
        public HandViewHolder(@NonNull View itemView) {
            super(itemView);
            collect_course_text = itemView.findViewById(R.id.collect_course_text);
            collect_course_recyclerView = itemView.findViewById(R.id.collect_course_recyclerView);
        }
    }

    static class FootHolder extends RecyclerView.ViewHolder {

        private ProgressBar mTvFoot;
        private TextView load_text;
        private TextView load_complete;
        private RelativeLayout foot_lin;

        public FootHolder(View itemView) {
            super(itemView);
            mTvFoot = itemView.findViewById(R.id.mtv_foot);
            load_text = itemView.findViewById(R.id.load_text);
            load_complete = itemView.findViewById(R.id.load_complete);
            mTvFoot.setVisibility(View.GONE);
            load_text.setVisibility(View.GONE);
            foot_lin = itemView.findViewById(R.id.foot_lin);
            load_complete.setVisibility(View.VISIBLE);
            load_complete.setText("没有更多了~");
        }
    }

    /**
     * Callback for nested lesson taps; position is the outer group row's position, not the
     * lesson's.
     */
    public interface EventT{
        void joinClass(NewAuditionBean.DataBean.PlayClBean playClBean,int position);
    }
}
