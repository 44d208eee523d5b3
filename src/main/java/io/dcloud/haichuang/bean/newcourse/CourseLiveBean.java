/*
 * Holds a list of records in two levels. The outer object carries an int err and one DataBean.
 * That DataBean carries the counters count, page and total, plus collation and rules, and a list
 * of ListBean records with many int and String fields. Data only goes into a field through a
 * setter and comes back out through its getter; no method reads another field or derives a value.
 * A caller walks getData(), then getList(), then each ListBean, and must check for null at each
 * step, because a new instance holds null for data, the list and every String until they are set.
 */
package io.dcloud.haichuang.bean.newcourse;

import java.util.List;

public class CourseLiveBean {
    /**
     * Null until setData runs, while getErr still returns 0 in that case, so a 0 err does not by
     * itself mean data is present.
     */
    private DataBean data;
    private int err;

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given DataBean by reference, so later changes to it show through getData().
     */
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
     * The counters here are plain stored ints; nothing ties count, page or total to the size of
     * list, so a caller that needs the real number of rows should use getList().size().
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
         * page is stored as set; nothing here bounds it against total or count, so a page of 0 or
         * one past the last is kept unchanged.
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

        /**
         * The list is stored as given, with no copy and no null check.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list; most fields are ints that default to 0 and the String fields
         * default to null, so code that builds URLs or text from them must guard against null.
         */
        public static class ListBean {
            private int live_id;
            private int live_pid;
            private int live_sid;
            private int live_s_id;
            private int live_type_id;
            private String live_courseware;
            private String live_desc;
            private int live_lat;
            private int live_eat;
            /**
             * The three url-named String fields are separate values with no shared state; setting
             * one never changes another.
             */
            private String live_clienturl;
            private String live_assistanturl;
            private String live_viewurl;
            private String live_instructor;
            private int live_states;
            /**
             * Held as a String while the other live_ identifiers here are ints, so it can't be
             * compared with them without conversion.
             */
            private String live_revideo_id;
            private int live_duration;
            private int live_public;
            private int live_public_back;
            private int live_sort;
            private int live_at;
            private int is_msg;
            private String cla_url;
            /**
             * Typed as Object, so it can hold a value of any type; callers must check its runtime
             * type before casting, since nothing here restricts it.
             */
            private Object rect;

            /**
             * The accessors for cla_url and is_msg sit before the others but behave the same way:
             * each returns the field as last set.
             */
            public String getCla_url() {
                return cla_url;
            }

            public void setCla_url(String cla_url) {
                this.cla_url = cla_url;
            }

            public int getIs_msg() {
                return is_msg;
            }

            public void setIs_msg(int is_msg) {
                this.is_msg = is_msg;
            }

            public int getLive_id() {
                return live_id;
            }

            public void setLive_id(int live_id) {
                this.live_id = live_id;
            }

            public int getLive_pid() {
                return live_pid;
            }

            public void setLive_pid(int live_pid) {
                this.live_pid = live_pid;
            }

            public int getLive_sid() {
                return live_sid;
            }

            public void setLive_sid(int live_sid) {
                this.live_sid = live_sid;
            }

            public int getLive_s_id() {
                return live_s_id;
            }

            public void setLive_s_id(int live_s_id) {
                this.live_s_id = live_s_id;
            }

            public int getLive_type_id() {
                return live_type_id;
            }

            public void setLive_type_id(int live_type_id) {
                this.live_type_id = live_type_id;
            }

            public String getLive_courseware() {
                return live_courseware;
            }

            public void setLive_courseware(String live_courseware) {
                this.live_courseware = live_courseware;
            }

            public String getLive_desc() {
                return live_desc;
            }

            public void setLive_desc(String live_desc) {
                this.live_desc = live_desc;
            }

            public int getLive_lat() {
                return live_lat;
            }

            public void setLive_lat(int live_lat) {
                this.live_lat = live_lat;
            }

            public int getLive_eat() {
                return live_eat;
            }

            public void setLive_eat(int live_eat) {
                this.live_eat = live_eat;
            }

            public String getLive_clienturl() {
                return live_clienturl;
            }

            public void setLive_clienturl(String live_clienturl) {
                this.live_clienturl = live_clienturl;
            }

            public String getLive_assistanturl() {
                return live_assistanturl;
            }

            public void setLive_assistanturl(String live_assistanturl) {
                this.live_assistanturl = live_assistanturl;
            }

            public String getLive_viewurl() {
                return live_viewurl;
            }

            public void setLive_viewurl(String live_viewurl) {
                this.live_viewurl = live_viewurl;
            }

            public String getLive_instructor() {
                return live_instructor;
            }

            public void setLive_instructor(String live_instructor) {
                this.live_instructor = live_instructor;
            }

            /**
             * live_states is a raw int; this class has no constants or checks that say which
             * values it may take.
             */
            public int getLive_states() {
                return live_states;
            }

            public void setLive_states(int live_states) {
                this.live_states = live_states;
            }

            public String getLive_revideo_id() {
                return live_revideo_id;
            }

            public void setLive_revideo_id(String live_revideo_id) {
                this.live_revideo_id = live_revideo_id;
            }

            public int getLive_duration() {
                return live_duration;
            }

            public void setLive_duration(int live_duration) {
                this.live_duration = live_duration;
            }

            public int getLive_public() {
                return live_public;
            }

            public void setLive_public(int live_public) {
                this.live_public = live_public;
            }

            public int getLive_public_back() {
                return live_public_back;
            }

            public void setLive_public_back(int live_public_back) {
                this.live_public_back = live_public_back;
            }

            public int getLive_sort() {
                return live_sort;
            }

            public void setLive_sort(int live_sort) {
                this.live_sort = live_sort;
            }

            public int getLive_at() {
                return live_at;
            }

            public void setLive_at(int live_at) {
                this.live_at = live_at;
            }

            public Object getRect() {
                return rect;
            }

            /**
             * Accepts any object, including null, with no check.
             */
            public void setRect(Object rect) {
                this.rect = rect;
            }
        }
    }
}
