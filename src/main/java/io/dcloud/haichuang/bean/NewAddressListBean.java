/*
 * Holds an address-list reply: a status, a message and a list of DataBean addresses. Each address
 * has an int id, a receiver name, a phone, three region names, a detail line and a default flag.
 * Only the inner DataBean is Serializable. Because it is a static nested class, a single address
 * serializes without the outer reply, which cannot be serialized itself.
 */
package io.dcloud.haichuang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the shipping address list.
 */
public class NewAddressListBean {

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

    /**
     * Without a declared serialVersionUID the JVM derives one from the class shape, so adding or
     * removing a field makes earlier serialized copies unreadable.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String phone;
        private String pro_name;
        private String city_name;
        private String area_name;
        /**
         * Region and detail are separate strings; joining them into one line needs a null check on
         * each, since any may be missing.
         */
        private String detail;
        /**
         * 1 for the default address.
         */
        private int is_default;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPro_name() {
            return pro_name;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * Any value other than 1 reads as not default, including the 0 a missing key leaves.
         */
        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
