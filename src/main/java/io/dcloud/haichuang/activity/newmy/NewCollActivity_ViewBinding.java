/*
 * Binds NewCollActivity's two tab views, its back icon and the rank_main container, and sends
 * clicks on the three clickable ones to onViewClicked, through ButterKnife's Unbinder contract.
 * unbind may run only once; it nulls the four fields and removes the three listeners.
 */
package io.dcloud.haichuang.activity.newmy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class NewCollActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second call fail.
   */
  private NewCollActivity target;

  /**
   * Held so unbind can clear the listeners separately from the target's fields.
   */
  private View tvZhaoshengClickView;
  private View tvXiaozuClickView;
  private View ivBackClickView;

  @UiThread
  public NewCollActivity_ViewBinding(NewCollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCollActivity_ViewBinding(final NewCollActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description in the message, and the view found for
    // tv_zhaosheng must also be a TextView for the cast.
    view = Utils.findRequiredView(source, R.id.tv_zhaosheng, "field 'tv_zhaosheng' and method 'onViewClicked'");
    target.tv_zhaosheng = Utils.castView(view, R.id.tv_zhaosheng, "field 'tv_zhaosheng'", TextView.class);
    tvZhaoshengClickView = view;
    // Each debounced listener forwards to the single onViewClicked, whose switch on view id either
    // changes the tab or finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaozu, "field 'tv_xiaozu' and method 'onViewClicked'");
    target.tv_xiaozu = Utils.castView(view, R.id.tv_xiaozu, "field 'tv_xiaozu'", TextView.class);
    tvXiaozuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rankMain is bound without a listener; its id is the container NewCollActivity passes when
    // showing fragments.
    target.rankMain = Utils.findRequiredViewAsType(source, R.id.rank_main, "field 'rankMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCollActivity target = this.target;
    // Taking and nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zhaosheng = null;
    target.tv_xiaozu = null;
    target.rankMain = null;
    target.ivBack = null;

    tvZhaoshengClickView.setOnClickListener(null);
    tvZhaoshengClickView = null;
    tvXiaozuClickView.setOnClickListener(null);
    tvXiaozuClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
