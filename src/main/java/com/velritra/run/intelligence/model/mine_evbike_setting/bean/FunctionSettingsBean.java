/*
 * Holds four settings values as strings that data-bound views can observe and that can be passed
 * through a Parcel. Setters store the new value and then announce it with notifyPropertyChanged,
 * while both constructors assign fields directly and announce nothing. The parcel carries only the
 * four strings, so listeners added to one instance do not reach the copy that CREATOR builds.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class FunctionSettingsBean extends BaseObservable implements Parcelable {
    @Bindable //希望在UI层刷新一下
    private String location; //定位频率
    @Bindable
    private String trajectory; //轨迹记录频率
    @Bindable
    private String inductiveUnlocking; //感应解锁
    @Bindable
    private String sensitiveness; //感应灵敏度

    /**
     * The only public constructor, with no no-argument form, so every instance starts from four
     * supplied values, nulls included.
     */
    public FunctionSettingsBean(String location, String trajectory, String inductiveUnlocking, String sensitiveness){
        this.location = location;
        this.trajectory = trajectory;
        this.inductiveUnlocking = inductiveUnlocking;
        this.sensitiveness = sensitiveness;
    }

    protected FunctionSettingsBean(Parcel in) {
        location = in.readString();
        trajectory = in.readString();
        inductiveUnlocking = in.readString();
        sensitiveness = in.readString();
    }

    public static final Creator<FunctionSettingsBean> CREATOR = new Creator<FunctionSettingsBean>() {
        @Override
        public FunctionSettingsBean createFromParcel(Parcel in) {
            return new FunctionSettingsBean(in);
        }

        @Override
        public FunctionSettingsBean[] newArray(int size) {
            return new FunctionSettingsBean[size];
        }
    };

    public void setLocation(String location) {
        this.location = location;
        // Each setter passes its own fixed property id, and observers receive that number as
        // propertyId; a listener that filters on propertyId must use the same value.
        notifyPropertyChanged(68);
    }

    public void setTrajectory(String trajectory) {
        this.trajectory = trajectory;
        notifyPropertyChanged(104);
    }

    public void setInductiveUnlocking(String inductiveUnlocking) {
        this.inductiveUnlocking = inductiveUnlocking;
        notifyPropertyChanged(50);
    }

    public void setSensitiveness(String sensitiveness) {
        this.sensitiveness = sensitiveness;
        notifyPropertyChanged(95);
    }

    public String getInductiveUnlocking() {
        return inductiveUnlocking;
    }

    public String getLocation() {
        return location;
    }

    public String getSensitiveness() {
        return sensitiveness;
    }

    public String getTrajectory() {
        return trajectory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the constructor's read order: location, trajectory,
     * inductiveUnlocking, sensitiveness.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(location);
        dest.writeString(trajectory);
        dest.writeString(inductiveUnlocking);
        dest.writeString(sensitiveness);
    }
}
