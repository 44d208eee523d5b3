package io.dcloud.haichuang.bean.newcourse;

/**
 * Reply of the evaluation submit.
 */
public class EstAddBean {

    /**
     * Only err is read; a missing key leaves it at 0.
     */
    private int err;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }
}
