/*
 * Drives a list of in-progress downloads, each row showing title, status, cover, speed and
 * progress, with an edit mode where rows can be ticked and deleted. A flag list parallel to the
 * wrapper list holds each row's selection. Selection calls (`selectAll`, `unSelectAll`, row taps)
 * end in `getchecked`, which recounts the flags and relabels the delete and select-all controls.
 * Deleting goes through `deletes`, then `getchecked`, then `getDataSize`. Rows hand normal taps
 * and deletions to `DownloadController` and ask the fragment to refresh afterwards.
 */
package com.bokecc.vod.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.download.VodDownloader;
import com.bokecc.vod.ConfigUtil;
import com.bokecc.vod.R;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadWrapper;
import com.bokecc.vod.download.DownloadingFragment;
import com.bokecc.vod.utils.MultiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadViewAdapter extends BaseAdapter {

	private Context context;

	private List<DownloadWrapper> downloadInfos;
	
	private final TextView all;
	private final TextView deletetext;
	private final RelativeLayout collectCourseListRl;
	/**
	 * Selection flag per row, index-aligned with downloadInfos; the constructor adds one false
	 * entry per item, so every row starts unselected.
	 */
	private List<Boolean> booleanlist = new ArrayList<>();
	/**
	 * May be null or replaced later through the setter; when null, row taps always take the normal
	 * item-click path.
	 */
	private TextView toolbarRightTest;

	private DownloadingFragment downloadingFragment;

	public DownloadViewAdapter(DownloadingFragment downloadingFragment, Context context,
							   List<DownloadWrapper> downloadInfos,
							   TextView toolbarRightTest,
							   TextView all,
							   TextView deletetext, RelativeLayout collectCourseListRl) {
		this.context = context;
		this.downloadInfos = downloadInfos;
		this.toolbarRightTest = toolbarRightTest;
		this.all = all;
		this.deletetext = deletetext;
		this.collectCourseListRl = collectCourseListRl;
		this.downloadingFragment = downloadingFragment;
		if(downloadInfos!=null) {
			for (int i = 0; i < downloadInfos.size(); i++) {
				booleanlist.add(false);
			}
		}
	}

	public void setToolbarRightTest(TextView toolbarRightTest) {
		this.toolbarRightTest = toolbarRightTest;
	}
	public int getCount() {
		return downloadInfos.size();
	}
	/**
	 * True while the list is in edit mode; getView then shows the checkbox in place of the action
	 * icon.
	 */
	private boolean isSelect;
	public void setGuan(boolean isGuan){
		isSelect=isGuan;
		notifyDataSetChanged();
	}
	public void selectAll(){
		initCheck(true);
		notifyDataSetChanged();
	}
	public void unSelectAll(){
		initCheck(false);
		notifyDataSetChanged();
	}
	/**
	 * Loops over downloadInfos.size() but writes into booleanlist, so both lists must be the same
	 * length. It then recounts so the labels match the new flags.
	 */
	public void initCheck(boolean ischecked){

		for (int i=0;i<downloadInfos.size();i++){
			if(ischecked){
				booleanlist.set(i,true);
			}else {
				booleanlist.set(i,false);
			}
		}

		getchecked();
	}
	/**
	 * Counts true flags and updates the delete button and select-all label; for example, 2 of 3
	 * selected gives "删除(2)" enabled and "全选". With equal counts, including an empty list (0 ==
	 * 0), the label becomes "取消全选".
	 */
	public int  getchecked() {
		int selectNum =0;
		if(booleanlist!=null){
			for (int i=0;i<booleanlist.size();i++) {
				if(booleanlist.get(i)){
					selectNum++;
				}
			}
		}

		if(selectNum>0){
			deletetext.setText("删除("+selectNum+")");
			deletetext.setEnabled(true);
			deletetext.setTextColor(context.getResources().getColor(R.color.datadeepprogressbar));
		}else {
			deletetext.setText("删除");
			deletetext.setEnabled(false);
			deletetext.setTextColor(context.getResources().getColor(R.color.datathinprogressbar));
		}

		if(downloadInfos.size()==selectNum){
			all.setText("取消全选");
		}else {
			all.setText("全选");
		}
		return selectNum;
	}
	/**
	 * The order matters: the removal runs first, then the recount relabels the buttons, then the
	 * empty check can hide the edit bar.
	 */
	public void deletingData(){
		deletes();
		getchecked();
		getDataSize();
	}

	/**
	 * Counts deletions in i1 so that a pass that removes nothing shows a toast instead.
	 */
	private void deletes() {
		int i1=0;
		// The bound is re-read on every pass, so it tracks any shrinkage caused by the delete
		// calls inside the loop.
		for (int i=0;i<downloadInfos.size();i++) {
			if(booleanlist.get(i)!=null){
				if(booleanlist.get(i)){
					i1++;
					DownloadWrapper downloadWrapper = downloadInfos.get(i);
					String vid = downloadWrapper.getDownloadInfo().getTitle();
					String videoextra = downloadWrapper.getDownloadInfo().getFormat();
					String fillDir = MultiUtils.createDownloadPath();
					// The local file is located as <download path>/HaiChuang/<title><format> and
					// is removed only if it exists.
					File file =new File(fillDir+"/HaiChuang",vid+videoextra);
					if(file.exists()){
						file.delete();}
					Log.e("tag","deletes: ===="+vid);
					// Removing the flag shifts later flags down one slot, and the controller call
					// takes the same index. The i-- below then re-checks index i, which now holds
					// the next item; without it, every item right after a deleted one would be
					// skipped.
					booleanlist.remove(i);
					DownloadController.deleteDownloadingInfo(i);
					downloadingFragment.initAllPause();
					i--;
				}
			}
		}
		notifyDataSetChanged();
		if(i1==0){
			Toast.makeText(context,"没有选中的要删除的数据",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Does nothing unless the list is non-null and empty. Then it hides the edit bar and, only
	 * when ConfigUtil.DOWNLOADING is 2, resets the toolbar text to "编辑".
	 */
	public void getDataSize() {
		if(downloadInfos!=null&&downloadInfos.size()==0){
			collectCourseListRl.setVisibility(View.GONE);
			if(ConfigUtil.DOWNLOADING==2){
				if(toolbarRightTest!=null){
					toolbarRightTest.setText("编辑");
				}
			}
		}
	}

	public Object getItem(int position) {
		return downloadInfos.get(position);
	}

	/**
	 * The row position doubles as the id, so ids are not stable once items are deleted.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final DownloadWrapper info = downloadInfos.get(position);

		final ViewHolder holder;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {

			convertView = View.inflate(context, R.layout.item_downloading, null);
			TextView titleView = (TextView) convertView.findViewById(R.id.download_title);
			TextView statusView = (TextView) convertView.findViewById(R.id.download_status);
			TextView speedView = (TextView) convertView.findViewById(R.id.download_speed);
			ImageView iv_video_cover = (ImageView) convertView.findViewById(R.id.iv_video_cover);
			TextView progressView = (TextView) convertView.findViewById(R.id.download_progress);
			final ImageView download_center_imga = (ImageView) convertView.findViewById(R.id.download_center_imga);
			ImageView download_center_imgb = (ImageView) convertView.findViewById(R.id.download_center_imgb);

			ProgressBar downloadProgressBar = (ProgressBar) convertView.findViewById(R.id.download_progressBar);
			final CheckBox download_center_imgd = (CheckBox) convertView.findViewById(R.id.download_center_imgd);
			final LinearLayout lin_all = (LinearLayout) convertView.findViewById(R.id.lin_all);
			// Fixed at 100 so the wrapper's progress value can be set directly as a
			// percentage-style value.
			downloadProgressBar.setMax(100);

			holder = new ViewHolder();
			holder.downloadProgressBar = downloadProgressBar;
			holder.progressView = progressView;
			holder.speedView = speedView;
			holder.statusView = statusView;
			holder.titleView = titleView;
			holder.iv_video_cover = iv_video_cover;
			holder.download_center_imga = download_center_imga;
			holder.download_center_imgb = download_center_imgb;
			holder.download_center_imgd = download_center_imgd;
			holder.lin_all = lin_all;

			convertView.setTag(holder);
		} else {
			holder=(ViewHolder) convertView.getTag();
		}

		holder.titleView.setText(info.getDownloadInfo().getTitle());
		holder.statusView.setText(""+getStatusStr(info.getStatus()));
		MultiUtils.showVideoCover(holder.iv_video_cover, info.getDownloadInfo().getVideoCover());
		Log.e("tag","getView:ddddd "+getStatusStr(info.getStatus()));
		// Only an actively downloading row shows speed and the pause icon; every other status
		// clears the speed and shows the download icon.
		if (info.getStatus() == VodDownloader.DOWNLOAD) {
			holder.speedView.setText(info.getSpeed(context));
			holder.progressView.setText(info.getDownloadProgressText(context));
			Log.e("tag","getView: " + info.getDownloadProgressText(context) +  "====="+ (int) info.getDownloadProgressBarValue()+"==="+  info.getSpeed(context));
			holder.downloadProgressBar.setProgress((int) info.getDownloadProgressBarValue());
			holder.download_center_imga.setImageResource(R.mipmap.course_suspend_img);
		} else {
			holder.speedView.setText("");
			Log.e("tag","getViewss: " + info.getDownloadProgressText(context) +  "====="+ (int) info.getDownloadProgressBarValue()+  info.getSpeed(context));
			holder.progressView.setText(info.getDownloadProgressText(context));
			holder.downloadProgressBar.setProgress((int) info.getDownloadProgressBarValue());
			holder.download_center_imga.setImageResource(R.mipmap.course_download_img);
		}
		// Rebinds the checkbox background on every call, because recycled views still carry the
		// previous row's state.
		if(booleanlist.get(position)){
			holder.download_center_imgd.setBackground(context.getResources().getDrawable(R.mipmap.collect_course_list_checked_img));
		}else{
			holder.download_center_imgd.setBackground(context.getResources().getDrawable(R.mipmap.collect_course_list_unchecked_img));
		}

		if(isSelect){
			holder.download_center_imga.setVisibility(View.GONE);
			holder.download_center_imgd.setVisibility(View.VISIBLE);
		}else{
			holder.download_center_imga.setVisibility(View.VISIBLE);
			holder.download_center_imgd.setVisibility(View.GONE);
		}


		// The listener is reattached on every bind so that the captured position and holder match
		// the row currently shown.
		holder.lin_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(toolbarRightTest!=null){
					// The toolbar reading "取消" marks edit mode, where a tap toggles selection
					// instead of acting on the download.
					if(toolbarRightTest.getText().equals("取消")){
						Log.e("tag","onClick: 取消");
						// The new flag is the inverse of the stored flag, so each tap toggles it;
						// the checkbox is then set to match.
						booleanlist.set(position,!booleanlist.get(position));
						if(booleanlist.get(position)){
							holder.download_center_imgd.setBackground(context.getResources().getDrawable(R.mipmap.collect_course_list_checked_img));
						}else{
							holder.download_center_imgd.setBackground(context.getResources().getDrawable(R.mipmap.collect_course_list_unchecked_img));
						}
						holder.download_center_imgd.setChecked(booleanlist.get(position));
						getchecked();
						downloadingFragment.updateListView();
						downloadingFragment.initAllPause();

					}else {
						// Outside edit mode, the controller handles the tap by index, and the
						// fragment redraws the list and refreshes its pause-all state.
						DownloadController.parseItemClick(position);
						downloadingFragment.updateListView();
						downloadingFragment.initAllPause();
					}
				}else {
					DownloadController.parseItemClick(position);
					downloadingFragment.updateListView();
					downloadingFragment.initAllPause();
				}
			}
		});

		return convertView;
	}

	// Maps a download status code to its display text.
	private String getStatusStr(int status) {
		String statusStr = null;
		switch (status) {
			case VodDownloader.WAIT:
				statusStr = "等待中";
				break;
			case VodDownloader.DOWNLOAD:
				statusStr = "下载中";
				break;
			case VodDownloader.PAUSE:
				statusStr = "已暂停";
				break;
			case VodDownloader.FINISH:
				statusStr = "已完成";
				break;
		}
		return statusStr;
	}


	 /**
	  * Caches the row's child views so getView avoids repeated findViewById calls on recycled
	  * rows.
	  */
	 public class ViewHolder {
		 public TextView progressView;
		 public TextView speedView;
		 public TextView statusView;
		 public ImageView iv_video_cover;
		 public TextView titleView;
		 public ProgressBar downloadProgressBar;
		 public ImageView download_center_imga;
		 public ImageView download_center_imgb;
		 public CheckBox download_center_imgd;
		 public LinearLayout lin_all;
	 }
}
