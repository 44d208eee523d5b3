/*
 * Holds the course record list reply: a DataBean with a total and a list of ListBean records, each
 * with an id, an sid, a name, an address string and a time in seconds. It has no status code
 * field, and any object or list left unset is null.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the course record list.
 */
public class RecodeCourseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored apart from the list; nothing here ties it to the list's size.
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

        public static class ListBean {

            private int coll_id;
            private int coll_sid;
            private String coll_name;
            /**
             * Kept as a plain string; nothing here checks that it parses as an address.
             */
            private String coll_url;
            /**
             * Seconds.
             */
            private int coll_at;

            public int getColl_id() {
                return coll_id;
            }

            public void setColl_id(int coll_id) {
                this.coll_id = coll_id;
            }

            public int getColl_sid() {
                return coll_sid;
            }

            public void setColl_sid(int coll_sid) {
                this.coll_sid = coll_sid;
            }

            public String getColl_name() {
                return coll_name;
            }

            public void setColl_name(String coll_name) {
                this.coll_name = coll_name;
            }

            public String getColl_url() {
                return coll_url;
            }

            public void setColl_url(String coll_url) {
                this.coll_url = coll_url;
            }

            /**
             * Returns seconds; widen to long before multiplying by 1000, since an int product
             * overflows above 2,147,483.
             */
            public int getColl_at() {
                return coll_at;
            }

            public void setColl_at(int coll_at) {
                this.coll_at = coll_at;
            }
        }
    }
}
