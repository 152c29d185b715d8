/*
 * Holds recharge totals as strings and the list of individual recharge records, parceled in the
 * order total amount, month amount, list. Its only constructor takes a Parcel, so within Java code
 * new instances come through CREATOR.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.List;

/**
 * Description:充值记录
 */
public class FlowRechargeRecordBean extends BaseObservable implements Parcelable {
    /**
     * Amounts are kept as text and are not parsed here.
     */
    private String allAmount;
    private String monthAmount;
    private List<FlowRechargeRecordItemBean> simPackageBuyRecordDtoList; //详情

    protected FlowRechargeRecordBean(Parcel in) {
        allAmount = in.readString();
        monthAmount = in.readString();
        // Each item is rebuilt by the item bean's CREATOR; a list written as null comes back null
        // rather than empty.
        simPackageBuyRecordDtoList = in.createTypedArrayList(FlowRechargeRecordItemBean.CREATOR);
    }

    public static final Creator<FlowRechargeRecordBean> CREATOR = new Creator<FlowRechargeRecordBean>() {
        @Override
        public FlowRechargeRecordBean createFromParcel(Parcel in) {
            return new FlowRechargeRecordBean(in);
        }

        @Override
        public FlowRechargeRecordBean[] newArray(int size) {
            return new FlowRechargeRecordBean[size];
        }
    };

    public String getAllAmount() {
        return allAmount;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public List<FlowRechargeRecordItemBean> getSimPackageBuyRecordDtoList() {
        return simPackageBuyRecordDtoList;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public void setSimPackageBuyRecordDtoList(List<FlowRechargeRecordItemBean> simPackageBuyRecordDtoList) {
        this.simPackageBuyRecordDtoList = simPackageBuyRecordDtoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allAmount);
        dest.writeString(monthAmount);
        // Writes the item count, then each item's own writeToParcel output, matching
        // createTypedArrayList in the constructor.
        dest.writeTypedList(simPackageBuyRecordDtoList);
    }
}
