package com.bokecc.vod.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service for sending videos up. The app makes no uploads (it stores no UploadInfo), so each
 * start finds nothing to send and the service stops again.
 */
public class UploadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // There is nothing to send, so the service stops at once. START_NOT_STICKY keeps the
        // system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
