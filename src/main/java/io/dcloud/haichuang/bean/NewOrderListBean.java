/*
 * Holds an order-list reply: a status, a message and a list of DataBean orders. Each order carries
 * an id, a name, a bill number, a price string, two int flags, a url and four line lists. Each of
 * those lists uses its own bean type with its own name and price fields. Prices are strings, so
 * any arithmetic needs parsing first. To cover every line of an order, all four lists have to be
 * read, and any of them may be null.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the order list.
 */
public class NewOrderListBean {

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

        private int id;
        private String name;
        private String bill_no;
        /**
         * In cents.
         */
        private String real_price;
        /**
         * Two int flags with no range check; both read 0 when the reply leaves them out.
         */
        private int is_show;
        private int is_agree;
        private String url;
        private List<OrderSignListBean> order_signList;
        private List<OrderClassListBean> order_classList;
        private List<OrderSchoolingListBean> order_schoolingList;
        /**
         * The four lists are independent, so an order may carry lines in any mix of them. An
         * absent key leaves that list null rather than empty.
         */
        private List<OrderCertiListBean> order_certiList;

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

        public String getBill_no() {
            return bill_no;
        }

        public void setBill_no(String bill_no) {
            this.bill_no = bill_no;
        }

        /**
         * In cents as a string, so "1999" means 19.99. Parse it with Long.parseLong and divide by
         * 100, and expect NumberFormatException on null, empty or non-digit text.
         */
        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getIs_agree() {
            return is_agree;
        }

        public void setIs_agree(int is_agree) {
            this.is_agree = is_agree;
        }

        /**
         * Returned as stored; nothing here checks that it is a well-formed address, so opening it
         * may fail.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<OrderSignListBean> getOrder_signList() {
            return order_signList;
        }

        public void setOrder_signList(List<OrderSignListBean> order_signList) {
            this.order_signList = order_signList;
        }

        public List<OrderClassListBean> getOrder_classList() {
            return order_classList;
        }

        public void setOrder_classList(List<OrderClassListBean> order_classList) {
            this.order_classList = order_classList;
        }

        public List<OrderSchoolingListBean> getOrder_schoolingList() {
            return order_schoolingList;
        }

        public void setOrder_schoolingList(List<OrderSchoolingListBean> order_schoolingList) {
            this.order_schoolingList = order_schoolingList;
        }

        public List<OrderCertiListBean> getOrder_certiList() {
            return order_certiList;
        }

        public void setOrder_certiList(List<OrderCertiListBean> order_certiList) {
            this.order_certiList = order_certiList;
        }

        public static class OrderCertiListBean {

            private String cer_name;
            /**
             * The price field name differs per bean (cla_price, sig_price, sch_price), so code
             * that reads prices across line kinds must switch on the bean type.
             */
            private String cla_price;

            public String getCer_name() {
                return cer_name;
            }

            public void setCer_name(String cer_name) {
                this.cer_name = cer_name;
            }

            public String getCla_price() {
                return cla_price;
            }

            public void setCla_price(String cla_price) {
                this.cla_price = cla_price;
            }
        }

        /**
         * A class line; the adapter also reuses it to show the other kinds of lines.
         */
        public static class OrderClassListBean {

            /**
             * When this bean is reused for other lines, any field left unset stays null, so every
             * getter here may return null.
             */
            private String cla_pname;
            private String cla_cname;
            /**
             * Shares its name with the field in OrderSignListBean, but the two classes are
             * unrelated types, so one cannot be assigned to the other.
             */
            private String sig_price;

            public String getCla_pname() {
                return cla_pname;
            }

            public void setCla_pname(String cla_pname) {
                this.cla_pname = cla_pname;
            }

            public String getCla_cname() {
                return cla_cname;
            }

            public void setCla_cname(String cla_cname) {
                this.cla_cname = cla_cname;
            }

            public String getSig_price() {
                return sig_price;
            }

            public void setSig_price(String sig_price) {
                this.sig_price = sig_price;
            }
        }

        /**
         * Three string fields and no numeric ones; the price stays text like the others.
         */
        public static class OrderSchoolingListBean {

            private String sch_sname;
            private String sch_ssion_name;
            private String sch_price;

            public String getSch_sname() {
                return sch_sname;
            }

            public void setSch_sname(String sch_sname) {
                this.sch_sname = sch_sname;
            }

            public String getSch_ssion_name() {
                return sch_ssion_name;
            }

            public void setSch_ssion_name(String sch_ssion_name) {
                this.sch_ssion_name = sch_ssion_name;
            }

            public String getSch_price() {
                return sch_price;
            }

            public void setSch_price(String sch_price) {
                this.sch_price = sch_price;
            }
        }

        /**
         * Holds only a name and a price; an element with a missing key leaves that field null.
         */
        public static class OrderSignListBean {

            private String sig_pname;
            private String sig_price;

            public String getSig_pname() {
                return sig_pname;
            }

            public void setSig_pname(String sig_pname) {
                this.sig_pname = sig_pname;
            }

            public String getSig_price() {
                return sig_price;
            }

            public void setSig_price(String sig_price) {
                this.sig_price = sig_price;
            }
        }
    }
}
