/*
 * Holds one video's details for display and selection. These include title, id, duration text,
 * cover, uploader name and avatar, play timing, collection and grouping ids, plus flags for
 * selection, download choice and whether a select button shows. The four public constructors each
 * fill a different subset of fields and leave the rest null, false or 0, and setters fill the
 * remainder. As a Parcelable it can be passed between Android components, with writeToParcel and
 * the Parcel constructor handling the same values in the same order.
 */
package com.bokecc.vod.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HuodeVideoInfo implements Parcelable {
    private String videoTitle;
    private String videoId;
    private String videoTime;
    private String videoCover;
    private boolean isSelected;
    private String headurl;
    private String nickname;
    private String strTimes;
    private int strTime;
    private int play_duration;
    private boolean isSelectedDownload;//该视频是否被设置为要下载的
    private boolean isShowSelectButton;//该视频是否显示选择按钮
    private int is_coll;
    private String colId;
    private String sid;
    private String cid;
    private String year;

    public HuodeVideoInfo(String title, String videoId, String videoTime, String videoCover){
        this.videoTitle = title;
        this.videoId = videoId;
        this.videoTime = videoTime;
        this.videoCover = videoCover;
    }

    /**
     * Fills headurl and nickname in place of the cover, so videoCover stays null with this
     * constructor.
     */
    public HuodeVideoInfo(String title, String videoId, String videoTime, String headurl, String nickname){
        this.videoTitle = title;
        this.videoId = videoId;
        this.videoTime = videoTime;
        this.headurl = headurl;
        this.nickname = nickname;
    }

    /**
     * Only title and id are set; every other String is null and every flag and int field is false
     * or 0.
     */
    public HuodeVideoInfo(String title, String videoId) {
        this.videoTitle = title;
        this.videoId = videoId;
    }

    /**
     * Here the cover comes before the title, unlike the other constructors; since both are
     * Strings, swapping the arguments would compile and quietly store the cover as the title.
     */
    public HuodeVideoInfo(String cover,String title, String videoId,boolean select) {
        this.videoCover = cover;
        this.videoTitle = title;
        this.videoId = videoId;
        this.isSelected = select;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getColId() {
        return colId;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    public int getIs_coll() {
        return is_coll;
    }

    public void setIs_coll(int is_coll) {
        this.is_coll = is_coll;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public boolean isSelectedDownload() {
        return isSelectedDownload;
    }

    public void setSelectedDownload(boolean selectedDownload) {
        isSelectedDownload = selectedDownload;
    }

    public boolean isShowSelectButton() {
        return isShowSelectButton;
    }

    public void setShowSelectButton(boolean showSelectButton) {
        isShowSelectButton = showSelectButton;
    }

    public void setStrTimes(String strTimes) {
        this.strTimes = strTimes;
    }

    public String getStrTimes() {
        return strTimes;
    }

    /**
     * Takes an Integer and unboxes it into an int field, so passing null throws
     * NullPointerException; getStrTime returns 0 until this is called.
     */
    public void setStrTime(Integer strTime) {
        this.strTime = strTime;
    }

    public int getStrTime() {
        return strTime;
    }
    /**
     * Unboxes like setStrTime, so null fails here; getPlay_duration boxes the int back and
     * therefore never returns null.
     */
    public void setPlay_duration(Integer play_duration) {
        this.play_duration = play_duration;
    }

    public Integer getPlay_duration() {
        return play_duration;
    }

    /**
     * Prints every field, including the ones the parcel does not carry.
     */
    @Override
    public String toString() {
        return "HuodeVideoInfo{" +
                "videoTitle='" + videoTitle + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoTime='" + videoTime + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", headurl='" + headurl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", strTimes='" + strTimes + '\'' +
                ", strTime=" + strTime +
                ", play_duration=" + play_duration +
                ", isSelected=" + isSelected +
                ", isSelectedDownload=" + isSelectedDownload +
                ", isShowSelectButton=" + isShowSelectButton +
                ", is_coll=" + is_coll +
                ", colId='" + colId + '\'' +
                ", sid='" + sid + '\'' +
                ", cid='" + cid + '\'' +
                ", year='" + year + '\'' +
                '}';
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. headurl and the three
     * selection flags are not in the parcel, so an instance rebuilt here has headurl null and
     * isSelected, isSelectedDownload and isShowSelectButton false.
     */
    protected HuodeVideoInfo(Parcel in) {
        this.videoTitle = in.readString();
        this.videoId = in.readString();
        this.videoTime = in.readString();
        this.videoCover = in.readString();
        this.nickname = in.readString();
        this.strTimes = in.readString();
        this.strTime = in.readInt();
        this.play_duration = in.readInt();
        this.is_coll = in.readInt();
        this.colId = in.readString();
        this.sid = in.readString();
        this.cid = in.readString();
        this.year = in.readString();
    }

    /**
     * Writes thirteen values: six Strings, three ints, then four Strings. Parcel values carry no
     * names, so any field added here must be read at the same point in the Parcel constructor, or
     * every value after it is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoTitle);
        dest.writeString(this.videoId);
        dest.writeString(this.videoTime);
        dest.writeString(this.videoCover);
        dest.writeString(this.nickname);
        dest.writeString(this.strTimes);
        dest.writeInt(this.strTime);
        dest.writeInt(this.play_duration);
        dest.writeInt(this.is_coll);
        dest.writeString(this.colId);
        dest.writeString(this.sid);
        dest.writeString(this.cid);
        dest.writeString(this.year);
    }
    /**
     * 0 because only strings and ints are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Lets Android rebuild instances by delegating to the protected Parcel constructor; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<HuodeVideoInfo> CREATOR = new Creator<HuodeVideoInfo>() {
        @Override
        public HuodeVideoInfo createFromParcel(Parcel source) {
            return new HuodeVideoInfo(source);
        }

        @Override
        public HuodeVideoInfo[] newArray(int size) {
            return new HuodeVideoInfo[size];
        }
    };
}
