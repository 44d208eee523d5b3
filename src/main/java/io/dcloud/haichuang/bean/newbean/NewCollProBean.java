/*
 * Holds collected classes in two levels: each DataBean is a course with an id and a name, and its
 * coll_class_list holds CollClassListBean classes with their own id, name, year and address
 * string. A status code and a message sit beside the top list.
 */
package io.dcloud.haichuang.bean.newbean;

import java.util.List;

/**
 * Reply of the collected classes, grouped by course.
 */
public class NewCollProBean {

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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This id belongs to the course level and is a separate field from the id of each
         * CollClassListBean, so the two must not be mixed when looking up an entry.
         */
        private int id;
        private String name;
        /**
         * Null until set, so check it before iterating this course's classes.
         */
        private List<CollClassListBean> coll_class_list;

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

        public List<CollClassListBean> getColl_class_list() {
            return coll_class_list;
        }

        public void setColl_class_list(List<CollClassListBean> coll_class_list) {
            this.coll_class_list = coll_class_list;
        }

        public static class CollClassListBean {

            private int id;
            private String name;
            /**
             * year is a bare int and reads 0 when never set.
             */
            private int year;
            private String s_class_url;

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

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public String getS_class_url() {
                return s_class_url;
            }

            public void setS_class_url(String s_class_url) {
                this.s_class_url = s_class_url;
            }
        }
    }
}
