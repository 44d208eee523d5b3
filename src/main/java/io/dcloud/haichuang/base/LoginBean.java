/*
 * Models the login reply as an error code, a message and a data block that holds one token string,
 * all through plain getters and setters.
 */
package io.dcloud.haichuang.base;

/**
 * Reply of the password login: err 0 carries the session token in data.
 */
public class LoginBean {

    private int err;
    private String msg;
    private DataBean data;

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

    /**
     * Stays null if the reply had no data block; check err before reading the token through it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
