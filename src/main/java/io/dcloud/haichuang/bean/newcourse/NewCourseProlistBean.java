/*
 * Models a reply as err, error_code and msg plus a list of projects, each carrying id, name,
 * exam_at and its own list of s_id, s_pid and s_name entries. The two nested levels implement
 * Serializable while the outer reply does not, so a single project, subjects included, can be
 * written with Java serialization on its own.
 */
package io.dcloud.haichuang.bean.newcourse;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the student's project list with its subjects.
 */
public class NewCourseProlistBean {

    private int err;
    /**
     * Kept beside err as a separate int; the class never relates the two, and both default to 0
     * when unset.
     */
    private int error_code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Java serialization of this object also writes subject_list, which succeeds only when the
     * list instance assigned is itself serializable, as ArrayList is.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private int exam_at;
        private List<SubjectListBean> subject_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getExam_at() {
            return exam_at;
        }

        public void setExam_at(int exam_at) {
            this.exam_at = exam_at;
        }

        public List<SubjectListBean> getSubject_list() {
            return subject_list;
        }

        public void setSubject_list(List<SubjectListBean> subject_list) {
            this.subject_list = subject_list;
        }

        /**
         * Must stay Serializable, since a serialized DataBean writes these entries too and would
         * fail with NotSerializableException otherwise.
         */
        public static class SubjectListBean implements Serializable {

            private int s_id;
            private int s_pid;
            private String s_name;

            public int getS_id() {
                return s_id;
            }

            public void setS_id(int s_id) {
                this.s_id = s_id;
            }

            public int getS_pid() {
                return s_pid;
            }

            public void setS_pid(int s_pid) {
                this.s_pid = s_pid;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }
        }
    }
}
