/*
 * Lets the user switch the current project by choosing one tag in a MultiLineChooseLayout.
 * onResume rebuilds the tags from the "like_list" JSON in shared preferences. It marks the tag
 * whose id matches the first entry stored under Constants.trial. Tapping a tag passes its name to
 * setSelects, which writes the matching entries back under Constants.trial as JSON and closes the
 * screen. The toolbar's right button opens NewAuditionAllProjectActivity instead.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NewSubjectAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.NewProjectBean;
import io.dcloud.haichuang.bean.newbean.NewLoginBean;
import io.dcloud.haichuang.util.GsonUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.MultiLineChooseLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewChangeProjectActivity extends BaseActivity {


    @BindView(R.id.dong)
    ImageView mDong;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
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
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.floow)
    MultiLineChooseLayout floow;
    private HashMap<String, Object> tokenHead;
    private List<NewProjectBean.DataBean.TprojListBean> tagBeans;
    private int size;
    private NewSubjectAdapter newBuyAdapter;
    /**
     * The list parsed in onResume; setSelects searches it, so a tap can only choose among tags
     * built from it.
     */
    private List<NewLoginBean.DataBean.PListBean> pListBeans;
    private List<NewLoginBean.DataBean.PListBean> taglist;
    private List<NewProjectBean.DataBean.TprojListBean> datas;

    /**
     * Reassigned in initView, so it refers to the most recently set-up instance.
     */
    public static NewChangeProjectActivity instance;

    @Override
    protected void initView() {
        instance = this;
        tagBeans = new ArrayList<>();
        toolbarTitle.setText("切换项目");
        toolbarRightTest.setVisibility(View.VISIBLE);
        toolbarRightTest.setText("全部项目");
        mDong = findViewById(R.id.dong);

        netLin.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // Read from the launching Intent; it is 0 when the extra is absent.
        size = getIntent().getIntExtra("size", 0);

    }

    @Override
    protected void onResume() {
        // All tag state is rebuilt here rather than in initData, so returning from
        // NewAuditionAllProjectActivity shows whatever the preferences hold at that point.
        super.onResume();

        String sp1 = SharedPreferencesUtil.getInstance(this).getSP("like_list");

        GsonUtil gsonUtil = new GsonUtil();
        pListBeans = gsonUtil.toList(sp1, NewLoginBean.DataBean.PListBean.class);
        List<String> strings = new ArrayList<>();
        List<Integer> area_list = new ArrayList<>();
        // strings and area_list are filled in step, so index i refers to the same project in both
        // lists, and the selection loop below depends on that.
        for (int i = 0; i < pListBeans.size(); i++) {
            strings.add(pListBeans.get(i).getName());
            area_list.add(pListBeans.get(i).getId());
        }
        floow.setList(strings);

        String trial = SharedPreferencesUtil.getInstance(this).getSP(Constants.trial);

        GsonUtil gsonUtil1 = new GsonUtil();
        List<NewLoginBean.DataBean.PListBean> pListBeanList = gsonUtil1.toList(trial, NewLoginBean.DataBean.PListBean.class);
        // Mark the currently chosen project as selected
        if (pListBeanList != null && pListBeanList.size() > 0) {
            // Marks every tag whose id equals the stored project's id. For example, a stored id of
            // 7 with like_list ids [3, 7, 9] selects index 1.
            for (int i = 0; i < area_list.size(); i++) {
                if (pListBeanList.get(0).getId() == area_list.get(i)) {
                    floow.setIndexItemSelected(i);

                }
            }
        }




        // The listener is set again on each resume, and only the tapped tag's name is used, not
        // its position.
        floow.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
            @Override
            public void onItemClick(int position, String name) {
                setSelects(name);


            }
        });
    }

    /**
     * Matches by name, not by id, so two liked projects with the same name are both saved, and an
     * empty list is saved when nothing matches. The saved list replaces the value under
     * Constants.trial and the screen finishes.
     */
    public List<NewLoginBean.DataBean.PListBean> setSelects(String taglists) {//多选Tag的方法
        //每次多选Tag都新建一个集合存放，避免集合对象一直叠加
        taglist = new ArrayList<>();
        // If onResume has not yet parsed the list, nothing is saved and the screen stays open.
        if (pListBeans == null) {
            return taglist;

        }
        for (int i = 0; i < pListBeans.size(); i++) {
            if (taglists.equals(pListBeans.get(i).getName())) {
                taglist.add(pListBeans.get(i));
            }
        }
        GsonUtil gsonUtil = new GsonUtil();
        String json = gsonUtil.toJsonStr(taglist);
        // Overwrites the previous choice; onResume reads the first entry of this list as the
        // current project.
        SharedPreferencesUtil.getInstance(this).putSP(Constants.trial, json);
        finish();

        return taglist;

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }



    @OnClick({R.id.im_back, R.id.toolbar_right_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.toolbar_right_test:
                // Opens the full project list on top of this screen; when the user returns,
                // onResume refreshes the tags.
                goTo(NewAuditionAllProjectActivity.class);
                break;
        }
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_changepro;
    }

}
