/*
 * Holds a reply whose date field wraps a list of ListBean items, each with an int id, a name and
 * an int year. A caller reads getDate().getList() and must null-check both steps, since either
 * stays null when the reply omits it.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of one course's detail.
 */
public class CourseDetailBean {

    private int err;
    /**
     * Named date but holds the item list, not a date value; keep the name as it stands if the
     * reply is mapped by field name.
     */
    private DateBean date;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public static class DateBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int s_id;
            private String s_name;
            private int s_year;

            public int getS_id() {
                return s_id;
            }

            public void setS_id(int s_id) {
                this.s_id = s_id;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }

            public int getS_year() {
                return s_year;
            }

            public void setS_year(int s_year) {
                this.s_year = s_year;
            }
        }
    }
}
