/*
 * Holds a paged list of entries under an outer object with err, msg and one DataBean. Each entry
 * carries ints, Strings, a live_status int and its own list of RectBean pairs, which gives three
 * levels of nesting. Every getter returns the last value set, with 0 for ints and null for
 * references before any set. Reading a RectBean takes getData(), getList(), an element, then
 * getRect(), and any of these steps may return null.
 */
package io.dcloud.haichuang.bean.newcourse;

import java.util.List;

public class NewCourseTabBean {

    private int err;
    /**
     * The history and track beans have only err and data, but this outer object also holds a
     * String msg, which is null until setMsg is called.
     */
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has the same five counters as the DataBean in NewCourseHistoryBean, but its list holds this
     * file's ListBean, so the two DataBean types are not interchangeable.
     */
    public static class DataBean {

        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        /**
         * Nothing links the list size to count, page or total, so a page of zero entries with a
         * nonzero total is stored without complaint.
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

        /**
         * Returns the stored list itself, not a copy, so edits through it change this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list; every field is independent and is set only through its own
         * setter.
         */
        public static class ListBean {

            private int play_sid;
            private int play_pid;
            private int play_id;
            private String play_instructor;
            private int play_sort;
            private String play_name;
            private int play_at;
            private int play_duration;
            private int play_audition;
            /**
             * Stored as an int rather than a boolean, so any int is accepted, not only 0 and 1; no
             * code here limits the range.
             */
            private int is_coll;
            private String s_cover_url;
            private String s_class_url;
            private int s_year;
            /**
             * A String, whereas the other play_ ids are ints, so it can hold non-numeric text and
             * may be null.
             */
            private String play_replay_id;
            /**
             * Null until setRect is called; getRect returns this same list, so edits through it
             * change the entry.
             */
            private List<RectBean> rect;
            /**
             * Declared last although its accessors come first; the order of fields and methods has
             * no effect on behaviour.
             */
            private int live_status;

            public int getLive_status() {
                return live_status;
            }

            public void setLive_status(int live_status) {
                this.live_status = live_status;
            }

            public int getS_year() {
                return s_year;
            }

            public void setS_year(int s_year) {
                this.s_year = s_year;
            }

            public String getS_class_url() {
                return s_class_url;
            }

            public void setS_class_url(String s_class_url) {
                this.s_class_url = s_class_url;
            }

            public String getS_cover_url() {
                return s_cover_url;
            }

            public void setS_cover_url(String s_cover_url) {
                this.s_cover_url = s_cover_url;
            }

            public int getIs_coll() {
                return is_coll;
            }

            public void setIs_coll(int is_coll) {
                this.is_coll = is_coll;
            }

            public int getPlay_id() {
                return play_id;
            }

            public void setPlay_id(int play_id) {
                this.play_id = play_id;
            }

            public int getPlay_pid() {
                return play_pid;
            }

            public void setPlay_pid(int play_pid) {
                this.play_pid = play_pid;
            }

            public int getPlay_sid() {
                return play_sid;
            }

            public void setPlay_sid(int play_sid) {
                this.play_sid = play_sid;
            }

            public String getPlay_instructor() {
                return play_instructor;
            }

            public void setPlay_instructor(String play_instructor) {
                this.play_instructor = play_instructor;
            }

            public String getPlay_replay_id() {
                return play_replay_id;
            }

            public void setPlay_replay_id(String play_replay_id) {
                this.play_replay_id = play_replay_id;
            }

            public int getPlay_duration() {
                return play_duration;
            }

            public void setPlay_duration(int play_duration) {
                this.play_duration = play_duration;
            }

            public int getPlay_audition() {
                return play_audition;
            }

            public void setPlay_audition(int play_audition) {
                this.play_audition = play_audition;
            }

            public int getPlay_at() {
                return play_at;
            }

            public void setPlay_at(int play_at) {
                this.play_at = play_at;
            }

            public int getPlay_sort() {
                return play_sort;
            }

            public void setPlay_sort(int play_sort) {
                this.play_sort = play_sort;
            }

            public String getPlay_name() {
                return play_name;
            }

            public void setPlay_name(String play_name) {
                this.play_name = play_name;
            }

            public List<RectBean> getRect() {
                return rect;
            }

            public void setRect(List<RectBean> rect) {
                this.rect = rect;
            }

            /**
             * Holds one pair in which lecture_at is an int but total_at is a String, so comparing
             * or adding the two needs an explicit parse of total_at, such as Integer.parseInt,
             * which throws NumberFormatException on non-numeric text.
             */
            public static class RectBean {

                private int lecture_at;
                /**
                 * The history and track records hold cord_total_at as an int, but this is a
                 * String, so an empty string or null can be stored here.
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

                /**
                 * Stores the text unchanged, with no check that it is numeric.
                 */
                public void setTotal_at(String total_at) {
                    this.total_at = total_at;
                }
            }
        }
    }
}
