/*
 * Holds five strings, an avatar id, bucket, object key, endpoint and object URL, and parcels them
 * so the bean can pass between Android components.
 */
package com.velritra.run.intelligence.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoBean implements Parcelable {
    private String avatarId;
    private String bucket;
    private String objectKey;
    private String endPoint;
    private String objectUrl;

    /**
     * Reads the strings in the same order writeToParcel writes them; since all five are Strings, a
     * misordered pair such as bucket and objectKey would swap values silently rather than fail.
     */
    protected PhotoBean(Parcel in) {
        avatarId = in.readString();
        bucket = in.readString();
        objectKey = in.readString();
        endPoint = in.readString();
        objectUrl = in.readString();
    }

    /**
     * Required by Android under this exact name; createFromParcel rebuilds the bean through the
     * Parcel constructor.
     */
    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };

    public String getAvatarId() {
        return avatarId;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getObjectUrl() {
        return objectUrl;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setObjectUrl(String objectUrl) {
        this.objectUrl = objectUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString preserves null, so an unset field comes back null instead of an empty
        // string.
        dest.writeString(avatarId);
        dest.writeString(bucket);
        dest.writeString(objectKey);
        dest.writeString(endPoint);
        dest.writeString(objectUrl);
    }
}
