/*
 * Holds the projects a student may pick as interests, in two levels: each DataBean is a parent
 * project with its own p_id and name, and its pro_id_new_list holds ProIdNewListBean entries, each
 * with its own p_id, name, num and a selection flag.
 */
package io.dcloud.haichuang.bean.newbean;

import java.util.List;

/**
 * Reply of the projects the student may choose as interests.
 */
public class NewInterestBean {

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
         * This p_id is the parent's; each child in pro_id_new_list has a p_id field of its own, so
         * the two levels use one name for two different fields.
         */
        private int p_id;
        private String p_name;
        private List<ProIdNewListBean> pro_id_new_list;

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

        public List<ProIdNewListBean> getPro_id_new_list() {
            return pro_id_new_list;
        }

        public void setPro_id_new_list(List<ProIdNewListBean> pro_id_new_list) {
            this.pro_id_new_list = pro_id_new_list;
        }

        public static class ProIdNewListBean {

            private int p_id;
            private String p_name;
            /**
             * num is a bare int and reads 0 when never set.
             */
            private int num;
            /**
             * Selection state kept by the app.
             */
            private boolean ischecked;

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            /**
             * The is prefix added to the field name gives isIschecked; it returns false until
             * setIschecked(true) is called.
             */
            public boolean isIschecked() {
                return ischecked;
            }

            public void setIschecked(boolean ischecked) {
                this.ischecked = ischecked;
            }
        }
    }
}
