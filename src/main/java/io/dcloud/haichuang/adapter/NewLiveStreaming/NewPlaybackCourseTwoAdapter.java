/*
 * Shows playback courses as rows of item_new_playback_two. Each row has a title that may carry a
 * year-number prefix, the lesson count, and the first listed teacher with a one-character avatar.
 * Tapping a row writes the course id into SharedPreferences under three keys, then hands the bean
 * and id to the EventT set through setEvent. Rows come from the constructor or from setData, which
 * refreshes every row.
 */
package io.dcloud.haichuang.adapter.NewLiveStreaming;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newlive.NewPlaybackCourseBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：回播课程适配器
 */
public class NewPlaybackCourseTwoAdapter extends RecyclerView.Adapter {

    public Context mContext;
    private List<NewPlaybackCourseBean.DataBean.CitemsBean> list;

    private OnItemClickListener mListener;
    private Drawable drawable;
    /**
     * Receives row taps; it must be set through setEvent before any row is clicked, because the
     * click handler calls it without a null check.
     */
    private EventT event;
    private RoundedBackgroundSpan span;


    public void setData(List<NewPlaybackCourseBean.DataBean.CitemsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public NewPlaybackCourseTwoAdapter(List<NewPlaybackCourseBean.DataBean.CitemsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Returns the adapter itself, so the call can be chained after the constructor.
     */
    public NewPlaybackCourseTwoAdapter setEvent(EventT event) {
        this.event = event;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_playback_two, parent, false);
        return new HandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HandViewHolder handViewHolder = (HandViewHolder) holder;
        NewPlaybackCourseBean.DataBean.CitemsBean bean = list.get(position);
        int s_year = list.get(position).getS_year();
        // A zero s_year gives the bare kname; otherwise the number is prepended with no separator,
        // so s_year 3 and kname "ab" give "3ab".
        if (s_year != 0) {
            handViewHolder.collect_course_titie.setText(s_year + bean.getKname());
        } else {
            handViewHolder.collect_course_titie.setText(bean.getKname());
        }

        // A cscount of 12 shows 共12课次.
        handViewHolder.course_time.setText("共" + bean.getCscount() + "课次");
        String teacher = bean.getTeacher();
        // Empty or null teacher hides the avatar text; a non-empty teacher shows it again,
        // so recycled rows are restored.
        if (!TextUtils.isEmpty(teacher)) {
            handViewHolder.hand_text.setVisibility(View.VISIBLE);
            if (teacher.length() > 0) {
                // The teacher field may hold several comma-separated names; empty pieces from
                // leading, trailing or doubled commas are dropped, so ",AB,,CD" keeps AB and CD.
                String[] split = teacher.split(",");
                List<String> teachers = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        teachers.add(split[i]);
                    }
                }
                // Only the first kept name is used: its last character goes into the avatar text
                // and the whole name into collect_course_number, so "AB" yields "B" and "AB". If
                // every piece was empty, the loop body never runs and neither view is written.
                for (int i = 0; i < teachers.size(); i++) {
                    if (teachers.get(0).length() > 0) {
                        String s = teachers.get(0).substring(teachers.get(0).length() - 1);
                        handViewHolder.hand_text.setText(s);
                    }
                    handViewHolder.collect_course_number.setText(teachers.get(0));
                }
            }
        } else {
            handViewHolder.hand_text.setVisibility(View.GONE);
            handViewHolder.collect_course_number.setText("");
        }
        // The position and bean used here are the ones captured from this bind.
        handViewHolder.itemView.setOnClickListener(view -> {
            int cid = list.get(position).getCid();
            // The same cid string is stored under Constants.SUBJECT, Constants.downloadingProId
            // and "courseId" before joinClass runs, so code reached from joinClass can read any of
            // the three keys.
            SharedPreferencesUtil.getInstance(mContext).putSP(Constants.SUBJECT, cid + "");
            SharedPreferencesUtil.getInstance(mContext).putSP(Constants.downloadingProId, cid + "");
            SharedPreferencesUtil.getInstance(mContext).putSP("courseId", cid + "");
            event.joinClass(bean, cid);
        });
    }

    /**
     * Holds the row's child views, looked up once when the layout is inflated.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {


        TextView collect_course_titie;
        TextView course_time;
        TextView collect_course_number;
        ImageView hand_img;
        TextView hand_text;

        public HandViewHolder(View itemView) {
            super(itemView);
            collect_course_titie = itemView.findViewById(R.id.collect_course_titie);
            course_time = itemView.findViewById(R.id.course_time);
            collect_course_number = itemView.findViewById(R.id.collect_course_number);
            hand_img = itemView.findViewById(R.id.hand_img);
            hand_text = itemView.findViewById(R.id.hand_text);
        }
    }

    /**
     * 用来设置监听
     */
    public interface EventT {
        /**
         * Called on a row tap with that row's bean; the second argument receives the course cid.
         */
        void joinClass(NewPlaybackCourseBean.DataBean.CitemsBean position, int positions);
    }

    /**
     * 设置事件监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }


    @Override
    public int getItemCount() {
        // One row per list entry; the list must be non-null.
        return list.size();
    }
}
