/*
 * Shows the lessons inside one audition group as a plain nested list with no footer. Each row
 * shows the duration in minutes, the instructor name with a badge of its last character, and the
 * lesson name prefixed by an inline audition image. CenterAlignImageSpan centres that image on the
 * text line. Tapping a row passes the lesson and its position to the EventT set with setEvent,
 * which must be set before any tap.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.chat.util.DensityUtil;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newcourse.NewAuditionBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewCourseAuditionTwoAdapter extends RecyclerView.Adapter {
    /**
     * Lessons of one group; must not be null, since the item count and every bind read it.
     */
    private List<NewAuditionBean.DataBean.PlayClBean> list;
    private OnItemClickListener mListener;
    private Drawable placeholderDrawable;
    public Context mContext;
    private RoundedBackgroundSpan span;
    private EventT event;
    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }


    public NewCourseAuditionTwoAdapter(List<NewAuditionBean.DataBean.PlayClBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;

    }

    public void setData(List<NewAuditionBean.DataBean.PlayClBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public NewCourseAuditionTwoAdapter setEvent(EventT eventT){
        this.event = eventT;
        return this;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         RecyclerView.ViewHolder localViewHolder;

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_new_course_audition_two, parent, false);
            localViewHolder = new HandViewHolder(view);
            return  localViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final HandViewHolder handViewHolder = (HandViewHolder) holder;
        final NewAuditionBean.DataBean.PlayClBean playClBean = list.get(position);
        //时长
        int time = DateUtil.changeMinute(playClBean.getPlay_duration());
        handViewHolder.course_audition_time.setText("时长：" + time + "分钟");
        // A null or empty instructor hides the name and badge.
        if(playClBean.getPlay_instructor()==null || playClBean.getPlay_instructor().length()==0){
            handViewHolder.course_audition_text.setVisibility(View.GONE);
            handViewHolder.course_audition_hand_text.setVisibility(View.GONE);
        }else {
            String play_instructor = playClBean.getPlay_instructor();
            // Always true here, since empty names were handled above; the badge gets the last
            // character, e.g. "Wang" gives "g".
            if(play_instructor.length()>0){
                String substring = play_instructor.substring(play_instructor.length() - 1);
                handViewHolder.course_audition_text.setVisibility(View.VISIBLE);
                handViewHolder.course_audition_hand_text.setVisibility(View.VISIBLE);
                handViewHolder.course_audition_hand_text.setText(substring);
                handViewHolder.course_audition_hand_text.setBackgroundResource(R.drawable.yuan_hands_background);
                handViewHolder.course_audition_text.setText(playClBean.getPlay_instructor());
            }
        }


        // The image is sized to 40 by 16 dp. Its bounds must be set before the span draws it,
        // because CenterAlignImageSpan takes its height from the bottom bound.
        placeholderDrawable = mContext.getResources().getDrawable(R.mipmap.course_audition_img);
        int width = DensityUtil.dp2px(mContext,40);
        int height = DensityUtil.dp2px(mContext,16);

        String mTextIndent = "  ";//图文空格

        String mName = mTextIndent + playClBean.getPlay_name();
        SpannableString spanString = new SpannableString(mName);
        placeholderDrawable.setBounds(0, 0, width, height);
        // The span ends at index 1 (indent length 2 minus 1), so only the first space becomes the
        // image and the second stays as a gap before the name.
        spanString.setSpan(new CenterAlignImageSpan(placeholderDrawable), 0, mTextIndent.length() - 1, ImageSpan.ALIGN_BASELINE);
        /**设置行间*/
        handViewHolder.name.setLineSpacing((float) (12), 1);

        handViewHolder.name.setText(spanString);

        handViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // event must be set before a tap; NewCourseAuditionAdapter sets it right after
                // creating this adapter.
                event.joinClass(playClBean,position);
            }
        });

    }



    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Exactly one row per lesson; unlike the outer list, there is no footer.
        return list.size();
    }



    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView course_audition_hand_img;
        TextView course_audition_hand_text;
        TextView course_audition_text;
        TextView course_audition_time;
        public HandViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            course_audition_time = itemView.findViewById(R.id.course_audition_time);
            course_audition_hand_img = itemView.findViewById(R.id.course_audition_hand_img);
            course_audition_hand_text = itemView.findViewById(R.id.course_audition_hand_text);
            course_audition_text = itemView.findViewById(R.id.course_audition_text);
        }
    }

    /**
     * Image span that draws its drawable centred on the text line rather than sitting on the
     * baseline.
     */
    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Takes the midpoint between ascent and descent around baseline y, minus half the
            // drawable height (its bounds start at 0); e.g. y 100, ascent -40, descent 10 gives
            // 85, and a 48 px tall image starts at 61.
            int transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2);
            canvas.save();
            // The extra 3 pixels lift the image slightly; save and restore keep the translation
            // from affecting text drawn afterwards.
            canvas.translate(x, transY - 3);//图片居于中间位置，微调
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Receives the tapped lesson and its position within this nested list.
     */
    public  interface EventT{
        void joinClass(NewAuditionBean.DataBean.PlayClBean playClBean,int position);
    }
}
