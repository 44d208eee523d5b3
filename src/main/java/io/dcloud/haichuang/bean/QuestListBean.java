/*
 * Holds the Q&A list reply: a status code and a DataBean whose ques list carries QuesBean
 * questions, and each question carries its own reps list of RepsBean replies. Questions and
 * replies both have text content, a time in seconds and a pic_urls list of image addresses, so the
 * two levels are read the same way. Lists left unset are null.
 */
package io.dcloud.haichuang.bean;

import java.util.List;

/**
 * Reply of the question (Q&A) list with its replies.
 */
public class QuestListBean {

    private int err;
    /**
     * Null until set; reach the questions through getData() only after a null check.
     */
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

        private List<QuesBean> ques;

        public List<QuesBean> getQues() {
            return ques;
        }

        public void setQues(List<QuesBean> ques) {
            this.ques = ques;
        }

        public static class QuesBean {

            /**
             * Sent back with a follow-up question.
             */
            private int id;
            private String title;
            private String content;
            private String pname;
            private String qtname;
            /**
             * Seconds.
             */
            private int at;
            /**
             * Null when never set; an empty list means no pictures and still iterates without
             * error.
             */
            private List<String> pic_urls;
            /**
             * Replies to this question; each RepsBean carries its own pictures and time, separate
             * from the question's.
             */
            private List<RepsBean> reps;

            /**
             * Has no setter, unlike the other fields, so code outside the class can read the id
             * but can't change it.
             */
            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getQtname() {
                return qtname;
            }

            public void setQtname(String qtname) {
                this.qtname = qtname;
            }

            /**
             * Returns seconds; widen to long before multiplying by 1000, because an int product
             * overflows above 2,147,483.
             */
            public int getAt() {
                return at;
            }

            public void setAt(int at) {
                this.at = at;
            }

            public List<String> getPic_urls() {
                return pic_urls;
            }

            public void setPic_urls(List<String> pic_urls) {
                this.pic_urls = pic_urls;
            }

            public List<RepsBean> getReps() {
                return reps;
            }

            public void setReps(List<RepsBean> reps) {
                this.reps = reps;
            }

            public static class RepsBean {

                /**
                 * atype is a bare int with no meaning given here; it reads 0 when never set.
                 */
                private int atype;
                private String content;
                private String thead;
                /**
                 * Seconds.
                 */
                private int upd_at;
                /**
                 * This reply's own images, kept apart from the question's pic_urls.
                 */
                private List<String> pic_urls;

                public int getAtype() {
                    return atype;
                }

                public void setAtype(int atype) {
                    this.atype = atype;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getThead() {
                    return thead;
                }

                public void setThead(String thead) {
                    this.thead = thead;
                }

                /**
                 * Seconds, the same unit as the question's at field.
                 */
                public int getUpd_at() {
                    return upd_at;
                }

                public void setUpd_at(int upd_at) {
                    this.upd_at = upd_at;
                }

                public List<String> getPic_urls() {
                    return pic_urls;
                }

                public void setPic_urls(List<String> pic_urls) {
                    this.pic_urls = pic_urls;
                }
            }
        }
    }
}
