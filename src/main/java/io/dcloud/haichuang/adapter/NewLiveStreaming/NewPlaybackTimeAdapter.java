/*
 * Lists playback sessions grouped by date. Each outer row shows a date heading and holds a nested
 * RecyclerView, whose NewPlaybackTimeTwoAdapter lists that date's sessions in descending live_lat
 * order. A tap inside a nested list reaches this adapter's EventT, which is set through setEvent.
 * Rows come from the constructor or from setData, which rebinds everything.
 */
package io.dcloud.haichuang.adapter.NewLiveStreaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamBean;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamListBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.SortListUtil;

import java.util.List;

/**
 * 描述：回播视频时间适配器
 */
public class NewPlaybackTimeAdapter extends RecyclerView.Adapter {

    public Context mContext;
    private List<NewLiveStreamListBean> list;

    /**
     * Receives the joinClass calls forwarded from every nested adapter; set it before any nested
     * row can be tapped.
     */
    private EventT vent;

    public void setData(List<NewLiveStreamListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public NewPlaybackTimeAdapter(List<NewLiveStreamListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public NewPlaybackTimeAdapter setEvent(EventT vent) {
        this.vent = vent;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_play_back_time, parent, false);
        return new HandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HandViewHolder handViewHolder = (HandViewHolder) holder;
        final String times = list.get(position).getTime();//日期
        final List<NewLiveStreamBean.DataBean.ListBean> listAll = list.get(position).getList();//日期列表数据
        list.get(position).getPosition();
        handViewHolder.collect_course_background.setText(times);
        // The date text must contain 年 with a numeric part before it; otherwise Integer.valueOf or
        // split[1] throws during binding.
        String[] split = times.split("年");
        boolean isCurrenYea = DateUtil.isCurrentYea(Integer.valueOf(split[0]));
        String s = split[1];
        // Within the current year, only the text after 年 is shown, with one leading zero removed,
        // so "05月" becomes "5月". Dates in other years keep the full string, including the year.
        if (isCurrenYea) {
            if (s.startsWith("0")) {
                String substring = s.substring(1);
                handViewHolder.collect_course_background.setText(substring);
            } else {
                handViewHolder.collect_course_background.setText(s);
            }
        } else {
            handViewHolder.collect_course_background.setText(times);
        }

        if (listAll != null) {
            // The group's items are ordered through SortListUtil by the live_lat field,
            // descending.
            List<NewLiveStreamBean.DataBean.ListBean> sort = (List<NewLiveStreamBean.DataBean.ListBean>) SortListUtil.sort
                    (listAll, "live_lat", "desc");
            //课程
            NewPlaybackTimeTwoAdapter timeTwoAdapter = new NewPlaybackTimeTwoAdapter(sort, mContext, position);
            // A fresh inner adapter and layout manager are created on every bind, replacing
            // whatever a recycled holder showed; the inner adapter also receives this outer row's
            // position.
            handViewHolder.collect_course_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            handViewHolder.collect_course_recyclerView.setAdapter(timeTwoAdapter);
            // The inner adapter's callback is relayed unchanged to vent, so the handler gets the
            // inner adapter's list and position arguments.
            timeTwoAdapter.setEvent((listAll1, position11) -> vent.joinClass(listAll1, position11));
        }
    }


    /**
     * Holds the date heading and the nested list for one date group.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {


        TextView collect_course_background;
        RecyclerView collect_course_recyclerView;

        public HandViewHolder(View itemView) {
            super(itemView);
            collect_course_background = itemView.findViewById(R.id.collect_course_background);
            collect_course_recyclerView = itemView.findViewById(R.id.collect_course_recyclerView);
        }
    }

    /**
     * 用来设置监听
     */
    public interface EventT {
        /**
         * Receives a group's session list and a position, both as passed up by the nested adapter.
         */
        void joinClass(List<NewLiveStreamBean.DataBean.ListBean> listAll, int position);
    }

    /**
     * 设置事件监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener
                                               listener) {
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // One outer row per date group.
        return list.size();
    }

}
