/*
 * Holds one order's detail: an InfoBean with four lists (cla, cer, sch and sig), each entry a pair
 * of strings, plus orderBean, a flat row with the two cla names. orderBean shares no state with
 * InfoBean and is a separate type. Any list left unset is null, not empty.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of one order's detail.
 */
public class OrderInfo {

    /**
     * Null when never set, so getInfo() must be checked before its lists are read.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * The four lists are independent: one may be set while another is null, so check each one
         * before iterating.
         */
        private List<ClaBean> cla;
        private List<CerBean> cer;
        private List<SchBean> sch;
        private List<SigBean> sig;

        public List<ClaBean> getCla() {
            return cla;
        }

        public void setCla(List<ClaBean> cla) {
            this.cla = cla;
        }

        public List<CerBean> getCer() {
            return cer;
        }

        public void setCer(List<CerBean> cer) {
            this.cer = cer;
        }

        public List<SchBean> getSch() {
            return sch;
        }

        public void setSch(List<SchBean> sch) {
            this.sch = sch;
        }

        public List<SigBean> getSig() {
            return sig;
        }

        public void setSig(List<SigBean> sig) {
            this.sig = sig;
        }

        /**
         * Two strings per entry, cer_name and cer_uname; nothing here requires either one to be
         * present.
         */
        public static class CerBean {

            private String cer_name;
            private String cer_uname;

            public String getCer_name() {
                return cer_name;
            }

            public void setCer_name(String cer_name) {
                this.cer_name = cer_name;
            }

            public String getCer_uname() {
                return cer_uname;
            }

            public void setCer_uname(String cer_uname) {
                this.cer_uname = cer_uname;
            }
        }

        /**
         * Its cla_pname and cla_cname have the same names as the fields of orderBean, so a row can
         * be copied across field by field.
         */
        public static class ClaBean {

            private String cla_pname;
            private String cla_cname;

            public String getCla_pname() {
                return cla_pname;
            }

            public void setCla_pname(String cla_pname) {
                this.cla_pname = cla_pname;
            }

            public String getCla_cname() {
                return cla_cname;
            }

            public void setCla_cname(String cla_cname) {
                this.cla_cname = cla_cname;
            }
        }

        /**
         * Entry holding sch_sname and sch_ssion_name, both null when never set.
         */
        public static class SchBean {

            private String sch_sname;
            private String sch_ssion_name;

            public String getSch_sname() {
                return sch_sname;
            }

            public void setSch_sname(String sch_sname) {
                this.sch_sname = sch_sname;
            }

            public String getSch_ssion_name() {
                return sch_ssion_name;
            }

            public void setSch_ssion_name(String sch_ssion_name) {
                this.sch_ssion_name = sch_ssion_name;
            }
        }

        /**
         * Entry holding sig_pname and sig_name, both null when never set.
         */
        public static class SigBean {

            private String sig_pname;
            private String sig_name;

            public String getSig_pname() {
                return sig_pname;
            }

            public void setSig_pname(String sig_pname) {
                this.sig_pname = sig_pname;
            }

            public String getSig_name() {
                return sig_name;
            }

            public void setSig_name(String sig_name) {
                this.sig_name = sig_name;
            }
        }
    }

    /**
     * One row of an order's detail, built by the app from the info lists.
     */
    public static class orderBean {

        /**
         * cla_cname comes before cla_pname here, the reverse of ClaBean; declaration order does
         * not matter for access through the getters.
         */
        private String cla_cname;
        private String cla_pname;

        public String getCla_cname() {
            return cla_cname;
        }

        public void setCla_cname(String cla_cname) {
            this.cla_cname = cla_cname;
        }

        public String getCla_pname() {
            return cla_pname;
        }

        public void setCla_pname(String cla_pname) {
            this.cla_pname = cla_pname;
        }
    }
}
