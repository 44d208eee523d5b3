/*
 * Shows a learning-track list grouped by date: each outer row shows a group's date label and holds
 * a nested vertical list built by NewCourseTrackTwoAdapter from that group's entries. Data arrives
 * through the constructor or setData, and every bind creates a fresh inner adapter. A joinClass
 * call from the inner adapter is passed straight on to the EventT stored by setEvent, so setEvent
 * should be called before the inner list can raise one.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewTackBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseTrackBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewCourseTrackAdapter extends RecyclerView.Adapter {
    public Context mContext;
    private RoundedBackgroundSpan span;
    private EventT event;
    private boolean currentYear;
    private OnItemClickListener mListener;


    public interface EventT {
        void joinClass(List listBean, int Postion);
    }

    public NewCourseTrackAdapter setEvent(EventT event) {
        this.event = event;
        return this;
    }


    private List<NewTackBean> list;
    private Drawable backgroundDrawable;

    public NewCourseTrackAdapter(List<NewTackBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Swaps in the new list reference and redraws every row; the list is stored, not copied, so
     * later changes to it appear on the next bind.
     */
    public void setData(List<NewTackBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_course_track, parent, false);
        HandViewHolder cacheViewHolder = new HandViewHolder(view);
        return cacheViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HandViewHolder) {
            final HandViewHolder handViewHolder = (HandViewHolder) holder;
            NewTackBean newTackBean = list.get(position);
            String time = newTackBean.getTime();
            // The time string must contain 年 with a number before it: s[0] goes to
            // Integer.valueOf, and with no 年 the array has one element, so s[1] throws.
            String[] s = time.split("年");
            // Overwritten on every bind, so the field only holds the result for the row being
            // bound right now.
            currentYear = DateUtil.isCurrentYea(Integer.valueOf(s[0]));

            String s1 = s[1];
            // Current-year rows drop the year and a single leading zero, so text after 年 such as
            // 05月 shows as 5月; rows from other years keep the full string.
            if (currentYear) {
                if (s1.startsWith("0")) {
                    String substring = s1.substring(1);
                    handViewHolder.collect_course_background.setText(substring);
                } else {
                    handViewHolder.collect_course_background.setText(s1);
                }
            } else {
                handViewHolder.collect_course_background.setText(time);
            }

            final List<NewCourseTrackBean.DataBean.ListBean> listBeans = newTackBean.getListBeans();
            // A new inner adapter and layout manager are set on every bind, so a recycled row
            // never keeps the previous group's entries.
            NewCourseTrackTwoAdapter newCourseTrackTwoAdapter = new NewCourseTrackTwoAdapter(listBeans,mContext);
            handViewHolder.collect_course_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            handViewHolder.collect_course_recyclerView.setAdapter(newCourseTrackTwoAdapter);
            newCourseTrackTwoAdapter.setEvent(new NewCourseTrackTwoAdapter.EventT() {
                @Override
                public void joinClass(List listBean, int Postion) {
                    Log.e("tag", "joinClass: " + Postion);
                    // Reads the outer event field at call time; it stays null until setEvent has
                    // been called.
                    event.joinClass(listBean, Postion);
                }
            });
        }

    }


    /**
     * 设置item的回调接口
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the date label and the nested RecyclerView for one group row.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView collect_course_background;
        RecyclerView collect_course_recyclerView;

        public HandViewHolder(View itemView) {
            super(itemView);
            collect_course_background = (TextView) itemView.findViewById(R.id.collect_course_background);
            collect_course_recyclerView = itemView.findViewById(R.id.collect_course_recyclerView);
        }

    }
}
