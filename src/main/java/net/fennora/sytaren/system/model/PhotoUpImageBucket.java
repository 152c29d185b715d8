/*
 * Describes one image folder by its name, image count, image list and a default path, and lets it
 * be sorted, sent in a Parcel or serialized. Buckets sort by count ascending and then by folder
 * name. Parcelling writes and reads the fields in one fixed order.
 */
package net.fennora.sytaren.system.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class PhotoUpImageBucket implements Comparable<PhotoUpImageBucket>, Parcelable, Serializable {
    /**
     * 当前文件夹下图片总数
     */
    public int count = 0;
    /**
     * 文件夹
     */
    public String bucketName;
    /**
     * 当前文件夹下图片
     */
    public List<PhotoUpImageItem> imageList;
    /**
     * 当前显示的成员
     */
    private String defaultPath;

    public PhotoUpImageBucket() {
    }

    /**
     * defaultPath is left out of this text.
     */
    @Override
    public String toString() {
        return "PhotoUpImageBucket{" +
                "count=" + count +
                ", bucketName='" + bucketName + '\'' +
                ", imageList=" + imageList +
                '}';
    }

    /**
     * Example: counts 3 and 5 give -1, and equal counts with names a and b also give -1. When
     * counts match and this name is null, the result is 0.
     */
    @Override
    public int compareTo(PhotoUpImageBucket another) {
        if (count < another.count) {
            return -1;
        } else if (count > another.count) {
            return 1;
        } else if (bucketName != null) {
            if (bucketName.compareTo(another.bucketName) < 0) {
                return -1;
            } else if (bucketName.compareTo(another.bucketName) > 0) {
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
     * The order count, name, default path, list must match the Parcel constructor exactly, because
     * Parcel fields are read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.bucketName);
        dest.writeString(this.defaultPath);
        dest.writeTypedList(this.imageList);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; the images are rebuilt through
     * PhotoUpImageItem.CREATOR.
     */
    protected PhotoUpImageBucket(Parcel in) {
        this.count = in.readInt();
        this.bucketName = in.readString();
        this.defaultPath = in.readString();
        this.imageList = in.createTypedArrayList(PhotoUpImageItem.CREATOR);
    }

    public static final Creator<PhotoUpImageBucket> CREATOR = new Creator<PhotoUpImageBucket>() {
        @Override
        public PhotoUpImageBucket createFromParcel(Parcel source) {
            return new PhotoUpImageBucket(source);
        }

        @Override
        public PhotoUpImageBucket[] newArray(int size) {
            return new PhotoUpImageBucket[size];
        }
    };

    public String getBucketName() {
        return bucketName;
    }

    public int getCount() {
        return count;
    }

    public String getDefaultPath() {
        return defaultPath;
    }

    public List<PhotoUpImageItem> getImageList() {
        return imageList;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDefaultPath(String defaultPath) {
        this.defaultPath = defaultPath;
    }

    public void setImageList(List<PhotoUpImageItem> imageList) {
        this.imageList = imageList;
    }
}
