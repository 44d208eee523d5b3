/*
 * Holds the paper and chapter types of a subject: a status code and an info list of InfoBean
 * entries, each with two ids, a name and a count.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the paper / chapter types of a subject.
 */
public class TypeBean {

    private int err;
    /**
     * Null until set; check it before iterating the types.
     */
    private List<InfoBean> info;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {

        private int n_id;
        private int n_sid;
        private String n_name;
        /**
         * count is a bare int; it reads 0 when never set, so an unset count can't be told apart
         * from a reply of 0.
         */
        private int count;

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

        public String getN_name() {
            return n_name;
        }

        public void setN_name(String n_name) {
            this.n_name = n_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
