/*
 * Shows the course projects the user has bought as a multi-line chooser and hands the tapped one
 * back to the screen that opened it. initData starts the request: getData puts the stored token
 * into an Authorization header and passes it to NewAuditionPresenter.inprojList, which reports
 * back through onScuess or onFaile on this view. onScuess fills the chooser with project names and
 * pre-selects the project whose id matches the one saved under Constants.STUSELECTPRO. A tap runs
 * setSelects, which returns the matching entries with result code 201 and closes the screen.
 * onFaile swaps the chooser for an error panel whose retry button runs getData again.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.NewProjectBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseProlistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewAuditionPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.MultiLineChooseLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:我的课程(已购买)
 */
public class NewStuHaveBuyActivity extends BaseActivity implements Contract.BaseView {

    /**
     * Bound by the binding class and then assigned again in initView from the same id, so both
     * assignments give the same view.
     */
    @BindView(R.id.dong)
    ImageView mDong;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private List<NewProjectBean.DataBean.TprojListBean> tagBeans;
    private List<NewProjectBean.DataBean.TprojListBean> info;
    /**
     * The latest project list from a successful response, which setSelects searches by name; it
     * stays null until the first success arrives.
     */
    private List<NewCourseProlistBean.DataBean> data;
    /**
     * Rebuilt on every setSelects call and holds the entries most recently returned to the caller.
     */
    private List<NewCourseProlistBean.DataBean> taglist;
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
     * Replaced with a new map on each getData call, so a retry always reads the current token.
     */
    private Map<String, Object> tokenHead;
    @BindView(R.id.floow)
    MultiLineChooseLayout floow;

    @Override
    protected void initView() {
        toolbarTitle.setText("已购课程项目");
        mDong = (ImageView) findViewById(R.id.dong);
    }

    /**
     * Collects every entry in data whose name equals s, so duplicate names all go back; for
     * example, names [A, B, A] with s = "A" return two entries. If data is still null it returns
     * an empty list and neither sets a result nor finishes; s must not be null.
     */
    public List<NewCourseProlistBean.DataBean> setSelects(String s) {
        taglist = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (s.equals(data.get(i).getName())) {
                    taglist.add(data.get(i));
                }
            }

            // Reuses the intent that started this screen to carry the result back.
            Intent intent = getIntent();
//          把返回数据存入Intent
            intent.putExtra("result", (Serializable) taglist);
//          设置返回数据
            setResult(201, intent);
            finish();
        }
        return taglist;
    }

    @Override
    protected void initData() {
        tagBeans = new ArrayList<>();

        getData();
    }

    public void getData() {
//        填充头部tokenHead
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        tokenHead = new HashMap<>();
        tokenHead.put("Authorization", token);
        // A new presenter is made per call; its answer comes back to this activity through the
        // Contract.BaseView callbacks.
        new NewAuditionPresenter(this).inprojList(tokenHead);
    }

    @Override
    public void onScuess(Object o) {

        // Responses of any other type, or with a non-zero err, leave the current views unchanged.
        if (o instanceof NewCourseProlistBean) {
            NewCourseProlistBean bean = (NewCourseProlistBean) o;
            if (bean.getErr() == 0) {
                data = bean.getData();
                // A non-null list hides the error panel even when it is empty; in that case the
                // chooser is shown but no items are set on it.
                if (data != null) {
                    netLin.setVisibility(View.GONE);
                    floow.setVisibility(View.VISIBLE);
                    if (data.size() > 0) {
                        // list and idList run in parallel, so index i in both refers to the same
                        // project.
                        List<String> list = new ArrayList();
                        List<String> idList = new ArrayList();
                        for (int i = 0; i < data.size(); i++) {
                            list.add(data.get(i).getName());
                            // The id is turned into text so it can be compared with the string
                            // stored in preferences.
                            idList.add(data.get(i).getId() +"");
                        }
                        floow.setList(list);
                        // Holds the project id that NewStudentAllProjectActivity saved after an
                        // earlier choice, so the previous pick shows as selected.
                        String stuselect = SharedPreferencesUtil.getInstance(this).getSP(Constants.STUSELECTPRO);
                        for (int i = 0; i < list.size(); i++) {
                            if(stuselect.equals(String.valueOf(idList.get(i)))){
                                floow.setIndexItemSelected(i);
                            }
                        }
                        // The chooser passes back the shown name rather than the id, so setSelects
                        // matches by name.
                        floow.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                            @Override
                            public void onItemClick(int index, final String item) {
                                setSelects(item);
                            }

                        });
                    }
                }

            }
        }

    }

    /**
     * Network state decides which message appears: no connection shows the network text and image,
     * otherwise the load-failed text and image.
     */
    @Override
    public void onFaile(String message) {
        // 视图已解绑时直接返回
        if (textOne == null) {
            return;
        } else {
            if (!NetUtil.isNetworkAvailable(this)) {
                textOne.setText("您的网络好像出现了点问题");
                textTwo.setText("点击按钮再试一下吧!");
                imgNet.setBackground(getResources().getDrawable(R.mipmap.net));
            } else {
                imgNet.setBackground(getResources().getDrawable(R.mipmap.load_fail));
                textOne.setText("数据加载失败");
                textTwo.setText("请点击重试");
            }

            // Shows retry, which reruns getData through onViewClicked, and hides the chooser until
            // a later success shows it again.
            retry.setVisibility(View.VISIBLE);
            netLin.setVisibility(View.VISIBLE);
            floow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_buys;
    }


    /**
     * Both the back view and the retry view route here through the binding's click listeners.
     */
    @OnClick({R.id.im_back, R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.retry:
                getData();
                break;
        }
    }
}
