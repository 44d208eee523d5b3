/*
 * Binds NewNickActivity's views with Butterknife from the window decor view or a given root view,
 * and routes clicks on the back button, the toolbar save text and the clear icon through debounced
 * listeners to onViewClicked. unbind nulls the activity's fields and detaches the three listeners,
 * and it can run only once.
 */
package io.dcloud.haichuang.activity.newmy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class NewNickActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private NewNickActivity target;

  private View imBackClickView;

  /**
   * Holds the toolbar text view so its save-click listener can be removed on unbind.
   */
  private View toolbarRightClickView;

  private View closeClickView;

  public NewNickActivity_ViewBinding(NewNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewNickActivity_ViewBinding(final NewNickActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_test, "field 'toolbarRightTest' and method 'onViewClicked'");
    target.toolbarRightTest = Utils.castView(view, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    toolbarRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text field has no click binding, so it is only looked up and cast.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewNickActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.name = null;
    target.close = null;

    // Detaching the listeners drops the references from the views back to the activity.
    imBackClickView.setOnClickListener(null);
    imBackClickView = null;
    toolbarRightClickView.setOnClickListener(null);
    toolbarRightClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
