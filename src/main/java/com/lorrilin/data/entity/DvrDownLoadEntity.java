package com.lorrilin.data.entity;

import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

public class DvrDownLoadEntity {
    @Id(autoincrement = true)
    private Long id;

    private Long createTime;
    private String userId;

    private String videoName ;
    private int process = 0;
    private boolean currLoad = false;

    private String md5;
    private long size;
    private String duration;
    private String showImg;

    @Generated(hash = 1402718452)
    public DvrDownLoadEntity(Long id, Long createTime, String userId, String videoName, int process,
            boolean currLoad, String md5, long size, String duration, String showImg) {
        this.id = id;
        this.createTime = createTime;
        this.userId = userId;
        this.videoName = videoName;
        this.process = process;
        this.currLoad = currLoad;
        this.md5 = md5;
        this.size = size;
        this.duration = duration;
        this.showImg = showImg;
    }

    @Generated(hash = 866082897)
    public DvrDownLoadEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getProcess() {
        return this.process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public boolean getCurrLoad() {
        return this.currLoad;
    }

    public void setCurrLoad(boolean currLoad) {
        this.currLoad = currLoad;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getShowImg() {
        return this.showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    } 
}
