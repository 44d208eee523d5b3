package io.dcloud.haichuang.bean.newcourse;

import java.util.List;

/**
 * Reply of the agreement sign info, handed to the agreement page as JSON.
 */
public class NewAgreementBean {

    /**
     * err is 0 when the key is missing.
     */
    private int err;
    /**
     * Null, not empty, when the reply has no data key.
     */
    private List<DataBean> data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
