/*
 * Shows an answer sheet of up to four numbered grids, sized by the dansize, duosize, pansize and
 * peisize extras, and marks the questions already answered. Answered numbers arrive as
 * comma-joined strings in the "map" extra. The even-position parts are collected as global
 * question numbers, then shifted by the sizes of earlier sections into each grid's local
 * numbering. Tapping a cell finishes the activity and sends a local broadcast whose "index" is the
 * cell position plus the sizes of the sections before it, so the grids assume the order dan, duo,
 * pan, pei. Each label list is filled before its adapter is built.
 */
package io.dcloud.haichuang.activity.bank;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.MyAdapter;
import io.dcloud.haichuang.adapter.MyAdapter1;
import io.dcloud.haichuang.adapter.PanDuanAdapter;
import io.dcloud.haichuang.adapter.PeiWuAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.ChaperBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AnswerSheetActivity extends BaseActivity {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.li_no_do)
    LinearLayout liNoDo;
    @BindView(R.id.li_do)
    LinearLayout liDo;
    @BindView(R.id.report_gv)
    RecyclerView danRecy;
    @BindView(R.id.more_recy)
    RecyclerView moreRecy;
    @BindView(R.id.pei_recy)
    RecyclerView peiRecy;
    @BindView(R.id.duo_test)
    TextView duoTest;
    @BindView(R.id.pei_text)
    TextView peiText;
    @BindView(R.id.pan_text)
    TextView panText;
    @BindView(R.id.pan_recy)
    RecyclerView panRecy;
    /**
     * Section sizes from the launching intent; a missing extra gives 0, which leaves that grid
     * with no cells.
     */
    private int dansize;
    private int duosize;
    private int pansize;
    private int peisize;
    private List<ChaperBean.DateBean.ListBean> list;
    /**
     * Labels "1" to duosize for the duo grid, built by initlist.
     */
    private  List<String> idlist;
    /**
     * Global numbers of answered questions, taken from the even positions of each "map" entry.
     */
    private  List<String> moreidlist;
    private  List<String> danlist;
    /**
     * Answered numbers above dansize, shifted down by dansize into the duo grid's numbering.
     */
    private  List<String> mosele;
    /**
     * Answered numbers shifted into the pan grid's numbering; filled only when pansize is
     * non-zero.
     */
    private List<String> panselect;
    private  List<String> pei;
    /**
     * Answered numbers shifted into the pei grid's numbering by subtracting every earlier section
     * size.
     */
    private List<String> peiselect;
    private  List<String> panlist;
    private int[] mIds;
    private int[] mIds1;
    private LocalBroadcastManager mLocalBroadcastManager;
    @Override
    protected void initView() {
        toolbarTitle.setText("答题卡");
    }

    @Override
    protected void initData() {
        idlist  = new ArrayList<>();
        moreidlist = new ArrayList<>();
        danlist = new ArrayList<>();
        mosele = new ArrayList<>();
        pei = new ArrayList<>();
        peiselect = new ArrayList<>();
        panlist = new ArrayList<>();
        panselect = new ArrayList<>();
        Intent intent = getIntent();
        dansize = intent.getIntExtra("dansize",0);
        duosize = intent.getIntExtra("duosize",0);
        pansize = intent.getIntExtra("pansize",0);
        peisize = intent.getIntExtra("peisize",0);
        // The "map" extra must be present, because a null set makes the loop below throw. HashSet
        // iteration order is undefined, so moreidlist has no guaranteed order.
        HashSet  map = (HashSet<String>) intent.getSerializableExtra("map");
        String activity = intent.getStringExtra("activity");
        // The "activity" extra must be non-null. "1" takes the static list from
        // DoExerciseActivity, and any other value takes the one from GoOnExerciseActivity.
        if (activity.equals("1")){
            list = DoExerciseActivity.list;
        }else {
            list = GoOnExerciseActivity.list;
        }

        initlist();

        HashSet<String> set = (HashSet<String>) map;
        // entries are comma-separated; even positions hold the answered question numbers
        for (String strs : set) {
            // For example, "3,x,7,y" splits into four parts and adds "3" and "7". An entry without
            // a comma is added whole.
            String[] s = strs.split(",");
            for (int i = 0 ; i<s.length; i++) {
              if (i%2 == 0){
                  moreidlist.add(s[i]);
              }
            }

        }


         // Each answered number must parse as an integer, or Integer.valueOf throws. Numbers above
         // dansize go to mosele minus dansize, so with dansize 10 the number 12 becomes "2". The
         // pan and pei checks compare against duosize and pansize alone, while their subtractions
         // remove every earlier section size.
         for (int i = 0 ; i< moreidlist.size() ; i++){
                if (Integer.valueOf(moreidlist.get(i)) > dansize){
                    mosele.add("" + (Integer.valueOf(moreidlist.get(i)) - dansize ));
                }
                // With no pan section, pei numbers are offset by dansize and duosize only.
                if (pansize == 0){
                    if (Integer.valueOf(moreidlist.get(i)) > duosize) {
                        peiselect.add("" +(Integer.valueOf(moreidlist.get(i))-(duosize + dansize)));
                    }
                }else {
                    if (Integer.valueOf(moreidlist.get(i)) > duosize){
                        panselect.add(""+(Integer.valueOf(moreidlist.get(i))-(duosize+dansize)));
                    }
                    if (Integer.valueOf(moreidlist.get(i)) > pansize){
                        peiselect.add("" +(Integer.valueOf(moreidlist.get(i))-(duosize + dansize + pansize)));
                    }
                }
            }
        initDatas();
        // Only the section headings are hidden for empty sections; their grids simply have no
        // cells.
        if (duosize == 0){
            duoTest.setVisibility(View.GONE);
        }
        if (peisize == 0){
            peiText.setVisibility(View.GONE);
        }

        if (pansize == 0){
            panText.setVisibility(View.GONE);
        }

        mLocalBroadcastManager
                = LocalBroadcastManager.getInstance(this);//获取本地广播管理者
        // The dan section comes first, so its answered global numbers are already its local
        // numbers, and moreidlist is passed unshifted.
        MyAdapter myAdapter = new MyAdapter(2, danlist);
        myAdapter.setData(moreidlist);
        // Each grid lays out six cells per row.
        danRecy.setLayoutManager(new GridLayoutManager(this, 6));
        danRecy.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The screen closes before broadcasting. Receivers of this action get a zero-based
                // global question index, which for the dan grid equals the cell position.
                finish();
                Intent intent = new Intent("com.leyikao.jumptopage");//自定义intent的action
                intent.putExtra("index", position);
                mLocalBroadcastManager.sendBroadcast(intent);
            }
        });


        MyAdapter1 moreadapter = new MyAdapter1(1, idlist);
        moreadapter.setData(mosele);
        moreRecy.setLayoutManager(new GridLayoutManager(this, 6));
        moreRecy.setAdapter(moreadapter);
        moreadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
                Intent intent = new Intent("com.leyikao.jumptopage");//自定义intent的action
                // Duo positions follow the dan section. With dansize 10, the first duo cell
                // (position 0) sends index 10.
                intent.putExtra("index", position+dansize);
                mLocalBroadcastManager.sendBroadcast(intent);
            }
        });

        // The pei labels are built just before their adapter. With dansize 10, duosize 5 and
        // pansize 4, pei position 2 sends index 21.
        initlists();
        PeiWuAdapter peiWuAdapter = new PeiWuAdapter(1,pei);
        peiWuAdapter.setData(peiselect);
        peiRecy.setLayoutManager(new GridLayoutManager(this, 6));
        peiRecy.setAdapter(peiWuAdapter);
        peiWuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
                Intent intent = new Intent("com.leyikao.jumptopage");//自定义intent的action
                // Matching positions are offset by single, multiple and judgement counts.
                intent.putExtra("index", position+duosize+dansize+pansize);
                mLocalBroadcastManager.sendBroadcast(intent);
            }
        });
        initpan();
        PanDuanAdapter panDuanAdapter = new PanDuanAdapter(1, panlist);
        panDuanAdapter.setData(panselect);
        panRecy.setLayoutManager(new GridLayoutManager(this, 6));
        panRecy.setAdapter(panDuanAdapter);
        panDuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
                Intent intent = new Intent("com.leyikao.jumptopage");//自定义intent的action
                // Judgement positions are offset by single and multiple counts.
                intent.putExtra("index", position+duosize+dansize);
                mLocalBroadcastManager.sendBroadcast(intent);
            }
        });
    }

    /**
     * Fills danlist with "1" to dansize, and a size of 0 adds nothing. The three helpers below do
     * the same for the other sections.
     */
    private void initDatas() {
        for (int i = 0; i < dansize ; i++){
            danlist.add(""+(i+1));
        }
    }
    private void initlist() {
        for (int i = 0 ; i < duosize; i++){
            idlist.add(""+(i+1));
        }
    }
    private void initlists(){
        for (int i = 0; i < peisize; i++) {
            pei.add("" + (i + 1));
        }
    }
    private void initpan(){
        for (int i = 0 ; i < pansize; i++){
            panlist.add(""+(i+1));
        }
    }


    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_answer_sheet;
    }

    /**
     * Only the back button acts here, closing the sheet without any jump broadcast.
     */
    @OnClick({R.id.im_back, R.id.li_no_do, R.id.li_do})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }
}
