/*
 * Holds the reply to an SMS code request as a status code and a message.
 */
package io.dcloud.haichuang.bean;

/**
 * Reply of the SMS code request.
 */
public class SmsBean {

    private int err;
    private String msg;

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
}
