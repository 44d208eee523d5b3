/*
 * Plays one lesson at a time from a list it can switch between. initView reads the intent and
 * wires the controls, then builds the player, whose prepared listener seeks to startMs, sets the
 * speed and starts. initData creates the presenter and calls play, which points the player at a
 * file or a video id and calls prepareAsync. A ticker on the main thread refreshes the time and
 * seek bar every second between onResume and onPause. report runs on pause, completion and lesson
 * switch, and updates the in-memory lesson so switching back resumes there.
 */
package io.dcloud.haichuang.activity.video;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.play.VodPlayer;
import com.bokecc.vod.data.DataSet;
import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.data.HuodeVideoInfo;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadWrapper;
import com.bokecc.vod.utils.MultiUtils;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.ProjectFragmentPresenter.AddLiCoursePresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.XMathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Plays a lesson, online by its video id or its downloaded file ("isLocalPlay"), from the "time"
 * extra (seconds), with position, seeking, speed, and the lesson list ("videoDatas") to switch
 * to. Watched progress goes to newclass/new_record (a downloaded lesson keeps it in its record);
 * an online lesson can be collected, uncollected and queued for download.
 */
public class NewSpeedPlayActivity extends BaseActivity implements Contract.BaseView {

    /**
     * Order cycled by the speed button; index 0 (1x) is the start, and after 0.75 it wraps back to
     * 1.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f, 0.75f};

    /**
     * Main-thread handler, so the ticker can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms; started in onResume and removed in onPause.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showPosition();
            handler.postDelayed(this, 1000);
        }
    };

    private TextView videoTitleText;
    private TextView playText;
    private TextView positionText;
    private TextView durationText;
    private TextView speedText;
    private TextView collectText;
    private SeekBar seekBar;
    private ListView catalogue;

    private VodPlayer player;
    private AddLiCoursePresenter presenter;
    private ArrayList<HuodeVideoInfo> videoDatas;
    private boolean localPlay;
    private String courseTitle;
    private String videoId;
    private String videoTitle;
    private String cid;
    private String sid;
    private int type;
    private int years;
    /**
     * Read by the prepared listener, so each play begins at the position it was given.
     */
    private int startMs;
    /**
     * Kept across lessons; each newly prepared lesson gets the chosen speed.
     */
    private int speedIndex;
    /**
     * True while the user drags, so showPosition leaves the thumb alone.
     */
    private boolean seeking;
    /**
     * Follows the current lesson's is_coll; it decides whether collect adds or removes.
     */
    private boolean collected;
    /** An addColl waits for its answer. */
    private boolean collecting;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_speed_play;
    }

    @Override
    protected void initView() {
        videoTitleText = findViewById(R.id.play_video_title);
        playText = findViewById(R.id.play_start);
        positionText = findViewById(R.id.play_position);
        durationText = findViewById(R.id.play_duration);
        speedText = findViewById(R.id.play_speed);
        collectText = findViewById(R.id.play_collect);
        seekBar = findViewById(R.id.play_seek);
        catalogue = findViewById(R.id.play_catalogue);
        TextView courseTitleText = findViewById(R.id.play_course_title);
        TextView downloadText = findViewById(R.id.play_download);

        Intent intent = getIntent();
        // Local play reads a downloaded file and hides the collect and download actions.
        localPlay = intent.getBooleanExtra("isLocalPlay", false);
        videoDatas = intent.getParcelableArrayListExtra("videoDatas");
        cid = intent.getStringExtra("cid");
        sid = intent.getStringExtra("sid");
        type = intent.getIntExtra("type", 0);
        years = intent.getIntExtra("years", 0);
        courseTitle = intent.getStringExtra("title");
        // With no course title given, the lesson title is shown in its place.
        if (courseTitle == null) {
            courseTitle = intent.getStringExtra("videoTitle");
        }
        courseTitleText.setText(courseTitle);

        if (videoDatas != null) {
            List<String> titles = new ArrayList<>();
            for (HuodeVideoInfo info : videoDatas) {
                titles.add(info.getVideoTitle());
            }
            // The activated row layout lets the row marked in play stand out.
            catalogue.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, titles));
            catalogue.setOnItemClickListener((parent, view, position, id) -> {
                HuodeVideoInfo info = videoDatas.get(position);
                // Reports the lesson being left; a paused lesson was already reported when it was
                // paused.
                if (player.isPlaying()) {
                    report();
                }
                // A lesson without its own cid or sid keeps the current ones.
                if (info.getCid() != null) {
                    cid = info.getCid();
                }
                if (info.getSid() != null) {
                    sid = info.getSid();
                }
                // Resumes at the saved seconds times 1000, e.g. 90 becomes 90000 ms; a lesson
                // whose strTimes is "100" starts from 0.
                play(info.getVideoId(), info.getVideoTitle(), "100".equals(info.getStrTimes()) ? 0 : info.getStrTime() * 1000);
            });
        } else {
            catalogue.setVisibility(View.GONE);
        }
        // Collect and download make sense only for online lessons.
        collectText.setVisibility(localPlay ? View.GONE : View.VISIBLE);
        downloadText.setVisibility(localPlay ? View.GONE : View.VISIBLE);

        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        playText.setOnClickListener(v -> {
            if (player.isPlaying()) {
                // Pausing also reports progress.
                player.pause();
                report();
            } else {
                player.start();
            }
            // Updates the label right away instead of waiting up to a second for the ticker.
            showPosition();
        });
        speedText.setOnClickListener(v -> {
            // Cycles the index, e.g. 4 → (4+1)%5 = 0, back to 1.0; the label reads like "1.25X".
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            player.setSpeed(SPEEDS[speedIndex]);
            speedText.setText(SPEEDS[speedIndex] + "X");
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags update the text here; the ticker handles normal playback.
                if (fromUser) {
                    positionText.setText(time(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seeking = false;
                // The bar's max is the duration in ms, so progress is a position in ms.
                player.seekTo(bar.getProgress());
                showPosition();
            }
        });
        collectText.setOnClickListener(v -> collect());
        downloadText.setOnClickListener(v -> download());

        player = new VodPlayer();
        // Runs after each prepareAsync, so a switched lesson also seeks, applies the speed and
        // starts.
        player.setOnPreparedListener(p -> {
            p.seekTo(startMs);
            p.setSpeed(SPEEDS[speedIndex]);
            p.start();
            // Duration in ms becomes the seek range.
            seekBar.setMax(p.getDuration());
            showPosition();
        });
        // Finishing a lesson reports its final position.
        player.setOnCompletionListener(p -> {
            report();
            showPosition();
        });
    }

    @Override
    protected void initData() {
        presenter = new AddLiCoursePresenter(this);
        // a student's day of study counts once the player opens
        if (!localPlay && "1".equals(SharedPreferencesUtil.getInstance(this).getSP("is_stu"))) {
            // Runs once per opening, and only for online play.
            presenter.estAdd(headers());
        }
        Intent intent = getIntent();
        // The first lesson's start goes through startPosition, which a subclass overrides to treat
        // "time" as ms.
        play(intent.getStringExtra("videoId"), intent.getStringExtra("videoTitle"), startPosition(intent.getIntExtra("time", 0)));
    }

    /** The start position in ms for the "time" extra, which this screen's callers give in seconds. */
    protected int startPosition(int time) {
        // Seconds to ms, e.g. 30 → 30000.
        return time * 1000;
    }

    private void play(String id, String title, int startMs) {
        videoId = id;
        videoTitle = title;
        this.startMs = startMs;
        videoTitleText.setText(title);
        HuodeVideoInfo info = current();
        // Not collected when the lesson is missing from videoDatas.
        collected = info != null && info.getIs_coll() == 1;
        collectText.setText(collected ? "已收藏" : "收藏");
        if (info != null) {
            // Marks the playing lesson's row in the catalogue.
            catalogue.setItemChecked(videoDatas.indexOf(info), true);
        }
        if (localPlay) {
            // Builds the file path from the download directory and title plus the "format" extra.
            player.setLocalPath(new File(MultiUtils.createDownloadPath(), title + getIntent().getStringExtra("format")).getPath());
        } else {
            player.setVideoId(id);
        }
        // Asynchronous; playback starts in the prepared listener, not here.
        player.prepareAsync();
        showPosition();
    }

    /** The lesson of videoDatas that plays, or null. */
    private HuodeVideoInfo current() {
        // Linear search by videoId; null with no list, no id or no match.
        if (videoDatas != null) {
            for (HuodeVideoInfo info : videoDatas) {
                if (videoId != null && videoId.equals(info.getVideoId())) {
                    return info;
                }
            }
        }
        return null;
    }

    private void showPosition() {
        int position = player.getCurrentPosition();
        // The label names the action a tap would take.
        playText.setText(player.isPlaying() ? "暂停" : "播放");
        positionText.setText(time(position));
        durationText.setText(time(player.getDuration()));
        if (!seeking) {
            seekBar.setProgress(position);
        }
    }

    private static String time(int ms) {
        // 125000 ms → 125 s → "02:05"; minutes are not wrapped, so 3725 s gives "62:05".
        int seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Keeps how far the lesson was watched: in its download record, or on the server. */
    private void report() {
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        // Nothing is kept while the duration is 0, as before the video is prepared.
        if (duration == 0) {
            return;
        }
        // The watched share as a string, stored as schedule or strTimes.
        String percent = XMathUtil.pronum(position, duration);
        if (localPlay) {
            // Every finished download with this id gets the position in ms and the share, then is
            // saved.
            for (DownloadWrapper wrapper : DownloadController.downloadedList) {
                DownloadInfo info = wrapper.getDownloadInfo();
                if (info.getVideoId().equals(videoId)) {
                    info.setCurrentTime(position);
                    info.setSchedule(percent);
                    DataSet.saveDownloadInfo(info);
                }
            }
            // Local play never reports to the server.
            return;
        }
        HuodeVideoInfo info = current();
        if (info != null) {
            // Stores the position in seconds on the lesson so a later catalogue pick resumes
            // there.
            info.setStrTime(position / 1000);
            info.setStrTimes(percent);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("url", videoId);
        params.put("name", videoTitle);
        params.put("cc_id", cid);
        params.put("s_id", sid);
        // Position and total are sent in whole seconds.
        params.put("lecture_at", position / 1000);
        params.put("total_at", duration / 1000);
        params.put("typ", type);
        params.put("years", years);
        presenter.addlistenerCourse(params, headers());
    }

    private void collect() {
        Map<String, Object> params = new HashMap<>();
        // s_id carries cid here, while the sid goes in kc_id.
        params.put("s_id", cid);
        HuodeVideoInfo info = current();
        // Removing updates the view at once without waiting for the answer; adding waits for
        // onScuess.
        if (collected) {
            presenter.deleteColl(params, headers());
            collected = false;
            if (info != null) {
                info.setIs_coll(0);
            }
            collectText.setText("收藏");
            ToastUtil.showText(this, "已取消收藏");
        } else {
            params.put("kc_id", sid);
            params.put("name", videoTitle);
            params.put("url", videoId);
            params.put("type", type);
            // RegistBean answers are acted on only while this is set.
            collecting = true;
            presenter.addColl(params, headers());
        }
    }

    /** Queues the lesson for download under the chosen project and this course. */
    private void download() {
        // A download already recorded under this title is not queued again.
        if (DataSet.hasDownloadInfo(videoTitle)) {
            ToastUtil.showText(this, "文件已存在");
            return;
        }
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(this);
        // The project title and id come from shared preferences.
        String proTitle = sp.getSP(Constants.downloadingProName);
        String proId = sp.getSP(Constants.downloadingProId);
        HuodeVideoInfo info = current();
        // Cover and length come from the current lesson, or null when it is not in videoDatas.
        DownloadController.newinsertDownloadInfos(videoId, MultiUtils.getVerificationCode(), videoTitle, 0,
                info != null ? info.getVideoCover() : null, 0, proTitle, sp.getSP("stu_id"), proId,
                courseTitle, sid, proTitle, proId, info != null ? info.getVideoTime() : null);
        ToastUtil.showText(this, "文件已加入下载队列");
    }

    private Map<String, Object> headers() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        return headers;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the ticker; the first tick runs right away.
        handler.post(ticker);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(ticker);
        // Leaving while playing pauses and keeps the progress.
        if (player.isPlaying()) {
            player.pause();
            report();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player when the screen goes.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onScuess(Object data) {
        // Only an answer to a pending addColl is used; any other answer is ignored here.
        if (data instanceof RegistBean && collecting) {
            collecting = false;
            RegistBean bean = (RegistBean) data;
            if (bean.getErr() == 0) {
                collected = true;
                HuodeVideoInfo info = current();
                if (info != null) {
                    info.setIs_coll(1);
                }
                collectText.setText("已收藏");
                ToastUtil.showText(this, "收藏成功");
            } else {
                ToastUtil.showText(this, bean.getMsg());
            }
        }
    }

    @Override
    public void onFaile(String error) {
        // Clears the pending flag, so a later answer is not taken for the collect.
        collecting = false;
        netError(error);
    }
}
