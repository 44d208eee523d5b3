// Stand-in for com.to.aboomy:banner 2.x's Indicator (not served).
package com.to.aboomy.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A page indicator that the Banner places over its pages and keeps informed of page changes. */
public interface Indicator extends ViewPager.OnPageChangeListener {

    /** The view to place in the banner. */
    View getView();

    /** Called whenever the number of pages changes. */
    void initIndicatorCount(int pagerCount);
}
