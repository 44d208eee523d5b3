/*
 * Groups one titled section of watch-history entries; the entries are the reply's own ListBean
 * objects.
 */
package io.dcloud.haichuang.bean;

import io.dcloud.haichuang.bean.newcourse.NewCourseHistoryBean;
import java.util.List;

/**
 * One section (today, this week, earlier) of the watch history, built by the app.
 */
public class NewRecodeHistory {

    private String title;
    private List<NewCourseHistoryBean.DataBean.ListBean> newCourseHistoryBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<NewCourseHistoryBean.DataBean.ListBean> getNewCourseHistoryBeans() {
        return newCourseHistoryBeans;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show up here.
     */
    public void setNewCourseHistoryBeans(List<NewCourseHistoryBean.DataBean.ListBean> newCourseHistoryBeans) {
        this.newCourseHistoryBeans = newCourseHistoryBeans;
    }
}
