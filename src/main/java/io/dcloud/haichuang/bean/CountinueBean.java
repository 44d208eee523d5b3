package io.dcloud.haichuang.bean;

/**
 * Reply of the "continue exercise" query.
 */
public class CountinueBean {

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

        /**
         * JSON string of the place to resume; empty when there is nothing to resume.
         */
        private String content;
        /**
         * 0 task paper, 1 chapter practice.
         */
        private int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
