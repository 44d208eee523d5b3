/*
 * Holds the order list reply: a status code and a DateBean carrying a total plus a list of
 * ListBean orders, each with its id, bill number, price in cents, time in seconds and an orders
 * list of OrderInfo details.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the order list (paid or unpaid).
 */
public class NoPayOrderBean {

    private int err;
    /**
     * Despite its name, this field holds the DateBean wrapper and not a point in time.
     */
    private DateBean date;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public static class DateBean {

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

            private int ord_id;
            private String ord_bill_no;
            /**
             * In cents.
             */
            private int ord_real_price;
            /**
             * Seconds.
             */
            private int ord_at;
            /**
             * Filled by the app with the order's detail.
             */
            private List<OrderInfo> orders;

            public int getOrd_id() {
                return ord_id;
            }

            public void setOrd_id(int ord_id) {
                this.ord_id = ord_id;
            }

            public String getOrd_bill_no() {
                return ord_bill_no;
            }

            public void setOrd_bill_no(String ord_bill_no) {
                this.ord_bill_no = ord_bill_no;
            }

            /**
             * Returns cents, so 1990 stands for 19.90; keeping sums in integer cents and dividing
             * by 100 only for display keeps them exact.
             */
            public int getOrd_real_price() {
                return ord_real_price;
            }

            public void setOrd_real_price(int ord_real_price) {
                this.ord_real_price = ord_real_price;
            }

            /**
             * Returns seconds; for milliseconds, widen to long before multiplying by 1000, since
             * any value above 2,147,483 overflows an int product.
             */
            public int getOrd_at() {
                return ord_at;
            }

            public void setOrd_at(int ord_at) {
                this.ord_at = ord_at;
            }

            /**
             * Null until set, so a row whose detail has not arrived yet must be checked before
             * use.
             */
            public List<OrderInfo> getOrders() {
                return orders;
            }

            public void setOrders(List<OrderInfo> orders) {
                this.orders = orders;
            }
        }
    }
}
