/*
 * Holds a SIM card's data-flow and status details as thirteen strings and passes them between
 * Android components as a Parcelable. The protected constructor reads the strings in the same
 * order writeToParcel writes them, and CREATOR is the hook the platform uses to rebuild an
 * instance. Every value stays text, including those the field notes describe as megabyte counts or
 * dates. Nothing here parses, converts or checks them, so any formatting or arithmetic falls to
 * whoever reads the getters.
 */
package com.velritra.run.intelligence.model.control_evbike_info.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimFlowInfoBean implements Parcelable {

    private String totalFlow;           //剩余总流量(MB)
    private String leftFlow;            //当前月剩余流量(MB)

    private String effectiveTime;       //首次生效日期
    private String activeTime;          //首次激活时间(yyyy-MM-dd)
    private String usedFlow;            //当前月使用流量(MB)
    private String currentPackage;      //当前套餐名称

    private String expiredTime;         //最晚过期时间
    private String status;              //卡状态
    private String statusCode;

    private String iccId;               //ICCID
    private String simNo;               //接入号

    private String simType;             //物联卡类型(1-全国卡、2-全省卡、3-区域卡)
    private String simBusiness;         //卡业务类型(00-自定义套餐、01-纯流量卡、02-物联卡、03-语音卡等)

    /**
     * Each readString takes the next value by position. A parcel written by writeToParcel puts the
     * fields back into the same variables only while both methods keep this order, and a null
     * written for a field comes back as null.
     */
    protected SimFlowInfoBean(Parcel in) {
        totalFlow = in.readString();
        leftFlow = in.readString();
        effectiveTime = in.readString();
        activeTime = in.readString();
        usedFlow = in.readString();
        currentPackage = in.readString();
        expiredTime = in.readString();
        status = in.readString();
        statusCode = in.readString();
        iccId = in.readString();
        simNo = in.readString();
        simType = in.readString();
        simBusiness = in.readString();
    }

    /**
     * flags is ignored. All thirteen strings are written one after another, with no field names,
     * so the position of each write is its only identity.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalFlow);
        dest.writeString(leftFlow);
        dest.writeString(effectiveTime);
        dest.writeString(activeTime);
        dest.writeString(usedFlow);
        dest.writeString(currentPackage);
        dest.writeString(expiredTime);
        dest.writeString(status);
        dest.writeString(statusCode);
        dest.writeString(iccId);
        dest.writeString(simNo);
        dest.writeString(simType);
        dest.writeString(simBusiness);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this static field by name when unparcelling. newArray returns an array
     * whose slots all start as null.
     */
    public static final Creator<SimFlowInfoBean> CREATOR = new Creator<SimFlowInfoBean>() {
        @Override
        public SimFlowInfoBean createFromParcel(Parcel in) {
            return new SimFlowInfoBean(in);
        }

        @Override
        public SimFlowInfoBean[] newArray(int size) {
            return new SimFlowInfoBean[size];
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

    public String getIccId() {
        return iccId;
    }

    public String getLeftFlow() {
        return leftFlow;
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

    /**
     * Returns the raw text. A caller doing arithmetic must parse it and handle null or non-numeric
     * values itself.
     */
    public String getTotalFlow() {
        return totalFlow;
    }

    public String getUsedFlow() {
        return usedFlow;
    }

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

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    public void setLeftFlow(String leftFlow) {
        this.leftFlow = leftFlow;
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

    /**
     * Setters store the value unchecked; changes only reach a parcel the next time writeToParcel
     * runs.
     */
    public void setUsedFlow(String usedFlow) {
        this.usedFlow = usedFlow;
    }

}
