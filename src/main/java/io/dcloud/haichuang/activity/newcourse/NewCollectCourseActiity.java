/*
 * Shows the signed-in user's collected courses in a pull-to-refresh list, or a shared panel
 * (netLin) for the empty and error states. getData sends the stored token to a new
 * NewTopicCollPresenter, which answers through onScuess or onFaile from Contract.BaseView.
 * onScuess fills the RecyclerView or calls noData, and onFaile calls errorData. The retry button
 * is reused by both states, and onViewClicked picks its action from the button's current text. A
 * fetch runs from initData, again on every onResume, and two seconds after each pull-to-refresh.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import io.dcloud.haichuang.adapter.newcourse.NewCollectCourseAdapter;
import io.dcloud.haichuang.adapter.newcourse.NewCollectCourseTwoAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.newbean.NewCollProBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewMinePresenter.NewTopicCollPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCollectCourseActiity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.collect_course_null_img)
    ImageView collectCourseNullImg;
    @BindView(R.id.collect_course_null_text)
    TextView collectCourseNullText;
    @BindView(R.id.collect_course_null_btn)
    TextView collectCourseNullBtn;
    @BindView(R.id.collect_course_null)
    RelativeLayout collectCourseNull;
    @BindView(R.id.collect_course_recycler_view)
    RecyclerView collectCourseRecyclerView;
    @BindView(R.id.collect_course_foot)
    ClassicsFooter collectCourseFoot;
    @BindView(R.id.collect_course_refreshLayout)
    SmartRefreshLayout collectCourseRefreshLayout;
    @BindView(R.id.collect_course_fragment)
    FrameLayout collectCourseFragment;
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
    private NewCollectCourseAdapter newCollectCourseAdapter;

    @Override


    protected void initView() {


        toolbarTitle.setText("收藏课程");


    }

    /**
     * Refetches each time the activity comes back to the foreground, so the list is reloaded after
     * returning from NewCollectCourseListActivity, which joinClass opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void initData() {
        // Load-more is switched on and then finished at once with no more data, so the footer
        // stays in its no-more state and pulling up never loads anything.
        collectCourseRefreshLayout.setEnableLoadMore(true);
        collectCourseRefreshLayout.finishLoadMoreWithNoMoreData();
        // This is a static field, so the empty text applies to every ClassicsFooter in the
        // process, not just this screen's footer.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "";
        getData();
        collectCourseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                if (isFinishing()) {
                    return;
                }
                // The fetch starts only after a 2000 ms delay, and finishRefresh runs right after
                // the request is issued rather than when the response arrives. The null check is
                // needed because unbind may have cleared the views if the activity was destroyed
                // during the delay.
                collectCourseRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        if (collectCourseRefreshLayout == null) {
                            return;
                        }
                        collectCourseRefreshLayout.finishRefresh();
                    }
                }, 2000);

            }
        });

    }


    /**
     * The request is built from the value stored under "token", sent as "Authorization" in the
     * map. Each call creates a fresh presenter. The result comes back asynchronously through
     * onScuess or onFaile, not as a return value.
     */
    public void getData() {


        String token = SharedPreferencesUtil.getInstance(this).getSP("token");

        NewTopicCollPresenter newTopicCollPresenter = new NewTopicCollPresenter(this);

        Map<String, Object> map = new HashMap();
        map.put("Authorization", token);
        newTopicCollPresenter.collPro(map);


    }


    private NewCollectCourseTwoAdapter newCollectCourseTwoAdapter;
    private String name;
    /**
     * Only a NewCollProBean response is handled. A null retry means the views are already unbound,
     * so nothing is touched. With err 0, a null or empty data list goes to noData. A non-zero err
     * only toasts msg and leaves the current views as they are.
     */
    @Override
    public void onScuess(Object o) {

        dismissLoading();
        if (o instanceof NewCollProBean) {
            NewCollProBean newCollProBean = (NewCollProBean) o;
            int err = newCollProBean.getErr();
            String msg = newCollProBean.getMsg();
            if (retry == null) {
                return;
            }
            // The label is set before branching, so a later tap on retry leads to the course tab
            // instead of reloading.
            retry.setText("去听课");
            if (err == 0) {

                List<NewCollProBean.DataBean> data = newCollProBean.getData();
                if (data != null) {


                    if (data.size() > 0) {


                        if (netLin == null) {
                            return;
                        }
                        netLin.setVisibility(View.GONE);
                        collectCourseRecyclerView.setVisibility(View.VISIBLE);

                        // A new adapter and layout manager replace the previous ones on every
                        // successful response, so a refresh rebuilds the whole list.
                        NewCollectCourseAdapter adapter = new NewCollectCourseAdapter(data, this);
                        collectCourseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                        collectCourseRecyclerView.setAdapter(adapter);
                        adapter.setEvent(new NewCollectCourseAdapter.EventT() {
                            @Override
                            public void joinClass(NewCollProBean.DataBean.CollClassListBean collClassListBean, int collId, String className) {

                                String s_class_url = collClassListBean.getS_class_url();

                                // The chosen class's URL is saved under "class_url" in shared
                                // preferences, not passed in the intent. The id is passed as a
                                // string: a collId of 42 becomes "42".
                                SharedPreferencesUtil.getInstance(NewCollectCourseActiity.this).putSP("class_url", s_class_url);

                                Intent intent = new Intent(NewCollectCourseActiity.this, NewCollectCourseListActivity.class);
                                intent.putExtra("coll_id", "" + collId);
                                intent.putExtra("name", className);
                                startActivity(intent);

                            }
                        });


                    } else {

                        noData();

                    }


                } else {
                    noData();
                }

            } else {
                ToastUtil.showText(this, msg);
            }

        }


    }


    /**
     * The message and image depend on NetUtil.isNetworkAvailable: offline shows the network
     * message, otherwise the load-failure message. The textOne check guards against views cleared
     * by unbind.
     */
    public void errorData() {

        if (textOne == null) {
            return;
        }

        if (!NetUtil.isNetworkAvailable(this)) {
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        } else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        collectCourseRecyclerView.setVisibility(View.GONE);

    }


    /**
     * Reuses the error panel for the empty state: it hides textTwo, recolors textOne and labels
     * retry so that a tap navigates instead of reloading.
     */
    public void noData() {
        netLin.setVisibility(View.VISIBLE);
        collectCourseRecyclerView.setVisibility(View.GONE);
        imgNet.setBackgroundResource(R.mipmap.wushou);
        textOne.setText("还没有收藏课程哦～");
        textOne.setTextColor(getResources().getColor(R.color.dataTextHint));
        textTwo.setVisibility(View.GONE);
        retry.setText("去听课");
        retry.setVisibility(View.VISIBLE);
    }

    /**
     * The failure message is not shown. Only the generic error panel from errorData appears.
     */
    @Override
    public void onFaile(String msg) {

        dismissLoading();
        errorData();

    }


    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_collect_course_actiity;
    }


    @OnClick({R.id.im_back, R.id.retry, R.id.collect_course_null_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.retry:
                // the button's text decides whether it opens the course tab or reloads
                if (retry.getText().toString().equals("去听课")) {
                    // Opens HomeActivity with tab extra 2, then finishes, so this screen leaves
                    // the back stack.
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("tab", 2);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other label reloads. Both onScuess and onFaile call dismissLoading, so
                    // the loading indicator shown here is always cleared.
                    showLoading();
                    getData();
                }
                break;

        }
    }

}
