/*
 * Lists the finished downloads each time the screen resumes, so a download that completed while
 * the user was away shows up. Tapping a row's child view opens SpeedPlayActivity in local mode
 * with that video's id, title, file format and saved position.
 */
package io.dcloud.haichuang.activity.video;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadWrapper;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.OffLineAdapter;
import io.dcloud.haichuang.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The older offline list: the downloaded videos, each opened in the player from its file.
 */
public class DownloadListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView empty;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_download_list;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.download_list_recycler);
        empty = findViewById(R.id.download_list_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
    }

    /**
     * Nothing to load here; the list is built in onResume.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A snapshot of the finished downloads; adapter positions index into it.
        final List<DownloadInfo> infos = new ArrayList<>();
        for (DownloadWrapper wrapper : DownloadController.downloadedList) {
            infos.add(wrapper.getDownloadInfo());
        }
        OffLineAdapter adapter = new OffLineAdapter(R.layout.item_off, infos);
        // Fires on a child view of the row; the position picks the entry from the snapshot.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DownloadInfo info = infos.get(position);
            Intent intent = new Intent(this, SpeedPlayActivity.class);
            intent.putExtra("videoId", info.getVideoId());
            intent.putExtra("videoTitle", info.getTitle());
            // Local play makes the player open the file named by title plus format in the download
            // directory.
            intent.putExtra("isLocalPlay", true);
            intent.putExtra("format", info.getFormat());
            // The saved position in ms; SpeedPlayActivity takes "time" as ms as it is.
            intent.putExtra("time", info.getCurrentTime());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        // The empty view shows only when nothing is downloaded.
        empty.setVisibility(infos.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
