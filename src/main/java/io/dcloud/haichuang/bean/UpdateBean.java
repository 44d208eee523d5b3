/*
 * Holds an int error code and an InfoBean of five values as plain mutable state. Accessors store
 * and return values without checks, so unset fields read 0 or null.
 */
package io.dcloud.haichuang.bean;

public class UpdateBean {

    private int err;
    private InfoBean info;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * Field names start with a capital letter, and the accessors keep them as they are, as in
         * getHighVer.
         */
        private String HighVer;
        private String HighVerUrl;
        /**
         * NeedUpdate and MustUpdate are ints, not booleans. Nothing here maps them to true or
         * false, so callers decide which values count.
         */
        private int NeedUpdate;
        private int MustUpdate;
        private String UpdateContent;

        public String getHighVer() {
            return HighVer;
        }

        public void setHighVer(String HighVer) {
            this.HighVer = HighVer;
        }

        public String getHighVerUrl() {
            return HighVerUrl;
        }

        public void setHighVerUrl(String HighVerUrl) {
            this.HighVerUrl = HighVerUrl;
        }

        public int getNeedUpdate() {
            return NeedUpdate;
        }

        public void setNeedUpdate(int NeedUpdate) {
            this.NeedUpdate = NeedUpdate;
        }

        public int getMustUpdate() {
            return MustUpdate;
        }

        public void setMustUpdate(int MustUpdate) {
            this.MustUpdate = MustUpdate;
        }

        public String getUpdateContent() {
            return UpdateContent;
        }

        public void setUpdateContent(String UpdateContent) {
            this.UpdateContent = UpdateContent;
        }
    }
}
