/*
 * Holds one paged live-course response as plain mutable objects. The top level has an int err, a
 * String msg and a single DataBean. The DataBean holds paging ints and a list of ListBean rows,
 * and each row may hold its own list of RectBean entries. Every accessor reads or writes exactly
 * one field, with no validation, copying or derived value, so a read returns whatever was last
 * stored. No field is static, so instances share nothing and no call order is required. Before any
 * setter runs, int fields read as 0 and all other fields read as null.
 */
package io.dcloud.haichuang.bean.newlive;

import java.util.List;

/**
 * Among the three paged live beans in this package, this is the only one with a msg field beside
 * err and data.
 */
public class LiveCourseBean {

    /**
     * This is null until setData is called, so a caller reaching into getData().getList() has to
     * check both levels for null.
     */
    private DataBean data;
    /**
     * Being a primitive int, an unset value reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int err;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * As a static nested class it can be created as new LiveCourseBean.DataBean() without an outer
     * instance. Its fields match the DataBean of NewLiveStreamBean and OpenBackBean, but the three
     * are distinct types and are not interchangeable.
     */
    public static class DataBean {

        private int collation;
        /**
         * count, page and total are stored exactly as given; nothing here ties them to each other
         * or to list.size().
         */
        private int count;
        private int page;
        private int total;
        private int rules;
        /**
         * The list is held by reference, and getList returns this same List object, so adding to
         * or removing from it changes the bean. It stays null until setList is called.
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
         * One row of the list. Field declaration order has no effect on behavior: years is
         * declared after its accessors, and rect, live_sort and is_msg come after the other
         * fields, which Java allows.
         */
        public static class ListBean {
            private String live_desc;
            private String live_clienturl;
            /**
             * live_revideo_id is a String while live_id, live_pid and live_type_id are ints, so
             * comparing it with them needs a conversion.
             */
            private String live_revideo_id;
            private int live_type_id;
            private int live_id;
            private String live_instructor;
            private int live_lat;
            private int live_pid;
            private String live_viewurl;
            /**
             * is_coll is an int, not a boolean, so it accepts any int value, not only 0 and 1.
             */
            private int is_coll;
            private int live_at;
            /**
             * live_sid and live_s_id are separate int fields with their own accessors, so a write
             * to one never shows up when reading the other.
             */
            private int live_sid;
            private int live_duration;
            private int live_public;
            private int live_public_back;
            private int live_eat;
            private int live_states;
            private String live_assistanturl;
            private String live_courseware;
            private String cla_url;
            private int live_s_id;

            public int getYears() {
                return years;
            }

            public void setYears(int years) {
                this.years = years;
            }

            /**
             * Declared below its getter and setter. A method body may use a field declared later,
             * so this placement changes nothing.
             */
            private int years;


            /**
             * Entries use the RectBean nested inside this ListBean. A list typed with
             * NewLiveStreamBean.DataBean.RectBean or OpenBackBean.DataBean.RectBean therefore
             * cannot be assigned here.
             */
            private List<RectBean> rect;
            private int live_sort;
            private int is_msg;

            public String getCla_url() {
                return cla_url;
            }

            public void setCla_url(String cla_url) {
                this.cla_url = cla_url;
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

            public int getIs_msg() {
                return is_msg;
            }

            public void setIs_msg(int is_msg) {
                this.is_msg = is_msg;
            }

            public int getIs_coll() {
                return is_coll;
            }

            public void setIs_coll(int is_coll) {
                this.is_coll = is_coll;
            }

            public List<RectBean> getRect() {
                return rect;
            }

            /**
             * Stores the caller's list reference as is, so later changes the caller makes to that
             * list are visible through getRect.
             */
            public void setRect(List<RectBean> rect) {
                this.rect = rect;
            }

            /**
             * Nested one level deeper than the other RectBean types in this package, inside
             * ListBean rather than DataBean, which gives it the full name
             * LiveCourseBean.DataBean.ListBean.RectBean.
             */
            public static class RectBean {

                private int lecture_at;
                /**
                 * total_at is a String while lecture_at is an int, so the two cannot be compared
                 * or combined until total_at is converted.
                 */
                private String total_at;

                public int getLecture_at() {
                    return lecture_at;
                }

                public void setLecture_at(int lecture_at) {
                    this.lecture_at = lecture_at;
                }

                public String getTotal_at() {
                    return total_at;
                }

                public void setTotal_at(String total_at) {
                    this.total_at = total_at;
                }
            }

        }
    }
}
