/*
 * Parcelable holder of one user-to-car binding record: the binding id, user id, binding time and
 * car id, all kept as strings. The only constructor reads these from a Parcel through CREATOR.
 * writeToParcel writes them back in the same order, so the two must change together.
 */
package com.velritra.run.intelligence.model.bind_car.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class BikeBandingBean implements Parcelable {
    private String userCarBindingId;
    private String userId;//string	用户Id
    private String bindingTime;//string	绑定时间
    private String carId;//string	车辆ID

    /**
     * Reads four strings in the exact order writeToParcel writes them. Swapping two lines would
     * silently put, for example, the user id into the binding id.
     */
    protected BikeBandingBean(Parcel in) {
        userCarBindingId = in.readString();
        userId = in.readString();
        bindingTime = in.readString();
        carId = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild this bean from a Parcel, for example
     * when it travels in an Intent or Bundle.
     */
    public static final Creator<BikeBandingBean> CREATOR = new Creator<BikeBandingBean>() {
        @Override
        public BikeBandingBean createFromParcel(Parcel in) {
            return new BikeBandingBean(in);
        }

        @Override
        public BikeBandingBean[] newArray(int size) {
            return new BikeBandingBean[size];
        }
    };

    public String getBindingTime() {
        return bindingTime;
    }

    public String getCarId() {
        return carId;
    }

    public String getUserCarBindingId() {
        return userCarBindingId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBindingTime(String bindingTime) {
        this.bindingTime = bindingTime;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setUserCarBindingId(String userCarBindingId) {
        this.userCarBindingId = userCarBindingId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(userCarBindingId);
        dest.writeString(userId);
        dest.writeString(bindingTime);
        dest.writeString(carId);
    }
}
