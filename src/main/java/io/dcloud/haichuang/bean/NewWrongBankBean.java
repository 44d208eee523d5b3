/*
 * Holds one group of wrong questions as a plain data holder: a status code, a title and a type sit
 * beside a DataBean, which carries two totals and a list of SqListBean entries, each an id, a name
 * and a count. Nothing here computes anything; every value is set and read through its own
 * accessor pair.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * One group of wrong questions (past papers, mock papers or chapters), built by the app from the reply.
 */
public class NewWrongBankBean {

    /**
     * Status code of the reply; as an int it reads 0 when never set, so an unset value and a reply
     * of 0 look the same.
     */
    private int err;
    private String title;
    private int type;
    /**
     * Stays null until set, so callers must check it before reaching the totals or the list.
     */
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int o_total;
        private int th_total;
        /**
         * Null until set, so check it before iterating; both totals are kept apart from this list
         * and nothing here checks them against its size.
         */
        private List<SqListBean> sq_list;

        public int getO_total() {
            return o_total;
        }

        public void setO_total(int o_total) {
            this.o_total = o_total;
        }

        public int getTh_total() {
            return th_total;
        }

        public void setTh_total(int th_total) {
            this.th_total = th_total;
        }

        public List<SqListBean> getSq_list() {
            return sq_list;
        }

        public void setSq_list(List<SqListBean> sq_list) {
            this.sq_list = sq_list;
        }

        public static class SqListBean {

            private int sq_id;
            private String name;
            private int total;

            public int getSq_id() {
                return sq_id;
            }

            public void setSq_id(int sq_id) {
                this.sq_id = sq_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
