/*
 * Holds one search hit: a start and an end coordinate, an address, a poiId and a tagKey. The
 * constructor sets all five together, and each can then be replaced through its own setter. No
 * value is checked or derived.
 */
package com.lorrilin.map.common.bean;

import com.lorrilin.map.common.info.LatLng;

public class SQSearchResult {
    private LatLng startLatLng;
    private LatLng endLatLng;
    private String address;
    private String poiId;
    private String tagKey;

    /**
     * The argument order is start, end, address, poiId, tagKey. The three Strings share a type, so
     * swapping them still compiles. No argument is checked for null.
     */
    public SQSearchResult(LatLng startLatLng, LatLng endLatLng, String address, String poiId,String tagKey) {
        this.startLatLng = startLatLng;
        this.endLatLng = endLatLng;
        this.address = address;
        this.poiId = poiId;
        this.tagKey = tagKey;
    }


    public String getAddress() {
        return address;
    }

    public LatLng getEndLatLng() {
        return endLatLng;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLng getStartLatLng() {
        return startLatLng;
    }

    public String getTagKey() {
        return tagKey;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEndLatLng(LatLng endLatLng) {
        this.endLatLng = endLatLng;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setStartLatLng(LatLng startLatLng) {
        this.startLatLng = startLatLng;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }
}
