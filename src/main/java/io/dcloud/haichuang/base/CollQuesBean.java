/*
 * Models the collected-questions reply as nested plain objects: the reply holds a data block,
 * which holds a total and a list of entries, each with ids, names and a collect time. Every class
 * holds only fields with getters and setters and does no checks or conversion.
 */
package io.dcloud.haichuang.base;

import java.util.List;

/**
 * Reply of the collected-questions list.
 */
public class CollQuesBean {

    /**
     * Stays null if never set; a caller reading the list has to check both this block and its
     * inner list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored apart from the list, and nothing here ties it to the list's size.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One collected question group.
         */
        public static class ListBean {

            /**
             * Fields left unset keep their defaults: 0 for the ints and null for the strings.
             */
            private int tcoll_id;
            private int tcoll_nid;
            private int tcoll_sid;
            private String tcoll_name;
            private String tcoll_tname;
            /**
             * Collect time, in seconds.
             */
            private int tcoll_at;

            public int getTcoll_id() {
                return tcoll_id;
            }

            public void setTcoll_id(int tcoll_id) {
                this.tcoll_id = tcoll_id;
            }

            public int getTcoll_nid() {
                return tcoll_nid;
            }

            public void setTcoll_nid(int tcoll_nid) {
                this.tcoll_nid = tcoll_nid;
            }

            public int getTcoll_sid() {
                return tcoll_sid;
            }

            public void setTcoll_sid(int tcoll_sid) {
                this.tcoll_sid = tcoll_sid;
            }

            public String getTcoll_name() {
                return tcoll_name;
            }

            public void setTcoll_name(String tcoll_name) {
                this.tcoll_name = tcoll_name;
            }

            public String getTcoll_tname() {
                return tcoll_tname;
            }

            public void setTcoll_tname(String tcoll_tname) {
                this.tcoll_tname = tcoll_tname;
            }

            /**
             * The value is in seconds, so convert to a millisecond time by multiplying as a long;
             * an int product overflows for any value above 2,147,483.
             */
            public int getTcoll_at() {
                return tcoll_at;
            }

            public void setTcoll_at(int tcoll_at) {
                this.tcoll_at = tcoll_at;
            }
        }
    }
}
