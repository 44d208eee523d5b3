/*
 * Binds the fragment's annotated view fields to views found in the inflated layout, and clears
 * them again. The constructor looks up each view by id under the given root and writes it into the
 * target's field. unbind sets every one of those fields and the stored target to null. Fragment
 * callbacks that run after unbind therefore see null views, which is why several of them check a
 * view before use.
 */
package io.dcloud.haichuang.fragment.newlivestreaming;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;

public class NewPlaybackTimeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, so the binding keeps no reference to the fragment afterwards.
   */
  private NewPlaybackTimeFragment target;

  @UiThread
  public NewPlaybackTimeFragment_ViewBinding(NewPlaybackTimeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, so layout ids and field types must stay in step. The quoted text names the field in
    // that error.
    target.courseRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_record_recycler_view, "field 'courseRecordRecyclerView'", RecyclerView.class);
    target.courseRecordFoot = Utils.findRequiredViewAsType(source, R.id.course_record_foot, "field 'courseRecordFoot'", ClassicsFooter.class);
    target.courseRecordRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_record_refreshLayout, "field 'courseRecordRefreshLayout'", SmartRefreshLayout.class);
    target.courseRecordFramelayout = Utils.findRequiredViewAsType(source, R.id.course_record_framelayout, "field 'courseRecordFramelayout'", FrameLayout.class);
    target.courseRecordEmptyImg = Utils.findRequiredViewAsType(source, R.id.course_record_empty_img, "field 'courseRecordEmptyImg'", ImageView.class);
    target.courseRecordEmptyText = Utils.findRequiredViewAsType(source, R.id.course_record_empty_text, "field 'courseRecordEmptyText'", TextView.class);
    target.courseRecordEmptyRl = Utils.findRequiredViewAsType(source, R.id.course_record_empty_rl, "field 'courseRecordEmptyRl'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPlaybackTimeFragment target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the binding no longer refers to the
    // fragment.
    this.target = null;

    target.courseRecordRecyclerView = null;
    target.courseRecordFoot = null;
    target.courseRecordRefreshLayout = null;
    target.courseRecordFramelayout = null;
    target.courseRecordEmptyImg = null;
    target.courseRecordEmptyText = null;
    target.courseRecordEmptyRl = null;
    target.rl = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;
  }
}
