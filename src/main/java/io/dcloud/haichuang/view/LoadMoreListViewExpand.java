package io.dcloud.haichuang.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The expandable list that view.ExpandableListView builds on; it behaves as the platform
 * ExpandableListView.
 */
public class LoadMoreListViewExpand extends android.widget.ExpandableListView {

    public LoadMoreListViewExpand(Context context) {
        super(context);
    }

    public LoadMoreListViewExpand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three constructors pass straight to the platform, so inflation from XML with style
     * attributes keeps working.
     */
    public LoadMoreListViewExpand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
