/*
 * Models a response as a tree of plain getter/setter objects. The top level holds an err code and
 * one DateBean, and DateBean holds five int counters and a list of ListBean items. Each item
 * carries t_-prefixed values plus two nested lists: LogBean records with tlog_-prefixed values,
 * and TextBean entries. Every class in the tree implements Serializable, so a whole instance can
 * go through Java object serialization, provided the runtime List objects and LogBean's untyped
 * Topic and Text values are serializable too. No accessor checks or transforms anything: setters
 * store the argument as given and getters return the stored value or reference.
 */
package io.dcloud.haichuang.bean;

import java.io.Serializable;
import java.util.List;

public class ChaperBean implements Serializable {

    /**
     * Null until setDate is called; getDate then returns that same DateBean reference, so changes
     * made through it show up in this object.
     */
    private DateBean date;
    /**
     * Defaults to 0 when never set; the class gives no meaning to particular values.
     */
    private int err;

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    /**
     * Nested static class, so it can be created without an outer ChaperBean; it needs its own
     * Serializable marker because serialization checks each class in the object graph separately.
     */
    public static class DateBean implements Serializable{

        /**
         * The five counters are independent ints; nothing keeps count or total in step with
         * list.size(), so they can disagree with the items actually held.
         */
        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        /**
         * Null until setList runs; getList hands back this same List, so adding or removing
         * through it edits the bean directly, and callers must handle both an empty list and a
         * null one.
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
         * One list item; its t_ fields mirror ExamWrongBean's TopicBean field for field, but here
         * the nested Log and Text are typed lists, while there they are plain Object.
         */
        public static class ListBean implements Serializable{

            private int t_id;
            private int t_sid;
            private int t_pid;
            private int t_nid;
            /**
             * Strings stay null until set, while the int fields start at 0, so a caller cannot
             * tell an unset int from a stored 0.
             */
            private String t_name;
            private String t_answer;
            private String t_selec;
            private int t_price;
            private int t_at;
            private int t_fraction;
            private int t_deduction;
            private int t_type;
            private int t_start;
            /**
             * Both lists start null and are set independently, so one may be present while the
             * other is still null.
             */
            private List<LogBean> Log;
            private List<TextBean> Text;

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

            public List<LogBean> getLog() {
                return Log;
            }

            public List<TextBean> getText() {
                return Text;
            }

            public void setText(List<TextBean> text) {
                Text = text;
            }

            public void setLog(List<LogBean> log) {
                Log = log;
            }

            /**
             * Record nested under each item; its tlog_ fields match ExamWrongBean's ListBean one
             * for one, but Topic and Text are plain Object here instead of typed lists.
             */
            public static class LogBean implements Serializable {

                private int tlog_id;
                private int tlog_uid;
                private int tlog_tid;
                private int tlog_sid;
                private int tlog_cid;
                private int exam_nid;
                private int tlog_exam_id;
                private String tlog_answer;
                private int tlog_tf;
                /**
                 * Stored as int, so a value above 2147483647 cannot be held in these _at fields.
                 */
                private int tlog_update_at;
                private int tlog_at;
                /**
                 * Declared as Object, so any value may be stored and readers must check its
                 * runtime type before casting; if the stored value is not Serializable,
                 * serializing the enclosing bean throws NotSerializableException.
                 */
                private Object Topic;
                private Object Text;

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

                public Object getTopic() {
                    return Topic;
                }

                public void setTopic(Object topic) {
                    Topic = topic;
                }

                public Object getText() {
                    return Text;
                }

                public void setText(Object text) {
                    Text = text;
                }
            }

            /**
             * Same four fields as ExamWrongBean's TextBean, but this class is Serializable and
             * that one is not, and they are distinct types, so neither can be used where the other
             * is expected.
             */
            public static class TextBean implements Serializable {

                private int id;
                private int t_id;
                private String t_ques;
                /**
                 * Shares its name with ListBean.t_selec but is a separate field; setting one
                 * leaves the other unchanged.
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
