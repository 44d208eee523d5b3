/*
 * Groups downloaded video records into three levels: a project holding CourseBeanList entries,
 * each holding SubjectListData entries, each holding a list of DownloadInfo records from
 * com.bokecc.vod. All ids are kept as Strings, and several are repeated on more than one level, so
 * the caller that fills the tree has to keep them consistent. No level computes anything; each
 * only stores what it is given.
 */
package io.dcloud.haichuang.bean.newcourse;

import com.bokecc.vod.data.DownloadInfo;
import java.util.List;

/**
 * Downloaded videos of one project, grouped by course and subject, built by the app.
 */
public class NewDownLoadInfo {

    private String proId;
    private String proTitle;
    /**
     * Stored independently of the courseId held by each CourseBeanList below; nothing here ties
     * the two together.
     */
    private String courseId;
    private List<CourseBeanList> courseBeanLists;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProTitle() {
        return proTitle;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public List<CourseBeanList> getCourseBeanLists() {
        return courseBeanLists;
    }

    public void setCourseBeanLists(List<CourseBeanList> courseBeanLists) {
        this.courseBeanLists = courseBeanLists;
    }

    /**
     * proId and subjectId repeat values that also live on the enclosing project and on the
     * SubjectListData children; setting one does not update the others.
     */
    public static class CourseBeanList {

        private String courseId;
        private String courseTitle;
        private String proId;
        /**
         * Kept as a String like every other id in this tree, so comparing ids needs equals rather
         * than ==.
         */
        private String stuId;
        private String subjectId;
        private List<SubjectListData> subjectListData;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public List<SubjectListData> getSubjectListData() {
            return subjectListData;
        }

        public void setSubjectListData(List<SubjectListData> subjectListData) {
            this.subjectListData = subjectListData;
        }

        public static class SubjectListData {

            private String subjectId;
            private String subjecttitle;
            private String courseTitle;
            /**
             * Set on its own and never derived from downloadInfos, so it can differ from
             * downloadInfos.size() unless the caller keeps them in step; for example, three
             * records with num left unset still report 0.
             */
            private int num;
            private List<DownloadInfo> downloadInfos;

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjecttitle() {
                return subjecttitle;
            }

            public void setSubjecttitle(String subjecttitle) {
                this.subjecttitle = subjecttitle;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public List<DownloadInfo> getDownloadInfos() {
                return downloadInfos;
            }

            public void setDownloadInfos(List<DownloadInfo> downloadInfos) {
                this.downloadInfos = downloadInfos;
            }
        }
    }
}
