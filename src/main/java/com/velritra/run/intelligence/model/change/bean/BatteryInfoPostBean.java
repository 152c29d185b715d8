package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;

/**
 * Station detail request: the station id and the user's position as text, sent as JSON.
 */
public class BatteryInfoPostBean implements Serializable {

    private String id;
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
