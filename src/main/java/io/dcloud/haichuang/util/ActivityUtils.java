package io.dcloud.haichuang.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches the fragment shown in one container.
 */
public class ActivityUtils {

    /**
     * Hides the other fragments held in frameId, then adds fragment there the first time or shows
     * it again later.
     */
    public static void addOrShowFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // Only fragments in the same container are hidden. Fragments in other containers of this
        // manager keep their state.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment f : fragmentManager.getFragments()) {
            if (f != fragment && f.getId() == frameId) {
                transaction.hide(f);
            }
        }
        if (!fragment.isAdded()) {
            transaction.add(frameId, fragment);
        } else {
            transaction.show(fragment);
        }
        // This still commits after the activity state is saved, but that switch may be lost when
        // the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
