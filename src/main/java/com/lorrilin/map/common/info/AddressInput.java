/*
 * Holds one entered address: a type code, keyword, address text, coordinate, hint and POI id. It
 * travels between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: type, keyword, address, naviLatLng, hint, then poiId.
 * Any change in that order scrambles the fields when read back. CREATOR is the hook Android uses
 * to rebuild instances and arrays from a Parcel.
 */
package com.lorrilin.map.common.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 输入地址数据类
 */
public class AddressInput implements Parcelable {

    private int type;
    private String keyword;
    private String address;
    private LatLng naviLatLng;
    private String hint;
    private String poiId;

    /**
     * The hint and poiId stay null until their setters are called.
     */
    public AddressInput(int type, String keyword, String address, LatLng naviLatLng) {
        this.type = type;
        this.keyword = keyword;
        this.address = address;
        this.naviLatLng = naviLatLng;
    }

    /**
     * The strings and the coordinate stay null. writeString and writeParcelable accept null, so
     * such an instance can still be parceled.
     */
    public AddressInput(int type) {
        this.type = type;
    }

    protected AddressInput(Parcel in) {
        type = in.readInt();
        keyword = in.readString();
        address = in.readString();
        // LatLng's own class loader is passed so that its CREATOR can be found when the value is
        // read back.
        naviLatLng = in.readParcelable(LatLng.class.getClassLoader());
        hint = in.readString();
        poiId = in.readString();
    }

    public static final Creator<AddressInput> CREATOR = new Creator<AddressInput>() {
        @Override
        public AddressInput createFromParcel(Parcel in) {
            return new AddressInput(in);
        }

        @Override
        public AddressInput[] newArray(int size) {
            return new AddressInput[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(keyword);
        dest.writeString(address);
        // The incoming flags are passed through to the nested LatLng write.
        dest.writeParcelable(naviLatLng, flags);
        dest.writeString(hint);
        dest.writeString(poiId);
    }

    @Override
    public String toString() {
        return "AddressInput{" +
                "type=" + type +
                ", keyword='" + keyword + '\'' +
                ", address='" + address + '\'' +
                ", naviLatLng=" + naviLatLng +
                ", hint='" + hint + '\'' +
                ", poiId='" + poiId + '\'' +
                '}';
    }

    public String getAddress() {
        return address;
    }

    public String getHint() {
        return hint;
    }

    public String getKeyword() {
        return keyword;
    }

    public LatLng getNaviLatLng() {
        return naviLatLng;
    }

    public String getPoiId() {
        return poiId;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNaviLatLng(LatLng naviLatLng) {
        this.naviLatLng = naviLatLng;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
