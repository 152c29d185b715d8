/*
 * A saved address record. It keeps a display name, the text as entered (inputAddress), the
 * resolved address, its coordinates, an int type and an optional poiId. The type codes are not
 * defined here, and lat and lng default to 0.0 after the no-argument constructor. All fields are
 * set either by the eight-argument constructor or by their setters.
 */
package com.lorrilin.data.entity;

/**
 * 特殊地址
 */

public class SpecialAddress {
    private Long id;
    private String name;
    private String inputAddress;
    private String address;
    private double lat;
    private double lng;
    /**
     * Any int is accepted, since neither the constructor nor setType checks the value.
     */
    private int type;
    private String poiId;//无poiId时为null

    /**
     * Arguments follow field order, with lat before lng; passing poiId as null marks an address
     * that has none.
     */
    public SpecialAddress(Long id, String name,String inputAddress, String address, double lat, double lng, int type, String poiId) {
        this.id = id;
        this.name = name;
        this.inputAddress = inputAddress;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.type = type;
        this.poiId = poiId;
    }

    public SpecialAddress() {
    }

    @Override
    public String toString() {
        // Prints every field except poiId, so two records that differ only in poiId print the
        // same.
        return "SpecialAddress{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", inputAddress='" + inputAddress + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", type=" + type +
                '}';
    }

    public String getAddress() {
        return address;
    }

    public Long getId() {
        return id;
    }

    public String getInputAddress() {
        return inputAddress;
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

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInputAddress(String inputAddress) {
        this.inputAddress = inputAddress;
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

    public void setType(int type) {
        this.type = type;
    }
}
