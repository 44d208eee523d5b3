/*
 * Binds live lesson entries into a RecyclerView and adds one footer row after the data that always
 * reads "没有更多了~". Each data row shows the instructor's last character in a round badge next to the
 * full name, a watched percentage worked out from the entry's rect records, a duration in minutes,
 * and the title. When live_states is 2, the title gets a rounded grey label in front. setData
 * swaps the list and rebinds every row. Clicks go to the optional OnItemClickListener with the
 * bound position. getItemCount and getItemViewType both count the footer as one extra position, so
 * the list must not be null.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.chat.util.DensityUtil;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.LiveVideoBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.XMathUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewLiveLessonAdapter extends RecyclerView.Adapter {
    /**
     * Data rows take positions 0 to size-1, and the footer takes position size.
     */
    private List<LiveVideoBean.DataBean.ListBean> list;
    public Context mContext;
    /**
     * Footer view type; data rows use the default type 0 from super.getItemViewType, so the two
     * types never collide.
     */
    private static final int FOOT_VIEW = 1;
    private RoundedBackgroundSpan span;
    /**
     * A whole-number percent string that is later parsed with Integer.valueOf, so it must hold
     * digits only (or "NaN", which is skipped).
     */
    private String pronum;
    private int integer;
    private Drawable backgroundDrawable;

    /**
     * Stores the caller's list reference, so later changes to that list show up only after a
     * notify call.
     */
    public NewLiveLessonAdapter(List<LiveVideoBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    /**
     * Replaces the whole data set and rebinds every row, including the footer.
     */
    public void setData(List<LiveVideoBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == FOOT_VIEW) {
            // Inflated with no parent, so the layout params from the footer layout's root are not
            // applied.
            View view = View.inflate(mContext, R.layout.foot_item_layout, null);
            //直接创建一个脚布局ViewHolder
            holder = new FootHolder(view);
            return holder;
        }
        // Passing the parent with attachToRoot false keeps the root's layout params, and
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_live_lesson_catalogue, viewGroup, false);
        holder = new HandViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HandViewHolder) {
            HandViewHolder holder = (HandViewHolder) viewHolder;

            if (TextUtils.isEmpty(list.get(position).getLive_instructor())) {
//                说明没有讲师就隐藏
                holder.live_lesson_hand_img_text.setVisibility(View.GONE);
                holder.live_lesson_hand_text.setVisibility(View.GONE);

            } else {
                String live_instructor = list.get(position).getLive_instructor();
                if (live_instructor.length() > 0) {
                    // Takes the last character for the round badge, for example "ABC" gives "C".
                    String substring = live_instructor.substring(live_instructor.length() - 1);
                    holder.live_lesson_hand_img_text.setVisibility(View.VISIBLE);
                    holder.live_lesson_hand_text.setVisibility(View.VISIBLE);
                    holder.live_lesson_hand_img_text.setText(substring);
                    holder.live_lesson_hand_img_text.setBackgroundResource(R.drawable.yuan_hands_background);
                    holder.live_lesson_hand_text.setText(list.get(position).getLive_instructor());
                }

            }
            int live_duration = list.get(position).getLive_duration();
            DateUtil.changeMinute(live_duration);

            List<LiveVideoBean.DataBean.ListBean.RectBean> rect = list.get(position).getRect();

            // Resets the image and hides the progress label before the loop, because a recycled
            // holder may still show the previous row's state.
            holder.live_lesson_img.setImageResource(R.mipmap.copy_sow_catalogue_bright_img);
            holder.live_lesson_plan_text.setVisibility(View.GONE);
            if (rect != null) {
                if (rect.size() > 0) {
                    // Every rect entry overwrites pronum and the row's views, so the last entry
                    // that yields a usable value decides what is shown.
                    for (int i = 0; i < rect.size(); i++) {
                        int lecture_at = rect.get(i).getLecture_at();
                        String total_at = rect.get(i).getTotal_at();
                        if (!TextUtils.isEmpty(total_at) && OtherUtils.isNumeric(total_at)) {
                            if (!total_at.equals("0")) {
                                // Example: lecture_at 3 and total_at "600" give 0.5, which falls
                                // in (0,1), so any progress under 1% shows as 1%.
                                Double zuno = (double) lecture_at / Double.valueOf(total_at) * 100;
                                if (zuno > 0 && zuno < 1) {
                                    pronum = "1";
                                } else {
                                    pronum = XMathUtil.pronum(lecture_at, Integer.valueOf(total_at));
                                }
                            } else {
                                // A total_at of "0" would divide by zero, so live_duration is used
                                // as the denominator instead.
                                pronum = XMathUtil.pronum(lecture_at, live_duration);
                            }
                        }

                        // pronum and integer are adapter fields, not locals. If this row's rect
                        // entry has a total_at that is null or not an integer string, the value
                        // left over from an earlier row is shown.
                        if (!TextUtils.isEmpty(pronum) && !pronum.equals("NaN")) {
                            integer = Integer.valueOf(pronum);
                            // Above 85%, the lesson counts as mostly watched and gets the greyed
                            // image; for example, 90 shows the ash image and 85 keeps the bright
                            // one.
                            if (integer > 85) {
                                holder.live_lesson_img.setImageResource(R.mipmap.copy_sow_catalogue_ash_img);
                            } else {
                                holder.live_lesson_img.setImageResource(R.mipmap.copy_sow_catalogue_bright_img);
                            }
                            // A value of 0 hides the label rather than showing "已看0%".
                            if (integer == 0) {
                                holder.live_lesson_plan_text.setVisibility(View.GONE);
                            } else {
                                holder.live_lesson_plan_text.setVisibility(View.VISIBLE);
                                holder.live_lesson_plan_text.setText("已看" + integer + "%");
                            }
                        }
                    }
                }
            } else {
                holder.live_lesson_plan_text.setVisibility(View.GONE);
            }

            if (rect == null) {
                // With no rect records, the duration comes straight from live_duration.
                int i = DateUtil.changeMinute(list.get(position).getLive_duration());
                holder.live_lesson_time_text.setText("时长：" + i + "分钟");
            } else {
                if (rect != null) {
                    if (rect.size() > 0) {
                        for (int i = 0; i < rect.size(); i++) {
                            // Only an integer string total_at is parsed; any other value falls
                            // back to live_duration. When rect is present but empty, the duration
                            // text is not set, so the recycled view keeps its old text.
                            String total_at = rect.get(i).getTotal_at();
                            int m = DateUtil.changeMinute(!TextUtils.isEmpty(total_at) && OtherUtils.isNumeric(total_at) ? Integer.valueOf(total_at) : live_duration);
                            holder.live_lesson_time_text.setText("时长：" + m + "分钟");
                        }
                    }
                }
            }
            String live_courseware = list.get(position).getLive_courseware();
            backgroundDrawable = mContext.getResources().getDrawable(R.drawable.new_live_lesson_background);
            int totalWidth = DensityUtil.dp2px(mContext, 60);
            int minWidth = DensityUtil.dp2px(mContext, 16);
            int live_states = list.get(position).getLive_states();
            // This branch runs after the progress logic, so its huifang image replaces any
            // progress image chosen above.
            if (live_states == 2) {
//                回放生成中
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The text is 7 characters long, and the span from 0 to 6 covers the leading space
                // and the five label characters but not the trailing space.
                builder.append(" " + "回放生成中" + " ");
                span = new RoundedBackgroundSpan(ContextCompat.getColor(mContext, R.color.view_gray),
                        ContextCompat.getColor(mContext, R.color.huisu));
                // 设置span样式覆盖前6个字符
                builder.setSpan(span, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This space separates the labelled chip from the courseware title.
                builder.append(" ");
                builder.append(live_courseware);
                holder.live_lesson_title.setText(builder);
                holder.live_lesson_time_text.setVisibility(View.GONE);
                holder.live_lesson_img.setImageResource(R.mipmap.huifang);
            } else {
                holder.live_lesson_title.setText(live_courseware);
                // Visibility is restored here because a recycled holder may have had the time text
                // hidden by the live_states 2 branch.
                holder.live_lesson_time_text.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The position passed is the one captured when this row was bound.
                        mListener.OnItemClick(view, position);
                    }
                }
            });
        }

    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    /**
     * ImageSpan that draws its drawable vertically centred on the text line instead of on the
     * baseline.
     */
    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Drawable b) {
            super(b);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            // image to draw
            Drawable b = getDrawable();

            // font metrics of text to be replaced
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();

            // Midpoint between the text's top (y+ascent) and bottom (y+descent), minus half the
            // drawable's height. Example: y=50, ascent=-40, descent=10 gives 35; with a bottom of
            // 20, transY is 25.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

            // save and restore keep the translation from shifting whatever is drawn after the
            // image.
            canvas.save();
            // Moves the image a further 3 pixels up from the computed centre.
            canvas.translate(x, transY - 3);
            b.draw(canvas);
            canvas.restore();

        }


    }


    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still shows the footer row alone.
        return list.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // The same as position == list.size(), which is only the slot after the last data item.
        if (position + 1 == list.size() + 1) {
            //设置foot布局
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * The footer has a fixed state: the progress bar and loading text are hidden, and only the
     * completion text is shown.
     */
    static class FootHolder extends RecyclerView.ViewHolder {
        private ProgressBar mTvFoot;
        private TextView load_text;
        private TextView load_complete;

        private RelativeLayout foot_lin;

        public FootHolder(View view) {
            super(view);
            mTvFoot = (ProgressBar) view.findViewById(R.id.mtv_foot);
            load_text = (TextView) view.findViewById(R.id.load_text);
            load_complete = (TextView) view.findViewById(R.id.load_complete);
            mTvFoot.setVisibility(View.GONE);
            load_text.setVisibility(View.GONE);
            foot_lin = (RelativeLayout) view.findViewById(R.id.foot_lin);
            load_complete.setVisibility(View.VISIBLE);
            load_complete.setText("没有更多了~");
        }
    }

    /**
     * Inner class that caches the row's views once per holder, so binding does no view lookups.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
        ImageView live_lesson_ash_img;
        ImageView live_lesson_img;
        TextView live_lesson_title, live_lesson_plan_text, live_lesson_time_text, live_lesson_hand_img_text, live_lesson_hand_text;
        ImageView live_lesson_hand_img;
        TextView live_lesson_time;


        public HandViewHolder(View itemView) {
            super(itemView);
            live_lesson_ash_img = (ImageView) itemView.findViewById(R.id.live_lesson_ash_img);
            live_lesson_img = (ImageView) itemView.findViewById(R.id.live_lesson_img);
            live_lesson_title = (TextView) itemView.findViewById(R.id.live_lesson_title);
            live_lesson_plan_text = (TextView) itemView.findViewById(R.id.live_lesson_plan_text);
            live_lesson_time_text = (TextView) itemView.findViewById(R.id.live_lesson_time_text);
            live_lesson_hand_img = (ImageView) itemView.findViewById(R.id.live_lesson_hand_img);
            live_lesson_hand_img_text = (TextView) itemView.findViewById(R.id.live_lesson_hand_img_text);
            live_lesson_hand_text = (TextView) itemView.findViewById(R.id.live_lesson_hand_text);

        }
    }
}
