/*
 * Loads wrong-answer records and pages through them. initData reads s_id and n_id from the intent
 * and sends them, with tf fixed at 0 and an Authorization header holding the stored token, through
 * BankListPresenter, then shows a loading indicator. onScuess copies the returned list into the
 * static list and resets the "current/all" counter. For a non-empty list it also installs an
 * ExamErrorItemAdapter whose page changes update the counter. The presenter is stopped in
 * onDestroy.
 */
package io.dcloud.haichuang.activity.bank;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.ExamErrorItemAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.ExamWrongBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckErrorParsingActivity extends BaseActivity implements Contract.BaseView {


    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.vp)
    ViewPager vp;

    private HashMap<String, Object> map;
    private HashMap<String, Object> headmap;
    /**
     * Public and static, so it outlives this activity and is shared by every instance. Each
     * successful load clears and refills it.
     */
    public static List<ExamWrongBean.DataBean.ListBean> list = new ArrayList<>();
    private ExamErrorItemAdapter pagerAdapter;
    private int currentIndex;
    private BankListPresenter bankListPresenter;

    @Override
    protected void initView() {
        toolbarTitle.setText("错题解析");
    }

    @Override
    protected void initData() {
        map = new HashMap<>();
        headmap = new HashMap<>();
        // The header value is the saved "token" preference, sent unchanged as Authorization.
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        headmap.put("Authorization", token);
        Intent intent = getIntent();
        // Both ids default to 0 when the extras are missing.
        int sid = intent.getIntExtra("s_id",0);
        int nid = intent.getIntExtra("n_id",0);
        map.put("sid", sid);
        map.put("nid", nid);
        map.put("tf", 0);
        bankListPresenter = new BankListPresenter(this);
        bankListPresenter.examWrong(map, headmap);
        // The loading indicator is dismissed on a failure or on a successful load with data;
        // empty data leaves it showing.
        showLoading();
    }


    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_check_parsing;
    }

    @Override
    public void onScuess(Object o) {

        // Results of any other type are ignored.
        if (o instanceof ExamWrongBean) {
            ExamWrongBean examWrongBean = (ExamWrongBean) o;
            if (examWrongBean.getData() != null && examWrongBean.getData().getList() != null) {
                List<ExamWrongBean.DataBean.ListBean> datas = examWrongBean.getData().getList();
                if (list != null) {
                    list.clear();
                }
                list.addAll(datas);
                // The counter resets to the first page, so an empty list shows "1" and "/0".
                current.setText("1");
                all.setText("/" + list.size());
                vp.setCurrentItem(0);

                // No adapter is set for an empty list, so the pager shows nothing.
                if (list != null && list.size() > 0) {
                    pagerAdapter = new ExamErrorItemAdapter(getSupportFragmentManager());
                    vp.setAdapter(pagerAdapter);
                    vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Pages are zero-based, so selecting page 2 shows "3".
                            current.setText((i + 1) + "");
                            all.setText("/" + list.size());

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                            // This callback passes the scroll state, so currentIndex holds that
                            // state rather than a page number.
                            currentIndex = i;
                        }
                    });
                }
                dismissLoading();
            }
        }

    }

    @Override
    public void onFaile(String str) {
        // The failure message is shown to the user as a short toast.
        dismissLoading();
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the presenter.
        if (bankListPresenter != null) {
            bankListPresenter.stop();
        }
    }

    @OnClick({R.id.im_back, R.id.toolbar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }
}
