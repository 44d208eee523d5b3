/*
 * Connects MyQuestionsActivity's fields to the views in its layout. The constructor looks up each
 * id in source and assigns the view to a field on target; a missing id makes the lookup fail at
 * once. Only the back button gets a click listener, and that view is kept here so that unbind can
 * detach it later. unbind clears every bound field and may run only once per binding.
 */
package io.dcloud.haichuang.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.haichuang.R;

/**
 * Binds the views of MyQuestionsActivity; the back button calls onViewClicked.
 */
public class MyQuestionsActivity_ViewBinding implements Unbinder {
  private MyQuestionsActivity target;

  private View imBackView;

  @UiThread
  public MyQuestionsActivity_ViewBinding(MyQuestionsActivity target) {
    // The window's decor view is the root of the whole activity, so every id in the content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionsActivity_ViewBinding(final MyQuestionsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    // Kept only so unbind can remove the listener; the other views need no cleanup here.
    imBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.img = null;
    target.shoucang = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.recyclerView = null;
    target.refresh = null;
    target.index = null;

    // Removing the anonymous listener stops the view from keeping a reference to the activity
    // through it.
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
