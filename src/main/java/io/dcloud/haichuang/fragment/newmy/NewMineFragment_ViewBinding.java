/*
 * Binds the views of the mine screen's layout into NewMineFragment's fields and sends clicks on
 * eighteen of them to the fragment's single onViewClicked(View) method. The constructor looks up
 * each id under the given root view and casts the view to the field's declared type. For each
 * clickable view it also keeps the view in a private field of its own, so the listener can be
 * removed later. unbind() reverses all of this: it clears the fragment's 25 view fields, detaches
 * every stored listener and drops the target reference, so it can run only once per binding.
 */
package io.dcloud.haichuang.fragment.newmy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private NewMineFragment target;

  /**
   * Each ...ClickView field holds the same view instance that got a click listener. It is kept
   * apart from the fragment's field so unbind() can still reach it to remove the listener after
   * the fragment's fields have been nulled.
   */
  private View headClickView;
  private View linHeadClickView;
  private View redImgClickView;
  private View scanLinClickView;
  private View topLinClickView;
  private View editLinClickView;
  private View timeLinClickView;
  private View teacherLinClickView;
  private View downLinClickView;
  private View collLinClickView;
  private View onlineLinClickView;
  private View studyLinClickView;
  private View orderLinClickView;
  private View feedLinClickView;
  private View addressLinClickView;
  private View relationLinClickView;
  private View setLinClickView;
  private View informationLinClickView;

  /**
   * Every lookup here is required. If an id is missing under source, the ButterKnife Utils call
   * throws an IllegalStateException whose message includes the quoted description, so the layout
   * must contain all 25 ids or construction fails part way through.
   */
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched once with findRequiredView, then
    // castView checks it against the field's type. A layout view of the wrong class therefore
    // fails here rather than at first use in the fragment.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    headClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back on the main
    // thread. A quick double tap on a bound view therefore reaches onViewClicked once, and every
    // debouncing listener shares that gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself as the argument, so onViewClicked
        // must tell the eighteen views apart by view id.
        target.onViewClicked(p0);
      }
    });
    // A view without a click handler is found and cast in one step with findRequiredViewAsType. It
    // gets no ...ClickView field and nothing to clean up beyond the fragment field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_head, "field 'linHead' and method 'onViewClicked'");
    target.linHead = Utils.castView(view, R.id.lin_head, "field 'linHead'", LinearLayout.class);
    linHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_img, "field 'redImg' and method 'onViewClicked'");
    target.redImg = Utils.castView(view, R.id.red_img, "field 'redImg'", ImageView.class);
    redImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Neither information nor scan gets a listener. Taps reach onViewClicked only through views
    // given a DebouncingOnClickListener in this constructor, such as scanLin on the next lines.
    target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", ImageView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scan_lin, "field 'scanLin' and method 'onViewClicked'");
    target.scanLin = Utils.castView(view, R.id.scan_lin, "field 'scanLin'", LinearLayout.class);
    scanLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_lin, "field 'topLin' and method 'onViewClicked'");
    target.topLin = Utils.castView(view, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    topLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_lin, "field 'editLin' and method 'onViewClicked'");
    target.editLin = Utils.castView(view, R.id.edit_lin, "field 'editLin'", LinearLayout.class);
    editLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // minute, contAttendance and cumAttendance are bound as display-only TextViews, with no
    // listener.
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", TextView.class);
    target.contAttendance = Utils.findRequiredViewAsType(source, R.id.cont_attendance, "field 'contAttendance'", TextView.class);
    target.cumAttendance = Utils.findRequiredViewAsType(source, R.id.cum_attendance, "field 'cumAttendance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_lin, "field 'timeLin' and method 'onViewClicked'");
    target.timeLin = Utils.castView(view, R.id.time_lin, "field 'timeLin'", LinearLayout.class);
    timeLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_lin, "field 'teacherLin' and method 'onViewClicked'");
    target.teacherLin = Utils.castView(view, R.id.teacher_lin, "field 'teacherLin'", LinearLayout.class);
    teacherLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_lin, "field 'downLin' and method 'onViewClicked'");
    target.downLin = Utils.castView(view, R.id.down_lin, "field 'downLin'", LinearLayout.class);
    downLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coll_lin, "field 'collLin' and method 'onViewClicked'");
    target.collLin = Utils.castView(view, R.id.coll_lin, "field 'collLin'", LinearLayout.class);
    collLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_lin, "field 'onlineLin' and method 'onViewClicked'");
    target.onlineLin = Utils.castView(view, R.id.online_lin, "field 'onlineLin'", LinearLayout.class);
    onlineLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_lin, "field 'studyLin' and method 'onViewClicked'");
    target.studyLin = Utils.castView(view, R.id.study_lin, "field 'studyLin'", LinearLayout.class);
    studyLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_lin, "field 'orderLin' and method 'onViewClicked'");
    target.orderLin = Utils.castView(view, R.id.order_lin, "field 'orderLin'", LinearLayout.class);
    orderLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_lin, "field 'feedLin' and method 'onViewClicked'");
    target.feedLin = Utils.castView(view, R.id.feed_lin, "field 'feedLin'", LinearLayout.class);
    feedLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_lin, "field 'addressLin' and method 'onViewClicked'");
    target.addressLin = Utils.castView(view, R.id.address_lin, "field 'addressLin'", LinearLayout.class);
    addressLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_lin, "field 'relationLin' and method 'onViewClicked'");
    target.relationLin = Utils.castView(view, R.id.relation_lin, "field 'relationLin'", LinearLayout.class);
    relationLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_lin, "field 'setLin' and method 'onViewClicked'");
    target.setLin = Utils.castView(view, R.id.set_lin, "field 'setLin'", LinearLayout.class);
    setLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // redImgonline is bound only as a field. Unlike redImg, it gets no click listener and no
    // ...ClickView field.
    target.redImgonline = Utils.findRequiredViewAsType(source, R.id.red_imgonline, "field 'redImgonline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.information_lin, "field 'informationLin' and method 'onViewClicked'");
    target.informationLin = Utils.castView(view, R.id.information_lin, "field 'informationLin'", LinearLayout.class);
    informationLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the remaining statements can
    // still null the fragment's members through it.
    NewMineFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment instance no longer holds references
    // into the bound view hierarchy once unbinding is done.
    target.head = null;
    target.name = null;
    target.linHead = null;
    target.redImg = null;
    target.information = null;
    target.scan = null;
    target.scanLin = null;
    target.topLin = null;
    target.editLin = null;
    target.minute = null;
    target.contAttendance = null;
    target.cumAttendance = null;
    target.timeLin = null;
    target.teacherLin = null;
    target.downLin = null;
    target.collLin = null;
    target.onlineLin = null;
    target.studyLin = null;
    target.orderLin = null;
    target.feedLin = null;
    target.addressLin = null;
    target.relationLin = null;
    target.setLin = null;
    target.redImgonline = null;
    target.informationLin = null;

    // Removing each listener cuts the link from the view to an anonymous listener that captured
    // target, and then the stored view reference itself is dropped. These are the views held in
    // the ...ClickView fields; the fragment's own fields were already nulled above.
    headClickView.setOnClickListener(null);
    headClickView = null;
    linHeadClickView.setOnClickListener(null);
    linHeadClickView = null;
    redImgClickView.setOnClickListener(null);
    redImgClickView = null;
    scanLinClickView.setOnClickListener(null);
    scanLinClickView = null;
    topLinClickView.setOnClickListener(null);
    topLinClickView = null;
    editLinClickView.setOnClickListener(null);
    editLinClickView = null;
    timeLinClickView.setOnClickListener(null);
    timeLinClickView = null;
    teacherLinClickView.setOnClickListener(null);
    teacherLinClickView = null;
    downLinClickView.setOnClickListener(null);
    downLinClickView = null;
    collLinClickView.setOnClickListener(null);
    collLinClickView = null;
    onlineLinClickView.setOnClickListener(null);
    onlineLinClickView = null;
    studyLinClickView.setOnClickListener(null);
    studyLinClickView = null;
    orderLinClickView.setOnClickListener(null);
    orderLinClickView = null;
    feedLinClickView.setOnClickListener(null);
    feedLinClickView = null;
    addressLinClickView.setOnClickListener(null);
    addressLinClickView = null;
    relationLinClickView.setOnClickListener(null);
    relationLinClickView = null;
    setLinClickView.setOnClickListener(null);
    setLinClickView = null;
    informationLinClickView.setOnClickListener(null);
    informationLinClickView = null;
  }
}
