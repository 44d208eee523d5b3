/*
 * Wraps the share-sheet layout in a focusable, full-width PopupWindow and wires each platform
 * button to one of four shared SharePlatform constants. A tap closes the sheet first, then passes
 * that constant, together with the ShareModel last set, to the listener, which does the actual
 * sharing. setShareModel and setOnPlatformClickListener can be called at any time before a tap,
 * since both are read only when a button is pressed. copyToClipboard is a standalone static
 * helper.
 */
package io.dcloud.haichuang.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.media.UMImage;

import io.dcloud.haichuang.R;

/**
 * Share sheet from the bottom of the screen. Each platform button hands the platform and the
 * share content to the OnPlatformClickListener and closes the sheet.
 */
public class ShareCustomPopupWindow extends PopupWindow {
    /**
     * These are single instances, so a listener can tell platforms apart with ==; the name is
     * display text.
     */
    public static final SharePlatform WEIXIN = new SharePlatform("微信");
    public static final SharePlatform WEIXIN_CIRCLE = new SharePlatform("朋友圈");
    public static final SharePlatform QQ = new SharePlatform("QQ");
    public static final SharePlatform COPYLINK = new SharePlatform("复制链接");

    private final Activity activity;
    /**
     * Stays null until setShareModel is called; until then the listener receives null.
     */
    private ShareModel shareModel;
    private OnPlatformClickListener onPlatformClickListener;

    public ShareCustomPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share_custom, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        // A transparent background drawable, together with setOutsideTouchable, lets a touch
        // outside the sheet dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        bind(view.findViewById(R.id.share_weixin), WEIXIN);
        bind(view.findViewById(R.id.share_weixin_circle), WEIXIN_CIRCLE);
        bind(view.findViewById(R.id.share_qq), QQ);
        bind(view.findViewById(R.id.share_copylink), COPYLINK);
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bind(View button, final SharePlatform platform) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every platform button closes the sheet, whether or not a listener is set.
                dismiss();
                if (onPlatformClickListener != null) {
                    onPlatformClickListener.onPlatformClick(platform, shareModel);
                }
            }
        });
    }

    public void setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
    }

    public void setOnPlatformClickListener(OnPlatformClickListener onPlatformClickListener) {
        this.onPlatformClickListener = onPlatformClickListener;
    }

    /**
     * Shows the sheet at the bottom of the activity's window.
     */
    public void show() {
        // The decor view only supplies the window token; Gravity.BOTTOM with zero offsets places
        // the sheet against the bottom of that window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Puts text on the clipboard; false when there is no clipboard service.
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        // Replaces the current primary clip with plain text labelled link.
        cm.setPrimaryClip(ClipData.newPlainText("link", text));
        return true;
    }

    /** A share target, named for display. */
    public static class SharePlatform {
        public final String name;

        SharePlatform(String name) {
            this.name = name;
        }
    }

    /** What is shared. */
    public static class ShareModel {
        public String appName;
        public String title;
        public String content;
        /**
         * The fields are public and unchecked; each is passed on unchanged to the listener.
         */
        public UMImage umImage;
        public String targetUrl;
        public String urlPrefix;
    }

    public interface OnPlatformClickListener {
        void onPlatformClick(SharePlatform sharePlatform, ShareModel shareModel);
    }
}
