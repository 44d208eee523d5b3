/*
 * Wires the view fields of NewJiangYiActivity to the views in its layout and routes taps on the
 * back view to onViewClicked. The one-argument constructor searches the window's decor view, and
 * the two-argument one looks up each ID under the given root, failing if a required view is
 * missing or has another type. unbind clears every field and the click listener, and calling it a
 * second time throws IllegalStateException.
 */
package io.dcloud.haichuang.activity.jiangyi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.dcloud.haichuang.R;

public class NewJiangYiActivity_ViewBinding implements Unbinder {
    private NewJiangYiActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the back view.
     */
    private View view7f090319;

    public NewJiangYiActivity_ViewBinding(NewJiangYiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewJiangYiActivity_ViewBinding(final NewJiangYiActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing view is
        // reported against both.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
        view7f090319 = view;
        // DebouncingOnClickListener drops taps that follow each other in rapid succession, so a
        // burst of taps gives a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each of these lookups fails at once if the view is absent or not of the stated class, so
        // the layout must contain all of these IDs.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.xrecy = Utils.findRequiredViewAsType(source, R.id.xrecy, "field 'xrecy'", XRecyclerView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
        target.rights = Utils.findRequiredViewAsType(source, R.id.rights, "field 'rights'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
        target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
        target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
        target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
        target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewJiangYiActivity target = this.target;
        // A second unbind finds target already null and throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what the activity's null checks on img, textOne and xrecy detect
        // in late callbacks.
        target.imBack = null;
        target.toolbarTitle = null;
        target.xrecy = null;
        target.img = null;
        target.shoucang = null;
        target.rights = null;
        target.rlToolbar = null;
        target.imgNet = null;
        target.textOne = null;
        target.textTwo = null;
        target.retry = null;
        target.netLin = null;
        target.ll = null;

        // Detaching the listener stops a later tap on the back view from reaching the cleared
        // activity.
        view7f090319.setOnClickListener(null);
        view7f090319 = null;
    }
}
