/*
 * Extends the base app entry with the fields of a recommended package: an id, a string version
 * name and code, a recommend flag, icon and package paths, a packageSum string and a length. Its
 * overrides read and write fields directly, so unlike AppInfo it neither looks up names nor forces
 * type-1 values. Its parcel appends these eight fields after the base block, and equality accepts
 * both app entries and speech items by package name.
 */
package net.fennora.sytaren.thirdapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import net.fennora.sytaren.thirdapp.speech.ThirdAppSpeechItem;

public class RecommendApp extends AppBaseEntity implements Parcelable {

    private int recommendId;
    private String recommendVersionName;
    /**
     * Kept as a String, separate from the inherited int versionCode; getVersion_code returns this
     * one.
     */
    private String recommendVersionCode;
    private String isRecommend;
    private String iconPath;
    private String packagePath;
    private String packageSum;
    private long length;

    public RecommendApp() {

    }

    @Override
    public String toString() {
        return "RecommendApp{" +
                "name='" + name + '\'' +
                ", package_name='" + packageName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written after the base block and read back in the same order by the Parcel constructor;
        // reordering either side shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.recommendId);
        dest.writeString(this.recommendVersionName);
        dest.writeString(this.recommendVersionCode);
        dest.writeString(this.isRecommend);
        dest.writeString(this.iconPath);
        dest.writeString(this.packagePath);
        dest.writeString(this.packageSum);
        dest.writeLong(this.length);
    }

    protected RecommendApp(Parcel in) {
        // The base constructor restores ecpAppPage from the parcel, so a parcelled copy keeps its
        // page.
        super(in);
        this.recommendId = in.readInt();
        this.recommendVersionName = in.readString();
        this.recommendVersionCode = in.readString();
        this.isRecommend = in.readString();
        this.iconPath = in.readString();
        this.packagePath = in.readString();
        this.packageSum = in.readString();
        this.length = in.readLong();
    }

    public static final Creator<RecommendApp> CREATOR = new Creator<RecommendApp>() {
        @Override
        public RecommendApp createFromParcel(Parcel source) {
            return new RecommendApp(source);
        }

        @Override
        public RecommendApp[] newArray(int size) {
            return new RecommendApp[size];
        }
    };

    public String getIcon_path() {
        return this.iconPath;
    }

    public String getIs_recommend() {
        return this.isRecommend;
    }

    public long getLength() {
        return this.length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPackage_path() {
        return this.packagePath;
    }

    public String getPackage_sum() {
        return this.packageSum;
    }

    public String getVersion_code() {
        return this.recommendVersionCode;
    }

    public String getVersion_name() {
        return this.recommendVersionName;
    }

    public int get_id() {
        return this.recommendId;
    }


    public void setIcon_path(String icon_path) {
        this.iconPath = icon_path;
    }

    public void setIs_recommend(String is_recommend) {
        this.isRecommend = is_recommend;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setPackage_path(String package_path) {
        this.packagePath = package_path;
    }

    public void setPackage_sum(String package_sum) {
        this.packageSum = package_sum;
    }

    public void setVersion_code(String version_code) {
        this.recommendVersionCode = version_code;
    }

    public void setVersion_name(String version_name) {
        this.recommendVersionName = version_name;
    }

    public void set_id(int id) {
        this.recommendId = id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getPackage_name() {
        return this.packageName;
    }

    @Override
    public int getProgress() {
        return this.progress;
    }

    @Override
    public int getStatus() {
        return this.status;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setPackage_name(String package_name) {
        // Overrides the base setter without the page lookup, so setting the package leaves
        // ecpAppPage unchanged, which is 0 for a new object.
        this.packageName = package_name;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Only these two unrelated kinds can match; anything else is unequal.
        if(!(o instanceof AppBaseEntity) && !(o instanceof ThirdAppSpeechItem))
            return false;

        if(o instanceof AppBaseEntity){
            AppBaseEntity appBaseEntity = (AppBaseEntity)o;
            // Objects.equals makes two null packages equal.
            return Objects.equals(this.packageName, appBaseEntity.packageName);
        }else if(o instanceof ThirdAppSpeechItem){
            ThirdAppSpeechItem thirdAppSpeechItem = (ThirdAppSpeechItem)o;
            // A speech item matches on getPackageName, so a RecommendApp for package "x" equals a
            // speech item for "x"; the speech item's own equals is not consulted.
            return this.packageName != null ? this.packageName.equals(thirdAppSpeechItem.getPackageName())
                    : thirdAppSpeechItem.getPackageName() == null;
        }
        return false;
    }
}
