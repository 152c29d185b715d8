/*
 * Holds the full detail of one feedback: ids, status and type codes with their names, reply text
 * and time, addresses, previous-handler data, a list of PhotoBean images and a list of
 * FeedBackReplyBean replies. It is Parcelable, so an instance can travel in an Intent or Bundle.
 * The two lists are written with writeTypedList and read back through each element type's CREATOR,
 * so each element is parcelled by its own class's writeToParcel and rebuilt by its own
 * constructor. Setters only assign values and never call notifyPropertyChanged, although the class
 * extends BaseObservable.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.velritra.run.intelligence.model.bean.PhotoBean;

import java.util.List;

/**
 *     desc   :	反馈详情实体类
 */
public class FeedBackDetailBean extends BaseObservable implements Parcelable {

    /**
     * velritraUserFeedbackId : 	用户反馈id
     * feedbackStatus : 	反馈图片跳转页面（1为待处理，2为待评价，3为处理中，4为已退款，5为已关闭，6为已完成）
     * feedbackStatusName : 	反馈图片描述
     * velritraUserFeedbackDetailId : 	反馈详情id
     * replyContent : 	客服回复
     * replyTime : 	客服回复时间
     * fileId : 	文件ID(入参抬头)
     * headFlag : 	0查看，1编辑，2抬头
     * storeName : 	上次接受客服名
     * oldAddr : 	老地址
     * newAddr : 	新地址
     * createTime : 	创建时间
     * previousUserId:	上次用户ID
     * previousUserTime:	上次用户接受时间
     * fileList:		图片List
     * carType : 	车辆类型
     * feedbackTypeName : 	反馈类型
     * feedbackType : 	反馈类型
     * userFeedbackReplyDoList :反馈详情回复
     * username : 	用户姓名
     * msgType : 	消息类型（1备注，2不同意退款，3退款完成,中间件使用，不做显示）
     *
     */

    private String velritraUserFeedbackId;
    private String feedbackStatus;
    private String feedbackStatusName;
    private String velritraUserFeedbackDetailId;
    private String replyContent;
    private String replyTime;
    private String fileId;
    private String headFlag;
    private String storeName;
    private String oldAddr;
    private String newAddr;
    private String createTime;
    private String previousUserId;
    private String previousUserTime;
    /**
     * Image entries, parcelled element by element through PhotoBean's own writeToParcel and
     * rebuilt with PhotoBean.CREATOR.
     */
    private List<PhotoBean> fileList;
    private String carType;
    private String feedbackTypeName;
    private String feedbackType;
    /**
     * Reply entries, each parcelled through FeedBackReplyBean's writeToParcel and rebuilt with its
     * CREATOR; the list itself comes back null if null was written.
     */
    private List<FeedBackReplyBean> userFeedbackReplyDoList;
    private String username;
    private String msgType;





    /**
     * Leaves every field null, both lists included, so callers must handle null from every getter
     * until values are set.
     */
    public FeedBackDetailBean() {
    }
    /**
     * The parcel order differs from the declaration order: fourteen strings, then fileList and
     * userFeedbackReplyDoList, then the last five strings. It must match writeToParcel exactly,
     * because a Parcel has no field names and any mismatch misreads every value that follows.
     */
    protected FeedBackDetailBean(Parcel in) {
        this.velritraUserFeedbackId = in.readString();
        this.feedbackStatus = in.readString();
        this.feedbackStatusName = in.readString();
        this.velritraUserFeedbackDetailId = in.readString();
        this.replyContent = in.readString();
        this.replyTime = in.readString();
        this.fileId = in.readString();
        this.headFlag = in.readString();
        this.storeName = in.readString();
        this.oldAddr = in.readString();
        this.newAddr = in.readString();
        this.createTime = in.readString();
        this.previousUserId = in.readString();
        this.previousUserTime = in.readString();
        // createTypedArrayList reads the count that writeTypedList wrote. A null-list marker
        // yields null; otherwise each element is built with the given CREATOR, and null elements
        // come back as null.
        fileList = in.createTypedArrayList(PhotoBean.CREATOR);
        userFeedbackReplyDoList = in.createTypedArrayList(FeedBackReplyBean.CREATOR);
        this.carType = in.readString();
        this.feedbackTypeName = in.readString();
        this.feedbackType = in.readString();
        this.username = in.readString();
        this.msgType = in.readString();

    }

    /**
     * The framework finds this field by name when unparcelling; FeedBackDetailBean instances
     * nested in other parcels also rely on it. newArray returns an array of null slots.
     */
    public static final Creator<FeedBackDetailBean> CREATOR = new Creator<FeedBackDetailBean>() {
        @Override
        public FeedBackDetailBean createFromParcel(Parcel in) {
            return new FeedBackDetailBean(in);
        }

        @Override
        public FeedBackDetailBean[] newArray(int size) {
            return new FeedBackDetailBean[size];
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
        dest.writeString(velritraUserFeedbackId);
        dest.writeString(feedbackStatus);
        dest.writeString(feedbackStatusName);
        dest.writeString(velritraUserFeedbackDetailId);
        dest.writeString(replyContent);
        dest.writeString(replyTime);
        dest.writeString(fileId);
        dest.writeString(headFlag);
        dest.writeString(storeName);
        dest.writeString(oldAddr);
        dest.writeString(newAddr);
        dest.writeString(createTime);
        dest.writeString(previousUserId);
        dest.writeString(previousUserTime);
        dest.writeTypedList(fileList);
        dest.writeTypedList(userFeedbackReplyDoList);
        dest.writeString(carType);
        dest.writeString(feedbackTypeName);
        dest.writeString(feedbackType);
        dest.writeString(username);
        dest.writeString(msgType);
    }

    public String getVelritraUserFeedbackId() {
        return velritraUserFeedbackId;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public String getFeedbackStatusName() {
        return feedbackStatusName;
    }

    public String getVelritraUserFeedbackDetailId() {
        return velritraUserFeedbackDetailId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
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

    public String getCarType() {
        return carType;
    }

    public String getFeedbackTypeName() {
        return feedbackTypeName;
    }

    public String getFeedbackType() {
        return feedbackType;
    }


    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public List<FeedBackReplyBean> getUserFeedbackReplyDoList() {
        return userFeedbackReplyDoList;
    }

    public String getUsername() {
        return username;
    }

    public String getMsgType() {
        return msgType;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public List<PhotoBean> getFileList() {
        return fileList;
    }


    /**
     * This setter and the ones after it only assign the field. No BaseObservable listener is
     * notified, so a bound view shows the change only when it re-reads the bean.
     */
    public void setVelritraUserFeedbackId(String velritraUserFeedbackId) {
        this.velritraUserFeedbackId = velritraUserFeedbackId;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setFeedbackStatusName(String feedbackStatusName) {
        this.feedbackStatusName = feedbackStatusName;
    }

    public void setVelritraUserFeedbackDetailId(String velritraUserFeedbackDetailId) {
        this.velritraUserFeedbackDetailId = velritraUserFeedbackDetailId;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setHeadFlag(String headFlag) {
        this.headFlag = headFlag;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setOldAddr(String oldAddr) {
        this.oldAddr = oldAddr;
    }

    public void setNewAddr(String newAddr) {
        this.newAddr = newAddr;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPreviousUserId(String previousUserId) {
        this.previousUserId = previousUserId;
    }

    public void setPreviousUserTime(String previousUserTime) {
        this.previousUserTime = previousUserTime;
    }

    public void setFileList(List<PhotoBean> fileList) {
        this.fileList = fileList;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setFeedbackTypeName(String feedbackTypeName) {
        this.feedbackTypeName = feedbackTypeName;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setUserFeedbackReplyDoList(List<FeedBackReplyBean> userFeedbackReplyDoList) {
        this.userFeedbackReplyDoList = userFeedbackReplyDoList;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

}
