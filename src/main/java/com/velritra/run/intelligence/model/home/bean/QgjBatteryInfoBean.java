/*
 * Holds two string values, an allowance and a mileage, and passes them through Parcels. It can be
 * created empty through the public constructor and filled with setters, or rebuilt from a Parcel
 * via CREATOR.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QgjBatteryInfoBean implements Parcelable {
    private String allowance;
    private String mileage;

    /**
     * Reads allowance, then mileage, matching writeToParcel; swapping the order on one side only
     * would swap the two values.
     */
    protected QgjBatteryInfoBean(Parcel in) {
        allowance = in.readString();
        mileage = in.readString();
    }

    public QgjBatteryInfoBean() {
    }

    public static final Creator<QgjBatteryInfoBean> CREATOR = new Creator<QgjBatteryInfoBean>() {
        @Override
        public QgjBatteryInfoBean createFromParcel(Parcel in) {
            return new QgjBatteryInfoBean(in);
        }

        @Override
        public QgjBatteryInfoBean[] newArray(int size) {
            return new QgjBatteryInfoBean[size];
        }
    };

    public String getAllowance() {
        return allowance;
    }

    public String getMileage() {
        return mileage;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allowance);
        dest.writeString(mileage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
