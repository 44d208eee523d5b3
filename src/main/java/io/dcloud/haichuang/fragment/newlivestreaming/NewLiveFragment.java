/*
 * Shows a paged list of live-stream sessions grouped by the key DateUtil.getYear returns for each
 * item's live_lat, and runs an agreement-signing flow that checks a name and ID-card number.
 * Presenters report back through onScuess, which switches on the result type (NewLiveStreamBean,
 * RegistBean, NewLoginBean), or through onFaile. The page counter and the accumulated endList are
 * shared by the visibility hook, the refresh and load-more listeners and onScuess: page 1 clears
 * and rebuilds, while later pages append and regroup. getPopAgreement leads to
 * getPopRatifyAnAccord, which fills the dialog fields (btn, imm, edname, edpswd, pop_* panels)
 * that Agreesuccess, AgreeFail, the text watchers and getCheckCard read later, so that dialog must
 * be built before any of them run.
 */
package io.dcloud.haichuang.fragment.newlivestreaming;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.AgreementActivity;
import io.dcloud.haichuang.adapter.NewLiveStreaming.NewLiveAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newbean.NewLoginBean;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamBean;
import io.dcloud.haichuang.bean.newlive.NewLiveStreamListBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewLoginPresenter.NewLoginPresenter;
import io.dcloud.haichuang.presenter.NewPresenter.NewLivePresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.GsonUtil;
import io.dcloud.haichuang.util.NetTwoUtil;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OSUtil;
import io.dcloud.haichuang.util.ScreenListenerUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.SortListUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewLiveFragment extends BaseFragment implements Contract.BaseView {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int type = 1;
    /**
     * 1-based page sent to the presenter. Visibility, refresh, retry-free initData and page-1
     * logic in onScuess all depend on it: 1 means start over, and load-more increments it before
     * each request.
     */
    private int page = 1;
    private String mParam1;
    private String mParam2;
    /**
     * Authorization header map, rebuilt by every getData call from the stored token.
     */
    private Map<String, Object> headmap;
    private NewLivePresenter newLivePresenter;
    private NewLiveAdapter newLiveAdapter;
    /**
     * Rebuilt on each successful list response, with one entry per accumulated item before
     * duplicates are dropped.
     */
    private List<NewLiveStreamListBean> listBeans;
    @BindView(R.id.course_record_empty_text)
    TextView courseRecordEmptyText;
    @BindView(R.id.course_record_empty_img)
    ImageView courseRecordEmptyImg;
    @BindView(R.id.course_record_empty_rl)
    RelativeLayout courseRecordEmptyRl;
    @BindView(R.id.course_record_recycler_view)
    RecyclerView courseRecordRecyclerView;
    @BindView(R.id.course_record_foot)
    ClassicsFooter courseRecordFoot;
    @BindView(R.id.course_record_refreshLayout)
    SmartRefreshLayout courseRecordRefreshLayout;
    @BindView(R.id.course_record_framelayout)
    FrameLayout courseRecordFramelayout;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.net_lin)
    LinearLayout netLin;
    /**
     * Every item received across all pages so far. It is cleared when page-1 data arrives or on
     * pull-to-refresh, so the grouping in onScuess always runs over the whole accumulated list.
     */
    private List<NewLiveStreamBean.DataBean.ListBean> endList;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * True while the name field is non-empty. Together with bool2 (the ID field) it decides
     * whether the submit button is enabled.
     */
    private boolean bool1;
    private boolean bool2;
    /**
     * Submit button of the verification dialog, assigned in getPopRatifyAnAccord. getPopAgreement
     * declares its own local btn, which shadows this one there.
     */
    private Button btn;
    private ImageView eliminateImg, sfEliminateImg, imgBtn;
    private EditText edname, edpswd;
    private RelativeLayout pop_naneRl, pop_pswdRl, pop_succeed_rl, pop_fall_rl;
    /**
     * Taken from the first agreement entry of a NewLoginBean. agreeId is sent by getCheckCard and
     * passed to AgreementActivity, agr_cou of 3 or more sends the consent button straight to the
     * failure panel, and agree_type picks the agreement text.
     */
    private int agreeId, agr_cou, agree_type;
    private int agreeIndex = 0;


    private PopupWindow popupWindow;
    /**
     * alertDialogs is the verification dialog and is recreated on every getPopRatifyAnAccord call.
     * agreedialog is the agreement dialog; it is created once and reused.
     */
    private AlertDialog alertDialogs, agreedialog;
    /**
     * Set only inside getPopRatifyAnAccord and null before that, which is why the keyboard-hiding
     * code checks it first.
     */
    private InputMethodManager imm;

    public NewLiveFragment() {
    }

    /**
     * Packs the two strings into the fragment arguments so they survive re-creation; onCreate
     * unpacks them.
     */
    public static NewLiveFragment newInstance(String param1, String param2) {
        NewLiveFragment fragment = new NewLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onResume() {
        super.onResume();
        String is_stu = SharedPreferencesUtil.getInstance(getContext()).getSP("is_stu");
        if (is_stu.equals("1")) {
            if (isLight()) {
                getDatas();
            }
            String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
            NewLoginPresenter newLoginPresenter = new NewLoginPresenter(this);
            HashMap<String, Object> headMap = new HashMap<>();
            headMap.put("Authorization", token);
            if (is_stu.equals("1")) {
                newLoginPresenter.estAdd(headMap);
            }
        }
    }

    public boolean isLight() {
        // Reads PowerManager.isScreenOn so onResume skips the info request when the fragment
        // resumes with the screen off. It needs an attached activity.
        PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        boolean screenOn = powerManager.isScreenOn();
        Log.e("协议", "isLight: " + screenOn);
        return screenOn;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView(View view) {
        // Hides the network-error panel until onFaile or loadFail shows it.
        netLin.setVisibility(View.GONE);
    }

    public void getDatas() {
        // Builds the student-info request: the token as Authorization, the JPush registration ID
        // under "info", term_type 3 on a tablet (per OSUtil.isPad) and 4 otherwise, and
        // is_agree_sign fixed at 1.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", token);
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("info", JPushInterface.getRegistrationID(getContext()));
        if (OSUtil.isPad(getContext())) {
            parameter.put("term_type", 3);
        } else {
            parameter.put("term_type", 4);
        }
        parameter.put("is_agree_sign", 1);
        new NewLoginPresenter(this).stuInfo(headMap, parameter);
    }

    public void Agreesuccess() {
        // Switches the verification dialog to its success panel. From then on the button reruns
        // getDatas. Only the success panel is visible afterwards, and the other three are hidden.
        pop_naneRl.setVisibility(View.GONE);
        pop_pswdRl.setVisibility(View.GONE);
        pop_succeed_rl.setVisibility(View.VISIBLE);
        pop_fall_rl.setVisibility(View.GONE);
        btn.setText("立刻学习");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatas();
            }
        });
        // Giving the panel a click listener that does nothing makes it clickable, so taps on it
        // are consumed there.
        pop_succeed_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn.setEnabled(true);
        btn.setBackground(getResources().getDrawable(R.drawable.origin_submit));
    }

    public void AgreeFail() {
        // Switches the verification dialog to its failure panel and turns the button into a dialer
        // shortcut. ACTION_DIAL only opens the dialer with the number filled in and places no
        // call.
        pop_succeed_rl.setVisibility(View.GONE);
        pop_naneRl.setVisibility(View.GONE);
        pop_pswdRl.setVisibility(View.GONE);
        pop_fall_rl.setVisibility(View.VISIBLE);
        btn.setText("拨打电话");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "13800000000"));
                startActivity(intent);
            }
        });
        btn.setEnabled(true);
        btn.setBackground(getResources().getDrawable(R.drawable.origin_submit));
    }


    public void getData() {
        // Creates a fresh presenter on each call and requests the current page with a size of
        // "10". onScuess treats any page shorter than 10 items as the last one.
        newLivePresenter = new NewLivePresenter(this);
        headmap = new HashMap<>();
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        headmap.put("Authorization", token);
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("page", page);
        parameter.put("count", "10");
        newLivePresenter.update(headmap, parameter);
        Log.e("协议", "getData: ====---、、" + newLivePresenter.toString());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            page = 1;
            getData();
            if (courseRecordRefreshLayout != null) {
                courseRecordRefreshLayout.setNoMoreData(false);
            }
        }

    }

    @Override
    protected void initData() {
        showLoading();
        page = 1;
        endList = new ArrayList();
        newLivePresenter = new NewLivePresenter(this);
        // This is a static field, so the text applies to every ClassicsFooter in the app, not just
        // this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了～";
        courseRecordRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After a 2000 ms delay it advances the page and requests it. finishLoadMore is
                // called straight after sending, not when the response arrives.
                courseRecordRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        getData();
                        courseRecordRefreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
        courseRecordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 2000 ms delay it resets to page 1 and drops the accumulated items before
                // requesting again, so page-1 results are not added to the old ones.
                courseRecordRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        if (endList != null && endList.size() > 0) {
                            endList.clear();
                            if (newLiveAdapter != null) {
                                newLiveAdapter.notifyDataSetChanged();
                            }
                        }
                        getData();
                        if (courseRecordRefreshLayout != null) {
                            courseRecordRefreshLayout.finishRefresh();
                        }
                    }
                }, 2000);
            }
        });

        retry.setOnClickListener(new View.OnClickListener() {
            // Retries only the list request at the current page value.
            @Override
            public void onClick(View v) {
                showLoading();
                getData();
            }
        });
    }

    @Override
    public int getFragmentLayoutId() {
        return  R.layout.fragment_newlive;
    }

    public void settextSpnn() {
        // Characters 24 to 35 are the eleven characters after 请联系. Both spans must move if the
        // message text changes.
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "您还未购买课程，先看看公开课吧！若需购买，请联系13800000000");
        builder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#4972FF")),
                24,
                35,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可以点击的样式必备
        courseRecordEmptyText.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new
                TextClick(), 24, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        courseRecordEmptyText.setText(builder);
        courseRecordEmptyText.setHighlightColor(ContextCompat.getColor(getContext(), R.color.white));

    }

    @Override
    public void onScuess(Object o) {
        dismissLoading();
        if (o instanceof NewLiveStreamBean) {
            NewLiveStreamBean newLiveStreamBean = (NewLiveStreamBean) o;
            if (newLiveStreamBean.getErr() == 0) {
                listBeans = new ArrayList();
                NewLiveStreamBean.DataBean data = newLiveStreamBean.getData();
                if (data != null) {
                    List<NewLiveStreamBean.DataBean.ListBean> list = data.getList();
                    if (list != null) {
                        // A short page marks the end of the data. Example: page 1 returns 4 items,
                        // so endList is cleared, the footer switches to no-more-data, and the next
                        // block clears again (no effect) and adds the 4.
                        if (list.size() < 10) {
                            if (endList != null) {
                                if (page == 1) {
                                    endList.clear();
                                }
                            }
                            //没有更多数据时显示
                            courseRecordRefreshLayout.finishLoadMoreWithNoMoreData();

                        }
                        // A non-empty page shows the list and hides the empty and error panels,
                        // then appends to endList. Page 1 has already cleared it, so earlier pages
                        // are kept only when page is greater than 1.
                        if (list.size() > 0) {
                            if (endList != null) {
                                if (page == 1) {
                                    endList.clear();
                                }
                            }
                            rl.setVisibility(View.VISIBLE);
                            netLin.setVisibility(View.GONE);
                            courseRecordEmptyRl.setVisibility(View.GONE);
                            courseRecordRecyclerView.setVisibility(View.VISIBLE);
                            endList.addAll(list);
                            // Builds one placeholder per accumulated item, carrying only its
                            // grouping key. Duplicates are removed in the next step.
                            for (int i = 0; i < endList.size(); i++) {
                                NewLiveStreamListBean newLiveStreamListBean = new NewLiveStreamListBean();
                                newLiveStreamListBean.setTime(DateUtil.getYear(endList.get(i).getLive_lat()));
                                listBeans.add(newLiveStreamListBean);
                            }
                            Set<String> set = new HashSet<>();
                            List<NewLiveStreamListBean> newBeanList =
                                    new ArrayList<NewLiveStreamListBean>();
                            // HashSet.add returns false for a key already seen, so newBeanList
                            // keeps the first bean per key in the order met. Example: keys A, A, B
                            // give two beans, A and B.
                            for (NewLiveStreamListBean cd : listBeans) { //根据set的add方法的返回值进行判断是否有重复,从而添加新的元素
                                if (set.add(cd.getTime())) {
                                    newBeanList.add(cd);
                                }
                            }
                            // For each unique key it collects every item in endList with that key
                            // into one fresh list. setList is given the same list reference on
                            // each match, so the bean ends up holding the whole group. Example:
                            // items keyed A, B, A give A with two items and B with one.
                            for (int i = 0; i < newBeanList.size(); i++) {
                                String time = newBeanList.get(i).getTime();
                                NewLiveStreamListBean cd = newBeanList.get(i);
                                List<NewLiveStreamBean.DataBean.ListBean> lists = new ArrayList<>();
                                for (int j = 0; j < endList.size(); j++) {
                                    String year = DateUtil.getYear(endList.get(j).getLive_lat());
                                    NewLiveStreamBean.DataBean.ListBean listBean = endList.get(j);
                                    if (time.equals(year)) {
                                        lists.add(listBean);
                                        cd.setList(lists);
                                    }
                                }
                            }
                            // Groups are ordered by the bean field named "time" through
                            // SortListUtil.
                            List<NewLiveStreamListBean> sorts = SortListUtil.sort(newBeanList, "time");
                            // Because the groups are rebuilt from the whole of endList, later
                            // pages replace the adapter's data rather than append to it. Page 1,
                            // or the case with no adapter yet, creates a new adapter and layout
                            // manager.
                            if (newLiveAdapter != null && page != 1) {
                                if (newLiveAdapter != null) {
                                    newLiveAdapter.setData(sorts);
                                }
                            } else {
                                newLiveAdapter = new NewLiveAdapter(sorts, getContext(), getActivity());
                                courseRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                courseRecordRecyclerView.setAdapter(newLiveAdapter);
                            }
                        } else {
                            // An empty page shows the no-data view only when nothing has been
                            // accumulated, so an empty later page leaves the existing rows in
                            // place.
                            if (endList.size() <= 0) {
                                Log.e("协议", "onScuess: aaaaaaa");
                                noData();
                            }
                        }
                    } else {
                        Log.e("协议", "onScuess: bbbbbbb");
                        noData();
                    }

                } else {
                    Log.e("协议", "onScuess: cccccccc");
                    noData();
                }
            } else {
                Log.e("协议", "onScuess: ddddddddd");
                // The server answered with a non-zero err, which gets the load-failure panel
                // rather than the empty view.
                loadFail();
            }

        } else if (o instanceof RegistBean) {
            RegistBean bean = (RegistBean) o;
            int err = bean.getErr();
            String msg = bean.getMsg();
            // err 0 shows the success panel. err 3 shows the message and the failure panel. err 4
            // quietly closes both dialogs and the keyboard. Any other err shows the message only.
            if (err == 0) {
                Agreesuccess();
            } else if (err == 3) {
                ToastUtil.showText(getContext(), msg);
                AgreeFail();

            } else if (err == 4) {
                if (alertDialogs != null) {
                    alertDialogs.dismiss();
                }
                if (agreedialog != null) {
                    agreedialog.dismiss();
                }
                if (imm != null) {
                    if (edname != null) {
                        imm.hideSoftInputFromWindow(edname.getWindowToken(), 0); //强制隐藏键盘
                    }
                }
            } else {
                ToastUtil.showText(getContext(), msg);
            }
        } else if (o instanceof NewLoginBean) {
            NewLoginBean loginBean = (NewLoginBean) o;
            if (loginBean.getErr() == 0) {
                NewLoginBean.DataBean dataBeans = loginBean.getData();
                if (dataBeans != null) {
                    List<NewLoginBean.DataBean.AgreeIdAppListBean> agreeIdAppList = dataBeans.getAgree_id_app_list();
                    // The whole data object is stored as JSON under "user_info" whenever err is 0
                    // and data is present, before the agreement list is checked.
                    String data = GsonUtil.toJsonStr(dataBeans);
                    SharedPreferencesUtil.getInstance(getContext()).putSP("user_info", data);
                    if (agreeIdAppList != null) {
                        // With an agreement entry, it records the first entry and closes only the
                        // verification dialog and the keyboard, leaving agreedialog as it is. With
                        // no entries, disMiss closes both dialogs.
                        if (agreeIdAppList.size() > 0) {
                            agreeId = agreeIdAppList.get(0).getAgr_id();
                            agr_cou = agreeIdAppList.get(0).getAgr_cou();
                            agree_type = agreeIdAppList.get(0).getType();
                            if (imm != null) {
                                if (edname != null) {
                                    imm.hideSoftInputFromWindow(edname.getWindowToken(), 0); //强制隐藏键盘
                                }
                            }
                            if (alertDialogs != null) {
                                alertDialogs.dismiss();
                            }
                        } else {
                            disMiss();
                        }
                    } else {
                        disMiss();
                    }
                } else {
                    disMiss();
                }
            }
        }
    }

    /**
     * Closes whichever dialogs exist and hides the keyboard. Every step is skipped when its object
     * has not been created yet.
     */
    public void disMiss() {
        if (alertDialogs != null) {
            alertDialogs.dismiss();
        }
        if (agreedialog != null) {
            agreedialog.dismiss();
        }
        if (imm != null) {
            if (edname != null) {
                imm.hideSoftInputFromWindow(edname.getWindowToken(), 0); //强制隐藏键盘
            }
        }
    }


    public void noData() {
        // Guards against callbacks arriving after the views are unbound.
        if (courseRecordRecyclerView == null) {
            return;
        }
        String directlive = SharedPreferencesUtil.getInstance(getContext()).getSP(Constants.SHOWdirect);
        String is_stu = SharedPreferencesUtil.getInstance(getContext()).getSP("is_stu");
        // Students get one of two plain messages depending on the SHOWdirect flag. Other users get
        // the spannable message with the tappable number from settextSpnn.
        if (is_stu.equals("1")) {
            if (directlive.equals("1")) {
                courseRecordRecyclerView.setVisibility(View.GONE);
                courseRecordEmptyRl.setVisibility(View.VISIBLE);
                courseRecordEmptyText.setText("您报的班型不包含直播课哦，先看看公开课吧！若有疑问请联系您的班主任");
            } else {
                courseRecordRecyclerView.setVisibility(View.GONE);
                courseRecordEmptyRl.setVisibility(View.VISIBLE);
                courseRecordEmptyText.setText("暂无直播预告哦～");
            }

        } else {
            courseRecordEmptyRl.setVisibility(View.VISIBLE);
            settextSpnn();
        }
        netLin.setVisibility(View.GONE);
        rl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFaile(String err_msg) {
        Log.e("协议", "onFaile: " + err_msg);
        dismissLoading();
        if (textOne == null) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(getContext())) {
            //无网络
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        } else {
            ///加载失败
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);
        courseRecordEmptyRl.setVisibility(View.GONE);
    }


    /**
     * Used when the server answers with a non-zero err. It shows the same failure panel as onFaile
     * without the connectivity check.
     */
    public void loadFail() {
        dismissLoading();
        if (textOne == null) {
            return;
        }
        ///加载失败
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);
    }

    public void getPopAgreement() {
        // A new view is inflated on each call, but agreedialog is built from the builder only on
        // the first call.
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.course_pop, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(popupWindow_view);
        builder.setCancelable(false);
        if (agreedialog == null) {
            agreedialog = builder.create();
        }
        Button btn = (Button) popupWindow_view.findViewById(R.id.login_Dialog_consent_btn);
        TextView disagreeBtn = (TextView) popupWindow_view.findViewById(R.id.login_Dialog_disagree_btn);
        TextView textView = (TextView) popupWindow_view.findViewById(R.id.login_Dialog_atext);
        // Characters 3 to 11 (type 1) and 3 to 13 (type 2) cover the agreement title inside 《》.
        // For example, 示例学堂班型协议 is 8 characters starting at index 3. Any other agree_type keeps
        // the layout's own text.
        if (agree_type == 1) {
            SpannableStringBuilder span = new SpannableStringBuilder(
                    "a 《示例学堂班型协议》主要用来约定学员与示例学堂运营方权利与义务。");
            span.setSpan(
                    new ForegroundColorSpan(Color.BLACK),
                    3,
                    11,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置可以点击的样式必备
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            span.setSpan(new
                    TextClicks(), 3, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);
            textView.setBackground(null);
            textView.setHighlightColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
        } else if (agree_type == 2) {
            SpannableStringBuilder span = new SpannableStringBuilder(
                    "a 《示例学堂高阶班型协议》主要用来约定学员与示例学堂运营方权利与义务。");
            span.setSpan(
                    new ForegroundColorSpan(Color.BLACK),
                    3,
                    13,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置可以点击的样式必备
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            span.setSpan(new
                    TextClicks(), 3, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);
            textView.setBackground(null);
            textView.setHighlightColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));
        }

        // Dismisses the agreement dialog whenever the screen turns on or off or the device is
        // unlocked.
        ScreenListenerUtils manager = new ScreenListenerUtils(getActivity());
        manager.begin(new ScreenListenerUtils.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                if (agreedialog != null) {
                    agreedialog.dismiss();
                }
                Log.e("协议", "onScreenOff===: 屏幕打开了");
            }

            @Override
            public void onScreenOff() {
                if (agreedialog != null) {
                    agreedialog.dismiss();
                }
                Log.e("协议", "onScreenOff===: 屏幕关闭了");
            }

            @Override
            public void onUserPresent() {
                if (agreedialog != null) {
                    agreedialog.dismiss();
                }
                Log.e("协议", "onScreenOff===: 解锁了");
            }
        });

        // Consent closes the agreement dialog and builds the verification dialog first, which sets
        // imm, btn and the panels. AgreeFail and the keyboard toggle depend on those fields, so
        // this order is required. With agr_cou of 3 or more, the failure panel is shown at once.
        btn.setOnClickListener(v -> {
            agreedialog.dismiss();
            getPopRatifyAnAccord();
            if (agr_cou >= 3) {
                AgreeFail();
                return;
            } else {
                imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        if (!agreedialog.isShowing()) {
            agreedialog.show();
        }
        Window dialogWindow = agreedialog.getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        Objects.requireNonNull(dialogWindow).setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void getPopRatifyAnAccord() {
        // Builds a new verification dialog on every call and rebinds all the shared view fields to
        // it.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.ratify_an_accord_pop, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(popupWindow_view);
        builder.setCancelable(false);
        alertDialogs = builder.create();
        btn = (Button) popupWindow_view.findViewById(R.id.pop_btn);
        imgBtn = (ImageView) popupWindow_view.findViewById(R.id.pop_imgBtn);
        eliminateImg = (ImageView) popupWindow_view.findViewById(R.id.pop_eliminate_img);
        sfEliminateImg = (ImageView) popupWindow_view.findViewById(R.id.pop_sf_eliminate);
        ImageView succeedImg = (ImageView) popupWindow_view.findViewById(R.id.pop_succeed_img);
        ImageView fallImg = (ImageView) popupWindow_view.findViewById(R.id.pop_fall_img);
        pop_naneRl = (RelativeLayout) popupWindow_view.findViewById(R.id.pop_naneRl);
        pop_pswdRl = (RelativeLayout) popupWindow_view.findViewById(R.id.pop_pswdRl);
        pop_succeed_rl = (RelativeLayout) popupWindow_view.findViewById(R.id.pop_succeed_Rl);
        pop_fall_rl = (RelativeLayout) popupWindow_view.findViewById(R.id.pop_fall_Rl);
        TextView pop_dialText = (TextView) popupWindow_view.findViewById(R.id.pop_fall_text);
        TextView pop_failText = (TextView) popupWindow_view.findViewById(R.id.pop_succeed_text);
        TextView pop_failTexts = (TextView) popupWindow_view.findViewById(R.id.pop_fall_texts);
        edname = (EditText) popupWindow_view.findViewById(R.id.pop_name_ed);
        edpswd = (EditText) popupWindow_view.findViewById(R.id.pop_ed);
        edname.addTextChangedListener(listener(edname));
        edpswd.addTextChangedListener(listener(edpswd));
        // Focusing either field closes the agreement dialog and shows that field's clear icon.
        // Losing focus hides the icon.
        edname.setOnFocusChangeListener((view, hasFocus) -> {
            //判断焦点
            if (hasFocus) {
                if (agreedialog != null) {
                    agreedialog.dismiss();
                }
                eliminateImg.setVisibility(View.VISIBLE);
            } else {
                eliminateImg.setVisibility(View.GONE);
            }
        });
        edpswd.setOnFocusChangeListener((view, hasFocus) -> {
            //判断焦点
            if (hasFocus) {
                if (agreedialog != null) {
                    agreedialog.dismiss();
                }
                sfEliminateImg.setVisibility(View.VISIBLE);
            } else {
                sfEliminateImg.setVisibility(View.GONE);
            }
        });

        // With a mobile or Wi-Fi connection it closes the dialog and resends the info request.
        // With no network it shows a toast only. Other values returned by NetTwoUtil do neither,
        // and the agreement dialog is dismissed in every case.
        imgBtn.setOnClickListener(v -> {
            int netWorkStart = NetTwoUtil.getNetWorkStart(getActivity());
            Log.e("协议", "onViewClicked: ==-=-=" + netWorkStart);
            if (netWorkStart == NetTwoUtil.NETWORK_NONE) {
                ToastUtil.showText(getActivity(), "网络不可用，请检查网络");
            } else if (netWorkStart == NetTwoUtil.NETWORK_MOBILE || netWorkStart == NetTwoUtil.NETWORK_WIFI) {
                alertDialogs.dismiss();
                getDatas();
            }
            agreedialog.dismiss();
        });

        // 请拨打 takes indices 0 to 2, so 3 to 13 covers the ten characters after it.
        SpannableStringBuilder span = new SpannableStringBuilder("请拨打4000000000");
        span.setSpan(
                new android.text.style.ForegroundColorSpan(getResources().getColor(R.color.databule)),
                3,
                13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可以点击的样式必备
        pop_dialText.setMovementMethod(LinkMovementMethod.getInstance());
        span.setSpan(new TextClickss(),
                3,
                13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pop_dialText.setText(span);
        pop_dialText.setHighlightColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.white));


        btn.setOnClickListener(new View.OnClickListener() {
            String regEx = "[^·\\u4E00-\\u9FA5A-Za-z.•]";
            // Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by a digit, X or
            // x. Example: 17 digits plus X passes, and 16 digits fails.
            String pswd = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";

            @Override
            public void onClick(View v) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
                // The name length is checked on the untrimmed text and the ID number after
                // trimming. getCheckCard is reached only when both checks pass.
                if (edname.getText().toString().length() < 2) {
                    Toast.makeText(getActivity(), "请输入合法的姓名格式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!edpswd.getText().toString().trim().matches(pswd)) {
                    Toast.makeText(getActivity(), "请输入18位或15位身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                getCheckCard();
            }
        });

        // Window settings are applied after show(). They anchor the dialog to the bottom at full
        // width with no padding, and the last background call (transparent) is the one that holds.
        if (!alertDialogs.isShowing()) {
            alertDialogs.show();
        }
        if (agreedialog != null) {
            agreedialog.dismiss();
        }
        Window window = alertDialogs.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_shop_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        alertDialogs.getWindow().setBackgroundDrawableResource(android.R.color.white);
        alertDialogs.getWindow().setBackgroundDrawable(null);
        Window dialogWindow = alertDialogs.getWindow();
        Objects.requireNonNull(dialogWindow).setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void getCheckCard() {
        // Sends the name and ID text as typed, untrimmed, along with agreeId. The request is
        // skipped if no presenter exists yet; one is created by initData and by getData.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", token);
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("name", edname.getText().toString());
        parameter.put("id_card", edpswd.getText().toString());
        parameter.put("agr_id", agreeId);
        if (newLivePresenter != null) {
            newLivePresenter.checkCard(headMap, parameter);
        }
    }



    /**
     * The empty updateDrawState keeps ClickableSpan's default link colour and underline from being
     * applied, so the ForegroundColorSpan colour shows.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "13800000000"));
            startActivity(intent);
        }
    }

    private class TextClickss extends ClickableSpan {
        /**
         * Same as TextClick. It keeps the span's colour from being overridden and opens the
         * dialer.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "13800000000"));
            startActivity(intent);
        }
    }

    /**
     * Underlines the agreement title. On a mobile or Wi-Fi connection, a tap closes the dialog and
     * opens AgreementActivity with agreeId.
     */
    private class TextClicks extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            int netWorkStart = NetTwoUtil.getNetWorkStart(getActivity());
            Log.e("协议", "onViewClicked: ==-=-=" + netWorkStart);
            if (netWorkStart == NetTwoUtil.NETWORK_NONE) {
                ToastUtil.showText(getActivity(), "网络不可用，请检查网络");
            } else if (netWorkStart == NetTwoUtil.NETWORK_MOBILE || netWorkStart == NetTwoUtil.NETWORK_WIFI) {
                agreedialog.dismiss();
                Log.e("------->", "点击了");
                Intent intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("agreeId", agreeId);
                startActivity(intent);
            }
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha (0.0 to 1.0) and turns on FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * One watcher is made per field, and the view passed in picks the branch by identity. The bool
     * flags are fields, so each branch updates its own flag and reads the other's last value.
     */
    private TextWatcher listener(final View view) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (view == edname) {
                    bool1 = s.length() > 0;
                    //可以过滤输入空格
                    String input = edname.getText().toString();
                    // Removes every character outside the middle dot, the CJK range, Latin
                    // letters, '.' and '•'. setText calls this watcher again, but the second pass
                    // finds nothing to remove, so it stops. The cursor is moved to the end.
                    Pattern p = Pattern.compile("[^·\\u4E00-\\u9FA5A-Za-z.•]");
                    Matcher m = p.matcher(input);
                    String afterReplace = m.replaceAll("");
                    if (!input.equals(afterReplace)) {
                        edname.setText(afterReplace);
                        edname.setSelection(afterReplace.length());
                    }
                    if (bool1) {
                        eliminateImg.setVisibility(View.VISIBLE);
                        // The clear icon empties the field. That calls the watcher again, which
                        // sets bool1 to false and disables the button.
                        eliminateImg.setOnClickListener(view -> {
                            edname.setText("");
                            eliminateImg.setVisibility(View.GONE);
                        });
                    } else {
                        eliminateImg.setVisibility(View.GONE);
                    }
                } else if (view == edpswd) {
                    bool2 = s.length() > 0;
                    String Inputs = edpswd.getText().toString();
                    // Removes every match of the pattern compiled here. The text is reset only
                    // when something was actually removed.
                    Pattern ps = Pattern.compile("ABCGHDEFIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890");
                    Matcher ms = ps.matcher(Inputs);
                    String afterReplace = ms.replaceAll("");
                    if (!Inputs.equals(afterReplace)) {
                        edpswd.setText(afterReplace);
                        edpswd.setSelection(afterReplace.length());
                    }
                    if (bool2) {
                        sfEliminateImg.setVisibility(View.VISIBLE);
                        sfEliminateImg.setOnClickListener(view -> {
                            edpswd.setText("");
                            sfEliminateImg.setVisibility(View.GONE);
                        });
                    } else {
                        sfEliminateImg.setVisibility(View.GONE);
                    }
                }
                // The submit button is enabled only while both fields are non-empty. Format checks
                // happen later, in the button's click handler.
                if (bool1 && bool2) {
                    btn.setEnabled(true);
                    btn.setBackground(getResources().getDrawable(R.drawable.origin_submit));
                } else {
                    btn.setEnabled(false);
                    btn.setBackground(getResources().getDrawable(R.drawable.no_origin_submit));
                }
            }
        };
        return textWatcher;
    }
}
