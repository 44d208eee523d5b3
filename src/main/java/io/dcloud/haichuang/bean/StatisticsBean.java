/*
 * Holds a subject's exercise statistics: a status code and a DataBean of three counts, all, doX
 * and err.
 */
package io.dcloud.haichuang.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the exercise statistics of a subject.
 */
public class StatisticsBean {

    private int err;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int all;
        /**
         * Needed because do is a Java keyword; Gson reads the do key into doX.
         */
        @SerializedName("do")
        private int doX;
        /**
         * Wrong answers.
         */
        private int err;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getDoX() {
            return doX;
        }

        public void setDoX(int doX) {
            this.doX = doX;
        }

        /**
         * Unlike the outer err, this one is a count and not a status code, though both read 0 when
         * never set.
         */
        public int getErr() {
            return err;
        }

        public void setErr(int err) {
            this.err = err;
        }
    }
}
