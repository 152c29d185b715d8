/*
 * Carries a data plan's usage figures and dates as strings, plus a float progress value, and
 * passes them between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and that order differs from the declaration order.
 * Any new field must be added at the same position in both methods, or every later value shifts
 * into the wrong field.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class FlowInfoBean extends BaseObservable implements Parcelable {
    private String totalFlow; //总流量
    private String leftFlow; //剩余流量
    private String usedFlow;
    private String effectiveTime; //套餐生效时间
    private String expiredTime; //套餐过期时间
    private String activeTime; //激活时间
    private String status;
    private String currentPackage; //当前套餐描述
    /**
     * Not derived from the flow strings anywhere here; whoever fills the bean supplies it, and it
     * is parceled last as a float.
     */
    private float progressVal;


    /**
     * Empty instance with every string null and progress 0, filled through the setters.
     */
    public FlowInfoBean() {
    }


    /**
     * Reads in the order total, used, left, activation, package, effective, expired and status,
     * then progress.
     */
    protected FlowInfoBean(Parcel in) {
        totalFlow = in.readString();
        usedFlow = in.readString();
        leftFlow = in.readString();
        activeTime = in.readString();
        currentPackage = in.readString();
        effectiveTime = in.readString();
        expiredTime = in.readString();
        status = in.readString();
        progressVal = in.readFloat();
    }

    /**
     * Lets Android rebuild the bean, or an array of it, from a Parcel; the Parcelable contract
     * requires the field to be named CREATOR.
     */
    public static final Creator<FlowInfoBean> CREATOR = new Creator<FlowInfoBean>() {
        @Override
        public FlowInfoBean createFromParcel(Parcel in) {
            return new FlowInfoBean(in);
        }

        @Override
        public FlowInfoBean[] newArray(int size) {
            return new FlowInfoBean[size];
        }
    };

    public String getActiveTime() {
        return activeTime;
    }

    public String getCurrentPackage() {
        return currentPackage;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getLeftFlow() {
        return leftFlow;
    }

    public float getProgressVal() {
        return progressVal;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalFlow() {
        return totalFlow;
    }

    public String getUsedFlow() {
        return usedFlow;
    }

    /**
     * Setters only assign; none calls notifyPropertyChanged, so bound views show new values only
     * when rebound.
     */
    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setCurrentPackage(String currentPackage) {
        this.currentPackage = currentPackage;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setLeftFlow(String leftFlow) {
        this.leftFlow = leftFlow;
    }

    public void setProgressVal(float progressVal) {
        this.progressVal = progressVal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalFlow(String totalFlow) {
        this.totalFlow = totalFlow;
    }

    public void setUsedFlow(String usedFlow) {
        this.usedFlow = usedFlow;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalFlow);
        dest.writeString(usedFlow);
        dest.writeString(leftFlow);
        dest.writeString(activeTime);
        dest.writeString(currentPackage);
        dest.writeString(effectiveTime);
        dest.writeString(expiredTime);
        dest.writeString(status);
        dest.writeFloat(progressVal);
    }
}
