/*
 * Holds the login reply: err, error_code and msg sit beside a DataBean with the token, several int
 * flags and counters, a like_pid string, a UserBean, two lists of PListBean and a list of
 * AgreeIdAppListBean. p_list and projList share the PListBean entry type. Objects and lists left
 * unset are null, and ints left unset are 0.
 */
package io.dcloud.haichuang.bean.newbean;

import java.util.List;

/**
 * Reply of the login: the user, the token and the projects.
 */
public class NewLoginBean {

    private int err;
    /**
     * A second status code beside err; both read 0 when absent, so a reply that carries only one
     * of them leaves the other at 0.
     */
    private int error_code;
    private String msg;
    /**
     * Null until set; the token and the user live inside it, so check it before reading either.
     */
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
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

    public static class DataBean {

        private String token;
        /**
         * 1 student, 2 not yet a student.
         */
        private int is_stu;
        /**
         * is_select, is_help and fagliv are bare ints with no meaning given here; each reads 0
         * when never set.
         */
        private int is_select;
        private int is_help;
        private int fagliv;
        /**
         * count_order is an int count and reads 0 when never set.
         */
        private int count_order;
        /**
         * like_pid is text, unlike the int ids of PListBean, so matching it against one of them
         * needs a conversion first.
         */
        private String like_pid;
        private UserBean user;
        private List<PListBean> p_list;
        /**
         * Same entry type as p_list but a separate list; setting one does not change the other.
         */
        private List<PListBean> projList;
        /**
         * Null until set; an empty list means no entries, which differs from a missing list.
         */
        private List<AgreeIdAppListBean> agree_id_app_list;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Given the values noted on the field, 0 matches neither 1 nor 2, so a reply that leaves
         * it out reads as neither case.
         */
        public int getIs_stu() {
            return is_stu;
        }

        public void setIs_stu(int is_stu) {
            this.is_stu = is_stu;
        }

        public int getIs_select() {
            return is_select;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public int getIs_help() {
            return is_help;
        }

        public void setIs_help(int is_help) {
            this.is_help = is_help;
        }

        public int getFagliv() {
            return fagliv;
        }

        public void setFagliv(int fagliv) {
            this.fagliv = fagliv;
        }

        public int getCount_order() {
            return count_order;
        }

        public void setCount_order(int count_order) {
            this.count_order = count_order;
        }

        public String getLike_pid() {
            return like_pid;
        }

        public void setLike_pid(String like_pid) {
            this.like_pid = like_pid;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<PListBean> getP_list() {
            return p_list;
        }

        public void setP_list(List<PListBean> p_list) {
            this.p_list = p_list;
        }

        public List<PListBean> getProjList() {
            return projList;
        }

        public void setProjList(List<PListBean> projList) {
            this.projList = projList;
        }

        public List<AgreeIdAppListBean> getAgree_id_app_list() {
            return agree_id_app_list;
        }

        public void setAgree_id_app_list(List<AgreeIdAppListBean> agree_id_app_list) {
            this.agree_id_app_list = agree_id_app_list;
        }

        /**
         * An agreement the student still has to sign.
         */
        public static class AgreeIdAppListBean {

            /**
             * agr_id, agr_cou and type are bare ints that read 0 when never set.
             */
            private int agr_id;
            private int agr_cou;
            private int type;

            public int getAgr_id() {
                return agr_id;
            }

            public void setAgr_id(int agr_id) {
                this.agr_id = agr_id;
            }

            public int getAgr_cou() {
                return agr_cou;
            }

            public void setAgr_cou(int agr_cou) {
                this.agr_cou = agr_cou;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * A project the student likes.
         */
        public static class PListBean {

            private int id;
            private String name;
            /**
             * num is a bare int and reads 0 when never set.
             */
            private int num;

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        public static class UserBean {

            private int stu_id;
            /**
             * Stored as a string, so leading zeros or a plus sign survive, which an int would
             * drop.
             */
            private String stu_phone;

            public int getStu_id() {
                return stu_id;
            }

            public void setStu_id(int stu_id) {
                this.stu_id = stu_id;
            }

            public String getStu_phone() {
                return stu_phone;
            }

            public void setStu_phone(String stu_phone) {
                this.stu_phone = stu_phone;
            }
        }
    }
}
