/*
 * Holds one List of DictBean per category and carries all of them between Android components as a
 * Parcelable. writeToParcel flattens all 25 lists in one fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two methods
 * form one contract. Getters and setters hand out and replace the stored list references
 * themselves, with no copying, and nothing checks a list for null.
 */
package com.velritra.run.intelligence.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MultipleTypeDictBean implements Parcelable {
    /**
     * Declaration order here differs from the parcel order (channel is declared fifth but parceled
     * 24th), so use the constructor and writeToParcel, not this list, as the guide when adding a
     * field.
     */
    private List<DictBean> gender;
    private List<DictBean> income;
    private List<DictBean> job;
    //电池电量
    private List<DictBean> battery;
    //购买渠道
    private List<DictBean> channel;

    //反馈类型
    private List<DictBean> feedbackType;
    //反馈状态
    private List<DictBean> feedbackStatus;
    //订单状态
    private List<DictBean> orderStatus;

    private List<DictBean> warnType;
    private List<DictBean> sharePeriod;
    private List<DictBean> webview;

    private List<DictBean> feedbackTypeForSale;
    private List<DictBean> menu;

    private List<DictBean> focusPoint;

    private List<DictBean> sensitiveness;
    private List<DictBean> simStatus;
    private List<DictBean> messageType;
    private List<DictBean> setCircleType;
    private List<DictBean> storeWarZone;

    //流量套餐状态
    private List<DictBean> simPackageStatus;
    //流量套餐购买状态
    private List<DictBean> simPackageBuyStatus;
    //年龄阶段
    private List<DictBean> ageRange;
    //用车风格
    private List<DictBean> useFor;
    //流量套餐类型
    private List<DictBean> simPackageType;
    //客服电话
    private List<DictBean> servicephone;

    /**
     * Reads each list in exactly the order writeToParcel wrote it. All 25 fields share the element
     * type DictBean, so a misordered read raises no error; it silently moves one category's
     * entries into another field, for example swapping feedbackStatus and feedbackType.
     */
    protected MultipleTypeDictBean(Parcel in) {
        // A list written as null comes back null, an empty list comes back as a new empty
        // ArrayList, and every non-null result is a fresh ArrayList rather than the sender's list.
        gender = in.createTypedArrayList(DictBean.CREATOR);
        income = in.createTypedArrayList(DictBean.CREATOR);
        job = in.createTypedArrayList(DictBean.CREATOR);
        battery = in.createTypedArrayList(DictBean.CREATOR);
        feedbackStatus = in.createTypedArrayList(DictBean.CREATOR);
        feedbackType = in.createTypedArrayList(DictBean.CREATOR);
        warnType = in.createTypedArrayList(DictBean.CREATOR);
        sharePeriod = in.createTypedArrayList(DictBean.CREATOR);
        webview = in.createTypedArrayList(DictBean.CREATOR);
        focusPoint = in.createTypedArrayList(DictBean.CREATOR);
        sensitiveness = in.createTypedArrayList(DictBean.CREATOR);
        orderStatus = in.createTypedArrayList(DictBean.CREATOR);
        simStatus = in.createTypedArrayList(DictBean.CREATOR);
        messageType = in.createTypedArrayList(DictBean.CREATOR);
        setCircleType = in.createTypedArrayList(DictBean.CREATOR);
        simPackageStatus = in.createTypedArrayList(DictBean.CREATOR);
        storeWarZone = in.createTypedArrayList(DictBean.CREATOR);
        simPackageBuyStatus = in.createTypedArrayList(DictBean.CREATOR);
        ageRange = in.createTypedArrayList(DictBean.CREATOR);
        useFor = in.createTypedArrayList(DictBean.CREATOR);
        simPackageType = in.createTypedArrayList(DictBean.CREATOR);
        feedbackTypeForSale = in.createTypedArrayList(DictBean.CREATOR);
        servicephone = in.createTypedArrayList(DictBean.CREATOR);
        // channel and menu close the sequence even though they are declared near the top; they
        // must stay paired with the last two writes.
        channel = in.createTypedArrayList(DictBean.CREATOR);
        menu = in.createTypedArrayList(DictBean.CREATOR);

    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<MultipleTypeDictBean> CREATOR = new Creator<MultipleTypeDictBean>() {
        @Override
        public MultipleTypeDictBean createFromParcel(Parcel in) {
            return new MultipleTypeDictBean(in);
        }

        @Override
        public MultipleTypeDictBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel then fills slot by
            // slot during typed-array reads.
            return new MultipleTypeDictBean[size];
        }
    };

    /**
     * Each getter returns the stored list itself, so a caller adding or removing entries changes
     * this bean; the result is null for a category that was never set or arrived as null.
     */
    public List<DictBean> getAgeRange() {
        return ageRange;
    }

    public List<DictBean> getBattery() {
        return battery;
    }

    public List<DictBean> getChannel() {
        return channel;
    }

    public List<DictBean> getFeedbackStatus() {
        return feedbackStatus;
    }

    public List<DictBean> getFeedbackType() {
        return feedbackType;
    }

    public List<DictBean> getFeedbackTypeForSale() {
        return feedbackTypeForSale;
    }

    public List<DictBean> getFocusPoint() {
        return focusPoint;
    }

    public List<DictBean> getGender() {
        return gender;
    }

    public List<DictBean> getIncome() {
        return income;
    }

    public List<DictBean> getJob() {
        return job;
    }

    public List<DictBean> getMenu() {
        return menu;
    }

    public List<DictBean> getMessageType() {
        return messageType;
    }

    public List<DictBean> getOrderStatus() {
        return orderStatus;
    }

    public List<DictBean> getSensitiveness() {
        return sensitiveness;
    }

    public List<DictBean> getServicephone() {
        return servicephone;
    }

    public List<DictBean> getSetCircleType() {
        return setCircleType;
    }

    public List<DictBean> getSharePeriod() {
        return sharePeriod;
    }

    public List<DictBean> getSimPackageBuyStatus() {
        return simPackageBuyStatus;
    }

    public List<DictBean> getSimPackageStatus() {
        return simPackageStatus;
    }

    public List<DictBean> getSimPackageType() {
        return simPackageType;
    }

    public List<DictBean> getSimStatus() {
        return simStatus;
    }

    public List<DictBean> getStoreWarZone() {
        return storeWarZone;
    }

    public List<DictBean> getUseFor() {
        return useFor;
    }

    public List<DictBean> getWarnType() {
        return warnType;
    }

    public List<DictBean> getWebview() {
        return webview;
    }

    /**
     * Each setter keeps the caller's list by reference, so later changes the caller makes to that
     * list show through here and are also what writeToParcel will serialize.
     */
    public void setAgeRange(List<DictBean> ageRange) {
        this.ageRange = ageRange;
    }

    public void setBattery(List<DictBean> battery) {
        this.battery = battery;
    }

    public void setChannel(List<DictBean> channel) {
        this.channel = channel;
    }

    public void setFeedbackStatus(List<DictBean> feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setFeedbackType(List<DictBean> feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setFeedbackTypeForSale(List<DictBean> feedbackTypeForSale) {
        this.feedbackTypeForSale = feedbackTypeForSale;
    }

    public void setFocusPoint(List<DictBean> focusPoint) {
        this.focusPoint = focusPoint;
    }

    public void setGender(List<DictBean> gender) {
        this.gender = gender;
    }

    public void setIncome(List<DictBean> income) {
        this.income = income;
    }

    public void setJob(List<DictBean> job) {
        this.job = job;
    }

    public void setMenu(List<DictBean> menu) {
        this.menu = menu;
    }

    public void setMessageType(List<DictBean> messageType) {
        this.messageType = messageType;
    }

    public void setOrderStatus(List<DictBean> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setSensitiveness(List<DictBean> sensitiveness) {
        this.sensitiveness = sensitiveness;
    }

    public void setServicephone(List<DictBean> servicephone) {
        this.servicephone = servicephone;
    }

    public void setSetCircleType(List<DictBean> setCircleType) {
        this.setCircleType = setCircleType;
    }

    public void setSharePeriod(List<DictBean> sharePeriod) {
        this.sharePeriod = sharePeriod;
    }

    public void setSimPackageBuyStatus(List<DictBean> simPackageBuyStatus) {
        this.simPackageBuyStatus = simPackageBuyStatus;
    }

    public void setSimPackageStatus(List<DictBean> simPackageStatus) {
        this.simPackageStatus = simPackageStatus;
    }

    public void setSimPackageType(List<DictBean> simPackageType) {
        this.simPackageType = simPackageType;
    }

    public void setSimStatus(List<DictBean> simStatus) {
        this.simStatus = simStatus;
    }

    public void setStoreWarZone(List<DictBean> storeWarZone) {
        this.storeWarZone = storeWarZone;
    }

    public void setUseFor(List<DictBean> useFor) {
        this.useFor = useFor;
    }

    public void setWarnType(List<DictBean> warnType) {
        this.warnType = warnType;
    }

    public void setWebview(List<DictBean> webview) {
        this.webview = webview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(gender);
        dest.writeTypedList(income);
        dest.writeTypedList(job);
        dest.writeTypedList(battery);
        dest.writeTypedList(feedbackStatus);
        dest.writeTypedList(feedbackType);
        dest.writeTypedList(warnType);
        dest.writeTypedList(sharePeriod);
        dest.writeTypedList(webview);
        dest.writeTypedList(focusPoint);
        dest.writeTypedList(sensitiveness);
        dest.writeTypedList(orderStatus);
        dest.writeTypedList(simStatus);
        dest.writeTypedList(messageType);
        dest.writeTypedList(setCircleType);
        dest.writeTypedList(simPackageStatus);
        dest.writeTypedList(storeWarZone);
        dest.writeTypedList(simPackageBuyStatus);
        dest.writeTypedList(ageRange);
        dest.writeTypedList(useFor);
        dest.writeTypedList(simPackageType);
        dest.writeTypedList(feedbackTypeForSale);
        dest.writeTypedList(servicephone);
        dest.writeTypedList(channel);
        dest.writeTypedList(menu);
    }
}
