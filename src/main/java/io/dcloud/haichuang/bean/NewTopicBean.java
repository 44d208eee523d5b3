/*
 * Holds a paper-list reply: a status, an error code, and a data block with an int total and a list
 * of papers. Each paper has an id, a name, an int type and two int counts. A caller should check
 * error_code before reading data, since an expired session is signalled there.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the paper list of a subject.
 */
public class NewTopicBean {

    private int err;
    /**
     * Negative when the session has expired.
     */
    private int error_code;
    /**
     * Null when the reply omits it, so null-check it before reading tp_list.
     */
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    /**
     * A missing key leaves 0, which is not negative, so it does not read as expired.
     */
    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total;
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
            private String n_name;
            private int n_type;
            /**
             * t_sum and t_hasdo are independent ints. Using int math, 12 done of 40 gives 12 * 100
             * / 40 = 30 percent, but a t_sum of 0 must be skipped to avoid dividing by zero.
             */
            private int t_sum;
            private int t_hasdo;

            public int getN_id() {
                return n_id;
            }

            public void setN_id(int n_id) {
                this.n_id = n_id;
            }

            public String getN_name() {
                return n_name;
            }

            public void setN_name(String n_name) {
                this.n_name = n_name;
            }

            public int getN_type() {
                return n_type;
            }

            public void setN_type(int n_type) {
                this.n_type = n_type;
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
        }
    }
}
