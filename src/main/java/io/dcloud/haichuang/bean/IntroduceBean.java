/*
 * Holds a reply whose data wraps a list of question-type entries, each a name with an int count. A
 * caller reads getData().getTq_type_list() and may sum the counts, so entries of 20 and 10 give
 * 30.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of a question bank introduction.
 */
public class IntroduceBean {

    private int err;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null when the reply omits it; a missing list and an empty one must both be handled
         * before summing.
         */
        private List<TqTypeListBean> tq_type_list;

        public List<TqTypeListBean> getTq_type_list() {
            return tq_type_list;
        }

        public void setTq_type_list(List<TqTypeListBean> tq_type_list) {
            this.tq_type_list = tq_type_list;
        }

        /**
         * One question type and its count.
         */
        public static class TqTypeListBean {

            private String name;
            private int num;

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
    }
}
