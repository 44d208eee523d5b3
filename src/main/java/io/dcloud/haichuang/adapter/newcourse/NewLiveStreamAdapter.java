/*
 * Binds live-course entries into a RecyclerView, plus one footer row after the last entry, and
 * styles each row's button from the entry's state and start time. Tapping a live row parses the
 * entry's client URL into query parameters, copies room id, user id and token into fields, and
 * logs into the DWLive SDK; a successful login opens LivePlayActivity. Tapping a bookable row
 * posts a booking through LiveDirePresenter, and getData requests the student profile. Both
 * results come back through onScuess, which fills stu_file and stu_name for the next login. Values
 * pass between these steps in instance fields, so the live click handler reloads cla_url,
 * live_courseware1 and map before it calls initEditTextInfo and then doLiveLogin.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.MyPersonalBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newcourse.CourseLiveBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.LivePresenter.LiveDirePresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.NetTwoUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewLiveStreamAdapter extends RecyclerView.Adapter implements Contract.BaseView {

    /**
     * Keys that initEditTextInfo looks up in the map built by parseUrl to read the room id, the
     * user id with its token, and the viewer name.
     */
    String userIdStr = "userid";
    String roomIdStr = "roomid";
    String viewNameStr = "viewername";
    public Context mContext;
    private RoundedBackgroundSpan span;
    private View mRoot;
    private String live_clienturl;
    private String passward;
    private String roomid;
    private String userId;
    private String viewname;
    private Drawable drawable;
    private SpannableString spannableString;
    private OnItemClickListener mListener;
    /**
     * Used only to reach the window's decor view in doLiveLogin. mContext is used for toasts,
     * preferences, resources and starting LivePlayActivity.
     */
    private final Activity activity;
    private Map<String, String> map;
    private String cla_url;
    private String live_instructor;
    private String stu_file;
    private String stu_name;
    private String stu_phones;
    private String live_courseware;
    /**
     * Entries shown in order. Positions 0 to size-1 map to entries, and position size is the
     * footer, so the list must not be null.
     */
    private List<CourseLiveBean.DataBean.ListBean> list;
    private String live_courseware1;
    /**
     * Start (live_lat) and end (live_eat) of the row bound most recently. live_lat goes through
     * the same DateUtil formatters as the current time in seconds, so it is held in seconds as
     * well.
     */
    private int live_eat;
    private int live_lat;

    public NewLiveStreamAdapter(List<CourseLiveBean.DataBean.ListBean> list, Context mContext, Activity activity) {
        this.list = list;
        this.mContext = mContext;
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference and redraws every row, including the footer.
     */
    public void setData(List<CourseLiveBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * View type of the trailing footer row. Entry rows keep the adapter's default type of 0.
     */
    private static final int FOOT_VIEW = 0x01;

    @Override
    public int getItemViewType(int position) {
        // True only when position equals list.size(), the last position allowed by getItemCount.
        // With 3 entries, positions 0–2 are entries and position 3 is the footer.
        if ((position + 1) == (list.size() + 1)) {
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == FOOT_VIEW) {
            // The footer is inflated without a parent and wrapped in the holder class declared by
            // NewCourseCollQuesAdapter.
            View view = View.inflate(mContext, R.layout.foot_item_layout, null);
            holder = new NewCourseCollQuesAdapter.FootHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_live_stream, parent, false);
            holder = new HandViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof HandViewHolder) {
            HandViewHolder holder1 = (HandViewHolder) holder;
            // Holders are recycled, so a listener from an earlier bind is removed first. The
            // upcoming, stay-tuned and booked states attach none, and Android's setOnClickListener
            // makes the view clickable again wherever a listener is added.
            holder1.course_live_btn.setOnClickListener(null);
            holder1.course_live_btn.setClickable(false);
            final CourseLiveBean.DataBean.ListBean listBean = list.get(position);
            live_lat = listBean.getLive_lat();
            live_eat = listBean.getLive_eat();
            String strTime = DateUtil.getStringTime(live_lat);
            String stringEnd = DateUtil.getStringEnd(live_eat);
            final int live_id = listBean.getLive_id();
            int live_states = listBean.getLive_states();
            final int is_msg = listBean.getIs_msg();
            // Current time is taken as whole seconds and narrowed to int. For example, 12,345 ms
            // becomes 12 s.
            long millis = System.currentTimeMillis();
            long sse = millis / 1000;
            int strTimes = new Long(sse).intValue();
            cla_url = listBean.getCla_url();
            String curTimes = DateUtil.getStringTimes(strTimes);
            String strTimes1 = DateUtil.getStringTimes(live_lat);
            live_courseware = listBean.getLive_courseware();
            holder1.course_live_text.setText("直播时间:" + strTime + "-" + stringEnd);
            //教师名字,判断是链接还是字符名字
            live_instructor = listBean.getLive_instructor();
            live_clienturl = listBean.getLive_clienturl();
            // A value starting with "http" is not shown as text, and in that case the name view's
            // text is not set in this bind.
            if (!live_instructor.startsWith("http")) {
                holder1.course_live_name_text.setText(live_instructor);
            }
            if (!TextUtils.isEmpty(live_instructor)) {
                if (live_instructor.length() > 0) {
                    // The avatar circle shows the last character of the instructor name. For "ABC"
                    // it shows "C".
                    String substring = live_instructor.substring(live_instructor.length() - 1);
                    holder1.course_live_hand_img.setText(substring);
                    holder1.course_live_hand_img.setBackgroundResource(R.drawable.yuan_hands_background);
                } else {
                    holder1.course_live_hand_img.setVisibility(View.GONE);
                }

            }
            //时间相加，获取当前时间直播时间
            long curTimeLong = DateUtil.getCurTimeLong();
            // Integer.parseInt requires the value from getCurTimeLong to fit in int range, or it
            // throws NumberFormatException.
            int i = Integer.parseInt(String.valueOf(curTimeLong));
            if (DateUtil.compareNowTime(live_lat, "yyyy-MM-dd HH:mm")) {
                DateUtil.getTimeDefence(live_lat, i);
            } else {
                DateUtil.getTimeDefence(i, live_lat);
            }
            // State 1 is split by start time and the booking flag, and state 0 is the live state.
            // Any other state only sets the title and the row click.
            if (live_states == 1) {
                try {
                    // time is the DateUtil.getTime difference between the current time and the
                    // start time, and timeYu adds 1. For example, time 29 gives timeYu 30, the
                    // first branch; time 30 gives 31, which reaches the bookable branch only when
                    // main is below 3.
                    long time = DateUtil.getTime(curTimes, strTimes1);
                    String STRTIME = DateUtil.getStringTimesss(strTimes);
                    String LAT = DateUtil.getStringTimesss(live_lat);
                    int main = DateUtil.main(STRTIME, LAT);
                    long timeYu = time + 1;
                    if (timeYu <= 30 && timeYu > 0) {
                        holder1.course_live_btn.setText("即将开播");
                        holder1.course_live_btn.setTextColor(mContext.getResources().getColor(R.color.datanumbe));
                        holder1.course_live_btn.setBackgroundResource(R.drawable.live_buttona);
                        holder1.course_live_img.setImageResource(R.mipmap.course_start_soon_img);
                    } else if (main >= 3) {
                        holder1.course_live_btn.setText("敬请期待");
                        holder1.course_live_btn.setTextColor(mContext.getResources().getColor(R.color.databule));
                        holder1.course_live_btn.setBackgroundResource(R.drawable.live_buttonb);
                        holder1.course_live_img.setImageResource(R.mipmap.course_order_img);
                    } else if (timeYu > 30 && main < 3) {
                        // is_msg 1 shows the booked style with no listener. Any other value shows
                        // the bookable style, but the click only acts when is_msg is 2.
                        if (is_msg == 1) {
                            holder1.course_live_btn.setText("已预约");
                            holder1.course_live_btn.setTextColor(mContext.getResources().getColor(R.color.databule));
                            holder1.course_live_btn.setBackgroundResource(R.drawable.live_buttonb);
                        } else {
                            holder1.course_live_btn.setText("预约");
                            holder1.course_live_btn.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder1.course_live_btn.setBackgroundResource(R.drawable.live_buttonc);
                            // The click listener is attached only in the bookable branch and the
                            // live branch. Any listener from an earlier bind is cleared above.
                            holder1.course_live_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // No network shows a toast, mobile or Wi-Fi goes on to book,
                                    // and any other network code does nothing.
                                    int netWorkStart = NetTwoUtil.getNetWorkStart(mContext);
                                    Log.e("TAG", "onViewClicked: ==-=-=" + netWorkStart);
                                    if (netWorkStart == NetTwoUtil.NETWORK_NONE) {
                                        ToastUtil.showText(mContext, "网络不可用，请检查网络");
                                    } else if (netWorkStart == NetTwoUtil.NETWORK_MOBILE || netWorkStart == NetTwoUtil.NETWORK_WIFI) {
                                        if (is_msg == 2) {
                                            // The booking is posted and the button switches to the
                                            // booked style at once. The server's answer arrives
                                            // later in onScuess as a RegistBean toast.
                                            to_order(live_id);
                                            holder1.course_live_btn.setBackgroundResource(R.drawable.live_buttonb);
                                            holder1.course_live_btn.setText("已预约");
                                            holder1.course_live_btn.setTextColor(mContext.getResources().getColor(R.color.databule));
                                        }
                                    }
                                }
                            });
                        }

                        // Set for both the booked and the bookable cases.
                        holder1.course_live_img.setImageResource(R.mipmap.course_order_img);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (live_states == 0) {
                holder1.course_live_btn.setText("直播中");
                holder1.course_live_btn.setTextColor(mContext.getResources().getColor(R.color.datanumbe));
                holder1.course_live_btn.setBackgroundResource(R.drawable.live_buttona);
                holder1.course_live_img.setImageResource(R.mipmap.live_state);
                holder1.course_live_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the entry again at click time, because the cla_url field holds
                        // whichever row was bound last. The position is the one captured at bind
                        // time.
                        cla_url = NewLiveStreamAdapter.this.list.get(position).getCla_url();
                        live_courseware1 = listBean.getLive_courseware();
                        String live_clienturl = listBean.getLive_clienturl();
                        // parseUrl returns null when the URL holds fewer than two &-separated
                        // pairs, and the tap then does nothing.
                        map = parseUrl(live_clienturl);
                        if (map == null) {
                            return;
                        }
                        // Must run before doLiveLogin, which reads the roomid, userId and passward
                        // fields that this call fills from map.
                        initEditTextInfo();
                        doLiveLogin();
                    }
                });
            }
            holder1.course_live_title.setText(live_courseware);
            // The whole row forwards its bind-time position to the registered listener, separately
            // from the button's own listener.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NewLiveStreamAdapter.this.mListener != null) {
                        NewLiveStreamAdapter.this.mListener.OnItemClick(v, position);
                    }
                }
            });
        }
    }

    private void doLiveLogin() {
        mRoot = activity.getWindow().getDecorView().findViewById(R.id.content);
        final LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomid);
        loginInfo.setUserId(userId);
        // The viewer name is an 11-character phone masked in the middle, for example "12345678901"
        // → "123****8901". stu_name from the profile is preferred, and the stored "phone"
        // preference is the fallback. A value of any other length leaves stu_phones unchanged.
        String phone = SharedPreferencesUtil.getInstance(mContext).getSP("phone");
        if (!TextUtils.isEmpty(stu_name)) {
            if (stu_name.length() == 11) {
                stu_phones = stu_name.substring(0, 3) + "****" + stu_name.substring(7, 11);
            }
        } else {
            if (phone.length() == 11) {
                stu_phones = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            }
        }

        Log.e("tag", "doLiveLogin: " + stu_name);
        loginInfo.setViewerName(stu_phones);
        // The token is the passward field that initEditTextInfo parsed from the client URL.
        loginInfo.setViewerToken(passward);
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(final TemplateInfo templateInfo, final Viewer viewer, final RoomInfo roomInfo, PublishInfo publishInfo) {
                writeSharePreference();
                Intent intent = new Intent(mContext, LivePlayActivity.class);
                intent.putExtra("headurl", "http://" + stu_file);
                intent.putExtra("name", live_instructor);
                Log.e("tag", "onLogin: " + cla_url);
                intent.putExtra("class_url", cla_url);
                intent.putExtra("class_type", live_courseware1);
                DateUtil.getCurDate();
                mContext.startActivity(intent);
            }

            @Override
            public void onException(DWLiveException ex) {
                // Messages containing the specific login-failure text are replaced by the
                // network-unavailable toast. Every other message is shown as given.
                if (ex.getLocalizedMessage().contains("登录失败")) {
                    toastOnUiThread("网络不可用，请检查网络");
                } else {
                    toastOnUiThread(ex.getLocalizedMessage());
                }
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }

    /**
     * True when the calling thread's Looper is the main Looper. A thread with no Looper gets null
     * and therefore false.
     */
    protected boolean checkOnMainThread() {
        boolean isOnMainThread = Looper.myLooper() == Looper.getMainLooper();
        return isOnMainThread;
    }

    /**
     * Android toasts must be shown from a Looper thread, so calls from other threads are posted to
     * the main Looper. Calls already on the main thread show the toast directly.
     */
    public void toastOnUiThread(final String msg) {
        if (!checkOnMainThread()) {
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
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

    /**
     * Saves the parsed user id and room id, along with fixed values for the username and password
     * keys.
     */
    private void writeSharePreference() {
        SharedPreferencesUtil.getInstance(mContext).putSP("liveuid", userId);
        SharedPreferencesUtil.getInstance(mContext).putSP("liveroomid", roomid);
        SharedPreferencesUtil.getInstance(mContext).putSP("liveusername", "s");
        SharedPreferencesUtil.getInstance(mContext).putSP("livepassword", "1");
    }

    @Override
    public int getItemCount() {
        // One slot more than the entry count, for the footer. An empty list still shows one row,
        // the footer.
        return list.size() + 1;
    }

    /**
     * Sends the stored token as the Authorization value. The profile arrives in onScuess as a
     * MyPersonalBean.
     */
    public void getData() {
        LiveDirePresenter liveDirePresenter = new LiveDirePresenter(this);
        String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        Log.e("tag", "getData: ");

        liveDirePresenter.postCode(map);
    }

    /**
     * Sends the live id in the body and the stored token as Authorization. A fresh presenter is
     * built for each call.
     */
    public void to_order(int id) {
        LiveDirePresenter liveDirePresenter = new LiveDirePresenter(this);
        String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", token);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        liveDirePresenter.to_Order(header, map);
    }

    @Override
    public void onScuess(Object o) {
        // Results are told apart by type. A RegistBean is a booking answer, where err 0 shows the
        // success toast and any other value shows the server's message.
        if (o instanceof RegistBean) {
            RegistBean wxBean = (RegistBean) o;
            int err = wxBean.getErr();
            String msg = wxBean.getMsg();
            if (err == 0) {
                ToastUtil.showText(mContext, "预约成功,请注意开播提醒");
            } else {
                ToastUtil.showText(mContext, msg);
            }
        }

        if (o instanceof MyPersonalBean) {
            MyPersonalBean myPersonalBean = (MyPersonalBean) o;
            List<MyPersonalBean.ListBean> list = myPersonalBean.getList();
            int err1 = myPersonalBean.getErr();

            if (err1 == 0) {
                if (list != null && list.size() > 0) {
                    // Each pass overwrites the same fields, so the last list entry's file and
                    // phone remain. With two entries, the second one's values are kept.
                    for (int i = 0; i < list.size(); i++) {
                        stu_file = list.get(i).getStu_file();
                        stu_name = list.get(i).getStu_phone();
                        Log.e("tag", "onScuess: " + stu_name);

                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, and no message is shown.
     */
    @Override
    public void onFaile(String o) {

    }

    /**
     * Expects map to be non-null. For a userid value of "u1 <marker>:tok", the first split on the
     * space-prefixed marker gives userId "u1", and the second split keeps the last piece, so
     * passward is "tok". With no marker, both get the whole value.
     */
    private void initEditTextInfo() {
        if (map.containsKey(roomIdStr)) {
            roomid = map.get(roomIdStr);
        }
        if (map.containsKey(userIdStr)) {
            String[] strings = map.get(userIdStr).split(" 密码");
            for (int i = 0; i < strings.length; i++) {
                if (strings.length > 0) {
                    userId = strings[0];
                }
            }
        }
        if (map.containsKey(viewNameStr)) {
            viewname = map.get(viewNameStr);
        }
        if (map.containsKey(userIdStr)) {
            String[] strings = map.get(userIdStr).split("密码:");
            for (int i = 0; i < strings.length; i++) {
                passward = strings[i];
            }
        }
    }

    /**
     * The query starts after the first '?', or at index 0 when there is none, since indexOf gives
     * -1. For "x?roomid=R&userid=U" the result maps roomid→R and userid→U. A query with only one
     * pair returns null.
     */
    private Map<String, String> parseUrl(String url) {
        Map<String, String> stringStringMap = new HashMap<>();
        url = url.substring(url.indexOf("?") + 1, url.length());
        String[] values = url.split("&");
        if (values.length < 2) {
            return null;
        }
        for (String value : values) {
            // A pair with no '=' maps its name to "". Only the text between the first and second
            // '=' is kept, so "a=b=c" stores b.
            String[] split = value.split("=");
            if (split.length < 2) {
                stringStringMap.put(split[0], "");
                LogUtils.e(split[0]);
            } else {
                // values may carry the viewer password, so only the key is logged
                LogUtils.e(split[0]);
                stringStringMap.put(split[0], split[1]);
            }
            // Each raw pair is also split on the marker, and every piece is stored as a key with
            // an empty value, alongside the parsed entries.
            String[] split1 = value.split("密码");
            for (int i = 0; i < split1.length; i++) {
                stringStringMap.put(split1[i], "");

            }


        }

        return stringStringMap;
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        public void OnItemClick(View v, int position);

    }


    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Looks up the row's views once per holder, so later binds only set their contents.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {

        ImageView course_live_img;
        TextView course_live_title;
        TextView course_live_text;
        TextView course_live_hand_img;
        TextView course_live_btn;
        TextView course_live_name_text;

        public HandViewHolder(@NonNull View view) {
            super(view);
            course_live_img = (ImageView) view.findViewById(R.id.course_live_img);
            course_live_title = (TextView) view.findViewById(R.id.course_live_title);
            course_live_text = (TextView) view.findViewById(R.id.course_live_text);
            course_live_hand_img = (TextView) view.findViewById(R.id.course_live_hand_img);
            course_live_name_text = (TextView) view.findViewById(R.id.course_live_name_text);
            course_live_btn = (TextView) view.findViewById(R.id.course_live_btn);
        }
    }


}
