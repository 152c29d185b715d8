/*
 * Adds orientation, a user-set flag, a user id, a list position and visibility to the base app
 * entry, and ties identity to the package name. Its getters fill in values on demand: the name is
 * looked up from the package and cached, and type 1 forces fixed progress and status. The parcel
 * holds the base fields first, then this class's own block, which repeats package, name, status,
 * progress and type.
 */
package net.fennora.sytaren.thirdapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.thirdapp.util.AppCommonUtils;
import net.fennora.sytaren.utils.L;

public class AppInfo extends AppBaseEntity implements Parcelable, Cloneable {
    private int isLandscapeSrceen;
    private int isUserSet;
    private String userId;
    private int position = -1;
    /**
     * Not written to the parcel, so an unparcelled copy always starts visible.
     */
    private boolean visible = true;

    static  String TAG = "AppInfo";

    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    public AppInfo() {
    }

    public AppInfo(String pName, String aName, int isLand) {
        // Going through setPackage_name also assigns the shared page number, which a direct field
        // write would not.
        this.setPackage_name(pName);
        this.name = aName;
        this.isLandscapeSrceen = isLand;
        this.isUserSet = 0;
    }

    public AppInfo(String pName) {
        this.setPackage_name(pName);
        this.isUserSet = 0;
    }

    protected AppInfo(Parcel source) {
        // The base fields are read first; the repeated package, name, status, progress and type
        // read below overwrite them with the same values writeToParcel wrote.
        super(source);
        this.packageName = source.readString();
        this.name = source.readString();
        this.position = source.readInt();
        this.isLandscapeSrceen = source.readInt();
        this.isUserSet = source.readInt();
        status = source.readInt();
        progress = source.readInt();
        userId = source.readString();
        type = source.readInt();
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public String getName() {
        // Resolved once from the package name through AppCommonUtils and cached in the field; it
        // stays null while packageName is null.
        if (this.name == null && this.packageName != null) {
            this.name = AppCommonUtils.getAppName(MainApplication.getInstance(), this.packageName);
        }
        return this.name;
    }

    @Override
    public String getPackage_name() {
        return this.packageName;
    }

    @Override
    public int getProgress() {
        // Type 1 overwrites the stored progress with 100 on every read, so setProgress has no
        // visible effect for such entries.
        if (getType() == 1) {
            this.progress = 100;
        }
        return this.progress;
    }

    @Override
    public int getStatus() {
        if (getType() == 1) {
            // In the same way, type 1 pins status to 5 whatever was set.
            this.status = 5;
        }
        return this.status;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any AppBaseEntity with the same package compares equal, a RecommendApp included; two
        // null packages also match.
        if (!(object instanceof AppBaseEntity)) {
            return false;
        }

        AppBaseEntity other = (AppBaseEntity) object;
        if (this.packageName == null) {
            return other.packageName == null;
        } else
            return this.packageName.equals(other.packageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.packageName);
        dest.writeString(this.name);
        dest.writeInt(this.position);
        dest.writeInt(this.isLandscapeSrceen);
        dest.writeInt(this.isUserSet);
        dest.writeInt(this.status);
        dest.writeInt(this.progress);
        dest.writeString(userId);
        dest.writeInt(this.type);
    }


    @Override
    public int hashCode() {
        // Agrees with equals because both depend only on packageName, with a null package hashing
        // to 0.
        return this.packageName != null ? this.packageName.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Orientation is labelled PORT for 1, LAND for 2 and UNKNOW for any other value.
        return "AppInfo{" +
                " name='" + name + '\'' +
                ", package='" + packageName +
                "', orientation='" + (isLandscapeSrceen==1?"PORT":(isLandscapeSrceen==2?"LAND":"UNKNOW")) +
                "', is_user_set='" + isUserSet + '\'' +
                ", position=" + position +
                ", ecpAppPage=" + ecpAppPage +
                '}';
    }

    public AppInfo clone() {
        AppInfo o = null;
        try {
            // Cloneable is implemented, so Object.clone gives a shallow copy that shares the same
            // String references; null would be returned only if the catch ran.
            o = (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            L.e(TAG, e);
        }
        return o;
    }

    public int getIs_landscape_srceen() {
        return this.isLandscapeSrceen;
    }

    public void setIs_landscape_srceen(int isLand) {
        this.isLandscapeSrceen = isLand;
    }

    public int getIs_user_set() {
        return this.isUserSet;
    }

    public void setIs_user_set(int isUserSet) {
        this.isUserSet = isUserSet;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
