/*
 * Shows a paged list of papers from a presenter and opens a paper's introduction screen when a row
 * is tapped. The "type" extra picks both the titles and the type_id sent with each request.
 * initData requests page 1 and wires pull-to-refresh, load-more and row clicks. Each of these goes
 * through getData. The presenter answers through onScuess, which appends rows to the shared list,
 * or through onFaile, which shows the error panel netLin. The page field is shared by all these
 * paths: load-more raises it, refresh and retry reset it to 1, and a failure steps it back.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.PreviousPastAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.PreviousPastBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewQuestionPresenter.NewBankPreviousPastPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviousPastActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.data_question_bank)
    RecyclerView dataQuestionBank;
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
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PreviousPastAdapter previousPastAdapter;

    /**
     * Backing list owned by this activity and passed to the adapter; rows from each loaded page
     * are appended here and it is cleared only by refresh and retry.
     */
    private List<PreviousPastBean.DataBean.TpListBean> list;

    private boolean mIsRefreshing;
    private String type;//1-历年真题，其他-模拟试题

    @Override
    protected void initView() {

        // The launching Intent must carry a "type" string extra, because both this method and
        // onScuess call equals on it.
        type = getIntent().getStringExtra("type");
        imgNet.setBackgroundResource(R.mipmap.gray_wuti);
        textTwo.setVisibility(View.GONE);
        if (type.equals("1")) {
            toolbarTitle.setText("历年真题");
            textOne.setText("暂时没有历年真题");

        } else {
            toolbarTitle.setText("模拟试题");
            textOne.setText("暂时没有模拟试题");

        }


    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        page = 1;
        getData(1);
        previousPastAdapter = new PreviousPastAdapter(list, this);
        dataQuestionBank.setLayoutManager(new LinearLayoutManager(this));
        dataQuestionBank.setAdapter(previousPastAdapter);
        previousPastAdapter.setOnItemClickListener(new PreviousPastAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The paper screen is opened only when OtherUtils.isFastClick returns true.
                if (OtherUtils.isFastClick()) {
                    int n_id = list.get(position).getN_id();
                    int n_type = list.get(position).getN_type();
                    String n_name = list.get(position).getN_name();
                    Intent intent = new Intent(PreviousPastActivity.this, PaperIntroduceActivity.class);
                    intent.putExtra("n_id", n_id);
                    intent.putExtra("type", n_type);
                    // The current toolbar title is forwarded as "typename", so the next screen
                    // gets the same label chosen in initView.
                    intent.putExtra("typename", toolbarTitle.getText().toString());
                    intent.putExtra("name", n_name);
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a 2000 ms delay the next page is requested; the null check skips it if the
                // bound views have already been cleared.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dataQuestionBank != null) {
                            page++;
                            getData(page);
                            // The footer is finished right after the request is issued, not when
                            // the response arrives.
                            refreshLayout.finishLoadMore(true);
                        }

                    }
                }, 2000);
            }
        });
        // This assigns a static field, so the "no more data" text changes for every ClassicsFooter
        // in the process, not just this screen's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了～";
        // Auto load-more fires onLoadMore when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null) {
                            // The list is emptied before page 1 is fetched again, so the refreshed
                            // rows replace the old ones instead of being appended after them.
                            list.clear();
                            if (previousPastAdapter != null) {
                                previousPastAdapter.notifyDataSetChanged();
                            }
                        }
                        page = 1;
                        getData(page);
                        if (refreshlayout != null) {
                            refreshlayout.finishRefresh(true);
                        }

                    }
                }, 2000);


            }
        });
        //刷新中时拦截列表的触摸事件
        dataQuestionBank.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While mIsRefreshing is true, touches on the list are consumed and never reach
                // the rows; onScuess sets it back to false.
                if (mIsRefreshing) {

                    return true;
                }
                return false;
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * A 1-based page index shared by load-more, refresh, retry and onFaile; the getData parameter
     * of the same name hides it inside that method.
     */
    private int page = 1;


    public void getData(int page) {

        // The stored token goes out as the Authorization header; the second map holds the query,
        // with 15 rows per page and type_id taken from the intent.
        String sp = SharedPreferencesUtil.getInstance(this).getSP("token");
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", (sp));

        Map<String, Object> map1 = new HashMap<>();
        map1.put("pnum", "15");
        map1.put("page", page);
        map1.put("order", 0);
        map1.put("orule", 0);
        map1.put("type_id", type);
        map1.put("sid", SharedPreferencesUtil.getInstance(this).getSP("new_sid"));
        new NewBankPreviousPastPresenter(this).getData(map, map1);

    }


    @OnClick({R.id.im_back, R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.retry:
                // Retry restarts from page 1 and clears the list first, so the new results are
                // not appended after rows from earlier pages.
                list.clear();
                previousPastAdapter.notifyDataSetChanged();
                page = 1;
                getData(1);
                break;
        }
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_previous_past;
    }

    @Override
    public void onScuess(Object data) {
        dismissLoading();
        // Responses that are not a PreviousPastBean, or whose err is not 0, are ignored and change
        // no UI.
        if (data instanceof PreviousPastBean) {
            mIsRefreshing = false;
            PreviousPastBean bean = (PreviousPastBean) data;
            if (bean.getErr() == 0) {
                PreviousPastBean.DataBean dataBean = bean.getData();
                // A null netLin means the views have been unbound, so nothing is updated.
                if (netLin == null) {
                    return;
                }
                if (dataBean != null) {
                    int total = dataBean.getTotal();
                    // With total 0, the panel stays in its empty state, showing the no-papers text
                    // without the second line or the retry button. Any non-zero total hides the
                    // panel.
                    if (total == 0) {
                        dismissLoading();

                        if (type.equals("1")) {
                            textOne.setText("暂时没有历年真题");
                        } else {
                            textOne.setText("暂时没有模拟试题");
                        }

                        imgNet.setBackgroundResource(R.mipmap.gray_wuti);
                        textTwo.setVisibility(View.GONE);
                        retry.setVisibility(View.GONE);
                    } else {
                        netLin.setVisibility(View.GONE);
                    }
                    list.addAll(dataBean.getTp_list());
                    if (list != null) {
                        previousPastAdapter.setData(list);
                        // Only later pages call notifyDataSetChanged here; for page 1 the list is
                        // handed over through setData alone.
                        if (page != 1) {
                            previousPastAdapter.notifyDataSetChanged();
                        }
                        // Paging stops once list.size() reaches total. For example, with total 40
                        // and 15 rows per page, the list size goes 15, then 30, then 40, and after
                        // the third page finishLoadMoreWithNoMoreData is called.
                        if (total != list.size()) {
                            if (total == 0) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }

                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                }

            }
        }


    }

    @Override
    public void onFaile(String message) {
        dismissLoading();
        // Stepping page back lets the next load-more ask for the same page again. For example, if
        // page 3 fails, page becomes 2 and the next load-more requests 3.
        if (page > 1) {
            page--;
        }

        // A null textOne means the views are already unbound, so the panel is left alone.
        if (textOne == null) {
            return;
        }

        // The message and icon depend on NetUtil.isNetworkAvailable: one set for no connection,
        // another for a failed load.
        if (!NetUtil.isNetworkAvailable(this)) {

            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        } else {

            imgNet.setBackground(getResources().getDrawable((R.mipmap.load_fail)));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");

        }
        // Every failure shows the panel with both text lines and the retry button, which calls
        // onViewClicked to reload from page 1.
        retry.setVisibility(View.VISIBLE);
        textTwo.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
    }
}
