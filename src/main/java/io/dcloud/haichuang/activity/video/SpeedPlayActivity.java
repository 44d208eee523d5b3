package io.dcloud.haichuang.activity.video;

/**
 * The older player screen: the same player, whose callers give the "time" extra in ms.
 */
public class SpeedPlayActivity extends NewSpeedPlayActivity {

    @Override
    protected int startPosition(int time) {
        // The time extra is already in ms: 75000 stays 75000.
        return time;
    }
}
