/*
 * Holds the result of one SIM card query and carries it between Android components through a
 * Parcel. Most values are kept as strings. The three flags are nullable Booleans, so "unknown"
 * stays separate from false. writeToParcel writes the fields in a fixed sequence, and the
 * protected Parcel constructor reads them back in exactly that sequence. CREATOR is how the Parcel
 * framework reaches that constructor. The parcel sequence is not the declaration sequence
 * (usedFlow comes after isPackageExpire), so any new field must be added at the same position in
 * both methods.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 卡片服务
 * <p>
 */
public class SimQueryDetailBean implements Parcelable {

    private String code;

    private String totalFlow;

    private String iccId;

    private String effectiveTime;

    private String activeTime;

    private String simBusiness;

    private String expiredTime;

    private String simType;

    /**
     * Nullable flag: null means the value was never set. The parcel format keeps null, true and
     * false apart.
     */
    private Boolean isFlowExceed;

    private Boolean renewalEntrance;

    private String leftFlow;

    /**
     * Nullable like the other two flags. It is written to and read from the parcel with the same
     * 0/1/2 byte scheme.
     */
    private Boolean isPackageExpire;
    private String simNo;

    private String status;
    private String statusCode;


    private String usedFlow;

    private String currentPackage;

    public String getActiveTime() {
        return activeTime;
    }

    public String getCode() {
        return code;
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

    /**
     * The getter drops the "is" prefix of the field. It can return null, so unboxing it straight
     * into a boolean condition throws NullPointerException.
     */
    public Boolean getFlowExceed() {
        return isFlowExceed;
    }

    public String getIccId() {
        return iccId;
    }

    public String getLeftFlow() {
        return leftFlow;
    }

    public Boolean getPackageExpire() {
        return isPackageExpire;
    }

    public Boolean getRenewalEntrance() {
        return renewalEntrance;
    }

    public String getSimBusiness() {
        return simBusiness;
    }

    public String getSimNo() {
        return simNo;
    }

    public String getSimType() {
        return simType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTotalFlow() {
        return totalFlow;
    }

    public String getUsedFlow() {
        return usedFlow;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setFlowExceed(Boolean flowExceed) {
        isFlowExceed = flowExceed;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    public void setLeftFlow(String leftFlow) {
        this.leftFlow = leftFlow;
    }

    public void setPackageExpire(Boolean packageExpire) {
        isPackageExpire = packageExpire;
    }

    public void setRenewalEntrance(Boolean renewalEntrance) {
        this.renewalEntrance = renewalEntrance;
    }

    public void setSimBusiness(String simBusiness) {
        this.simBusiness = simBusiness;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotalFlow(String totalFlow) {
        this.totalFlow = totalFlow;
    }

    public void setUsedFlow(String usedFlow) {
        this.usedFlow = usedFlow;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors. Only strings and bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write below has a matching read at the same position in the Parcel constructor.
        // Reordering one side shifts every later value into the wrong field.
        dest.writeString(this.code);
        dest.writeString(this.totalFlow);
        dest.writeString(this.iccId);
        dest.writeString(this.effectiveTime);
        dest.writeString(this.activeTime);
        dest.writeString(this.simBusiness);
        dest.writeString(this.expiredTime);
        dest.writeString(this.simType);
        // Tri-state encoding: null becomes 0, true becomes 1 and false becomes 2. For example,
        // isFlowExceed = false writes 2, and the constructor then sees 2 == 0 false and 2 == 1
        // false, giving false again.
        dest.writeByte(this.isFlowExceed == null ? (byte) 0 : this.isFlowExceed ? (byte) 1 : (byte) 2);
        dest.writeByte(this.renewalEntrance == null ? (byte) 0 : this.renewalEntrance ? (byte) 1 : (byte) 2);
        dest.writeString(this.leftFlow);
        dest.writeByte(this.isPackageExpire == null ? (byte) 0 : this.isPackageExpire ? (byte) 1 : (byte) 2);
        // usedFlow goes here, after the third flag byte, not in declaration order. The constructor
        // reads it at the same slot.
        dest.writeString(this.usedFlow);
        dest.writeString(this.simNo);
        dest.writeString(this.status);
        dest.writeString(this.statusCode);
        dest.writeString(this.currentPackage);
    }

    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them. Strings
     * written as null come back as null.
     */
    protected SimQueryDetailBean(Parcel in) {
        this.code = in.readString();
        this.totalFlow = in.readString();
        this.iccId = in.readString();
        this.effectiveTime = in.readString();
        this.activeTime = in.readString();
        this.simBusiness = in.readString();
        this.expiredTime = in.readString();
        this.simType = in.readString();
        byte tmpIsFlowExceed = in.readByte();
        // Decodes the tri-state byte: 0 restores null, 1 gives true, and any other value,
        // including 2, gives false.
        this.isFlowExceed = tmpIsFlowExceed == 0 ? null : tmpIsFlowExceed == 1;
        byte tmpRenewalEntrance = in.readByte();
        this.renewalEntrance = tmpRenewalEntrance == 0 ? null : tmpRenewalEntrance == 1;
        this.leftFlow = in.readString();
        byte tmpIsPackageExpire = in.readByte();
        this.isPackageExpire = tmpIsPackageExpire == 0 ? null : tmpIsPackageExpire == 1;
        this.usedFlow = in.readString();
        this.simNo = in.readString();
        this.status = in.readString();
        this.statusCode = in.readString();
        this.currentPackage = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel instances. Renaming it
     * or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<SimQueryDetailBean> CREATOR = new Parcelable.Creator<SimQueryDetailBean>() {
        @Override
        public SimQueryDetailBean createFromParcel(Parcel source) {
            return new SimQueryDetailBean(source);
        }

        @Override
        public SimQueryDetailBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null. The framework fills
            // it when reading typed arrays.
            return new SimQueryDetailBean[size];
        }
    };
}
