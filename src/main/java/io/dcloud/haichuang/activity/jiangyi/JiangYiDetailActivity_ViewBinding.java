/*
 * Binds the twelve annotated views of JiangYiDetailActivity to its fields. It routes clicks on six
 * of them (back, manage, the select-all label and row, and the two delete controls) to
 * onViewClicked with the clicked view, so the activity can switch on its id. The constructor looks
 * each view up under the source root and casts it to the field's type. It keeps every clickable
 * view in its own field. unbind nulls all twelve fields, detaches all six listeners, and throws if
 * called again.
 */
package io.dcloud.haichuang.activity.jiangyi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class JiangYiDetailActivity_ViewBinding implements Unbinder {
  private JiangYiDetailActivity target;

  /**
   * Each of these six fields holds one clickable view, and only unbind reads them.
   */
  private View view7f090319;

  private View view7f090728;

  private View view7f090095;

  private View view7f0903ca;

  private View view7f090201;

  private View view7f0903ce;

  public JiangYiDetailActivity_ViewBinding(JiangYiDetailActivity target) {
    // The default root is the decor view, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public JiangYiDetailActivity_ViewBinding(final JiangYiDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found and cast in two steps, keeping the
    // plain view for the listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the one shared handler can tell the six sources apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_test, "field 'toolbarRightTest' and method 'onViewClicked'");
    target.toolbarRightTest = Utils.castView(view, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    view7f090728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the checkbox are bound as fields only; the checkbox gets no click listener
    // here, so its state changes come from the activity and adapter.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.isSelect = Utils.findRequiredViewAsType(source, R.id.is_select, "field 'isSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_all, "field 'linAll' and method 'onViewClicked'");
    target.linAll = Utils.castView(view, R.id.lin_all, "field 'linAll'", LinearLayout.class);
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count label and the delete bar are display-only and are shown, hidden or updated from
    // code.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.reDelete = Utils.findRequiredViewAsType(source, R.id.re_delete, "field 'reDelete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_delete, "field 'linDelete' and method 'onViewClicked'");
    target.linDelete = Utils.castView(view, R.id.lin_delete, "field 'linDelete'", LinearLayout.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiangYiDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.recycle = null;
    target.isSelect = null;
    target.all = null;
    target.linAll = null;
    target.delete = null;
    target.num = null;
    target.reDelete = null;
    target.linDelete = null;

    // Clearing each listener releases the anonymous class that captured the activity, and nulling
    // the field drops the view as well.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f090728.setOnClickListener(null);
    view7f090728 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
  }
}
