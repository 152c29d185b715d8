/*
 * Carries one car's electric-fence settings as strings: a radius with its lower and upper
 * threshold, an active time window from start to end, and the on/off switch state. It implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must keep the same six-field order.
 */
package com.velritra.run.intelligence.model.mine_electric_fence.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FenceDataBean implements Parcelable {
    /*围栏最小阀值范围*/
    private String fenceRadiusMin;
    /* 围栏电网结束时间*/
    private String fenceTimeTo;
    /* 围栏半径范围*/
    private String fenceRadius;
    /* 围栏最大阀值范围*/
    private String fenceRadiusMax;
    /*围栏电网开始时间*/
    private String fenceTimeFr;
    /*围栏开关状态*/
    private String fenceSwitch;

    /**
     * Leaves every field null. writeString and readString carry null values across a Parcel
     * unchanged.
     */
    public FenceDataBean() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other would shift values into the wrong fields, for example a radius landing in a time.
     */
    protected FenceDataBean(Parcel in) {
        fenceRadiusMin = in.readString();
        fenceTimeTo = in.readString();
        fenceRadius = in.readString();
        fenceRadiusMax = in.readString();
        fenceTimeFr = in.readString();
        fenceSwitch = in.readString();
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel, such as one passed as an
     * Intent extra. newArray supplies typed arrays of the requested size.
     */
    public static final Creator<FenceDataBean> CREATOR = new Creator<FenceDataBean>() {
        @Override
        public FenceDataBean createFromParcel(Parcel in) {
            return new FenceDataBean(in);
        }

        @Override
        public FenceDataBean[] newArray(int size) {
            return new FenceDataBean[size];
        }
    };

    public String getFenceRadius() {
        return fenceRadius;
    }

    public String getFenceRadiusMax() {
        return fenceRadiusMax;
    }

    public String getFenceRadiusMin() {
        return fenceRadiusMin;
    }

    public String getFenceSwitch() {
        return fenceSwitch;
    }

    public String getFenceTimeFr() {
        return fenceTimeFr;
    }

    public String getFenceTimeTo() {
        return fenceTimeTo;
    }

    public void setFenceRadius(String fenceRadius) {
        this.fenceRadius = fenceRadius;
    }

    public void setFenceRadiusMax(String fenceRadiusMax) {
        this.fenceRadiusMax = fenceRadiusMax;
    }

    public void setFenceRadiusMin(String fenceRadiusMin) {
        this.fenceRadiusMin = fenceRadiusMin;
    }

    public void setFenceSwitch(String fenceSwitch) {
        this.fenceSwitch = fenceSwitch;
    }

    public void setFenceTimeFr(String fenceTimeFr) {
        this.fenceTimeFr = fenceTimeFr;
    }

    public void setFenceTimeTo(String fenceTimeTo) {
        this.fenceTimeTo = fenceTimeTo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back.
        dest.writeString(fenceRadiusMin);
        dest.writeString(fenceTimeTo);
        dest.writeString(fenceRadius);
        dest.writeString(fenceRadiusMax);
        dest.writeString(fenceTimeFr);
        dest.writeString(fenceSwitch);
    }
}
