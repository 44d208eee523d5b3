/*
 * Feeds a ViewPager of question pages. Each page is a fresh QuestionItemFragment built from its
 * index, and the page count follows the size of mList. The remaining getters forward to static
 * methods of QuestionItemFragment, so the tallies they return come from class-level state rather
 * than from any page this adapter built.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.haichuang.bean.ChaperBean;
import io.dcloud.haichuang.fragment.bank.QuestionItemFragment;

import java.util.HashSet;
import java.util.List;

public class ItemAdapter extends FragmentStatePagerAdapter {
    Context context;
    private List<ChaperBean.DateBean.ListBean> mList;

    /**
     * Leaves mList unset, so setData must supply a list before the pager asks for getCount.
     */
    public ItemAdapter(FragmentManager fm) {
        super(fm);
    }

    public ItemAdapter(FragmentManager fragmentManager, List<ChaperBean.DateBean.ListBean> list) {
        super(fragmentManager);
        mList = list;
    }

    /**
     * Only swaps the reference; telling the pager about a new size is left to the caller.
     */
    public void setData(List<ChaperBean.DateBean.ListBean> list) {
        mList = list;
    }

    //getItem()返回标签对应的Fragment类
    @Override
    public Fragment getItem(int position) {
        //此处生成了一个Fragment实例
        Fragment fragment = new QuestionItemFragment(position);
        // The fragment receives only the position, not the ListBean stored at that index.
        return fragment;
    }

    /**
     * Builds a fragment from an id and two names; it is returned to the caller and does not become
     * one of the pager's pages.
     */
    public Fragment setId(String id, String name, String name2) {
        Fragment fragment = new QuestionItemFragment(id, name, name2);
        return fragment;
    }

    //getCount()返回滚动条目标签的数量
    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Each getter from here on reads a static method, so its value does not depend on which page
     * is currently shown.
     */
    public int getNum() {
        QuestionItemFragment questionItemFragment = new QuestionItemFragment();
        int i = QuestionItemFragment.getCheckedItemIds();
        return i;
    }

    public int getDuiFen() {
        QuestionItemFragment questionItemFragment = new QuestionItemFragment();
        int i = QuestionItemFragment.getDuifen();
        return i;
    }

    public int getCuoFen() {
        QuestionItemFragment questionItemFragment = new QuestionItemFragment();
        int i = QuestionItemFragment.getCuofen();
        return i;
    }

    public int getDui() {
        QuestionItemFragment questionItemFragment = new QuestionItemFragment();
        int i = QuestionItemFragment.getdui();
        return i;
    }

    public HashSet<String> getMap() {
        QuestionItemFragment questionItemFragment = new QuestionItemFragment();
        HashSet<String> hashSet = QuestionItemFragment.getMap();
        return hashSet;
    }
}
