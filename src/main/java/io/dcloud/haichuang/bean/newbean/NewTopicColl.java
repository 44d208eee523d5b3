/*
 * Carries a reply as an err code, a msg text and a list of subject entries, each holding s_id,
 * s_pid and s_name; every member is a plain stored value with no checks or defaults beyond Java's
 * own.
 */
package io.dcloud.haichuang.bean.newbean;

import java.util.List;

/**
 * Reply of the subjects with collected questions.
 */
public class NewTopicColl {

    private int err;
    private String msg;
    /**
     * Null until setData runs; the getter returns the very list it was given, so edits made
     * through either reference are shared.
     */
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

        private int s_id;
        private int s_pid;
        private String s_name;

        public int getS_id() {
            return s_id;
        }

        public void setS_id(int s_id) {
            this.s_id = s_id;
        }

        public int getS_pid() {
            return s_pid;
        }

        public void setS_pid(int s_pid) {
            this.s_pid = s_pid;
        }

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }
    }
}
