/*
 * Holds one vehicle's display data for a list row: image URL, nickname, cumulative driving and
 * purchase date, all kept as plain strings that are never parsed or checked. Fill it either
 * through the four-argument constructor or by building it empty and calling the setters; getters
 * return exactly what was stored, null included.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.bean;

public class EVBikeListBean {
    //车图片
    private String evbikeImageUrl;
    //车别名
    private String nickName;
    //累计行驶
    private String cumulativeDriving;
    //购买日期
    private String buyDate;

    public EVBikeListBean() {
    }

    /**
     * Arguments are stored as given, in the same order as the fields, so swapping two of them at a
     * call site silently swaps the values shown.
     */
    public EVBikeListBean(String evbikeImageUrl, String nickName, String cumulativeDriving, String buyDate) {
        this.evbikeImageUrl = evbikeImageUrl;
        this.nickName = nickName;
        this.cumulativeDriving = cumulativeDriving;
        this.buyDate = buyDate;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getCumulativeDriving() {
        return cumulativeDriving;
    }

    public String getEvbikeImageUrl() {
        return evbikeImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public void setCumulativeDriving(String cumulativeDriving) {
        this.cumulativeDriving = cumulativeDriving;
    }

    public void setEvbikeImageUrl(String evbikeImageUrl) {
        this.evbikeImageUrl = evbikeImageUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
