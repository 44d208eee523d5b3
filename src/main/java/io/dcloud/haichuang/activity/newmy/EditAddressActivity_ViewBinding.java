/*
 * Binds the address-editing screen's views to the fields of an EditAddressActivity and sends
 * clicks on six of them to its onViewClicked method, through ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a source view, casts it to the field's type and
 * stores it on the target. Clickable views are also kept in private fields here. unbind may run at
 * most once; afterwards the target's view fields are null and the kept views have no click
 * listeners.
 */
package io.dcloud.haichuang.activity.newmy;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.view.SettingItemView;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets this to null, and a null value is how a second
   * unbind call is detected.
   */
  private EditAddressActivity target;

  /**
   * Each ...ClickView field keeps the view that got a listener, so unbind can still detach it
   * after the target's own fields are cleared.
   */
  private View imBackClickView;
  private View rlSelectAddressClickView;
  private View switchAddressClickView;
  private View tvChooseLocaClickView;
  private View toolbarRightTestClickView;
  private View commitClickView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The window's decor view is the search root, so any id anywhere in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent from
    // source, so a layout without im_back fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one is handled.
    // All six listeners forward to the same onViewClicked, which can only tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need a field
    // but no click listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onViewClicked'");
    target.rlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
    rlSelectAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consigneeDetail = Utils.findRequiredViewAsType(source, R.id.consignee_detail, "field 'consigneeDetail'", TextView.class);
    target.edDetailAddress = Utils.findRequiredViewAsType(source, R.id.ed_detail_address, "field 'edDetailAddress'", EditText.class);
    target.defaults = Utils.findRequiredViewAsType(source, R.id.defaults, "field 'defaults'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_address, "field 'switchAddress' and method 'onViewClicked'");
    target.switchAddress = Utils.castView(view, R.id.switch_address, "field 'switchAddress'", Switch.class);
    switchAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_loca, "field 'tvChooseLoca' and method 'onViewClicked'");
    // The cast here is to the project's SettingItemView, so the tv_choose_loca view in the layout
    // must be of that class or the cast fails.
    target.tvChooseLoca = Utils.castView(view, R.id.tv_choose_loca, "field 'tvChooseLoca'", SettingItemView.class);
    tvChooseLocaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_test, "field 'toolbarRightTest' and method 'onViewClicked'");
    target.toolbarRightTest = Utils.castView(view, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    toolbarRightTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consignee_address, "field 'consigneeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Reading and then nulling target first makes a repeated unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released while the activity object lives on;
    // code reading these fields after unbind gets null.
    target.imBack = null;
    target.toolbarTitle = null;
    target.consignee = null;
    target.consigneePhone = null;
    target.rlSelectAddress = null;
    target.consigneeDetail = null;
    target.edDetailAddress = null;
    target.defaults = null;
    target.switchAddress = null;
    target.tvChooseLoca = null;
    target.toolbarRightTest = null;
    target.consigneeAddress = null;
    target.commit = null;
    target.edName = null;
    target.edPhone = null;
    target.edAddress = null;

    // Removing the listeners drops the anonymous classes, each of which holds the target activity.
    imBackClickView.setOnClickListener(null);
    imBackClickView = null;
    rlSelectAddressClickView.setOnClickListener(null);
    rlSelectAddressClickView = null;
    switchAddressClickView.setOnClickListener(null);
    switchAddressClickView = null;
    tvChooseLocaClickView.setOnClickListener(null);
    tvChooseLocaClickView = null;
    toolbarRightTestClickView.setOnClickListener(null);
    toolbarRightTestClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
