/*
 * Holds the request data for deleting a share record, using the same seven string fields as the
 * repeat-share bean, and is Parcelable so it can be passed between Android components. There is no
 * no-argument or field constructor: instances are built from a Parcel through CREATOR and then
 * adjusted with the setters. Values are stored as strings with no format check, so IDs and times
 * stay in whatever text form they were given.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 删除已分享删除现在分享
 */

public class ShareDeleteBean implements Parcelable {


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
     * This field order is the wire order. It must mirror writeToParcel line by line, since a
     * Parcel is read by position and a mismatch quietly puts strings in the wrong fields instead
     * of failing.
     */
    protected ShareDeleteBean(Parcel in) {
        shareRequestTime = in.readString();
        invalidTime = in.readString();
        userCarShareId = in.readString();
        userId = in.readString();
        isDel = in.readString();
        shareUserId = in.readString();
        carId = in.readString();
    }

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates a null-filled array of the requested size.
     */
    public static final Creator<ShareDeleteBean> CREATOR = new Creator<ShareDeleteBean>() {
        @Override
        public ShareDeleteBean createFromParcel(Parcel in) {
            return new ShareDeleteBean(in);
        }

        @Override
        public ShareDeleteBean[] newArray(int size) {
            return new ShareDeleteBean[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written as a null string marker and reads back as null, so unset values
     * survive a round trip unchanged.
     */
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
