/*
 * Models an exam list response: an err code and one DataBean holding five int counters and a list
 * of ListBean entries, each with exam_-prefixed int values and a single exam_name string. Unlike
 * ChaperBean and CourseResoureBean, none of these classes implements Serializable, so writing an
 * instance through ObjectOutputStream throws NotSerializableException. The accessors only store
 * and return fields.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

public class ExamListBean {

    /**
     * Named data here, where the Serializable beans use date, so the accessor is getData rather
     * than getDate.
     */
    private DataBean data;
    private int err;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    /**
     * Not Serializable, and a different type from ExamWrongBean.DataBean despite identical field
     * names, so one cannot stand in for the other.
     */
    public static class DataBean {

        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        /**
         * Null until set and exposed by reference; count, page and total are not derived from it
         * and are never checked against its size.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCollation() {
            return collation;
        }

        public void setCollation(int collation) {
            this.collation = collation;
        }

        public int getRules() {
            return rules;
        }

        public void setRules(int rules) {
            this.rules = rules;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flat row with no nested lists; every field except exam_name is an int that starts at 0.
         */
        public static class ListBean {

            private int exam_id;
            private int exam_uid;
            private int exam_sid;
            private int exam_nid;
            private int exam_cid;
            private String exam_name;
            /**
             * exam_total and exam_rate are stored as given; nothing computes one from the other.
             */
            private int exam_total;
            private int exam_rate;
            /**
             * No set of allowed values is defined here; any int is accepted.
             */
            private int exam_state;
            private int exam_update_at;
            /**
             * Ints, so values past 2147483647 cannot be stored.
             */
            private int exam_at;

            public int getExam_id() {
                return exam_id;
            }

            public void setExam_id(int exam_id) {
                this.exam_id = exam_id;
            }

            public int getExam_uid() {
                return exam_uid;
            }

            public void setExam_uid(int exam_uid) {
                this.exam_uid = exam_uid;
            }

            public int getExam_sid() {
                return exam_sid;
            }

            public void setExam_sid(int exam_sid) {
                this.exam_sid = exam_sid;
            }

            public int getExam_nid() {
                return exam_nid;
            }

            public void setExam_nid(int exam_nid) {
                this.exam_nid = exam_nid;
            }

            public int getExam_cid() {
                return exam_cid;
            }

            public void setExam_cid(int exam_cid) {
                this.exam_cid = exam_cid;
            }

            public String getExam_name() {
                return exam_name;
            }

            public void setExam_name(String exam_name) {
                this.exam_name = exam_name;
            }

            public int getExam_total() {
                return exam_total;
            }

            public void setExam_total(int exam_total) {
                this.exam_total = exam_total;
            }

            public int getExam_rate() {
                return exam_rate;
            }

            public void setExam_rate(int exam_rate) {
                this.exam_rate = exam_rate;
            }

            public int getExam_state() {
                return exam_state;
            }

            public void setExam_state(int exam_state) {
                this.exam_state = exam_state;
            }

            public int getExam_update_at() {
                return exam_update_at;
            }

            public void setExam_update_at(int exam_update_at) {
                this.exam_update_at = exam_update_at;
            }

            public int getExam_at() {
                return exam_at;
            }

            public void setExam_at(int exam_at) {
                this.exam_at = exam_at;
            }
        }
    }
}
