/*
 * Carries a vehicle's name, IMEI and frame as strings and makes them Parcelable, so they can be
 * passed between Android components.
 */
package com.velritra.run.intelligence.model.mine_historical_track.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelCarRidTypeBean implements Parcelable{


    private String frame;
    private String imei;
    private String carName;



    /**
     * Reads carName, imei, then frame, matching the order writeToParcel writes them; this is the
     * reverse of the field declaration order, so both methods must change together or values land
     * in the wrong fields.
     */
    protected TravelCarRidTypeBean(Parcel in) {
        carName = in.readString();
        imei = in.readString();
        frame = in.readString();
    }

    /**
     * Lets the framework rebuild single instances and arrays of this bean from a Parcel.
     */
    public static final Creator<TravelCarRidTypeBean> CREATOR = new Creator<TravelCarRidTypeBean>() {
        @Override
        public TravelCarRidTypeBean createFromParcel(Parcel in) {
            return new TravelCarRidTypeBean(in);
        }

        @Override
        public TravelCarRidTypeBean[] newArray(int size) {
            return new TravelCarRidTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(carName);
        parcel.writeString(imei);
        parcel.writeString(frame);
    }

    public String getCarName() {
        return carName;
    }

    public String getFrame() {
        return frame;
    }

    public String getImei() {
        return imei;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
