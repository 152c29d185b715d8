/*
 * Describes a downloadable package, such as a voice or a skin, together with an audition (preview)
 * URL and image. It tracks its own packet status and audition status codes and separate download
 * and audition progress values. These fields are independent of the base class's state constants.
 * Because getState and getRes are not overridden, both still return -1. getRole replaces an unset
 * role with a fixed default id.
 */
package net.fennora.sytaren.speech.model;

public class XfVoiceResourceEntity extends VoiceResourceEntity {
    /**
     * The codes 1 to 6 do not overlap the base STATE_ values. The status field starts at 0, which
     * matches none of them until it is set.
     */
    public static final int PACKET_NOT_DOWNLOADED = 0x01;//装备未下载
    public static final int PACKET_DOWNLOADING = 0x02;//装备下载中
    public static final int PACKET_USING = 0x03;//装备使用中
    public static final int PACKET_UN_USED = 0x04;//装备已下载，未使用
    public static final int AUDITION_START = 0x05;//试听中
    public static final int AUDITION_END = 0x06;//试听结束
    /**
     * These limits document the progress range, but the setters below do not clamp to it.
     */
    public static final int PROGRESS_MAX = 100;//进度范围最大
    public static final int PROGRESS_MIN = 0;//进度最小

    private boolean group;//是否是组装备。包括发音人、皮肤同一系列的装备。
    private String auditionUrl;//试听文件url
    private String downloadUrl;//资源文件url
    private int downloadProgress;//下载进度
    private int auditionProgress;//试听进度
    private String imgUrl;//资源图片

    /**
     * -1 is the "not set" marker that getRole checks for.
     */
    private int role = -1;//角色id，-1 表示未设置
    private int status;//资源文件下载状态
    private int auditionStatus;//试听状态
    private int gender;//性别

    public int getAuditionProgress() {
        return auditionProgress;
    }

    public int getAudition_status() {
        return auditionStatus;
    }

    public String getAudition_url() {
        return auditionUrl;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public String getDownload_url() {
        return downloadUrl;
    }

    public int getGender() {
        return gender;
    }

    public String getImg_url() {
        return imgUrl;
    }

    public int getRole() {
        // An unset role is reported as 52260. toString prints the raw field, so it shows -1 while
        // this getter returns 52260.
        return role == -1 ? 52260 : role;
    }

    public int getStatus() {
        return status;
    }

    public boolean isGroup() {
        return group;
    }

    public void setAuditionProgress(int auditionProgress) {
        this.auditionProgress = auditionProgress;
    }

    public void setAudition_status(int auditionStatus) {
        this.auditionStatus = auditionStatus;
    }

    public void setAudition_url(String auditionUrl) {
        this.auditionUrl = auditionUrl;
    }

    /**
     * The value is stored as given, with no check against PROGRESS_MIN or PROGRESS_MAX.
     */
    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownload_url(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setImg_url(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Prints the subclass fields and the base id, name and description. The base URL, file path,
     * MD5 and display progress are not included.
     */
    @Override
    public String toString() {
        return "XfVoiceResourceEntity{" +
                "isGroup=" + group +
                ", audition_url='" + auditionUrl + '\'' +
                ", download_url='" + downloadUrl + '\'' +
                ", downloadProgress=" + downloadProgress +
                ", auditionProgress=" + auditionProgress +
                ", img_url='" + imgUrl + '\'' +
                ", fileName='" + fileName + '\'' +
                ", role=" + role +
                ", status=" + status +
                ", audition_status=" + auditionStatus +
                ", gender=" + gender +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", describe='" + describe + '\'' +
                '}';
    }

}
