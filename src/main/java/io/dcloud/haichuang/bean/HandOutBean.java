/*
 * Holds a paged result as three nested plain value classes. HandOutBean carries an int err and one
 * DataBean; DataBean carries five paging ints beside a List of ListBean rows; ListBean carries one
 * row's flat int and String fields. No method computes, checks or converts anything: each getter
 * returns its field as stored and each setter overwrites it, so the code that fills these objects
 * decides every value. Until set, int fields read as 0 and object fields as null, so a reader
 * walking getData().getList() must guard both levels.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

@SuppressWarnings(value = "unchecked")
public class HandOutBean {

    /**
     * Null until setData is called. getData hands back this same instance, so edits made through
     * it change this bean.
     */
    private DataBean data;
    /**
     * Reads 0 when never set, so a 0 here cannot be told apart from an unset value.
     */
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
     * Static nested, so a DataBean can be created without an outer HandOutBean and holds no link
     * back to one.
     */
    public static class DataBean {

        /**
         * The five counters are stored independently. Nothing here checks that page, count or
         * total agree with each other or with list.size().
         */
        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        /**
         * setList keeps the caller's List reference rather than a copy, so later adds or removals
         * on that list show through getList.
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
         * One row of the list. Its fields are flat ints and Strings with no nested objects, so a
         * row needs no null checks below it, though its String fields start null.
         */
        public static class ListBean {

            private int r_at;
            private String r_url;
            private int r_pid;
            private int r_format;
            private int r_s_sort;
            /**
             * Held as an int, so only whole numbers fit; a caller needing anything finer must
             * scale the value itself.
             */
            private int r_price;
            private int r_id;
            private int r_sid;
            private int r_type;
            private int r_start;
            private String r_icon;
            private String r_nname;
            private int s_id;
            private int s_pid;

            /**
             * Accessors sit between field declarations here. Member order inside a Java class has
             * no effect, so regrouping these declarations changes nothing at run time.
             */
            public int getS_pid() {
                return s_pid;
            }

            public void setS_pid(int s_pid) {
                this.s_pid = s_pid;
            }

            /**
             * s_name, s_at, s_start and s_year repeat the shape of LiveListBean's SNameBean, but
             * here they are flat row fields, not a separate object.
             */
            private String s_name;
            private int s_at;
            private int s_start;
            private int s_year;
            /**
             * p_id, p_name and p_start repeat LiveListBean's ProjBean fields flat in the row, so
             * values can be copied across field by field but not as one object.
             */
            private int p_id;
            private String p_name;
            private int p_start;
            private int exam_at;
            private int et_state;
            private int et_update;

            public int getR_id() {
                return r_id;
            }

            public void setR_id(int r_id) {
                this.r_id = r_id;
            }

            public int getR_pid() {
                return r_pid;
            }

            public void setR_pid(int r_pid) {
                this.r_pid = r_pid;
            }

            public int getR_sid() {
                return r_sid;
            }

            public void setR_sid(int r_sid) {
                this.r_sid = r_sid;
            }

            public int getR_price() {
                return r_price;
            }

            public void setR_price(int r_price) {
                this.r_price = r_price;
            }

            public int getR_format() {
                return r_format;
            }

            public void setR_format(int r_format) {
                this.r_format = r_format;
            }

            public int getR_type() {
                return r_type;
            }

            public void setR_type(int r_type) {
                this.r_type = r_type;
            }

            public int getR_at() {
                return r_at;
            }

            public void setR_at(int r_at) {
                this.r_at = r_at;
            }

            public String getR_url() {
                return r_url;
            }

            public void setR_url(String r_url) {
                this.r_url = r_url;
            }

            public String getR_icon() {
                return r_icon;
            }

            public void setR_icon(String r_icon) {
                this.r_icon = r_icon;
            }

            public int getR_start() {
                return r_start;
            }

            public void setR_start(int r_start) {
                this.r_start = r_start;
            }

            public String getR_nname() {
                return r_nname;
            }

            public void setR_nname(String r_nname) {
                this.r_nname = r_nname;
            }

            public int getR_s_sort() {
                return r_s_sort;
            }

            public void setR_s_sort(int r_s_sort) {
                this.r_s_sort = r_s_sort;
            }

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

            public int getP_id() {
                return p_id;
            }

            public void setP_id(int p_id) {
                this.p_id = p_id;
            }

            public String getP_name() {
                return p_name;
            }

            public void setP_name(String p_name) {
                this.p_name = p_name;
            }

            public int getP_start() {
                return p_start;
            }

            public void setP_start(int p_start) {
                this.p_start = p_start;
            }

            public int getExam_at() {
                return exam_at;
            }

            public void setExam_at(int exam_at) {
                this.exam_at = exam_at;
            }

            public int getEt_state() {
                return et_state;
            }

            public void setEt_state(int et_state) {
                this.et_state = et_state;
            }

            public int getEt_update() {
                return et_update;
            }

            public void setEt_update(int et_update) {
                this.et_update = et_update;
            }
        }
    }
}
