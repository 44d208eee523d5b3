/*
 * Shows the questions of one section as pages in a ViewPager, with a "current / total" counter.
 * initData reads s_id and n_id from the launching intent, adds the stored token as an
 * Authorization header and asks BankListPresenter for the chapter. The result comes back through
 * onScuess or onFaile. On success the items are copied into the shared static list, the counter is
 * reset and a new ExamItemAdapter is attached. onDestroy stops the presenter.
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
import io.dcloud.haichuang.adapter.ExamItemAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.ChaperBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看解析
 */
public class CheckParsingActivity extends BaseActivity implements Contract.BaseView{
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.all)
    TextView all;
    private ExamItemAdapter pagerAdapter;
    private BankListPresenter bankListPresenter;
    private int currentIndex;
    /**
     * Static, so one list is shared by every instance and by any class that reads it; each
     * successful response clears it before adding, so it holds only the latest chapter.
     */
    public static List<ChaperBean.DateBean.ListBean> list=new ArrayList<ChaperBean.DateBean.ListBean>();
    private HashMap<String,Object> map;
    private HashMap<String, Object> headmap;

    @Override
    protected void initView() {
        toolbarTitle.setText("查看解析");
    }

    @Override
    protected void initData() {
        map = new HashMap<>();
        headmap = new HashMap<>();
        //放置header
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        headmap.put("Authorization",token);
        Intent intent = getIntent();
         // Missing extras fall back to 0, and those zeros are still sent in the request.
         int s_id = intent.getIntExtra("s_id", 0);
         int n_id = intent.getIntExtra("n_id", 0);
        map.put("s_id",s_id);
        map.put("n_id",n_id);
         bankListPresenter = new BankListPresenter(this);
         bankListPresenter.chapter(map, headmap);
        // The loading indicator is dismissed when a response with a non-null date and list
        // arrives or when the request fails; other responses leave it showing.
        showLoading();
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_check_parsing;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bankListPresenter!=null){
            bankListPresenter.stop();
        }
    }

    @Override
    public void onScuess(Object object) {
        if (object instanceof ChaperBean) {
            ChaperBean chaperBean = (ChaperBean) object;
            // Responses without a date or a list are ignored entirely, which also leaves the
            // loading indicator showing.
            if(chaperBean.getDate()!=null&&chaperBean.getDate().getList()!=null){
                List<ChaperBean.DateBean.ListBean> list1= chaperBean.getDate().getList();
                if(list!=null){
                    list.clear();
                }
                list.addAll(list1);
                if(current!=null){
                    current.setText("1");
                }
                if(all!=null){
                    // With 12 items this shows "1" and "/12"; an empty list shows "1" and "/0" and
                    // attaches no adapter.
                    all.setText("/"+list.size());
                }
                if(list!=null && list.size()>0){
                    if(vp!=null){
                        vp.setCurrentItem(0);
                        // A fresh adapter is built on every successful response; it receives only
                        // the fragment manager, not the items.
                        pagerAdapter = new ExamItemAdapter(getSupportFragmentManager());
                        vp.setAdapter(pagerAdapter);

                        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Page positions start at zero, so selecting position 4 shows "5".
                                current.setText(""+(position+1));
                                all.setText("/"+list.size());
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                                // Holds the ViewPager scroll state (idle, dragging or settling),
                                // not a page index.
                                currentIndex=state;
                            }
                        });

                    }


                }
                dismissLoading();
            }
        }
    }

    @Override
    public void onFaile(String response) {
        dismissLoading();
        // The failure text from the presenter is shown to the user unchanged.
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.im_back, R.id.toolbar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();

                break;
            // The title is wired to this handler, but a tap on it does nothing.
            case R.id.toolbar_title:
                break;
        }
    }
}
