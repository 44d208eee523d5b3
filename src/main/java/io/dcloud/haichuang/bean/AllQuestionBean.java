/*
 * Models the all-questions reply as nested plain objects: data holds a total and a list, and each
 * list entry wraps one question under blem with a title, a title style string, a description and
 * an ask time. The classes only store and return values, with no checks.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the all-questions list.
 */
public class AllQuestionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored apart from the list, and nothing here makes it match the list's size.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Each entry holds only this wrapper; it stays null if the entry came without one.
             */
            private BlemBean blem;

            public BlemBean getBlem() {
                return blem;
            }

            public void setBlem(BlemBean blem) {
                this.blem = blem;
            }

            /**
             * The question itself.
             */
            public static class BlemBean {

                private String blem_title;
                private String blem_title_stye;
                private String blem_descs;
                /**
                 * Ask time, in seconds.
                 */
                private int blem_at;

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

                /**
                 * The value is in seconds; multiply it as a long by 1000 for a millisecond time,
                 * since an int product overflows above 2,147,483.
                 */
                public int getBlem_at() {
                    return blem_at;
                }

                public void setBlem_at(int blem_at) {
                    this.blem_at = blem_at;
                }
            }
        }
    }
}
