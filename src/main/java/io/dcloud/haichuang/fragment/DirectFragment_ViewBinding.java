/*
 * Binds the six view fields of a DirectFragment to views found by id under a source view, and
 * clears them again. The constructor must run before those fields are used; unbind sets each back
 * to null and drops the target.
 */
package io.dcloud.haichuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.haichuang.R;

public class DirectFragment_ViewBinding implements Unbinder {
  private DirectFragment target;

  public DirectFragment_ViewBinding(DirectFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another type; the quoted field name goes into
    // that error.
    target.feiji = Utils.findRequiredViewAsType(source, R.id.feiji, "field 'feiji'", ImageView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'reLayout'", RelativeLayout.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feiji = null;
    target.recy = null;
    target.refreshLayout = null;
    target.reLayout = null;
    target.imBack = null;
    target.toolbarTitle = null;
  }
}
