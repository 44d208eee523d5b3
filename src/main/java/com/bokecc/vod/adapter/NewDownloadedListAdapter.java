/*
 * Draws each HuodeVideoInfo of the shared list as a row with its pick mark, title and length, and
 * works out the select-all label, its mark and the download button from the isSelectedDownload
 * flags alone. Callers change the flags on the video objects and then call notifyDataSetChanged,
 * which both redraws the rows and recounts, so the row marks and the shared controls cannot drift
 * apart.
 */
package com.bokecc.vod.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bokecc.vod.data.HuodeVideoInfo;

import java.util.ArrayList;

import io.dcloud.haichuang.R;

/**
 * The lessons that can be picked for download, each with its check mark; keeps the select-all
 * label and mark and the download button's count in step with the picks.
 */
public class NewDownloadedListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<HuodeVideoInfo> videos;
    private final TextView checkAll;
    private final ImageView checkAllImg;
    private final TextView downloadBtn;

    public NewDownloadedListAdapter(Context context, ArrayList<HuodeVideoInfo> videos, TextView checkAll,
                                    ImageView checkAllImg, TextView downloadBtn) {
        this.context = context;
        this.videos = videos;
        this.checkAll = checkAll;
        this.checkAllImg = checkAllImg;
        this.downloadBtn = downloadBtn;
        // Sets the labels and button from the picks the list already holds, before any row is
        // drawn.
        updateSelection();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the previous row's mark and text, so every field below is set again
        // on each call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_downloaded_list, null);
        }
        HuodeVideoInfo video = videos.get(position);
        ImageView select = convertView.findViewById(R.id.download_select_img);
        TextView title = convertView.findViewById(R.id.download_select_title);
        TextView time = convertView.findViewById(R.id.download_select_time);
        select.setImageResource(video.isSelectedDownload() ? R.mipmap.collect_course_list_checked_img
                : R.mipmap.collect_course_list_unchecked_img);
        title.setText(video.getVideoTitle());
        String videoTime = video.getVideoTime();
        // Only an all-digit second count is shown, in whole minutes rounded down: "125" gives 125
        // / 60 = 2, so "时长:2分钟"; null, empty or "12.5" leave the field blank.
        time.setText(videoTime != null && videoTime.matches("\\d+") ? "时长:" + Integer.parseInt(videoTime) / 60 + "分钟" : "");
        return convertView;
    }

    /**
     * Every refresh goes through here, so a change of picks followed by this call is enough to
     * update the shared controls.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateSelection();
    }

    private void updateSelection() {
        int selected = 0;
        for (HuodeVideoInfo video : videos) {
            if (video.isSelectedDownload()) {
                selected++;
            }
        }
        // An empty list never counts as all selected, so its label stays "全选".
        boolean allSelected = selected > 0 && selected == videos.size();
        checkAll.setText(allSelected ? "取消全选" : "全选");
        checkAllImg.setBackgroundResource(allSelected ? R.mipmap.collect_course_list_checked_img
                : R.mipmap.collect_course_list_unchecked_img);
        // With three picks the button reads "下载(3)"; with none it reads "下载" and is disabled.
        downloadBtn.setText(selected > 0 ? "下载(" + selected + ")" : "下载");
        downloadBtn.setEnabled(selected > 0);
    }
}
