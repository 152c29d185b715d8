/*
 * Carries ten vehicle status values as strings that can travel in a Parcel. Values come in through
 * the setters or the Parcel constructor and go out through the getters or writeToParcel. Nothing
 * is parsed or checked, so nulls pass straight through. Although the class extends BaseObservable,
 * its setters only assign and send no change notification, so views bound to it are not refreshed
 * by these setters.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

public class VehicleStateBean extends BaseObservable implements Parcelable {

    private String normal;
    private String electric ;//电量
    private String brake ;//刹车磨损
    private String adjust; //调校偏差
    private String control ;//控制系统
    private String charge ;//充电系统
    private String other ;//其他系统
    private String level1;//一级故障
    private String level2;//二级故障
    private String level3;//三级故障

    /**
     * Leaves every field null until the setters fill them.
     */
    public VehicleStateBean(){
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them: normal, electric,
     * brake, adjust, control, charge, other, then level1 to level3. A field added on one side only
     * would shift every later value into the wrong field.
     */
    protected VehicleStateBean(Parcel in) {
        normal = in.readString();
        electric = in.readString();
        brake = in.readString();
        adjust = in.readString();
        control = in.readString();
        charge = in.readString();
        other = in.readString();
        level1 = in.readString();
        level2 = in.readString();
        level3 = in.readString();
    }

    /**
     * Parcelable unmarshalling looks up this static field; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<VehicleStateBean> CREATOR = new Creator<VehicleStateBean>() {
        @Override
        public VehicleStateBean createFromParcel(Parcel in) {
            return new VehicleStateBean(in);
        }

        @Override
        public VehicleStateBean[] newArray(int size) {
            return new VehicleStateBean[size];
        }
    };

    public String getAdjust() {
        return adjust;
    }

    public String getBrake() {
        return brake;
    }

    public String getCharge() {
        return charge;
    }

    public String getControl() {
        return control;
    }

    public String getElectric() {
        return electric;
    }

    public String getLevel1() {
        return level1;
    }

    public String getLevel2() {
        return level2;
    }

    public String getLevel3() {
        return level3;
    }

    public String getNormal() {
        return normal;
    }

    public String getOther() {
        return other;
    }

    public void setAdjust(String adjust) {
        this.adjust = adjust;
    }

    public void setBrake(String brake) {
        this.brake = brake;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public void setOther(String other) {
        this.other = other;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(normal);
        dest.writeString(electric);
        dest.writeString(brake);
        dest.writeString(adjust);
        dest.writeString(control);
        dest.writeString(charge);
        dest.writeString(other);
        dest.writeString(level1);
        dest.writeString(level2);
        dest.writeString(level3);
    }
}
