/*
 * Butter Knife binding for NewPlaybackCourseFragment. The constructor looks up each annotated view
 * in the inflated layout, casts it and writes it into the fragment's fields, and it wires the
 * retry and text_two views to the fragment's onViewClicked. unbind undoes all of this and nulls
 * the fields the fragment checks before touching views; it may run only once per binding.
 */
package io.dcloud.haichuang.fragment.newlivestreaming;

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

public class NewPlaybackCourseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private NewPlaybackCourseFragment target;

    /**
     * Views that were given click listeners, kept so unbind can remove them.
     */
    private View textTwoClick;
    private View retryClick;

    public NewPlaybackCourseFragment_ViewBinding(final NewPlaybackCourseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has another type, so layout and field types must match.
        target.collectCourseNullImg = Utils.findRequiredViewAsType(source, R.id.collect_course_null_img, "field 'collectCourseNullImg'", ImageView.class);
        target. collectCourseNullText = Utils.findRequiredViewAsType(source, R.id.collect_course_null_text, "field 'collectCourseNullText'", TextView.class);
        target. collectCourseNull = Utils.findRequiredViewAsType(source, R.id.collect_course_null, "field 'collectCourseNull'", RelativeLayout.class);
        target. collectCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_course_recycler_view, "field 'collectCourseRecyclerView'", RecyclerView.class);
        target.collectCourseFoot = Utils.findRequiredViewAsType(source, R.id.collect_course_foot, "field 'collectCourseFoot'", ClassicsFooter.class);
        target.collectCourseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collect_course_refreshLayout, "field 'collectCourseRefreshLayout'", SmartRefreshLayout.class);
        target.  collectCourseFragment = Utils.findRequiredViewAsType(source, R.id.collect_course_fragment, "field 'collectCourseFragment'", FrameLayout.class);
        target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
        target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
        View view;
        // Looked up as a plain View first so the same reference can be cast into the field and
        // also given the listener.
        view = Utils.findRequiredView(source, R.id.text_two, "field 'textTwo' and method 'onViewClicked'");
        target.  textTwo = Utils.castView(view, R.id.text_two, "field 'textTwo'", TextView.class);
        textTwoClick = view;
        // The debouncing listener ignores a click that comes right after another, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
        target. retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
        retryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // netLin is bound last; the fragment's null checks on this field guard its callbacks.
        target.netLin = Utils.findRequiredViewAsType(source, R.id.net_lin, "field 'netLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewPlaybackCourseFragment target = this.target;
        // A second call throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

              target.collectCourseNullImg  = null;
            target.collectCourseNullText = null;
    target.      collectCourseNull  = null;
      target.          collectCourseRecyclerView  = null;
     target.          collectCourseFoot  = null;
      target.             collectCourseRefreshLayout  = null;
      target.           collectCourseFragment  = null;
   target.            imgNet  = null;
    target.           textOne  = null;
  target.              textTwo  = null;
  target.            retry  = null;
      target.        netLin  = null;


        // Removing the listeners drops their captured reference to the fragment, so these views no
        // longer hold it.
        textTwoClick.setOnClickListener(null);
        textTwoClick = null;
        retryClick.setOnClickListener(null);
        retryClick = null;
    }
}
