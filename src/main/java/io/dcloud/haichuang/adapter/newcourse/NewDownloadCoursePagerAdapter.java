/*
 * Feeds a fixed list of fragments to a ViewPager, with titles from a string array; getCount uses
 * the title count, so fragmentList needs at least as many entries.
 */
package io.dcloud.haichuang.adapter.newcourse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class NewDownloadCoursePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private String[] mList;

    public NewDownloadCoursePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] mList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mList = mList;
    }


    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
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
        // Ids come from each fragment's hashCode, so a replaced fragment gets a new id and
        // FragmentPagerAdapter creates it instead of reusing the one cached for that position.
        return fragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }


}
