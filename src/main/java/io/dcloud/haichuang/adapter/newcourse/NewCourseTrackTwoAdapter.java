/*
 * Renders the entries of one learning-track group as rows showing time, study duration, course
 * name and a title that may carry a live-lesson badge. Each row is built in onBindViewHolder
 * straight from the bean at its position, and CenterAlignImageSpan draws the badge vertically
 * centred on the title's text line. The constructor stores the list and Context, and setEvent
 * stores the EventT for joinClass callbacks.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.chat.util.DensityUtil;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newcourse.NewCourseTrackBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewCourseTrackTwoAdapter extends RecyclerView.Adapter {
    public Context mContext;
    private RoundedBackgroundSpan span;
    private EventT event;


    public interface EventT {
        void joinClass(List listBean, int Postion);
    }

    public NewCourseTrackTwoAdapter setEvent(EventT event) {
        this.event = event;
        return this;
    }

    private List<NewCourseTrackBean.DataBean.ListBean> listBean;
    private OnItemClickListener mListener;
    private Drawable backgroundDrawable;

    public NewCourseTrackTwoAdapter(List<NewCourseTrackBean.DataBean.ListBean> listBean, Context mContext) {
        this.listBean = listBean;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_course_track_two, parent, false);
        HandViewHolder cacheViewHolder = new HandViewHolder(view);
        return cacheViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HandViewHolder handViewHolder = (HandViewHolder) holder;

        String histoey_course_name = listBean.get(position).getKc_name();
        String km_name = listBean.get(position).getKm_name();
        NewCourseTrackBean.DataBean.ListBean listBean2 = listBean.get(position);
        int cord_at = listBean2.getCord_at();
        listBean2.getCord_lecture_at();
        // DateUtil.getStringEnd turns the integer cord_at into the label placed in track_time.
        String stringEnd = DateUtil.getStringEnd(cord_at);
        String cord_name = listBean2.getCord_name();
        int cord_dur = listBean2.getCord_dur();
        int cord_years = listBean2.getCord_years();
        handViewHolder.track_time.setText(stringEnd);

        // cord_dur is shown in minutes by integer division by 60: any value from 1 to 59 shows as
        // 1 minute, 150 shows as 2, and 0 falls to the else branch and shows 0.
        if (cord_dur > 0 && cord_dur < 60) {
            handViewHolder.history_study_time.setText("本次学习1分钟");
        } else {
            handViewHolder.history_study_time.setText("本次学习" + cord_dur / 60 + "分钟");
        }

        // The name line is hidden only when both names are empty; otherwise it reads km_name, a
        // bar, then the course name, with a non-zero cord_years placed directly before the course
        // name, so 3 gives km |  3kc.
        if (TextUtils.isEmpty(histoey_course_name) && TextUtils.isEmpty(km_name)) {
            handViewHolder.histoey_course_name.setVisibility(View.GONE);
        } else {
            handViewHolder.histoey_course_name.setVisibility(View.VISIBLE);

            if (cord_years == 0) {
                handViewHolder.histoey_course_name.setText(km_name + " |  " + histoey_course_name);
            } else {
                handViewHolder.histoey_course_name.setText(km_name + " |  " + cord_years + histoey_course_name);
            }
        }
        //课程进度
        handViewHolder.history_schedule.setVisibility(View.GONE);

        int cord_typ = listBean2.getCord_typ();

        // Type 1 and every type other than 2 show cord_name as plain text; only type 2 gets the
        // badge.
        if (cord_typ == 1) {
            handViewHolder.history_text.setText(cord_name);
        } else if (cord_typ == 2) {
            backgroundDrawable = mContext.getResources().getDrawable(R.mipmap.course_live_lesson);
            // The badge is fixed at 40 by 16 dp, converted to pixels for setBounds, which the span
            // uses both to draw and to size the badge.
            int width = DensityUtil.dp2px(mContext, 40.f);
            int height = DensityUtil.dp2px(mContext, 16.f);
            // The span over range 0 to 1 replaces the first leading space with the badge on
            // screen; the second space keeps a gap before the name.
            String text = "  " + cord_name;
            SpannableString spannableString = new SpannableString(text);
            backgroundDrawable.setBounds(0, 0, width, height);
            spannableString.setSpan(new CenterAlignImageSpan(backgroundDrawable), 0, 1, 1);
            // Adds 12 px of extra line spacing with a multiplier of 1.
            handViewHolder.history_text.setLineSpacing(12, 1);

            handViewHolder.history_text.setText(spannableString);
        } else {
            handViewHolder.history_text.setText(cord_name);
        }



        // The row click listener is empty, so tapping a row does nothing from this adapter.
        handViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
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
        // listBean must be non-null, since its size is read directly.
        return listBean.size();
    }

    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView track_time, history_study_time, histoey_course_name, history_text, history_schedule;

        public HandViewHolder(View itemView) {
            super(itemView);
            track_time = (TextView) itemView.findViewById(R.id.track_time);
            history_study_time = (TextView) itemView.findViewById(R.id.history_study_time);
            histoey_course_name = (TextView) itemView.findViewById(R.id.histoey_course_name);
            history_text = (TextView) itemView.findViewById(R.id.history_text);
            history_schedule = (TextView) itemView.findViewById(R.id.history_schedule);
        }

    }

    /**
     * ImageSpan that draws its drawable centred between the font's ascent and descent instead of
     * sitting on the baseline.
     */
    public class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable b) {
            super(b);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();

            // Centre of the text line around baseline y minus half the drawable height; for
            // example y 100, ascent -30 and descent 8 give 89, a 48 px tall drawable gives 65, and
            // the extra 3 px upward shift in translate makes 62.
            int transY = ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2);
            // save and restore keep the translation from affecting whatever is drawn after the
            // span.
            canvas.save();
            canvas.translate(x, transY - 3);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
