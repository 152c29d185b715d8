/*
 * Models a searched or saved place: database and sync metadata, pin and favorite state, and the
 * point coordinates stored as strings. getLatLng, getNaviPoint and getPoint parse those strings on
 * each call into the three coordinate types of the map and search libraries. They return null when
 * either string is empty or unparsable, and getExitNaviPoint builds on getNaviPoint. equals and
 * hashCode cover the same nineteen instance fields. The class also travels as a Parcelable, whose
 * write and read sequences must list the fields in identical order.
 */
package net.fennora.sytaren.navi.database.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;
import java.util.Objects;

import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchAddress implements Serializable, Parcelable {

    static String TAG = "SearchAddress";

    private int dbId;
    private String uuid;
    private String userId;
    private String poiId;
    private long time;
    private int type;
    private String name;
    private String district;
    private String typeCode;
    private String newName;
    /**
     * Coordinates stay as the stored strings and are converted only by the point getters, so an
     * invalid value is kept here and surfaces there as null.
     */
    private String pointLatitude;
    private String pointLongitude;
    private String adCode;
    private int syncService;

    /**
     * Optional alternative points. When set, they replace the parsed point in getExitNaviPoint,
     * with enter checked first.
     */
    private LatLonPoint enter;
    private LatLonPoint exit;

    private boolean favorite;

    private int isStick;
    private long stickTime;

    public SearchAddress() {
    }


    /**
     * Compares every instance field, including both optional points, so two records with matching
     * coordinates but different time or pin data are unequal. Keep this in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchAddress)) return false;
        SearchAddress that = (SearchAddress) o;
        return dbId == that.dbId && time == that.time && type == that.type
                && syncService == that.syncService
                && isStick == that.isStick
                && stickTime == that.stickTime
                && favorite == that.favorite
                && Objects.equals(uuid, that.uuid)
                && Objects.equals(userId, that.userId)
                && Objects.equals(adCode, that.adCode)
                && Objects.equals(district, that.district)
                && Objects.equals(poiId, that.poiId)
                && Objects.equals(pointLatitude, that.pointLatitude)
                && Objects.equals(pointLongitude, that.pointLongitude)
                && Objects.equals(name, that.name)
                && Objects.equals(typeCode, that.typeCode)
                && Objects.equals(newName, that.newName)
                && Objects.equals(enter, that.enter)
                && Objects.equals(exit, that.exit);
    }

    /**
     * Starts from the parsed point, which is null if the strings are empty or invalid. It replaces
     * that with enter when present, otherwise with exit. With both set, enter wins; with neither,
     * the result may be null.
     */
    public NaviLatLng getExitNaviPoint() {
        NaviLatLng end = getNaviPoint();
        if (this.enter != null) {
            end = new NaviLatLng(this.enter.getLatitude(), this.enter.getLongitude());
        } else if (this.exit != null) {
            end = new NaviLatLng(this.exit.getLatitude(), this.exit.getLongitude());
        }
        return end;
    }


    /**
     * Parses both strings on every call; for example, "31.2" and "121.5" give LatLng(31.2, 121.5).
     * An empty or missing string returns null before parsing. A non-numeric one such as "abc"
     * throws NumberFormatException, which is caught so the method returns null.
     */
    public LatLng getLatLng() {
        if (TextUtils.isEmpty(pointLatitude) || TextUtils.isEmpty(pointLongitude)) return null;
        try {
            double pointLatitude = this.pointLatitude != null ? Double.parseDouble(this.pointLatitude) : 0;
            double pointLongitude = this.pointLongitude != null ? Double.parseDouble(this.pointLongitude) : 0;
            return new LatLng(pointLatitude, pointLongitude);
        } catch (NumberFormatException nfe) {
            L.e(TAG, nfe);
        }
        return null;
    }

    /**
     * Same parsing and null rules as getLatLng, producing the navigation library's point type.
     */
    public NaviLatLng getNaviPoint() {
        if (TextUtils.isEmpty(pointLatitude) || TextUtils.isEmpty(pointLongitude)) return null;
        try {
            double pointLatitude = this.pointLatitude != null ? Double.parseDouble(this.pointLatitude) : 0;
            double pointLongitude = this.pointLongitude != null ? Double.parseDouble(this.pointLongitude) : 0;
            return new NaviLatLng(pointLatitude, pointLongitude);
        } catch (NumberFormatException nfe) {
            L.e(TAG, nfe);
        }
        return null;
    }

    /**
     * Same parsing and null rules as getLatLng, producing the search library's LatLonPoint, the
     * same type used for enter and exit.
     */
    public LatLonPoint getPoint() {
        if (TextUtils.isEmpty(pointLatitude) || TextUtils.isEmpty(pointLongitude)) return null;
        try {
            double pointLatitude = this.pointLatitude != null ? Double.parseDouble(this.pointLatitude) : 0;
            double pointLongitude = this.pointLongitude != null ? Double.parseDouble(this.pointLongitude) : 0;
            return new LatLonPoint(pointLatitude, pointLongitude);
        } catch (NumberFormatException nfe) {
            L.e(TAG, nfe);
        }
        return null;
    }

    /**
     * Hashes exactly the fields compared in equals, so equal objects share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(dbId, uuid, userId, time, type,
                syncService, adCode,
                district, poiId, pointLatitude, pointLongitude,
                name, isStick, stickTime, typeCode, newName, enter, exit, favorite);
    }

    /**
     * Renders only seven fields as JSON indented by two spaces, for reading rather than parsing
     * back. A JSONException from put is printed and an empty string is returned.
     */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("poi_id", poiId);
            json.put("_id", dbId);
            json.put("name", name);
            json.put("district", district);
            json.put("ad_code", adCode);
            json.put("point_latitude", pointLatitude);
            json.put("point_longitude", pointLongitude);
            return json.toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the wire format: each write pairs with a read at the same position in the
     * Parcel constructor, so adding or moving a field means changing both. The boolean travels as
     * one byte, 1 or 0, and the two points travel as nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dbId);
        dest.writeString(this.uuid);
        dest.writeString(this.userId);
        dest.writeLong(this.time);
        dest.writeInt(this.type);
        dest.writeInt(this.syncService);
        dest.writeString(this.adCode);
        dest.writeString(this.district);
        dest.writeString(this.poiId);
        dest.writeString(this.pointLatitude);
        dest.writeString(this.pointLongitude);
        dest.writeString(this.name);
        dest.writeInt(this.isStick);
        dest.writeLong(this.stickTime);
        dest.writeString(this.newName);
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        dest.writeString(this.typeCode);
        dest.writeParcelable(this.enter, flags);
        dest.writeParcelable(this.exit, flags);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Any nonzero byte
     * restores favorite as true, and the points are rebuilt with LatLonPoint's class loader.
     */
    protected SearchAddress(Parcel in) {
        this.dbId = in.readInt();
        this.uuid = in.readString();
        this.userId = in.readString();
        this.time = in.readLong();
        this.type = in.readInt();
        this.syncService = in.readInt();
        this.adCode = in.readString();
        this.district = in.readString();
        this.poiId = in.readString();
        this.pointLatitude = in.readString();
        this.pointLongitude = in.readString();
        this.name = in.readString();
        this.isStick = in.readInt();
        this.stickTime = in.readLong();
        this.newName = in.readString();
        this.favorite = in.readByte() != 0;
        this.typeCode = in.readString();
        this.enter = in.readParcelable(LatLonPoint.class.getClassLoader());
        this.exit = in.readParcelable(LatLonPoint.class.getClassLoader());
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<SearchAddress> CREATOR = new Creator<SearchAddress>() {
        @Override
        public SearchAddress createFromParcel(Parcel source) {
            return new SearchAddress(source);
        }

        @Override
        public SearchAddress[] newArray(int size) {
            return new SearchAddress[size];
        }
    };

    public String getAd_code() {
        return adCode;
    }

    public String getDistrict() {
        return district;
    }

    public LatLonPoint getEnter() {
        return enter;
    }

    public LatLonPoint getExit() {
        return exit;
    }

    public int getIsStick() {
        return isStick;
    }

    public String getName() {
        return name;
    }

    public String getNew_name() {
        return newName;
    }

    public String getPoi_id() {
        return poiId;
    }

    public String getPoint_latitude() {
        return pointLatitude;
    }

    public String getPoint_longitude() {
        return pointLongitude;
    }

    public long getStickTime() {
        return stickTime;
    }

    public int getSync_service() {
        return syncService;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getUser_id() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public int get_id() {
        return dbId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setAd_code(String adCode) {
        this.adCode = adCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEnter(LatLonPoint enter) {
        this.enter = enter;
    }

    public void setExit(LatLonPoint exit) {
        this.exit = exit;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setIsStick(int isStick) {
        this.isStick = isStick;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew_name(String newName) {
        this.newName = newName;
    }

    public void setPoi_id(String poiId) {
        this.poiId = poiId;
    }

    public void setPoint_latitude(String point_latitude) {
        this.pointLatitude = point_latitude;
    }

    public void setPoint_longitude(String point_longitude) {
        this.pointLongitude = point_longitude;
    }

    public void setStickTime(long stickTime) {
        this.stickTime = stickTime;
    }

    public void setSync_service(int sync_service) {
        this.syncService = sync_service;
    }

    public void setTime(long modifytime) {
        this.time = modifytime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * set_id and get_id work on dbId, the first field written to the Parcel and the first compared
     * in equals.
     */
    public void set_id(int _id) {
        this.dbId = _id;
    }
}
