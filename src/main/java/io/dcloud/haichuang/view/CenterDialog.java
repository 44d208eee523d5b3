/*
 * Shows a centered dialog in the CustomDialog style, with one of two layouts chosen by tag. Tag 1
 * gives a two-button prompt whose labels come from the caller, and tag 2 gives a single-button
 * prompt. The layout is built in onCreate, so its views exist only once the dialog is shown.
 * Button taps are passed on to the ClickListenerInterface given to setClicklistener. The handlers
 * call it without a check, so it must be set before any tap arrives.
 */
package io.dcloud.haichuang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.dcloud.haichuang.R;

public class CenterDialog extends Dialog {
    private Context context;
    private String content;
    private final String sures;
    private final String cancel;
    private final int tag;

    /**
     * tag picks the layout in onCreate, and cancel and sures become the two button labels only
     * when tag is 1.
     */
    public CenterDialog(Context context, String content,String cancel,String sures,int tag) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.content = content;
        this.cancel = cancel;
        this.sures = sures;
        this.tag =tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    // Any tag other than 1 or 2 leaves the dialog without a content view.
    if (tag ==1) {
        init();
    }else if (tag ==2){
        init2();
    }

    }

    /**
     * Single-button layout whose button keeps the text from the layout file, because no label is
     * applied here.
     */
    public void init2() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.timer_pause_dialogs1, null);
        this.setContentView(layout);
        TextView btn_proceed=(TextView) layout.findViewById(R.id.btn_timer_dialog_proceeds);
        btn_proceed.setOnClickListener(new clickListeners());
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.timer_pause_dialogs, null);
        this.setContentView(layout);
        TextView btn_proceed=(TextView) layout.findViewById(R.id.btn_timer_dialog_proceed);
        TextView sure=(TextView) layout.findViewById(R.id.sure);

        btn_proceed.setText(cancel);
        sure.setText(sures);

        // One listener type serves both buttons and tells them apart by view id, sending proceed
        // to doProceed and sure to doSure.
        btn_proceed.setOnClickListener(new clickListener());
        sure.setOnClickListener(new clickListener());
    }

    public interface ClickListenerInterface {
        public void doProceed();
        public void doSure();
    }
    private ClickListenerInterface clickListenerInterface;
    private ClickListenerInterface clickListenerInterfaces;
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
    public void setClicklisteners(ClickListenerInterface clickListenerInterfaces) {
        this.clickListenerInterfaces = clickListenerInterfaces;
    }

    private class clickListener implements View.OnClickListener {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_timer_dialog_proceed:
                    clickListenerInterface.doProceed();
                    break;
                case R.id.sure:
                    clickListenerInterface.doSure();
                    break;
            }
        }

    };
    /**
     * Handles the tag 2 button and forwards to the listener stored by setClicklistener, the same
     * one the tag 1 buttons use.
     */
    private class clickListeners implements View.OnClickListener {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_timer_dialog_proceeds:
                    clickListenerInterface.doProceed();
                    break;
            }
        }
    };
}
