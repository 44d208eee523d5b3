/*
 * Holds a chapter-list reply: a status and a list of DataBean chapters, each an int id and a name.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the chapter list of a subject.
 */
public class NewChapterBean {

    private int err;
    /**
     * Null when the reply omits the key; nothing here turns an absent list into an empty one, so
     * null-check before iterating.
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

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
