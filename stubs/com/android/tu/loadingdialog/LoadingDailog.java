// Stand-in for com.github.gittjy:LoadingDialog's LoadingDailog (not served): a small progress dialog.
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A non-cancelable dialog showing a spinner and a message, made by {@link Builder}. */
public class LoadingDailog extends Dialog {

    public LoadingDailog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDailog create() {
            LoadingDailog dialog = new LoadingDailog(context);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText("加载中...");
            box.addView(text);
            dialog.setContentView(box);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
