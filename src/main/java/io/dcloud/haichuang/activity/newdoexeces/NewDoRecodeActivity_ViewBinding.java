/*
 * Binds the views of NewDoRecodeActivity's layout into the activity's fields and sends clicks on
 * ten of them to the activity's onViewClicked, then undoes all of it in unbind. The constructor
 * looks up every view under a root view, which is the window's decor view by default. A missing id
 * or a view of the wrong class makes the lookup throw, so the layout and the activity's field
 * types must agree. Each clickable view is also kept in a private field so unbind can remove its
 * listener. unbind may run only once: it clears the target, nulls every bound field on the
 * activity, then detaches the listeners.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;

import io.dcloud.haichuang.R;

/**
 * Written by hand in the shape ButterKnife generates (the first commit has none for this class):
 * finds each bound view and routes the clicks to onViewClicked.
 */
public class NewDoRecodeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and nulled by unbind, which uses null to detect a
   * second call.
   */
  private NewDoRecodeActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; they are the same objects as
   * the matching target fields, held here because unbind nulls those fields before it gets to the
   * listeners.
   */
  private View viewImBack;
  private View viewAll;
  private View viewLinian;
  private View viewZhangjie;
  private View viewMoni;
  private View viewLinDay;
  private View viewLinWeek;
  private View viewLinMonth;
  private View viewStart;
  private View viewRetry;

  public NewDoRecodeActivity_ViewBinding(NewDoRecodeActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window content;
    // the activity's content view has to be set before this runs or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewDoRecodeActivity_ViewBinding(final NewDoRecodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent; the description
    // string is used only in that exception's message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    // castView checks the found view's class, so changing this view's type in the layout without
    // changing the field makes binding throw here.
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    viewImBack = view;
    // Every clickable view gets the same kind of debounced listener that forwards to
    // onViewClicked, so the activity tells the clicks apart by the view's id; a click arriving
    // while an earlier debounced click is still pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without a listener, so they need no matching private view
    // field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linian, "field 'linian' and method 'onViewClicked'");
    target.linian = Utils.castView(view, R.id.linian, "field 'linian'", TextView.class);
    viewLinian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhangjie, "field 'zhangjie' and method 'onViewClicked'");
    target.zhangjie = Utils.castView(view, R.id.zhangjie, "field 'zhangjie'", TextView.class);
    viewZhangjie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moni, "field 'moni' and method 'onViewClicked'");
    target.moni = Utils.castView(view, R.id.moni, "field 'moni'", TextView.class);
    viewMoni = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The day, week and month rows are the clickable LinearLayouts; the texts and indicator views
    // inside them are bound further down without listeners.
    view = Utils.findRequiredView(source, R.id.lin_day, "field 'linDay' and method 'onViewClicked'");
    target.linDay = Utils.castView(view, R.id.lin_day, "field 'linDay'", LinearLayout.class);
    viewLinDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_week, "field 'linWeek' and method 'onViewClicked'");
    target.linWeek = Utils.castView(view, R.id.lin_week, "field 'linWeek'", LinearLayout.class);
    viewLinWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_month, "field 'linMonth' and method 'onViewClicked'");
    target.linMonth = Utils.castView(view, R.id.lin_month, "field 'linMonth'", LinearLayout.class);
    viewLinMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    // Bound as plain View, so any view class under these ids is accepted and no cast check is
    // made.
    target.dayView = Utils.findRequiredView(source, R.id.day_view, "field 'dayView'");
    target.weekView = Utils.findRequiredView(source, R.id.week_view, "field 'weekView'");
    target.monthView = Utils.findRequiredView(source, R.id.month_view, "field 'monthView'");
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dates = Utils.findRequiredViewAsType(source, R.id.dates, "field 'dates'", LinearLayout.class);
    target.linJi = Utils.findRequiredViewAsType(source, R.id.lin_ji, "field 'linJi'", LinearLayout.class);
    target.linDo = Utils.findRequiredViewAsType(source, R.id.lin_do, "field 'linDo'", RelativeLayout.class);
    target.linRecode = Utils.findRequiredViewAsType(source, R.id.lin_recode, "field 'linRecode'", LinearLayout.class);
    target.linKong = Utils.findRequiredViewAsType(source, R.id.lin_kong, "field 'linKong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
    target.request = Utils.findRequiredViewAsType(source, R.id.request, "field 'request'", Button.class);
    // PullToRefreshRecyclerView comes from an outside library; the layout must declare that class
    // for the cast check to pass.
    target.recyZhen = Utils.findRequiredViewAsType(source, R.id.recy_zhen, "field 'recyZhen'", PullToRefreshRecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.textTi = Utils.findRequiredViewAsType(source, R.id.text_ti, "field 'textTi'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target before clearing the field so the rest of the method can still reach the
    // activity's fields.
    NewDoRecodeActivity target = this.target;
    // A second call finds target already null and throws here, before it could reach the listener
    // fields that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views, and any later access through them
    // throws NullPointerException.
    target.imBack = null;
    target.toolbarTitle = null;
    target.all = null;
    target.linian = null;
    target.zhangjie = null;
    target.moni = null;
    target.linDay = null;
    target.linWeek = null;
    target.linMonth = null;
    target.day = null;
    target.week = null;
    target.month = null;
    target.dayView = null;
    target.weekView = null;
    target.monthView = null;
    target.text = null;
    target.recyclerView = null;
    target.dates = null;
    target.linJi = null;
    target.linDo = null;
    target.linRecode = null;
    target.linKong = null;
    target.start = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.imgNet = null;
    target.netLin = null;
    target.img = null;
    target.shoucang = null;
    target.request = null;
    target.recyZhen = null;
    target.scroll = null;
    target.textTi = null;

    // Removing each listener drops the anonymous listener objects, which keep the target captured
    // by the constructor.
    viewImBack.setOnClickListener(null);
    viewImBack = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewLinian.setOnClickListener(null);
    viewLinian = null;
    viewZhangjie.setOnClickListener(null);
    viewZhangjie = null;
    viewMoni.setOnClickListener(null);
    viewMoni = null;
    viewLinDay.setOnClickListener(null);
    viewLinDay = null;
    viewLinWeek.setOnClickListener(null);
    viewLinWeek = null;
    viewLinMonth.setOnClickListener(null);
    viewLinMonth = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
