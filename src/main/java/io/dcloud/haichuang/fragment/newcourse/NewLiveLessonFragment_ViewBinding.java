/*
 * Connects the fragment's @BindView fields to views in its inflated layout and later releases
 * them. The constructor looks up each id in the source view and casts the result to the field's
 * type. Butter Knife's findRequiredViewAsType throws when a required view is absent, and uses the
 * quoted field description in its message. unbind clears the target reference and sets every bound
 * field to null; the fragment's null checks on its view fields test for exactly this in late
 * callbacks.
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
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;

public class NewLiveLessonFragment_ViewBinding implements Unbinder {
  private NewLiveLessonFragment target;

  /**
   * The source must contain all twelve ids. Each lookup is independent, so the order of the
   * assignments does not matter.
   */
  public NewLiveLessonFragment_ViewBinding(NewLiveLessonFragment target, View source) {
    this.target = target;

    target.courseLivelessonRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_livelesson_recycler_view, "field 'courseLivelessonRecyclerView'", RecyclerView.class);
    target.courseLivelessonFoot = Utils.findRequiredViewAsType(source, R.id.course_livelesson_foot, "field 'courseLivelessonFoot'", ClassicsFooter.class);
    target.courseLivelessonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_livelesson_refreshLayout, "field 'courseLivelessonRefreshLayout'", SmartRefreshLayout.class);
    target.alreadyDownloadImg = Utils.findRequiredViewAsType(source, R.id.already_download_img, "field 'alreadyDownloadImg'", ImageView.class);
    target.alreadyDownloadEmptyText = Utils.findRequiredViewAsType(source, R.id.already_download_empty_text, "field 'alreadyDownloadEmptyText'", TextView.class);
    target.alreadyDownloadRl = Utils.findRequiredViewAsType(source, R.id.already_download_rl, "field 'alreadyDownloadRl'", RelativeLayout.class);
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewLiveLessonFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields stay null until a new binding is created.
    target.courseLivelessonRecyclerView = null;
    target.courseLivelessonFoot = null;
    target.courseLivelessonRefreshLayout = null;
    target.alreadyDownloadImg = null;
    target.alreadyDownloadEmptyText = null;
    target.alreadyDownloadRl = null;
    target.imgNet = null;
    target.textOne = null;
    target.textTwo = null;
    target.retry = null;
    target.netLin = null;
    target.fl = null;
  }
}
