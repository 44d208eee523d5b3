/*
 * Binds NewTopicCollFragment's eight view fields to its layout and sends clicks on the second text
 * line and on the retry label to its onViewClicked. The network panel is bound only as a field,
 * with no click listener. unbind clears the fields once and removes both listeners. The fragment
 * checks its retry and textOne fields for null to tell that its views are gone.
 */
package io.dcloud.haichuang.fragment.newmy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;

public class NewTopicCollFragment_ViewBinding implements Unbinder {
  private NewTopicCollFragment target;

  /**
   * Kept so unbind can remove the listener from the text_two view; the next field does the same
   * for retry.
   */
  private View view2131298059;

  private View view2131297766;

  /**
   * Every lookup is required and throws if the layout lacks the id or holds another view type
   * there.
   */
  public NewTopicCollFragment_ViewBinding(final NewTopicCollFragment target, View source) {
    this.target = target;

    View view;
    target.courseRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_record_recycler_view, "field 'courseRecordRecyclerView'", RecyclerView.class);
    target.courseRecordFoot = Utils.findRequiredViewAsType(source, R.id.course_record_foot, "field 'courseRecordFoot'", ClassicsFooter.class);
    target.courseRecordRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_record_refreshLayout, "field 'courseRecordRefreshLayout'", SmartRefreshLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    // text_two gets a debounced click listener, but onViewClicked acts only when the id is retry,
    // so these clicks have no effect.
    view = Utils.findRequiredView(source, R.id.text_two, "field 'textTwo' and method 'onViewClicked'");
    target.textTwo = Utils.castView(view, R.id.text_two, "field 'textTwo'", TextView.class);
    view2131298059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
  }

  /**
   * Throws on a second call. After it, retry, textOne and the other fields are null, which is what
   * onScuess and errorData test before touching views.
   */
  @Override
  public void unbind() {
    NewTopicCollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseRecordRecyclerView = null;
    target.courseRecordFoot = null;
    target.courseRecordRefreshLayout = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;

    view2131298059.setOnClickListener(null);
    view2131298059 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
  }
}
