/*
 * Binds the views of the JiangYiActivity layout to the activity's fields and sends back-button
 * clicks to its no-argument onViewClicked. The constructor looks up each required view under the
 * given root and casts it to the field's type. Only the back button gets a listener, so it alone
 * is kept for unbind to detach. unbind clears the fields and can run only once per binding.
 */
package io.dcloud.haichuang.activity.jiangyi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.haichuang.R;

public class JiangYiActivity_ViewBinding implements Unbinder {
  private JiangYiActivity target;

  /**
   * The back button is kept here only so unbind can remove its click listener.
   */
  private View view7f090319;

  public JiangYiActivity_ViewBinding(JiangYiActivity target) {
    // The default root is the window's decor view, so the content layout must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public JiangYiActivity_ViewBinding(final JiangYiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re, "field 'recyclerView'", SwipeRecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", SwipeRefreshLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
  }

  @Override
  public void unbind() {
    JiangYiActivity target = this.target;
    // The target reference marks a live binding, so a second unbind throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.recyclerView = null;
    target.swipeContent = null;
    target.img = null;
    target.shoucang = null;

    // Removing the listener drops the anonymous class's hold on the activity captured in the
    // constructor.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
