/*
 * Parcels three nullable Integer fields. Each value is preceded by a presence byte, so a null
 * comes back as null instead of 0. The write and read sides must keep the same field order and the
 * same byte-then-int pattern.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EcuGetBean implements Parcelable {

    private Integer num;
    private Integer isActivate;
    private Integer activateAgain;

    /**
     * This is the only constructor, so instances are created through CREATOR and then adjusted
     * with the setters.
     */
    protected EcuGetBean(Parcel in) {
        // Example: num = 5 is written as byte 1 and then int 5, and read back as 5. A null num is
        // written as byte 0 alone, so readInt is skipped and the next field's presence byte is
        // read in the right place.
        if (in.readByte() == 0) {
            num = null;
        } else {
            num = in.readInt();
        }
        if (in.readByte() == 0) {
            isActivate = null;
        } else {
            isActivate = in.readInt();
        }
        if (in.readByte() == 0) {
            activateAgain = null;
        } else {
            activateAgain = in.readInt();
        }
    }

    /**
     * Lets the Parcelable machinery rebuild an EcuGetBean, or an array of them, from a Parcel.
     */
    public static final Creator<EcuGetBean> CREATOR = new Creator<EcuGetBean>() {
        @Override
        public EcuGetBean createFromParcel(Parcel in) {
            return new EcuGetBean(in);
        }

        @Override
        public EcuGetBean[] newArray(int size) {
            return new EcuGetBean[size];
        }
    };

    public Integer getActivateAgain() {
        return activateAgain;
    }

    public void setActivateAgain(Integer activateAgain) {
        this.activateAgain = activateAgain;
    }

    public Integer getIsActivate() {
        return isActivate;
    }

    public void setIsActivate(Integer isActivate) {
        this.isActivate = isActivate;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing a null Integer directly would throw on unboxing. The presence byte avoids that
        // and tells the reader whether an int follows.
        if (num == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(num);
        }
        if (isActivate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isActivate);
        }
        if (activateAgain == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(activateAgain);
        }
    }
}
