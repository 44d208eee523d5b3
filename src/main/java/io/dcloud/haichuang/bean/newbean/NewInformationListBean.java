/*
 * Holds the messages of one category as a status code, a message and a data list of entries, each
 * a title, a contact string and a time in seconds.
 */
package io.dcloud.haichuang.bean.newbean;

import java.util.List;

/**
 * Reply of the messages of a category.
 */
public class NewInformationListBean {

    private int err;
    private String msg;
    /**
     * Null until set; check it before iterating.
     */
    private List<DataBean> data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String contact;
        /**
         * Seconds.
         */
        private int at;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        /**
         * Returns seconds; widen to long before multiplying by 1000, as an int product overflows
         * above 2,147,483.
         */
        public int getAt() {
            return at;
        }

        public void setAt(int at) {
            this.at = at;
        }
    }
}
