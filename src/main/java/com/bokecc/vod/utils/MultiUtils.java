package com.bokecc.vod.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Random;

/**
 * Small helpers of the video download and play screens.
 */
public class MultiUtils {

    private static String verificationCode;

    /**
     * The folder downloaded videos are written to (created when missing); a video's file is
     * title + format in it.
     */
    public static String createDownloadPath() {
        // The folder sits at the root of external storage. mkdirs' result is not looked at, so the
        // path is returned whether or not the folder could be made.
        File dir = new File(Environment.getExternalStorageDirectory(), "CCDownload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The verification code downloads are made with: six digits, made once per run.
     */
    public static synchronized String getVerificationCode() {
        if (verificationCode == null) {
            // 100000 plus a value in [0, 900000) gives 100000 to 999999, so the code always has
            // six digits and never starts with zero. The method is synchronized so two first
            // callers cannot make different codes.
            verificationCode = String.valueOf(100000 + new Random().nextInt(900000));
        }
        return verificationCode;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Loads a video's cover picture from its address into the view. */
    public static void showVideoCover(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
