package io.dcloud.haichuang.bean;

/**
 * Reply of the Alipay order request; msg holds the Base64 order string when err is 0.
 */
public class PayBean {

    /**
     * Gson leaves err at 0 when the key is missing, so such a reply looks like err 0.
     */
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
