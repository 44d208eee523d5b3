/*
 * Binds ProjectFragment's annotated fields to views found in the inflated layout and routes clicks
 * on four of them to onViewClicked. The constructor finds each view by id, casts it to the field's
 * type and stores it in the fragment, and for clickable views it attaches a
 * DebouncingOnClickListener. The clickable views are also kept here so that unbind can detach
 * their listeners. unbind clears every field and listener, and a second call throws.
 */
package io.dcloud.haichuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class ProjectFragment_ViewBinding implements Unbinder {
  private ProjectFragment target;

  /**
   * These four views are kept only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View imBackView;

  private View liListenerView;

  private View liRecodeView;

  private View liOffLineView;

  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout,
    // naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    // Clicks are forwarded through ButterKnife's DebouncingOnClickListener, which drops repeated
    // clicks arriving close together, before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_listener, "field 'liListener' and method 'onViewClicked'");
    target.liListener = Utils.castView(view, R.id.li_listener, "field 'liListener'", LinearLayout.class);
    liListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_recode, "field 'liRecode' and method 'onViewClicked'");
    target.liRecode = Utils.castView(view, R.id.li_recode, "field 'liRecode'", LinearLayout.class);
    liRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_off_line, "field 'liOffLine' and method 'onViewClicked'");
    target.liOffLine = Utils.castView(view, R.id.li_off_line, "field 'liOffLine'", LinearLayout.class);
    liOffLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
  }

  /**
   * target is cleared first, so a second call finds it null and throws instead of clearing the
   * bindings twice.
   */
  @Override
  public void unbind() {
    ProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.time = null;
    target.day = null;
    target.liListener = null;
    target.liRecode = null;
    target.liOffLine = null;
    target.recyclerView = null;
    target.img = null;
    target.shoucang = null;

    // Each listener is removed before the view reference is dropped, so the views no longer point
    // back into the fragment.
    imBackView.setOnClickListener(null);
    imBackView = null;
    liListenerView.setOnClickListener(null);
    liListenerView = null;
    liRecodeView.setOnClickListener(null);
    liRecodeView = null;
    liOffLineView.setOnClickListener(null);
    liOffLineView = null;
  }
}
