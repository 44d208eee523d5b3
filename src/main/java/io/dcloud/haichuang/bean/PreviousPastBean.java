/*
 * Holds a record as plain mutable state: an int error code, a message string and a DataBean that
 * carries a total count and a list of TpListBean rows. Accessors only store and return values,
 * with no checks, so unset ints read 0 and unset references read null.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

public class PreviousPastBean {

    private int err;
    /**
     * Null until setData is called; check it before reading getTp_list.
     */
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private int total;
        /**
         * Kept by reference: the list passed to setTp_list is the one getTp_list returns. Its size
         * is not tied to total by anything here.
         */
        private List<TpListBean> tp_list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<TpListBean> getTp_list() {
            return tp_list;
        }

        public void setTp_list(List<TpListBean> tp_list) {
            this.tp_list = tp_list;
        }

        public static class TpListBean {

            private int n_id;
            private int n_sid;
            private int n_type;
            private String n_name;
            /**
             * An int, not a long or a date type; stored as given, with no conversion.
             */
            private int n_at;
            /**
             * t_sum, t_hasdo and owndo are separate ints with no relation enforced between them
             * here, so any one can exceed another.
             */
            private int t_sum;
            private int t_hasdo;
            private int owndo;

            public int getN_id() {
                return n_id;
            }

            public void setN_id(int n_id) {
                this.n_id = n_id;
            }

            public int getN_sid() {
                return n_sid;
            }

            public void setN_sid(int n_sid) {
                this.n_sid = n_sid;
            }

            public int getN_type() {
                return n_type;
            }

            public void setN_type(int n_type) {
                this.n_type = n_type;
            }

            public String getN_name() {
                return n_name;
            }

            public void setN_name(String n_name) {
                this.n_name = n_name;
            }

            public int getN_at() {
                return n_at;
            }

            public void setN_at(int n_at) {
                this.n_at = n_at;
            }

            public int getT_sum() {
                return t_sum;
            }

            public void setT_sum(int t_sum) {
                this.t_sum = t_sum;
            }

            public int getT_hasdo() {
                return t_hasdo;
            }

            public void setT_hasdo(int t_hasdo) {
                this.t_hasdo = t_hasdo;
            }

            public int getOwndo() {
                return owndo;
            }

            public void setOwndo(int owndo) {
                this.owndo = owndo;
            }
        }
    }
}
