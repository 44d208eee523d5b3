package io.dcloud.haichuang.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout in which scrolling settles with the nearest item centred.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    /** The list this manager is attached to, or null before that. */
    public RecyclerView mRecyclerView;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // A second LinearSnapHelper on the same list would throw, because the list already has a
        // fling listener. This check attaches one per new list only.
        if (mRecyclerView != view) {
            mRecyclerView = view;
            new LinearSnapHelper().attachToRecyclerView(view);
        }
    }
}
