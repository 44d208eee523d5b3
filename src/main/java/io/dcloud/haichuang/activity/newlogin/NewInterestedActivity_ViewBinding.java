/*
 * Binds the interest-picker activity's fields and click handler to views in its layout. The
 * constructor looks up each required id in the source view and assigns the view to its target
 * field. For the back area, the error panel and the submit label it adds a debouncing listener
 * that forwards to onViewClicked, keeping those three views so unbind can detach them. unbind
 * nulls every bound field, removes the three listeners and may run only once.
 */
package io.dcloud.haichuang.activity.newlogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class NewInterestedActivity_ViewBinding implements Unbinder {
  private NewInterestedActivity target;

  private View view7f090319;

  private View view7f0904cd;

  private View view7f0906c4;

  @UiThread
  public NewInterestedActivity_ViewBinding(NewInterestedActivity target) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInterestedActivity_ViewBinding(final NewInterestedActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type fails here with the quoted description, which names both
    // the field and the handler it feeds.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.dong = Utils.findRequiredViewAsType(source, R.id.dong, "field 'dong'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    // The error panel is both a field and a click source, but its case in onViewClicked does
    // nothing; the retry label inside it gets its own listener in the activity's initData.
    view = Utils.findRequiredView(source, R.id.net_lin, "field 'netLin' and method 'onViewClicked'");
    target.netLin = Utils.castView(view, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    view7f0904cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on submit reach the type-dependent branch in onViewClicked, which either opens
    // registration or saves the pick.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0906c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInterestedActivity target = this.target;
    // A second unbind throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.dong = null;
    target.recyclerView = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;
    target.submit = null;
    target.ll = null;
    target.rl = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;
    view7f0906c4.setOnClickListener(null);
    view7f0906c4 = null;
  }
}
