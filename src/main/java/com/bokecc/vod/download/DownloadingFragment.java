/*
 * Shows the shared DownloadController.downloadingList through a DownloadViewAdapter and keeps it
 * current. onResume builds a fresh adapter over that list and registers as an observer. onPause
 * unregisters. Each update() call redraws the rows and the pause-all button. The hosting screen
 * hands in its toolbar edit button through newIntence. Until then the adapter gets a null button,
 * and edit taps do nothing while no adapter exists. The edit bar's select-all and delete texts act
 * on the adapter's selection.
 */
package com.bokecc.vod.download;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.download.VodDownloader;
import com.bokecc.vod.adapter.DownloadViewAdapter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseFragment;

/**
 * The "下载中" tab: the queued downloads with their progress; a tap pauses or resumes one, the
 * toolbar's edit button (handed in by newIntence) switches to selecting and deleting.
 */
public class DownloadingFragment extends BaseFragment implements DownloadController.Observer {

    private ListView listView;
    private TextView allPause;
    private TextView emptyText;
    private TextView all;
    private TextView deleteText;
    private RelativeLayout editBar;
    private TextView toolbarRightTest;
    /**
     * Built anew in each onResume, so it is null until the first resume; the null checks in
     * newIntence and updateListView cover that window.
     */
    private DownloadViewAdapter adapter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_downloading;
    }

    @Override
    protected void initView(View view) {
        listView = view.findViewById(R.id.downloading_list);
        allPause = view.findViewById(R.id.downloading_all_pause);
        emptyText = view.findViewById(R.id.downloading_empty_text);
        editBar = view.findViewById(R.id.collect_course_list_rl);
        all = view.findViewById(R.id.collect_course_list_rl_text);
        deleteText = view.findViewById(R.id.collect_course_list_rl_alltext);
        // Pauses everything when anything runs, otherwise starts everything. For statuses [PAUSE,
        // running], hasActive is true, so only the second item is passed to parseItemClick.
        allPause.setOnClickListener(v -> {
            boolean pause = hasActive();
            for (int i = 0; i < DownloadController.downloadingList.size(); i++) {
                int status = DownloadController.downloadingList.get(i).getStatus();
                // With pause true, only items not yet paused are acted on; with pause false, only
                // paused ones, so no item is toggled the wrong way.
                if (pause ? status != VodDownloader.PAUSE : status == VodDownloader.PAUSE) {
                    DownloadController.parseItemClick(i);
                }
            }
            // Redraws and relabels right away instead of waiting for an observer callback.
            updateListView();
            initAllPause();
        });
        all.setOnClickListener(v -> {
            // The label now shown decides the action, so the adapter's selection and this text
            // must stay in step.
            if (all.getText().toString().equals("全选")) {
                adapter.selectAll();
            } else {
                adapter.unSelectAll();
            }
        });
        deleteText.setOnClickListener(v -> adapter.deletingData());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter = new DownloadViewAdapter(this, getContext(), DownloadController.downloadingList,
                toolbarRightTest, all, deleteText, editBar);
        listView.setAdapter(adapter);
        // Attached after the new adapter is set, so update() always redraws the adapter now on
        // screen; detached in onPause, so no redraws happen while hidden.
        DownloadController.attach(this);
        initAllPause();
    }

    @Override
    public void onPause() {
        DownloadController.detach(this);
        super.onPause();
    }

    /** Takes the toolbar's edit button, which switches this list between viewing and deleting. */
    public void newIntence(TextView toolbarRightTest) {
        this.toolbarRightTest = toolbarRightTest;
        if (adapter != null) {
            adapter.setToolbarRightTest(toolbarRightTest);
        }
        toolbarRightTest.setOnClickListener(v -> {
            if (adapter == null) {
                return;
            }
            // The button's own label is the mode flag, so the label, the edit bar's visibility and
            // setGuan must always change together.
            if (toolbarRightTest.getText().toString().equals("编辑")) {
                toolbarRightTest.setText("取消");
                editBar.setVisibility(View.VISIBLE);
                adapter.setGuan(true);
            } else {
                toolbarRightTest.setText("编辑");
                editBar.setVisibility(View.GONE);
                // Leaving edit mode drops every selection before the adapter leaves selecting
                // mode.
                adapter.unSelectAll();
                adapter.setGuan(false);
            }
        });
    }

    /** Shows the list or the empty text, and "全部暂停" while any download runs or waits. */
    public void initAllPause() {
        // Called before initView has run, the views are still null, so it returns.
        if (listView == null) {
            return;
        }
        boolean empty = DownloadController.downloadingList.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        allPause.setVisibility(empty ? View.GONE : View.VISIBLE);
        // With an empty list the button is hidden, and hasActive is false anyway.
        allPause.setText(hasActive() ? "全部暂停" : "全部开始");
    }

    public void updateListView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update() {
        updateListView();
        initAllPause();
    }

    /**
     * Stops at the first item whose status is not PAUSE; an empty list gives false.
     */
    private boolean hasActive() {
        for (DownloadWrapper wrapper : DownloadController.downloadingList) {
            if (wrapper.getStatus() != VodDownloader.PAUSE) {
                return true;
            }
        }
        return false;
    }
}
