/*
 * Parcelable record of one path point with its id, its details id, a point string and a date-time
 * string. The public string constants hold key names for those four fields. Parceling writes a
 * presence byte before each nullable Long so that null survives the round trip; the Parcel
 * constructor reads the fields back in the same order.
 */
package com.pelnorex.thinkride.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PathLineEntity implements Parcelable {
    /**
     * These constants are names only; nothing in this class uses them.
     */
    public static final String ID = "id";
    public static final String DETAILS_ID = "details_id";
    public static final String POINT = "point";
    public static final String DATE_TIME = "date_time";
    private Long id;
    private Long detailsID;
    private String point;
    private String dateTime;

    public PathLineEntity() {

    }

    protected PathLineEntity(Parcel in) {
        // A 0 byte means the id was null and no long follows; any other byte means a long follows.
        // For example, id 42 is written as byte 1 then long 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            detailsID = null;
        } else {
            detailsID = in.readLong();
        }
        // The read order of id, detailsID, point, dateTime must match writeToParcel exactly, or
        // every later field is read from the wrong position.
        point = in.readString();
        dateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as only a 0 byte, with no long after it, which is the form the
        // constructor expects.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (detailsID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(detailsID);
        }
        dest.writeString(point);
        dest.writeString(dateTime);
    }

    @Override
    public int describeContents() {
        // 0 tells the platform that no file descriptors are in the parcel.
        return 0;
    }

    /**
     * The platform uses CREATOR to rebuild instances through the Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Creator<PathLineEntity> CREATOR = new Creator<PathLineEntity>() {
        @Override
        public PathLineEntity createFromParcel(Parcel in) {
            return new PathLineEntity(in);
        }

        @Override
        public PathLineEntity[] newArray(int size) {
            return new PathLineEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public String getPoint() {
        return point;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
