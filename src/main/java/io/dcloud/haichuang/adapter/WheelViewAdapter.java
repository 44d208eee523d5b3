package io.dcloud.haichuang.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 轮子模块的适配器接口
 */

public interface WheelViewAdapter {

	/**
	 * 空模板项目的获取
	 * @param convertView 当前项目的可重复使用的视图
	 * @param parent 模板所属的组件
	 * @return 空模板项
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
     * 获取项目数量。
     *
     * @return 项目数量
     */
    int getItemsCount();

    /**
     * 基于项目的确定位置、回收或
     * 所有其他必要的操作以节省资源。
     *
     * @param index 请求项目的索引
     * @param convertView 当前项目的可重复使用的视图
     * @param parent 模板所属的组件
     * @return 给定的项目视图（滚轮的一个项目）
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 注册一个 DataSetObserver
     * 当适配器中的数据更改时要通知的对象
     *
     * @param observer 已注册的观察者
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销一个以前注册的 DataSetObserver 
     * 适配器中的数据发生变化时要通知的对象
     *
     * @param observer 要停用的观察者
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
