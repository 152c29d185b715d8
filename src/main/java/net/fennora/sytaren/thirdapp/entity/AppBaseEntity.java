/*
 * Carries the name, package, progress, status, type and version fields shared by app entries, and
 * gives each package name a page number. setPackage_name looks the name up in a process-wide map
 * and, on a miss, draws the next value from a static counter, so every instance with the same
 * package gets the same page. Parcelling writes and reads the fields in one fixed order, which
 * subclasses extend after calling super.
 */
package net.fennora.sytaren.thirdapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AppBaseEntity implements Parcelable {
    String name;
    String packageName;

    public final static int APP_START_PAGE = 100000;
    public static final Creator<AppBaseEntity> CREATOR = new Creator<AppBaseEntity>() {
        @Override
        public AppBaseEntity createFromParcel(Parcel source) {
            return new AppBaseEntity(source);
        }

        @Override
        public AppBaseEntity[] newArray(int size) {
            return new AppBaseEntity[size];
        }
    };
    /**
     * Shared by all instances; because incrementAndGet runs before the value is used, the first
     * package gets 100001, not 100000.
     */
    private static AtomicInteger pageCounter = new AtomicInteger(APP_START_PAGE);
    /**
     * Read and written only inside the class lock in setPackage_name; entries are never removed
     * while the process lives.
     */
    private static Map<String, Integer> pageByPackage  = new HashMap<>();
    int ecpAppPage;
    int progress;
    int status;
    int type;
    int versionCode;
    String versionName;

    /**
     * Must read in exactly the order writeToParcel writes; ecpAppPage is taken from the parcel
     * rather than recomputed from the package.
     */
    protected AppBaseEntity(Parcel in) {
        name = in.readString();
        packageName = in.readString();
        progress = in.readInt();
        status = in.readInt();
        type = in.readInt();
        ecpAppPage = in.readInt();
        versionCode = in.readInt();
        versionName = in.readString();
    }

    public AppBaseEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(packageName);
        dest.writeInt(progress);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeInt(ecpAppPage);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
    }

    public int getEcpAppPage() {
        return ecpAppPage;
    }

    public String getName() {
        return this.name;
    }

    public String getPackage_name() {
        return this.packageName;
    }

    public int getProgress() {
        return this.progress;
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackage_name(String package_name) {
        this.packageName = package_name;
        // A null or empty name leaves ecpAppPage at its previous value, which is 0 for a new
        // object.
        if (package_name != null && package_name.length() > 0) {
            int page;
            // The lock makes the check and the insert one step, so two threads setting the same
            // new package cannot draw two pages. Example: "a" gets 100001, "b" gets 100002, and
            // "a" again gets 100001.
            synchronized (AppBaseEntity.class) {
                if (pageByPackage.containsKey(package_name)) {
                    page = pageByPackage.get(package_name);
                } else {
                    page = pageCounter.incrementAndGet();
                    pageByPackage.put(package_name, page);
                }
            }
            this.ecpAppPage = page;
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
