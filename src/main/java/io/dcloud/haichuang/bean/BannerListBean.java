/*
 * Models the banner reply: err, then an object named list that wraps the actual list of banners,
 * each holding a rot block with one image address. Reaching an address takes
 * getList().getList().get(i).getRot().getRot_file().
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the home banner list.
 */
public class BannerListBean {

    private int err;
    /**
     * This is an object, not a list; the banners are in its own list field.
     */
    private ListBeanX list;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    public static class ListBeanX {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private RotBean rot;

            public RotBean getRot() {
                return rot;
            }

            public void setRot(RotBean rot) {
                this.rot = rot;
            }

            public static class RotBean {

                /**
                 * Image address without the scheme.
                 */
                private String rot_file;

                public String getRot_file() {
                    return rot_file;
                }

                public void setRot_file(String rot_file) {
                    this.rot_file = rot_file;
                }
            }
        }
    }
}
