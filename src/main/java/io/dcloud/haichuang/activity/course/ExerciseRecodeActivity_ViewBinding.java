/*
 * Connects ExerciseRecodeActivity's annotated fields to views in its layout and routes clicks on
 * the back button and the title to onViewClicked. The constructor looks each id up under the
 * source view and stores the typed result in the activity's field. The one-argument constructor
 * uses the window's decor view as that source. unbind reverses the work, clearing the fields and
 * both click listeners, and may run only once.
 */
package io.dcloud.haichuang.activity.course;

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

public class ExerciseRecodeActivity_ViewBinding implements Unbinder {
  private ExerciseRecodeActivity target;

  private View imBackView;

  private View toolbarTitleView;

  /**
   * The layout must already be set on the activity, because every lookup below is required and
   * fails if the id is missing.
   */
  @UiThread
  public ExerciseRecodeActivity_ViewBinding(ExerciseRecodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseRecodeActivity_ViewBinding(final ExerciseRecodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description to name the field and
    // method; the view is also kept in imBackView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onViewClicked'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseRecodeActivity target = this.target;
    // A second call throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.recyclerView = null;
    target.img = null;
    target.shoucang = null;

    // Listeners are removed before the saved view references are dropped, so the views stop
    // holding listeners that point back at the activity.
    imBackView.setOnClickListener(null);
    imBackView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
  }
}
