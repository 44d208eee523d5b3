/*
 * Holds a nested set of values: an outer object with an int err and one DataBean, which holds five
 * int counters and a list of ListBean records. No code here computes or checks anything. Each
 * getter returns whatever its setter last stored, so int fields read 0 and reference fields read
 * null until they are set. To reach a record, a caller goes through getData(), then getList(),
 * then an element, and must check data and list for null at each step because no constructor fills
 * them.
 */
package io.dcloud.haichuang.bean.newcourse;

import java.util.List;

/**
 * Its fields match NewCourseTrackBean exactly, but the two are distinct types, so a value of one
 * cannot be assigned to the other and an edit to one class does not reach the other.
 */
public class NewCourseHistoryBean {

    /**
     * Starts at 0, and no code here gives any value a meaning, so the caller decides which values
     * count as success.
     */
    private int err;
    /**
     * Null until setData is called; getData hands back this same reference rather than a copy.
     */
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

    /**
     * A static nested class, so it can be built without an outer instance, as new
     * NewCourseHistoryBean.DataBean().
     */
    public static class DataBean {

        /**
         * The five counters are independent ints: nothing ties count, page or total to each other
         * or to list.size(), so a DataBean with total 50 and an empty list is kept as is.
         */
        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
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

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * bean; it is null if setList was never called.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list by reference, with no copy and no null check, so later changes
         * to that list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record of the list, with twenty-three independent fields, each with its own getter
         * and setter and no checks between them.
         */
        public static class ListBean {

            private int cord_id;
            private int cord_uid;
            /**
             * cord_s_id and cord_sid are separate fields with separate accessors; setting one
             * leaves the other unchanged.
             */
            private int cord_s_id;
            private int cord_sid;
            private int cord_cid;
            private String cord_name;
            private int cord_study_at;
            private int cord_lecture_at;
            private int cord_total_at;
            private String cord_url;
            private int cord_lec_count;
            private int cord_at;
            private int cord_cc_id;
            private int cord_sign;
            private int cord_dur;
            private int cord_typ;
            private int cord_years;
            /**
             * Declared as Object rather than String, so a value of any type may be stored; callers
             * must test its runtime type before casting, and it may be null.
             */
            private Object s_name;
            private int s_id;
            private String kc_name;
            /**
             * Typed Object like s_name, so the same type test is needed before use.
             */
            private Object ss_name;
            private int ss_id;
            private String km_name;

            public int getCord_id() {
                return cord_id;
            }

            public void setCord_id(int cord_id) {
                this.cord_id = cord_id;
            }

            public int getCord_uid() {
                return cord_uid;
            }

            public void setCord_uid(int cord_uid) {
                this.cord_uid = cord_uid;
            }

            public int getCord_s_id() {
                return cord_s_id;
            }

            public void setCord_s_id(int cord_s_id) {
                this.cord_s_id = cord_s_id;
            }

            public int getCord_sid() {
                return cord_sid;
            }

            public void setCord_sid(int cord_sid) {
                this.cord_sid = cord_sid;
            }

            public int getCord_cid() {
                return cord_cid;
            }

            public void setCord_cid(int cord_cid) {
                this.cord_cid = cord_cid;
            }

            public String getCord_name() {
                return cord_name;
            }

            public void setCord_name(String cord_name) {
                this.cord_name = cord_name;
            }

            public int getCord_study_at() {
                return cord_study_at;
            }

            public void setCord_study_at(int cord_study_at) {
                this.cord_study_at = cord_study_at;
            }

            public int getCord_lecture_at() {
                return cord_lecture_at;
            }

            public void setCord_lecture_at(int cord_lecture_at) {
                this.cord_lecture_at = cord_lecture_at;
            }

            public int getCord_total_at() {
                return cord_total_at;
            }

            public void setCord_total_at(int cord_total_at) {
                this.cord_total_at = cord_total_at;
            }

            public String getCord_url() {
                return cord_url;
            }

            public void setCord_url(String cord_url) {
                this.cord_url = cord_url;
            }

            public int getCord_lec_count() {
                return cord_lec_count;
            }

            public void setCord_lec_count(int cord_lec_count) {
                this.cord_lec_count = cord_lec_count;
            }

            public int getCord_at() {
                return cord_at;
            }

            public void setCord_at(int cord_at) {
                this.cord_at = cord_at;
            }

            public int getCord_cc_id() {
                return cord_cc_id;
            }

            public void setCord_cc_id(int cord_cc_id) {
                this.cord_cc_id = cord_cc_id;
            }

            public int getCord_sign() {
                return cord_sign;
            }

            public void setCord_sign(int cord_sign) {
                this.cord_sign = cord_sign;
            }

            public int getCord_dur() {
                return cord_dur;
            }

            public void setCord_dur(int cord_dur) {
                this.cord_dur = cord_dur;
            }

            public int getCord_typ() {
                return cord_typ;
            }

            public void setCord_typ(int cord_typ) {
                this.cord_typ = cord_typ;
            }

            public int getCord_years() {
                return cord_years;
            }

            public void setCord_years(int cord_years) {
                this.cord_years = cord_years;
            }

            public Object getS_name() {
                return s_name;
            }

            public void setS_name(Object s_name) {
                this.s_name = s_name;
            }

            public int getS_id() {
                return s_id;
            }

            public void setS_id(int s_id) {
                this.s_id = s_id;
            }

            public String getKc_name() {
                return kc_name;
            }

            public void setKc_name(String kc_name) {
                this.kc_name = kc_name;
            }

            public Object getSs_name() {
                return ss_name;
            }

            public void setSs_name(Object ss_name) {
                this.ss_name = ss_name;
            }

            public int getSs_id() {
                return ss_id;
            }

            public void setSs_id(int ss_id) {
                this.ss_id = ss_id;
            }

            public String getKm_name() {
                return km_name;
            }

            /**
             * Like every setter here, this stores the value as given, so a null or empty String is
             * kept unchanged.
             */
            public void setKm_name(String km_name) {
                this.km_name = km_name;
            }
        }
    }
}
