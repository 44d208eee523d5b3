/*
 * Holds a paged list of items as plain mutable state. QuestionBean carries an int error code and a
 * DataBean. DataBean carries five int counters and a list of ListBean, and each ListBean pairs one
 * BlemBean with one OurceBean. Nothing is computed or validated: each getter returns what its
 * setter last stored, so unset ints read 0 and unset references read null. The counters and list
 * match PayOrderBean.DateBean in names and types.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

public class QuestionBean {

    /**
     * Null until setData runs, so calling getData().getList() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    private int err;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public static class DataBean{

        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        /**
         * Stored by reference, like the other list fields in these beans: the list given to
         * setList is the same one getList returns.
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
         * blem and ource are independent references. Either can be null while the other is set, so
         * readers must check each one.
         */
        public static class ListBean{
            private BlemBean blem;
            private OurceBean ource;

            public BlemBean getBlem() {
                return blem;
            }

            public void setBlem(BlemBean blem) {
                this.blem = blem;
            }

            public OurceBean getOurce() {
                return ource;
            }

            public void setOurce(OurceBean ource) {
                this.ource = ource;
            }

            /**
             * Its fields are declared after the accessors. Java resolves members regardless of
             * order, so the accessors use the fields listed at the end of the class.
             */
            public static class BlemBean {
                private int blem_id;

                public int getBlem_id() {
                    return blem_id;
                }

                public void setBlem_id(int blem_id) {
                    this.blem_id = blem_id;
                }

                public int getBlem_uid() {
                    return blem_uid;
                }

                public void setBlem_uid(int blem_uid) {
                    this.blem_uid = blem_uid;
                }

                public int getBlem_rid() {
                    return blem_rid;
                }

                public void setBlem_rid(int blem_rid) {
                    this.blem_rid = blem_rid;
                }

                public String getBlem_title() {
                    return blem_title;
                }

                public void setBlem_title(String blem_title) {
                    this.blem_title = blem_title;
                }

                public String getBlem_title_stye() {
                    return blem_title_stye;
                }

                public void setBlem_title_stye(String blem_title_stye) {
                    this.blem_title_stye = blem_title_stye;
                }

                public String getBlem_descs() {
                    return blem_descs;
                }

                public void setBlem_descs(String blem_descs) {
                    this.blem_descs = blem_descs;
                }

                public String getBlem_file() {
                    return blem_file;
                }

                public void setBlem_file(String blem_file) {
                    this.blem_file = blem_file;
                }

                public int getBlem_at() {
                    return blem_at;
                }

                public void setBlem_at(int blem_at) {
                    this.blem_at = blem_at;
                }

                private int blem_uid;
                private int blem_rid;
                private String blem_title;
                /**
                 * Spelled blem_title_stye, and the getter and setter use the same spelling, so
                 * renaming the field means renaming both accessors too.
                 */
                private String blem_title_stye;
                private String blem_descs;
                private String blem_file;
                /**
                 * An int, like r_at in OurceBean; stored as given, with no conversion.
                 */
                private int blem_at;
            }

            /**
             * Holds eight int fields and two String fields, counting r_start, which is declared
             * last. No field is derived from another.
             */
            public static class OurceBean {
                private int r_id;
                private int r_pid;
                private int r_sid;
                /**
                 * An int here, while the price in PayOrderBean's ListBean is a String, so code
                 * that moves a value between the two must convert it.
                 */
                private int r_price;
                private int r_format;
                private int r_type;
                private int r_at;
                /**
                 * Plain strings; nothing here checks their format or that they are non-null.
                 */
                private String r_url;
                private String r_icon;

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

                /**
                 * Declared after its accessors, which Java allows; it reads 0 until setR_start is
                 * called.
                 */
                private int r_start;
            }
        }
    }
}
