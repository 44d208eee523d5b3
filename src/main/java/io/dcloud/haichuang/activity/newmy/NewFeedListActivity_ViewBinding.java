/*
 * Binds NewFeedListActivity's fields to views found in its layout and sends clicks on the back and
 * retry views to onViewClicked. The two-argument constructor does all lookups against a given
 * source view; the one-argument form uses the activity window's decor view as that source. unbind
 * undoes this by nulling every bound field and detaching both click listeners. It may run only
 * once.
 */
package io.dcloud.haichuang.activity.newmy;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;

public class NewFeedListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private NewFeedListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view7f090319;

  /**
   * Kept so that unbind can remove the click listener from the retry view.
   */
  private View view7f0905e6;

  @UiThread
  public NewFeedListActivity_ViewBinding(NewFeedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFeedListActivity_ViewBinding(final NewFeedListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and hands the clicked view to
    // onViewClicked, which switches on its id.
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
    target.recyFeedBack = Utils.findRequiredViewAsType(source, R.id.recy_feed_back, "field 'recyFeedBack'", RecyclerView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    // The retry view is bound both as a field and as a click target, so it is found and then cast,
    // rather than looked up with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedListActivity target = this.target;
    // A second call throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the activity's textOne == null checks stop late network
    // callbacks from using released views.
    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.recyFeedBack = null;
    target.foot = null;
    target.refreshLayout = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;

    // Detaching the listeners stops any later click from reaching the activity after unbind.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
  }
}
