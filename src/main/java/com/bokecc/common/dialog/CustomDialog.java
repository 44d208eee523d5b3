package com.bokecc.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.bokecc.common.R;

/**
 * Base of the common dialogs: a frameless window that its subclass places with one of the
 * onCreate helpers.
 */
public class CustomDialog extends Dialog {

    /**
     * Uses the library's CustomDialog style; the other constructor lets the caller pick a theme.
     */
    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public CustomDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    /** Full width at the bottom of the screen, as high as its content. */
    protected void onCreateToBottom(Bundle savedInstanceState) {
        // savedInstanceState is not read by any of these helpers.
        place(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Fills the screen from the bottom up. */
    protected void onCreateToBottomWrapParent(Bundle savedInstanceState) {
        place(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** In the middle of the screen, as big as its content. */
    protected void onCreateWrapContent(Bundle savedInstanceState) {
        place(Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * setLayout replaces the size the window would take from its content; MATCH_PARENT fills the
     * screen's width or height.
     */
    private void place(int gravity, int width, int height) {
        Window window = getWindow();
        window.setGravity(gravity);
        window.setLayout(width, height);
    }
}
