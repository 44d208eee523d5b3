/*
 * Holds a weekly chart reply: a status and a list of points, each an int num and an update_at
 * label string.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the weekly study chart.
 */
public class NewChartWeekBean {

    private int err;
    private List<DataBean> data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int num;
        /**
         * Kept as a string; points keep their list order, since nothing here sorts them or parses
         * dates.
         */
        private String update_at;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }
    }
}
