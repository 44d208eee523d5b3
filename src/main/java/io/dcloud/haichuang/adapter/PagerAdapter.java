/*
 * Feeds a ViewPager with fragments and tab titles taken from a parallel list and array. The page
 * count comes from the title array, so the fragment list needs at least as many entries.
 */
package io.dcloud.haichuang.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    private List<Fragment>fragmentList;
    private String[] mList;
    public PagerAdapter(FragmentManager fm,List<Fragment> fragmentList,String[]mlist) {
        super(fm);
       this.fragmentList=fragmentList;
       this.mList=mlist;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mList.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mList[position];
    }
    @Override
    public long getItemId(int position) {
        // Ids come from each fragment's hashCode, so a new fragment instance at the same position
        // gets a new id instead of reusing the cached one.
        return fragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged rebuild all pages.
        return POSITION_NONE;
    }
}
