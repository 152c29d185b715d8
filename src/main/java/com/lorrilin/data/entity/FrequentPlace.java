package com.lorrilin.data.entity;

/**
 * 常去地点
 */

public class FrequentPlace {
    private Long id;
    private String name;
    private String address;
    private double lat;
    private double lng;
    private Long sort;
    private String poiId;//无poiId时为null

    public FrequentPlace(Long id, String name, String address, double lat, double lng, Long sort, String poiId) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.sort = sort;
        this.poiId = poiId;
    }

    public FrequentPlace() {
    }

    @Override
    public String toString() {
        return "FrequentPlace{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", sort=" + sort +
                '}';
    }

    public String getAddress() {
        return address;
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

    public Long getSort() {
        return sort;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setSort(Long sort) {
        this.sort = sort;
    }
}
