/*
 * Shows a course catalogue as a RecyclerView list of lessons followed by one footer row. For each
 * lesson, the first watch record in rect supplies watched and total values that set the progress
 * label and the icon. The rect records, or the lesson's own play_duration, supply the duration
 * text. The last character of the instructor name fills a badge. Lessons with live_status 2 get a
 * rounded "replay being generated" tag, a replay icon and a toast on click. Every other tap goes
 * to the listener set with setOnItemClickListener. setData swaps the list and redraws all rows.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newcourse.NewCourseTabBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.XMathUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.List;

public class NewCopySowCatalogueAdapter extends RecyclerView.Adapter {
    /**
     * Lesson rows. This must not be null, because getItemCount and every bind read it. The
     * position just after its last index is the footer.
     */
    private List<NewCourseTabBean.DataBean.ListBean> list;
    private OnItemClickListener mListener;
    /**
     * View type returned for the footer position; lesson rows get the default type from the
     * superclass.
     */
    private static final int FOOT_VIEW = 1;
    private Drawable placeholderDrawable;
    public Context mContext;
    /**
     * Gets taps on lesson rows whose live_status is not 2, with the adapter position of that row.
     */
    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    public NewCopySowCatalogueAdapter(List<NewCourseTabBean.DataBean.ListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;


    }

    /**
     * Replaces the list and redraws every row, including the footer position that follows the new
     * last lesson.
     */
    public void setData(List<NewCourseTabBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder localViewHolder;
        // The footer is inflated without a parent and wrapped in NewCourseCollQuesAdapter's
        // FootHolder; every other type gets a lesson row holder.
        if (viewType == FOOT_VIEW) {
            View view = View.inflate(mContext, R.layout.foot_item_layout, null);
            localViewHolder = new NewCourseCollQuesAdapter.FootHolder(view);
            return localViewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_new_copy_sow_catalogue, parent, false);
            localViewHolder = new HandViewHolder(view);
            return  localViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only lesson rows are bound here; the footer position holds a holder of another type.
        if (holder instanceof HandViewHolder) {
            final HandViewHolder handViewHolder = (HandViewHolder) holder;
            String play_instructor = list.get(position).getPlay_instructor();
            // Watch records for the lesson; only the first one drives the progress label and icon
            // below.
            List<NewCourseTabBean.DataBean.ListBean.RectBean> rect = list.get(position).getRect();
            if(rect!=null && rect.size()>0){
                int lecture_at = rect.get(0).getLecture_at();
                String   total_at = rect.get(0).getTotal_at();
                if(!TextUtils.isEmpty(total_at)){
                    // Progress is computed only when total_at is numeric; otherwise the bright
                    // icon is set and the progress label is left as it is.
                    if(OtherUtils.isNumeric(total_at)){
                        int lecture_at1 = Integer.valueOf(lecture_at);
                        int total_at2 = Integer.valueOf(total_at);
                        //已看百分比
                        String pronum = XMathUtil.pronum(lecture_at1,total_at2);
                        // This exact percentage is computed beside pronum so that values strictly
                        // between 0 and 1 can be forced to show as 1%; e.g. 30 watched of 5400
                        // gives about 0.56, shown as 已看1%, and the icon is not changed.
                        Double aDouble = Double.valueOf(lecture_at1) / Double.valueOf(total_at2) * 100;
                        if(aDouble > 0 && aDouble < 1){
                            //不足1%时按1%显示
                            handViewHolder.copy_sow_catalogue_ash_plan_text.setVisibility(View.VISIBLE);
                            handViewHolder.copy_sow_catalogue_ash_plan_text.setText("已看1%");
                        }else {
                            // A result of "NaN" skips both the icon and the label; any other
                            // result must parse as a whole number, or Integer.valueOf throws.
                            if(!pronum.equals("NaN")){
                                //是数字
                                Integer integer = Integer.valueOf(pronum);
                                // Above 85 the grey icon is used; exactly 85 still gets the bright
                                // one.
                                if(integer >85 ){
                                    //超过85%显示灰色的图片
                                    handViewHolder.copy_sow_catalogue_bright_img.setImageResource(R.mipmap.copy_sow_catalogue_ash_img);
                                }else {
                                    handViewHolder.copy_sow_catalogue_bright_img.setImageResource(R.mipmap.copy_sow_catalogue_bright_img);
                                }

                                // Zero hides the label; any other value shows it, e.g. 42 becomes
                                // 已看42%.
                                if(integer ==0){
                                    handViewHolder.copy_sow_catalogue_ash_plan_text.setVisibility(View.GONE);
                                }else {
                                    handViewHolder.copy_sow_catalogue_ash_plan_text.setVisibility(View.VISIBLE);
                                    handViewHolder.copy_sow_catalogue_ash_plan_text.setText("已看"+integer+"%");
                                }

                            }
                        }
                    }else {
                        handViewHolder.copy_sow_catalogue_bright_img.setImageResource(R.mipmap.copy_sow_catalogue_bright_img);
                    }
                }else {
                    handViewHolder.copy_sow_catalogue_bright_img.setImageResource(R.mipmap.copy_sow_catalogue_bright_img);
                }
            }else {
                //进度条详细的设置在上面
                handViewHolder.copy_sow_catalogue_ash_plan_text.setVisibility(View.GONE);
                handViewHolder.copy_sow_catalogue_bright_img.setImageResource(R.mipmap.copy_sow_catalogue_bright_img);
            }

            //时长
            //没有看过的情况
            if(rect==null ){
                int time = DateUtil.changeMinute(list.get(position).getPlay_duration());
                handViewHolder.copy_sow_catalogue_ash_time_text.setText("时长："+ time +"分钟");
            }else if(rect!=null && rect.size()>0){
                // Each record overwrites the same text, so the last record's total_at decides what
                // is shown; a non-numeric total_at shows 0 minutes.
                for (int i = 0; i < rect.size(); i++) {
                    String   total_at = rect.get(i).getTotal_at();
                    if(OtherUtils.isNumeric(total_at)){
                        int total_at1 = Integer.valueOf(total_at);
                        int time = DateUtil.changeMinute(total_at1);
                        handViewHolder.copy_sow_catalogue_ash_time_text.setText("时长："+ time +"分钟");
                    }else {
                        handViewHolder.copy_sow_catalogue_ash_time_text.setText("时长:0分钟");
                    }
                }
            }
            handViewHolder.copy_sow_catalogue_ash_hand_text.setText(play_instructor);

            // The badge shows the instructor's last character, e.g. "Wang" gives "g"; a null or
            // empty name hides the badge.
            if(!TextUtils.isEmpty(play_instructor)){
                int length = play_instructor.length();
                if(length>0){
                    String substring = play_instructor.substring(length-1);
                    handViewHolder.copy_sow_catalogue_ash_hand_img_text.setVisibility(View.VISIBLE);
                    handViewHolder.copy_sow_catalogue_ash_hand_img_text.setText(substring);
                }
            }else {
                handViewHolder.copy_sow_catalogue_ash_hand_img_text.setVisibility(View.GONE);
            }

          //回放模式
            int live_status = list.get(position).getLive_status();
            String play_name = list.get(position).getPlay_name();
            // Status 2 hides the duration and replaces the progress icon set above with the replay
            // icon, so this block must stay after the progress code.
            if(live_status==2){
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(" " + "回放生成中" + " ");
                // The tag text is 7 characters, and the span covers indices 0 to 6: the leading
                // space and the five characters, but not the trailing space. The single space
                // appended next separates the tag from the name.
                ssb.setSpan(new RoundedBackgroundSpan(
                                ContextCompat.getColor(mContext, R.color.view_gray), ContextCompat.getColor(mContext, R.color.huisu)),
                        0, 6,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(" ");
                ssb.append(play_name);
                handViewHolder.copy_sow_catalogue_ash_title.setText(ssb);
                handViewHolder.copy_sow_catalogue_ash_time_text.setVisibility(View.GONE);
                handViewHolder.copy_sow_catalogue_bright_img.setImageResource(R.mipmap.huifang);
            }else {
                // The duration must be made visible again here, because a recycled holder may have
                // hidden it for a status 2 lesson.
                handViewHolder.copy_sow_catalogue_ash_time_text.setVisibility(View.VISIBLE);
                handViewHolder.copy_sow_catalogue_ash_title.setText(play_name);
            }

            // The status is read again from the list at tap time, using the position captured at
            // bind; while the replay is being generated the tap only shows a toast.
            handViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int live_status = list.get(position).getLive_status();
                    if(live_status==2){
                        ToastUtil.showText(mContext, "回放生成中,请耐心等待");
                    }else {
                        if (mListener != null) {
                            mListener.OnItemClick(v, position);
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {

        // One extra slot for the footer, so an empty list still shows the footer alone.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // position + 1 equals size + 1 only when position equals size; with 3 lessons, positions 0
        // to 2 are rows and 3 is the footer.
        int lastPosition = position + 1;
        if (lastPosition == list.size() + 1) {
            return FOOT_VIEW;
        } else {
            return super.getItemViewType(position);

        }
    }

    /**
     * Holds the views of one lesson row, looked up once when the holder is created.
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
        public HandViewHolder(@NonNull View itemView) {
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
     * Footer holder that hides the progress bar and loading text and shows the fixed "no more"
     * text as soon as it is built.
     */
    static class FootHolder extends RecyclerView.ViewHolder {

        private ProgressBar mTvFoot;
        private TextView load_text;
        private TextView load_complete;
        private RelativeLayout foot_lin;

        public FootHolder(View itemView) {
            super(itemView);
            mTvFoot = itemView.findViewById(R.id.mtv_foot);
            load_text = itemView.findViewById(R.id.load_text);
            load_complete = itemView.findViewById(R.id.load_complete);
            mTvFoot.setVisibility(View.GONE);
            load_text.setVisibility(View.GONE);
            foot_lin = itemView.findViewById(R.id.foot_lin);
            load_complete.setVisibility(View.VISIBLE);
            load_complete.setText("没有更多了~");
        }
    }
}
