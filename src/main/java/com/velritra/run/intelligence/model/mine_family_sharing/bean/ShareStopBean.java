/*
 * Carries the data for stopping a car share as seven string fields and implements Parcelable so it
 * can be put into Intents or Bundles. It has no public constructor: CREATOR builds instances from
 * a Parcel, and afterwards the getters and setters read or replace single fields without any
 * checks. Marshalling is by position, so writeToParcel and the Parcel constructor form one pair
 * that must change together.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 停止共享
 */

public class ShareStopBean implements Parcelable {


    /**
     * shareRequestTime : 7
     * invalidTime : 7
     * userCarShareId : 7
     * userId : 7
     * isDel : 7
     * shareUserId : 7
     * carId : 7
     */

    private String shareRequestTime;
    private String invalidTime;
    private String userCarShareId;
    private String userId;
    private String isDel;
    private String shareUserId;
    private String carId;

    /**
     * Seven reads match seven writes. The sequence shareRequestTime, invalidTime, userCarShareId,
     * userId, isDel, shareUserId, carId is the contract with writeToParcel below.
     */
    protected ShareStopBean(Parcel in) {
        shareRequestTime = in.readString();
        invalidTime = in.readString();
        userCarShareId = in.readString();
        userId = in.readString();
        isDel = in.readString();
        shareUserId = in.readString();
        carId = in.readString();
    }

    /**
     * newArray only allocates an array whose slots are all null; it does not fill them.
     */
    public static final Creator<ShareStopBean> CREATOR = new Creator<ShareStopBean>() {
        @Override
        public ShareStopBean createFromParcel(Parcel in) {
            return new ShareStopBean(in);
        }

        @Override
        public ShareStopBean[] newArray(int size) {
            return new ShareStopBean[size];
        }
    };

    public String getCarId() {
        return carId;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getIsDel() {
        return isDel;
    }

    public String getShareRequestTime() {
        return shareRequestTime;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public String getUserCarShareId() {
        return userCarShareId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public void setShareRequestTime(String shareRequestTime) {
        this.shareRequestTime = shareRequestTime;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public void setUserCarShareId(String userCarShareId) {
        this.userCarShareId = userCarShareId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns zero because no field is a file descriptor; only Strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareRequestTime);
        dest.writeString(this.invalidTime);
        dest.writeString(this.userCarShareId);
        dest.writeString(this.userId);
        dest.writeString(this.isDel);
        dest.writeString(this.shareUserId);
        dest.writeString(this.carId);
    }
}
