package com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店
 */
public class StoreBean implements Parcelable {
    private String id;
    private String storeId;
    private String storeCode;
    private String storeName;
    private String storeAddress;
    private String phone;
    private String storeLatitude;
    private String storeLongitude;
    private String juli;
    private String storeScore;
    private String goodPercent;
    private String storeEvaluateNum;

    public StoreBean() {
    }

    protected StoreBean(Parcel in) {
        id = in.readString();
        storeId = in.readString();
        storeCode = in.readString();
        storeName = in.readString();
        storeAddress = in.readString();
        phone = in.readString();
        storeLatitude = in.readString();
        storeLongitude = in.readString();
        juli = in.readString();
        storeScore = in.readString();
        goodPercent = in.readString();
        storeEvaluateNum = in.readString();
    }

    public static final Creator<StoreBean> CREATOR = new Creator<StoreBean>() {
        @Override
        public StoreBean createFromParcel(Parcel in) {
            return new StoreBean(in);
        }

        @Override
        public StoreBean[] newArray(int size) {
            return new StoreBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStoreLatitude() {
        return storeLatitude;
    }

    public void setStoreLatitude(String storeLatitude) {
        this.storeLatitude = storeLatitude;
    }

    public String getStoreLongitude() {
        return storeLongitude;
    }

    public void setStoreLongitude(String storeLongitude) {
        this.storeLongitude = storeLongitude;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getGoodPercent() {
        return goodPercent;
    }

    public void setGoodPercent(String goodPercent) {
        this.goodPercent = goodPercent;
    }

    public String getStoreEvaluateNum() {
        return storeEvaluateNum;
    }

    public void setStoreEvaluateNum(String storeEvaluateNum) {
        this.storeEvaluateNum = storeEvaluateNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(storeId);
        dest.writeString(storeCode);
        dest.writeString(storeName);
        dest.writeString(storeAddress);
        dest.writeString(phone);
        dest.writeString(storeLatitude);
        dest.writeString(storeLongitude);
        dest.writeString(juli);
        dest.writeString(storeScore);
        dest.writeString(goodPercent);
        dest.writeString(storeEvaluateNum);
    }
}
