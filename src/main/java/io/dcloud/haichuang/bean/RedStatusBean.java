/*
 * Holds the unread status reply: a status code and a DataBean with two int counters, news and
 * info_news, and a list of TypesBean entries, each an id, a text value and an order number.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the red-dot (unread) status.
 */
public class RedStatusBean {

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
         * Both counters read 0 when never set, the same as a reply of 0.
         */
        private int news;
        private int info_news;
        /**
         * Null until set, so check it before iterating the types.
         */
        private List<TypesBean> types;

        public int getNews() {
            return news;
        }

        public void setNews(int news) {
            this.news = news;
        }

        public int getInfo_news() {
            return info_news;
        }

        public void setInfo_news(int info_news) {
            this.info_news = info_news;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        public static class TypesBean {

            private int id;
            private String val;
            /**
             * order is only stored here; nothing in this class sorts types by it, so a caller
             * wanting that order has to sort the list itself.
             */
            private int order;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }
        }
    }
}
