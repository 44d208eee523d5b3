/*
 * Holds a paged list result with the same three-level shape as HandOutBean: an int err and a
 * DataBean, whose paging counters sit beside a List of ListBean rows made of int and String fields
 * prefixed cord_. Nothing is computed or checked; getters return stored values and setters replace
 * them. Int fields default to 0 and object fields to null, so getData() and getList() both need
 * null checks before a caller iterates.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

@SuppressWarnings(value = "unchecked")
public class ListenerCourseBean {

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

    public static class DataBean {

        /**
         * The counters are independent ints. page and total are not derived from the list, so they
         * can disagree with list.size() if the filler sets them so.
         */
        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        /**
         * Stores the caller's reference as given, so the list is shared and not copied.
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
         * Static nested row type. Its cord_url accessors come first, but member order in Java has
         * no effect on behaviour.
         */
        public static class ListBean {

            private int cord_id;
            private int cord_uid;
            private int cord_sid;
            private String cord_name;
            private String cord_url;
            /**
             * These cord_ ints sit side by side with no relation enforced between them. For
             * example, cord_total_at is not recomputed when cord_study_at or cord_lecture_at is
             * set.
             */
            private int cord_study_at;
            private int cord_lecture_at;
            private int cord_total_at;
            private int cord_lec_count;
            private int cord_at;

            public String getCord_url() {
                return cord_url;
            }

            public void setCord_url(String cord_url) {
                this.cord_url = cord_url;
            }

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

            public int getCord_sid() {
                return cord_sid;
            }

            public void setCord_sid(int cord_sid) {
                this.cord_sid = cord_sid;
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
        }
    }
}
