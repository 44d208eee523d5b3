/*
 * Holds two separate sets of records in one object. The first is data, a DataBean with the
 * counters count, page and total and a list of ListBean rows. The second is data1, a list of
 * Data1Bean records, each carrying two small lists of id and name pairs. Each method is a getter
 * or setter over one field and no value is derived, so data and data1 do not depend on each other,
 * and either may be null while the other is set. The SerializedName import shows Gson in use; Gson
 * fills fields by reflection, so JSON keys follow field names rather than getter names.
 */
package io.dcloud.haichuang.bean.newcourse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewClassBean {
    /**
     * data and data1 are independent, and a caller must null-check each, because a new instance
     * holds null for both and 0 for err.
     */
    private DataBean data;
    private int err;
    private List<Data1Bean> data1;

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

    public List<Data1Bean> getData1() {
        return data1;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setData1(List<Data1Bean> data1) {
        this.data1 = data1;
    }

    /**
     * count, page and total are stored as given; nothing checks them against the size of list.
     */
    public static class DataBean {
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

        /**
         * page is returned as set; no method moves it or checks it against total.
         */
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
         * One row of data's list; all fields start at 0 or null, and none is checked when set.
         */
        public static class ListBean {
            private int s_id;
            private int s_pid;
            private String s_name;
            private int s_at;
            private int s_start;
            private int s_year;
            private int s_sort;
            /**
             * Held as an int here, while NewAuditionBean.DataBean holds s_typ as a String, so
             * values can't pass between the two without conversion.
             */
            private int s_typ;
            private String s_cover_url;
            private String s_class_url;
            private int s_has_free;
            private int count;
            /**
             * When Gson maps this class, the key comes from the field name tNames, not from the
             * accessors getTNames and setTNames, so renaming the field changes the key.
             */
            private String tNames;
            /**
             * pid is a separate field from s_pid, so setting one leaves the other unchanged; its
             * accessors come first in the class but behave like the rest.
             */
            private int pid;

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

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

            public int getS_at() {
                return s_at;
            }

            public void setS_at(int s_at) {
                this.s_at = s_at;
            }

            public int getS_start() {
                return s_start;
            }

            public void setS_start(int s_start) {
                this.s_start = s_start;
            }

            public int getS_year() {
                return s_year;
            }

            public void setS_year(int s_year) {
                this.s_year = s_year;
            }

            public int getS_sort() {
                return s_sort;
            }

            public void setS_sort(int s_sort) {
                this.s_sort = s_sort;
            }

            public int getS_typ() {
                return s_typ;
            }

            public void setS_typ(int s_typ) {
                this.s_typ = s_typ;
            }

            public String getS_cover_url() {
                return s_cover_url;
            }

            public void setS_cover_url(String s_cover_url) {
                this.s_cover_url = s_cover_url;
            }

            public String getS_class_url() {
                return s_class_url;
            }

            public void setS_class_url(String s_class_url) {
                this.s_class_url = s_class_url;
            }

            public int getS_has_free() {
                return s_has_free;
            }

            public void setS_has_free(int s_has_free) {
                this.s_has_free = s_has_free;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getTNames() {
                return tNames;
            }

            public void setTNames(String tNames) {
                this.tNames = tNames;
            }
        }
    }

    /**
     * One record of data1; its two lists, s_name and ss_name, hold pairs of s_id and s_name in two
     * separate types that have the same shape.
     */
    public static class Data1Bean {
        private int cord_id;
        private int cord_uid;
        private int cord_s_id;
        private int cord_sid;
        private int cord_cid;
        /**
         * The annotation names the same key as the field, so the JSON key stays cord_name even if
         * the field is renamed; without it, a rename would change the key.
         */
        @SerializedName("cord_name")
        private String cord_name;
        /**
         * cord_study_at, cord_lecture_at and cord_total_at are three stored ints; nothing here
         * sums or compares them, so any total is whatever was set.
         */
        private int cord_study_at;
        private int cord_lecture_at;
        private int cord_total_at;
        private String cord_url;
        /**
         * cord_lec_count is stored as set and is not checked against any list in this record.
         */
        private int cord_lec_count;
        private int cord_at;
        private int cord_cc_id;
        private int cord_sign;
        private int cord_dur;
        private int cord_typ;

        /**
         * s_name is a list here, while ListBean and the pair types hold s_name as a String, so the
         * same name stands for different types at different levels.
         */
        private List<SNameBean> s_name;
        private List<SsNameBean> ss_name;

        /**
         * The accessors for cord_typ sit first but follow the same store-and-return pattern as the
         * rest.
         */
        public int getCord_typ() {
            return cord_typ;
        }

        public void setCord_typ(int cord_typ) {
            this.cord_typ = cord_typ;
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

        /**
         * cord_sign is a raw int; this class defines no allowed values for it.
         */
        public void setCord_sign(int cord_sign) {
            this.cord_sign = cord_sign;
        }

        public int getCord_dur() {
            return cord_dur;
        }

        public void setCord_dur(int cord_dur) {
            this.cord_dur = cord_dur;
        }

        public List<SNameBean> getS_name() {
            return s_name;
        }

        /**
         * Stores the list as given; null makes getS_name() return null.
         */
        public void setS_name(List<SNameBean> s_name) {
            this.s_name = s_name;
        }

        public List<SsNameBean> getSs_name() {
            return ss_name;
        }

        public void setSs_name(List<SsNameBean> ss_name) {
            this.ss_name = ss_name;
        }

        /**
         * A pair of s_id and s_name with the same two fields as SNameBean, but a distinct type, so
         * a list of one can't be assigned to the other.
         */
        public static class SsNameBean {
            private int s_id;
            private String s_name;

            public int getS_id() {
                return s_id;
            }

            public void setS_id(int s_id) {
                this.s_id = s_id;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }
        }

        /**
         * Pair type for the s_name list, with the same shape as SsNameBean.
         */
        public static class SNameBean {
            private int s_id;
            private String s_name;

            public int getS_id() {
                return s_id;
            }

            public void setS_id(int s_id) {
                this.s_id = s_id;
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
