/*
 * Holds one reported track point for a device, with heading, latitude, longitude, report time,
 * speed and star count all kept as strings, and lets it be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form a pair that writes and reads the
 * fields back in one fixed order. Getters and setters give plain access to each field.
 */
package com.velritra.run.intelligence.model.mine_historical_track.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceTravelDetailBean implements Parcelable {

    private   String heading  ;
    private  String lat   ;
    private String lng   ;
    private String reportTime           ;
    private String speed          ;
    private String starsNum        ;



    /**
     * Reads in exactly the order writeToParcel writes (lng, heading, starsNum, lat, reportTime,
     * speed), not the field declaration order; reordering either side alone would put values into
     * the wrong fields.
     */
    protected DeviceTravelDetailBean(Parcel in) {
        lng = in.readString();
        heading = in.readString();
        starsNum = in.readString();
        lat = in.readString();
        reportTime = in.readString();
        speed = in.readString();
    }

    /**
     * Used by the Android framework to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DeviceTravelDetailBean> CREATOR = new Creator<DeviceTravelDetailBean>() {
        @Override
        public DeviceTravelDetailBean createFromParcel(Parcel in) {
            return new DeviceTravelDetailBean(in);
        }

        @Override
        public DeviceTravelDetailBean[] newArray(int size) {
            return new DeviceTravelDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(lng);
        parcel.writeString(heading);
        parcel.writeString(starsNum);
        parcel.writeString(lat);
        parcel.writeString(reportTime);
        parcel.writeString(speed);
    }

    public String getHeading() {
        return heading;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getSpeed() {
        return speed;
    }

    public String getStarsNum() {
        return starsNum;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStarsNum(String starsNum) {
        this.starsNum = starsNum;
    }
}
