package com.velritra.run.intelligence.model.mine_family_sharing.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享记录：一条车辆分享，含被分享人的昵称、手机号、头像，分享的车辆和起止时间。
 * status "0" is a share in force; statusNm is the text the server gives for the status.
 */
public class FamilyListBean implements Parcelable {
    private String userCarShareId;
    private String carId;
    private String shareUserId;
    private String shareRequestTime;
    private String invalidTime;
    private String status;
    private String statusNm;
    private String phone;
    private String nickName;
    private String carNickName;
    private String avatarName;

    /**
     * Reads the strings in the order writeToParcel writes them.
     */
    protected FamilyListBean(Parcel in) {
        userCarShareId = in.readString();
        carId = in.readString();
        shareUserId = in.readString();
        shareRequestTime = in.readString();
        invalidTime = in.readString();
        status = in.readString();
        statusNm = in.readString();
        phone = in.readString();
        nickName = in.readString();
        carNickName = in.readString();
        avatarName = in.readString();
    }

    public static final Creator<FamilyListBean> CREATOR = new Creator<FamilyListBean>() {
        @Override
        public FamilyListBean createFromParcel(Parcel in) {
            return new FamilyListBean(in);
        }

        @Override
        public FamilyListBean[] newArray(int size) {
            return new FamilyListBean[size];
        }
    };

    public String getUserCarShareId() {
        return userCarShareId;
    }

    public String getCarId() {
        return carId;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public String getShareRequestTime() {
        return shareRequestTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusNm() {
        return statusNm;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCarNickName() {
        return carNickName;
    }

    public String getAvatarName() {
        return avatarName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userCarShareId);
        dest.writeString(this.carId);
        dest.writeString(this.shareUserId);
        dest.writeString(this.shareRequestTime);
        dest.writeString(this.invalidTime);
        dest.writeString(this.status);
        dest.writeString(this.statusNm);
        dest.writeString(this.phone);
        dest.writeString(this.nickName);
        dest.writeString(this.carNickName);
        dest.writeString(this.avatarName);
    }
}
