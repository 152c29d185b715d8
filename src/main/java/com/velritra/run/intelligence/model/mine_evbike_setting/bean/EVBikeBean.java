/*
 * Holds display data for one vehicle as four plain strings, with no parsing, validation or change
 * notification.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.bean;

public class EVBikeBean {
    private String evbikeUrl; //图片
    private String name; //车辆名称
    private String cumulativeTravel; // 累计里程
    private String buyDate;// 购买日期

    /**
     * Leaves all four fields null until the setters run.
     */
    public EVBikeBean(){

    }

    /**
     * Stores each argument as given, nulls included, in the order image URL, name, cumulative
     * travel, buy date.
     */
    public EVBikeBean(String evbikeUrl, String name, String cumulativeTravel, String buyDate){
        this.evbikeUrl = evbikeUrl;
        this.name = name;
        this.cumulativeTravel = cumulativeTravel;
        this.buyDate = buyDate;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getCumulativeTravel() {
        return cumulativeTravel;
    }

    public String getEvbikeUrl() {
        return evbikeUrl;
    }

    public String getName() {
        return name;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public void setCumulativeTravel(String cumulativeTravel) {
        this.cumulativeTravel = cumulativeTravel;
    }

    public void setEvbikeUrl(String evbikeUrl) {
        this.evbikeUrl = evbikeUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
