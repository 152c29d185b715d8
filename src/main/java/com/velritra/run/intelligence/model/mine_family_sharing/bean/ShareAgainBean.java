/*
 * Carries the parameters of a repeat-share request as seven strings and implements Parcelable so
 * the request can be passed between Android components. The only constructor takes a Parcel, so a
 * new instance comes from CREATOR unmarshalling one, and the setters then change single fields.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel stores values by position with no field names.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 再次分享的请求参数的Bean文件
 */

public class ShareAgainBean implements Parcelable {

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
     * Reads the seven strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field; for
     * example, carId would receive shareUserId's value.
     */
    protected ShareAgainBean(Parcel in) {
        shareRequestTime = in.readString();
        invalidTime = in.readString();
        userCarShareId = in.readString();
        userId = in.readString();
        isDel = in.readString();
        shareUserId = in.readString();
        carId = in.readString();
    }

    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel or
     * builds an array of them.
     */
    public static final Creator<ShareAgainBean> CREATOR = new Creator<ShareAgainBean>() {
        @Override
        public ShareAgainBean createFromParcel(Parcel in) {
            return new ShareAgainBean(in);
        }

        @Override
        public ShareAgainBean[] newArray(int size) {
            return new ShareAgainBean[size];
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
     * Zero means the flattened data holds no file descriptors, which is true here because every
     * field is a String.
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
