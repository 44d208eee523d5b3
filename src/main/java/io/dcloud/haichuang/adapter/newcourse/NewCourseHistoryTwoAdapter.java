/*
 * Shows one group's course history rows and, on a tap, runs a chain of requests that ends in
 * opening the player. A tap records the row in pos, writes its ids to shared preferences and sends
 * a check request, keeping the header and parameter maps in fields. The adapter hands itself to
 * each presenter as its Contract.BaseView, and onScuess branches on the result type. A
 * ForbiddenBean with err 0 sends a recorded-course or live-course list request, chosen by the
 * cord_typ saved at the tap; that list becomes videoDatas, and startIntent then reads pos,
 * cord_typ and videoDatas to build the player Intent.
 */
package io.dcloud.haichuang.adapter.newcourse;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.DWApplication;
import com.bokecc.livemodule.live.chat.util.DensityUtil;
import com.bokecc.vod.data.HuodeVideoInfo;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newcourse.ForbiddenBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseHistoryBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseTabBean;
import io.dcloud.haichuang.bean.newlive.LiveCourseBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseHistoryPresenter;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseTabPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.XMathUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewCourseHistoryTwoAdapter extends RecyclerView.Adapter implements Contract.BaseView {

    private List<NewCourseHistoryBean.DataBean.ListBean> listBean;
    public Context mContext;
    private NewCourseHistoryTwoAdapter.OnItemClickListener mListener;
    private RoundedBackgroundSpan span;
    private Drawable d;
    private String s_name;
    private String s_name1;
    private String ss_name;
    /**
     * Row index of the last tapped item; startIntent reads listBean at this index, so a tap must
     * have set it before any list result is handled.
     */
    private int pos;
    private String token;
    /**
     * Playlist built from the latest successful list result and handed to the player; it is
     * replaced on each such result, and startIntent launches nothing while it is null or empty.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;
    /**
     * Type of the last tapped row: 1 selects the recorded-course request and any other value the
     * live-course request, and it is also sent to the player as "type".
     */
    private int cord_typ;
    /**
     * Both request maps are filled at tap time and reused unchanged for the follow-up list request
     * once the check passes.
     */
    private HashMap<String, Object> headmap;
    private HashMap<String, Object> paramap;
    private EventT event;
    /**
     * Duration written into each recorded-course playlist entry, taken from a numeric total_at in
     * its rect entries or else from play_duration.
     */
    private int videoTime;

    public NewCourseHistoryTwoAdapter(List<NewCourseHistoryBean.DataBean.ListBean> listBean, Context mContext) {
        this.listBean = listBean;
        this.mContext= mContext;
    }


    public NewCourseHistoryTwoAdapter setEvent(NewCourseHistoryTwoAdapter.EventT event) {
        this.event = event;
        return this;
    }

    /**
     * NewCourseHistroyAdapter attaches one of these to forward joinClass calls to its own
     * listener.
     */
    public interface EventT {

        public void joinClass(List data, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_course_history_two, parent, false);
        return new HandViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates HandViewHolder instances.
        final HandViewHolder holder1 = (HandViewHolder) holder;
        // s_name and ss_name are fields overwritten on every bind, so they only hold the values of
        // the row bound most recently.
        s_name = listBean.get(position).getKc_name();
        ss_name = listBean.get(position).getKm_name();
        final int cord_lecture_at = listBean.get(position).getCord_lecture_at();
        int cord_total_at = listBean.get(position).getCord_total_at();


        final String cord_name = listBean.get(position).getCord_name();
        final int cord_s_id = listBean.get(position).getCord_s_id();
        final int cord_years = listBean.get(position).getCord_years();
        // Progress text from the watched and total positions; the branches below treat "0", "NaN"
        // and other results differently.
        String s = XMathUtil.pronum(cord_lecture_at, cord_total_at);
        // The header is hidden only when both names are empty; otherwise it reads the km name, a
        // bar, then the kc name, with a non-zero cord_years joined directly in front of the kc
        // name with no separator.
        if (TextUtils.isEmpty(ss_name) && TextUtils.isEmpty(s_name)) {
            holder1.histoey_course_name.setVisibility(View.GONE);

        } else {
            holder1.histoey_course_name.setVisibility(View.VISIBLE);
            if (cord_years != 0) {
                holder1.histoey_course_name.setText(ss_name + " |  "+cord_years+s_name) ;
            } else {
                holder1.histoey_course_name.setText(ss_name + " |  "+s_name) ;
            }
        }


        // A "0" result is still shown as 1% rather than 0%, "NaN" hides the label, and any other
        // result is shown with a percent sign appended.
        if (s.equals("0")) {
            holder1.history_schedule.setText("已看1%");
            holder1.history_schedule.setVisibility(View.VISIBLE);
        } else  {
            if (s.equals("NaN")){
                holder1.history_schedule.setVisibility(View.GONE);
            }else {
                holder1.history_schedule.setText("已看" + s + "%");
                holder1.history_schedule.setVisibility(View.VISIBLE);
            }
        }


        // Type 2 rows get a live-lesson badge before the name; type 1 and every other type show
        // the plain name.
        if (listBean.get(position).getCord_typ() == 1) {
            holder1.history_text.setText(cord_name);
        }else if (listBean.get(position).getCord_typ() == 2) {
            d = mContext.getResources().getDrawable(R.mipmap.course_live_lesson);
            int width = DensityUtil.dp2px(mContext, 40);
            int height = DensityUtil.dp2px(mContext, 16);
            // Two leading spaces: the span over range 0 to 1 replaces the first with the badge
            // image, and the second keeps a gap before the name.
            String s1 = "  " + cord_name;
            SpannableString spannableString = new SpannableString(s1);
            // The drawable must have bounds before it is drawn; 40 by 16 dp, and this height is
            // what CenterAlignImageSpan centres on.
            d.setBounds(0, 0, width, height);
            CenterAlignImageSpan span = new CenterAlignImageSpan(d);
            spannableString.setSpan(span, 0, 1, 1);
            // Adds 12 px between lines, with multiplier 1 leaving the font's own spacing
            // unchanged.
            holder1.history_text.setLineSpacing(12, 1);
            holder1.history_text.setText(spannableString);
        }else{
            holder1.history_text.setText(cord_name);
        }



        // The listener captures the position from bind time; without a network connection a tap
        // only shows a toast.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击效果

                Log.e("tag", "onClick:ssssssss " + cord_s_id);
                if (NetUtil.isNetworkAvailable(mContext)) {

                    // The row and its type go into fields so the later result handlers and
                    // startIntent can find them.
                    pos = position;
                    cord_typ = listBean.get(position).getCord_typ();
                    String km_name = listBean.get(position).getKm_name();
                    int cord_id = listBean.get(position).getCord_id();
                    int cord_cid = listBean.get(position).getCord_cid();
                    int cord_sid = listBean.get(position).getCord_sid();
                    // The row's subject name and id are saved under several keys before the check
                    // is sent, so they are written whatever the check returns.
                    SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP("course",km_name);
        SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP("courseId",cord_s_id+"");

                    Log.e("tag", "onClick: ===" + cord_id + "===" + cord_cid + "==" + cord_sid);

                    SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.downloadingProId, cord_id + "");
                    SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.downloadingProName, km_name);
                    SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.SUBJECT, cord_s_id+"");

                    // The token read from shared preferences is sent as-is in the Authorization
                    // header.
                    token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
                    headmap = new HashMap<>();
                    headmap.put("Authorization", token);
                    paramap = new HashMap<>();
                    // s_id and typ identify the row's subject and type; this same map is reused
                    // for the follow-up list request.
                    paramap.put("s_id", cord_s_id);
                    paramap.put("typ", cord_typ);
                    paramap.put("rule", "1");
                    // A new presenter per tap, with this adapter as its view, so its result is
                    // handled in onScuess.
                    new NewCourseHistoryPresenter(NewCourseHistoryTwoAdapter.this).forbidden(headmap,paramap);
                } else {
                    ToastUtil.showText(mContext, "网络不可用，请检查网络");
                }


            }
        });

    }

    /**
     * Builds the player Intent from the row at pos and the current videoDatas; ids are sent as
     * strings, and the type is the cord_typ saved at the last tap.
     */
    public void startIntent() {
        NewCourseHistoryBean.DataBean.ListBean bean = listBean.get(pos);

        bean.getCord_id();
        String cord_url = bean.getCord_url();
        int cord_s_id = bean.getCord_s_id();
        String cord_name = bean.getCord_name();
        int cord_lecture_at = bean.getCord_lecture_at();
        int cord_total_at = bean.getCord_total_at();
        int cord_cc_id = bean.getCord_cc_id();
        String kc_name = bean.getKc_name();
        int cord_years = bean.getCord_years();

        Intent intent = new Intent(mContext, NewSpeedPlayActivity.class);
        intent.putExtra("videoId", cord_url);
        intent.putExtra("videoTitle", cord_name);
        intent.putExtra("tag", "1");
        intent.putExtra("years", cord_years);

        // Title is the kc name, prefixed by cord_years when that is non-zero; when kc_name is null
        // the row's own name is used instead.
        if (kc_name != null) {
            if (cord_years==0){
                intent.putExtra("title", kc_name);
            }else{
                intent.putExtra("title", cord_years+kc_name);
            }

        } else {
            intent.putExtra("title", cord_name);
        }

        intent.putExtra("cid", cord_cc_id+"");
        intent.putExtra("sid", cord_s_id+"");

        // The whole playlist goes to the player as a parcelable list.
        intent.putParcelableArrayListExtra("videoDatas", videoDatas);
        String pronum = XMathUtil.pronum(cord_lecture_at, cord_total_at);
        // A fully watched row, where pronum gives "100", starts at 0; otherwise the player resumes
        // at cord_lecture_at.
        if (pronum.equals("100")) {
            intent.putExtra("time", 0);
        } else {
            intent.putExtra("time", cord_lecture_at);
        }
        intent.putExtra("type", cord_typ);
        // The player opens only when the playlist has entries; for example, a live list with no
        // item in state 3 leaves it empty and the tap ends without opening anything.
        if (videoDatas != null && videoDatas.size() > 0) {
            mContext.startActivity(intent);
        }

    }

    @Override
    public void onScuess(Object data) {
        // Recorded-course list: only err 0 with a non-null data and a non-empty list rebuilds
        // videoDatas and launches; any other result keeps the earlier videoDatas and starts
        // nothing.
        if (data instanceof NewCourseTabBean) {
            NewCourseTabBean bean = (NewCourseTabBean) data;
            int err = bean.getErr();
            if (err == 0) {
                NewCourseTabBean.DataBean data1 = bean.getData();
                if (data1 != null) {
                    List<NewCourseTabBean.DataBean.ListBean> list = data1.getList();
                    if (list != null && list.size() > 0) {
                        videoDatas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {

                            NewCourseTabBean.DataBean.ListBean listBean = list.get(i);
                            String play_name = listBean.getPlay_name();
                            int play_duration = listBean.getPlay_duration();
                            String play_replay_id = listBean.getPlay_replay_id();
                            String play_instructor = listBean.getPlay_instructor();
                            int is_coll = listBean.getIs_coll();
                            int play_id = listBean.getPlay_id();
                            int play_sid = listBean.getPlay_sid();
                            String s_class_url = listBean.getS_class_url();
                            // class_url is overwritten for each item, so the last item's value is
                            // what remains stored.
                            SharedPreferencesUtil.getInstance(mContext).putSP("class_url",s_class_url);

                            List<NewCourseTabBean.DataBean.ListBean.RectBean> rect = listBean.getRect();
                            HuodeVideoInfo huodeVideoInfo = new HuodeVideoInfo(play_name, play_replay_id, play_duration + "", "", "");
                            huodeVideoInfo.setNickname(play_instructor);
                            huodeVideoInfo.setVideoTitle(play_name);
                            huodeVideoInfo.setVideoId(play_replay_id);
                            huodeVideoInfo.setIs_coll(is_coll);
                            huodeVideoInfo.setColId(play_id + "");
                            huodeVideoInfo.setSid(play_sid + "");
                            huodeVideoInfo.setCid(play_id + "");
                            // Each rect entry overwrites the progress values and videoTime, so the
                            // last entry decides them.
                            if (rect != null && rect.size() > 0) {
                                if (rect.size() > 0) {
                                    for (int j = 0; j < rect.size(); j++) {
                                        int lecture_at = rect.get(j).getLecture_at();
                                        String total_at = rect.get(j).getTotal_at();
                                        // Only a numeric total_at feeds the ratio; for example
                                        // lecture_at 3 and total_at "600" give 0.5, which lies
                                        // between 0 and 1 and is stored as "1" without going
                                        // through pronum or setting a resume time.
                                        if (OtherUtils.isNumeric(total_at)) {
                                            Double aDouble = Double.valueOf(lecture_at) / Double.valueOf(total_at) * 100;
                                            if (aDouble > 0 && aDouble < 1) {
                                                huodeVideoInfo.setStrTimes("1");
                                            } else {//有数字用有数字计算规则
                                                // Other ratios use pronum; a "100" result sets the
                                                // resume time to 0, anything else resumes at
                                                // lecture_at.
                                                String s1 = XMathUtil.pronum(lecture_at, Integer.valueOf(total_at));
                                                huodeVideoInfo.setStrTimes(s1);
                                                if (s1.equals("100")){
                                                    huodeVideoInfo.setStrTime(0);
                                                }else{
                                                    huodeVideoInfo.setStrTime(lecture_at);
                                                }

                                            }
                                            // videoTime is a field and is not reset per item. If
                                            // rect is null or empty, the item uses play_duration.
                                            videoTime = Integer.valueOf(total_at);
                                        } else {//没有数字用0计算规则
                                            // A non-numeric total_at falls back to play_duration
                                            // with zero progress and a resume time of 0.
                                            videoTime = play_duration;
                                            huodeVideoInfo.setStrTime(0);
                                            huodeVideoInfo.setStrTimes("0");
                                        }
                                    }
                                }
                            } else {//没有数字用0计算规则
                                videoTime = play_duration;
                                huodeVideoInfo.setStrTimes("0");
                                huodeVideoInfo.setStrTime(0);
                            }
                            huodeVideoInfo.setVideoTime(videoTime + "");
                            videoDatas.add(huodeVideoInfo);

                        }
                    // The player is launched once, after every item has been converted.
                    startIntent();

                    }
                }
            }
        }

        // Live-course list: the same err, data and list checks apply, but only items with
        // live_states 3 enter the playlist, so it can end up empty.
        if (data instanceof LiveCourseBean) {
            LiveCourseBean bean = (LiveCourseBean) data;
            int err = bean.getErr();
            if (err == 0) {
                LiveCourseBean.DataBean data1 = bean.getData();
                if (data1 != null) {
                    List<LiveCourseBean.DataBean.ListBean> list = data1.getList();
                    if (list != null && list.size() > 0) {
                        videoDatas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            LiveCourseBean.DataBean.ListBean listBean = list.get(i);
                            String play_name = listBean.getLive_courseware();
                            int play_duration = listBean.getLive_duration();
                            String play_replay_id = listBean.getLive_revideo_id();
                            String play_instructor = listBean.getLive_instructor();
                            int is_coll = listBean.getIs_coll();
                            int play_id = listBean.getLive_id();
                            int play_sid = listBean.getLive_s_id();
                            int live_states = listBean.getLive_states();
                            String cla_url = listBean.getCla_url();
                            SharedPreferencesUtil.getInstance(mContext).putSP("class_url", cla_url);

                            if (live_states == 3) {
                                List<LiveCourseBean.DataBean.ListBean.RectBean> rect = listBean.getRect();
                                HuodeVideoInfo huodeVideoInfo = new HuodeVideoInfo(play_name, play_replay_id, play_duration + "", "", "");
                                huodeVideoInfo.setNickname(play_instructor);
                                huodeVideoInfo.setVideoTitle(play_name);
                                huodeVideoInfo.setVideoId(play_replay_id);
                                huodeVideoInfo.setIs_coll(is_coll);
                                huodeVideoInfo.setColId(play_id + "");
                                huodeVideoInfo.setSid(play_sid + "");
                                huodeVideoInfo.setCid(play_id + "");
                                if (rect != null) {
                                    if (rect.size() > 0) {
                                        for (int j = 0; j < rect.size(); j++) {
                                            int lecture_at = rect.get(j).getLecture_at();
                                            String total_at = rect.get(j).getTotal_at();
                                            if (OtherUtils.isNumeric(total_at)) {
                                                // Same small-ratio rule as the recorded list; here a
                                                // numeric total_at replaces play_duration as the
                                                // entry's duration, and no resume time is set.
                                                Double aDouble = Double.valueOf(lecture_at) / Double.valueOf(total_at) * 100;
                                                if (aDouble > 0 && aDouble < 1) {
                                                    huodeVideoInfo.setStrTimes("1");
                                                } else {//有数字用有数字计算规则
                                                    huodeVideoInfo.setStrTimes(XMathUtil.pronum(lecture_at, Integer.valueOf(total_at)));

                                                }
                                                play_duration = Integer.valueOf(total_at);
                                            } else {//没有数字用0计算规则
                                                // A non-numeric total_at sets the duration to 0; a
                                                // null rect keeps the original duration with
                                                // progress "0", while an empty non-null rect sets no
                                                // progress value.
                                                play_duration = 0;
                                                huodeVideoInfo.setStrTimes("0");
                                            }
                                        }
                                    }
                                } else {//没有数字用0计算规则
                                    huodeVideoInfo.setStrTimes("0");
                                }
                                huodeVideoInfo.setVideoTime(play_duration + "");
                                videoDatas.add(huodeVideoInfo);

                            }
                        }

                        startIntent();
                    }
                }
            }
        }
        // Result of the check: err 0 sends the list request for the tapped type with the saved
        // maps, err 1 and 2 show the server message, and any other err does nothing.
        if (data instanceof ForbiddenBean) {
            ForbiddenBean bean = (ForbiddenBean) data;
            int err = bean.getErr();
            String msg = bean.getMsg();
            if (err== 0) {
                Log.e("TAG", "onScuess: 0" );
                if (cord_typ == 1) {
                    new NewCourseTabPresenter(this).starts(headmap, paramap);
                }else{
                    new NewCourseTabPresenter(this).startsLive(headmap, paramap);
                }
            } else if (err== 1) {
                Log.e("TAG", "onScuess: 1" );
                ToastUtil.showText(mContext,msg);
            }else if (err==2){
                Log.e("TAG", "onScuess: 2" );
                ToastUtil.showText(mContext,msg);
            }
        }

    }

    @Override
    public void onFaile(String data) {

    }


    public void setOnItemClickListener(NewCourseHistoryTwoAdapter.OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Holds the header, name and progress text views of one row, looked up once when the holder is
     * created.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {

        TextView histoey_course_name, history_text, history_schedule;

        public HandViewHolder(View view) {
            super(view);
            histoey_course_name = view.findViewById(R.id.histoey_course_name);
            history_text = view.findViewById(R.id.history_text);
            history_schedule = view.findViewById(R.id.history_schedule);
        }
    }

    /**
     * ImageSpan that centres its drawable vertically on the text line instead of resting it on the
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
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The line's midpoint is the baseline y plus half of ascent plus descent, where ascent
            // is negative; subtracting half the drawable height centres it. For example, y 100,
            // ascent -30, descent 8 and height 16 give (108 + 70) / 2 = 89, minus 8 is 81, drawn
            // at 78 after the 3 px lift.
            int transy = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(x, transy - 3);
            b.draw(canvas);
            canvas.restore();
        }
    }

}
