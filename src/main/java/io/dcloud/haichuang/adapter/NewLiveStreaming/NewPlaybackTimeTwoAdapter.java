/*
 * Shows live-replay rows in a RecyclerView and, when the "点击观看" (click to watch) label of a
 * state-3 row is tapped, asks the course presenter for the replay list before opening the player.
 * onBindViewHolder builds each row from its bean: a title with a state icon, the watched
 * percentage, the duration in minutes, the instructor and, when the constructor's positions is
 * below 3, a start-end time range. A tap checks connectivity, saves course ids in shared
 * preferences, stores the row index in posi and calls startsLive with this adapter as the view.
 * The presenter answers through onScuess, which turns every state-3 entry of the reply into a
 * HuodeVideoInfo playlist and starts NewSpeedPlayActivity at the tapped row's resume point, or
 * through onFaile, which shows a toast.
 */
package io.dcloud.haichuang.adapter.NewLiveStreaming;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.DWApplication;
import com.bokecc.vod.data.HuodeVideoInfo;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newlive.LiveCourseBean;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseTabPresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.NetTwoUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.XMathUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//直播回放adapter
public class NewPlaybackTimeTwoAdapter extends RecyclerView.Adapter implements Contract.BaseView {

    /**
     * Used for spans, colors, toasts, preferences and startActivity, so it must be able to start
     * an activity.
     */
    public Context mContext;
    /**
     * The caller's list itself, not a copy; both binding and onScuess (through posi) read rows
     * from it.
     */
    private List<NewLiveStreamBean.DataBean.ListBean> listBean;
    private OnItemClickListener mListener;
    /**
     * Rebuilt during binding only for states 2 and 3, then set as the text of histoey_course_name.
     */
    private SpannableString spannableString;
    private RoundedBackgroundSpan span;
    private Drawable drawable;
    /**
     * Replaced with a new list on every successful reply and passed to the player as a parcelable
     * list extra.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;
    /**
     * lecture_at, total_at1 and divide are written as fields only in onScuess; the same names in
     * onBindViewHolder are locals that hide these fields.
     */
    private int lecture_at;
    private String total_at;
    private String total_at1;
    private String divide;
    private String s_name;
    private String s_name1;
    /**
     * Set by the watch tap and read in onScuess to find the tapped row; a second tap before the
     * reply arrives overwrites it.
     */
    private int posi;
    /**
     * Overwritten for each reply item in onScuess; both methods otherwise read locals of the same
     * name.
     */
    private int years;
    /**
     * Fixed at construction; rows show their time range only when it is below 3.
     */
    private final int positions;

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public NewPlaybackTimeTwoAdapter setEvent(NewPlaybackTimeTwoAdapter.EventT event) {
        this.event = event;
        return this;
    }

    private EventT event;

    /**
     * Stores the list reference as given, so getItemCount and taps see later changes to that list.
     */
    public NewPlaybackTimeTwoAdapter(List<NewLiveStreamBean.DataBean.ListBean> listBean, Context mContext, int positions) {
        this.listBean = listBean;
        this.mContext = mContext;
        this.positions = positions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_playback_time_two, parent, false);
        return new NewPlaybackTimeTwoAdapter.HandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates HandViewHolder.
        NewPlaybackTimeTwoAdapter.HandViewHolder handViewHolder = (NewPlaybackTimeTwoAdapter.HandViewHolder) holder;
        s_name = listBean.get(position).getS_name();
        String ss_name = listBean.get(position).getSs_name();
        int live_lat = listBean.get(position).getLive_lat();
        int live_eat = listBean.get(position).getLive_eat();
        int live_s_id = listBean.get(position).getLive_s_id();
        String live_courseware = listBean.get(position).getLive_courseware();
        int live_duration = listBean.get(position).getLive_duration();
        int live_states = listBean.get(position).getLive_states();
        int years = listBean.get(position).getYears();
        DateUtil.getOldDateChuo(-1 * 3);
        System.currentTimeMillis();
        // Start and end strings built from live_lat and live_eat by DateUtil; they are joined with
        // "-" at the end of binding.
        String stringEnd = DateUtil.getStringEnd(live_lat);
        String stringEnd1 = DateUtil.getStringEnd(live_eat);
        // Holders are recycled, so the previous row's watch handler is cleared first; only state 3
        // sets a new one.
        handViewHolder.state_text.setOnClickListener(null);
        // A title is built when at least one of the two names is present; state 2 shows "回放生成中"
        // (replay being generated) and state 3 shows the watch label.
        if (!TextUtils.isEmpty(ss_name) || !TextUtils.isEmpty(s_name)) {
            if (live_states == 2) {
                if (years != 0) {
                    // A non-zero years is put directly before s_name with no separator: ss_name
                    // "A", years 3 and s_name "B" give "A | 3B".
                    spannableString = OtherUtils.textSpanner(mContext, ss_name + " | " + years + s_name, R.mipmap.qidai_img);
                } else {
                    spannableString = OtherUtils.textSpanner(mContext, ss_name + " | " + s_name, R.mipmap.qidai_img);
                }
                handViewHolder.re_back.setBackgroundResource(R.mipmap.livee_img);
                handViewHolder.state.setBackgroundResource(R.drawable.loginpopbuttonc);
                handViewHolder.state_text.setText("回放生成中");
                handViewHolder.state_text.setTextColor(ContextCompat.getColor(mContext, R.color.lan));
            } else if (live_states == 3) {
                if (years != 0) {
                    spannableString = OtherUtils.textSpanner(mContext, ss_name + " | " + years + s_name, R.mipmap.collect_course_list_);
                } else {
                    spannableString = OtherUtils.textSpanner(mContext, ss_name + " | " + s_name, R.mipmap.collect_course_list_);
                }
                handViewHolder.re_back.setBackgroundResource(R.mipmap.livea_img);
                handViewHolder.state_text.setText("点击观看");
                handViewHolder.state.setBackgroundResource(R.drawable.loginpopbuttona);
                // The handler reads the row again through the captured position when it runs, not
                // the values read at bind time.
                handViewHolder.state_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NETWORK_NONE only shows a toast; among the other results, only mobile
                        // and wifi go on to the request.
                        int netWorkStart = NetTwoUtil.getNetWorkStart(mContext);
                        Log.e("TAG", "onViewClicked: ==-=-=" + netWorkStart);
                        if (netWorkStart == NetTwoUtil.NETWORK_NONE) {
                            ToastUtil.showText(mContext, "网络不可用，请检查网络");

                        } else {
                            if (netWorkStart == NetTwoUtil.NETWORK_MOBILE || netWorkStart == NetTwoUtil.NETWORK_WIFI) {
                                listBean.get(position).getS_name();
                                String ss_name = listBean.get(position).getSs_name();
                                int live_id = listBean.get(position).getLive_id();
                                int live_s_id1 = listBean.get(position).getLive_s_id();
                                // Course name, subject id, class id and name go to shared
                                // preferences before the request, whatever its outcome.
                                SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP("course", ss_name);
                                SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP("courseId", live_s_id1 + "");
                                SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.downloadingProId, live_id + "");
                                SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.downloadingProName, ss_name);
                                // onScuess reads this index to find the tapped row once the
                                // presenter replies.
                                posi = position;
                                String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
                                HashMap<String, Object> headerParams = new HashMap<>();
                                // The stored token is sent as the Authorization header value.
                                headerParams.put("Authorization", token);
                                HashMap<String, Object> params = new HashMap<>();
                                // s_id is the live_s_id captured when the row was bound, while the
                                // preference writes above re-read the row.
                                params.put("s_id", live_s_id);
                                params.put("typ", "2");
                                params.put("rule", "1");
                                // A new presenter is made for each tap with this adapter as its
                                // view, so the reply comes back to onScuess or onFaile.
                                new NewCourseTabPresenter(NewPlaybackTimeTwoAdapter.this).startsLive(headerParams, params);
                            }

                        }
                    }
                });
            }
        }
        // The title is hidden only when both names are empty; otherwise the span built above is
        // shown.
        if (TextUtils.isEmpty(ss_name) && TextUtils.isEmpty(s_name)) {
            handViewHolder.histoey_course_name.setVisibility(View.GONE);
        } else {
            handViewHolder.histoey_course_name.setVisibility(View.VISIBLE);
            handViewHolder.histoey_course_name.setText(spannableString);
        }
        String total_at1;
        List<NewLiveStreamBean.DataBean.RectBean> rect = listBean.get(position).getRect();
        // Each rect entry rewrites the percentage label, so the last entry decides what the row
        // shows.
        if (rect != null) {
            if (rect.size() > 0) {
                int lecture_at = 0;
                for (int i = 0; i < rect.size(); i++) {
                    lecture_at = rect.get(i).getLecture_at();
                    total_at1 = rect.get(i).getTotal_at();
                    if (!TextUtils.isEmpty(total_at1) && OtherUtils.isNumeric(total_at1)) {
                        // Only an integer string reaches Integer.valueOf; any other total_at keeps
                        // the row's live_duration.
                        live_duration = Integer.valueOf(total_at1);
                    }
                    if (!TextUtils.isEmpty(live_duration + "")) {
                        // A pronum result of "0" or "NaN" hides the label; any other result is
                        // shown as "已看X%" (watched X%).
                        String divide = XMathUtil.pronum(lecture_at, live_duration);
                        if (!divide.equals("0")) {
                            if (divide.equals("NaN")) {
                                handViewHolder.history_schedule.setVisibility(View.GONE);
                            } else {
                                handViewHolder.history_schedule.setText("已看" + divide + "%");
                                handViewHolder.history_schedule.setVisibility(View.VISIBLE);
                            }
                        } else {
                            handViewHolder.history_schedule.setVisibility(View.GONE);
                        }
                    } else {
                        handViewHolder.history_schedule.setVisibility(View.GONE);
                    }
                }

            }
        } else {
            handViewHolder.history_schedule.setVisibility(View.GONE);
        }
        // Integer division by 60, so 119 gives 1 and anything under 60 gives 0.
        int min = live_duration / 60;
        if (min != 0) {
            handViewHolder.total_at.setVisibility(View.VISIBLE);
            handViewHolder.total_at.setText("时长" + min + "分钟");
        } else {
            // A zero duration still shows "时长0分钟" (duration 0 minutes) unless the replay is in
            // state 2, where the label is hidden.
            if (live_states != 2) {
                handViewHolder.total_at.setVisibility(View.VISIBLE);
                handViewHolder.total_at.setText("时长0分钟");
            } else {
                handViewHolder.total_at.setVisibility(View.GONE);
            }
        }
        handViewHolder.history_text.setText(live_courseware);
        String live_instructor = listBean.get(position).getLive_instructor();
        handViewHolder.hand_name.setText(live_instructor);
        if (!TextUtils.isEmpty(live_instructor)) {
            if (live_courseware.length() > 0) {
                // The last character of the instructor name becomes the avatar text.
                String substring = live_instructor.substring(live_instructor.length() - 1);
                handViewHolder.hand_text.setText(substring);
            }
        } else {
            handViewHolder.hand_text.setVisibility(View.GONE);
        }
        // The time range uses the strings from DateUtil computed at the start of binding.
        if (positions < 3) {
            handViewHolder.history_time.setVisibility(View.VISIBLE);
            handViewHolder.history_time.setText(stringEnd + "-" + stringEnd1);
        } else {
            handViewHolder.history_time.setVisibility(View.GONE);
        }

        handViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onScuess(Object Object) {
        // Only a LiveCourseBean with err 0 and a non-empty list gets past these checks; any other
        // reply is ignored.
        if (Object instanceof LiveCourseBean) {
            LiveCourseBean liveCourseBean = (LiveCourseBean) Object;
            int err = liveCourseBean.getErr();
            if (err == 0) {
                LiveCourseBean.DataBean data = liveCourseBean.getData();
                if (data != null) {
                    List<LiveCourseBean.DataBean.ListBean> list = data.getList();
                    if (list != null) {
                        if (list.size() > 0) {
                            // Only state-3 entries are added, so the playlist can end up empty
                            // even when the reply has items.
                            videoDatas = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                LiveCourseBean.DataBean.ListBean listBean = list.get(i);
                                String live_courseware = listBean.getLive_courseware();
                                int live_duration = listBean.getLive_duration();
                                String live_revideo_id = listBean.getLive_revideo_id();
                                String live_instructor = listBean.getLive_instructor();
                                int is_coll = listBean.getIs_coll();
                                int live_id = listBean.getLive_id();
                                int live_s_id = listBean.getLive_s_id();
                                years = listBean.getYears();
                                String cla_url = listBean.getCla_url();
                                int live_states = listBean.getLive_states();
                                if (live_states == 3) {
                                    // Each state-3 entry overwrites class_url, so the last one in
                                    // the reply is what stays stored.
                                    SharedPreferencesUtil.getInstance(mContext).putSP("class_url", cla_url);
                                    List<LiveCourseBean.DataBean.ListBean.RectBean> rect = listBean.getRect();
                                    // The constructor gets the title, video id and duration, and
                                    // the setters then fill in the ids the player uses.
                                    HuodeVideoInfo hVideoInfo = new HuodeVideoInfo(live_courseware, live_revideo_id, live_duration + "", "", "");
                                    hVideoInfo.setNickname(live_instructor);
                                    hVideoInfo.setVideoTitle(live_courseware);
                                    hVideoInfo.setVideoId(live_revideo_id);
                                    hVideoInfo.setIs_coll(is_coll);
                                    hVideoInfo.setColId(live_id + "");
                                    hVideoInfo.setSid(live_s_id + "");
                                    hVideoInfo.setCid(live_id + "");
                                    if (rect != null) {
                                        if (rect.size() > 0) {
                                            int lecture_at = 0;
                                            // As during binding, each rect entry overwrites the
                                            // progress fields, so the last entry wins.
                                            for (int c = 0; c < rect.size(); c++) {
                                                lecture_at = rect.get(c).getLecture_at();
                                                String total_at = rect.get(c).getTotal_at();
                                                if (OtherUtils.isNumeric(total_at)) {
                                                    // Progress above 0 but under 1 percent becomes "1":
                                                    // lecture_at 30 and total_at "6000" give 0.5, stored
                                                    // as "1".
                                                    Double division = Double.valueOf(lecture_at) / Double.valueOf(total_at) * 100;
                                                    if (division > 0 && division < 1) {
                                                        hVideoInfo.setStrTimes("1");
                                                    } else {
                                                        // If pronum returns "100", strTime is 0 so a
                                                        // finished video starts over; otherwise it resumes
                                                        // at lecture_at.
                                                        String divide = XMathUtil.pronum(lecture_at, Integer.valueOf(total_at));
                                                        hVideoInfo.setStrTimes(divide);
                                                        if (divide.equals("100")) {
                                                            hVideoInfo.setStrTime(0);
                                                        } else {
                                                            hVideoInfo.setStrTime(lecture_at);
                                                        }
                                                    }
                                                    // The video length comes from the numeric total_at
                                                    // rather than the reply's live_duration.
                                                    live_duration = Integer.valueOf(total_at);
                                                } else {
                                                    // A non-numeric total_at resets both the resume
                                                    // point and the length to 0.
                                                    hVideoInfo.setStrTime(0);
                                                    live_duration = 0;
                                                }
                                            }
                                        }
                                    } else {
                                        // Without rect data the video starts at 0 with a
                                        // percentage of "0".
                                        hVideoInfo.setStrTime(0);
                                        hVideoInfo.setStrTimes("0");
                                    }
                                    // The video time is whichever live_duration the rect loop
                                    // left, or the reply's own value when there is no rect.
                                    hVideoInfo.setVideoTime(live_duration + "");
                                    videoDatas.add(hVideoInfo);
                                }
                            }

                            // The loop variable is out of scope here, so listBean is the adapter's
                            // list, indexed by the row saved at tap time.
                            NewLiveStreamBean.DataBean.ListBean listBeans = listBean.get(posi);
                            String live_revideo_id = listBeans.getLive_revideo_id();//回放id
                            int live_s_id = listBeans.getLive_s_id();//科目id
                            String live_courseware = listBeans.getLive_courseware();//课程名称
                            List<NewLiveStreamBean.DataBean.RectBean> rect = listBeans.getRect();
                            // The resume time and percentage come from the clicked row's data in
                            // this adapter, not from the reply. A row with no progress starts at 0.
                            lecture_at = 0;
                            // "1" is not "100", so a row whose total_at is never numeric still
                            // resumes at lecture_at.
                            divide = "1";
                            if (rect != null) {
                                for (int l = 0; l < rect.size(); l++) {
                                    lecture_at = rect.get(l).getLecture_at();
                                    total_at1 = rect.get(l).getTotal_at();
                                    // A total_at1 that is not an integer string is skipped, as
                                    // Integer.valueOf would throw on it.
                                    if (!TextUtils.isEmpty(total_at1) && OtherUtils.isNumeric(total_at1)) {
                                        divide = XMathUtil.pronum(lecture_at, Integer.valueOf(total_at1));
                                    }
                                }
                            } else {
                                divide = "1";
                            }
                            int live_id = listBeans.getLive_id();//班级id
                            String s_name = listBeans.getS_name();
                            int years = listBeans.getYears();
                            listBeans.getLive_duration();

                            // The subject id is saved again just before the player opens.
                            SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.SUBJECT, live_s_id + "");

                            Intent intent = new Intent(mContext, NewSpeedPlayActivity.class);
                            intent.putExtra("videoId", live_revideo_id);
                            intent.putExtra("videoTitle", live_courseware);
                            intent.putExtra("tag", "1");
                            // The title is years followed by s_name when years is non-zero, s_name
                            // alone when years is zero, and the courseware name when s_name is
                            // null.
                            if (s_name != null) {
                                if (years != 0) {
                                    intent.putExtra("title", years + s_name);
                                } else {
                                    intent.putExtra("title", s_name);
                                }
                            } else {
                                intent.putExtra("title", live_courseware);
                            }

                            intent.putExtra("cid", live_id + "");
                            intent.putExtra("sid", live_s_id + "");
                            intent.putParcelableArrayListExtra("videoDatas", videoDatas);
                            // A fully watched replay ("100") opens at 0; otherwise it opens at the
                            // saved lecture_at.
                            if (divide.equals("100")) {
                                intent.putExtra("time", 0);
                            } else {
                                intent.putExtra("time", lecture_at);
                            }
                            intent.putExtra("type", 2);
                            intent.putExtra("years", years);
                            // The player opens only when the reply held at least one state-3
                            // entry.
                            if (videoDatas != null) {
                                if (videoDatas.size() > 0) {
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    @Override
    public void onFaile(String errMsg) {
        // Failures from the presenter go through the same toast logic as netError.
        netError(errMsg);
    }

    public void netError(String errMsg) {
        // Any message containing "hai" is replaced by the "网络不可用,请检查网络" (network unavailable,
        // check the network) toast; other messages are shown as they are.
        if (errMsg.contains("hai")) {
            ToastUtil.showText(mContext, "网络不可用,请检查网络");
        } else {
            ToastUtil.showText(mContext, errMsg);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it must match what onBindViewHolder and onScuess
        // index.
        return listBean.size();
    }

    /**
     * Looks up each row view once, when the holder is created, so binding does no findViewById
     * calls.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView histoey_course_name;
        TextView history_text;
        TextView history_schedule;
        ImageView hand_img;
        TextView hand_text;
        TextView hand_name;
        RelativeLayout state;
        RelativeLayout re_back;
        TextView state_text;
        TextView history_time;
        TextView total_at;

        public HandViewHolder(@NonNull View itemView) {
            super(itemView);
            histoey_course_name = itemView.findViewById(R.id.histoey_course_name);
            history_text = itemView.findViewById(R.id.history_text);
            history_schedule = itemView.findViewById(R.id.history_schedule);
            hand_img = itemView.findViewById(R.id.hand_img);
            hand_text = itemView.findViewById(R.id.hand_text);
            hand_name = itemView.findViewById(R.id.hand_name_text);
            state = itemView.findViewById(R.id.state);
            re_back = itemView.findViewById(R.id.re_back);
            state_text = itemView.findViewById(R.id.state_text);
            history_time = itemView.findViewById(R.id.history_time);
            total_at = itemView.findViewById(R.id.total_at);

        }
    }

    /**
     * Receives the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Receives the whole row list with a position.
     */
    public interface EventT{
        void  joinClass(List<NewLiveStreamBean.DataBean.ListBean> list ,int p);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    //ImageSpan居中
    public class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        /**
         * Draws the image centred on the text line instead of sitting on the baseline.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The midpoint of ascent and descent around baseline y, minus half the image height: y
            // 100, ascent -30, descent 8 and bounds bottom 40 give (108 + 70) / 2 - 20 = 69.
            int transY1 = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
            canvas.save();
            // The image is then drawn 3 pixels above the centred position.
            canvas.translate(x, transY1 - 3);
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            drawable.draw(canvas);
            canvas.restore();
        }
    }

}
