/*
 * Binds the eleven view fields of the playback course list activity to views in its layout. The
 * constructor looks up each id in the source view, checks the view's type and assigns it to the
 * target field. No click listeners are set, so unbind only clears the target reference and nulls
 * each field. Calling unbind a second time throws, because the first call already cleared the
 * target.
 */
package io.dcloud.haichuang.activity.newlivestreaming;

import android.view.View;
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

public class NewPlaybackCourseListActivity_ViewBinding implements Unbinder {
  private NewPlaybackCourseListActivity target;

  @UiThread
  public NewPlaybackCourseListActivity_ViewBinding(NewPlaybackCourseListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPlaybackCourseListActivity_ViewBinding(NewPlaybackCourseListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has a different type, so any layout change that drops or retypes one of these ids
    // breaks binding here.
    target.copySowCatalogueImg = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_img, "field 'copySowCatalogueImg'", ImageView.class);
    target.copySowCatalogueTitle = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_title, "field 'copySowCatalogueTitle'", TextView.class);
    target.copySowCatalogueRl = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_rl, "field 'copySowCatalogueRl'", RelativeLayout.class);
    target.copySowCatalogueRecyclerView = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_recycler_view, "field 'copySowCatalogueRecyclerView'", RecyclerView.class);
    target.copySowCatalogueFoot = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_foot, "field 'copySowCatalogueFoot'", ClassicsFooter.class);
    target.copySowCatalogueRefreshLayout = Utils.findRequiredViewAsType(source, R.id.copy_sow_catalogue_refreshLayout, "field 'copySowCatalogueRefreshLayout'", SmartRefreshLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPlaybackCourseListActivity target = this.target;
    // This check makes a second unbind fail loudly instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding the views after unbinding; any code that
    // reads them afterwards sees null.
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
  }
}
