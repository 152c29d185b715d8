package com.lorrilin.data.entity;

/**
 * 地址历史记录
 */

public class AddressHistory {
    private Long id;
    private String name;
    private String address;
    private double lat;
    private double lng;
    private long addTime;
    private String poiId;//无poiId时为null

    public AddressHistory(Long id, String name, String address, double lat, double lng, long addTime, String poiId) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.addTime = addTime;
        this.poiId = poiId;
    }

    public AddressHistory() {
    }

    @Override
    public String toString() {
        return "AddressHistory{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", addTime=" + addTime +
                '}';
    }

    public String getAddress() {
        return address;
    }

    public long getAddTime() {
        return addTime;
    }

    public Long getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }
}
