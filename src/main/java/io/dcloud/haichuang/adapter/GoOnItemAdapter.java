/*
 * Pages through chapter questions, with one GoOnQuestionFragment per entry in mList, built from
 * its index. setId instead builds a fragment from question and chapter ids. The score and answer
 * getters each create a new GoOnQuestionFragment that this pager never adds, and return that
 * instance's values rather than anything read from a page on screen.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.haichuang.bean.ChaperBean;
import io.dcloud.haichuang.fragment.bank.GoOnQuestionFragment;

import java.util.HashSet;
import java.util.List;

public  class GoOnItemAdapter extends FragmentStatePagerAdapter {
    Context context;
    private List<ChaperBean.DateBean.ListBean> mList;

    /**
     * This constructor leaves mList null, and getCount reads mList, so this pager only works with
     * the second constructor.
     */
    public GoOnItemAdapter(FragmentManager fm) {
        super(fm);
    }
    public GoOnItemAdapter(FragmentManager fm, List<ChaperBean.DateBean.ListBean> mList) {
        super(fm);
        this.mList=mList;
    }
    @Override
    public Fragment getItem(int i) {

        return new GoOnQuestionFragment(i);
    }
    /**
     * The returned fragment is not tied to any page index and is not added by this adapter.
     */
    public Fragment setId(String re_id, String chapId, String real_look){
        return new GoOnQuestionFragment(re_id,chapId,real_look);
    }
    @Override
    public int getCount() {
        return mList.size();
    }
    /**
     * Like the other getters below, this reads from a new unattached fragment; the value is
     * whatever that class reports for an instance that was just constructed.
     */
    public int getDuiFen(){
        GoOnQuestionFragment e = new GoOnQuestionFragment();
        int i = e.getDuifen();
        return i;
    }
    public int getCuoFen(){
        GoOnQuestionFragment e = new GoOnQuestionFragment();
        int i = e.getCuofen();
        return i;
    }
    public int getDui(){
        GoOnQuestionFragment e = new GoOnQuestionFragment();
        int i = e.getdui();
        return i;
    }

    public int getNum(){
        GoOnQuestionFragment e = new GoOnQuestionFragment();
        int i = e.getCheckedItemIds();
        return i;
    }
    public HashSet<String> getMap(){

        GoOnQuestionFragment e = new GoOnQuestionFragment();
       HashSet<String> map = e.getMap();
        return map;
    }


}
