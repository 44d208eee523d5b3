/*
 * Pager that serves fragments from a list and uses a parallel string array for tab titles. The
 * page count comes from the titles array, so the fragment list needs at least that many entries.
 */
package io.dcloud.haichuang.adapter.newcourse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class NewLiveLessonPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList; //数据源

    private String[] mList;


    public NewLiveLessonPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] mList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mList = mList;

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
        // Using the fragment's hashCode as its id means a different instance at the same position
        // gets a new id, so FragmentPagerAdapter creates it instead of reusing the old one.
        return fragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every page be treated as changed on notifyDataSetChanged,
        // so all pages are rebuilt.
        return POSITION_NONE;
    }
}
