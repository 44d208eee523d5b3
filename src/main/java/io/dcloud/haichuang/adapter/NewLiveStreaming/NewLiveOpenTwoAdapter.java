/*
 * Binds a list of live-course items into RecyclerView rows showing instructor, time range,
 * courseware title and a state badge chosen from live_states and the minutes left until the start.
 * On a live row, the state button parses the item's client URL into query parameters and fills the
 * room id, user id and token fields. It then masks a phone number, logs in through DWLive and
 * opens LivePlayActivity when login succeeds. The adapter is also a presenter view: a
 * MyPersonalBean reply stores the avatar path and phone used at login, and a RegistBean reply
 * reports a booking result. Row data shared between bind, click and login callbacks lives in
 * adapter fields rather than per row.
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
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.XMathUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Contract.BaseView so that the LiveDirePresenter instances created in getData and
 * to_order deliver their results to onScuess and onFaile.
 */
public class NewLiveOpenTwoAdapter extends RecyclerView.Adapter implements Contract.BaseView {


    /**
     * Used for resources, Glide, preference access, toasts and starting LivePlayActivity, so it
     * must stay valid for the adapter's lifetime.
     */
    public Context mContext;

    /**
     * 自定义常量，定义为 3 天时间
     */
    public static final long THREE_DAY = 24 * 60 * 60 * 1000 * 3;
    /**
     * 自定义常量，定义为 30 分钟时间
     */
    public static final long THIRTY_MINUTES = 60 * 30 * 1000;
    private Drawable drawable;
    private SpannableString spannable;
    private OnItemClickListener mListener;
    private View mRoot;
    /**
     * Overwritten on every bind, so it only holds the state of the row bound most recently.
     */
    private int live_states;
    /**
     * roomid, userId, passward and viewname are filled by initEditTextInfo from the parsed client
     * URL; they stay null until a live row's button has been clicked.
     */
    private String viewname, userId, passward, roomid;
    private Map<String, String> map;
    /**
     * Query keys looked up in the parsed URL map; passwardStr is also the marker used to split the
     * userid value into user id and token.
     */
    String passwardStr = "密码";
    String userIdStr = "userid";
    String roomIdStr = "roomid";
    String viewNameStr = "viewername";
    /**
     * stu_name and stu_file come from the profile reply in onScuess; live_instructor is rewritten
     * both at bind time and on click.
     */
    private String live_instructor, cord_name,stu_name;
    /**
     * Start and end times in epoch seconds, the same unit as currentTimeMillis / 1000 used for the
     * countdown.
     */
    private int cord_lecture_at, cord_total_at;
    private RoundedBackgroundSpan roundedSpan;
    private String live_courseware;
    private String cla_url, stu_phones,stu_file;
    private EventT event;
    private Activity activity;

    /**
     * The list is stored as given, so later changes by the caller show up in getItemCount and
     * bindings once the adapter is notified.
     */
    public NewLiveOpenTwoAdapter(List<NewLiveStreamBean.DataBean.ListBean> listBean, Context mContext, Activity activity) {
        this.listBean = listBean;
        this.mContext = mContext;
        this.activity = activity;
    }

    private List<NewLiveStreamBean.DataBean.ListBean> listBean;

    /**
     * Returns this so the call can be chained after construction.
     */
    public NewLiveOpenTwoAdapter setEvent(EventT event) {
        this.event = event;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_live_two, parent, false);
        HandViewHolder holder = new HandViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates HandViewHolder instances.
        final HandViewHolder mHolder = (HandViewHolder) holder;
        String s_name = listBean.get(position).getS_name();
        String ss_name = listBean.get(position).getSs_name();
        live_states = listBean.get(position).getLive_states();
        live_instructor = listBean.get(position).getLive_instructor();


        // live_instructor must be non-null; the last character becomes the avatar text, so a
        // three-character name shows its third character, and an empty name hides the view.
        int length = live_instructor.length();
        if (length > 0) {
            String sub = live_instructor.substring(length - 1);
            mHolder.hand_text.setText(sub);
        } else {
            mHolder.hand_text.setVisibility(View.GONE);
        }

        mHolder.hand_name.setText(live_instructor);
        cord_lecture_at = listBean.get(position).getLive_lat();//开始时间
        cord_total_at = listBean.get(position).getLive_eat();//截止时间
        XMathUtil.pronum(cord_lecture_at, cord_total_at);
        String stringEnd = DateUtil.getStringEnd(cord_lecture_at);
        String stringEnd1 = DateUtil.getStringEnd(cord_total_at);
        listBean.get(position).getIs_msg();
        listBean.get(position).getLive_id();
        // Start and end are formatted by DateUtil.getStringEnd and joined with a dash.
        mHolder.history_schedule.setText(stringEnd + "-" + stringEnd1);

        cord_name = listBean.get(position).getLive_courseware();
        mHolder.history_text.setText(cord_name);

        listBean.get(position).getLive_clienturl();
        // Current time in whole seconds, narrowed to int to match the int start and end fields.
        long currentTime = System.currentTimeMillis() / 1000;
        int total = new Long(currentTime).intValue();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date();
        String str = formatter.format(curDate);

        System.out.println("当前时间：" + str);
        // curre and concommOT share the same format so DateUtil.getTime can compare them below.
        String curre = DateUtil.getStringTimes(total);

        String concommOT = DateUtil.getStringTimes(cord_lecture_at);
        String concommDT = DateUtil.getStringTimes(cord_total_at);
        DateUtil.timeComparesDay(concommOT, curre);
        DateUtil.timeComparesDay(curre, concommDT);
        int value = listBean.get(position).getLive_states();
        Math.abs(total - cord_lecture_at);
        // Cleared first so a recycled view that last showed a live row does not keep its login
        // handler when bound to an upcoming row.
        mHolder.state.setOnClickListener(null);
        // 0 marks a live row and 1 an upcoming one; any other value leaves the background and
        // badge as the recycled view last had them.
        if (value == 0) {//正在直播
            mHolder.live_rl.setBackgroundResource(R.mipmap.livea_img);
            mHolder.state.setBackgroundResource(R.drawable.loginpopbuttona);
            mHolder.state_img.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Loads the drawable into state_img with DiskCacheStrategy.RESOURCE, which keeps the
            // decoded resource on disk.
            Glide.with(mContext).load(R.drawable.live_dong_img).apply(options).into(mHolder.state_img);

            mHolder.state_img.setVisibility(View.VISIBLE);
            mHolder.state_text.setText("正在直播");
            mHolder.state_text.setTextColor(mContext.getResources().getColor(R.color.datanumbe));
            // The course-name line is hidden only when both names are empty; otherwise ss_name is
            // shown with an icon span from OtherUtils.textSpanner.
            if (TextUtils.isEmpty(ss_name) && TextUtils.isEmpty(s_name)) {
                mHolder.histoey_course_name.setVisibility(View.GONE);
            } else {
                mHolder.histoey_course_name.setVisibility(View.VISIBLE);
                SpannableString spannableString = OtherUtils.textSpanner(mContext, ss_name, R.mipmap.collect_course_list_);
                //设置行间距
                mHolder.histoey_course_name.setLineSpacing(12, 1f);
                mHolder.histoey_course_name.setText(spannableString);
            }
            // Stores whatever userId and roomid currently hold, which are still null before the
            // first successful URL parse.
            writeSharePreference();
            mHolder.state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are re-read by the captured position into adapter fields because the
                    // login callback reads those fields later, not the row.
                    live_instructor = listBean.get(position).getLive_instructor();
                    live_courseware = listBean.get(position).getLive_courseware();
                    cla_url = listBean.get(position).getCla_url();
                    // A null map means the client URL had fewer than two parameters, and the click
                    // then does nothing.
                    map = parseUrl(listBean.get(position).getLive_clienturl());
                    if (map == null) {
                        return;
                    }
                    // initEditTextInfo has to run first so roomid, userId and passward are set
                    // before doLiveLogin builds the LoginInfo.
                    initEditTextInfo();
                    doLiveLogin();
                }
            });
        } else if (value == 1) {
            try {

                // Minutes from now until the start as computed by DateUtil.getTime; a
                // ParseException leaves the row styled as the recycled view had it.
                long time1 = DateUtil.getTime(curre, concommOT);


                long min = time1;
                long off=1;

                // With off = 1 a start 29 minutes away gives l = 30, which still counts as "即将开播".
                // Starts that have already passed, where l <= 0, are also shown as "即将开播".
                long l = min + off;

                // Within the half-hour window the row shows the booked icon and the highlighted
                // button.
                if (l <= 30) {
                    mHolder.live_rl.setBackgroundResource(R.mipmap.liveb_img);
                    mHolder.state.setBackgroundResource(R.drawable.loginpopbuttona);
                    mHolder.state_img.setVisibility(View.GONE);
                    mHolder.state_text.setText("即将开播");
                    mHolder.state_text.setTextColor(mContext.getResources().getColor(R.color.datanumbe));

                    SpannableString spannableString = OtherUtils.textSpanner(mContext, ss_name, R.mipmap.yiyuyue_img);
                    //设置行间距
                    mHolder.histoey_course_name.setLineSpacing(12, 1f);
                    mHolder.histoey_course_name.setText(spannableString);
                } else if (l > 30) {
                    mHolder.live_rl.setBackgroundResource(R.mipmap.livee_img);
                    mHolder.state.setBackgroundResource(R.drawable.loginpopbuttonc);
                    mHolder.state_img.setVisibility(View.GONE);
                    mHolder.state_text.setText("敬请期待");
                    mHolder.state_text.setTextColor(mContext.getResources().getColor(R.color.lan));
                    SpannableString spannableString = OtherUtils.textSpanner(mContext, ss_name, R.mipmap.qidai_img);
                    //设置行间距
                    mHolder.histoey_course_name.setLineSpacing(12, 1f);
                    mHolder.histoey_course_name.setText(spannableString);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    /**
     * Builds LoginInfo from the fields set by initEditTextInfo, registers the login listener and
     * only then starts login, since startLogin uses the parameters registered just before it.
     */
    private void doLiveLogin() {
        mRoot = activity.getWindow().getDecorView().findViewById(R.id.content);

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomid);//roomid
        loginInfo.setUserId(userId);
        String phone = SharedPreferencesUtil.getInstance(mContext).getSP("phone");
        // The profile phone wins over the stored "phone" preference, and that preference must be
        // non-null when the profile phone is empty.
        if (! TextUtils.isEmpty(stu_name)){
            if (stu_name.length() == 11) {
                // Only 11-character values are masked: "13812345678" becomes "138****5678"; other
                // lengths leave stu_phones at its previous value.
                stu_phones = stu_name.substring(0, 3) + "****" + stu_name.substring(7, 11);
            }
        }else {
            if (phone.length() == 11) {
                stu_phones = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            }
        }

        loginInfo.setViewerName(stu_phones);//用户名
        loginInfo.setViewerToken(passward);
        // Login results arrive through this listener; the viewer token is the passward value split
        // out of the userid parameter.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                writeSharePreference();
                SharedPreferencesUtil.getInstance(mContext).getSP("class_type");
                Intent intent = new Intent(mContext, LivePlayActivity.class);
                intent.putExtra("headurl", "http://"+stu_file);
                intent.putExtra("name", live_instructor);
                intent.putExtra("class_type", live_courseware);
                intent.putExtra("class_url", cla_url);
                String s = DateUtil.getCurDate();
                String time = DateUtil.timedate("" + cord_lecture_at);
                String time1 = DateUtil.timedate("" + cord_total_at);
                DateUtil.timeCompare(s, time);
                DateUtil.timeCompare(s, time1);
                mContext.startActivity(intent);
            }

            @Override
            public void onException(DWLiveException e) {
                // Messages containing "登录失败" are replaced by a network hint, and any other message
                // is shown as is; toastOnUiThread handles either calling thread.
                if (e.getLocalizedMessage().contains("登录失败")) {
                    Log.e("tag", "onException: " + e.getLocalizedMessage());
                    toastOnUiThread("网络不可用，请检查网络");
                } else {
                    toastOnUiThread(e.getLocalizedMessage());
                }
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }

    /**
     * Callback receiving the whole list and a row position, registered through setEvent.
     */
    public interface EventT {
        void joinClass(List<NewLiveStreamBean.DataBean.ListBean> list, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mListener = listener;

    }

    public interface OnItemClickListener {

        void OnItemClick(View view, int position);
    }

    /**
     * 根据图像的高度来获ImageSpan的居中的偏移量
     */
    public class CenterAlignImageSpan extends ImageSpan {

        /**
         * Draws the image centred on the text line instead of on the baseline.
         */
        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // With baseline y = 100, ascent -20, descent 5 and a 24-pixel-high drawable: (100 +
            // 100 + 5 - 20) / 2 = 92 in integer division, minus 12 gives 80, and the draw then
            // shifts 3 more pixels up.
            int transY = (y + y + fm.descent + fm.ascent) / 2 - b.getBounds().bottom / 2;//算出居中的偏移
            // save and restore keep the translation from affecting anything drawn later on the
            // same canvas.
            canvas.save();
            canvas.translate(x, transY - 3);//绘制时偏移
            b.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null.
        return listBean.size();
    }

    /**
     * Looks up every child view once per inflated row so bindings avoid repeated findViewById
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

        ImageView state_img;
        TextView state_text;
        RelativeLayout live_rl;

        public HandViewHolder(View inflate) {
            super(inflate);
            histoey_course_name = inflate.findViewById(R.id.histoey_course_name);
            history_text = inflate.findViewById(R.id.history_text);
            history_schedule = inflate.findViewById(R.id.history_schedule);
            hand_img = inflate.findViewById(R.id.hand_img);
            hand_text = inflate.findViewById(R.id.hand_text);
            hand_name = inflate.findViewById(R.id.hand_name_text);
            state = inflate.findViewById(R.id.state);
            state_img = inflate.findViewById(R.id.state_img);
            state_text = inflate.findViewById(R.id.state_text);
            live_rl = inflate.findViewById(R.id.live_rl);

        }
    }

    /**
     * Saves the current live user and room ids along with a fixed username "s" and password "1".
     */
    private void writeSharePreference() {
        SharedPreferencesUtil.getInstance(mContext).putSP("liveuid", userId);
        SharedPreferencesUtil.getInstance(mContext).putSP("liveroomid", roomid);
        SharedPreferencesUtil.getInstance(mContext).putSP("liveusername", "s");
        SharedPreferencesUtil.getInstance(mContext).putSP("livepassword", "1");

    }

    /**
     * A new presenter is created on each call and the stored token is sent as the Authorization
     * header; the reply comes back through onScuess.
     */
    public void getData() {
        LiveDirePresenter presenter = new LiveDirePresenter(this);
        String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", token);
        presenter.postCode(header);

    }

    /**
     * Sends the course id as the request body; a RegistBean reply is reported through onScuess.
     */
    public void to_order(int id) {
        LiveDirePresenter presenter = new LiveDirePresenter(this);
        String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", token);
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        Log.e("tag", "to_order: " + body.toString());
        presenter.to_Order(header, body);


    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof MyPersonalBean) {
            MyPersonalBean myPersonalBean = (MyPersonalBean) o;
            List<MyPersonalBean.ListBean> list = myPersonalBean.getList();
            // Only an error code of 0 with a non-empty list updates the profile fields.
            if (myPersonalBean.getErr() == 0 && list != null && list.size() > 0) {

                // Each entry overwrites the previous one, so the last entry's avatar and phone are
                // what login uses.
                for (int i = 0; i < list.size(); i++) {
                    stu_file = list.get(i).getStu_file();
                    stu_name = list.get(i).getStu_phone();
                }
            }
        } else if (o instanceof RegistBean) {
            RegistBean bean = (RegistBean) o;
            int err = bean.getErr();
            String msg = bean.getMsg();
            // Error code 0 shows the booking confirmation; any other code shows the server
            // message.
            if (err == 0) {
                ToastUtil.showText(mContext, "预约成功,请注意开播提醒");
            } else {
                ToastUtil.showText(mContext, msg);
            }
        }
    }

    protected boolean checkOnMainThread() {
        // True only when the calling thread's looper is the main looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void toastOnUiThread(final String msg) {
        if (!checkOnMainThread()) {
            // Toasts must be shown on the main thread, so calls from other threads are posted to
            // the main looper.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showText(mContext, msg);
                    Log.d("TAG", "onScuess: 2222222" + msg);
                }
            });
        } else {
            ToastUtil.showText(mContext, msg);
            Log.d("TAG", "onScuess: 3333333" + msg);
        }
    }

    @Override
    public void onFaile(String msg) {

    }

    /**
     * For a userid value "U1 密码:T9" the first split gives userId "U1" and the second split leaves
     * passward as the last piece, "T9"; without the marker passward becomes the whole value.
     */
    private void initEditTextInfo() {
        // parseUrl returns null when the url carries fewer than two parameters
        if (map == null) {
            return;
        }
        if (map.containsKey(roomIdStr)) {
            roomid = map.get(roomIdStr);
        }
        if (map.containsKey(userIdStr)) {
            String string = map.get(userIdStr);
            String[] split = string.split(" " + passwardStr);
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
            String[] split = string.split(passwardStr + ":");
            for (int i = 0; i < split.length; i++) {
                passward = split[i];
            }
        }

    }

    /**
     * indexOf returns -1 when there is no '?', so the whole string is parsed;
     * "x?roomid=R&userid=U" yields roomid=R and userid=U plus each raw "key=value" piece mapped to
     * an empty string.
     */
    private Map<String, String> parseUrl(String url) {
        Map<String, String> map = new HashMap<String, String>();
        int startIndex = url.indexOf("?");
        String subString = url.substring(startIndex + 1, url.length());
        String[] split = subString.split("&");
        // A URL with fewer than two '&'-separated pieces is rejected with null, which both callers
        // check.
        if (split.length < 2) return null;
        for (String s : split) {
            String[] split1 = s.split("=");
            if (split1.length < 2) {
                map.put(split1[0], "");
                LogUtils.e(split1[0]);
            } else {
                LogUtils.e(split1[0] + "=======" + split1[1]);
                map.put(split1[0], split1[1]);
            }
            // Splitting each piece on the marker also adds every fragment as a key with an empty
            // value, so a fragment equal to an earlier key overwrites that key's value.
            String[] split2 = s.split(passwardStr);
            for (int i = 0; i < split2.length; i++) {
                String s1 = split2[i];
                map.put(s1, "");
            }
        }
        return map;

    }
}
