/*
 * A Parcelable point of interest that carries a numeric id, name, district, target point, current
 * point, city code and POI id between Android components. set() fills the location and naming
 * fields from a RoomDestination. The parcel constructor and writeToParcel must keep the same field
 * order for a round trip to restore the object.
 */
package net.fennora.sytaren.navi.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

public class MapPoiData implements Parcelable {

    /**
     * Stays -1 until set_id is called or a parcel is read.
     */
    private int id = -1;
    private String name;
    private String district;
    // 终点
    private LatLng point;
    private LatLng currentPoint;
    // 城市编码
    private String cityCode;
    // id
    private String poiId;

    public MapPoiData() {}

    /**
     * Copies only the point, current point, name and district, so id, cityCode and poiId keep
     * their previous values. The destination must be non-null.
     */
    public void set(RoomDestination destination) {
        point = destination.getPoint();
        currentPoint = destination.getCurrentPoint();
        name = destination.getName();
        district = destination.getDistrict();
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, district, point, currentPoint,
     * cityCode, poiId. Reordering either side would shift every later field. Both points are read
     * with LatLng's class loader so the parcelable can be rebuilt.
     */
    protected MapPoiData(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.district = in.readString();
        this.point = in.readParcelable(LatLng.class.getClassLoader());
        this.currentPoint = in.readParcelable(LatLng.class.getClassLoader());
        this.cityCode = in.readString();
        this.poiId = in.readString();
    }

    /**
     * Keep this order in step with the parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.district);
        dest.writeParcelable(this.point, flags);
        dest.writeParcelable(this.currentPoint, flags);
        dest.writeString(this.cityCode);
        dest.writeString(this.poiId);
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel; it delegates
     * to the protected constructor.
     */
    public static final Creator<MapPoiData> CREATOR = new Creator<MapPoiData>() {
        @Override
        public MapPoiData createFromParcel(Parcel source) {
            return new MapPoiData(source);
        }

        @Override
        public MapPoiData[] newArray(int size) {
            return new MapPoiData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCityCode() {
        return cityCode;
    }

    public LatLng getCurrentPoint() {
        return currentPoint;
    }

    public String getDistrict() {
        return district;
    }

    public String getName() {
        return name;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLng getPoint() {
        return point;
    }

    public int get_id() {
        return id;
    }

    public void setPoint(LatLng point) {
        this.point = point;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCurrentPoint(LatLng currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void set_id(int id) {
        this.id = id;
    }
}
