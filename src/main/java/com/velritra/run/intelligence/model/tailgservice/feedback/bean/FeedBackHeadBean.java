/*
 * Holds a feedback header summary as ten nullable strings in a Parcelable: user and feedback ids,
 * type and status codes with their names, car type, reply text with its time, and creation time.
 * Its only constructor reads from a Parcel, so callers outside this package and its subclasses
 * obtain instances through CREATOR. writeToParcel writes the same ten fields in the same order.
 * Setters only assign and do not notify observers, although the class extends BaseObservable.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 *     desc   : 反馈客服实体类
 */
public class FeedBackHeadBean extends BaseObservable implements Parcelable {

    /**
     *
     * userId : 	用户id
     * velritraUserFeedbackId : 	用户反馈id
     * feedbackType : 	反馈类型（1为提建议，2为功能故障，3为车辆故障）
     * feedbackStatus : 	反馈图片跳转页面（1为待处理，2为待评价，3为审核中，4为已退款，5为已关闭，6为已完成）
     * replyContent : 	客服回复（只显示最新一条）
     * replyTime : 	回复时间
     * createTime : 	创建时间
     * feedbackTypeNm : 	反馈类型
     * feedbackStatusNm : 	反馈图片描述
     */


    private String userId;
    private String velritraUserFeedbackId;
    private String feedbackType;
    private String feedbackStatus;
    private String carType;
    private String replyContent;
    private String replyTime;
    private String createTime;
    private String feedbackTypeNm;
    private String feedbackStatusNm;

    /**
     * Reads the ten strings in writeToParcel order; readString returns null wherever null was
     * written. This is the class's only constructor, so there is no way to make an empty instance
     * without a Parcel.
     */
    protected FeedBackHeadBean(Parcel in) {
        this.userId = in.readString();
        this.velritraUserFeedbackId = in.readString();
        this.feedbackType = in.readString();
        this.feedbackStatus = in.readString();
        this.carType = in.readString();
        this.replyContent = in.readString();
        this.replyTime = in.readString();
        this.createTime = in.readString();
        this.feedbackTypeNm = in.readString();
        this.feedbackStatusNm = in.readString();

    }

    /**
     * The framework finds this field by name when unparcelling, so it must stay public, static and
     * named CREATOR. newArray returns an array of null slots.
     */
    public static final Creator<FeedBackHeadBean> CREATOR = new Creator<FeedBackHeadBean>() {
        @Override
        public FeedBackHeadBean createFromParcel(Parcel in) {
            return new FeedBackHeadBean(in);
        }

        @Override
        public FeedBackHeadBean[] newArray(int size) {
            return new FeedBackHeadBean[size];
        }
    };

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(velritraUserFeedbackId);
        dest.writeString(feedbackType);
        dest.writeString(feedbackStatus);
        dest.writeString(carType);
        dest.writeString(replyContent);
        dest.writeString(replyTime);
        dest.writeString(createTime);
        dest.writeString(feedbackTypeNm);
        dest.writeString(feedbackStatusNm);
    }

    public String getUserId() {
        return userId;
    }

    public String getVelritraUserFeedbackId() {
        return velritraUserFeedbackId;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public String getCarType() {
        return carType;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFeedbackTypeNm() {
        return feedbackTypeNm;
    }

    public String getFeedbackStatusNm() {
        return feedbackStatusNm;
    }

    /**
     * This setter and the ones after it only assign the field.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVelritraUserFeedbackId(String velritraUserFeedbackId) {
        this.velritraUserFeedbackId = velritraUserFeedbackId;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFeedbackTypeNm(String feedbackTypeNm) {
        this.feedbackTypeNm = feedbackTypeNm;
    }

    public void setFeedbackStatusNm(String feedbackStatusNm) {
        this.feedbackStatusNm = feedbackStatusNm;
    }


}
