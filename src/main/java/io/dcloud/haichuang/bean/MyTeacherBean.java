/*
 * Holds a result whose rows hang directly off the top-level object. It has err and a List of
 * ListBean, with no DataBean layer, so there are no page, count or total fields. Each ListBean
 * stores one row of int and String fields prefixed teac_ through plain getters and setters that do
 * no checking or conversion.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

@SuppressWarnings(value = "unchecked")
public class MyTeacherBean {

    private int err;
    /**
     * Null until setList is called. The getter returns this same list, so changes made to it are
     * visible through the bean.
     */
    private List<ListBean> list;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built and held without a MyTeacherBean around them.
     */
    public static class ListBean {
        private int teac_id;
        private int teac_uid;
        /**
         * teac_phone, teac_qq and teac_wx are Strings, so any leading zeros the filler writes are
         * kept as given. Nothing here checks their format.
         */
        private String teac_phone;
        private String teac_qq;
        private String teac_wx;
        private String teac_u_name;
        private String teac_p_name;
        private String teac_note;
        private String teac_portrait;
        private int teac_at;

        public int getTeac_id() {
            return teac_id;
        }

        public void setTeac_id(int teac_id) {
            this.teac_id = teac_id;
        }

        public int getTeac_uid() {
            return teac_uid;
        }

        public void setTeac_uid(int teac_uid) {
            this.teac_uid = teac_uid;
        }

        public String getTeac_phone() {
            return teac_phone;
        }

        public void setTeac_phone(String teac_phone) {
            this.teac_phone = teac_phone;
        }

        public String getTeac_qq() {
            return teac_qq;
        }

        public void setTeac_qq(String teac_qq) {
            this.teac_qq = teac_qq;
        }

        public String getTeac_wx() {
            return teac_wx;
        }

        public void setTeac_wx(String teac_wx) {
            this.teac_wx = teac_wx;
        }

        public String getTeac_u_name() {
            return teac_u_name;
        }

        public void setTeac_u_name(String teac_u_name) {
            this.teac_u_name = teac_u_name;
        }

        public String getTeac_p_name() {
            return teac_p_name;
        }

        public void setTeac_p_name(String teac_p_name) {
            this.teac_p_name = teac_p_name;
        }

        public String getTeac_note() {
            return teac_note;
        }

        public void setTeac_note(String teac_note) {
            this.teac_note = teac_note;
        }

        public String getTeac_portrait() {
            return teac_portrait;
        }

        public void setTeac_portrait(String teac_portrait) {
            this.teac_portrait = teac_portrait;
        }

        public int getTeac_at() {
            return teac_at;
        }

        public void setTeac_at(int teac_at) {
            this.teac_at = teac_at;
        }
    }
}
