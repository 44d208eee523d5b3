/*
 * Holds a paged list result in which each row is split into three nested objects rather than flat
 * fields. The top level keeps err, error_code and msg beside one DataBean; DataBean has the usual
 * paging ints and a List of ListBean; each ListBean points to a LiClassBean, a ProjBean and a
 * LiTypeBean, and LiClassBean goes one level deeper with a List of SNameBean. Every class only
 * stores and returns values, with no checks. Any of these object links can be null, so a reader
 * needs a guard at each level before reaching a leaf field.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

@SuppressWarnings(value = "unchecked")
public class LiveListBean {

    private DataBean data;
    private int err;
    /**
     * error_code and msg are stored beside err independently. Setting one leaves the others
     * untouched, so a reader must choose which to consult.
     */
    private int error_code;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public static class DataBean {

        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        /**
         * Null until set. getList returns the same reference the setter received.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCollation() {
            return collation;
        }

        public void setCollation(int collation) {
            this.collation = collation;
        }

        public int getRules() {
            return rules;
        }

        public void setRules(int rules) {
            this.rules = rules;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each row groups three nested objects instead of flat fields. Any of them is null when
         * absent, so getLi_class().getLive_id() needs a guard on li_class first.
         */
        public static class ListBean {

            /**
             * The three links are separate fields with separate setters. Replacing one object
             * leaves the other two as they were.
             */
            private LiClassBean li_class;
            private ProjBean proj;
            private LiTypeBean li_type;

            public LiClassBean getLi_class() {
                return li_class;
            }

            public void setLi_class(LiClassBean li_class) {
                this.li_class = li_class;
            }

            public ProjBean getProj() {
                return proj;
            }

            public void setProj(ProjBean proj) {
                this.proj = proj;
            }

            public LiTypeBean getLi_type() {
                return li_type;
            }

            public void setLi_type(LiTypeBean li_type) {
                this.li_type = li_type;
            }

            /**
             * Static nested class for a row's li_class part. It mixes int fields, String fields
             * and one List of SNameBean.
             */
            public static class LiClassBean {

                private int live_id;
                private int live_pid;
                private int live_sid;
                private int live_type_id;
                private String live_courseware;
                private String live_desc;
                /**
                 * live_lat and live_eat are plain ints. Nothing checks that one comes before or
                 * exceeds the other.
                 */
                private int live_lat;
                private int live_eat;
                private String live_clienturl;
                private String live_assistanturl;
                private String live_viewurl;
                private String live_instructor;
                /**
                 * An int whose values are not interpreted anywhere in this class. Code that
                 * compares it must use the same numbers the filler writes.
                 */
                private int live_states;
                /**
                 * Typed as a List of SNameBean, unlike LiTypeBean.s_name, which is a bare Object.
                 * The two fields share a name but not a type, so a value cannot be moved between
                 * them without conversion.
                 */
                private List<SNameBean> s_name;

                public int getLive_id() {
                    return live_id;
                }

                public void setLive_id(int live_id) {
                    this.live_id = live_id;
                }

                public int getLive_pid() {
                    return live_pid;
                }

                public void setLive_pid(int live_pid) {
                    this.live_pid = live_pid;
                }

                public int getLive_sid() {
                    return live_sid;
                }

                public void setLive_sid(int live_sid) {
                    this.live_sid = live_sid;
                }

                public int getLive_type_id() {
                    return live_type_id;
                }

                public void setLive_type_id(int live_type_id) {
                    this.live_type_id = live_type_id;
                }

                public String getLive_courseware() {
                    return live_courseware;
                }

                public void setLive_courseware(String live_courseware) {
                    this.live_courseware = live_courseware;
                }

                public String getLive_desc() {
                    return live_desc;
                }

                public void setLive_desc(String live_desc) {
                    this.live_desc = live_desc;
                }

                public int getLive_lat() {
                    return live_lat;
                }

                public void setLive_lat(int live_lat) {
                    this.live_lat = live_lat;
                }

                public int getLive_eat() {
                    return live_eat;
                }

                public void setLive_eat(int live_eat) {
                    this.live_eat = live_eat;
                }

                public String getLive_clienturl() {
                    return live_clienturl;
                }

                public void setLive_clienturl(String live_clienturl) {
                    this.live_clienturl = live_clienturl;
                }

                public String getLive_assistanturl() {
                    return live_assistanturl;
                }

                public void setLive_assistanturl(String live_assistanturl) {
                    this.live_assistanturl = live_assistanturl;
                }

                public String getLive_viewurl() {
                    return live_viewurl;
                }

                public void setLive_viewurl(String live_viewurl) {
                    this.live_viewurl = live_viewurl;
                }

                public String getLive_instructor() {
                    return live_instructor;
                }

                public void setLive_instructor(String live_instructor) {
                    this.live_instructor = live_instructor;
                }

                public int getLive_states() {
                    return live_states;
                }

                public void setLive_states(int live_states) {
                    this.live_states = live_states;
                }

                public List<SNameBean> getS_name() {
                    return s_name;
                }

                public void setS_name(List<SNameBean> s_name) {
                    this.s_name = s_name;
                }

                /**
                 * Has the same six fields as the s_ fields in HandOutBean's rows, but it is a
                 * separate class. An instance of one cannot be assigned where the other is
                 * expected.
                 */
                public static class SNameBean {

                    private int s_id;
                    private int s_pid;
                    private String s_name;
                    private int s_at;
                    private int s_start;
                    private int s_year;

                    public int getS_id() {
                        return s_id;
                    }

                    public void setS_id(int s_id) {
                        this.s_id = s_id;
                    }

                    public int getS_pid() {
                        return s_pid;
                    }

                    public void setS_pid(int s_pid) {
                        this.s_pid = s_pid;
                    }

                    public String getS_name() {
                        return s_name;
                    }

                    public void setS_name(String s_name) {
                        this.s_name = s_name;
                    }

                    public int getS_at() {
                        return s_at;
                    }

                    public void setS_at(int s_at) {
                        this.s_at = s_at;
                    }

                    public int getS_start() {
                        return s_start;
                    }

                    public void setS_start(int s_start) {
                        this.s_start = s_start;
                    }

                    public int getS_year() {
                        return s_year;
                    }

                    public void setS_year(int s_year) {
                        this.s_year = s_year;
                    }
                }
            }

            /**
             * Holds p_id, p_name and p_start, which HandOutBean keeps flat in its rows. Here they
             * live in their own object, reached through getProj().
             */
            public static class ProjBean {

                private int p_id;
                private String p_name;
                private int p_start;

                public int getP_id() {
                    return p_id;
                }

                public void setP_id(int p_id) {
                    this.p_id = p_id;
                }

                public String getP_name() {
                    return p_name;
                }

                public void setP_name(String p_name) {
                    this.p_name = p_name;
                }

                public int getP_start() {
                    return p_start;
                }

                public void setP_start(int p_start) {
                    this.p_start = p_start;
                }
            }

            /**
             * Uses the liv_ prefix for ids and state but live_name for the name. Getters follow
             * the field names exactly, so getLiv_id and getLive_name are both spelled as the
             * fields are.
             */
            public static class LiTypeBean {

                private int liv_id;
                private int liv_pid;
                private int liv_sid;
                private String live_name;
                private int liv_state;
                /**
                 * Declared as Object, so getS_name returns whatever the filler stored. Callers
                 * must check the runtime type with instanceof before casting, or a mismatch throws
                 * ClassCastException.
                 */
                private Object s_name;

                public int getLiv_id() {
                    return liv_id;
                }

                public void setLiv_id(int liv_id) {
                    this.liv_id = liv_id;
                }

                public int getLiv_pid() {
                    return liv_pid;
                }

                public void setLiv_pid(int liv_pid) {
                    this.liv_pid = liv_pid;
                }

                public int getLiv_sid() {
                    return liv_sid;
                }

                public void setLiv_sid(int liv_sid) {
                    this.liv_sid = liv_sid;
                }

                public String getLive_name() {
                    return live_name;
                }

                public void setLive_name(String live_name) {
                    this.live_name = live_name;
                }

                public int getLiv_state() {
                    return liv_state;
                }

                public void setLiv_state(int liv_state) {
                    this.liv_state = liv_state;
                }

                public Object getS_name() {
                    return s_name;
                }

                public void setS_name(Object s_name) {
                    this.s_name = s_name;
                }
            }
        }
    }
}
