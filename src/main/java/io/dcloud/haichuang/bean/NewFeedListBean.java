/*
 * Holds a feedback-list reply: a status, a message and a list of DataBean entries. Each entry has
 * a type string, a description, a time in seconds and a list of url strings.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the feedback list.
 */
public class NewFeedListBean {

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
         * Comma separated types.
         */
        private String feed_type;
        private String feed_descs;
        /**
         * Seconds.
         */
        private int top_at;
        /**
         * Null when the entry has none, so iterate only after a null check.
         */
        private List<String> urls;

        /**
         * Splitting on "," gives the parts: "1,3" yields two, while "" yields one empty string.
         */
        public String getFeed_type() {
            return feed_type;
        }

        public void setFeed_type(String feed_type) {
            this.feed_type = feed_type;
        }

        public String getFeed_descs() {
            return feed_descs;
        }

        public void setFeed_descs(String feed_descs) {
            this.feed_descs = feed_descs;
        }

        /**
         * Seconds, so Java date APIs need getTop_at() * 1000L; multiplying by int 1000 overflows
         * beyond 2147483 seconds.
         */
        public int getTop_at() {
            return top_at;
        }

        public void setTop_at(int top_at) {
            this.top_at = top_at;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }
}
