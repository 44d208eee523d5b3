/*
 * Holds the message categories as a status code, a message and a data list of entries, each a type
 * string and a contact string.
 */
package io.dcloud.haichuang.bean.newbean;

import java.util.List;

/**
 * Reply of the message categories.
 */
public class NewInformationBean {

    private int err;
    private String msg;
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

        /**
         * type is text here, not an int as in most other replies, so compare it with equals and
         * not with ==.
         */
        private String type;
        private String contact;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}
