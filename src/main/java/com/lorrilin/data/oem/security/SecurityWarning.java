/*
 * Parcelable model of one security warning, filled by Gson from JSON fields or built by hand
 * through the constructors. Coordinates are kept twice, as the JSON strings and as doubles. The
 * getters parse the doubles lazily from the strings, and the setters and the full constructor keep
 * both forms in step. create_time is in seconds, and getDatetimeMilliSecond scales it for time
 * formatting.
 */
package com.lorrilin.data.oem.security;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.NumberUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.R;

import java.util.Objects;

public class SecurityWarning implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the exact order
     * writeToParcel writes them.
     */
    public static final Creator<SecurityWarning> CREATOR = new Creator<SecurityWarning>() {
        @Override
        public SecurityWarning createFromParcel(Parcel in) {
            return new SecurityWarning(in);
        }

        @Override
        public SecurityWarning[] newArray(int size) {
            return new SecurityWarning[size];
        }
    };

    @SerializedName("id")
    @Expose
    private int id;
    //纬度
    @SerializedName("latitude")
    @Expose
    private String latitude;
    //经度
    @SerializedName("longitude")
    @Expose
    private String longitude;
    //地址
    @SerializedName("address")
    @Expose
    private String address;
    //告警时间 时间戳(单位:秒)
    @SerializedName("create_time")
    @Expose
    private long datetime;
    //告警图片
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * name, queueType, icon and datetimeStr are not written to the parcel, so after a parcel round
     * trip they come back as defaults.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String uniqueCode;
    @SerializedName("queue_type")
    @Expose
    private int queueType;
    @SerializedName("is_read")
    @Expose
    private int isRead;
    /**
     * 0 means the warning has a GPS signal (see hasGpsSignal).
     */
    @SerializedName("is_prev")
    @Expose
    private int isPrev;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Values 1 and 2 hide the image (see imageInvisible); any other value leaves it shown.
     */
    @SerializedName("no_need_query")
    @Expose
    private int noNeedQuery;
    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * Has no JSON mapping of its own; SecurityWarningData.parseData fills it with the TBox
     * record's datetime string.
     */
    private String datetimeStr;
    /**
     * Cached parse of the string coordinates. 0 means "not parsed yet", so a coordinate that
     * really is 0 is parsed again on each getter call.
     */
    private double doubleLatitude;
    private double doubleLongitude;

    /**
     * Gson calls this no-argument constructor, so any field missing from the JSON keeps these
     * defaults: zero coordinates, empty address, image and code, and read, prev and status flags
     * of 1 through the chained constructors.
     */
    public SecurityWarning() {
        this(0d, 0d, "", System.currentTimeMillis(), 0, 0, "");
    }

    /**
     * 60 × 1000 ms, that is one minute.
     */
    public static final long INTERVAL_DURATION = 60 * 1000L;

    public SecurityWarning(double latitude, double longitude, String address, long datetime, int queueType, int noNeedQuery, String img) {
        // Chains with id 0, an empty unique code and isRead, isPrev and status all set to 1.
        this(0, latitude, longitude, address, datetime, queueType, noNeedQuery, img, "", 1, 1, 1);
    }

    public SecurityWarning(int id, double latitude, double longitude, String address, long datetime, int queueType, int noNeedQuery, String img, String uniqueCode, int isRead, int isPrev, int status) {
        this.id = id;
        this.doubleLatitude = latitude;
        this.doubleLongitude = longitude;
        this.address = address;
        this.datetime = datetime;
        this.queueType = queueType;
        this.noNeedQuery = noNeedQuery;
        this.img = img;
        this.uniqueCode = uniqueCode;
        this.isRead = isRead;
        this.isPrev = isPrev;
        this.status = status;
        // String forms are derived from the doubles, so 31.2 becomes "31.2" and stays consistent
        // with the parceled strings.
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
    }

    /**
     * Reads must follow writeToParcel's order exactly; a single swap shifts every later field.
     */
    protected SecurityWarning(Parcel parcel) {
        this.id = parcel.readInt();
        this.doubleLatitude = parcel.readDouble();
        this.doubleLongitude = parcel.readDouble();
        this.address = parcel.readString();
        this.datetime = parcel.readLong();
        this.img = parcel.readString();
        this.uniqueCode = parcel.readString();
        this.isRead = parcel.readInt();
        this.isPrev = parcel.readInt();
        this.status = parcel.readInt();
        this.noNeedQuery = parcel.readInt();
        this.latitude = parcel.readString();
        this.longitude = parcel.readString();
    }

    /**
     * Lazy parse. A Gson-filled warning with latitude "31.23" and doubleLatitude 0 parses to 31.23
     * on the first call and caches it.
     */
    public double getLatitude() {
        if (doubleLatitude == 0) {
            doubleLatitude = NumberUtil.strToDouble(latitude);
        }
        return doubleLatitude;
    }

    /**
     * Updates both forms so the string, which is parceled, matches the double.
     */
    public void setLatitude(double latitude) {
        this.doubleLatitude = latitude;
        this.latitude = String.valueOf(latitude);
    }

    public double getLongitude() {
        if (doubleLongitude == 0) {
            doubleLongitude = NumberUtil.strToDouble(longitude);
        }
        return doubleLongitude;
    }

    public void setLongitude(double longitude) {
        this.doubleLongitude = longitude;
        this.longitude = String.valueOf(longitude);
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(img);
    }

    /**
     * Falls back to the unknown-address text only when both coordinates are 0; (0, 12.5) still
     * returns the stored address.
     */
    public String getAddressName(Context context) {
        if (0 == getLatitude() && 0 == getLongitude()) {
            return context.getString(R.string.addr_unkown);
        }
        return address;
    }

    /**
     * True when either coordinate is non-zero, which is the opposite of getAddressName's fallback
     * test.
     */
    public boolean isValidLatLng() {
        return getLatitude() != 0 || getLongitude() != 0;
    }

    @Override
    public String toString() {
        return "SecurityWarning{" +
            "id=" + id +
            ", latitude=" + latitude +
            ", longitude=" + longitude +
            ", address='" + address + '\'' +
            ", datetime=" + datetime +
            ", img='" + img + '\'' +
            ", uniqueCode='" + uniqueCode + '\'' +
            ", isRead=" + isRead +
            ", isPrev=" + isPrev +
            ", status=" + status +
            ", noNeedQuery=" + noNeedQuery +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeDouble(this.doubleLatitude);
        parcel.writeDouble(this.doubleLongitude);
        parcel.writeString(this.address);
        parcel.writeLong(this.datetime);
        parcel.writeString(this.img);
        parcel.writeString(this.uniqueCode);
        parcel.writeInt(this.isRead);
        parcel.writeInt(this.isPrev);
        parcel.writeInt(this.status);
        parcel.writeInt(this.noNeedQuery);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
    }

    /**
     * Compares the coordinates through the getters, so a Gson-filled warning and a hand-built one
     * with the same values compare equal. id, name, queueType and icon are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SecurityWarning that = (SecurityWarning) o;
        return Double.compare(that.getLatitude(), getLatitude()) == 0 &&
            Double.compare(that.getLongitude(), getLongitude()) == 0 &&
            datetime == that.datetime &&
            address.equals(that.address) &&
            uniqueCode.equals(that.uniqueCode) &&
            img.equals(that.img) &&
            isRead == that.isRead &&
            isPrev == that.isPrev &&
            noNeedQuery == that.noNeedQuery &&
            status == that.status;
    }

    /**
     * Hashes a subset of the fields that equals compares (noNeedQuery is left out), so equal
     * objects still get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getLatitude(), getLongitude(), address, datetime, img, uniqueCode, isRead, isPrev, status);
    }

    public String getAddress() {
        return address;
    }

    public long getDatetime() {
        return datetime;
    }

    /**
     * Converts seconds to milliseconds; for example, 90 becomes 90,000.
     */
    public long getDatetimeMilliSecond() {
        return 1000L * getDatetime();
    }

    public String getDatetimeStr() {
        return datetimeStr;
    }

    public String getIcon() {
        return icon;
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

    public String getName() {
        return name;
    }

    public int getNoNeedQuery() {
        return noNeedQuery;
    }

    public int getQueueType() {
        return queueType;
    }

    public int getStatus() {
        return status;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public boolean hasGpsSignal() {
        return isPrev == 0;
    }

    public boolean imageInvisible() {
        return noNeedQuery == 1 || noNeedQuery == 2;
    }

    /**
     * Only the value 1 counts as read; 0 and any other value count as unread.
     */
    public boolean isRead() {
        return isRead == 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setDatetimeStr(String datetimeStr) {
        this.datetimeStr = datetimeStr;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNoNeedQuery(int noNeedQuery) {
        this.noNeedQuery = noNeedQuery;
    }

    public void setQueueType(int queueType) {
        this.queueType = queueType;
    }

    public void setRead(int isRead) {
        this.isRead = isRead;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
