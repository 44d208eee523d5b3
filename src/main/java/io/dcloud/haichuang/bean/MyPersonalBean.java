/*
 * Holds a profile reply: status codes, a message and a list of ListBean records with name, phone,
 * email, head image address and three int counters. The profile arrives as a list, so callers pick
 * an element and must first check that the list is non-null and non-empty. Int fields read 0 when
 * the reply leaves them out, and that 0 cannot be told apart from a real zero.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the student's profile.
 */
public class MyPersonalBean {

    private int err;
    private int error_code;
    private String msg;
    /**
     * Null when the reply omits it; an empty list gives no record, so get(0) would throw
     * IndexOutOfBoundsException.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String stu_name;
        private String stu_phone;
        private String stu_email;
        /**
         * Head image address.
         */
        private String stu_file;
        /**
         * These three counters are plain ints with no range check here; negative values pass
         * through as given, and missing ones read as 0.
         */
        private int minute;
        private int cont_attendance;
        private int cum_attendance;

        public String getStu_name() {
            return stu_name;
        }

        public void setStu_name(String stu_name) {
            this.stu_name = stu_name;
        }

        public String getStu_phone() {
            return stu_phone;
        }

        public void setStu_phone(String stu_phone) {
            this.stu_phone = stu_phone;
        }

        public String getStu_email() {
            return stu_email;
        }

        public void setStu_email(String stu_email) {
            this.stu_email = stu_email;
        }

        public String getStu_file() {
            return stu_file;
        }

        public void setStu_file(String stu_file) {
            this.stu_file = stu_file;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getCont_attendance() {
            return cont_attendance;
        }

        public void setCont_attendance(int cont_attendance) {
            this.cont_attendance = cont_attendance;
        }

        public int getCum_attendance() {
            return cum_attendance;
        }

        public void setCum_attendance(int cum_attendance) {
            this.cum_attendance = cum_attendance;
        }
    }
}
