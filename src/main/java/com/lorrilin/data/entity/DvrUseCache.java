package com.lorrilin.data.entity;

import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

public class DvrUseCache {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private boolean videoShowList = true;
    private boolean picShowList = false;
    private String lastPlayVideoName;
    private int lastPlayTime;

    @Generated(hash = 514040657)
    public DvrUseCache(Long id, String userId, boolean videoShowList,
            boolean picShowList, String lastPlayVideoName, int lastPlayTime) {
        this.id = id;
        this.userId = userId;
        this.videoShowList = videoShowList;
        this.picShowList = picShowList;
        this.lastPlayVideoName = lastPlayVideoName;
        this.lastPlayTime = lastPlayTime;
    }

    @Generated(hash = 1448787057)
    public DvrUseCache() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    
    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLastPlayVideoName() {
        return this.lastPlayVideoName;
    }

    public void setLastPlayVideoName(String lastPlayVideoName) {
        this.lastPlayVideoName = lastPlayVideoName;
    }

    public int getLastPlayTime() {
        return this.lastPlayTime;
    }

    public void setLastPlayTime(int lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public boolean getVideoShowList() {
        return this.videoShowList;
    }

    public void setVideoShowList(boolean videoShowList) {
        this.videoShowList = videoShowList;
    }

    public boolean getPicShowList() {
        return this.picShowList;
    }

    public void setPicShowList(boolean picShowList) {
        this.picShowList = picShowList;
    }


}
