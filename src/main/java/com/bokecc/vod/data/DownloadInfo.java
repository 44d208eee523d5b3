package com.bokecc.vod.data;

import java.io.Serializable;
import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One video download: what is downloaded (videoId, title, format, definition), how far it got
 * (start/end bytes, status) and which project, course and subject it belongs to. Stored by
 * ObjectBox (model in MyObjectBox / DownloadInfo_); passed to the player as a Serializable extra.
 */
@Entity
public class DownloadInfo implements Serializable {

    /**
     * 0 until the first put; ObjectBox then assigns it and later puts update that row.
     * Serializable without a serialVersionUID: adding or removing a field changes the computed
     * one.
     */
    @Id
    long id;
    /**
     * The only value the downloader is started with, besides the target file.
     */
    String videoId;
    /**
     * Also the file name with format, so two records of one title write to the same file;
     * DataSet.hasDownloadInfo checks by title.
     */
    String title;
    /** File extension with its dot, e.g. ".mp4": the file is named title + format. */
    String format;
    /**
     * Stored as given when queued; starting a download does not read it.
     */
    int downloadMode;
    String videoCover;
    /** Bytes written so far. */
    long start;
    /** Size of the whole file in bytes. */
    long end;
    /** One of VodDownloader's status codes (100 wait, 200 download, 300 pause, 400 finish). */
    int status;
    /**
     * Set when queued; stored as epoch milliseconds, and a null date is stored as absent.
     */
    Date createTime;
    /**
     * Stored as given when queued; starting a download does not read it.
     */
    int definition;
    String proTitle;
    /**
     * Stored with the record for the screens; the download itself uses none of the project, course
     * or subject fields.
     */
    String stuId;
    String proId;
    String subject;
    String subjectId;
    /** Length of the video in seconds, as text. */
    String videoTime;
    String course;
    String courseId;
    /** Watched share in percent, as text. */
    String schedule;
    /** Last watched position in milliseconds. */
    int currentTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public String getProTitle() {
        return proTitle;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }
}
