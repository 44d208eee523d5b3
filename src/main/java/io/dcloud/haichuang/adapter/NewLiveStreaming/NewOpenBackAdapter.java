/*
 * Shows playback sessions grouped by period. Each outer row shows a period label made from the
 * group's time string and holds a nested vertical list of that group's entries. The entries are
 * sorted by live_lat, descending, and drawn by NewOpenBackTwoAdapter. joinClass calls from each
 * nested adapter are passed on to the EventT given to setEvent, so setEvent has to be called
 * before a nested entry can report one.
 */
package io.dcloud.haichuang.adapter.NewLiveStreaming;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

/**
 * Describe:公开课回放期数
 */

public class NewOpenBackAdapter extends RecyclerView.Adapter {
    public Context mContext;
    private List<NewLiveStreamListBean> list;
    private NewOpenBackAdapter.EventT event;
    private String text;
    private OnItemClickListener mListener;
    private RoundedBackgroundSpan roundedSpan;
    private  Drawable drawable;

    /**
     * The list is kept as given and read again on every bind and count, so it must not be null.
     */
    public NewOpenBackAdapter(List<NewLiveStreamListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Swaps in a new list and redraws every row, since no finer change is reported.
     */
    public void setData(List<NewLiveStreamListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns this so the listener can be chained onto construction.
     */
    public NewOpenBackAdapter setEvent(NewOpenBackAdapter.EventT event) {
        this.event = event;
        return this;
    }

    //返回一个ViewHolder，最后交给onBindViewHolder方法处理
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将布局加载进来，然后返回
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_play_back_time, parent, false);

        return new NewOpenBackAdapter.HandViewHolder(view);
    }

    //绑定数据，监听事件都在这
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        NewOpenBackAdapter.HandViewHolder handViewHolder = (NewOpenBackAdapter.HandViewHolder) holder;

        // time must contain "年" with an integer before it: split[0] is parsed as the year and
        // split[1] must exist.
        String time = list.get(position).getTime();
        List<NewLiveStreamBean.DataBean.ListBean> listBean = list.get(position).getList();

        String[] split = time.split("年");
        boolean currentYea = DateUtil.isCurrentYea(Integer.valueOf(split[0]));
        String s = split[1];
        // For the current year only the part after "年" is shown, with one leading zero dropped, so
        // a remainder of "03月" shows "3月". Any other year shows the full time string.
        if (currentYea) {
            if (s.startsWith("0")) {
                String substring = s.substring(1);
                handViewHolder.collect_course_background.setText(substring);
            } else {

                handViewHolder.collect_course_background.setText(s);
            }
        } else {
            handViewHolder.collect_course_background.setText(time);
        }

        // A null entry list skips building the nested list for this row.
        if (listBean != null) {
            // Newest first, going by each entry's live_lat value as passed by field name to
            // SortListUtil.
            List sort = SortListUtil.sort(listBean, "live_lat", "desc");
            // A fresh nested adapter is made on every bind and is given this row's position.
            NewOpenBackTwoAdapter historyCourseTimeTwoAdapter = new NewOpenBackTwoAdapter(sort, mContext, position);
            handViewHolder.collect_course_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            handViewHolder.collect_course_recyclerView.setAdapter(historyCourseTimeTwoAdapter);
            historyCourseTimeTwoAdapter.setEvent(new NewOpenBackTwoAdapter.EventT() {
                @Override
                public void joinClass(List NewLiveStreamBean, int position) {
                    // Passes the nested list and position through unchanged to the outer listener.
                    event.joinClass(NewLiveStreamBean, position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView collect_course_background;
        RecyclerView collect_course_recyclerView;

        public HandViewHolder(View convertView) {
            super(convertView);
            collect_course_background = (TextView) convertView.findViewById(R.id.collect_course_background);
            collect_course_recyclerView = (RecyclerView) convertView
                    .findViewById(R.id.collect_course_recyclerView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Carries the nested adapter's list and position up to whoever called setEvent.
     */
    public interface EventT {
        void joinClass(List list, int position);
    }

}
