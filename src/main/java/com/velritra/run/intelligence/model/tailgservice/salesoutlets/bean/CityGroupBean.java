package com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean;

import java.util.List;

/**
 * 同一首字母下的一组城市
 */
public class CityGroupBean {
    private String sortLetter;
    private List<CityBean> cityBeans;

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public List<CityBean> getCityBeans() {
        return cityBeans;
    }

    public void setCityBeans(List<CityBean> cityBeans) {
        this.cityBeans = cityBeans;
    }
}
