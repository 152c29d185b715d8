/*
 * Describes one located point or warning, filled from JSON through Gson and passed between Android
 * components as a Parcelable. The two shorter constructors chain into the full one and fill in
 * defaults, and clone copies every field through that same constructor. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so a field added to one must be
 * added to the other at the same position. equals and hashCode share one field set that leaves out
 * id and datetime, so records that differ only in those two count as the same.
 */
package com.lorrilin.data.oem.security.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.R;

import java.util.Objects;

/**
 * Mutable value type; changing a field that hashCode uses while an instance is held in a hash set
 * or used as a map key makes it unfindable there.
 */
public class SecurityLocation implements Parcelable, Cloneable {
    public static final long INTERVAL_DURATION = 60000;

    /**
     * id
     */
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * 纬度
     */
    @Expose
    @SerializedName("latitude")
    private double latitude;

    /**
     * 经度
     */
    @Expose
    @SerializedName("longitude")
    private double longitude;

    /**
     * 国家
     */
    @Expose
    @SerializedName("country")
    private String country;

    /**
     * 省份
     */
    @Expose
    @SerializedName("province")
    private String province;

    /**
     * 城市
     */
    @Expose
    @SerializedName("city")
    private String city;

    /**
     * 具体地址
     */
    @Expose
    @SerializedName("feature")
    private String feature;

    /**
     * 时间戳
     */
    @Expose
    @SerializedName("create_time")
    private long datetime;

    /**
     * 类型
     */
    @Expose
    @SerializedName("type")
    private int type;

    /**
     * 电池电量
     */
    @Expose
    @SerializedName("battery")
    private int battery;

    /**
     * 图片
     */
    @Expose
    @SerializedName("img")
    private String img;

    /**
     * 异常编号
     */
    @Expose
    @SerializedName("uniqueCode")
    private String uniqueCode;

    /**
     * 是否已读
     */
    @Expose
    @SerializedName("is_read")
    private boolean isRead;

    /**
     * 为0时表示有gps信号
     */
    @Expose
    @SerializedName("is_prev")
    private int isPrev;


    /**
     * Builds an empty point stamped with the current time; both coordinates are zero, so
     * isValidLatLng is false and getAddressName returns the unknown string.
     */
    public SecurityLocation() {
        this(0D, 0D, "", "", "", "", System.currentTimeMillis(), 0, 0, "");
    }

    /**
     * Sets id to 0, uniqueCode to an empty string, isRead to false and isPrev to 0, which
     * hasGpsSignal reads as having a signal.
     */
    public SecurityLocation(double latitude, double longitude,
                            String country, String province, String city, String feature,
                            long datetime, int type, int battery, String img) {
        this(0, latitude, longitude, country, province, city, feature, datetime, type, battery, img, "", false, 0);
    }

    /**
     * Stores every field as given, without checks; is_prev becomes isPrev.
     */
    public SecurityLocation(int id, double latitude, double longitude,
                            String country, String province, String city, String feature,
                            long datetime, int type, int battery, String img, String uniqueCode, boolean isRead, int is_prev) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.feature = feature;
        this.datetime = datetime;
        this.type = type;
        this.battery = battery;
        this.img = img;
        this.uniqueCode = uniqueCode;
        this.isRead = isRead;
        this.isPrev = is_prev;
    }

    /**
     * Mirrors writeToParcel field by field; the read flag comes back as a byte, where any nonzero
     * value means true.
     */
    protected SecurityLocation(Parcel in) {
        id = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        feature = in.readString();
        datetime = in.readLong();
        type = in.readInt();
        battery = in.readInt();
        img = in.readString();
        uniqueCode = in.readString();
        isRead = in.readByte() != 0;
        isPrev = in.readInt();
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(img);
    }

    /**
     * Joins country and feature with no separator, so country A and feature B give AB. Province
     * and city are not used, and String.format prints a null part as the word null.
     */
    public String getAddressName(Context ctx) {
        // A point with only one zero coordinate, such as 0 and 12.5, is still formatted as an
        // address.
        if (latitude == 0D && longitude == 0D) { // 两者都为0则返回未知
            return ctx.getString(R.string.addr_unkown);
        }
        return String.format("%s%s", country, feature);
    }

    /**
     * Lists every field, including id and datetime, which equals ignores.
     */
    @Override
    public String toString() {
        return "SecurityLocation{" +
                "id=" + id +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", country='" + country + "'" +
                ", province='" + province + "'" +
                ", city='" + city + "'" +
                ", feature='" + feature + "'" +
                ", datetime=" + datetime + "" +
                ", type=" + type +
                ", uniqueCode='" + uniqueCode + "'" +
                ", battery=" + battery +
                ", isRead=" + isRead +
                ", img='" + img + "'" +
                ", isPrev='" + isPrev + "'" +
                '}';
    }

    /**
     * The write order here is the format the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(feature);
        dest.writeLong(datetime);
        dest.writeInt(type);
        dest.writeInt(battery);
        dest.writeString(img);
        dest.writeString(uniqueCode);
        // The flag goes out as byte 1 or 0, matching the byte read in the Parcel constructor.
        dest.writeByte((byte) (isRead ? 1 : 0));
        dest.writeInt(isPrev);
    }

    /**
     * Coordinates are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SecurityLocation that = (SecurityLocation) o;
        // id and datetime are not compared. A null string field equals only a null field.
        return Double.compare(that.latitude, latitude) == 0 &&
                Double.compare(that.longitude, longitude) == 0 &&
                type == that.type &&
                battery == that.battery &&
                Objects.equals(country, that.country) &&
                Objects.equals(province, that.province) &&
                Objects.equals(city, that.city) &&
                Objects.equals(feature, that.feature) &&
                Objects.equals(uniqueCode, that.uniqueCode) &&
                Objects.equals(img, that.img) &&
                isRead == that.isRead &&
                isPrev == that.isPrev;
    }

    /**
     * Uses exactly the fields that equals compares, so equal instances always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, country, province, city, feature, type, battery, img, uniqueCode, isRead, isPrev);
    }

    /**
     * Copies by calling the full constructor rather than Object.clone, so all fourteen fields
     * carry over, id and datetime included; string fields are shared references.
     */
    @Override
    public SecurityLocation clone() {
        return new SecurityLocation(id, latitude, longitude, country, province, city, feature, datetime, type, battery, img, uniqueCode, isRead, isPrev);
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getBattery() {
        return battery;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public long getDatetime() {
        return datetime;
    }

    public String getFeature() {
        return feature;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsPrev() {
        return isPrev;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public int getType() {
        return type;
    }

    /**
     * 获取唯一编码
     * <p>
     * return 唯一编码
     */
    public String getUniqueCode() {
        return uniqueCode;
    }

    /**
     * True only when isPrev is 0; any other value means no GPS signal.
     */
    public boolean hasGpsSignal() {
        return isPrev == 0;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * The inverse of the unknown-address check in getAddressName: only the point at exactly 0,0 is
     * invalid.
     */
    public boolean isValidLatLng() {
        return (latitude != 0D || longitude != 0D); // 有一个不为0就有效
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsPrev(int isPrev) {
        this.isPrev = isPrev;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置唯一编码
     *
     * @param uniqueCode 唯一编码
     */
    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * Android rebuilds instances through this creator, which delegates to the Parcel constructor.
     */
    public static final Creator<SecurityLocation> CREATOR = new Creator<SecurityLocation>() {
        @Override
        public SecurityLocation createFromParcel(Parcel in) {
            return new SecurityLocation(in);
        }

        @Override
        public SecurityLocation[] newArray(int size) {
            return new SecurityLocation[size];
        }
    };
}
