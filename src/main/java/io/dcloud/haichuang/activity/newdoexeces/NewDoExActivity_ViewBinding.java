/*
 * Binds the views of a NewDoExActivity layout into the activity's fields and routes clicks on the
 * retry and back views to its onViewClicked method. The constructor looks up each view by id under
 * a root view and casts it to the field's type. It keeps the two clickable views so that unbind
 * can detach their listeners. unbind clears every bound field and listener, and it can succeed
 * only once.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.view.LollipopFixedWebView;

public class NewDoExActivity_ViewBinding implements Unbinder {
  private NewDoExActivity target;

  private View view2131297766;

  private View view2131297049;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window. The
   * content view must already be set when this runs.
   */
  public NewDoExActivity_ViewBinding(NewDoExActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewDoExActivity_ViewBinding(final NewDoExActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", LollipopFixedWebView.class);
    target.dong = Utils.findRequiredViewAsType(source, R.id.dong, "field 'dong'", ImageView.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    // The view is looked up once and then cast, so the same instance receives both the field and
    // the click listener. The description text names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    view2131297766 = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    target.reWebs = Utils.findRequiredViewAsType(source, R.id.re_webs, "field 'reWebs'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewDoExActivity target = this.target;
    // A second call finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.dong = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;
    target.reWebs = null;
    target.errorLayout = null;
    target.imBack = null;

    // The anonymous listeners capture the activity, so removing them lets the views drop their
    // reference to it.
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
  }
}
