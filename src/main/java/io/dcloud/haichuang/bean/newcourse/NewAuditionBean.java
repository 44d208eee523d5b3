/*
 * Holds a list in two levels. The top object carries error_code, err, msg and a list of DataBean
 * groups. Each group carries its own fields plus a PlayCl list of PlayClBean items. Every method
 * is a getter or setter over one field; nothing derives values or links the levels, so a group's
 * list and its items are whatever was stored. A reader goes through getData(), then each group's
 * getPlayCl(), then each item, checking for null at each level because a new instance holds null
 * for every list and String.
 */
package io.dcloud.haichuang.bean.newcourse;

import java.util.List;

public class NewAuditionBean {
    /**
     * error_code and err are two separate fields with no link between them; setting one leaves the
     * other as it was, and both start at 0.
     */
    private int error_code;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    private int err;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the list passed in, so later changes to that list are seen here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group; s_typ here is a String, while the list rows of NewClassBean hold a field of the
     * same name as an int.
     */
    public static class DataBean {
        private int s_id;
        private int s_pid;
        private String s_name;
        private int s_at;
        private int s_start;
        private int s_year;
        private int s_sort;
        private String s_typ;
        private String s_cover_url;
        private String s_class_url;
        /**
         * s_has_free is a plain int; no code here ties it to whether PlayCl holds any item, so the
         * two must be checked separately.
         */
        private int s_has_free;
        /**
         * This field name starts with a capital letter, unlike the others; its accessors are
         * getPlayCl and setPlayCl, and any mapping that goes by field names will expect that exact
         * spelling.
         */
        private List<PlayClBean> PlayCl;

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

        public String getS_typ() {
            return s_typ;
        }

        public void setS_typ(String s_typ) {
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

        public List<PlayClBean> getPlayCl() {
            return PlayCl;
        }

        public void setPlayCl(List<PlayClBean> PlayCl) {
            this.PlayCl = PlayCl;
        }

        /**
         * One item of a group's PlayCl list; its ints default to 0, and its Strings and rect
         * default to null until set.
         */
        public static class PlayClBean {
            private int play_id;
            private int play_pid;
            private int play_sid;
            private String play_instructor;
            /**
             * Held as a String, unlike the int play_ identifiers around it.
             */
            private String play_replay_id;
            private int play_duration;
            private int play_audition;
            private int play_at;
            /**
             * play_sort is only stored; this class does not order PlayCl by it, so a caller that
             * needs that order must sort the list itself.
             */
            private int play_sort;
            private String play_name;
            /**
             * Typed as Object, so callers must test its runtime type before casting; no setter
             * restricts it.
             */
            private Object rect;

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

            /**
             * play_audition is returned as stored; no other field or method in this class reads
             * it.
             */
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

            public Object getRect() {
                return rect;
            }

            /**
             * Stores any object, null included.
             */
            public void setRect(Object rect) {
                this.rect = rect;
            }
        }
    }
}
