/*
 * Pages through one ExamItemFragment per entry of the static CheckParsingActivity.list, passing
 * each fragment its index as the position.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.haichuang.activity.bank.CheckParsingActivity;
import io.dcloud.haichuang.fragment.bank.ExamItemFragment;

public  class ExamItemAdapter extends FragmentStatePagerAdapter {
    Context context;
    public ExamItemAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int i) {
        return new ExamItemFragment(i);
    }
    @Override
    public int getCount() {
        // The count is read from the shared list each time, so the pager needs
        // notifyDataSetChanged after that list changes size.
        return  CheckParsingActivity.list.size();
    }
}
