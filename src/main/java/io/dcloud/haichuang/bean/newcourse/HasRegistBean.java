package io.dcloud.haichuang.bean.newcourse;

/**
 * Reply of the "is this phone registered" query.
 */
public class HasRegistBean {

    /**
     * Only msg is mapped; any other key in the reply is dropped.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
