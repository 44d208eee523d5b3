/*
 * Shows a progress dialog with an optional message and an optional close button; the constructor
 * stores its options and calls show(), which runs onCreate to build the view from them.
 */
package com.bokecc.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bokecc.common.R;

/**
 * 自定义进度对话框
 */
public class CustomProgressDialog extends CustomDialog {

    private String message = null;
    private boolean cancelable = false;
    private View.OnClickListener onClickListener = null;

    public CustomProgressDialog(Context context, String message, boolean cancelable, View.OnClickListener os) {
        super(context);
        this.message = message;
        this.cancelable = cancelable;
        this.onClickListener = os;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateToBottomWrapParent(savedInstanceState);
        // Outside touches never cancel, and the key listener below also consumes Back.
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable); // 是否允许取消

        setContentView(R.layout.cs_dialog_progress_layout);
        TextView tvMessage = (TextView) findViewById(R.id.dialog_progress_layout_tv_message);
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        ImageButton button = (ImageButton) findViewById(R.id.dialog_progress_layout_ib_close);
        // The close button appears only when a listener is given and cancelable is true; it runs
        // the caller's listener alone, and nothing here dismisses the dialog on that click.
        if (onClickListener != null && cancelable) {
            button.setOnClickListener(onClickListener);
        } else {
            button.setVisibility(View.GONE);
        }

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true marks Back as handled, so the Back key never closes this dialog;
                // other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

}
