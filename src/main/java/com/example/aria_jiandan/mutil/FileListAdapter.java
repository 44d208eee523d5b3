/*
 * Lists downloadable files and binds each row's state from two sources: whether the file exists at
 * its downloadPath, and the first Aria download record under the entity's key. Together these give
 * one of three states. Only a row that is neither done nor active has its button enabled. The
 * button's click registers the download with Aria and then rebinds that row, so the state text
 * updates at once.
 */
package com.example.aria_jiandan.mutil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;

import java.io.File;
import java.util.List;

import io.dcloud.haichuang.R;

/**
 * Files to download, each with its state: a tap on "下载" hands the file to Aria, saved at its
 * downloadPath.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.Holder> {

    private final Context context;
    /**
     * Replaced as a whole by setData, which does not refresh any rows; the caller has to notify
     * the adapter after swapping the list.
     */
    private List<FileListEntity> data;

    public FileListAdapter(Context context, List<FileListEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<FileListEntity> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_file_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FileListEntity entity = data.get(position);
        holder.name.setText(entity.name);
        // May be null when Aria has never been given this key; both checks below allow for that.
        DownloadEntity task = Aria.download(context).getFirstDownloadEntity(entity.key);
        // A file on disk counts as downloaded only if Aria has no record of it or says the record
        // is complete. A partly written file whose task is still running is therefore not "done".
        boolean done = new File(entity.downloadPath).exists() && (task == null || task.isComplete());
        // With no record the state is STATE_OTHER, which is not among the active states below, so
        // the row reads "未下载" unless the file already exists.
        int taskState = task == null ? IEntity.STATE_OTHER : task.getState();
        boolean active = !done && (taskState == IEntity.STATE_RUNNING || taskState == IEntity.STATE_WAIT
                || taskState == IEntity.STATE_PRE || taskState == IEntity.STATE_POST_PRE);
        if (done) {
            holder.state.setText("已下载");
        } else if (active) {
            // Here task is never null, because a null task gives STATE_OTHER and so can never be
            // active.
            holder.state.setText("下载中 " + task.getPercent() + "%");
        } else {
            holder.state.setText("未下载");
        }
        // Stops a second create() for a file that is finished or already queued or running.
        holder.download.setEnabled(!done && !active);
        holder.download.setOnClickListener(v -> {
            // Aria only writes into a folder that exists
            new File(entity.downloadPath).getParentFile().mkdirs();
            Aria.download(context).load(entity.key).setFilePath(entity.downloadPath).create();
            Toast.makeText(context, "已加入下载", Toast.LENGTH_SHORT).show();
            // Rebinds this row so it reads the new Aria state straight away instead of waiting for
            // a scroll.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;
        final TextView download;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.file_name);
            state = itemView.findViewById(R.id.file_state);
            download = itemView.findViewById(R.id.file_download);
        }
    }
}
