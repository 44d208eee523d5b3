/*
 * Binds PreviousPastActivity's view fields to layout views by id and routes clicks on the back and
 * retry views to onViewClicked. The constructor fills the fields, and unbind reverses it by
 * nulling them and removing the two listeners. unbind can run only once per binding.
 */
package io.dcloud.haichuang.activity.newdoexeces;

import android.view.View;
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

public class PreviousPastActivity_ViewBinding implements Unbinder {
  private PreviousPastActivity target;

  private View imBackView;

  private View retryView;

  public PreviousPastActivity_ViewBinding(PreviousPastActivity target) {
    // The window's decor view is the search root, so the activity's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PreviousPastActivity_ViewBinding(final PreviousPastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    // The view is kept so unbind can remove its click listener later.
    imBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.dataQuestionBank = Utils.findRequiredViewAsType(source, R.id.data_question_bank, "field 'dataQuestionBank'", RecyclerView.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PreviousPastActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.toolbarTitle = null;
    target.dataQuestionBank = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;
    target.foot = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbinding.
    imBackView.setOnClickListener(null);
    imBackView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
