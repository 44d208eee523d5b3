/*
 * Shows the user's collected courses in a list, or a message panel (netLin) when the list is empty
 * or loading fails. getData asks NewTopicCollPresenter for the data, and the presenter answers
 * through onScuess or onFaile. getData runs on resume, when the fragment is shown again, on
 * pull-to-refresh and on a retry tap. onScuess builds the list, or calls noData for an empty
 * result; onFaile calls errorData. The retry view's text also serves as state: the "去听课" label
 * makes a tap open HomeActivity, and the saved retryLabel makes a tap reload.
 */
package io.dcloud.haichuang.fragment.newmy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.activity.newcourse.NewCollectCourseListActivity;
import io.dcloud.haichuang.adapter.newcourse.NewCollectCourseAdapter;
import io.dcloud.haichuang.adapter.newcourse.NewCollectCourseTwoAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.newbean.NewCollProBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewMinePresenter.NewTopicCollPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCollClassFragment extends BaseFragment implements Contract.BaseView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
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
    private List<String> list;
    @BindView(R.id.course_record_recycler_view)
    RecyclerView courseRecordRecyclerView;
    @BindView(R.id.course_record_foot)
    ClassicsFooter courseRecordFoot;
    @BindView(R.id.course_record_refreshLayout)
    SmartRefreshLayout courseRecordRefreshLayout;
    private NewCollectCourseTwoAdapter newCollectCourseTwoAdapter;
    /**
     * Text that retry had from the layout, captured in initData. errorData puts it back so that
     * onViewClicked treats the next tap as a reload rather than navigation.
     */
    private CharSequence retryLabel;

    public NewCollClassFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_coll_class;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewCollClassFragment.
     */
    public static NewCollClassFragment newInstance(String param1, String param2) {
        // The arguments travel in a Bundle so they survive when the system recreates the fragment,
        // and onCreate reads them back.
        NewCollClassFragment fragment = new NewCollClassFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance; mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again after returning from
        // NewCollectCourseListActivity.
        getData();
        Log.e("tag","onResume: ");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing or hiding a fragment does not call onResume, so a fragment that becomes visible
        // again reloads here.
        if (!hidden) {
            getData();
        }

    }

    @Override
    protected void initData() {

        retryLabel = retry.getText();
        // Load-more is enabled and at once marked as having no more data, so the footer only ever
        // shows its no-more state.
        courseRecordRefreshLayout.setEnableLoadMore(true);
        courseRecordRefreshLayout.finishLoadMoreWithNoMoreData();
        // REFRESH_FOOTER_NOTHING is a static field, so blanking it changes the no-more text of
        // every ClassicsFooter, not just this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "";
        courseRecordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                //释放刷新
                courseRecordRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        courseRecordRefreshLayout.finishRefresh();
                    }
                }, 1000);
            }

        });

    }

    public void getData() {
        // The token is sent as the "Authorization" request header (collPro -> getDatas ->
        // @HeaderMap). If it is absent, Retrofit rejects the null header value, so the request is
        // not sent and the failure reaches onFaile.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        // Each call makes a new presenter and an independent request. A resume followed by an
        // unhide can therefore leave two requests in flight, and each reply rebuilds the list.
        NewTopicCollPresenter newTopicCollPresenter = new NewTopicCollPresenter(this);
        Map<String, Object> headers = new HashMap();
        headers.put("Authorization", token);
        newTopicCollPresenter.collPro(headers);

    }

    @Override
    public void onScuess(Object result) {
        // A loading dialog is shown only by the retry tap, but this dismisses it on every result.
        dismissLoading();
        // retry is null once the bindings are cleared; a late reply after the view is gone returns
        // here instead of touching views.
        if (retry == null) {
            return;
        }
        if (result instanceof NewCollProBean) {
            NewCollProBean bean = (NewCollProBean) result;
            int err = bean.getErr();
            String msg = bean.getMsg();
            // Set before the err check so a retry tap opens the home tab instead of reloading,
            // even when the server returns an error, until a failed load restores the label.
            retry.setText("去听课");
            // Only err 0 counts as success. Any other value shows the server message as a toast
            // and leaves the list and panel as they were.
            if (err == 0) {
                List<NewCollProBean.DataBean> data = bean.getData();
                if (data != null) {
                    if (data.size() > 0) {
                        netLin.setVisibility(View.GONE);
                        courseRecordRecyclerView.setVisibility(View.VISIBLE);
                        // A new adapter and layout manager are set on every success, so the list
                        // starts again from the top after each reload.
                        NewCollectCourseAdapter newCollectCourseAdapter = new NewCollectCourseAdapter(data, getContext());
                        courseRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        courseRecordRecyclerView.setAdapter(newCollectCourseAdapter);

                        // joinClass saves the course's class URL under "class_url" before opening
                        // the list activity. collId is passed as a string, so 12 becomes "12".
                        newCollectCourseAdapter.setEvent(new NewCollectCourseAdapter.EventT() {
                            @Override
                            public void joinClass(NewCollProBean.DataBean.CollClassListBean bean, int collId, String name) {
                                String s_class_url = bean.getS_class_url();
                                SharedPreferencesUtil.getInstance(getContext()).putSP("class_url", s_class_url);
                                Intent intent = new Intent(getContext(), NewCollectCourseListActivity.class);
                                intent.putExtra("coll_id", collId + "");
                                intent.putExtra("name", name);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // An empty list and a null list (below) both end in the empty-state panel.
                        noData();
                    }
                } else {
                    noData();
                }


            } else {
                ToastUtil.showText(getContext(), msg);
            }

        }
    }

    public void errorData() {

        // textOne is null after unbind, so a failure that arrives after the view is destroyed does
        // nothing.
        if (textOne == null) {
            return;
        }
        // Chooses between a no-network message and a generic load-failure message; both leave
        // retry labelled for reloading.
        if (!NetUtil.isNetworkAvailable(getContext())) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        } else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");

        }
        retry.setText(retryLabel);
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        courseRecordRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Shows the empty-collection panel and hides the list. Setting retry to "去听课" makes the next
     * tap open the home screen instead of reloading.
     */
    public void noData() {
        courseRecordRecyclerView.setVisibility(View.GONE);

        imgNet.setBackgroundResource(R.mipmap.wushou);
        textOne.setText("还没有收藏课程哦～");
        // This recolours textOne and hides textTwo; errorData sets new text on both but does not
        // change either of these back.
        textOne.setTextColor(getResources().getColor(R.color.dataTextHint));
        textTwo.setVisibility(View.GONE);
        retry.setText("去听课");
        netLin.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFaile(String msg) {
        // onFaile always leads to errorData, which restores retryLabel so that a tap retries the
        // request.
        dismissLoading();
        errorData();
    }

    @OnClick({R.id.text_two, R.id.retry})
    public void onViewClicked(View view) {
        // Taps on both text_two and retry arrive here, but only retry triggers an action.
        if (view.getId() == R.id.retry) {
            // The label decides the action. After noData or any onScuess, "去听课" opens HomeActivity
            // with tab extra 2. After errorData, the restored label shows loading and calls
            // getData.
            if (retry.getText().toString().equals("去听课")) {
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("tab", 2);
                startActivity(intent);
            } else {
                showLoading();
                getData();
            }
        }
    }
}
