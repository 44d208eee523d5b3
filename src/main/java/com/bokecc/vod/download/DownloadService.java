package com.bokecc.vod.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app's video downloads going: each start begins the next waiting download when none is
 * running.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadController.startWaiting();
        // If the system kills the process, the service is restarted with a null intent, which is
        // never read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
