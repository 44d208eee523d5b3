/*
 * Lists Aria's unfinished downloads and redraws them about once a second while the screen is in
 * front. The refresh runnable re-posts itself on the main thread. onResume starts it and onPause
 * removes it, so only one chain runs. Each redraw replaces both tasks and the row adapter, so a
 * tapped position always indexes the list last shown.
 */
package com.example.aria_jiandan.mutil;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;

/**
 * The handout downloads that are not finished, with their progress; a tap stops a running one or
 * goes on with a stopped one.
 */
public class MultiDownloadActivity extends BaseActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper, so it may touch views; each run schedules the next one a second
     * later.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            showTasks();
            handler.postDelayed(this, 1000);
        }
    };
    private ListView listView;
    private TextView empty;
    private List<DownloadEntity> tasks = new ArrayList<>();

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_multi_download;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.multi_download_list);
        empty = findViewById(R.id.multi_download_empty);
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            DownloadEntity task = tasks.get(position);
            // Running or waiting tasks are stopped; any other state, such as stopped, is resumed.
            if (task.getState() == IEntity.STATE_RUNNING || task.getState() == IEntity.STATE_WAIT) {
                Aria.download(this).load(task.getId()).stop();
            } else {
                Aria.download(this).load(task.getId()).resume();
            }
            // Redraws at once so the new state shows without waiting up to a second.
            showTasks();
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(refresh);
    }

    @Override
    protected void onPause() {
        // Removing the pending run ends the chain; the next onResume starts a new one.
        handler.removeCallbacks(refresh);
        super.onPause();
    }

    private void showTasks() {
        List<DownloadEntity> notComplete = Aria.download(this).getAllNotCompleteTask();
        // A null reply becomes an empty list, so the row count, the tap index and the empty text
        // still agree.
        tasks = notComplete != null ? notComplete : new ArrayList<>();
        List<String> rows = new ArrayList<>();
        for (DownloadEntity task : tasks) {
            boolean running = task.getState() == IEntity.STATE_RUNNING || task.getState() == IEntity.STATE_WAIT;
            rows.add(task.getFileName() + "  " + task.getPercent() + "%  " + (running ? "下载中" : "已暂停"));
        }
        // A new adapter each time keeps rows matched to the tasks list just replaced.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        empty.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
