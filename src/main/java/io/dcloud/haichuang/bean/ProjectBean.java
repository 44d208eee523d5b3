/*
 * Holds the project list reply as a list of DateBean entries, each a project id, a name and an int
 * p_start; it has no status code field.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the project list.
 */
public class ProjectBean {

    /**
     * Null until set; a missing list is not the same as an empty one.
     */
    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    public static class DateBean {

        private int p_id;
        private String p_name;
        private int p_start;

        public int getP_id() {
            return p_id;
        }

        public void setP_id(int p_id) {
            this.p_id = p_id;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public int getP_start() {
            return p_start;
        }

        public void setP_start(int p_start) {
            this.p_start = p_start;
        }
    }
}
