/*
 * ButterKnife binder that fills NewCourseTrackFragment's annotated view fields from the inflated
 * source view and wires the two empty-panel views to onViewClicked. The constructor binds every
 * field. unbind nulls them all, detaches the click listeners and may run only once.
 */
package io.dcloud.haichuang.fragment.newcourse;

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

public class NewCourseTrackFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private NewCourseTrackFragment target;

  /**
   * Kept so unbind can remove the listener even after the target's own field has been nulled.
   */
  private View courseRecordEmptyTextView;
  private View courseRecordEmptyBtnView;

  /**
   * Every lookup is a required one, so a missing id or a wrong view type fails here with a message
   * naming the field.
   */
  public NewCourseTrackFragment_ViewBinding(final NewCourseTrackFragment target, View source) {
    this.target = target;

    // Holds each clickable view while it is cast, stored and given its listener.
    View view;
    target.courseRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_record_recycler_view, "field 'courseRecordRecyclerView'", RecyclerView.class);
    target.courseRecordFoot = Utils.findRequiredViewAsType(source, R.id.course_record_foot, "field 'courseRecordFoot'", ClassicsFooter.class);
    target.courseRecordRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_record_refreshLayout, "field 'courseRecordRefreshLayout'", SmartRefreshLayout.class);
    target.courseRecordFramelayout = Utils.findRequiredViewAsType(source, R.id.course_record_framelayout, "field 'courseRecordFramelayout'", FrameLayout.class);
    target.courseRecordEmptyImg = Utils.findRequiredViewAsType(source, R.id.course_record_empty_img, "field 'courseRecordEmptyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.course_record_empty_text, "field 'courseRecordEmptyText' and method 'onViewClicked'");
    target.courseRecordEmptyText = Utils.castView(view, R.id.course_record_empty_text, "field 'courseRecordEmptyText'", TextView.class);
    courseRecordEmptyTextView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_record_empty_btn, "field 'courseRecordEmptyBtn' and method 'onViewClicked'");
    target.courseRecordEmptyBtn = Utils.castView(view, R.id.course_record_empty_btn, "field 'courseRecordEmptyBtn'", TextView.class);
    courseRecordEmptyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseRecordEmptyRl = Utils.findRequiredViewAsType(source, R.id.course_record_empty_rl, "field 'courseRecordEmptyRl'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCourseTrackFragment target = this.target;
    // A second unbind throws IllegalStateException instead of running again on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's own null checks are what stop late callbacks from
    // touching views.
    target.courseRecordRecyclerView = null;
    target.courseRecordFoot = null;
    target.courseRecordRefreshLayout = null;
    target.courseRecordFramelayout = null;
    target.courseRecordEmptyImg = null;
    target.courseRecordEmptyText = null;
    target.courseRecordEmptyBtn = null;
    target.courseRecordEmptyRl = null;
    target.rl = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;

    // Listeners are removed from the stored views so they no longer reference the fragment.
    courseRecordEmptyTextView.setOnClickListener(null);
    courseRecordEmptyTextView = null;
    courseRecordEmptyBtnView.setOnClickListener(null);
    courseRecordEmptyBtnView = null;
  }
}
