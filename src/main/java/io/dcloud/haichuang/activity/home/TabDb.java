/*
 * Supplies four parallel arrays describing the bottom tabs: labels, normal icons, highlighted
 * icons and fragment classes. Index i in each array belongs to the same tab. HomeActivity reads
 * them by index both when building and when recolouring the tabs, so a change to the order or
 * length of one array must be made in all four. Each call builds and returns a new array.
 */
package io.dcloud.haichuang.activity.home;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.fragment.newbank.TopicFragment;
import io.dcloud.haichuang.fragment.newcourse.NewCourseFragment;
import io.dcloud.haichuang.fragment.newlivestreaming.NewLiveForeshowFragment;
import io.dcloud.haichuang.fragment.newmy.NewMineFragment;

public class TabDb {

    /**
     * 获取文字集合
     */
    public static String[] getTabsTxt() {
        String[] tabsTxt = {"首页", "课程", "直播", "我的"};
        return tabsTxt;
    }

    /**
     * 获取图片集合
     */
    public static int[] getTabsImg() {
        int[] ids = {R.mipmap.shouye_nor, R.mipmap.kecheng_nor, R.mipmap.zhibo_nor, R.mipmap.wode_nor};
        return ids;
    }

    /**
     * 获取高亮图片集合
     */
    public static int[] getTabsImgLight() {
        int[] ids = {R.mipmap.shouye_pre, R.mipmap.kecheng_pre, R.mipmap.zhibo_pre, R.mipmap.wode_pre};
        return ids;
    }

    /**
     * 获取Fragment
     */
    public static Class[] getFragments() {
        // Array order is the tab index, so HomeActivity's "tab" extra of 3 opens the last class
        // here.
        Class[] clz = {TopicFragment.class, NewCourseFragment.class, NewLiveForeshowFragment.class, NewMineFragment.class};
        return clz;
    }
}
