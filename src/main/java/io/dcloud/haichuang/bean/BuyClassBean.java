/*
 * Models the bought-class reply: err, an error code, a message, and a block named date that holds
 * a total and a list of classes, each with an id and a name. All members are plain fields with
 * getters and setters.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the bought-class list on the home page.
 */
public class BuyClassBean {

    /**
     * Kept separate from error_code, so each has to be tested on its own.
     */
    private int err;
    /**
     * -1 when the session has expired.
     */
    private int error_code;
    private String msg;
    /**
     * Despite its name, it holds the class list and its total, not a time value.
     */
    private DateBean date;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    /**
     * Null until set; each level down to a class entry may be missing.
     */
    public static class DateBean {

        /**
         * Nothing here ties it to the list's size.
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

            /**
             * An unset id stays 0, so a 0 here cannot be told apart from a missing id.
             */
            private int class_cid;
            private String class_cname;

            public int getClass_cid() {
                return class_cid;
            }

            public void setClass_cid(int class_cid) {
                this.class_cid = class_cid;
            }

            public String getClass_cname() {
                return class_cname;
            }

            public void setClass_cname(String class_cname) {
                this.class_cname = class_cname;
            }
        }
    }
}
