/*
 * Butter Knife binding for NewPlaybackFragment. The constructor finds the two tab views, stores
 * them in the fragment and sends their clicks to onViewClicked through debouncing listeners, then
 * finds the tab bar and the frame that hosts the child fragments. unbind clears the fields and
 * listeners and throws if it runs a second time.
 */
package io.dcloud.haichuang.fragment.newlivestreaming;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;

public class NewPlaybackFragment_ViewBinding implements Unbinder {
    private NewPlaybackFragment target;

    /**
     * Tab views that hold click listeners, kept so unbind can detach them.
     */
    private View tvZhaoshengClick;
    private View tvXiaozuClick;

    public NewPlaybackFragment_ViewBinding(final NewPlaybackFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted text if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.tv_zhaosheng, "field 'tvZhaosheng' and method 'onViewClicked'");
        target.tvZhaosheng = Utils.castView(view, R.id.tv_zhaosheng, "field 'tvZhaosheng'", TextView.class);
        tvZhaoshengClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiaozu, "field 'tvXiaozu' and method 'onViewClicked'");
        target.tvXiaozu = Utils.castView(view, R.id.tv_xiaozu, "field 'tvXiaozu'", TextView.class);
        tvXiaozuClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reTab = Utils.findRequiredViewAsType(source, R.id.re_tab, "field 'reTab'", RelativeLayout.class);
        target.rankMain = Utils.findRequiredViewAsType(source, R.id.rank_main, "field 'rankMain'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NewPlaybackFragment target = this.target;
        // target is set to null just below, so a second unbind ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZhaosheng = null;
        target.tvXiaozu = null;
        target.reTab = null;
        target.rankMain = null;

        // Detaching the listeners releases their captured reference to the fragment.
        tvZhaoshengClick.setOnClickListener(null);
        tvZhaoshengClick = null;
        tvXiaozuClick.setOnClickListener(null);
        tvXiaozuClick = null;
    }
}
