/*
 * Connects the @BindView fields of NewChangeProjectActivity to its layout views and sends clicks
 * on im_back and toolbar_right_test to onViewClicked. The two-argument constructor looks up each
 * id under source and fails with a message naming the field if a view is missing or has the wrong
 * class. The one-argument form uses the window's decor view as source. unbind clears every bound
 * field, detaches both click listeners and throws if it is called a second time.
 */
package io.dcloud.haichuang.activity.newcourse;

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
import io.dcloud.haichuang.view.MultiLineChooseLayout;

public class NewChangeProjectActivity_ViewBinding implements Unbinder {
  private NewChangeProjectActivity target;

  /**
   * view7f090319 and view7f090728 keep the two clickable views so unbind can remove their
   * listeners.
   */
  private View view7f090319;

  private View view7f090728;

  public NewChangeProjectActivity_ViewBinding(NewChangeProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewChangeProjectActivity_ViewBinding(NewChangeProjectActivity target, View source) {
    this.target = target;

    View view;
    // initView later looks up R.id.dong again with findViewById and assigns the result to mDong.
    target.mDong = Utils.findRequiredViewAsType(source, R.id.dong, "field 'mDong'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    view7f090319 = view;
    // The listener is debounced, so rapid repeated taps on back reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_test, "field 'toolbarRightTest' and method 'onViewClicked'");
    target.toolbarRightTest = Utils.castView(view, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    view7f090728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // floow is the tag layout that onResume fills, and binding fails here unless it is a
    // MultiLineChooseLayout.
    target.floow = Utils.findRequiredViewAsType(source, R.id.floow, "field 'floow'", MultiLineChooseLayout.class);
  }

  @Override
  public void unbind() {
    NewChangeProjectActivity target = this.target;
    // target also serves as the bound flag: it is null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDong = null;
    target.mRecyclerView = null;
    target.imBack = null;
    target.toolbarTitle = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;
    target.toolbarRightTest = null;
    target.floow = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f090728.setOnClickListener(null);
    view7f090728 = null;
  }
}
