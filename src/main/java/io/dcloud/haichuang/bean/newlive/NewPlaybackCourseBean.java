/*
 * Models a reply as err plus a list of groups, each with a kname and a list of course items; each
 * item carries cid, its own kname, s_year, cscount, teacher and course_url. Data only flows in
 * through setters and out through getters, with no parsing or checks.
 */
package io.dcloud.haichuang.bean.newlive;

import java.util.List;

/**
 * Reply of the playback course list.
 */
public class NewPlaybackCourseBean {

    private int err;
    private List<DataBean> data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A separate value from the kname on each CitemsBean; the two are stored independently and
         * may differ.
         */
        private String kname;
        private List<CitemsBean> citems;

        public String getKname() {
            return kname;
        }

        public void setKname(String kname) {
            this.kname = kname;
        }

        public List<CitemsBean> getCitems() {
            return citems;
        }

        public void setCitems(List<CitemsBean> citems) {
            this.citems = citems;
        }

        public static class CitemsBean {

            private int cid;
            private String kname;
            private int s_year;
            /**
             * Stored as set; this class derives no value from it or from anything else.
             */
            private int cscount;
            private String teacher;
            /**
             * Kept as a raw String; nothing here checks that it is non-null or well formed before
             * a caller uses it.
             */
            private String course_url;

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getKname() {
                return kname;
            }

            public void setKname(String kname) {
                this.kname = kname;
            }

            public int getS_year() {
                return s_year;
            }

            public void setS_year(int s_year) {
                this.s_year = s_year;
            }

            public int getCscount() {
                return cscount;
            }

            public void setCscount(int cscount) {
                this.cscount = cscount;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getCourse_url() {
                return course_url;
            }

            public void setCourse_url(String course_url) {
                this.course_url = course_url;
            }
        }
    }
}
