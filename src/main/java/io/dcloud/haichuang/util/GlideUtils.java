package io.dcloud.haichuang.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide shortcuts.
 */
public class GlideUtils {

    /**
     * Loads url into imageView cropped to a circle.
     */
    public static void displayRoundImg(Context context, String url, ImageView imageView) {
        // The bitmap itself is cropped to a centred circle, so the ImageView needs no rounded
        // shape.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
