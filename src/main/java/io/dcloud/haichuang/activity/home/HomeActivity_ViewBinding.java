/*
 * Looks up HomeActivity's four bound views by id under the given root, or the window's decor view
 * when no root is passed, and stores them in its fields. unbind nulls those fields and throws if
 * called a second time.
 */
package io.dcloud.haichuang.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", FrameLayout.class);
    target.mTabhost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabhost'", FragmentTabHost.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // target doubles as the already-unbound marker, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.message = null;
    target.mTabhost = null;
    target.container = null;
  }
}
