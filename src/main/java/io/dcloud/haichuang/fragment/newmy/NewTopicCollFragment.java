/*
 * Lists the entries returned by the topic-collection request in a pull-to-refresh RecyclerView, or
 * shows an empty or error panel in its place. getData reads the stored token and asks a fresh
 * NewTopicCollPresenter for the data. The presenter answers through onScuess or onFaile, which
 * switch between the list and the netLin panel. Loading starts on resume, when the fragment is
 * shown again, on pull-down and from the retry label. The retry label's text doubles as state:
 * "去做题" opens the home screen on tab 1, and any other text reloads.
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
import io.dcloud.haichuang.activity.newdoexeces.NewDoCollActivity;
import io.dcloud.haichuang.adapter.newmine.NewTopicCollAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.newbean.NewTopicColl;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewMinePresenter.NewTopicCollPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewTopicCollFragment extends BaseFragment implements Contract.BaseView {
    @BindView(R.id.course_record_recycler_view)
    RecyclerView courseRecordRecyclerView;
    @BindView(R.id.course_record_foot)
    ClassicsFooter courseRecordFoot;
    @BindView(R.id.course_record_refreshLayout)
    SmartRefreshLayout courseRecordRefreshLayout;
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
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment newtopiccoll.
     */
    public static NewTopicCollFragment newInstance(String param1, String param2) {
        NewTopicCollFragment fragment = new NewTopicCollFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private List<String> list;
    @Override
    public int getFragmentLayoutId() {

        return R.layout.fragment_new_topic_coll;
    }

    @Override
    protected void initView(View view) {
        // The spinner is closed after a fixed 1000 ms whatever the request's outcome; the reload
        // itself goes through getData and its callbacks.
        courseRecordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                courseRecordRecyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        //结束下拉刷新
                        courseRecordRefreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
    }
    @Override
    protected void initData() {

    }


    /**
     * A new presenter is made on each call, with the stored token sent under the Authorization
     * key. The result arrives later via onScuess or onFaile, not as a return value.
     */
    public void getData() {
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        NewTopicCollPresenter newPresenter = new NewTopicCollPresenter(this);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        newPresenter.colltopic(map);
    }

    @Override
    public void onScuess(Object o) {
        dismissLoading();
        // retry is null once the view binding is cleared, so a response arriving after the view is
        // gone is ignored instead of touching released views.
        if (retry == null){
            return;
        }
        if (o instanceof NewTopicColl) {
            NewTopicColl userInfo = (NewTopicColl) o;
            int err = userInfo.getErr();
            String msg = userInfo.getMsg();
            // This is set before err is checked. After any successful response the retry label
            // therefore navigates to the home screen rather than reloading, even when the list is
            // shown.
            retry.setText("去做题");
            List<NewTopicColl.DataBean> data;
            // A non-zero err only shows the server message as a toast and leaves the current list
            // or panel as it was.
            if (err == 0) {
                data = userInfo.getData();
                if (data != null) {
                    // A null list and an empty list both end in noData.
                    if (data.size() > 0){
                        netLin.setVisibility(View.GONE);
                        courseRecordRecyclerView.setVisibility(View.VISIBLE);
                        // A new adapter and layout manager replace the old ones on every response,
                        // so each reload rebuilds the list.
                        NewTopicCollAdapter newTopicCollAdapter = new NewTopicCollAdapter(getContext(), data);
                        courseRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        courseRecordRecyclerView.setAdapter(newTopicCollAdapter);
                        newTopicCollAdapter.setOnItemClickListener(new NewTopicCollAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClick(View view, int position) {
                                // The click reads from data, the list of this response, so
                                // positions match the adapter built from it. The ids are saved in
                                // shared preferences under new_sid, new_pid and new_name and also
                                // passed as extras to NewDoCollActivity.
                                int s_id = data.get(position).getS_id();
                                int s_pid = data.get(position).getS_pid();
                                String s_name = data.get(position).getS_name();
                                SharedPreferencesUtil.getInstance(getContext()).putSP("new_sid",""+s_id);
                                SharedPreferencesUtil.getInstance(getContext()).putSP("new_pid",""+s_pid);
                                SharedPreferencesUtil.getInstance(getContext()).putSP("new_name",s_name);
                                Intent intent  = new Intent(getContext(), NewDoCollActivity.class);
                                Log.e("tag", "OnItemClick: "+s_id );
                                intent.putExtra("sid",""+s_id);
                                intent.putExtra("s_name",s_name);
                                startActivity(intent);
                            }

                        });
                    }else {
                        noData();
                    }
                }else {
                    noData();
                }
            } else {

                ToastUtil.showText(getContext(), msg);
            }
        }
    }

    /**
     * Empty state: hides the list and shows the panel with the empty image and text. The retry
     * label reads "去做题", so a click leads to the home screen instead of a reload.
     */
    public void noData() {
        courseRecordRecyclerView.setVisibility(View.GONE);
        imgNet.setBackgroundResource(R.mipmap.wushou);
        textOne.setText("您还没有收藏试题哦~");
        textOne.setTextColor(getResources().getColor(R.color.dataTextHint));
        textTwo.setVisibility(View.GONE);
        retry.setText("去做题");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
    }

    public void errorData() {
        // Same guard as in onScuess: after the binding is cleared the fields are null.
        if (textOne == null){
            return;
        }
        // With no network the text asks to retry; otherwise a load failure is shown. The retry
        // text is set to "重试", so a click reloads the data.
        if(!NetUtil.isNetworkAvailable(getContext())){
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
        }else {
            imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        // Setting "重试" here is what makes onViewClicked reload instead of navigating.
        retry.setText("重试");
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        courseRecordRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void onFaile(String message) {
        dismissLoading();
        errorData();
    }




    @OnClick({R.id.text_two, R.id.retry})
    public void onViewClicked(View view) {
        // Only retry is handled; a click on text_two, which is also routed here, matches no
        // branch.
        if (view.getId() == R.id.retry) {
            // The label text set by onScuess, noData or errorData decides the action: "去做题" opens
            // HomeActivity with extra tab 1, and anything else shows the loading indicator and
            // requests again.
            if (retry.getText().toString().equals("去做题")) {
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("tab", 1);
                startActivity(intent);

            } else {
                showLoading();
                getData();

            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Reloads each time the fragment resumes, so returning from NewDoCollActivity fetches the list
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, the data is fetched anew; hiding it
        // triggers nothing.
        if (!hidden){
            getData();
        }
    }
}
