/*
 * Models a response whose DataBean lists ListBean records with tlog_-prefixed values, each nesting
 * two typed lists: TopicBean entries with t_-prefixed values, and TextBean entries. The layout
 * inverts ChaperBean: there an item with t_ values nests tlog_ records, while here a tlog_ record
 * nests t_ items, and in both the innermost objects leave their back-references as plain Object.
 * None of these classes is Serializable, and each accessor passes the field value or reference
 * straight through without copying or checking.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

public class ExamWrongBean {

    /**
     * Null until setData is called; err is independent of it, so a non-zero err can sit beside a
     * set or a null data.
     */
    private DataBean data;
    private int err;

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

    /**
     * Declared static, so it can be built without an outer ExamWrongBean instance.
     */
    public static class DataBean {

        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        /**
         * The counters and this list are set separately; nothing keeps count or total equal to
         * list.size(), and a null list is distinct from an empty one.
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
         * Record whose scalar fields match ChaperBean's LogBean one for one, but here Topic and
         * Text are typed lists instead of Object.
         */
        public static class ListBean {

            private int tlog_id;
            private int tlog_uid;
            private int tlog_tid;
            private int tlog_sid;
            private int tlog_cid;
            private int exam_nid;
            /**
             * Holds only a number, not a reference to any ExamListBean object.
             */
            private int tlog_exam_id;
            private String tlog_answer;
            /**
             * Plain int accepted as given; no allowed values are defined here, and it is 0 when
             * unset.
             */
            private int tlog_tf;
            private int tlog_update_at;
            /**
             * tlog_update_at and tlog_at are ints, so values above 2147483647 cannot be stored.
             */
            private int tlog_at;
            /**
             * The setter parameters share these capitalised names, so setTopic and setText need
             * this. to reach the fields; without it, each parameter would be assigned to itself
             * and the field would stay unchanged.
             */
            private List<TopicBean> Topic;
            private List<TextBean> Text;

            public int getTlog_id() {
                return tlog_id;
            }

            public void setTlog_id(int tlog_id) {
                this.tlog_id = tlog_id;
            }

            public int getTlog_uid() {
                return tlog_uid;
            }

            public void setTlog_uid(int tlog_uid) {
                this.tlog_uid = tlog_uid;
            }

            public int getTlog_tid() {
                return tlog_tid;
            }

            public void setTlog_tid(int tlog_tid) {
                this.tlog_tid = tlog_tid;
            }

            public int getTlog_sid() {
                return tlog_sid;
            }

            public void setTlog_sid(int tlog_sid) {
                this.tlog_sid = tlog_sid;
            }

            public int getTlog_cid() {
                return tlog_cid;
            }

            public void setTlog_cid(int tlog_cid) {
                this.tlog_cid = tlog_cid;
            }

            public int getExam_nid() {
                return exam_nid;
            }

            public void setExam_nid(int exam_nid) {
                this.exam_nid = exam_nid;
            }

            public int getTlog_exam_id() {
                return tlog_exam_id;
            }

            public void setTlog_exam_id(int tlog_exam_id) {
                this.tlog_exam_id = tlog_exam_id;
            }

            public String getTlog_answer() {
                return tlog_answer;
            }

            public void setTlog_answer(String tlog_answer) {
                this.tlog_answer = tlog_answer;
            }

            public int getTlog_tf() {
                return tlog_tf;
            }

            public void setTlog_tf(int tlog_tf) {
                this.tlog_tf = tlog_tf;
            }

            public int getTlog_update_at() {
                return tlog_update_at;
            }

            public void setTlog_update_at(int tlog_update_at) {
                this.tlog_update_at = tlog_update_at;
            }

            public int getTlog_at() {
                return tlog_at;
            }

            public void setTlog_at(int tlog_at) {
                this.tlog_at = tlog_at;
            }

            public List<TopicBean> getTopic() {
                return Topic;
            }

            public void setTopic(List<TopicBean> Topic) {
                this.Topic = Topic;
            }

            public List<TextBean> getText() {
                return Text;
            }

            public void setText(List<TextBean> Text) {
                this.Text = Text;
            }

            /**
             * Mirrors the t_ fields of ChaperBean's ListBean, except that Text and Log are
             * declared Object here, so the declared types nest no further than this level.
             */
            public static class TopicBean {

                private int t_id;
                private int t_sid;
                private int t_pid;
                private int t_nid;
                private String t_name;
                private String t_answer;
                private String t_selec;
                /**
                 * t_price, t_fraction and t_deduction are independent ints; nothing here computes
                 * one from another or limits their range.
                 */
                private int t_price;
                private int t_at;
                private int t_fraction;
                private int t_deduction;
                private int t_type;
                private int t_start;
                /**
                 * Typed as Object, so any value can be stored and readers must check the runtime
                 * type before casting; a wrong cast fails with ClassCastException.
                 */
                private Object Text;
                private Object Log;

                public int getT_id() {
                    return t_id;
                }

                public void setT_id(int t_id) {
                    this.t_id = t_id;
                }

                public int getT_sid() {
                    return t_sid;
                }

                public void setT_sid(int t_sid) {
                    this.t_sid = t_sid;
                }

                public int getT_pid() {
                    return t_pid;
                }

                public void setT_pid(int t_pid) {
                    this.t_pid = t_pid;
                }

                public int getT_nid() {
                    return t_nid;
                }

                public void setT_nid(int t_nid) {
                    this.t_nid = t_nid;
                }

                public String getT_name() {
                    return t_name;
                }

                public void setT_name(String t_name) {
                    this.t_name = t_name;
                }

                public String getT_answer() {
                    return t_answer;
                }

                public void setT_answer(String t_answer) {
                    this.t_answer = t_answer;
                }

                public String getT_selec() {
                    return t_selec;
                }

                public void setT_selec(String t_selec) {
                    this.t_selec = t_selec;
                }

                public int getT_price() {
                    return t_price;
                }

                public void setT_price(int t_price) {
                    this.t_price = t_price;
                }

                public int getT_at() {
                    return t_at;
                }

                public void setT_at(int t_at) {
                    this.t_at = t_at;
                }

                public int getT_fraction() {
                    return t_fraction;
                }

                public void setT_fraction(int t_fraction) {
                    this.t_fraction = t_fraction;
                }

                public int getT_deduction() {
                    return t_deduction;
                }

                public void setT_deduction(int t_deduction) {
                    this.t_deduction = t_deduction;
                }

                public int getT_type() {
                    return t_type;
                }

                public void setT_type(int t_type) {
                    this.t_type = t_type;
                }

                public int getT_start() {
                    return t_start;
                }

                public void setT_start(int t_start) {
                    this.t_start = t_start;
                }

                public Object getText() {
                    return Text;
                }

                public void setText(Object Text) {
                    this.Text = Text;
                }

                public Object getLog() {
                    return Log;
                }

                public void setLog(Object Log) {
                    this.Log = Log;
                }
            }

            /**
             * Same four fields as ChaperBean's TextBean, but not Serializable and a distinct type,
             * so instances cannot be passed where the other is expected.
             */
            public static class TextBean {

                /**
                 * id and t_id are separate ints; the class does not require them to differ, or to
                 * match any TopicBean's t_id.
                 */
                private int id;
                private int t_id;
                private String t_ques;
                /**
                 * Strings stay null until set and are stored as given, with no format check.
                 */
                private String t_selec;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getT_id() {
                    return t_id;
                }

                public void setT_id(int t_id) {
                    this.t_id = t_id;
                }

                public String getT_ques() {
                    return t_ques;
                }

                public void setT_ques(String t_ques) {
                    this.t_ques = t_ques;
                }

                public String getT_selec() {
                    return t_selec;
                }

                public void setT_selec(String t_selec) {
                    this.t_selec = t_selec;
                }
            }
        }
    }
}
