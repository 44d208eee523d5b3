/*
 * Carries a status and the total study time as a whole number of seconds.
 */
package io.dcloud.haichuang.bean;

/**
 * Reply of the total study time.
 */
public class CourseTimeBean {

    private int err;
    /**
     * Seconds.
     */
    private int data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    /**
     * Returns seconds: 3725 reads as 62 minutes and 5 seconds.
     */
    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
