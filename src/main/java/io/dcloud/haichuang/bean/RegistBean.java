/*
 * Holds a plain reply of a status code, a message and a data string, each set and read through its
 * own accessor pair.
 */
package io.dcloud.haichuang.bean;

/**
 * Plain reply: err, msg and a string data.
 */
public class RegistBean {

    private int err;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
