/*
 * Describes one recharge purchase: user, car, SIM card, amount, order status, package and payment
 * details, all held as strings, and parcels them field by field. Unlike FlowInfoBean, reads and
 * writes follow the declaration order exactly, so a new field belongs at the matching spot in both
 * the constructor and writeToParcel. rechargeTime is not stable: the list adapter replaces it with
 * a formatted display string on bind. A bean parceled after it has been displayed therefore
 * carries that string instead of the raw time.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class FlowRechargeRecordItemBean  extends BaseObservable implements Parcelable {
    /**
     * 用户id
     */
    private String userId;
    /**
     * 车id
     */
    private String carId;
    /**
     * 车名
     */
    private String carName;
    /**
     * 车类型
     */
    private String carType;
    /**
     * SIM卡号
     */
    private String simNo;
    /**
     * 支付金额
     */
    private String amount;
    private String orderId;
    /**
     * 支付状态
     */
    private String orderStatus;
    /**
     * 支付状态描述
     */
    private String orderStatusNm;
    /**
     * 套餐名称
     */
    private String packageName;
    /**
     * 套餐类型描述
     */
    private String packageTypeNm;

    private String userPayRecordId;

    /**
     * Holds the raw time as received until the adapter's first bind, then the display form MM/dd
     * HH:mm:ss; the adapter keeps the raw value in its own map.
     */
    private String rechargeTime;

    private String packageDescription;

    private String paymentPlatform;

    private String packageType;


    /**
     * Reads the sixteen strings in declaration order; a null written by writeString reads back as
     * null.
     */
    protected FlowRechargeRecordItemBean(Parcel in) {
        userId = in.readString();
        carId = in.readString();
        carName = in.readString();
        carType = in.readString();
        simNo = in.readString();
        amount = in.readString();
        orderId = in.readString();
        orderStatus = in.readString();
        orderStatusNm = in.readString();
        packageName = in.readString();
        packageTypeNm = in.readString();
        userPayRecordId = in.readString();
        rechargeTime = in.readString();
        packageDescription = in.readString();
        paymentPlatform = in.readString();
        packageType = in.readString();
    }

    /**
     * Required by Parcelable; the other beans pass it to createTypedArrayList to rebuild lists of
     * records.
     */
    public static final Creator<FlowRechargeRecordItemBean> CREATOR = new Creator<FlowRechargeRecordItemBean>() {
        @Override
        public FlowRechargeRecordItemBean createFromParcel(Parcel in) {
            return new FlowRechargeRecordItemBean(in);
        }

        @Override
        public FlowRechargeRecordItemBean[] newArray(int size) {
            return new FlowRechargeRecordItemBean[size];
        }
    };

    /**
     * Returns the amount text unchanged; no currency or number parsing happens in this class.
     */
    public String getAmount() {
        return amount;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarType() {
        return carType;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * orderStatus and orderStatusNm are independent fields; nothing here keeps the description in
     * step with the code.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusNm() {
        return orderStatusNm;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getPackageTypeNm() {
        return packageTypeNm;
    }

    public String getPaymentPlatform() {
        return paymentPlatform;
    }

    /**
     * Returns the raw time before the adapter binds this bean, and the formatted string
     * afterwards.
     */
    public String getRechargeTime() {
        return rechargeTime;
    }

    public String getSimNo() {
        return simNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPayRecordId() {
        return userPayRecordId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusNm(String orderStatusNm) {
        this.orderStatusNm = orderStatusNm;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPackageTypeNm(String packageTypeNm) {
        this.packageTypeNm = packageTypeNm;
    }

    public void setPaymentPlatform(String paymentPlatform) {
        this.paymentPlatform = paymentPlatform;
    }

    /**
     * The adapter calls this with the formatted display time, so the raw value is lost from the
     * bean itself.
     */
    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPayRecordId(String userPayRecordId) {
        this.userPayRecordId = userPayRecordId;
    }

    /**
     * Returns 0 since only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay identical to the Parcel constructor; swapping two lines would
     * silently swap those field values on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(carId);
        dest.writeString(carName);
        dest.writeString(carType);
        dest.writeString(simNo);
        dest.writeString(amount);
        dest.writeString(orderId);
        dest.writeString(orderStatus);
        dest.writeString(orderStatusNm);
        dest.writeString(packageName);
        dest.writeString(packageTypeNm);
        dest.writeString(userPayRecordId);
        dest.writeString(rechargeTime);
        dest.writeString(packageDescription);
        dest.writeString(paymentPlatform);
        dest.writeString(packageType);
    }
}
