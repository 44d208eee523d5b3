/*
 * Lets the user pick one project of interest from a list supplied by the server, then either
 * continues to registration or saves the choice. initData reads the "type" extra and starts the
 * presenter's intest request. onScuess fills the list from a NewInterestBean, and the item
 * listener records the picked id and name. On submit, type 2 passes pid and name to
 * NewRegistActivity; other types store the pick under "like_list" and send it through up_like_pid,
 * whose RegistBean reply opens HomeActivity. onFaile and loadFail replace the content area with an
 * error panel whose retry label repeats the request.
 */
package io.dcloud.haichuang.activity.newlogin;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.home.HomeActivity;
import io.dcloud.haichuang.adapter.newmine.NewInterestAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newbean.NewInterestBean;
import io.dcloud.haichuang.bean.newbean.NewLoginBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewLoginPresenter.NewLoginPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewInterestedActivity extends BaseActivity implements Contract.BaseView {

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
    @BindView(R.id.dong)
    ImageView dong;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll)
    RelativeLayout ll;
    /**
     * Presenter that is built with this activity as its view; onScuess and onFaile are its
     * callbacks.
     */
    private NewLoginPresenter newLoginPresenter;
    /**
     * Launch mode taken from the "type" extra: 2 selects the registration path, and any other
     * value, including the default 0, selects the saving path.
     */
    private int type;
    /**
     * pid and p_name are set only by the item listener, so pid stays 0 and p_name stays null until
     * an item is tapped.
     */
    private int pid;
    private String p_name;

    @Override
    protected void initView() {
        imBack.setVisibility(View.GONE);
        toolbarTitle.setText("选择感兴趣项目");
        netLin.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // For type 2, all stored preferences are wiped before loading, so earlier values such as
        // the token are gone for the rest of this flow.
        if (type == 2) {
            SharedPreferencesUtil.getInstance(NewInterestedActivity.this).clear();
        }
        newLoginPresenter = new NewLoginPresenter(this);
        newLoginPresenter.intest();

        // Retry hides the error panel, shows the content area again, builds a new presenter and
        // repeats the request; the loading indicator shown here is dismissed by onScuess or
        // onFaile.
        retry.setOnClickListener(view -> {
            showLoading();
            netLin.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            newLoginPresenter = new NewLoginPresenter(NewInterestedActivity.this);
            newLoginPresenter.intest();
        });


    }


    @OnClick({R.id.im_back, R.id.net_lin, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.net_lin:

                break;
            case R.id.submit:
                // Hands the pick to registration and finishes this screen, so pressing back does
                // not return here.
                if (type == 2) {
                    Intent intent = new Intent(NewInterestedActivity.this, NewRegistActivity.class);
                    intent.putExtra("pid", pid);
                    intent.putExtra("pname", p_name);
                    startActivity(intent);
                    finish();
                } else {
                    // Stores the single pick as a one-element JSON list under "like_list" before
                    // sending the request, so the local copy is written even if the request later
                    // fails.
                    NewLoginBean.DataBean.PListBean nw = new NewLoginBean.DataBean.PListBean();
                    List<NewLoginBean.DataBean.PListBean> list = new ArrayList<>();
                    nw.setId(pid);
                    nw.setName(p_name);
                    list.add(nw);
                    String json = new Gson().toJson(list);
                    SharedPreferencesUtil.getInstance(NewInterestedActivity.this).putSP("like_list", json);
                    // The stored token goes into a separate header map as Authorization, apart
                    // from the body parameters.
                    String sp = SharedPreferencesUtil.getInstance(NewInterestedActivity.this).getSP("token");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("Authorization", sp);


                    Map<String, Object> params = new HashMap<>();
                    params.put("like_pid", pid);
                    if (newLoginPresenter != null) {
                        newLoginPresenter.up_like_pid(map, params);
                    }
                }


                break;
        }


    }


    @Override
    public void onScuess(Object o) {
        dismissLoading();
        // Replies are told apart by type: NewInterestBean is the list load and RegistBean is the
        // reply to saving the pick.
        if (o instanceof NewInterestBean) {
            NewInterestBean bean = (NewInterestBean) o;
            int err = bean.getErr();
            String msg = bean.getMsg();

            // On err 0, a new adapter and layout manager are set each time, so a retry replaces
            // the earlier list instead of appending to it.
            if (err == 0) {
                final List<NewInterestBean.DataBean> data = bean.getData();
                if (data != null) {
                    NewInterestAdapter orderAdapters = new NewInterestAdapter(data, NewInterestedActivity.this, 0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(NewInterestedActivity.this));
                    recyclerView.setAdapter(orderAdapters);

                    orderAdapters.setOnItemClickListener(new NewInterestAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position, String interest) {
                            // Whatever the adapter passes as its first argument becomes pid, which
                            // submit later sends as like_pid or hands to registration.
                            pid = position;
                            p_name = interest;
                            Log.e("tag", "OnItemClick: "+ p_name );
                            // Submit is restyled and enabled only when "inte_pid" in preferences
                            // is non-empty; if it is empty, the tap still updates pid and p_name
                            // but leaves submit unchanged.
                            if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(NewInterestedActivity.this).getSP("inte_pid"))) {
                                submit.setText("选好了(1/1)");
                                submit.setBackground(getResources().getDrawable(R.drawable.origin_submit));
                                submit.setEnabled(true);
                            }
                        }

                        @Override
                        public void OnItemClicks(int position, View v) {

                        }
                    });
                } else {
                    // A successful reply that carries no data is shown as a load failure.
                    loadFail();
                }
            } else {

                ToastUtil.showText(NewInterestedActivity.this, msg);


            }
        } else if (o instanceof RegistBean) {
            RegistBean bean = (RegistBean) o;
            int err = bean.getErr();

            // Only err 0 moves on to HomeActivity; this screen stays open, and any other code
            // shows nothing.
            if (err == 0) {
                startActivity(new Intent(NewInterestedActivity.this, HomeActivity.class));
            }
        }

    }

    @Override
    public void onFaile(String msg) {
        Log.e("tag", "onFaile: "+msg );
        dismissLoading();
        // textOne is null once the views are unbound, so a callback that arrives after that
        // returns here without touching views.
        if (textOne == null) {
            return;
        }
        boolean b = NetUtil.isNetworkAvailable(NewInterestedActivity.this);

        // Chooses the message and image by whether a network is available: without one the
        // connection message is shown, otherwise the generic load-failure message.
        if (!b) {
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
        rl.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);

    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_interested;
    }

    /**
     * Shows the same failure panel as the connected branch of onFaile, used when a successful
     * reply has no list data.
     */
    public void loadFail() {
        dismissLoading();
        imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
        textOne.setText("数据加载失败");
        textTwo.setText("请点击重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        ll.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);
    }

}
