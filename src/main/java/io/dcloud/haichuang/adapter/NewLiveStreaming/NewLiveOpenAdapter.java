/*
 * Shows live sessions as day groups, each with a header label and a nested vertical list built by
 * NewLiveOpenTwoAdapter from that day's entries after SortListUtil sorts them on the "live_lat"
 * key. The header text comes from the group's time string, split at 年 into a year part and a
 * remainder. The host passes data through the constructor or setData and installs an EventT with
 * setEvent. Clicks in any inner list travel back through a relay that logs the position and then
 * calls that EventT.
 */
package io.dcloud.haichuang.adapter.NewLiveStreaming;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import io.dcloud.haichuang.bean.newlive.NewLiveStreamBean;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamListBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.SortListUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

/**
 * @descrip: 直播申请适配器
 */
public class NewLiveOpenAdapter extends RecyclerView.Adapter {

    public Context mContext;
    private String text;
    private List<NewLiveStreamListBean> list;
    private OnItemClickListener mListener;
    /**
     * Target of every relayed joinClass call; setEvent returns this for chaining.
     */
    private EventT event;
    private RoundedBackgroundSpan span;
    private Drawable itemDrawable;
    private final Activity activity;

    public NewLiveOpenAdapter(List<NewLiveStreamListBean> list, Context mContext, Activity activity) {
        this.list = list;
        this.mContext = mContext;
        this.activity = activity;
    }

    /**
     * Swaps in the caller's list and redraws every row; no diffing is done.
     */
    public void setData(List<NewLiveStreamListBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    public NewLiveOpenAdapter setEvent(EventT event) {
        this.event = event;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载ViewHolder实例
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_list, parent, false);
        return new HandViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //给holder绑定数据
        HandViewHolder handViewHolder = (HandViewHolder) holder;
        // The year before 年 must parse as an integer, and the string must contain 年, or the split
        // and Integer.valueOf calls below throw.
        String time = list.get(position).getTime();
        //截取时间，北京时间 年
        String[] s = time.split("年");
        boolean currentYear = DateUtil.isCurrentYea(Integer.valueOf(s[0]));
        String s1 = s[1];
        // Checked against the whole time string, and used only when the year part is the current
        // year.
        boolean isToday = DateUtil.isTodays(time);
        // Three outcomes: "今日直播" for today, the remainder after 年 for other days this year, or the
        // whole time string for other years.
        if (currentYear) {

            if (isToday) {
                handViewHolder.collect_course_background.setText("今日直播");
            } else {
                // Only the first character is dropped, so a remainder "07..." shows as "7..." and
                // a remainder without a leading zero shows unchanged.
                if (s1.startsWith("0")) {
                    s1 = s1.substring(1);
                    handViewHolder.collect_course_background.setText(s1);
                } else {
                    handViewHolder.collect_course_background.setText(s1);
                }
            }

        } else {
            handViewHolder.collect_course_background.setText(time);
        }

        List<NewLiveStreamBean.DataBean.ListBean> list1 = list.get(position).getList();
        // A null inner list clears the nested RecyclerView, so a recycled holder shows no items.
        if (list1 != null) {
            // A fresh inner adapter and layout manager are made on every bind, which replaces
            // whatever the recycled holder showed before.
            List listAfterSort = SortListUtil.sort(list1, "live_lat");
            NewLiveOpenTwoAdapter newLiveTwoAdapter = new NewLiveOpenTwoAdapter(listAfterSort, mContext, activity);
            handViewHolder.collect_course_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            handViewHolder.collect_course_recyclerView.setAdapter(newLiveTwoAdapter);

            // The listener is attached after the adapter is set, which is enough because it is
            // only used on later clicks.
            newLiveTwoAdapter.setEvent(new NewLiveOpenTwoAdapter.EventT() {
                @Override
                public void joinClass(List list, int position) {
                    // Logs at error level under the tag "tag" before forwarding; the position is
                    // an index into the sorted inner list, not the outer row.
                    Log.e("tag", "joinClass: " + position);
                    // The event field is read when the click happens, so replacing it with
                    // setEvent also affects rows already on screen.
                    event.joinClass(list, position);
                }
            });

        } else {
            handViewHolder.collect_course_recyclerView.setAdapter(null);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    //数据集的长度
    @Override
    public int getItemCount() {
        // One item per day group; nested sessions are counted by the inner adapters.
        return list.size();
    }

    /**
     * Views are looked up once here from item_new_list and reused for every bind of this holder.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView collect_course_background;
        RecyclerView collect_course_recyclerView;

        public HandViewHolder(View view) {
            super(view);
            collect_course_background = view.findViewById(R.id.collect_course_background);
            collect_course_recyclerView = view.findViewById(R.id.collect_course_recyclerView);

        }

    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    //直播流接口
    public interface EventT {
        void joinClass(List list, int position);
    }
}
