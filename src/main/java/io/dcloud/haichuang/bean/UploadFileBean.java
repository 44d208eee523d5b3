package io.dcloud.haichuang.bean;

/**
 * Reply of a file upload; msg holds the file address when error_code is 0.
 */
public class UploadFileBean {

    /**
     * Status comes from error_code, not err; an err key in the reply is dropped.
     */
    private int error_code;
    private String msg;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
