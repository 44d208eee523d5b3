// Stand-in for the CC VOD SDK's media player (not served). No media is decoded or shown: a video,
// given by id or by the path of its downloaded file, is a stream of DURATION ms whose position
// advances with the clock while playing (times the speed), and which completes at its end.
package com.bokecc.sdk.mobile.play;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Plays one video at a time; callbacks come on the main thread. */
public class VodPlayer {

    /** Length of every stand-in video: 45 minutes. */
    static final int DURATION = 45 * 60 * 1000;

    public interface OnPreparedListener {
        void onPrepared(VodPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(VodPlayer player);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private String source;
    private boolean prepared;
    private boolean playing;
    private float speed = 1f;
    /** Position when playing last started, paused or sought. */
    private long basePosition;
    /** Clock time of the last start while playing. */
    private long startedAt;

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    /** An online video, by its id. */
    public void setVideoId(String videoId) {
        reset();
        source = videoId;
    }

    /** A downloaded video, by the path of its file. */
    public void setLocalPath(String path) {
        reset();
        source = path;
    }

    /** Reports prepared through the listener once the video is ready. */
    public void prepareAsync() {
        if (source == null) {
            throw new IllegalStateException("no video set");
        }
        main.post(() -> {
            prepared = true;
            if (onPrepared != null) {
                onPrepared.onPrepared(this);
            }
        });
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (basePosition >= DURATION) {
            basePosition = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        basePosition = getCurrentPosition();
        playing = false;
        main.removeCallbacks(completion);
    }

    public void seekTo(int msec) {
        basePosition = Math.max(0, Math.min(msec, DURATION));
        startedAt = SystemClock.uptimeMillis();
        if (playing) {
            scheduleCompletion();
        }
    }

    /** Playback speed, 1 being normal. */
    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        if (playing) {
            scheduleCompletion();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        long position = basePosition;
        if (playing) {
            position += (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        }
        return (int) Math.min(position, DURATION);
    }

    /** The video's length in ms, or 0 before it is prepared. */
    public int getDuration() {
        return prepared ? DURATION : 0;
    }

    public void release() {
        reset();
        source = null;
    }

    private void reset() {
        main.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
        basePosition = 0;
    }

    private void scheduleCompletion() {
        main.removeCallbacks(completion);
        main.postDelayed(completion, (long) Math.ceil((DURATION - basePosition) / speed));
    }

    private void complete() {
        basePosition = DURATION;
        playing = false;
        if (onCompletion != null) {
            onCompletion.onCompletion(this);
        }
    }
}
