/*
 * Shows course records in a RecyclerView, one row per entry with its name and a date formatted by
 * DateUtil.changeYue. Taps on a row's two buttons go to a single listener along with the row
 * position. The adapter holds the caller's list by reference, and setNewData swaps it and redraws
 * every row. Set the listener through setOnItemClickListener before any button can be tapped,
 * because both click handlers call it directly.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.RecodeCourseBean;
import io.dcloud.haichuang.util.DateUtil;

import java.util.List;

/**
 * 历史观看
 */
public class RecodeCourseAdapter extends RecyclerView.Adapter {

    List<RecodeCourseBean.DataBean.ListBean> data;
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * show up on the next bind.
     */
    public RecodeCourseAdapter(Context mContext, List<RecodeCourseBean.DataBean.ListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recode_course, null);
        return new ChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Appending "" turns the coll_at value into a String before DateUtil.changeYue formats it
        // for the time view.
        String s = DateUtil.changeYue(data.get(position).getColl_at()+"");
        ChapterHolder vh = (ChapterHolder) holder;
        vh.class_type.setText(data.get(position).getColl_name());
        vh.time.setText(s);

        // The handlers are set again on every bind and capture the position of that bind, so a
        // recycled row always reports its current entry.
        vh.cancel_coll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnCancelClick(v,position);
            }
        });
        vh.ready_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each click handler captures a position
     * that matches the new list.
     */
    public void setNewData(List<RecodeCourseBean.DataBean.ListBean> list) {
        data = list;
        notifyDataSetChanged();
    }

    class ChapterHolder extends RecyclerView.ViewHolder {
        private final TextView class_type;
        private final TextView time;
        private final TextView ready_study;
        private final TextView cancel_coll;

        public ChapterHolder(View itemView) {
            super(itemView);

            class_type = itemView.findViewById(R.id.class_type);
            time = itemView.findViewById(R.id.time);
            ready_study = itemView.findViewById(R.id.ready_study);
            cancel_coll = itemView.findViewById(R.id.cancel_coll);
        }
    }


    /**
     * OnItemClick fires from the ready_study view and OnCancelClick fires from the cancel_coll
     * view, each with the row position.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view,int positior);

        void OnCancelClick(View view,int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
