/*
 * Pairs a day label string with that day's track entries, which are the reply's own ListBean
 * objects.
 */
package io.dcloud.haichuang.bean;

import io.dcloud.haichuang.bean.newcourse.NewCourseTrackBean;
import java.util.List;

/**
 * One day of the learning track, built by the app.
 */
public class NewTackBean {

    private String time;
    private List<NewCourseTrackBean.DataBean.ListBean> listBeans;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<NewCourseTrackBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    /**
     * Keeps the caller's list reference, not a copy, so changes made to that list later appear
     * here.
     */
    public void setListBeans(List<NewCourseTrackBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }
}
