/*
 * Binds MyAddressActivity's ten view fields from its layout and sends clicks on the back,
 * add-address and submit views to its onViewClicked, through ButterKnife's Unbinder contract. The
 * constructor fills the target's fields and keeps the three clicked views here. unbind, allowed
 * only once, nulls those fields and detaches the listeners.
 */
package io.dcloud.haichuang.activity.newmy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  private MyAddressActivity target;

  /**
   * Kept so unbind can remove listeners even after the target's fields are nulled.
   */
  private View imBackClickView;
  private View toolbarRightTestClickView;
  private View submitClickView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Searching from the decor view lets the lookup reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing im_back raises an exception whose message includes this description, so layout ids
    // and field names must stay in step.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackClickView = view;
    // All three listeners call onViewClicked, which tells them apart by view id. The debouncing
    // base drops fast repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_test, "field 'toolbarRightTest' and method 'onViewClicked'");
    target.toolbarRightTest = Utils.castView(view, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    toolbarRightTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyAddress = Utils.findRequiredViewAsType(source, R.id.recy_address, "field 'recyAddress'", RecyclerView.class);
    target.imAdd = Utils.findRequiredViewAsType(source, R.id.im_add, "field 'imAdd'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // submit is both a bound field and a click source. onScuess and onFaile test this field for
    // null to detect that unbind has already run.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noAddressRe = Utils.findRequiredViewAsType(source, R.id.no_address_re, "field 'noAddressRe'", RelativeLayout.class);
    target.texttwo = Utils.findRequiredViewAsType(source, R.id.texttwo, "field 'texttwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // Nulling target before clearing anything makes a second call throw rather than silently
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.recyAddress = null;
    target.imAdd = null;
    target.text = null;
    target.submit = null;
    target.noAddressRe = null;
    target.texttwo = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    imBackClickView.setOnClickListener(null);
    imBackClickView = null;
    toolbarRightTestClickView.setOnClickListener(null);
    toolbarRightTestClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
