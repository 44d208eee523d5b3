/*
 * Shows a paged, pull-to-refresh list of live classes and lets the user join one. initView wires
 * the list, adapter and presenter, initData asks for page 1, and getData sends a list request plus
 * a postCode request that carry the same token header. Replies arrive in onScuess, which fills the
 * list, logs the user out on error code -1, or hands off to onFaile. Tapping an item's live area
 * parses its client URL into roomid, userId and passward, logs into the DWLive room and, on
 * success, starts LivePlayActivity. The page field is shared by the refresh, load-more and result
 * handlers, which keep it equal to the last requested page.
 */
package io.dcloud.haichuang.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.login.LoginActivity;
import io.dcloud.haichuang.adapter.LiveListAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.LiveListBean;
import io.dcloud.haichuang.bean.MyPersonalBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.LivePresenter.LiveDirePresenter;
import io.dcloud.haichuang.push.TagAliasOperatorHelper;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectFragment extends BaseFragment implements Contract.BaseView {
    @BindView(R.id.feiji)
    ImageView feiji;
    @BindView(R.id.recy)
    SwipeRecyclerView recy;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.re_layout)
    RelativeLayout reLayout;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Backing list, shared as the same instance with liveListAdapter; refresh empties it and each
     * non-empty page is appended to it.
     */
    private List<LiveListBean.DataBean.ListBean> list;
    private LiveListAdapter liveListAdapter;
    private LiveDirePresenter pushPresenter;
    /**
     * Page to request; starts at 1, load-more raises it before fetching and onFaile lowers it
     * again after a failed load-more.
     */
    int page = 1;
    /**
     * Sent as "count" in every list request, so each page asks for 20 rows.
     */
    int instructor = 20;
    String passwardStr = "密码";
    /**
     * Keys that initEditTextInfo looks up in the map returned by parseUrl.
     */
    String userIdStr = "userid";
    String roomIdStr = "roomid";
    String viewNameStr = "viewername";
    /**
     * Room login values set by initEditTextInfo and read by doLiveLogin and writeSharePreference.
     */
    private String roomid;
    private String userId;
    private String viewname;
    private String passward;
    private Intent intent;
    /**
     * Computed in onLogin from the class times and passed to LivePlayActivity as "states".
     */
    private int live_states;
    private String live_instructor;
    /**
     * Start and end times of the last tapped class, turned into date strings by DateUtil.timedate
     * in onLogin.
     */
    private int live_lat;
    private int live_eat;
    Map<String, String> map;
    /**
     * Set from the last entry of a MyPersonalBean reply; stu_file becomes the headurl extra and
     * stu_name the viewer name at room login.
     */
    private String stu_file;
    private String stu_name;
    private View mRoot;
    private int grantNum;
    private String msg;
    private RxPermissions rxPermissions;
    /**
     * Used only to build the alias-delete request during a forced logout.
     */
    private int action;
    private boolean isAliasAction;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_direct;
    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(this);
        page = 1;
        // The loading indicator stays up until onScuess gets a LiveListBean or onFaile runs.
        showLoading();
        getData(page);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // pushPresenter is only assigned in initView, hence the null check.
        if (pushPresenter != null) {
            pushPresenter.stop();
        }
    }

    @Override
    protected void initView(View view) {
        imBack.setVisibility(View.GONE);
        toolbarTitle.setText("直播");
        list = new ArrayList<>();
        pushPresenter = new LiveDirePresenter(this);
        // Enables load-more; loadMoreListener raises page and fetches the next page.
        recy.useDefaultLoadMore();
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        recy.setLoadMoreListener(loadMoreListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        // The adapter holds the same list object, so clearing list and calling
        // notifyDataSetChanged empties the screen.
        liveListAdapter = new LiveListAdapter(1, list);
        recy.setAdapter(liveListAdapter);
    }

    public void getData(int page) {
        // The stored token goes into the Authorization header of both requests.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("page", page);
        parmas.put("count", instructor);
        parmas.put("coll", "3");
        parmas.put("rule", "1");
        // Both requests go out on every load, including load-more; their results come back through
        // onScuess or onFaile.
        pushPresenter.LiveList(parmas, map);
        pushPresenter.postCode(map);

    }

    /**
     * Builds a dialog that cannot be cancelled, shows msg from the last list reply, and keeps only
     * the button that opens LoginActivity and finishes the host activity.
     */
    public void getPopus() {
        View noticeDialog = LayoutInflater.from(getContext()).inflate(R.layout.new_order, null);
        AlertDialog.Builder isSyncBuilder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        isSyncBuilder.setView(noticeDialog);
        isSyncBuilder.setCancelable(false);
        final AlertDialog dialog = isSyncBuilder.create();
        Button konw = noticeDialog.findViewById(R.id.konw);
        Button cancle = noticeDialog.findViewById(R.id.cancle);
        TextView zhu = noticeDialog.findViewById(R.id.zhu);
        zhu.setText(msg);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancle.setVisibility(View.GONE);
        konw.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
            dialog.dismiss();
        });
        dialog.show();
        // Makes the dialog window's background transparent, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Dispatches on the reply type: a LiveListBean drives the list and session checks, a
     * MyPersonalBean fills stu_file and stu_name, and any other object is ignored.
     */
    @Override
    public void onScuess(Object object) {
        if (object instanceof LiveListBean) {
            LiveListBean liveListBean = (LiveListBean) object;
            LiveListBean.DataBean data = liveListBean.getData();
            dismissLoading();
            // The page field, not the page passed to getData, decides whether to clear. A refresh
            // resets page to 1 before calling getData, so the list it has already emptied is
            // cleared again before the rows are added.
            if (page == 1) {
                if (list != null) {
                    list.clear();
                }
            }
            int error_code = liveListBean.getError_code();
            int err = liveListBean.getErr();
            msg = liveListBean.getMsg();
            // Error code -1 ends the session whatever err is: the phone alias is removed from push
            // tags, all preferences are cleared and LoginActivity replaces this activity.
            if (error_code == -1) {
                String phone = SharedPreferencesUtil.getInstance(getContext()).getSP("phone");
                if (!TextUtils.isEmpty(phone)) {
                    action = TagAliasOperatorHelper.ACTION_DELETE;
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean.action = action;
                    // sequence is a shared static counter, raised before use so this request gets
                    // a number different from the previous one.
                    TagAliasOperatorHelper.sequence++;
                    isAliasAction = true;
                    tagAliasBean.alias = phone;
                    tagAliasBean.isAliasAction = isAliasAction;
                    TagAliasOperatorHelper.getInstance().handleAction(getContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                }
                // Runs after phone has already been read, so the alias delete still gets it.
                SharedPreferencesUtil.getInstance(getContext()).clear();
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
            } else if (err == 0) {
                // With err 0 but no data, nothing else happens; loading was already dismissed
                // above.
                if (data != null) {
                    List<LiveListBean.DataBean.ListBean> list1 = data.getList();
                    if (list1 != null && list1.size() > 0) {
                        reLayout.setVisibility(View.GONE);
                        this.list.addAll(list1);
                        liveListAdapter.setNewData(this.list);
                        // The listener is set again after every non-empty page; it reads list at
                        // tap time, so a position maps into the whole accumulated list.
                        liveListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                String url = list.get(position).getLi_class().getLive_clienturl();
                                live_instructor = list.get(position).getLi_class().getLive_instructor();
                                live_lat = list.get(position).getLi_class().getLive_lat();
                                live_eat = list.get(position).getLi_class().getLive_eat();
                                TextView textView = (TextView) view.findViewById(R.id.zhibo);
                                if (view.getId() == R.id.re_live) {
                                    String wulei = textView.getText().toString();

                                    // The started state is read from the row's zhibo text, not
                                    // from the data; while it shows the literal above, a tap only
                                    // produces a toast.
                                    if (wulei.equals("未开始")) {
                                        ToastUtil.showText(getContext(), "直播尚未开始");
                                    } else {
                                        long currentTime = System.currentTimeMillis();
                                        // Example: an accepted tap at 10000 ms and a second at
                                        // 13000 ms gives diff 3000, so the second is ignored; one
                                        // at 15001 ms passes. mLastClickTime moves only on
                                        // accepted taps.
                                        long diff = currentTime - mLastClickTime;
                                        // 两次点击间隔大于五秒才有效
                                        if (diff > TIME_INTERVAL) {
                                            mLastClickTime = currentTime;
                                            map = parseUrl(url);
                                            // When parseUrl returns null, the tap is dropped but
                                            // mLastClickTime has already been set, so another tap
                                            // within 5 s is ignored too.
                                            if (map == null) {
                                                return;
                                            }
                                            // Must come before doLiveLogin, which reads the
                                            // roomid, userId and passward set here.
                                            initEditTextInfo();
                                            doLiveLogin();

                                        }
                                    }
                                }
                            }
                        });
                        if (recy != null) {
                            // Reports that the data is not empty and more pages may follow, so
                            // load-more stays enabled.
                            recy.loadMoreFinish(false, true);
                        }
                    } else {
                        // An empty page after the first turns load-more off; an empty first page
                        // leaves reLayout as it was, since it is hidden only when rows arrive.
                        if (recy != null && page > 1) {
                            recy.loadMoreFinish(false, false);
                        }
                    }
                }
            } else {
                // Any other err shows the message, then onFaile rolls page back if this was a
                // load-more.
                ToastUtil.showText(getContext(), msg);
                Log.d("TAG", "onScuess: 1111111"+msg);
                onFaile(msg);
            }
        } else if (object instanceof MyPersonalBean) {
            MyPersonalBean myPersonalBean = (MyPersonalBean) object;
            List<MyPersonalBean.ListBean> list = myPersonalBean.getList();
            if (myPersonalBean.getErr() == 0 && list != null && list.size() > 0) {
                // Each pass overwrites both fields, so the last entry wins.
                for (int i = 0; i < list.size(); i++) {
                    stu_file = list.get(i).getStu_file();
                    stu_name = list.get(i).getStu_phone();
                }
            }
        }

    }

    /**
     * Registers a login listener and LoginInfo with DWLive, then starts the login; onException
     * shows its message through toastOnUiThread, which works from any thread.
     */
    private void doLiveLogin() {
        mRoot = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomid);
        loginInfo.setUserId(userId);
        // If no MyPersonalBean reply has arrived yet, stu_name is still null here.
        loginInfo.setViewerName(stu_name);
        loginInfo.setViewerToken(passward);
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {

            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                writeSharePreference();
                String ct = SharedPreferencesUtil.getInstance(getContext()).getSP("class_type");
                intent = new Intent(getContext(), LivePlayActivity.class);
                intent.putExtra("headurl", "http://" + stu_file);
                intent.putExtra("name", live_instructor);
                intent.putExtra("class_type", ct);
                // timeCompare results decide live_states: start 3 gives 0; start 1 with end 3
                // gives 1; otherwise end 1 gives 2. If none match, live_states keeps its value
                // from an earlier login, or 0 on the first.
                String nowTime = DateUtil.getCurDate();
                // The int seconds value is turned into a string by concatenation before timedate.
                String startTime = DateUtil.timedate(live_lat + "");
                String endTime = DateUtil.timedate(live_eat + "");
                int start = DateUtil.timeCompare(nowTime, startTime);
                int end = DateUtil.timeCompare(nowTime, endTime);
                if (start == 3) {
                    live_states = 0;
                } else {
                    if (start == 1 && end == 3) {
                        live_states = 1;
                    } else {
                        if (end == 1) {
                            live_states = 2;
                        }
                    }
                }
                intent.putExtra("states", live_states);
                startActivity(intent);
            }

            @Override
            public void onException(final DWLiveException exception) {
                toastOnUiThread(exception.getLocalizedMessage());
            }
        }, loginInfo);

        // Must follow setDWLiveLoginParams, so the listener and LoginInfo are in place when the
        // login runs.
        DWLive.getInstance().startLogin();

    }

    protected boolean checkOnMainThread() {
        // A thread with no Looper gets null from myLooper and so counts as off the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }


    /**
     * Shows a toast on the main thread: from another thread it posts the toast to the main looper,
     * otherwise it shows it at once.
     */
    public void toastOnUiThread(final String msg) {
        if (!checkOnMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showText(getContext(), msg);
                    Log.d("TAG", "onScuess: 2222222"+msg);

                }
            });
        } else {
            ToastUtil.showText(getContext(), msg);
            Log.d("TAG", "onScuess: 3333333"+msg);
        }
    }


    /**
     * 存储用户信息
     */
    private void writeSharePreference() {
        // 存储用户ID
        SharedPreferencesUtil.getInstance(getContext()).putSP("liveuid", userId);
        SharedPreferencesUtil.getInstance(getContext()).putSP("liveroomid", roomid);
        // Name and password are stored as fixed literals, not taken from the parsed URL.
        SharedPreferencesUtil.getInstance(getContext()).putSP("liveusername", "s");
        SharedPreferencesUtil.getInstance(getContext()).putSP("livepassword", "1");
    }


    /**
     * 从解析出的链接参数中读取直播间信息
     */
    private void initEditTextInfo() {
        // A missing key leaves the previous value in place, so a URL without roomid reuses the
        // room from an earlier tap.
        if (map.containsKey(roomIdStr)) {
            roomid = map.get(roomIdStr);
        }
        if (map.containsKey(userIdStr)) {
            // Example with value "u1 密码:p1": splitting on " 密码" gives ["u1", ":p1"], so userId is
            // "u1". The loop writes split[0] on every pass, which is the same as writing it once.
            String[] split = map.get(userIdStr).split(" 密码");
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
            // The same value split on "密码:" gives ["u1 ", "p1"]; the loop leaves the last piece,
            // "p1". Without the separator, passward equals the whole value.
            String[] split = map.get(userIdStr).split("密码:");
            for (int i = 0; i < split.length; i++) {
                passward = split[i];
            }
        }

    }


    private Map<String, String> parseUrl(String url) {
        Map<String, String> map = new HashMap<String, String>();
        String string = url.substring(url.indexOf("?") + 1, url.length());
        String[] split = string.split("&");
        // A query with fewer than two '&'-separated parts, such as "roomid=R" alone, returns null.
        if (split.length < 2) return null;
        for (String str : split) {
            String[] split1 = str.split("=");
            if (split1.length < 2) {
                map.put(split1[0], "");
                LogUtils.e(split1[0]);
            } else {
                LogUtils.e(split1[0] + "=======" + split1[1]);

                map.put(split1[0], split1[1]);
            }

            String[] s = str.split("密码");
            for (int i = 0; i < s.length; i++) {
                map.put(s[i], "");
            }

        }
        return map;

    }

    /**
     * Time of the last accepted live tap; starting at 0 makes diff the current epoch time, so the
     * first tap always passes.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 5000L;


    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // After a 1 s delay the list is cleared and page 1 is requested. The page field is
            // reset to 1, so the next load-more continues from page 2.
            recy.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stops the spinner and shows the emptied list before page 1 is requested.
                    refreshLayout.setRefreshing(false);
                    if (list != null) {
                        list.clear();
                        if (liveListAdapter != null) {
                            liveListAdapter.notifyDataSetChanged();
                        }
                    }
                    page = 1;
                    getData(page);
                }
            }, 1000);
        }
    };

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // page is incremented before the delayed request; a failed load moves it back.
            page++;
            recy.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // page is read when the runnable runs, one second after it was raised.
                    getData(page);
                }
            }, 1000);
        }
    };

    /**
     * Also reached from onScuess on a non-zero err. Example: load-more of page 2 fails, so page
     * returns to 1 and load-more stays enabled, and the next attempt asks for page 2 again. A
     * failure on page 1 leaves page unchanged.
     */
    @Override
    public void onFaile(String msg) {
        LogUtils.e("gfdsdf" + msg);
        dismissLoading();
        if (page > 1) {
            page--;
            if (recy != null) {
                recy.loadMoreFinish(false, true);
            }
        }
    }
}
