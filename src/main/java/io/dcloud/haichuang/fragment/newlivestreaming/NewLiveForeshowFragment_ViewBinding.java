/*
 * Connects NewLiveForeshowFragment's view fields to the inflated layout and later releases them.
 * The constructor looks up each id in the given root view and writes the match straight into the
 * target's package-private fields, so this class must stay in the same package. unbind sets each
 * field to null, which is the case the fragment's null check on viewpager guards against.
 */
package io.dcloud.haichuang.fragment.newlivestreaming;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.view.NoScrollViewPager;

public class NewLiveForeshowFragment_ViewBinding implements Unbinder {
    private NewLiveForeshowFragment target;

    public NewLiveForeshowFragment_ViewBinding(NewLiveForeshowFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted field description is what that error names.
        target.tvCustomerInfoSecondCommitTF = Utils.findRequiredViewAsType(source, R.id.tvCustomerInfoSecondCommitTF, "field 'tvCustomerInfoSecondCommitTF'", TextView.class);
        // The two underline views are declared as plain View, so findRequiredView is used without
        // any class check.
        target.viewLineCustomerSecondCommitTF = Utils.findRequiredView(source, R.id.viewLineCustomerSecondCommitTF, "field 'viewLineCustomerSecondCommitTF'");
        target.relayoutCustomerInfoSecondCommitTF = Utils.findRequiredViewAsType(source, R.id.relayoutCustomerInfoSecondCommitTF, "field 'relayoutCustomerInfoSecondCommitTF'", RelativeLayout.class);
        target.tvCarInfoSecondCommitTF = Utils.findRequiredViewAsType(source, R.id.tvCarInfoSecondCommitTF, "field 'tvCarInfoSecondCommitTF'", TextView.class);
        target.viewLineCarSecondCommitTF = Utils.findRequiredView(source, R.id.viewLineCarSecondCommitTF, "field 'viewLineCarSecondCommitTF'");
        target.relayoutCarInfoSecondCommitTF = Utils.findRequiredViewAsType(source, R.id.relayoutCarInfoSecondCommitTF, "field 'relayoutCarInfoSecondCommitTF'", RelativeLayout.class);
        target.liveOpenClassImg = Utils.findRequiredViewAsType(source, R.id.live_open_class_img, "field 'liveOpenClassImg'", ImageView.class);
        target.tvOtherInfoSecondCommitTF = Utils.findRequiredViewAsType(source, R.id.tvOtherInfoSecondCommitTF, "field 'tvOtherInfoSecondCommitTF'", TextView.class);
        target.liveOpenClassrl = Utils.findRequiredViewAsType(source, R.id.live_open_classrl, "field 'liveOpenClassrl'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        NewLiveForeshowFragment target = this.target;
        // A second unbind is rejected, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field lets the old view tree be collected while the fragment object itself
        // may live on.
        target.tvCustomerInfoSecondCommitTF = null;
        target.viewLineCustomerSecondCommitTF = null;
        target.relayoutCustomerInfoSecondCommitTF = null;
        target.tvCarInfoSecondCommitTF = null;
        target.viewLineCarSecondCommitTF = null;
        target.relayoutCarInfoSecondCommitTF = null;
        target.liveOpenClassImg = null;
        target.tvOtherInfoSecondCommitTF = null;
        target.liveOpenClassrl = null;
        target.viewpager = null;
    }
}
