/*
 * Pairs a time string and an int position with a list of NewLiveStreamBean.DataBean.ListBean
 * items, holding each exactly as the caller sets it; no field is computed, checked or kept in step
 * with the others.
 */
package io.dcloud.haichuang.bean.newlive;

import java.util.List;

/**
 * Live items of one day, built by the app.
 */
public class NewLiveStreamListBean {

    private String time;
    private int position;
    private List<NewLiveStreamBean.DataBean.ListBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<NewLiveStreamBean.DataBean.ListBean> getList() {
        return list;
    }

    public void setList(List<NewLiveStreamBean.DataBean.ListBean> list) {
        this.list = list;
    }
}
