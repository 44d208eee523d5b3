/*
 * Binds NewOrderFragment's fields to views in its inflated layout and routes clicks on the retry
 * label and on the network panel to the fragment's onViewClicked. The constructor looks up each
 * view and fails if one is absent. It keeps the two clickable views so that unbind, which may run
 * only once, can null the fragment's fields and detach both listeners.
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

public class NewOrderFragment_ViewBinding implements Unbinder {
  private NewOrderFragment target;

  /**
   * Held only so unbind can detach the retry label's click listener; the next field does the same
   * for the network panel.
   */
  private View view2131297766;

  private View view2131297485;

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type, so
   * the layout must contain all eight views.
   */
  public NewOrderFragment_ViewBinding(final NewOrderFragment target, View source) {
    this.target = target;

    View view;
    target.dataQuestionBank = Utils.findRequiredViewAsType(source, R.id.data_question_bank, "field 'dataQuestionBank'", RecyclerView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    view2131297766 = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a double
    // tap calls onViewClicked once. Both clickable views share that handler, which must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_lin, "field 'netLin' and method 'onViewClicked'");
    target.netLin = Utils.castView(view, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    view2131297485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewOrderFragment target = this.target;
    // A second unbind call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataQuestionBank = null;
    target.foot = null;
    target.refreshLayout = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;

    // The listeners hold the fragment through target, so they are removed from the views as well
    // as the fields being cleared.
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
  }
}
