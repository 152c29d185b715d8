/*
 * Holds one restriction rule and turns its coordinate text into map points. setCenterpoint parses
 * a single point. setAreapoints stores the raw string and then parses it into polygonList. Both
 * swap the longitude-first text into latitude-first LatLng objects, while line points stay as raw
 * text.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RulesEntity implements Serializable {

    private long ruleid;
    private int ring;
    private int effect;
    private int local;
    private int vehicle;
    private String time;
    private String policyname;
    private String summary;
    private String desc;
    private String otherdesc;
    private LatLng centerpoint;

    //格式为 "经度,纬度"
    public void setCenterpoint(String centerpoint) {
        if(centerpoint!=null && centerpoint.contains(",")){
            String[] splitStrs = centerpoint.split(",");
            if(splitStrs.length>=2){
                // Index 1 becomes the latitude and index 0 the longitude, so "116.4,39.9" becomes
                // LatLng(39.9, 116.4). Input that is null or has no comma leaves the previous
                // value in place. A part that is not a number throws NumberFormatException.
                this.centerpoint = new LatLng(Double.valueOf(splitStrs[1]),Double.valueOf(splitStrs[0]));
            }
        }
    }

    private String linepoints;
    private String areapoints;

    /**
     * Only setAreapoints fills this list; it stays null until a non-empty area string is set.
     */
    private List<List<LatLng>> polygonList;

    public void setAreapoints(String areapoints) {

        // The field is assigned before parsing because parseAreapoints reads the field instead of
        // taking an argument.
        this.areapoints = areapoints;
        parseAreapoints();
    }

    //多边形之间用 "|" 分隔，点之间用 ";" 分隔，点为 "经度,纬度"
    private void parseAreapoints() {

        // A null or empty string parses nothing and leaves polygonList as it was, so it does not
        // clear earlier polygons.
        if(!TextUtils.isEmpty(areapoints)){
            // A string made only of separators, such as "|", splits into no parts and adds
            // nothing.
            String[] splitStrs = areapoints.split("\\|");
            if(splitStrs.length>0){
                // The list is appended to, not replaced, so setting area points twice keeps the
                // polygons from both strings.
                if(polygonList==null){
                    polygonList = new ArrayList<>();
                }
                // For example, "1,2;3,4|5,6" gives two polygons, [(2,1),(4,3)] and [(6,5)],
                // written as latitude, longitude.
                for (String polygonStr : splitStrs){
                    List<LatLng> points = new ArrayList<>();
                    String[] latLngStrs = polygonStr.split(";");
                    for (String latlng : latLngStrs){
                        String[] latLngsStrs = latlng.split(",");
                        // A point with fewer than two parts is skipped, but its polygon is still
                        // added, so an empty polygon can appear in the list.
                        if(latLngsStrs.length>=2){
                            points.add(new LatLng(Double.valueOf(latLngsStrs[1]),Double.valueOf(latLngsStrs[0])));
                        }
                    }
                    polygonList.add(points);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "RulesEntity{" +
                "ruleid=" + ruleid +
                ", ring=" + ring +
                ", effect=" + effect +
                ", local=" + local +
                ", vehicle=" + vehicle +
                ", time='" + time + '\'' +
                ", policyname='" + policyname + '\'' +
                ", summary='" + summary + '\'' +
                ", desc='" + desc + '\'' +
                ", otherdesc='" + otherdesc + '\'' +
                ", centerpoint=" + centerpoint +
                ", linepoints='" + linepoints + '\'' +
                ", areapoints='" + areapoints + '\'' +
                ", polygonList=" + polygonList +
                '}';
    }

    public String getAreapoints() {
        return areapoints;
    }

    public LatLng getCenterpoint() {
        return centerpoint;
    }

    public String getDesc() {
        return desc;
    }

    public int getEffect() {
        return effect;
    }

    public String getLinepoints() {
        return linepoints;
    }

    public int getLocal() {
        return local;
    }

    public String getOtherdesc() {
        return otherdesc;
    }

    public String getPolicyname() {
        return policyname;
    }

    public List<List<LatLng>> getPolygonList() {
        return polygonList;
    }

    public int getRing() {
        return ring;
    }

    public long getRuleid() {
        return ruleid;
    }

    public String getSummary() {
        return summary;
    }

    public String getTime() {
        return time;
    }

    public int getVehicle() {
        return vehicle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setLinepoints(String linepoints) {
        this.linepoints = linepoints;
    }

    public void setLocal(int local) {
        this.local = local;
    }

    public void setOtherdesc(String otherdesc) {
        this.otherdesc = otherdesc;
    }

    public void setPolicyname(String policyname) {
        this.policyname = policyname;
    }

    public void setRing(int ring) {
        this.ring = ring;
    }

    public void setRuleid(long ruleid) {
        this.ruleid = ruleid;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVehicle(int vehicle) {
        this.vehicle = vehicle;
    }
}
