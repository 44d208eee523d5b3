/*
 * Connects PhotoActivity's photoview, imBack and toolbarTitle fields to views in its layout and
 * sends clicks on the image and the back area to onViewClicked. The constructor finds each
 * required view by id and casts it to the field type. For the two clickable views it keeps the
 * view and sets a debouncing click listener. unbind reverses this by clearing the fields and
 * removing those listeners.
 */
package io.dcloud.haichuang.activity.bank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import io.dcloud.haichuang.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  /**
   * These two fields hold the clickable views only so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view7f090527;

  private View view7f090319;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Binds against the window's decor view, so ids are looked up in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes binding throw IllegalStateException, naming the field
    // from this description.
    view = Utils.findRequiredView(source, R.id.photoview, "field 'photoview' and method 'onViewClicked'");
    target.photoview = Utils.castView(view, R.id.photoview, "field 'photoview'", PhotoView.class);
    view7f090527 = view;
    // The debouncing listener ignores a repeat click until its reset has been posted back on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoview = null;
    target.imBack = null;
    target.toolbarTitle = null;

    // Detaching the listeners drops their reference back to the activity.
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
