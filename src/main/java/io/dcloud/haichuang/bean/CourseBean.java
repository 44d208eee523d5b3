/*
 * Holds a reply as plain fields: top-level status values, a message, and a list of InfoBean
 * entries. Each entry carries its own list of SubjectBean items, and each item has an int id and a
 * name. Callers walk info first, then each entry's subject list, and any level may be null if the
 * reply leaves it out.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the student's course (project) list.
 */
public class CourseBean {

    private int err;
    private int error_code;
    private String msg;
    /**
     * Stays null, not empty, when the reply has no info key, so check it before iterating.
     */
    private List<InfoBean> info;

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

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * A second-level list, so subjects are reached as info.get(i).getSubject(), with a null
         * check at each step.
         */
        private List<SubjectBean> subject;

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<SubjectBean> subject) {
            this.subject = subject;
        }

        public static class SubjectBean {

            private int k_id;
            private String k_name;

            public int getK_id() {
                return k_id;
            }

            public void setK_id(int k_id) {
                this.k_id = k_id;
            }

            public String getK_name() {
                return k_name;
            }

            public void setK_name(String k_name) {
                this.k_name = k_name;
            }
        }
    }
}
