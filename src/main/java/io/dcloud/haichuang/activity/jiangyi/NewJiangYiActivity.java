/*
 * Shows a paged list of handouts for the id passed in the "sid" extra and opens a tapped row in
 * ShowPdfActivity. initData builds the adapter over the shared list field, creates the presenter
 * and asks for page 1; every request goes through getData, which adds the stored token as an
 * Authorization header. The presenter answers through onScuess, which appends each page to list,
 * or through onFaile, which swaps the list for a panel whose retry asks for the current page
 * again. Pull-to-refresh resets page to 1 and clears list before fetching, while load-more
 * increments page; both wait two seconds before acting.
 */
package io.dcloud.haichuang.activity.jiangyi;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.HandOutAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.HandOutBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.ProjectFragmentPresenter.JiangYiPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewJiangYiActivity extends BaseActivity implements Contract.BaseView {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.xrecy)
    XRecyclerView xrecy;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.rights)
    TextView rights;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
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
    @BindView(R.id.ll)
    RelativeLayout ll;
    /**
     * Rows shown so far, across all loaded pages; the adapter and the item click handler read this
     * same list, so a position passed to OnItemClick indexes into it.
     */
    List<HandOutBean.DataBean.ListBean> list;
    /**
     * Page number of the next request: starts at 1, is reset by refresh and raised by load-more,
     * and retry resends whatever value it holds.
     */
    private int page = 1;
    private JiangYiPresenter jiangYiPresenter;
    private HandOutAdapter handOutAdapter;
    /**
     * Read from the "sid" intent extra in initData and sent with every handouts request.
     */
    private String sid;
    private String videoTitle;


    @Override
    protected void initView() {
        toolbarTitle.setText("讲义列表");
        // The error panel starts hidden so the list area shows first.
        netLin.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Created before the adapter so that the adapter and onScuess work on one shared instance.
        list = new ArrayList<>();
        Intent intent = getIntent();
        sid = intent.getStringExtra("sid");
        videoTitle = intent.getStringExtra("videoTitle");

        initrefresh();
        handOutAdapter = new HandOutAdapter(list, NewJiangYiActivity.this);
        xrecy.setLayoutManager(new LinearLayoutManager(NewJiangYiActivity.this));
        xrecy.setAdapter(handOutAdapter);

        // The presenter must exist before getData runs, because getData calls it directly.
        jiangYiPresenter = new JiangYiPresenter(this);
        getData(page);

        // Retry resends the current page and brings the list back; onScuess or onFaile then sets
        // the final state of the panel.
        retry.setOnClickListener(view -> {
            showLoading();
            getData(page);

            netLin.setVisibility(View.GONE);
            xrecy.setVisibility(View.VISIBLE);
        });
    }

    private void initrefresh() {
        xrecy.setRefreshProgressStyle(17);
        xrecy.setLoadingMoreProgressStyle(17);
        xrecy.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The footer shows the first text while more rows load and the second once setNoMore(true)
        // has been called.
        xrecy.setFootViewText("加载中","没有更多了~");
        xrecy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms on a main-thread Handler before going back to page 1;
                // refreshComplete runs right after the request is sent, not when its reply
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        page = 1;
                        refresh();
                        // xrecy becomes null once the binding's unbind has run, so the delayed
                        // task checks it first.
                        if (xrecy != null) {
                            xrecy.refreshComplete();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Incremented before the request, so after page 1 the first load-more asks
                        // for page 2.
                        page++;
                        getData(page);
                        if (xrecy != null) {
                            xrecy.loadMoreComplete();
                        }
                    }
                }, 2000);
            }

        });
    }

    /**
     * Empties the shown rows and redraws before fetching, so the reply for page 1 replaces the
     * list instead of extending it.
     */
    private void refresh() {
        if(list != null){
            list.clear();
            if(handOutAdapter != null) {
                handOutAdapter.notifyDataSetChanged();
            }
        }
        getData(page);
    }

    private void getData(int pageNo) {
        // The token is read from shared preferences on each call and sent as the Authorization
        // entry of the header map.
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        jiangYiPresenter.handouts(pageNo, sid, map);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_jiang_yi;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(jiangYiPresenter != null){
            jiangYiPresenter.stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(jiangYiPresenter != null){
            jiangYiPresenter.stop();
        }
    }

    /**
     * onPause, onStop and onDestroy each call stop on the presenter when it exists, so leaving the
     * screen in any of these ways reaches it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(jiangYiPresenter != null){
            jiangYiPresenter.stop();
        }
    }

    /**
     * Handles a presenter reply: err 0 with total above 0 appends the page and hides the empty
     * state, total 0 or a missing data block shows the empty state, and a nonzero err goes to
     * loadFail.
     */
    @Override
    public void onScuess(Object data) {
        dismissLoading();
        // img is null once the views are unbound, so a reply after that only dismisses the
        // loading.
        if(img == null){
            return;
        }
        if (data instanceof HandOutBean){
            HandOutBean handOutBean = (HandOutBean)data;
            if(handOutBean.getErr() == 0) {
                HandOutBean.DataBean dataBean = handOutBean.getData();
                if(dataBean != null){
                    int total = dataBean.getTotal();
                    if(total > 0){
                        if(img != null){
                            img.setVisibility(View.GONE);
                            shoucang.setVisibility(View.GONE);
                        }
                        List<HandOutBean.DataBean.ListBean> data1 = dataBean.getList();
                        if (data1 != null) {
                            // A page with fewer than 15 rows counts as the last one: for a total
                            // of 32 the replies hold 15, 15 and 2 rows, and the third one sets
                            // no-more on the footer.
                            if(data1.size() < 15){
                                if(total > 0){
                                    xrecy.setNoMore(true);
                                }else {
                                    xrecy.setNoMore(false);
                                }
                            }
                            // Rows are appended, not replaced, which is why refresh must clear
                            // list first; the adapter is handed the same list.
                            list.addAll(data1);
                            handOutAdapter.setData(list);

                            // The listener reads the row from list at click time, so it sees every
                            // row loaded up to then.
                            handOutAdapter.setOnItemClickListener(new HandOutAdapter.OnItemClickListener() {
                                @Override
                                public void OnItemClick(View v, int p) {


                                    // Passes the row's URL and name as the "url" and "name" extras
                                    // that ShowPdfActivity reads.
                                    Intent intent = new Intent(NewJiangYiActivity.this, ShowPdfActivity.class);
                                    intent.putExtra("url",list.get(p).getR_url());
                                    intent.putExtra("name",list.get(p).getR_nname());
                                    startActivity(intent);
                                }
                            });
                        }
                    }else if(total == 0){
                        // Empty result: img and shoucang form the empty state, and the container
                        // ll stays visible.
                        img.setVisibility(View.VISIBLE);
                        shoucang.setVisibility(View.VISIBLE);
                        netLin.setVisibility(View.GONE);
                        ll.setVisibility(View.VISIBLE);

                    }
                }else {
                    // A reply without a data block is shown the same way as an empty one.
                    img.setVisibility(View.VISIBLE);
                    shoucang.setVisibility(View.VISIBLE);
                    netLin.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                }
            }else {
                loadFail();
            }
        }
    }

    /**
     * Chooses the panel text by checking connectivity now: with no network it asks the user to
     * check the connection, otherwise it reports a load failure; in both cases the list and its
     * container are hidden behind the panel.
     */
    @Override
    public void onFaile(String message) {
        Log.e("tag", "onFaile: "+message );
        dismissLoading();
        // textOne is null once the views are unbound, so a failure that arrives after that changes
        // nothing on screen.
        if(textOne == null){
            return;
        }
        boolean network = NetUtil.isNetworkAvailable(this);

        if (!network){
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        }else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }

        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        xrecy.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
    }
    /**
     * Used when the server answers with a nonzero err; unlike onFaile it leaves ll as it is and
     * does not check connectivity.
     */
    public void loadFail() {
        dismissLoading();
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        xrecy.setVisibility(View.GONE);
    }
}
