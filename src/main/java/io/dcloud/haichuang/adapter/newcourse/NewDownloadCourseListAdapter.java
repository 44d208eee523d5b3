/*
 * Lists downloaded videos with an edit mode for selecting and deleting them, followed by one fixed
 * footer row. A Boolean flag list parallel to the data list records which rows are checked; the
 * constructor and setData build it at the same length, and deletes removes entries from both lists
 * together to keep them aligned. The toolbar, select-all and delete TextViews and the container
 * passed to the constructor are updated directly by getchecked and getDataSize when the selection
 * or data changes. A row tap either toggles its flag, when the toolbar text reads 取消, or opens
 * NewSpeedPlayActivity for local playback.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadWrapper;
import com.bokecc.vod.utils.MultiUtils;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewDownloadCourseListAdapter extends RecyclerView.Adapter {
    /**
     * View type returned for the footer; ordinary rows use the superclass default type.
     */
    private static final int FOOT_VIEW = 1;

    public Context mContext;
    /**
     * Holds the DownloadController.downloadedList reference taken when this class is loaded;
     * deletes searches it by video id to find the download records to remove.
     */
    public static List<DownloadWrapper> downloadedInfos = DownloadController.downloadedList;
    private RoundedBackgroundSpan span;
    private final TextView toolbarRightTest;
    private final TextView all;
    private final TextView deletetext;
    private final RelativeLayout collectCourseListRl;

    private List<DownloadInfo> list;
    private boolean isSelect;
    private OnItemClickListener mListener;
    /**
     * One flag per entry in list at the same index; every method that reads it by position relies
     * on the two sizes matching.
     */
    private List<Boolean> booleanlist = new ArrayList<>();
    private Drawable backgroundDrawable;

    public NewDownloadCourseListAdapter(List<DownloadInfo> list, Context mContext, TextView toolbarRightTest,
                                        TextView all, TextView deletetext, RelativeLayout collectCourseListRl) {
        this.list = list;
        this.mContext = mContext;
        this.toolbarRightTest = toolbarRightTest;
        this.all = all;
        this.deletetext = deletetext;
        this.collectCourseListRl = collectCourseListRl;

        // Every row starts unchecked; a null list leaves the flags empty.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                booleanlist.add(false);
            }
        }
    }

    /**
     * Replaces the data and resets every flag to false, so any selection is dropped on reload.
     */
    public void setData(List<DownloadInfo> list) {
        this.list = list;
        if (booleanlist != null) {
            booleanlist.clear();
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                booleanlist.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Switches rows between showing the play icon and the checkbox; onBindViewHolder reads
     * isSelect.
     */
    public void setGuan(boolean isSelect) {
        this.isSelect = isSelect;
        notifyDataSetChanged();
    }

    public void selectAll() {
        initCheck(true);
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        initCheck(false);
        notifyDataSetChanged();
    }

    //初始化单项选择
    public void initCheck(boolean ischecked) {
        for (int i = 0; i < list.size(); i++) {
            booleanlist.set(i, ischecked);
        }
        getchecked();
    }

    /**
     * Counts checked flags and updates the labels: 2 checked gives 删除(2), enabled with the deep
     * colour, while 0 gives plain 删除, disabled with the thin colour.
     */
    public int getchecked() {
        int checknum = 0;
        if (booleanlist != null) {
            for (int z = 0; z < booleanlist.size(); z++) {
                if (booleanlist.get(z)) {
                    checknum++;
                }
            }
        }

        if (checknum > 0) {
            deletetext.setText("删除(" + checknum + ")");
            deletetext.setEnabled(true);
            deletetext.setTextColor(mContext.getResources().getColor(R.color.datadeepprogressbar));
        } else {
            deletetext.setText("删除");
            deletetext.setEnabled(false);
            deletetext.setTextColor(mContext.getResources().getColor(R.color.datathinprogressbar));
        }

        // The select-all label becomes 取消全选 when every entry is checked; with an empty list 0
        // equals 0, so it shows 取消全选 then as well.
        if (list.size() == checknum) {
            all.setText("取消全选");
        } else {
            all.setText("全选");
        }

        return checknum;
    }

    /**
     * Order matters: delete first, then recount for the labels, then hide the container if nothing
     * is left; returns the remaining entry count.
     */
    public int deletingData() {
        deletes();
        getchecked();
        getDataSize();
        return list.size();
    }

    private void deletes() {
        int mDianji = 0;
        // Walks list by index, and i-- after each removal re-checks the slot the next entry
        // shifted into; flags T, T, F remove index 0 twice and leave one entry.
        for (int i = 0; i < list.size(); i++) {
            if (booleanlist.get(i) != null && booleanlist.get(i)) {
                // videoId must be non-null, since equals is called on it.
                String videoId = list.get(i).getVideoId();
                for (int j = 0; j < downloadedInfos.size(); j++) {
                    DownloadInfo downloadInfo = downloadedInfos.get(j).getDownloadInfo();
                    if (videoId.equals(downloadInfo.getVideoId())) {
                        //删除对应的下载记录
                        DownloadController.deleteDownloadedInfo(j);
                        //删除下载的视频文件
                        String downloadPath = MultiUtils.createDownloadPath();
                        // The file is looked for in the download folder under title followed by
                        // format, and deleted only if it exists.
                        File file = new File(downloadPath, downloadInfo.getTitle() + downloadInfo.getFormat());
                        if (file.exists()) {
                            Log.i("dwdemo", "删除已下载视频成功：" + file.getAbsolutePath());
                            file.delete();
                        }

                    }
                }
                list.remove(i);
                booleanlist.remove(i);
                mDianji++;
                i--;
            }
        }
        notifyDataSetChanged();

        // mDianji counts removed entries; when none were removed a toast is shown instead.
        if (mDianji == 0) {
            Toast.makeText(mContext, "没有选中的要删除的数据", Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer is inflated without a parent; every other row uses the list item layout.
        if (viewType == FOOT_VIEW) {
            View view = View.inflate(mContext, R.layout.foot_item_layout, null);
            FootHolder vh = new FootHolder(view);
            return vh;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_download_course_list, parent, false);
        HandViewHolder cacheViewHolder = new HandViewHolder(view);
        return cacheViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Footer holders skip all binding.
        if (holder instanceof HandViewHolder) {
            final HandViewHolder handViewHolder = (HandViewHolder) holder;

            String title = list.get(position).getTitle();
            DownloadInfo item = list.get(position);
            handViewHolder.collect_course_list_text.setText(title);
            String schedule = list.get(position).getSchedule();
            // The watched percentage is set only when schedule is non-empty.
            if (!TextUtils.isEmpty(schedule)) {
                handViewHolder.collect_course_list_look.setText("已看:" + schedule + "%");
            }
            String videoTime = item.getVideoTime();
            if (videoTime != null) {
                // videoTime is parsed as a whole number and divided by 60, so 185 shows 3分钟; a
                // non-numeric string throws NumberFormatException.
                int time = Integer.valueOf(videoTime);
                handViewHolder.collect_course_list_time.setText("时长:" + time / 60 + "分钟");
            }
            long end = item.getEnd();
            Log.e("tag", "refreshData:1111111 ");
            // Size text from Formatter.formatFileSize is set only for a positive end value.
            if (end > 0) {
                handViewHolder.collect_course_list_internet_speed.setText(Formatter.formatFileSize(mContext, end));
            }

            handViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit mode is read from the toolbar text, not from isSelect; when it reads 取消
                    // the tap toggles this row's flag and updates its checkbox in place without a
                    // rebind.
                    if (toolbarRightTest.getText().equals("取消")) {
                        // position is the value captured when this row was bound.
                        booleanlist.set(position, !booleanlist.get(position));

                        if (booleanlist.get(position)) {
                            handViewHolder.select.setBackground(mContext.getResources().getDrawable(R.mipmap.collect_course_list_checked_img));
                        } else {
                            handViewHolder.select.setBackground(mContext.getResources().getDrawable(R.mipmap.collect_course_list_unchecked_img));
                        }
                        handViewHolder.select.setChecked(booleanlist.get(position));
                        getchecked();
                    } else {
                        DownloadInfo item = list.get(position);
                        Intent intent = new Intent(mContext, NewSpeedPlayActivity.class);
                        intent.putExtra("videoId", item.getVideoId());
                        intent.putExtra("isLocalPlay", true);
                        intent.putExtra("videoTitle", item.getTitle());
                        intent.putExtra("format", item.getFormat());
                        intent.putExtra("downloadInfo", item);
                        intent.putExtra("downloadPosition", position);
                        // getCurrentTime is divided by 1000 before it is passed as time.
                        intent.putExtra("time", item.getCurrentTime() / 1000);
                        mContext.startActivity(intent);
                    }
                }
            });

            // The checkbox background is redrawn from the flag on each bind, so recycled rows show
            // their own state.
            if (booleanlist.get(position)) {
                handViewHolder.select.setBackground(mContext.getResources().getDrawable(R.mipmap.collect_course_list_checked_img));
            } else {
                handViewHolder.select.setBackground(mContext.getResources().getDrawable(R.mipmap.collect_course_list_unchecked_img));
            }

            if (isSelect) {
                handViewHolder.collect_course_list_play_img.setVisibility(View.GONE);
                handViewHolder.select.setVisibility(View.VISIBLE);
            } else {
                handViewHolder.collect_course_list_play_img.setVisibility(View.VISIBLE);
                handViewHolder.select.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Acts only on an empty list: it hides the container and resets and hides the toolbar button;
     * a non-empty list changes nothing.
     */
    public void getDataSize(){
        if (list != null) {
            if (list.size() == 0) {
                collectCourseListRl.setVisibility(View.GONE);
                toolbarRightTest.setText("编辑");
                toolbarRightTest.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置item的回调接口
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public int getItemCount() {
        // One extra position for the footer, so three entries give a count of 4.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // True only when position equals list.size(), the last position; with three entries,
        // position 3 is the footer.
        if (position + 1 == (list.size() + 1)) {
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }

    final class HandViewHolder extends RecyclerView.ViewHolder {
        TextView collect_course_list_text;
        TextView collect_course_list_look;
        TextView collect_course_list_time;
        TextView collect_course_list_internet_speed;
        ImageView collect_course_list_play_img;
        ImageView collect_course_list_checked_img;
        CheckBox select;

        public HandViewHolder(View itemView) {
            super(itemView);
            collect_course_list_text = (TextView) itemView.findViewById(R.id.collect_course_list_text);
            collect_course_list_look = (TextView) itemView.findViewById(R.id.collect_course_list_look);
            collect_course_list_time = (TextView) itemView.findViewById(R.id.collect_course_list_time);
            collect_course_list_internet_speed = (TextView) itemView.findViewById(R.id.collect_course_list_internet_speed);
            collect_course_list_play_img = itemView.findViewById(R.id.collect_course_list_play_img);
            collect_course_list_checked_img = itemView.findViewById(R.id.collect_course_list_checked_img);
            // select is the CheckBox with id collect_course_list_unchecked_img; its background is
            // swapped between the checked and unchecked images.
            select = itemView.findViewById(R.id.collect_course_list_unchecked_img);
        }

    }

    /**
     * The footer always shows the fixed no-more text, with the progress bar and loading text
     * hidden.
     */
    static class FootHolder extends RecyclerView.ViewHolder {
        private ProgressBar mTvFoot;
        private RelativeLayout foot_lin;
        private TextView load_complete;
        private TextView load_text;

        public FootHolder(View itemView) {
            super(itemView);
            mTvFoot = (ProgressBar) itemView.findViewById(R.id.mtv_foot);
            load_text = (TextView) itemView.findViewById(R.id.load_text);
            load_complete = (TextView) itemView.findViewById(R.id.load_complete);
            mTvFoot.setVisibility(View.GONE);
            load_text.setVisibility(View.GONE);
            foot_lin = (RelativeLayout) itemView.findViewById(R.id.foot_lin);
            load_complete.setVisibility(View.VISIBLE);
            load_complete.setText("没有更多了~");
        }
    }
}
