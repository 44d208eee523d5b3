/*
 * Lists course history in titled groups: each row shows a group title above a nested vertical
 * list, whose rows are drawn by NewCourseHistoryTwoAdapter. setData swaps the whole group list and
 * redraws every row. Each bind builds a fresh inner adapter and wires its EventT to this adapter's
 * own vent listener, so a joinClass call from a nested row reaches whoever called setEvent here.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewRecodeHistory;
import io.dcloud.haichuang.bean.newcourse.NewCourseHistoryBean;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewCourseHistroyAdapter extends RecyclerView.Adapter {

    private List<NewRecodeHistory> list;
    public Context mContext;
    private NewCourseHistroyAdapter.OnItemClickListener mListener;
    private RoundedBackgroundSpan span;
    /**
     * Must be set through setEvent before any nested row calls joinClass, because the forwarding
     * call uses it without a null check.
     */
    private NewCourseHistroyAdapter.EventT vent;
    private Drawable d;
    private String str;

    public NewCourseHistroyAdapter(List<NewRecodeHistory> list, Context mContext) {
        this.list = list;
        this.mContext= mContext;
    }

    /**
     * Replaces the list reference and refreshes every row at once, with no per-item change
     * notifications.
     */
    public void setData(List<NewRecodeHistory> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public NewCourseHistroyAdapter setEvent(EventT vent) {
        this.vent = vent;
        return this;
    }

    public interface EventT {

        void joinClass(List data, int position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_course_history, parent, false);
        return new HandViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HandViewHolder) {
            HandViewHolder holder1 = (HandViewHolder) holder;
            String title = list.get(position).getTitle();
            List<NewCourseHistoryBean.DataBean.ListBean> newCourseHistoryBeans = list.get(position).getNewCourseHistoryBeans();
            holder1.collect_course_background.setText(title);
            // With a null group list the nested RecyclerView's adapter is cleared, so a recycled
            // holder does not show another group's entries.
            if (newCourseHistoryBeans != null) {
                // A new adapter and layout manager are built on every bind, so a recycled holder
                // never keeps the previous group's rows; the inner adapter shares this adapter's
                // Context.
                NewCourseHistoryTwoAdapter adapter = new NewCourseHistoryTwoAdapter(newCourseHistoryBeans, mContext);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                holder1.collect_course_recyclerView.setLayoutManager(layoutManager);
                holder1.collect_course_recyclerView.setAdapter(adapter);
                adapter.setEvent(new NewCourseHistoryTwoAdapter.EventT() {
                    @Override
                    public void joinClass(List data, int position) {
                        Log.e("tag", "joinClass: "+position);
                        // Passes on the nested row's position, not this group's position.
                        vent.joinClass(data, position);
                    }
                });
            } else {
                holder1.collect_course_recyclerView.setAdapter(null);
            }
        }

    }

    public void setOnItemClickListener(NewCourseHistroyAdapter.OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; neither the constructor nor setData checks it.
        return list.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    final class HandViewHolder extends RecyclerView.ViewHolder {


        TextView collect_course_background;
        RecyclerView collect_course_recyclerView;

        public HandViewHolder(View view) {
            super(view);
            collect_course_background = view.findViewById(R.id.collect_course_background);
            collect_course_recyclerView = view.findViewById(R.id.collect_course_recyclerView);

        }
    }


}
