/*
 * Holds one display row for the DVR media lists: a video or picture item (type 0) or a date header
 * (type 1). Each row carries its parsed year, MM-dd and time, a size label, and selection, lock
 * and download state. compareTo orders rows by sortTime, largest first.
 */
package com.cytefen.thinkride.ft.dvr.home.bean;

public class VideoWrapperBean implements Comparable<VideoWrapperBean> {
    /**
     * 0 -> 视频数据，1-> 日期标题
     */
    private int type;
    /**
     * 图片/视频名称
     */
    private String name;
    /**
     * 视频播放时长
     */
    private String duration;
    /**
     * 图片/视频大小
     */
    private String size;
    /**
     * 视频是否被选中
     */
    private boolean isSelect = false;
    /**
     * 下载进度
     */
    private int process = 0;

    /**
     * 相机类型
     */
    private String cameraType;

    /**
     * 年 yyyy
     */
    private String year;
    /**
     * 月 MM-dd 拼接成日期
     */
    private String month;
    /**
     * 时间 HH:mm:ss
     */
    private String time;

    /**
     * item展示的图片
     */
    private String showImg;

    /**
     * 是否上锁
     */
    private boolean isLock;

    /**
     * 是否开启了视频的者选择模式
     */
    private boolean isOpenSelect = false;

    /**
     * 是否是列表或者小图显示
     */
    private boolean isShowList;

    /**
     * 是否已经被下载了
     */
    private boolean isDownloaded = false;

    /**
     * 文件当前状态
     */
    private int state;

    /**
     * 用于给视频按照日期进行排序的时间值
     */
    public long sortTime = 0L;

    /**
     * Prints every field, sortTime included, for logging.
     */
    @Override
    public String toString() {
        return "VideoWrapperBean{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", duration='" + duration + '\'' +
                ", size='" + size + '\'' +
                ", isSelect=" + isSelect +
                ", process=" + process +
                ", cameraType='" + cameraType + '\'' +
                ", year='" + year + '\'' +
                ", month='" + month + '\'' +
                ", time='" + time + '\'' +
                ", showImg='" + showImg + '\'' +
                ", isLock=" + isLock +
                ", isOpenSelect=" + isOpenSelect +
                ", isShowList=" + isShowList +
                ", isDownloaded=" + isDownloaded +
                ", state=" + state +
                ", sortTime=" + sortTime +
                '}';
    }


    /**
     * Compares the other bean's sortTime against this one, which reverses natural order. For
     * example, sortTimes 5 and 9 sort as 9, 5, and equal values compare as 0.
     */
    @Override
    public int compareTo(VideoWrapperBean o) {
        return Long.compare(o.getSortTime(), sortTime);
    }

    /**
     * Yields an empty string in place of null, so callers can concatenate or compare it directly.
     */
    public String getCameraType() {
        return cameraType == null ? "" : cameraType;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Holds MM-dd rather than the month alone, and transform2OneDayBean groups rows by this value.
     */
    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public int getProcess() {
        return process;
    }

    public String getShowImg() {
        return showImg;
    }

    public String getSize() {
        return size;
    }

    public long getSortTime() {
        return sortTime;
    }

    /**
     * The online converters fill this from Video.getDownLoadProgress, while transformDownVideo
     * sets -2.
     */
    public int getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    /**
     * getOnlineShowList and getOnlinePicList skip rows of type 1, and header rows are built with
     * 1.
     */
    public int getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    /**
     * Among the converters in VideoToVideoWrapper, only transform2OneDayAllBean sets this, from a
     * cache-file check. The others leave it false.
     */
    public boolean isDownloaded() {
        return isDownloaded;
    }

    /**
     * Set from Video.getLockStatus() == 1 for videos, and always false for pictures and download
     * records.
     */
    public boolean isLock() {
        return isLock;
    }

    public boolean isOpenSelect() {
        return isOpenSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowList() {
        return isShowList;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenSelect(boolean openSelect) {
        isOpenSelect = openSelect;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public void setShowList(boolean showList) {
        isShowList = showList;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Writes the value that compareTo reads. sortTime is also a public field, so it can change
     * without this setter.
     */
    public void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Only 0 and 1 have a defined meaning, and the converters create header rows with 1.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
