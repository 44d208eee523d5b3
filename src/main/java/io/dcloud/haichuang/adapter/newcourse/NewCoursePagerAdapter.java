package io.dcloud.haichuang.adapter.newcourse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per purchased subject on the course tab; the tab titles are the subject names.
 */
public class NewCoursePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titles;

    public NewCoursePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Both lists are held as given. Changing them needs notifyDataSetChanged on this adapter.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The count comes from fragmentList alone, so titles must be at least as long.
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The course tab builds new pages on every reload, so a new instance gets a new id.
        return fragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-request every page on notifyDataSetChanged, so
        // a reloaded list replaces the old pages.
        return POSITION_NONE;
    }
}
