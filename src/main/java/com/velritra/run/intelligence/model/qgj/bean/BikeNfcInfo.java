/*
 * Holds a name and an optional Integer force and writes them to an Android Parcel. force is stored
 * behind a one-byte presence flag so that null survives the round trip.
 */
package com.velritra.run.intelligence.model.qgj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BikeNfcInfo implements Parcelable {
    private String name;
    private Integer force;

    @Override
    public String toString() {
        return "BikeNfcInfo{" +
                "name='" + name + '\'' +
                ", force=" + force +
                '}';
    }

    protected BikeNfcInfo(Parcel in) {
        name = in.readString();
        // Flag byte 0 restores null. Any other value means an int follows; for example, bytes 1
        // then 5 give force = 5.
        if (in.readByte() == 0) {
            force = null;
        } else {
            force = in.readInt();
        }
    }

    public static final Creator<BikeNfcInfo> CREATOR = new Creator<BikeNfcInfo>() {
        @Override
        public BikeNfcInfo createFromParcel(Parcel in) {
            return new BikeNfcInfo(in);
        }

        @Override
        public BikeNfcInfo[] newArray(int size) {
            return new BikeNfcInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // The flag byte is always written and the int only when force is set, which is the layout
        // the Parcel constructor reads.
        if (force == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(force);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BikeNfcInfo() {

    }

    /**
     * May be null, and unboxing it to an int without a check throws.
     */
    public Integer getForce() {
        return force;
    }

    public String getName() {
        return name;
    }

    public void setForce(Integer force) {
        this.force = force;
    }

    public void setName(String name) {
        this.name = name;
    }
}
