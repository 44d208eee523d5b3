/*
 * Holds an exercise-record reply: a status, plus a data block with an int total and a list of
 * record entries. Each entry has an id, an int type_id, a name and a time in seconds.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the exercise record list.
 */
public class NewRecodeBean {

    private int err;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as given and not derived from t_tnlog_list, so the two can differ.
         */
        private int total;
        private List<TTnlogListBean> t_tnlog_list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<TTnlogListBean> getT_tnlog_list() {
            return t_tnlog_list;
        }

        public void setT_tnlog_list(List<TTnlogListBean> t_tnlog_list) {
            this.t_tnlog_list = t_tnlog_list;
        }

        public static class TTnlogListBean {

            private int id;
            /**
             * Stored as an int code; nothing here maps it to a name.
             */
            private int type_id;
            private String sname;
            /**
             * Seconds.
             */
            private int at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType_id() {
                return type_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            /**
             * Seconds, so Java date APIs need getAt() * 1000L; an int product overflows past
             * 2147483 seconds.
             */
            public int getAt() {
                return at;
            }

            public void setAt(int at) {
                this.at = at;
            }
        }
    }
}
