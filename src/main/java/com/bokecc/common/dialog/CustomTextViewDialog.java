/*
 * Shows a title and a scrollable message with either one button or a left/right pair, placed at
 * the bottom or wrapped to its content. Each constructor stores its flags and calls show(), which
 * runs onCreate to look up the views, so setTitle, setMessage and setBtn are meant for the
 * returned, already-visible dialog. Each setBtn overload fills its button row, makes that row
 * visible and wires each button to call the matching CustomClickListener method and then dismiss.
 * Back is always consumed, so the buttons, or an outside touch when enabled, close it.
 */
package com.bokecc.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.common.R;

/**
 * Dialog，用于显示提示信息用
 * 支持底部弹出模式
 */
public class CustomTextViewDialog extends CustomDialog{
    private TextView tvTitle;
    private TextView tv_content;
    private Button btn_left;
    private Button btn_right;
    private LinearLayout ll_double;

    private Button btn;
    private LinearLayout ll;

    private boolean isBottom = false; // 底部弹出
    private boolean isOnTouchOutsidCancel = false; // 点击外部取消弹出框

    public CustomTextViewDialog(Context context, boolean isBottom) {
        super(context);
        this.isBottom = isBottom;
        show();
    }

    public CustomTextViewDialog(Context context, boolean isBottom, boolean isOnTouchOutsidCancel) {
        super(context);
        this.isBottom = isBottom;
        this.isOnTouchOutsidCancel = isOnTouchOutsidCancel;
        show();
    }

    /**
     * Leaves both flags false: wrap-content placement and no cancel on an outside touch.
     */
    public CustomTextViewDialog(Context context) {
        super(context);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cs_dialog_textview_layout);
        tvTitle = (TextView)findViewById(R.id.dialog_tv_title);
        tv_content = (TextView)findViewById(R.id.dialog_tv_content);
        // Lets a message taller than the TextView scroll inside it.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        ll_double = (LinearLayout)findViewById(R.id.dialog_tv_layout_btn_ll_double);
        btn_left = (Button)findViewById(R.id.dialog_tv_layout_btn_left);
        btn_right = (Button)findViewById(R.id.dialog_tv_layout_btn_right);
        ll = (LinearLayout) findViewById(R.id.dialog_tv_layout_btn_ll);
        btn = (Button) findViewById(R.id.dialog_tv_layout_btn);
        // The flag must already hold its value here, which it does because every constructor
        // assigns it before calling show().
        setCanceledOnTouchOutside(isOnTouchOutsidCancel);
        if(isBottom){
            super.onCreateToBottom(savedInstanceState);
        }else{
            super.onCreateWrapContent(savedInstanceState);
        }

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming Back means this dialog cannot be closed with the Back key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments; the null check skips the call
     * if the views have not been looked up yet.
     */
    public void setTitle(String title){
        if (tvTitle != null) tvTitle.setText(title);
    }

    public void setMessage(String message) {
        if (tv_content != null) tv_content.setText(message);
    }

    public void setMessage(int msgId) {
        if (tv_content != null) tv_content.setText(msgId);
    }

    /**
     * There is no null check here: btn and ll must already be found, so call this after
     * construction. The listener must not be null, since the click calls it before dismiss().
     */
    public void setBtn(String s, final CustomClickListener onClickListener) {
        btn.setText(s);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onOneBtnClickListener();
                dismiss();
            }
        });
        ll.setVisibility(View.VISIBLE);
    }

    public void setBtn(int btnId, final CustomClickListener onClickListener) {
        btn.setText(btnId);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onOneBtnClickListener();
                dismiss();
            }
        });
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * Only onLeftClickListener and onRightClickListener are called from the two-button row;
     * onOneBtnClickListener is not.
     */
    public void setBtn(String leftText, String rightText, final CustomClickListener onClickListener) {
        btn_left.setText(leftText);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onLeftClickListener();
                dismiss();
            }
        });
        btn_right.setText(rightText);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onRightClickListener();
                dismiss();
            }
        });
        ll_double.setVisibility(View.VISIBLE);
    }

    public void setBtn(int leftTextId, int rightTextId, final CustomClickListener onClickListener) {
        btn_left.setText(leftTextId);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onLeftClickListener();
                dismiss();
            }
        });
        btn_right.setText(rightTextId);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onRightClickListener();
                dismiss();
            }
        });
        ll_double.setVisibility(View.VISIBLE);
    }

    /**
     * Implementations must provide all three callbacks even if only the one-button or only the
     * two-button setBtn is used.
     */
    public interface CustomClickListener {
        void onRightClickListener();

        void onLeftClickListener();

        void onOneBtnClickListener();
    }
}
