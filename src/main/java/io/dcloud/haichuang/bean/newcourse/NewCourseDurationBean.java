/*
 * Holds four independent ints (err, eo_day, day_co and count), each read and written only through
 * its own getter and setter, and each 0 until set.
 */
package io.dcloud.haichuang.bean.newcourse;

public class NewCourseDurationBean {
    private int err;
    private int eo_day;
    private int day_co;
    private int count;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public int getEo_day() {
        return eo_day;
    }

    public void setEo_day(int eo_day) {
        this.eo_day = eo_day;
    }

    public int getDay_co() {
        return day_co;
    }

    public void setDay_co(int day_co) {
        this.day_co = day_co;
    }

    public int getCount() {
        return count;
    }

    /**
     * No check is made, so negative values are stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
