/*
 * Holds a paged list of order records as plain mutable state. PayOrderBean carries an int error
 * code and a DateBean. DateBean carries five int counters and a list of ListBean records, and each
 * ListBean carries one record's fields plus a list of OrderInfo entries. No method computes or
 * checks anything: each getter returns what its setter last stored, so unset ints read 0 and unset
 * references read null.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

public class PayOrderBean {

    /**
     * Null until setDate is called, so callers reaching down to getList must check it first.
     */
    private DateBean date;
    /**
     * Stays 0 until set; nothing in this class interprets the value.
     */
    private int err;

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    /**
     * Static nested, so it can be built without a PayOrderBean instance. It has the same five int
     * counters and list shape as QuestionBean.DataBean.
     */
    public static class DateBean {

        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        /**
         * Kept by reference: setList stores the caller's list and getList hands back that same
         * list, so a change made through either side is seen by both.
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

        public static class ListBean {

            private int class_id;
            /**
             * Declared long rather than int, so values above 2147483647 fit without overflow.
             */
            private long class_phone;
            private int class_cid;
            private String class_cname;
            private String class_order_no;
            /**
             * Kept as a String, not a number, so any arithmetic on it needs parsing by the reader.
             */
            private String class_real_price;
            private String class_at;
            private int class_state;
            private int class_close_at;
            /**
             * Public, unlike the other fields, so it can be read or replaced directly as well as
             * through getOrders and setOrders; both routes touch the same list.
             */
            public List<OrderInfo>orders;

            public List<OrderInfo> getOrders() {
                return orders;
            }

            public void setOrders(List<OrderInfo> orders) {
                this.orders = orders;
            }

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public long getClass_phone() {
                return class_phone;
            }

            public void setClass_phone(long class_phone) {
                this.class_phone = class_phone;
            }

            public int getClass_cid() {
                return class_cid;
            }

            public void setClass_cid(int class_cid) {
                this.class_cid = class_cid;
            }

            public String getClass_cname() {
                return class_cname;
            }

            public void setClass_cname(String class_cname) {
                this.class_cname = class_cname;
            }

            public String getClass_order_no() {
                return class_order_no;
            }

            public void setClass_order_no(String class_order_no) {
                this.class_order_no = class_order_no;
            }

            public String getClass_real_price() {
                return class_real_price;
            }

            public void setClass_real_price(String class_real_price) {
                this.class_real_price = class_real_price;
            }

            public String getClass_at() {
                return class_at;
            }

            public void setClass_at(String class_at) {
                this.class_at = class_at;
            }

            public int getClass_state() {
                return class_state;
            }

            public void setClass_state(int class_state) {
                this.class_state = class_state;
            }

            public int getClass_close_at() {
                return class_close_at;
            }

            public void setClass_close_at(int class_close_at) {
                this.class_close_at = class_close_at;
            }
        }
    }
}
