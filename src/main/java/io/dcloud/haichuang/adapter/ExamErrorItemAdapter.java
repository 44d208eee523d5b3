/*
 * Pages through one ExamErrorItemFragment per entry of the static CheckErrorParsingActivity.list,
 * building each page on demand from its index. getNum and getMap each create a new
 * QuestionItemFragment that is never attached to this pager and return what its getters report,
 * not state read from a page on screen.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.haichuang.activity.bank.CheckErrorParsingActivity;
import io.dcloud.haichuang.fragment.bank.ExamErrorItemFragment;
import io.dcloud.haichuang.fragment.bank.QuestionItemFragment;

import java.util.HashSet;

public  class ExamErrorItemAdapter extends FragmentStatePagerAdapter {
    Context context;
    public ExamErrorItemAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int i) {
        return new ExamErrorItemFragment(i);
    }

    @Override
    public int getCount() {
        // The page count follows the shared static list, so that list must be filled before the
        // adapter is attached, and notifyDataSetChanged is needed after it changes size.
        int a= CheckErrorParsingActivity.list.size();
        return  a;
    }
    public int getNum(){
        QuestionItemFragment e = new QuestionItemFragment();
        int i = e.getCheckedItemIds();
        return i;
    }
    public HashSet<String> getMap(){
        QuestionItemFragment e = new QuestionItemFragment();
        HashSet<String> map = e.getMap();
        return map;
    }


}
