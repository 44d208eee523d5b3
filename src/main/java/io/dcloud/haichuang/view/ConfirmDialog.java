/*
 * Shows a two-button dialog with the CustomDialog style. The constructor stores the three texts,
 * and onCreate inflates dialog_confirm and fills the title and both buttons. Each button forwards
 * its click to the ClickListenerInterface given to setClicklistener. Neither button dismisses the
 * dialog here, so closing it is up to the listener.
 */
package io.dcloud.haichuang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.dcloud.haichuang.R;

/**
 * Dialog with a message and two buttons: the first calls doProceed, the second doSure.
 */
public class ConfirmDialog extends Dialog {
    private final Context context;
    private final String title;
    private final String cancel;
    private final String confirm;
    /**
     * Read only when a button is tapped, so it may be set before or after show, but it must be set
     * by then.
     */
    private ClickListenerInterface clickListenerInterface;

    public ConfirmDialog(Context context, String title, String cancel, String confirm) {
        // Passing the style to Dialog applies that theme to the dialog window.
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated from the context given to the constructor, not from the dialog's
        // own context.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        setContentView(layout);
        TextView tvTitle = layout.findViewById(R.id.confirm_title);
        TextView tvCancel = layout.findViewById(R.id.confirm_cancel);
        TextView tvSure = layout.findViewById(R.id.confirm_sure);
        tvTitle.setText(title);
        tvCancel.setText(cancel);
        tvSure.setText(confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button showing the cancel text triggers doProceed.
                clickListenerInterface.doProceed();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button showing the confirm text triggers doSure.
                clickListenerInterface.doSure();
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doProceed();

        void doSure();
    }
}
