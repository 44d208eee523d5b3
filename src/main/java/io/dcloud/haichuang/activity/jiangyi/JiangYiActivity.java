/*
 * Shows a paged list of handouts for one course and builds a download entry for each one. initData
 * reads the sid and videoTitle extras and requests page 1 with the stored token as an
 * Authorization header. Swipe-to-refresh restarts at page 1, and reaching the end of the list
 * requests the next page. onScuess merges each page into list and rebuilds every FileListEntity
 * row from it. Each row's download path lies under the folder that JiangDownActivity scans. The
 * listeners, getData, onScuess and onFaile all share the page field.
 */
package io.dcloud.haichuang.activity.jiangyi;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.example.aria_jiandan.mutil.FileListAdapter;
import com.example.aria_jiandan.mutil.FileListEntity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.HandOutBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.ProjectFragmentPresenter.JiangYiPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiangYiActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.re)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    private JiangYiPresenter jiangYiPresenter;
    /**
     * onScuess reads this field, not the request's argument, to decide whether to replace the list
     * or append to it.
     */
    private int page = 1;
    /**
     * Every item loaded so far across all pages. datalist and namelist are rebuilt from it on each
     * success, so index i means the same item in all three.
     */
    private List<HandOutBean.DataBean.ListBean> list;
    private String sid;
    private String videoTitle;
    private String p_name;
    private List<String> datalist;
    private List<String> namelist;
    private FileListAdapter mAdapter;
    private String fileName;
    List<FileListEntity> mData = new ArrayList<>();
    List<FileListEntity> mutilist;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_jiang_yi;
    }

    @Override
    protected void initView() {
        Aria.download(this).register();
        toolbarTitles.setText("讲义列表");
        shoucang.setText("暂无讲义");
        recyclerView.useDefaultLoadMore();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//布局
        recyclerView.setLoadMoreListener(loadMoreListener);// 加载更多
        swipeContent.setOnRefreshListener(refreshListener);

    }

    @Override
    protected void initData() {
        // Created before the first request, because onScuess appends to these lists without
        // creating them.
        mutilist = new ArrayList<>();
        datalist = new ArrayList<>();
        namelist = new ArrayList<>();
        list = new ArrayList<>();
        Intent intent = getIntent();
        sid = intent.getStringExtra("sid");
        videoTitle = intent.getStringExtra("videoTitle");
        intent.getStringExtra("name");

        jiangYiPresenter = new JiangYiPresenter(this);
        getData(page);

    }

    //刷新监听
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The reload runs after a one-second delay. setRefreshing(false) is called right after
            // the request is sent, not when its response arrives.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (list != null) {
                        list.clear();

                    }
                    if(datalist!=null){
                        datalist.clear();
                    }
                    if(namelist!=null){
                        namelist.clear();
                    }
                    // Going back to page 1 makes onScuess clear list and build a new adapter
                    // instead of extending the old one.
                    page = 1;
                    getData(page);
                    if (swipeContent != null) {
                        swipeContent.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    };

    /**
     * 加载更多
     */

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {

            // The page number goes up before the request is made. If the request fails, the page
            // is stepped back in onFaile.
            page++;
            // The delayed runnable passes whatever page holds when it runs.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData(page);
                }
            }, 1000);

        }
    };

    /**
     * The parameter shadows the page field and goes straight to the presenter with sid and a
     * header map that holds only Authorization.
     */
    private void getData(final int page) {
        //获取token验证
        String sp = SharedPreferencesUtil.getInstance(this).getSP("token");
        Map<String, Object> mapHead = new HashMap<>();
        mapHead.put("Authorization", sp);
        jiangYiPresenter.handouts(page, sid, mapHead);
    }

    public List<FileListEntity> createMultiTestList(List<String> urllist, String folderName, List<String> namelist) {
        List<FileListEntity> dataList = new ArrayList<>();
        String sp = SharedPreferencesUtil.getInstance(this).getSP("stu_id");
        String class_type = SharedPreferencesUtil.getInstance(this).getSP("class_type");
        for (int i = 0; i < urllist.size(); i++) {

            FileListEntity mapTemp = new FileListEntity();

            String baseName = new File(namelist.get(i)).getName();
            if(baseName.endsWith(".pdf")){
                fileName = baseName;
            }else{
                fileName = baseName + ".pdf";
            }
            mapTemp.name = fileName;
            mapTemp.key = urllist.get(i);
            mapTemp.downloadPath = Environment.getExternalStorageDirectory() + "/JiangYi/"+sp+"/"+class_type+"/" + folderName + "/" + fileName;
            dataList.add(mapTemp);
        }
        return dataList;
    }

    @Override
    public void onScuess(Object obj) {
        if (obj instanceof HandOutBean) {
            HandOutBean bean = (HandOutBean) obj;
            HandOutBean.DataBean data = bean.getData();
            // Only err 0 is handled; any other code leaves the list and the load-more state
            // unchanged.
            if (bean.getErr() == 0) {
                if (data.getList() != null && data.getList().size() > 0) {

                    if (list != null && page == 1) {
                        // The first page replaces the list; later pages are appended.
                        list.clear();

                    }
                    list.addAll(data.getList());
                    if (list != null && list.size() > 0) {
                        // The rebuild only runs while img is still bound. Once any item exists,
                        // the empty-state image and text are hidden.
                        if (img != null) {
                            img.setVisibility(View.GONE);
                            shoucang.setVisibility(View.GONE);

                            // Refilled from all of list, so after page 2 the entries cover pages 1
                            // and 2 in order, not just the new page.
                            if(datalist!=null){
                                datalist.clear();
                            }
                            if(namelist!=null){
                                namelist.clear();
                            }
                            for (int i = 0; i < list.size(); i++) {
                                datalist.add(list.get(i).getR_url());
                                namelist.add(list.get(i).getR_nname());

                            }
                            List<FileListEntity> fileList = createMultiTestList(datalist, videoTitle, namelist);

                            // Page 1, including a refresh, creates a new adapter. Later pages
                            // reuse the adapter from an earlier page-1 response.
                            if (page == 1) {
                                mAdapter = new FileListAdapter(this, fileList);
                                recyclerView.setAdapter(mAdapter);                                    //显示
                            } else if (page > 1) {
                                // For later pages the adapter data is replaced with all loaded
                                // entries.
                                mAdapter.setData(fileList);
                                mAdapter.notifyDataSetChanged();

                            }
                            //必须加:加载更多完成(参数:是否有更多加载)
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }

                } else {

                    if (recyclerView != null) {
                        // An empty or missing page is treated as the end of the data, and loading
                        // is closed with no more pages.
                        recyclerView.loadMoreFinish(false, false);

                    }
                }

            }
        }
    }

    @Override
    public void onFaile(String msg) {
        // Only page numbers above 1 are lowered, so a failed first page is simply requested again
        // as page 1.
        if (page > 1) {
            page--;
        }
        if (recyclerView != null) {
            // Reports that more pages may exist, so the user can trigger load more again to retry.
            recyclerView.loadMoreFinish(false, true);
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped only if initData has created the presenter.
        if (jiangYiPresenter != null) {

            jiangYiPresenter.stop();
        }
    }


    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
