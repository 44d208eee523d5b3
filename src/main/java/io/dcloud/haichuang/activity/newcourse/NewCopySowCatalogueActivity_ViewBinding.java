/*
 * Wires the views of a NewCopySowCatalogueActivity to its fields and sends clicks on text_two and
 * retry to the activity's onViewClicked. unbind undoes both. The constructor resolves each id
 * under the source view and fails on any missing or wrongly typed view. It keeps the two clickable
 * views in fields so unbind can detach their listeners. unbind must run at most once; a second
 * call throws because target is already cleared.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;

public class NewCopySowCatalogueActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private NewCopySowCatalogueActivity target;

  /**
   * Held only so unbind can remove the click listener set on the text_two view.
   */
  private View view7f09070b;

  /**
   * Held only so unbind can remove the click listener set on the retry view.
   */
  private View view7f0905e6;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's window hierarchy.
   */
  public NewCopySowCatalogueActivity_ViewBinding(NewCopySowCatalogueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCopySowCatalogueActivity_ViewBinding(final NewCopySowCatalogueActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up the id under source and throws if it is absent or not
    // of the given class. The quoted text names the field in that error message.
    target.copySowCatalogueImg = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_img, "field 'copySowCatalogueImg'", ImageView.class);
    target.copySowCatalogueTitle = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_title, "field 'copySowCatalogueTitle'", TextView.class);
    target.copySowCatalogueRl = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_rl, "field 'copySowCatalogueRl'", RelativeLayout.class);
    target.copySowCatalogueRecyclerView = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_recycler_view, "field 'copySowCatalogueRecyclerView'", RecyclerView.class);
    target.copySowCatalogueFoot = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_foot, "field 'copySowCatalogueFoot'", ClassicsFooter.class);
    target.copySowCatalogueRefreshLayout = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_refreshLayout, "field 'copySowCatalogueRefreshLayout'", SmartRefreshLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    // text_two is both a field and a click source. It is found untyped first, cast for the field,
    // and the same view object is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.text_two, "field 'textTwo' and method 'onViewClicked'");
    target.textTwo = Utils.castView(view, R.id.text_two, "field 'textTwo'", TextView.class);
    view7f09070b = view;
    // The debouncing listener drops a click that follows another too closely. It forwards the
    // clicked view so onViewClicked can tell text_two from retry by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    target.courseAuditionNullImg = Utils.findRequiredViewAsType(source, R.id.course_audition_null_img, "field 'courseAuditionNullImg'", ImageView.class);
    target.courseAuditionNullTexta = Utils.findRequiredViewAsType(source, R.id.course_audition_null_texta, "field 'courseAuditionNullTexta'", TextView.class);
    target.courseAuditionNullRl = Utils.findRequiredViewAsType(source, R.id.course_audition_null_rl, "field 'courseAuditionNullRl'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // ll is bound as a RelativeLayout here, so the layout's ll must be one or the cast check
    // throws.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewCopySowCatalogueActivity target = this.target;
    // Guards against a double unbind: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copySowCatalogueImg = null;
    target.copySowCatalogueTitle = null;
    target.copySowCatalogueRl = null;
    target.copySowCatalogueRecyclerView = null;
    target.copySowCatalogueFoot = null;
    target.copySowCatalogueRefreshLayout = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;
    target.courseAuditionNullImg = null;
    target.courseAuditionNullTexta = null;
    target.courseAuditionNullRl = null;
    target.rl = null;
    target.ll = null;

    // Removing the listeners releases the anonymous listener objects that capture target, so the
    // views no longer hold a path back to the activity.
    view7f09070b.setOnClickListener(null);
    view7f09070b = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
  }
}
