/*
 * Lets the user choose videos from a list passed in through the launching intent and queue the
 * chosen ones for download at a picked definition. onCreate reads the intent extras, shows how
 * much the stored student has already downloaded next to free internal space, then builds the list
 * adapter in getData before wiring the click handlers in onClick. Each video's
 * selected-for-download flag is the shared state: item clicks and the select-all control set it,
 * and getConfirmDownload reads it. A bottom popup sets the definition field, which the download
 * button passes on to the download controller.
 */
package io.dcloud.haichuang.activity.video;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bokecc.vod.adapter.NewDownloadedListAdapter;
import com.bokecc.vod.data.DataSet;
import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.data.HuodeVideoInfo;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadWrapper;
import com.bokecc.vod.utils.MultiUtils;
import com.gyf.barlibrary.ImmersionBar;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.newcourse.NewDownloadCourseActivity;
import io.dcloud.haichuang.util.FileUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends AppCompatActivity {


    /**
     * Holds the same list object DownloadController.downloadedList referred to when this class was
     * loaded; if the controller later assigns a new list, this field keeps the old one.
     */
    public static List<DownloadWrapper> downloadedInfos = DownloadController.downloadedList;
    private ListView download_list;
    private NewDownloadedListAdapter newDownloadedListAdapter;
    /**
     * Replaced in onCreate by the "videoDatas" extra; the adapter, item clicks, select-all and
     * getConfirmDownload all work on this one list.
     */
    private ArrayList<HuodeVideoInfo> videoList = new ArrayList<>();
    private TextView toolbar_right_test, toolbar_read_test, download_distinct_text, download_memory_text, download_btn, distinct, high_distinct, finish;
    // 0 为清晰，20 为高清
    private int definition = 0;
    private RelativeLayout download_rl;
    private RelativeLayout im_back;

    /**
     * Intent extras that are not shown on screen but are handed unchanged to
     * DownloadController.newinsertDownloadInfos for every queued video.
     */
    private String proTitle;
    private String verificationCode;
    private String stuId;
    private String proId;
    private String subject;
    private String subjectId;
    private String course;
    private String courseId;

    /**
     * Select-all row; its label and icon are also handed to the adapter together with the download
     * button.
     */
    private LinearLayout select_all;
    private ImageView collect_course_list_unchecked_img;
    private TextView check_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download);
        ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏
                .transparentNavigationBar() //透明导航栏
                .fitsSystemWindows(true) //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)//状态栏字体是深色
                .statusBarColor(R.color.white)//状态栏颜色
                .fullScreen(false)//非全屏
                .init();  //应用以上所配置的参数


        Intent intent = getIntent();
        videoList = getIntent().getParcelableArrayListExtra("videoDatas");

        proTitle = intent.getStringExtra("proTitle");

        stuId = intent.getStringExtra("stu_id");
        proId = intent.getStringExtra("proId");
        subject = intent.getStringExtra("subject");
        subjectId = intent.getStringExtra("subjectId");
        course = intent.getStringExtra("course");
        courseId = intent.getStringExtra("courseId");


        // Fetched once per screen and reused for every download queued from it.
        verificationCode = MultiUtils.getVerificationCode();

        download_list = findViewById(R.id.download_list);

        download_rl = findViewById(R.id.download_rl);
        download_btn = findViewById(R.id.download_btn);
        download_distinct_text = findViewById(R.id.download_distinct_text);
        download_memory_text = findViewById(R.id.download_memory_text);

        // Student id from shared preferences; only finished downloads tagged with this id count
        // toward the "downloaded" size.
        String sp = SharedPreferencesUtil.getInstance(this).getSP("stu_id");

        // Sums getEnd() of matching entries, read as a byte count, but an entry with an empty
        // student id sets the total back to zero. For entries [own 100, empty, own 50] the result
        // is 50, not 150. intValue() keeps only the low 32 bits of each value, so values above
        // 2147483647 wrap.
        int length = 0;
        if (downloadedInfos != null) {
            for (int i = 0; i < downloadedInfos.size(); i++) {
                DownloadInfo downloadInfo = downloadedInfos.get(i).getDownloadInfo();
                if (!TextUtils.isEmpty(downloadInfo.getStuId())) {
                    if (sp.equals(downloadInfo.getStuId())) {
                        length = length + Long.valueOf(downloadInfo.getEnd()).intValue();
                    }
                } else length = 0;
            }
        }
        String internalAvailSize = FileUtil.getInternalAvailSize(this);
        // Turns the byte total into a readable size string for the "downloaded X, Y left
        // available" label.
        String str2 = Formatter.formatFileSize(this, length);
        download_memory_text.setText("已下载" + str2 + "," + "剩余" + internalAvailSize + "可用");

        im_back = findViewById(R.id.im_back);
        select_all = findViewById(R.id.select_all);
        collect_course_list_unchecked_img = findViewById(R.id.collect_course_list_unchecked_img);
        check_all = findViewById(R.id.check_all);
        toolbar_right_test = findViewById(R.id.toolbar_right_test);
        toolbar_read_test = findViewById(R.id.toolbar_read_test);
        // getData must run first because it creates the adapter that the select-all handler checks
        // for null.
        getData();
        onClick();
    }

    public void onClick() {
        // Opens the download course screen with "downing" set to 1.
        toolbar_right_test.setOnClickListener(v -> {
            Intent intent = new Intent(DownloadActivity.this, NewDownloadCourseActivity.class);
            intent.putExtra("downing", 1);
            startActivity(intent);
        });
        download_rl.setOnClickListener(v -> {

            getPopupWindow();
        });
        im_back.setOnClickListener(v -> {

            finish();
        });
        // Uses whatever definition the popup last set, 0 if it was never changed.
        download_btn.setOnClickListener(v -> {

            getConfirmDownload(definition);
        });

        // The current state is read from the label text: "全选" means select everything and switch
        // the label to "取消全选"; any other text clears every flag and restores "全选" and the
        // unchecked icon.
        select_all.setOnClickListener(v -> {

            if (check_all.getText().toString().equals("全选")) {
                if (newDownloadedListAdapter != null) {
                    for (int i = 0; i < videoList.size(); i++) {
                        HuodeVideoInfo huodeVideoInfo = videoList.get(i);
                        huodeVideoInfo.setSelectedDownload(true);
                        newDownloadedListAdapter.notifyDataSetChanged();
                    }

                    collect_course_list_unchecked_img.setBackgroundResource(R.mipmap.collect_course_list_checked_img);
                    check_all.setText("取消全选");
                }
            } else {
                if (newDownloadedListAdapter != null) {

                    for (int i = 0; i < videoList.size(); i++) {
                        HuodeVideoInfo huodeVideoInfo = videoList.get(i);
                        huodeVideoInfo.setSelectedDownload(false);
                        newDownloadedListAdapter.notifyDataSetChanged();
                    }
                    collect_course_list_unchecked_img.setBackgroundResource(R.mipmap.collect_course_list_unchecked_img);
                    check_all.setText("全选");
                }
            }
        });

    }

    public void getData() {

        // The adapter gets the same videoList instance, so flag changes made here appear after
        // notifyDataSetChanged.
        newDownloadedListAdapter = new NewDownloadedListAdapter(this, videoList, check_all, collect_course_list_unchecked_img, download_btn);
        download_list.setAdapter(newDownloadedListAdapter);

        // Tapping a row flips that video's selected flag and redraws the list.
        download_list.setOnItemClickListener((parent, view1, position, id) -> {

            final HuodeVideoInfo huodeVideoInfo = videoList.get(position);

            if (huodeVideoInfo.isSelectedDownload()) {
                huodeVideoInfo.setSelectedDownload(false);
            } else {

                huodeVideoInfo.setSelectedDownload(true);
            }

            newDownloadedListAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The parameter hides the field of the same name. i2 counts newly queued videos and j counts
     * every selected one. With 3 selected, 1 of them already known, i2 is 2 and j is 3, so the
     * badge shows "2 ". With 2 selected and both known, "文件已存在" is shown and the badge hidden.
     * With nothing selected, only the badge is hidden.
     */
    public void getConfirmDownload(int definition) {

        int i2 = 0, j = 0;
        for (int i = 0; i < videoList.size(); ++i) {
            HuodeVideoInfo videoInfo = videoList.get(i);
            if (videoInfo.isSelectedDownload()) {
                // The title, not the video id, is the key checked in DataSet and passed as the
                // third argument; the id goes first.
                String vid = videoInfo.getVideoTitle();
                String videoCover = videoInfo.getVideoCover();
                String videoTime = videoInfo.getVideoTime();
                if (!DataSet.hasDownloadInfo(vid)) {
                    DownloadController.newinsertDownloadInfos(videoInfo.getVideoId(), verificationCode, vid, 0, videoCover, definition, proTitle, stuId, proId, subject, subjectId, course, courseId, videoTime);
                    ++i2;
                }
                j++;
            }
        }

        if (i2 > 0) {
            toolbar_read_test.setVisibility(View.VISIBLE);
            // Shows the count from this press only, not a running total.
            toolbar_read_test.setText(i2 + " ");
            MultiUtils.showToast(this, "文件已加入下载队列");
        } else {
            if (j > 0) {
                MultiUtils.showToast(this, "文件已存在");
            }
            toolbar_read_test.setVisibility(View.GONE);
        }
    }

    private void getPopupWindow() {
        // The popup lists both definitions plus a finish option and is built anew on every open,
        // so the three view fields point at the latest popup.
        View popupView = View.inflate(this, R.layout.activity_definition, null);  //设置pop窗口布局
        final PopupWindow window = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);// 得到pop窗口
        window.setTouchable(true);
        window.setFocusable(true);

        window.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it on older
        // platform versions.
        window.setBackgroundDrawable(new BitmapDrawable());

        DisplayMetrics metrics = new DisplayMetrics();
        DownloadActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Replaces the MATCH_PARENT height given to the constructor so the popup is only as tall
        // as its content at the bottom.
        window.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        window.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        distinct = popupView.findViewById(R.id.distinct);
        high_distinct = popupView.findViewById(R.id.high_distinct);
        finish = popupView.findViewById(R.id.finish);

        // Whichever way the popup closes, the activity returns to full opacity.
        window.setOnDismissListener(() -> backgroundAlpha(1f));

        // Marks the current definition in orange: 20 highlights HD, any other value highlights
        // standard.
        if (definition == 20) {

            distinct.setTextColor(getResources().getColor(R.color.black));
            high_distinct.setTextColor(getResources().getColor(R.color.my_orange));
        } else {
            distinct.setTextColor(getResources().getColor(R.color.my_orange));
            high_distinct.setTextColor(getResources().getColor(R.color.black));

        }

        // Picks standard definition (0) and updates the label beside the download button.
        distinct.setOnClickListener(v -> {

            definition = 0;
            download_distinct_text.setText("清晰");

            distinct.setTextColor(getResources().getColor(R.color.my_orange));
            high_distinct.setTextColor(getResources().getColor(R.color.black));
            finish.setTextColor(getResources().getColor(R.color.black));
            window.dismiss();


        });

        // Picks HD (20) and updates the label beside the download button.
        high_distinct.setOnClickListener(v -> {

            definition = 20;
            download_distinct_text.setText("高清");
            distinct.setTextColor(getResources().getColor(R.color.black));
            high_distinct.setTextColor(getResources().getColor(R.color.my_orange));
            finish.setTextColor(getResources().getColor(R.color.black));

            window.dismiss();

        });

        // Closes the popup without changing the definition.
        finish.setOnClickListener(v -> {

            distinct.setTextColor(getResources().getColor(R.color.black));
            high_distinct.setTextColor(getResources().getColor(R.color.black));
            finish.setTextColor(getResources().getColor(R.color.my_orange));
            window.dismiss();

        });

        // Dims the activity to 0.8 alpha while the popup is up; the dismiss listener above
        // restores it.
        if (window.isShowing()) {
            backgroundAlpha(0.8f);
        }
    }

    //设置窗口的透明度
    public void backgroundAlpha(float progress) {
        // Changes the alpha of this activity's whole window. FLAG_DIM_BEHIND is added on every
        // call, including the restore to 1, and is never cleared here.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = progress;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }


}
