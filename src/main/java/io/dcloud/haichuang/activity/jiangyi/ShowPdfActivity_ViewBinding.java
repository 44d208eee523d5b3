/*
 * Wires the view fields of ShowPdfActivity to the views in its layout and routes taps on the back
 * view to onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one looks up each ID under the given root, failing if a view is missing or has the
 * wrong type. unbind nulls every field and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package io.dcloud.haichuang.activity.jiangyi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import io.dcloud.haichuang.R;

public class ShowPdfActivity_ViewBinding implements Unbinder {
    private ShowPdfActivity target;

    /**
     * Kept only so that unbind can detach the click listener from the back view.
     */
    private View view7f0900b3;

    public ShowPdfActivity_ViewBinding(ShowPdfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowPdfActivity_ViewBinding(final ShowPdfActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so the layout must contain each of these IDs with the stated
        // class.
        target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f0900b3 = view;
        // DebouncingOnClickListener drops taps in rapid succession, so a burst of taps on back
        // calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TextView.class);
        target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
        target.loadImg = Utils.findRequiredViewAsType(source, R.id.load_img, "field 'loadImg'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressbar'", ProgressBar.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
        target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
        target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
        target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
        target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
        target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShowPdfActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the null checks on pdfview, re and netLin in the activity's
        // callbacks detect.
        target.pdfview = null;
        target.back = null;
        target.toolbar = null;
        target.re = null;
        target.loadImg = null;
        target.progressbar = null;
        target.ll = null;
        target.imgNet = null;
        target.textOne = null;
        target.textTwo = null;
        target.retry = null;
        target.netLin = null;

        // Detaching the listener keeps a later tap from reaching the cleared activity.
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
    }
}
