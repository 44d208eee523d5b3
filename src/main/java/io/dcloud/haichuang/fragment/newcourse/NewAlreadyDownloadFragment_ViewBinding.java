/*
 * Binds the fragment's eight view fields by looking up each id in the inflated root view.
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, so the layout and
 * the fields must match. unbind nulls every field and clears the target, so a second call throws
 * IllegalStateException.
 */
package io.dcloud.haichuang.fragment.newcourse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;

public class NewAlreadyDownloadFragment_ViewBinding implements Unbinder {
  private NewAlreadyDownloadFragment target;

  public NewAlreadyDownloadFragment_ViewBinding(NewAlreadyDownloadFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view with that id is absent.
    target.alreadyDownloadRecyclerView = Utils.findRequiredViewAsType(source, R.id.already_download_recycler_view, "field 'alreadyDownloadRecyclerView'", RecyclerView.class);
    target.alreadyDownloadFoot = Utils.findRequiredViewAsType(source, R.id.already_download_foot, "field 'alreadyDownloadFoot'", ClassicsFooter.class);
    target.courseLivelessonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_livelesson_refreshLayout, "field 'courseLivelessonRefreshLayout'", SmartRefreshLayout.class);
    target.alreadyDownloadFramelayout = Utils.findRequiredViewAsType(source, R.id.already_download_framelayout, "field 'alreadyDownloadFramelayout'", FrameLayout.class);
    target.alreadyDownloadImg = Utils.findRequiredViewAsType(source, R.id.already_download_img, "field 'alreadyDownloadImg'", ImageView.class);
    target.alreadyDownloadEmptyText = Utils.findRequiredViewAsType(source, R.id.already_download_empty_text, "field 'alreadyDownloadEmptyText'", TextView.class);
    target.alreadyDownloadEmptyBtn = Utils.findRequiredViewAsType(source, R.id.already_download_empty_btn, "field 'alreadyDownloadEmptyBtn'", TextView.class);
    target.alreadyDownloadRl = Utils.findRequiredViewAsType(source, R.id.already_download_rl, "field 'alreadyDownloadRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewAlreadyDownloadFragment target = this.target;
    // Clearing target before the fields makes any repeated unbind fail here instead of nulling
    // twice; the fragment's null checks on its views cover callbacks that arrive after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alreadyDownloadRecyclerView = null;
    target.alreadyDownloadFoot = null;
    target.courseLivelessonRefreshLayout = null;
    target.alreadyDownloadFramelayout = null;
    target.alreadyDownloadImg = null;
    target.alreadyDownloadEmptyText = null;
    target.alreadyDownloadEmptyBtn = null;
    target.alreadyDownloadRl = null;
  }
}
