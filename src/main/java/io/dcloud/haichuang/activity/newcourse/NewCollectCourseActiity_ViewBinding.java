/*
 * Connects NewCollectCourseActiity's annotated fields to views in its layout, in the ButterKnife
 * pattern. The constructor looks up each id under a root view, casts it, and stores it in the
 * activity's package-private fields. Three views also get a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this once: it nulls every field and listener, and a
 * second call throws.
 */
package io.dcloud.haichuang.activity.newcourse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;

public class NewCollectCourseActiity_ViewBinding implements Unbinder {
  private NewCollectCourseActiity target;

  /**
   * The three click views are kept so that unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View imBackClickView;

  private View collectCourseNullBtnClickView;

  private View retryClickView;

  /**
   * Searches the whole window decor view, so the activity's layout must already be set. A required
   * id that is missing makes the lookup throw.
   */
  public NewCollectCourseActiity_ViewBinding(NewCollectCourseActiity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCollectCourseActiity_ViewBinding(final NewCollectCourseActiity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the raw view is also
    // needed to attach the listener. The description string only appears in the exception message
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackClickView = view;
    // The debouncing listener suppresses repeated clicks arriving in quick succession before
    // passing the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitles = Utils.findRequiredViewAsType(source, R.id.toolbar_titles, "field 'toolbarTitles'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.collectCourseNullImg = Utils.findRequiredViewAsType(source, R.id.collect_course_null_img, "field 'collectCourseNullImg'", ImageView.class);
    target.collectCourseNullText = Utils.findRequiredViewAsType(source, R.id.collect_course_null_text, "field 'collectCourseNullText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_course_null_btn, "field 'collectCourseNullBtn' and method 'onViewClicked'");
    target.collectCourseNullBtn = Utils.castView(view, R.id.collect_course_null_btn, "field 'collectCourseNullBtn'", TextView.class);
    collectCourseNullBtnClickView = view;
    // collect_course_null_btn is wired to the same handler, which branches on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.collectCourseNull = Utils.findRequiredViewAsType(source, R.id.collect_course_null, "field 'collectCourseNull'", RelativeLayout.class);
    target.collectCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_course_recycler_view, "field 'collectCourseRecyclerView'", RecyclerView.class);
    target.collectCourseFoot = Utils.findRequiredViewAsType(source, R.id.collect_course_foot, "field 'collectCourseFoot'", ClassicsFooter.class);
    target.collectCourseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_course_refreshLayout, "field 'collectCourseRefreshLayout'", SmartRefreshLayout.class);
    target.collectCourseFragment = Utils.findRequiredViewAsType(source, R.id.collect_course_fragment, "field 'collectCourseFragment'", FrameLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
  }

  /**
   * target is cleared first, so a repeated unbind fails fast with IllegalStateException.
   * Afterwards the activity's view fields are null, which is what the activity's null checks test
   * for.
   */
  @Override
  public void unbind() {
    NewCollectCourseActiity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitles = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.collectCourseNullImg = null;
    target.collectCourseNullText = null;
    target.collectCourseNullBtn = null;
    target.collectCourseNull = null;
    target.collectCourseRecyclerView = null;
    target.collectCourseFoot = null;
    target.collectCourseRefreshLayout = null;
    target.collectCourseFragment = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable through them.
    imBackClickView.setOnClickListener(null);
    imBackClickView = null;
    collectCourseNullBtnClickView.setOnClickListener(null);
    collectCourseNullBtnClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;
  }
}
