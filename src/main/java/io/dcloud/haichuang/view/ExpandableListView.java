/*
 * Adds no behavior of its own: each constructor passes its arguments unchanged to
 * LoadMoreListViewExpand, so it acts exactly like that class.
 */
package io.dcloud.haichuang.view;

import android.content.Context;
import android.util.AttributeSet;

public class ExpandableListView extends LoadMoreListViewExpand {
    public ExpandableListView(Context context) {
        super(context);
    }

    public ExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
