/*
 * Binds a list of playback course entries to rows of item_new_playback_course_list, one row per
 * list element. Rows come from the constructor or from setData, which refreshes the whole
 * RecyclerView with notifyDataSetChanged. Each bind fills four things: the title, a
 * watched-progress label, a duration in minutes, and the instructor name with a one-character
 * avatar. It then attaches a click handler that reports the row position to the listener
 * registered through setOnItemClickListener, if one is set.
 */
package io.dcloud.haichuang.adapter.NewLiveStreaming;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newcourse.NewCourseTabBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.XMathUtil;

import java.util.List;

/**
 * 描述：回播课程列表适配器
 */
public class NewPlaybackCourseListAdapter extends RecyclerView.Adapter {

    /**
     * Context passed in by the caller; layout inflation uses the parent view's context instead.
     */
    public Context mContext;
    /**
     * Backing rows; this must be non-null before the RecyclerView asks for a count, since
     * getItemCount reads its size directly.
     */
    private List<NewCourseTabBean.DataBean.ListBean> list;

    private OnItemClickListener mListener;
    private Drawable drawable;

    /**
     * Replaces the rows wholesale with no diffing, so every visible row is rebound.
     */
    public void setData(List<NewCourseTabBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public NewPlaybackCourseListAdapter(List<NewCourseTabBean.DataBean.ListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_playback_course_list, parent, false);
        return new HandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HandViewHolder handViewHolder = (HandViewHolder) holder;
        String play_name = list.get(position).getPlay_name();
        String play_instructor = list.get(position).getPlay_instructor();

        handViewHolder.copy_sow_catalogue_ash_title.setText(play_name);
        List<NewCourseTabBean.DataBean.ListBean.RectBean> rect = list.get(position).getRect();
        // Progress is read only from the first element of rect; a null or empty rect hides the
        // label.
        if (rect != null && rect.size() > 0) {
            int lecture_at = rect.get(0).getLecture_at();
            String total_at = rect.get(0).getTotal_at();
            // total_at arrives as text, so it is checked with OtherUtils.isNumeric before
            // Integer.valueOf; a non-numeric value hides the label instead of throwing.
            if (OtherUtils.isNumeric(total_at)) {
                String pronum = XMathUtil.pronum(lecture_at, Integer.valueOf(total_at));
                // XMathUtil.pronum returns its result as a string; exactly "0" keeps the label
                // hidden, and any other value is shown as 已看<value>%.
                if (!pronum.equals("0")) {
                    handViewHolder.copy_sow_catalogue_ash_plan_text.setText("已看" + pronum + "%");
                    handViewHolder.copy_sow_catalogue_ash_plan_text.setVisibility(View.VISIBLE);
                } else {
                    // GONE is set on hidden branches and VISIBLE on the shown branch, so a recycled
                    // holder always matches the row it is bound to.
                    handViewHolder.copy_sow_catalogue_ash_plan_text.setVisibility(View.GONE);
                }
            } else {
                handViewHolder.copy_sow_catalogue_ash_plan_text.setVisibility(View.GONE);
            }
        } else {
            handViewHolder.copy_sow_catalogue_ash_plan_text.setVisibility(View.GONE);
        }
        // play_duration is turned into a whole number of minutes by DateUtil.changeMinute and
        // shown as 时长：<n>分钟.
        int i = DateUtil.changeMinute(list.get(position).getPlay_duration());
        handViewHolder.copy_sow_catalogue_ash_time_text.setText("时长：" + i + "分钟");
        handViewHolder.copy_sow_catalogue_ash_hand_text.setText(play_instructor);
        // last character of the instructor name is shown in the avatar
        if (play_instructor.length() > 0) {
            // For a name "AB" the start index is 1, giving "B"; the length check above keeps an
            // empty name from producing index -1. play_instructor itself must not be null, since
            // length() is called on it.
            String s = play_instructor.substring(play_instructor.length() - 1);
            handViewHolder.copy_sow_catalogue_ash_hand_img_text.setText(s);
        }
        // A new listener is attached on every bind, so a recycled view reports the position from
        // its latest bind, captured from this call.
        handViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setOnItemClickListener has been called.
                if (mListener != null) {
                    mListener.OnItemClick(v, position);
                }

            }
        });
    }

    /**
     * Caches the row's child views once per inflated layout, so binding avoids repeated
     * findViewById lookups.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
        ImageView copy_sow_catalogue_ash_img;
        ImageView copy_sow_catalogue_bright_img;
        TextView copy_sow_catalogue_ash_title;
        TextView copy_sow_catalogue_ash_plan_text;
        TextView copy_sow_catalogue_ash_time_text;
        ImageView copy_sow_catalogue_ash_hand_img;
        TextView copy_sow_catalogue_ash_hand_img_text;
        TextView copy_sow_catalogue_ash_hand_text;

        public HandViewHolder(View itemView) {
            super(itemView);
            copy_sow_catalogue_ash_img = itemView.findViewById(R.id.copy_sow_catalogue_ash_img);
            copy_sow_catalogue_bright_img = itemView.findViewById(R.id.copy_sow_catalogue_bright_img);
            copy_sow_catalogue_ash_title = itemView.findViewById(R.id.copy_sow_catalogue_ash_title);
            copy_sow_catalogue_ash_plan_text = itemView.findViewById(R.id.copy_sow_catalogue_ash_plan_text);
            copy_sow_catalogue_ash_time_text = itemView.findViewById(R.id.copy_sow_catalogue_ash_time_text);
            copy_sow_catalogue_ash_hand_img = itemView.findViewById(R.id.copy_sow_catalogue_ash_hand_img);
            copy_sow_catalogue_ash_hand_img_text = itemView.findViewById(R.id.copy_sow_catalogue_ash_hand_img_text);
            copy_sow_catalogue_ash_hand_text = itemView.findViewById(R.id.copy_sow_catalogue_ash_hand_text);
        }
    }

    /**
     * 设置事件监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback that receives the clicked row view and the adapter position captured at bind time.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return list.size();
    }

}
