/*
 * Turns a list of live-session entries into cards showing the instructor, the time range, the
 * courseware name and a state button styled by live_states and by how far off the start time is.
 * Tapping a live card parses its client URL into query parameters, copies the room id, user id and
 * password into fields, and logs in through the DWLive SDK, which opens LivePlayActivity on
 * success. Tapping a reservable card sends a reservation through LiveDirePresenter, and the result
 * comes back to onScuess. Many fields are shared and overwritten on every bind and click, so a
 * login always uses the values of the card tapped last.
 */
package io.dcloud.haichuang.adapter.NewLiveStreaming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.MyPersonalBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.LivePresenter.LiveDirePresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Contract.BaseView so that each LiveDirePresenter built here reports back through
 * onScuess or onFaile.
 */
public class NewLiveTwoAdapter extends RecyclerView.Adapter implements Contract.BaseView {

    /**
     * Held by reference: getItemCount reads its size, and a reservation tap updates is_msg on the
     * element in place so a later rebind shows the reserved style.
     */
    private List<NewLiveStreamBean.DataBean.ListBean> listBean;
    public Context mContext;
    private View mRoot;
    private Activity activity;
    /**
     * Start and end times of the item bound most recently, in epoch seconds, as passed to
     * DateUtil.
     */
    private int cord_lecture_at, cord_total_at;
    private String cord_name, live_instructor;
    private int live_states;
    private String names, s_name, s_name1;
    private String live_courseware;
    private String cla_url;
    /**
     * stu_file and stu_name are filled by onScuess from the profile response; stu_phones holds the
     * masked phone sent as the viewer name.
     */
    private String stu_file, stu_name, stu_phones;
    private int positions;
    private EventT event;
    private SpannableString spannedText;
    private RoundedBackgroundSpan span;
    private Drawable drawable;
    /**
     * userId, passward and roomid are set by initEditTextInfo from the parsed URL and read by
     * doLiveLogin and writeSharePreference.
     */
    private String userId;
    private String passward;
    private String roomid;
    private String viewname;
    /**
     * Query parameters of the client URL on the live card tapped last, or null when parseUrl
     * rejected it.
     */
    private Map<String, String> map;

    String passwardStr = "密码";
    /**
     * Keys that initEditTextInfo looks up in the map built by parseUrl.
     */
    String userIdStr = "userid";
    String roomIdStr = "roomid";
    String viewNameStr = "viewername";
    private OnItemClickListener mListener;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms; THREE_DAY is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms,
     * computed in int arithmetic, which stays below Integer.MAX_VALUE before widening to long.
     */
    public static final long THIRTY_MINUTES = 1 * 30 * 60 * 1000;
    public static final long THREE_DAY = 3 * 24 * 60 * 60 * 1000;

    public NewLiveTwoAdapter(List<NewLiveStreamBean.DataBean.ListBean> listBean, Context mContext, Activity activity) {
        this.listBean = listBean;
        this.mContext = mContext;
        this.activity = activity;
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public NewLiveTwoAdapter setEvent(EventT event) {
        this.event = event;
        return this;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_live_two, parent, false);
        return new HandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HandViewHolder.
        final HandViewHolder handViewHolder = (HandViewHolder) holder;
        s_name = listBean.get(position).getS_name();
        String ss_name = listBean.get(position).getSs_name();
        live_states = listBean.get(position).getLive_states();
        int years = listBean.get(position).getYears();
        live_instructor = listBean.get(position).getLive_instructor();
        // The avatar text is the last character of the instructor name, e.g. "ABC" shows "C"; an
        // empty name hides the avatar text instead.
        int length = live_instructor.length();
        if (live_instructor.length() > 0) {
            String substit = live_instructor.substring(length - 1);
            handViewHolder.hand_text.setText(substit);
        } else {
            handViewHolder.hand_text.setVisibility(View.GONE);
        }
        handViewHolder.hand_name.setText(live_instructor);

        cord_lecture_at = listBean.get(position).getLive_lat();
        cord_total_at = listBean.get(position).getLive_eat();

        String lat = DateUtil.getStringEnd(cord_lecture_at);
        String eat = DateUtil.getStringEnd(cord_total_at);
        int is_msg = listBean.get(position).getIs_msg();
        int live_id = listBean.get(position).getLive_id();
        handViewHolder.history_schedule.setText(lat + "-" + eat);
        cord_name = listBean.get(position).getLive_courseware();
        handViewHolder.history_text.setText(cord_name);

        String live_clienturl = listBean.get(position).getLive_clienturl();

        // Current time in epoch seconds, narrowed to int because the DateUtil helpers used below
        // take int seconds.
        final long time = System.currentTimeMillis() / 1000;
        Long nowStamp = new Long(time);
        int nowStampInt = nowStamp.intValue();

        String currentTimerSecond = DateUtil.getStringTimes(nowStampInt);
        String lect = DateUtil.getStringTimes(cord_lecture_at);
        String endTimr = DateUtil.getStringTimes(cord_total_at);
        DateUtil.timeComparesDay(currentTimerSecond, endTimr);
        int live_state = listBean.get(position).getLive_states();
        // Holders are recycled, so listeners from the previous binding are cleared first;
        // otherwise a reused view would keep another item's login or reservation handler.
        handViewHolder.state.setOnClickListener(null);
        handViewHolder.state_text.setOnClickListener(null);
        handViewHolder.state_text.setClickable(false);
        // State 0 is a session in progress: the card gets the live background, an animated icon,
        // and a login handler on the state button.
        if (live_state == 0) {//直播中
            handViewHolder.live_rl.setBackgroundResource(R.mipmap.livea_img);
            handViewHolder.state.setBackgroundResource(R.drawable.loginpopbuttona);
            handViewHolder.state_img.setVisibility(View.VISIBLE);
            //加载多余,但还是走
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext).load(R.drawable.live_dong_img).apply(options).into(handViewHolder.state_img);
            handViewHolder.state_img.setVisibility(View.VISIBLE);
            handViewHolder.state_text.setText("正在直播");
            handViewHolder.state_text.setTextColor(mContext.getResources().getColor(R.color.datanumbe));
            // When both names are empty the course line is hidden; otherwise it reads "ss_name |
            // years s_name", e.g. "A | 5B", or "A | B" when years is 0.
            if (TextUtils.isEmpty(ss_name) && TextUtils.isEmpty(s_name)) {
                handViewHolder.histoey_course_name.setVisibility(View.GONE);
            } else {
                if (years != 0) {
                    names = ss_name + " | " + years + s_name;
                } else {
                    names = ss_name + " | " + s_name;
                }
                handViewHolder.histoey_course_name.setVisibility(View.VISIBLE);
                SpannableString spannableString = OtherUtils.textSpanner(mContext, names, R.mipmap.collect_course_list_);
                handViewHolder.histoey_course_name.setLineSpacing(12, 1);
                handViewHolder.histoey_course_name.setText(spannableString);
            }
            //存储用户信息
            writeSharePreference();
            handViewHolder.state.setOnClickListener(new View.OnClickListener() {//进入直播登录
                @Override
                public void onClick(View v) {
                    // Rereads the clicked item through the captured position, because these fields
                    // have since been overwritten by later binds.
                    live_instructor = listBean.get(position).getLive_instructor();
                    live_courseware = listBean.get(position).getLive_courseware();
                    cla_url = listBean.get(position).getCla_url();
                    // parseUrl returns null when the query has fewer than two &-separated parts,
                    // and the tap then does nothing.
                    map = parseUrl(live_clienturl);
                    if (map == null) {
                        return;
                    }
                    // initEditTextInfo must run before doLiveLogin, because the login reads
                    // roomid, userId and passward from the fields it sets.
                    initEditTextInfo();
                    doLiveLogin();
                }
            });
        } else if (live_state == 1) {//已结束到即将开播 已结束后台数据没有 默认进入即将开播
            // minute is the time from now until the lecture start, as returned by
            // DateUtil.getTime, and longOptions is the day difference from DateUtil.main; both
            // parse date strings and can throw ParseException.
            try {
                long minute = DateUtil.getTime(currentTimerSecond, lect);
                long longOptions = DateUtil.main(DateUtil.getStringTimesss(nowStampInt), DateUtil.getStringTimesss(cord_lecture_at));
                // 两个时间相差距离多少天多少小时多少分多少秒
                if (minute + 1 <= 30) {
                    handViewHolder.live_rl.setBackgroundResource(R.mipmap.liveb_img);
                    handViewHolder.state.setBackgroundResource(R.drawable.loginpopbuttona);
                    handViewHolder.state_img.setVisibility(View.GONE);
                    handViewHolder.state_text.setText("即将开播");
                    handViewHolder.state_text.setTextColor(mContext.getResources().getColor(R.color.datanumbe));
                    if (years != 0) {
                        names = ss_name + " | " + years + s_name;
                    } else {
                        names = ss_name + " | " + s_name;
                    }
                    SpannableString spannableString = OtherUtils.textSpanner(mContext, names, R.mipmap.yiyuyue_img);
                    handViewHolder.histoey_course_name.setLineSpacing(12, 1);
                    handViewHolder.histoey_course_name.setText(spannableString);
                } else if (longOptions >= 3) {//敬请期待
                    handViewHolder.live_rl.setBackgroundResource(R.mipmap.livee_img);
                    handViewHolder.state.setBackgroundResource(R.drawable.loginpopbuttonc);
                    handViewHolder.state_img.setVisibility(View.GONE);
                    handViewHolder.state_text.setText("敬请期待");
                    handViewHolder.state_text.setTextColor(R.color.lan);
                    if (years != 0) {
                        names = ss_name + " | " + years + s_name;
                    } else {
                        names = ss_name + " | " + s_name;
                    }
                    SpannableString spannableString = OtherUtils.textSpanner(mContext, names, R.mipmap.qidai_img);
                    handViewHolder.histoey_course_name.setLineSpacing(12, 1);
                    handViewHolder.histoey_course_name.setText(spannableString);
                } else if (minute + 1 > 30 && longOptions < 3) {//可预约/已预约
                    handViewHolder.live_rl.setBackgroundResource(R.mipmap.livec_img);
                    handViewHolder.state.setBackgroundResource(R.drawable.loginpopbuttonb);
                    handViewHolder.state_img.setVisibility(View.GONE);
                    if (years != 0) {
                        names = ss_name + " | " + years + s_name;
                    } else {
                        names = ss_name + " | " + s_name;
                    }
                    // is_msg 1 marks an existing reservation, so no click handler is attached and
                    // the request cannot be sent again from this card.
                    if (is_msg == 1) {//已预约
                        handViewHolder.live_rl.setBackgroundResource(R.mipmap.lived_img);
                        handViewHolder.state.setBackgroundResource(R.drawable.loginpopbuttonc);
                        handViewHolder.state_img.setVisibility(View.GONE);
                        handViewHolder.state_text.setTextColor(mContext.getResources().getColor(R.color.colorA));
                        spannedText = OtherUtils.textSpanner(mContext, names, R.mipmap.yiyu_img);
                        handViewHolder.state.setBackgroundResource(R.drawable.loginpopbuttonc);
                        handViewHolder.state_text.setText("已预约");
                    } else {
                        spannedText = OtherUtils.textSpanner(mContext, names, R.mipmap.yuyue_img);
                        // Copies the label into a local because the names field is overwritten by
                        // later binds before the user taps.
                        String label = names;
                        handViewHolder.state_text.setText("预约");
                        handViewHolder.state_text.setTextColor(mContext.getResources().getColor(R.color.colorA));
                        handViewHolder.state_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (NetUtil.isNetworkAvailable(mContext)) {
                                    int live_id = listBean.get(position).getLive_id();
                                    // When is_msg is 2 the card switches to the reserved look at
                                    // once and the bean is set to 1 so a rebind keeps it; any
                                    // other value only sends the request.
                                    if (is_msg == 2) {
                                        to_order(live_id);
                                        handViewHolder.live_rl.setBackgroundResource(R.mipmap.lived_img);
                                        handViewHolder.state.setBackgroundResource(R.drawable.loginpopbuttonc);
                                        handViewHolder.state_img.setVisibility(View.GONE);
                                        handViewHolder.state_text.setText("已预约");
                                        handViewHolder.state_text.setTextColor(mContext.getResources().getColor(R.color.colorA));
                                        SpannableString spannableStrings = OtherUtils.textSpanner(mContext, label, R.mipmap.yiyu_img);
                                        listBean.get(position).setIs_msg(1);
                                        handViewHolder.histoey_course_name.setLineSpacing(12, 1);
                                        handViewHolder.histoey_course_name.setText(spannableStrings);
                                    } else {
                                        to_order(live_id);
                                    }
                                } else {
                                    ToastUtil.showText(mContext, "网络不可用，请检查网络");
                                }
                            }
                        });
                    }
                    // spannedText was set in both branches of the reservation check above.
                    handViewHolder.histoey_course_name.setLineSpacing(12, 1);
                    handViewHolder.histoey_course_name.setText(spannedText);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A no-op listener on the whole card, which makes the item clickable while taps do
        // nothing.
        handViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Builds LoginInfo from the fields set by initEditTextInfo and the profile data, registers the
     * SDK callbacks, then starts the login.
     */
    private void doLiveLogin() {
        mRoot = activity.getWindow().getDecorView().findViewById(R.id.content);

        LoginInfo info = new LoginInfo();
        info.setRoomId(roomid);
        info.setUserId(userId);
        String phones = SharedPreferencesUtil.getInstance(mContext).getSP("phone");
        // The profile phone from onScuess wins over the stored "phone" preference; an 11-digit
        // value such as "12345678901" becomes "123****8901". Any other length leaves stu_phones at
        // its previous value.
        if (!TextUtils.isEmpty(stu_name)) {
            if (stu_name.length() == 11) {
                stu_phones = stu_name.substring(0, 3) + "****" + stu_name.substring(7, 11);
            }
        } else {
            if (phones.length() == 11) {
                stu_phones = phones.substring(0, 3) + "****" + phones.substring(7, 11);
            }
        }
        info.setViewerName(stu_phones);
        info.setViewerToken(passward);
        // Callbacks must be registered with the login params before startLogin is called.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                writeSharePreference();
                Intent intent = new Intent(mContext, LivePlayActivity.class);
                intent.putExtra("headurl", "http://" + stu_file);
                intent.putExtra("name", live_instructor);
                intent.putExtra("class_type", live_courseware);
                intent.putExtra("class_url", cla_url);
                mContext.startActivity(intent);
            }

            @Override
            public void onException(DWLiveException e) {
                // The callback may arrive off the main thread, so toasts go through
                // toastOnUiThread; a message containing the login-failure text is replaced by the
                // network message.
                if (e.getLocalizedMessage().contains("登录失败")) {
                    toastOnUiThread("网络不可用,请检查网络");
                } else {
                    toastOnUiThread(e.getLocalizedMessage());
                }
            }
        }, info);
        DWLive.getInstance().startLogin();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    /**
     * ImageSpan whose draw centres the drawable on the text line instead of sitting it on the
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
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Midpoint of ascent and descent around the baseline minus half the drawable height: y
            // 100, ascent -40, descent 10 gives 85; a bottom of 20 gives 75, then the translate
            // lifts it 3 more to 72.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            canvas.save();
            canvas.translate(x, transY - 3);
            b.draw(canvas);
            canvas.restore();
        }
    }

    //写入用户信息

    private void writeSharePreference() {
        SharedPreferencesUtil.getInstance(mContext).putSP("liveuid", userId);
        SharedPreferencesUtil.getInstance(mContext).putSP("liveroomid", roomid);
        SharedPreferencesUtil.getInstance(mContext).putSP("liveusername", "s");
        SharedPreferencesUtil.getInstance(mContext).putSP("livepassword", "1");
    }


    /**
     * Requests the user profile with the stored token as Authorization; the MyPersonalBean reply
     * fills stu_file and stu_name in onScuess.
     */
    public void getData() {
        LiveDirePresenter mPresenter = new LiveDirePresenter(this);
        String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
        Map<String, Object> liveOne = new HashMap<>();
        liveOne.put("Authorization", token);
        mPresenter.postCode(liveOne);
    }


    //提交预约
    public void to_order(int live_id) {
        LiveDirePresenter mPresenter = new LiveDirePresenter(this);
        String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
        Map<String, Object> liveOne = new HashMap<>();
        liveOne.put("Authorization", token);
        Map<String, Object> liveTwo = new HashMap<>();
        liveTwo.put("id", live_id);
        mPresenter.to_Order(liveOne, liveTwo);
    }

    @Override
    public void onScuess(Object t) {
        // The result type tells the replies apart: MyPersonalBean comes from getData and
        // RegistBean from to_order.
        if (t instanceof MyPersonalBean) {
            MyPersonalBean myPersonalBean = (MyPersonalBean) t;
            List<MyPersonalBean.ListBean> list = myPersonalBean.getList();
            if (myPersonalBean.getErr() == 0) {
                if (list != null && list.size() > 0) {
                    // When the list has several entries, the loop leaves the values of the last
                    // one.
                    for (int i = 0; i < list.size(); i++) {
                        stu_file = list.get(i).getStu_file();
                        stu_name = list.get(i).getStu_phone();
                    }
                }
            }
        } else if (t instanceof RegistBean) {
            RegistBean registBean = (RegistBean) t;
            int err = registBean.getErr();
            String msg = registBean.getMsg();
            // err 0 shows the reservation confirmation; any other code shows the server message as
            // it is.
            switch (err) {
                case 0:
                    ToastUtil.showText(mContext, "预约成功,请注意开播提醒");
                    break;
                default:
                    ToastUtil.showText(mContext, msg);
                    break;
            }

        }
    }

    @Override
    public void onFaile(String t) {
        netError(t);
    }

    /**
     * Messages containing "hai" are replaced by the generic network-unavailable toast.
     */
    public void netError(String str) {
        if (str.contains("hai")) {
            ToastUtil.showText(mContext, "网络不可用,请检查网络");
        } else {
            ToastUtil.showText(mContext, str);

        }
    }

    protected boolean checkOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Toasts must run on the main looper, so calls from other threads are posted to a Handler
     * bound to it.
     */
    public void toastOnUiThread(final String msg) {
        if (!checkOnMainThread()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showText(mContext, msg);
                    Log.d("TAG", "onScuess: 2222222" + msg);
                }
            });
        } else {
            ToastUtil.showText(mContext,msg);
            Log.d("TAG", "onScuess: 3333333" + msg);
        }
    }


    /**
     * Reads parseUrl output held in map; for a userid value "u1 密码:p2", userId becomes "u1" (text
     * before " 密码") and passward becomes "p2" (the last segment after "密码:").
     */
    private void initEditTextInfo() {
        if (map.containsKey(roomIdStr)) {
            roomid = map.get(roomIdStr);
        }
        if (map.containsKey(userIdStr)) {
            String string = map.get(userIdStr);
            String[] split = string.split(" 密码");
            for (int i = 0; i < split.length; i++) {
                if (split.length > 0) {
                    userId = split[0];
                }
            }
        }
        if (map.containsKey(viewNameStr)) {
            viewname = map.get(viewNameStr);
        }
        if (map.containsKey(userIdStr)) {
            String string = map.get(userIdStr);
            // With no "密码:" in the value, the split yields a single element, so passward becomes
            // the whole userid value.
            String[] split = string.split("密码:");
            for (int i = 0; i < split.length; i++) {
                passward = split[i];

            }
        }
    }

    /**
     * Callback type stored by setEvent.
     */
    public interface EventT {
        void joinClass(List listBean, int position);

    }


    /**
     * Caches the card's child views once per holder so binding avoids repeated findViewById calls.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView histoey_course_name;
        TextView history_text;
        TextView history_schedule;
        ImageView hand_img;
        TextView hand_text, hand_name;
        RelativeLayout state;
        ImageView state_img;
        TextView state_text;
        RelativeLayout live_rl;

        public HandViewHolder(View itemView) {
            super(itemView);
            histoey_course_name = (TextView) itemView.findViewById(R.id.histoey_course_name);
            history_text = (TextView) itemView.findViewById(R.id.history_text);
            history_schedule = (TextView) itemView.findViewById(R.id.history_schedule);
            hand_img = (ImageView) itemView.findViewById(R.id.hand_img);
            hand_text = (TextView) itemView.findViewById(R.id.hand_text);
            hand_name = (TextView) itemView.findViewById(R.id.hand_name_text);
            state = (RelativeLayout) itemView.findViewById(R.id.state);
            state_img = (ImageView) itemView.findViewById(R.id.state_img);
            state_text = (TextView) itemView.findViewById(R.id.state_text);
            live_rl = (RelativeLayout) itemView.findViewById(R.id.live_rl);
        }
    }


    /**
     * Listener type stored by setOnItemClickListener.
     */
    public interface OnItemClickListener {
        public void OnItemClick(View view, int positionId);

    }

    /**
     * For "x?roomid=r1&userid=u1" this gives roomid→r1 and userid→u1, plus "roomid=r1" and
     * "userid=u1" as extra keys with empty values, added by the split on "密码" below.
     */
    private Map<String, String> parseUrl(String url) {
        Map<String, String> map = new HashMap<String, String>();
        // Without a "?", indexOf returns -1, so the whole string is treated as the query.
        String[] strings = url.substring(url.indexOf("?") + 1, url.length()).split("&");
        if (strings.length < 2) {
            return null;
        }
        for (String s : strings) {
            // Only tmp[1] is kept, so a value that itself contains "=" loses everything after its
            // first "=".
            String[] tmp = s.split("=");
            //如果分割后的数组长度为1而非2，则为无value，则将value设置为""
            if (tmp.length < 2) {
                map.put(tmp[0], "");
                LogUtils.e(tmp[0]);
            } else {
                LogUtils.e(tmp[0] + "=======" + tmp[1]);
                map.put(tmp[0], tmp[1]);
            }
            String[] token_list = s.split("密码");
            for (int i = 0; i < token_list.length; i++) {
                map.put(token_list[i], "");
            }
        }
        return map;
    }
}
