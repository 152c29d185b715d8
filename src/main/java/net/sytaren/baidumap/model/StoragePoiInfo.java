/*
 * Represents a stored place, either a history trip, a favorite, home or company according to
 * storageType, with coordinates, name, address, city, timestamp, a stick flag and a uid. Each
 * constructor fills a different subset, and any field it leaves out stays 0 or null. getPosition
 * wraps the coordinates in a map LatLng, and the two LatLng checks compare or validate them.
 */
package net.sytaren.baidumap.model;

import com.baidu.mapapi.model.LatLng;

public class StoragePoiInfo {

    public static final int TYPE_HISTORY = 0; //导航目的地行程记录
    public static final int TYPE_FAVORITE = 1; //导航收藏目的地
    public static final int TYPE_HOME = 2; //目的地位 家
    public static final int TYPE_COMPANY = 3; //目的地为 公司

    public static final String BAIDU_KEY_HISTORY = "baiduMap_history";
    public static final String BAIDU_KEY_HOME = "baiduMap_home";
    public static final String BAIDU_KEY_COMPANY = "baiduMap_company";
    public static final String BAIDU_KEY_FAVORITE = "baiduMap_favorite";

    public static final String SP_KEY_NAVI_SETTING = "sp_key_navi_setting";


    private int storageType;
    private double latitude;
    private double longitude;
    private String name;

    private String address;
    private String cityName;
    /**
     * Set only by the seven-argument constructor or setTimeStamp; every other constructor leaves
     * it at 0.
     */
    private long timeStamp;
    private int isStick;
    private String uid;


    public StoragePoiInfo(int type, double latitude, double longitude, String name, String address) {
        this.storageType = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
    }

    /**
     * Leaves storageType at 0, the same value as TYPE_HISTORY, and leaves cityName, timeStamp and
     * uid unset.
     */
    public StoragePoiInfo(double latitude, double longitude, String name, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
    }

    public StoragePoiInfo(int type, double latitude, double longitude, String name, String address, String uid) {
        this(type, latitude, longitude, name, address);
        this.uid = uid;
    }

    /**
     * Leaves uid null; only the six-argument constructor sets uid, because there is no setter for
     * it.
     */
    public StoragePoiInfo(int type, double latitude, double longitude, String name, String address,
                          String cityName, long timeStamp) {
        this.storageType = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
        this.cityName = cityName;
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Leaves out uid, so two entries that differ only by uid print the same.
        return "StoragePoiInfo{" +
                "storageType=" + storageType +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", cityName='" + cityName + '\'' +
                ", timeStamp=" + timeStamp +
                ", isStick=" + isStick +
                '}';
    }

    /**
     * Compares coordinates with exact double equality and ignores name, type and address, so 39.9
     * and 39.90000001 count as different; a null argument returns false.
     */
    public boolean isLatLngSame(StoragePoiInfo info) {
        if (info == null) {
            return false;
        }
        return latitude == info.getLatitude()
                && longitude == info.getLongitude();
    }

    /**
     * Builds a new LatLng from the stored values on every call.
     */
    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
    }

    public int getIsStick() {
        return isStick;
    }

    public String getUid() {
        return uid;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getStorageType() {
        return storageType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Treats a zero in either coordinate as unset, so (0, 116.4) is reported invalid even though a
     * latitude of 0 lies on the equator.
     */
    public boolean isLatLngValid() {
        return latitude != 0 && longitude != 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setIsStick(int isStick) {
        this.isStick = isStick;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
