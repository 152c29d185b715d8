/*
 * Holds one row of a feedback list as an observable, parcelable model: ids, type and status codes
 * with their display names, reply text, addresses, previous-handler data and a list of image
 * strings. Each String setter stores its value and then calls notifyPropertyChanged with a fixed
 * id, so data-bound views showing that property refresh. The Parcel constructor and writeToParcel
 * move all sixteen strings and then the string list in one shared order, and CREATOR rebuilds
 * instances from that stream.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

/**
 *     desc   : 反馈列表实体类
 */
public class FeedBackBean extends BaseObservable implements Parcelable {


    /**
     * userId : 	用户id
     * velritraUserFeedbackId : 	用户反馈id
     * feedbackType : 	反馈类型（1为提建议，2为功能故障，3为车辆故障）
     * feedbackStatus : 	反馈图片跳转页面（1为待处理，2为待评价，3为审核中，4为已退款，5为已关闭，6为已完成）
     * replyContent : 	客服回复（只显示最新一条）
     * createTime : 	创建时间
     * feedbackTypeNm : 	反馈类型
     *  feedbackStatusNm : 	反馈图片描述
     * fileId : 	文件ID(入参抬头)
     * headFlag : 	0查看，1编辑，2抬头
     * storeName : 	上次接受客服名
     * oldAddr : 	老地址
     * newAddr : 	新地址
     * previousUserId:	上次用户ID
     * previousUserTime:	上次用户接受时间
     * fileList:		图片List
     */


    @Bindable
    private String userId;
    @Bindable
    private String velritraUserFeedbackId;
    @Bindable
    private String feedbackType;
    @Bindable
    private String feedbackStatus;
    @Bindable
    private String carType;               //车辆类型
    @Bindable
    private String replyContent;    //客服回复(只显示最新一条)
    @Bindable
    private String fileId;
    @Bindable
    private String headFlag;  //0查看，1编辑，2抬头
    @Bindable
    private String storeName;  //上次接受客服名
    @Bindable
    private String oldAddr;  //老地址
    @Bindable
    private String newAddr;  //新地址
    @Bindable
    private String createTime;
    @Bindable
    private String previousUserId;
    @Bindable
    private String previousUserTime;
    @Bindable
    private String feedbackTypeNm;    //反馈类型名称
    @Bindable
    private String feedbackStatusNm;  //反馈状态
    /**
     * Image entries as plain strings, parcelled with writeStringList, so every element must be a
     * String; a null list is written as null and read back as null.
     */
    @Bindable
    private List<String> fileList;


    // The numbers below are the generated data binding property ids.

    public void setUserId(String userId) {
        // The field is assigned before notifying, so observers that re-read the property when
        // notified see the new value. Each bindable field has its own id in these setters; passing
        // another field's id would refresh that field's bindings instead of this one's.
        this.userId = userId;
        notifyPropertyChanged(105);
    }

    public void setVelritraUserFeedbackId(String velritraUserFeedbackId) {
        this.velritraUserFeedbackId = velritraUserFeedbackId;
        notifyPropertyChanged(103);
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
        notifyPropertyChanged(37);
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
        notifyPropertyChanged(35);
    }

    public void setCarType(String carType) {
        this.carType = carType;
        notifyPropertyChanged(21);
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
        notifyPropertyChanged(91);
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
        notifyPropertyChanged(39);
    }

    public void setHeadFlag(String headFlag) {
        this.headFlag = headFlag;
        notifyPropertyChanged(45);
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
        notifyPropertyChanged(102);
    }

    public void setOldAddr(String oldAddr) {
        this.oldAddr = oldAddr;
        notifyPropertyChanged(85);
    }

    public void setNewAddr(String newAddr) {
        this.newAddr = newAddr;
        notifyPropertyChanged(84);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(27);
    }

    public void setPreviousUserId(String previousUserId) {
        this.previousUserId = previousUserId;
        notifyPropertyChanged(89);
    }

    public void setPreviousUserTime(String previousUserTime) {
        this.previousUserTime = previousUserTime;
        notifyPropertyChanged(90);
    }

    public void setFeedbackTypeNm(String feedbackTypeNm) {
        this.feedbackTypeNm = feedbackTypeNm;
        notifyPropertyChanged(38);
    }

    public void setFeedbackStatusNm(String feedbackStatusNm) {
        this.feedbackStatusNm = feedbackStatusNm;
        notifyPropertyChanged(36);
    }

    /**
     * Leaves every field null, fileList included, so readers of getFileList must handle null until
     * a list is set.
     */
    public FeedBackBean() {
    }


    /**
     * Reads the sixteen strings in writeToParcel order, then the list last. createStringArrayList
     * returns a new ArrayList, or null if a null list was written. Fields are assigned directly
     * here, bypassing the setters, so no change notifications fire while unparcelling.
     */
    protected FeedBackBean(Parcel in) {
        this.userId = in.readString();
        this.velritraUserFeedbackId = in.readString();
        this.feedbackType = in.readString();
        this.feedbackStatus = in.readString();
        this.carType = in.readString();
        this.replyContent = in.readString();
        this.fileId = in.readString();
        this.headFlag = in.readString();
        this.storeName = in.readString();
        this.oldAddr = in.readString();
        this.newAddr = in.readString();
        this.createTime = in.readString();
        this.previousUserId = in.readString();
        this.previousUserTime = in.readString();
        this.feedbackTypeNm = in.readString();
        this.feedbackStatusNm = in.readString();
        this.fileList = in.createStringArrayList();

    }

    /**
     * The framework finds this field by name to rebuild beans from a Parcel; it must stay public,
     * static and named CREATOR. newArray returns an array of null slots.
     */
    public static final Creator<FeedBackBean> CREATOR = new Creator<FeedBackBean>() {
        @Override
        public FeedBackBean createFromParcel(Parcel in) {
            return new FeedBackBean(in);
        }

        @Override
        public FeedBackBean[] newArray(int size) {
            return new FeedBackBean[size];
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
        dest.writeString(fileId);
        dest.writeString(headFlag);
        dest.writeString(storeName);
        dest.writeString(oldAddr);
        dest.writeString(newAddr);
        dest.writeString(createTime);
        dest.writeString(previousUserId);
        dest.writeString(previousUserTime);
        dest.writeString(feedbackTypeNm);
        dest.writeString(feedbackStatusNm);
        // writeStringList writes the element count followed by each string, or a null marker for a
        // null list, which createStringArrayList turns back into null.
        dest.writeStringList(fileList);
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

    public String getFileId() {
        return fileId;
    }

    public String getHeadFlag() {
        return headFlag;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getOldAddr() {
        return oldAddr;
    }

    public String getNewAddr() {
        return newAddr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPreviousUserId() {
        return previousUserId;
    }

    public String getPreviousUserTime() {
        return previousUserTime;
    }


    public String getFeedbackTypeNm() {
        return feedbackTypeNm;
    }

    public String getFeedbackStatusNm() {
        return feedbackStatusNm;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public List<String> getFileList() {
        return fileList;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }


}
