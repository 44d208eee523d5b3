/*
 * Wires NewDoCollActivity's @BindView fields and its @OnClick handler to views found under a root
 * view, and undoes this in unbind. Each lookup through Utils throws if an id is missing or its
 * view has the wrong class. The back and retry views get DebouncingOnClickListener wrappers that
 * forward to onViewClicked. unbind nulls every bound field and detaches both listeners, and a
 * second call throws IllegalStateException.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.library.expand.XExpandableListView;

public class NewDoCollActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private NewDoCollActivity target;

  /**
   * Keeps the im_back view so unbind can detach its click listener.
   */
  private View view2131296359;

  /**
   * Keeps the retry view for the same purpose.
   */
  private View view2131297082;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public NewDoCollActivity_ViewBinding(NewDoCollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewDoCollActivity_ViewBinding(final NewDoCollActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view2131296359 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", XExpandableListView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    // Retry is bound like im_back: it is both a field and a click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewDoCollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    // These nulls are what the activity's checks on expand, netLin and textOne detect.
    target.imBack = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.expand = null;
    target.index = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;

    // Removing the listeners stops clicks from reaching the released activity.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
  }
}
