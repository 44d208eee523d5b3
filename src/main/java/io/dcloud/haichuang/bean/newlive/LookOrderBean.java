/*
 * Holds one response whose payload is a list of DataBean records, not a single object, next to an
 * int err and a String msg at the top level. Each DataBean is a flat record of Strings and ints
 * with one getter and setter per field. Every accessor stores or returns its value directly, with
 * no checks. Unset ints read as 0, while unset Strings and the list read as null, so a caller
 * iterating getData() has to handle a null list.
 */
package io.dcloud.haichuang.bean.newlive;

import java.util.List;

/**
 * The accessors for err and msg appear before the field declarations. Java allows this, so moving
 * them has no effect.
 */
public class LookOrderBean {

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

    /**
     * Being a primitive, a missing value and an explicit 0 read the same.
     */
    private int err;
    private String msg;
    /**
     * Unlike the other beans in this package, data here is a List of records rather than one
     * object with paging fields. An empty list and null are different states for callers to
     * handle.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * As a static nested record it can be created without an outer LookOrderBean instance.
     */
    public static class DataBean {

        /**
         * username and uname below are separate fields with separate accessors; setting one leaves
         * the other unchanged.
         */
        private String username;
        private String agr_card;
        private int agr_au_type;
        private int type;
        private int agr_s_at;
        private int agr_at;
        private String agr_note;
        private String front_img;
        private String back_img;
        private int agr_cou;
        private int agr_order_id;
        /**
         * agr_order_id and agr_id are ints while agr_pid and agr_cid are Strings, so values from
         * the two groups cannot be compared without a conversion.
         */
        private int agr_id;
        private String agr_pid;
        private String agr_cid;
        /**
         * bill_no is stored as any String given, including null or empty, with no format check.
         */
        private String bill_no;
        private String uname;
        private String phone;
        private String pname;
        private String cname;
        /**
         * terminal_ids is one String, not a list, and is stored and returned as a single value.
         */
        private String terminal_ids;
        private String url;
        private int student_id;
        /**
         * Stored as an int with no range check, so any int a caller sets comes back unchanged.
         */
        private int agr_state;

        public int getAgr_id() {
            return agr_id;
        }

        public void setAgr_id(int agr_id) {
            this.agr_id = agr_id;
        }

        public String getBill_no() {
            return bill_no;
        }

        public void setBill_no(String bill_no) {
            this.bill_no = bill_no;
        }

        public String getAgr_pid() {
            return agr_pid;
        }

        public void setAgr_pid(String agr_pid) {
            this.agr_pid = agr_pid;
        }

        public String getAgr_cid() {
            return agr_cid;
        }

        public void setAgr_cid(String agr_cid) {
            this.agr_cid = agr_cid;
        }


        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }

        public int getAgr_state() {
            return agr_state;
        }

        public void setAgr_state(int agr_state) {
            this.agr_state = agr_state;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAgr_card() {
            return agr_card;
        }

        public void setAgr_card(String agr_card) {
            this.agr_card = agr_card;
        }

        public int getAgr_au_type() {
            return agr_au_type;
        }

        public void setAgr_au_type(int agr_au_type) {
            this.agr_au_type = agr_au_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getAgr_s_at() {
            return agr_s_at;
        }

        public void setAgr_s_at(int agr_s_at) {
            this.agr_s_at = agr_s_at;
        }

        public int getAgr_at() {
            return agr_at;
        }

        public void setAgr_at(int agr_at) {
            this.agr_at = agr_at;
        }

        public String getAgr_note() {
            return agr_note;
        }

        public void setAgr_note(String agr_note) {
            this.agr_note = agr_note;
        }

        public String getFront_img() {
            return front_img;
        }

        public void setFront_img(String front_img) {
            this.front_img = front_img;
        }

        public String getBack_img() {
            return back_img;
        }

        public void setBack_img(String back_img) {
            this.back_img = back_img;
        }

        public int getAgr_cou() {
            return agr_cou;
        }

        public void setAgr_cou(int agr_cou) {
            this.agr_cou = agr_cou;
        }

        public int getAgr_order_id() {
            return agr_order_id;
        }

        public void setAgr_order_id(int agr_order_id) {
            this.agr_order_id = agr_order_id;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getTerminal_ids() {
            return terminal_ids;
        }

        public void setTerminal_ids(String terminal_ids) {
            this.terminal_ids = terminal_ids;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
