/*
 * Forwards screen-on, screen-off and unlock broadcasts to a single listener through a receiver
 * registered at runtime. begin() stores the listener, builds a filter for the three actions and
 * registers a new receiver with the context given to the constructor. stop() unregisters that
 * receiver, so begin() and stop() must be called on the same instance.
 */
package io.dcloud.haichuang.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports screen on, screen off and unlock broadcasts to a listener.
 */
public class ScreenListenerUtils {
    private final Context mContext;
    private ScreenStateListener mScreenStateListener;
    private ScreenBroadcastReceiver mScreenReceiver;

    public ScreenListenerUtils(Context context) {
        mContext = context;
    }

    /**
     * Starts listening; events arrive until stop() or until the context goes away.
     */
    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mScreenReceiver = new ScreenBroadcastReceiver();
        // Registration is tied to mContext, so the receiver keeps delivering until stop()
        // unregisters it from this same context.
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    /**
     * Stops the listening started by begin().
     */
    public void stop() {
        // The field is null before begin() and after stop(), so a second stop() does nothing
        // instead of calling unregisterReceiver, which throws for a receiver that is not
        // registered.
        if (mScreenReceiver != null) {
            mContext.unregisterReceiver(mScreenReceiver);
            mScreenReceiver = null;
        }
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the three filtered actions reach a callback; any other action passes through
            // all three checks without calling the listener.
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mScreenStateListener.onUserPresent();
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
