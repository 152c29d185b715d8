/*
 * Carries a vehicle's name, nickname and frame as strings and makes them Parcelable, so they can
 * be passed between Android components.
 */
package com.velritra.run.intelligence.model.mine_historical_track.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelCarTypeBean implements Parcelable {

    private String carName;
    private String carNickName;
    private String frame;

    /**
     * Fields are read as carName, carNickName, then frame, the same order writeToParcel writes
     * them; the two methods must stay aligned or values land in the wrong fields.
     */
    protected TravelCarTypeBean(Parcel in) {
        carName = in.readString();
        carNickName = in.readString();
        frame = in.readString();
    }

    /**
     * Framework entry point that rebuilds single instances and arrays of this bean from a Parcel.
     */
    public static final Creator<TravelCarTypeBean> CREATOR = new Creator<TravelCarTypeBean>() {
        @Override
        public TravelCarTypeBean createFromParcel(Parcel in) {
            return new TravelCarTypeBean(in);
        }

        @Override
        public TravelCarTypeBean[] newArray(int size) {
            return new TravelCarTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(carName);
        parcel.writeString(carNickName);
        parcel.writeString(frame);
    }

    public String getCarName() {
        return carName;
    }

    public String getCarNickName() {
        return carNickName;
    }

    public String getFrame() {
        return frame;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarNickName(String carNickName) {
        this.carNickName = carNickName;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }
}
