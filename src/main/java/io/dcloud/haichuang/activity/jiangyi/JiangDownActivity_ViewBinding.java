/*
 * Connects JiangDownActivity's annotated fields to the views in its layout and sends clicks on
 * eight of those views to the activity's single onViewClicked method. The constructor looks up
 * every view once and casts each one to its field's type. It keeps the clickable views so unbind
 * can detach their listeners later. unbind clears the fields and listeners and can succeed only
 * once per binding.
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

public class JiangDownActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private JiangDownActivity target;

  /**
   * Each click view is kept only so unbind can remove its listener; the matching fields on target
   * are cleared separately.
   */
  private View imBackClickView;
  private View toolbarRightTestClickView;
  private View isSelectClickView;
  private View deleteClickView;
  private View reXiaClickView;
  private View allClickView;
  private View reDeleteClickView;
  private View cheLinClickView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this binding is created.
   */
  public JiangDownActivity_ViewBinding(JiangDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any listed id that is missing from source, or that belongs to a view of another type, makes
   * the lookup throw here rather than at the view's first use.
   */
  public JiangDownActivity_ViewBinding(final JiangDownActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched as a plain View, cast into the field, and stored as the click
    // source; both references point to the same object.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and need no stored
    // reference here.
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_test, "field 'toolbarRightTest' and method 'onViewClicked'");
    target.toolbarRightTest = Utils.castView(view, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    toolbarRightTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.completeRecy = Utils.findRequiredViewAsType(source, R.id.complete_recy, "field 'completeRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.is_select, "field 'isSelect' and method 'onViewClicked'");
    target.isSelect = Utils.castView(view, R.id.is_select, "field 'isSelect'", CheckBox.class);
    isSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numText = Utils.findRequiredViewAsType(source, R.id.num, "field 'numText'", TextView.class);
    target.xiaNum = Utils.findRequiredViewAsType(source, R.id.xia_num, "field 'xiaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_xia, "field 'reXia' and method 'onViewClicked'");
    target.reXia = Utils.castView(view, R.id.re_xia, "field 'reXia'", RelativeLayout.class);
    reXiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_delete, "field 'reDelete' and method 'onViewClicked'");
    target.reDelete = Utils.castView(view, R.id.re_delete, "field 'reDelete'", RelativeLayout.class);
    reDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.che_lin, "field 'cheLin' and method 'onViewClicked'");
    target.cheLin = Utils.castView(view, R.id.che_lin, "field 'cheLin'", LinearLayout.class);
    cheLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JiangDownActivity target = this.target;
    // target is set to null before any field is cleared, so a repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no bound views; any later access to these fields in the
    // activity gets null.
    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.completeRecy = null;
    target.isSelect = null;
    target.delete = null;
    target.numText = null;
    target.xiaNum = null;
    target.reXia = null;
    target.all = null;
    target.reDelete = null;
    target.cheLin = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    imBackClickView.setOnClickListener(null);
    imBackClickView = null;
    toolbarRightTestClickView.setOnClickListener(null);
    toolbarRightTestClickView = null;
    isSelectClickView.setOnClickListener(null);
    isSelectClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    reXiaClickView.setOnClickListener(null);
    reXiaClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    reDeleteClickView.setOnClickListener(null);
    reDeleteClickView = null;
    cheLinClickView.setOnClickListener(null);
    cheLinClickView = null;
  }
}
