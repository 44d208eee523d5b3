/*
 * Holds a project-list reply: a status, plus a data block with an int notice flag and a list of
 * projects. Each project has an id, a name, an int exam_at and its own subject list, and each
 * subject carries s_id, s_pid and s_name. Subjects are reached through
 * getData().getTproj_list().get(i).getSubject_list(). The project and subject classes are
 * Serializable, so one project can be written out whole with its subjects, while the outer reply
 * and data classes cannot.
 */
package io.dcloud.haichuang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the project list with the subjects of each project.
 */
public class NewProjectBean {

    private int err;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 0 until the risk notice has been shown.
         */
        private int fist_topic;
        /**
         * Null when the reply omits it; null-check data, then tproj_list, then each subject_list.
         */
        private List<TprojListBean> tproj_list;

        /**
         * A missing key also reads 0, which looks the same as a notice not yet shown.
         */
        public int getFist_topic() {
            return fist_topic;
        }

        public void setFist_topic(int fist_topic) {
            this.fist_topic = fist_topic;
        }

        public List<TprojListBean> getTproj_list() {
            return tproj_list;
        }

        public void setTproj_list(List<TprojListBean> tproj_list) {
            this.tproj_list = tproj_list;
        }

        /**
         * Serializing a project also serializes subject_list. The list object must be a
         * Serializable type such as ArrayList, or writing fails with NotSerializableException.
         */
        public static class TprojListBean implements Serializable {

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
}
