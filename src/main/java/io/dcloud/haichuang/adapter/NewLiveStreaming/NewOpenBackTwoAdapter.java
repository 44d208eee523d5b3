/*
 * Lists the playback entries of one period group, and each row's look and tap action depend on
 * live_states. State 3 shows a duration and, on tap, saves the course selection to shared
 * preferences and asks NewCourseTabPresenter to start playback. State 2 shows a "generating"
 * notice and a toast on tap. The adapter is also the presenter's Contract.BaseView: onScuess turns
 * the response's ready entries into a HuodeVideoInfo playlist and opens NewSpeedPlayActivity for
 * the row saved in clickedPosition, while onFaile shows a toast. So clickedPosition, videoTime,
 * videoDatas and years are state shared between the tap and the later response.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.DWApplication;
import com.bokecc.vod.data.HuodeVideoInfo;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamBean;
import io.dcloud.haichuang.bean.newlive.OpenBackBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseTabPresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.XMathUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:公开课回放列表
 */

public class NewOpenBackTwoAdapter extends RecyclerView.Adapter implements Contract.BaseView {
    public Context mContext;
    private List<NewLiveStreamBean.DataBean.ListBean> listBean;
    private NewOpenBackTwoAdapter.EventT event;
    private String s_name1;
    private OnItemClickListener mListener;
    private RoundedBackgroundSpan roundedSpan;
    private Drawable drawable;
    /**
     * Position of the outer group row that owns this nested list, fixed at construction.
     */
    private final int positions;
    /**
     * Scratch value that onScuess sets once per ready entry before copying it into that entry's
     * HuodeVideoInfo.
     */
    private int videoTime;
    /**
     * Playlist rebuilt from scratch on each non-empty response and passed to the player.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;
    /**
     * Overwritten for every response entry, so the player receives the last entry's years value.
     */
    private int years;
    /**
     * onScuess reads this as an index into listBean to pick the video to open, so the list must
     * still hold that row when the response arrives.
     */
    private int clickedPosition;//定义一个变量来保存当前被点击的item的位置

    /**
     * listBean is kept as given, and getItemCount reads its size, so it must not be null.
     */
    public NewOpenBackTwoAdapter(List<NewLiveStreamBean.DataBean.ListBean> listBean, Context mContext, int positions) {
        this.positions = positions;
        this.listBean = listBean;
        this.mContext = mContext;
    }

    public NewOpenBackTwoAdapter setEvent(NewOpenBackTwoAdapter.EventT event) {
        this.event = event;
        return this;
    }

    //返回一个ViewHolder，最后交给onBindViewHolder方法处理
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将布局加载进来，然后返回
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_open_back_two, parent, false);

        return new NewOpenBackTwoAdapter.HandViewHolder(view);
    }

    //绑定数据，监听事件都在这
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        NewOpenBackTwoAdapter.HandViewHolder handViewHolder = (NewOpenBackTwoAdapter.HandViewHolder) holder;
        String s_name = listBean.get(position).getS_name();
        String ss_name = listBean.get(position).getSs_name();
        int live_lat = listBean.get(position).getLive_lat();
        int live_eat = listBean.get(position).getLive_eat();
        String live_courseware = listBean.get(position).getLive_courseware();
        int live_states = listBean.get(position).getLive_states();
        String live_instructor = listBean.get(position).getLive_instructor();
        int live_s_id = listBean.get(position).getLive_s_id();
        List<NewLiveStreamBean.DataBean.RectBean> rect = listBean.get(position).getRect();
        DateUtil.getStringEnd(live_lat);
        DateUtil.getStringEnd(live_eat);
        // Only states 3 and 2 set the name, duration, background and tap action; any other state
        // leaves them as the recycled view had them.
        if (live_states == 3) {
            // The name is hidden only when both names are empty; otherwise ss_name is drawn with
            // the state's icon by OtherUtils.textSpanner.
            if (TextUtils.isEmpty(ss_name) && TextUtils.isEmpty(s_name)) {
                handViewHolder.histoey_course_name.setVisibility(View.GONE);
            } else {
                handViewHolder.histoey_course_name.setVisibility(View.VISIBLE);
                SpannableString style = OtherUtils.textSpanner(mContext, ss_name, R.mipmap.collect_course_list_);
                // Adds 12 pixels of extra spacing between lines, with a multiplier of 1.
                handViewHolder.histoey_course_name.setLineSpacing(12, 1);
                handViewHolder.histoey_course_name.setText(style);
            }

            // A non-null but empty rect list sets no duration text at all for this bind.
            if (rect != null) {
                if (rect.size() > 0) {
                    // Every rect entry overwrites the duration text, so the last entry wins. A
                    // total_at of "0", or one that is not an integer string, falls back to
                    // live_duration. Seconds become whole minutes, so 150 shows "时长:2分钟".
                    for (int i = 0; i < rect.size(); i++) {
                        String total_at = rect.get(i).getTotal_at();
                        if (!TextUtils.isEmpty(total_at) && OtherUtils.isNumeric(total_at) && !total_at.equals("0")) {
                            int anInt = Integer.valueOf(total_at);
                            handViewHolder.history_schedule.setText("时长:" + anInt / 60 + "分钟");
                        } else {
                            int live_duration = listBean.get(position).getLive_duration();
                            handViewHolder.history_schedule.setText("时长:" + live_duration / 60 + "分钟");
                        }
                    }
                }
            } else {
                // With no rect data the stored live_duration seconds are used, truncated to whole
                // minutes, so 3599 shows "时长:59分钟".
                int live_duration = listBean.get(position).getLive_duration();
                handViewHolder.history_schedule.setText("时长:" + live_duration / 60 + "分钟");
            }

            handViewHolder.re_back.setBackgroundResource(R.mipmap.livea_img);
            // Only the re_no area starts playback; the whole row's listener does nothing.
            handViewHolder.re_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("tag", "onClick: ");
                    //设置全局变量
                   clickedPosition = position; // 保存被点击的item的位置
                    String s_name1 = listBean.get(position).getS_name();
                    int live_id = listBean.get(position).getLive_id();
                    int live_s_id1 = listBean.get(position).getLive_s_id();
                    // Writes the selected course name, subject id and the row's live id and name
                    // to shared preferences before the request is sent.
                    SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP("course", s_name1);
                    SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP("courseId", live_s_id1 + "");
                    SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.downloadingProId, live_id + "");
                    SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.downloadingProName, s_name1);
                    // The saved token goes out as the Authorization header.
                    String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
                    HashMap<String, Object> headMap = new HashMap<>();
                    headMap.put("Authorization", token);
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    // Uses live_s_id captured when the row was bound, which is the same row's
                    // value as live_s_id1.
                    paramsMap.put("s_id", live_s_id);
                    paramsMap.put("typ", "2");
                    paramsMap.put("rule", "1");
                    // A new presenter is made per tap with this adapter as its view, so the reply
                    // comes back through onScuess or onFaile.
                    new NewCourseTabPresenter(NewOpenBackTwoAdapter.this).startPlayBack(headMap, paramsMap);
                }
            });
        } else if (live_states == 2) {
            if (TextUtils.isEmpty(ss_name) && TextUtils.isEmpty(s_name)) {
                handViewHolder.histoey_course_name.setVisibility(View.GONE);
            } else {
                handViewHolder.histoey_course_name.setVisibility(View.VISIBLE);
                SpannableString style = OtherUtils.textSpanner(mContext, ss_name, R.mipmap.qidai_img);
                handViewHolder.histoey_course_name.setLineSpacing(12, 1);
                handViewHolder.histoey_course_name.setText(style);
            }

            handViewHolder.history_schedule.setVisibility(View.VISIBLE);
            handViewHolder.history_schedule.setText("回放生成中");
            handViewHolder.re_back.setBackgroundResource(R.mipmap.livee_img);
            handViewHolder.re_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows still generating their playback only show a wait message when tapped.
                    ToastUtil.showText(mContext, "回放生成中，请耐心等待");
                }
            });
        }

        // The instructor's last character goes into the avatar text, so a three-character name
        // shows its third character there.
        handViewHolder.hand_name.setText(live_instructor);
        if (!TextUtils.isEmpty(live_instructor)) {
            if (live_instructor.length() > 0) {
                handViewHolder.hand_text.setVisibility(View.VISIBLE);
                String s = live_instructor.substring(live_instructor.length() - 1);
                handViewHolder.hand_text.setText(s);
            } else {
                handViewHolder.hand_text.setVisibility(View.GONE);
            }
        } else {
            handViewHolder.hand_text.setVisibility(View.GONE);
        }
        // The time line is hidden for every row in this list.
        handViewHolder.history_time.setVisibility(View.GONE);
        handViewHolder.history_text.setText(live_courseware);
        handViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onScuess(Object object) {
        // Anything other than an OpenBackBean with err 0, non-null data and a non-empty list is
        // ignored without a message.
        if (object instanceof OpenBackBean) {
            OpenBackBean bean = (OpenBackBean) object;
            if (bean.getErr() == 0) {
                OpenBackBean.DataBean data = bean.getData();
                if (data != null) {
                    List<OpenBackBean.DataBean.ListBean> list = data.getList();
                    if (list != null) {
                        if (list.size() > 0) {
                            videoDatas = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                OpenBackBean.DataBean.ListBean listBean = list.get(i);
                                String live_courseware = listBean.getLive_courseware();
                                int live_duration = listBean.getLive_duration();
                                String live_revideo_id = listBean.getLive_revideo_id();
                                String live_instructor = listBean.getLive_instructor();
                                int is_coll = listBean.getIs_coll();
                                int live_id = listBean.getLive_id();
                                int live_s_id = listBean.getLive_s_id();
                                String cla_url = listBean.getCla_url();
                                years = listBean.getYears();
                                // class_url is written once per entry, so the last entry's URL is
                                // the one left saved.
                                SharedPreferencesUtil.getInstance(mContext).putSP("class_url", cla_url);
                                List<OpenBackBean.DataBean.RectBean> rect = listBean.getRect();
                                // Only entries in state 3 (playback ready) go into the playlist;
                                // entries in any other state are skipped.
                                if (listBean.getLive_states() == 3) {
                                    HuodeVideoInfo videoInfo = new HuodeVideoInfo(live_courseware, live_revideo_id, live_duration + "", "", "");
                                    videoInfo.setNickname(live_instructor);
                                    videoInfo.setVideoTitle(live_courseware);
                                    videoInfo.setVideoId(live_revideo_id);
                                    videoInfo.setIs_coll(is_coll);
                                    // colId and cid both take live_id, and sid takes live_s_id, as
                                    // strings.
                                    videoInfo.setColId(live_id+"");
                                    //传过去的s_id
                                    videoInfo.setSid(live_s_id+"");
                                    videoInfo.setCid(live_id+"");
                                    if (rect != null && rect.size() > 0) {
                                        if (rect.size() > 0) {
                                            for (int j = 0; j < rect.size(); j++) {
                                                int lecture_at = rect.get(j).getLecture_at();
                                                String total_at = rect.get(j).getTotal_at();
                                                if (!TextUtils.isEmpty(total_at) && OtherUtils.isNumeric(total_at)) {
                                                    // Progress is lecture_at over total_at as a
                                                    // percentage. Anything strictly between 0 and 1
                                                    // percent becomes "1" so a started video does not
                                                    // read as unwatched: lecture_at 5 of total_at 1000
                                                    // gives 0.5, shown as "1". Other values go to
                                                    // XMathUtil.pronum.
                                                    Double aDouble = Double.valueOf(lecture_at) / Double.valueOf(total_at);
                                                    double v = aDouble * 100;
                                                    if (v>0&&v<1 ) {
                                                        videoInfo.setStrTimes("1");
                                                    } else {
                                                        videoInfo.setStrTimes(XMathUtil.pronum(lecture_at, Integer.valueOf(total_at)));
                                                    }
                                                    // As with the durations above, the last rect
                                                    // entry sets videoTime; a null or empty rect,
                                                    // or a total_at that is not an integer string,
                                                    // uses live_duration.
                                                    videoTime = Integer.valueOf(total_at);
                                                } else {
                                                    videoTime = live_duration;
                                                    videoInfo.setStrTimes("0");
                                                }
                                            }
                                        }
                                    } else {
                                        videoTime = live_duration;
                                        videoInfo.setStrTimes("0");
                                    }
                                    // Duration travels to the player as a decimal string.
                                    videoInfo.setVideoTime(videoTime + "");

                                    videoDatas.add(videoInfo);
                                }
                            }

                            // The video to open comes from this adapter's tapped row, not from the
                            // response, while the playlist comes from the response.
                            NewLiveStreamBean.DataBean.ListBean listBean = this.listBean.get(clickedPosition);
                            String live_revideo_id = listBean.getLive_revideo_id();
                            int live_s_id = listBean.getLive_s_id();
                            String live_courseware = listBean.getLive_courseware();
                            int live_id = listBean.getLive_id();
                            // Saves the tapped row's subject id before the player starts.
                            SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.SUBJECT, live_s_id + "");
                            Intent intent = new Intent(mContext, NewSpeedPlayActivity.class);
                            intent.putExtra("videoId", live_revideo_id);
                            intent.putExtra("videoTitle", live_courseware);
                            intent.putExtra("tag", "1");
                            intent.putExtra("title", "目录");
                            intent.putExtra("cid", live_id + "");
                            intent.putExtra("sid", live_s_id + "");
                            //传过去的s_id
                            intent.putParcelableArrayListExtra("videoDatas", videoDatas);
                            intent.putExtra("type", 2);
                            intent.putExtra("years", years);
                            intent.putExtra("playback",1);
                            // The player opens only when at least one response entry was in state
                            // 3; otherwise the tap ends silently.
                            if (null != videoDatas && videoDatas.size() > 0) {
                                mContext.startActivity(intent);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFaile(String error) {
        // Failures are shown as a toast through netError.
        netError(error);

    }

    //错误提示
    public void netError(String error) {
        // Any message containing the substring "hai" is replaced by the generic
        // network-unavailable text; others are shown as received.
        if (error.contains("hai")) {
            ToastUtil.showText(mContext, "网络不可用,请检查网络");
        } else {
            ToastUtil.showText(mContext, error);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView histoey_course_name; //直播期次
        TextView history_text; //直播课程名称
        TextView history_schedule; //时间进度
        ImageView hand_img; //讲师头像
        TextView hand_text;//讲师名字最后一个字
        TextView hand_name; //讲师名字
        RelativeLayout state; //直播状态
        RelativeLayout re_back; //直播状态
        TextView history_time;

        RelativeLayout re_no;

        public HandViewHolder(View convertView) {
            super(convertView);

            histoey_course_name = (TextView) convertView.findViewById(R.id.histoey_course_name);
            history_text = (TextView) convertView.findViewById(R.id.history_text);
            history_schedule = (TextView) convertView.findViewById(R.id.history_schedule);
            hand_img = (ImageView) convertView.findViewById(R.id.hand_img);
            hand_text = (TextView) convertView.findViewById(R.id.hand_text);
            hand_name = (TextView) convertView.findViewById(R.id.hand_name_text);
            state = (RelativeLayout) convertView.findViewById(R.id.state);
            re_back = (RelativeLayout) convertView.findViewById(R.id.re_back);
            history_time = (TextView) convertView.findViewById(R.id.history_time);
            re_no = (RelativeLayout) convertView.findViewById(R.id.re_no);
        }
    }


    /**
     * Draws an image span centred on the text line instead of sitting on the baseline.
     */
    public class CenterAlignImageSpan extends ImageSpan{
        public CenterAlignImageSpan(Drawable b) {
            super(b);
        }
        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The text's vertical midpoint is baseline y plus the average of ascent and descent,
            // minus half the drawable height. With y 100, ascent -30, descent 8 and a drawable
            // bottom of 20, that is 89 minus 10, so 79. The extra 3 below then lifts it to 76.
            int transY = ((y + fm.descent + y + fm.ascent) / 2
                    - b.getBounds().bottom / 2);
            // Save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(x, transY-3);
            b.draw(canvas);
            canvas.restore();
        }
    }
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public interface EventT {
        void joinClass(List listBean, int position);
    }

}
