/*
 * Describes one image by id, path and a selection flag, and lets it be sorted or moved by Parcel
 * or Java serialization. Sorting compares ids first and paths second. Parcelling writes the three
 * fields in a fixed order that the Parcel constructor reads back.
 */
package net.fennora.sytaren.system.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PhotoUpImageItem implements Comparable<PhotoUpImageItem>, Parcelable, Serializable {
    private String imageId;
    private String imagePath;
    private boolean isSelected = false;

    public PhotoUpImageItem() {
    }

    @Override
    public String toString() {
        return "PhotoUpImageItem{" +
                "imageId='" + imageId + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Ids compare as strings, so ids 10 and 9 give -1 and 10 sorts first. Equal ids fall through
     * to the path comparison. A null id or path on this side skips that step, and 0 means no
     * difference was found.
     */
    @Override
    public int compareTo(PhotoUpImageItem another) {
        if (this.imageId != null) {
            if (this.imageId.compareTo(another.imageId) < 0) {
                return -1;
            } else if (this.imageId.compareTo(another.imageId) > 0) {
                return 1;
            }
        }
        if (this.imagePath != null) {
            if (this.imagePath.compareTo(another.imagePath) < 0) {
                return -1;
            } else if (this.imagePath.compareTo(another.imagePath) > 0) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag is stored as byte 1 or 0, and the constructor reads any nonzero byte as selected.
     * The field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageId);
        dest.writeString(this.imagePath);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected PhotoUpImageItem(Parcel in) {
        this.imageId = in.readString();
        this.imagePath = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<PhotoUpImageItem> CREATOR = new Creator<PhotoUpImageItem>() {
        @Override
        public PhotoUpImageItem createFromParcel(Parcel source) {
            return new PhotoUpImageItem(source);
        }

        @Override
        public PhotoUpImageItem[] newArray(int size) {
            return new PhotoUpImageItem[size];
        }
    };

    public String getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
