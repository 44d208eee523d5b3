/*
 * Holds a list result: a top-level object with an int err, a String msg and a list of DataBean
 * records, each a flat set of int and String fields with matching getters and setters. No method
 * computes anything, and every getter returns what its matching setter last stored. A new instance
 * reads 0 for the ints and null for the String and the list until they are set. The list reference
 * is kept as given, so changes made through getData() or to the list passed to setData() are seen
 * by everyone holding that reference.
 */
package io.dcloud.haichuang.bean.newbean;

import java.util.List;

public class NewCollListBean {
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

    /**
     * Stores the caller's list itself, not a copy; passing null makes getData() return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of data; its fields are independent and no setter checks ranges, so negative or
     * zero ids are stored as given.
     */
    public static class DataBean {
        private int coll_id;
        private int coll_uid;
        private int coll_sid;
        private int coll_cid;
        private String coll_name;
        private int coll_lecture_at;
        private String coll_url;
        private int coll_at;
        private int kc_id;
        private int type;

        public int getColl_id() {
            return coll_id;
        }

        public void setColl_id(int coll_id) {
            this.coll_id = coll_id;
        }

        public int getColl_uid() {
            return coll_uid;
        }

        public void setColl_uid(int coll_uid) {
            this.coll_uid = coll_uid;
        }

        public int getColl_sid() {
            return coll_sid;
        }

        public void setColl_sid(int coll_sid) {
            this.coll_sid = coll_sid;
        }

        public int getColl_cid() {
            return coll_cid;
        }

        public void setColl_cid(int coll_cid) {
            this.coll_cid = coll_cid;
        }

        public String getColl_name() {
            return coll_name;
        }

        public void setColl_name(String coll_name) {
            this.coll_name = coll_name;
        }

        public int getColl_lecture_at() {
            return coll_lecture_at;
        }

        public void setColl_lecture_at(int coll_lecture_at) {
            this.coll_lecture_at = coll_lecture_at;
        }

        public String getColl_url() {
            return coll_url;
        }

        public void setColl_url(String coll_url) {
            this.coll_url = coll_url;
        }

        public int getColl_at() {
            return coll_at;
        }

        public void setColl_at(int coll_at) {
            this.coll_at = coll_at;
        }

        public int getKc_id() {
            return kc_id;
        }

        public void setKc_id(int kc_id) {
            this.kc_id = kc_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
