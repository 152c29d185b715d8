/*
 * Holds one reply on a feedback detail as five nullable strings: reply id, detail id, time,
 * content and file id. They are parcelled in a fixed order, so FeedBackDetailBean can carry a list
 * of these replies through writeTypedList and createTypedArrayList. The only constructor takes a
 * Parcel.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 *     desc   :反馈回复实体类
 */
public class FeedBackReplyBean extends BaseObservable implements Parcelable {

    /**
     *
     * velritraUserFeedbackCustomerServiceId : 	反馈回复id
     * velritraUserFeedbackDetailId : 	反馈详情id
     * replyTime : 	客服回复时间
     * replyContent : 	客服回复
     * fileId : 	文件ID(入参抬头)
     */
    private String velritraUserFeedbackCustomerServiceId;
    private String velritraUserFeedbackDetailId;
    private String replyTime;
    private String replyContent;
    private String fileId;

    /**
     * Reads the five strings in the order writeToParcel writes them. A mismatch would put values
     * into the wrong fields of each reply in a parcelled list.
     */
    protected FeedBackReplyBean(Parcel in) {
        this.velritraUserFeedbackCustomerServiceId = in.readString();
        this.velritraUserFeedbackDetailId = in.readString();
        this.replyTime = in.readString();
        this.replyContent = in.readString();
        this.fileId = in.readString();

    }

    /**
     * FeedBackDetailBean passes this to createTypedArrayList, which calls createFromParcel once
     * for each non-null element. newArray returns an array of null slots.
     */
    public static final Creator<FeedBackReplyBean> CREATOR = new Creator<FeedBackReplyBean>() {
        @Override
        public FeedBackReplyBean createFromParcel(Parcel in) {
            return new FeedBackReplyBean(in);
        }

        @Override
        public FeedBackReplyBean[] newArray(int size) {
            return new FeedBackReplyBean[size];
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
        dest.writeString(velritraUserFeedbackCustomerServiceId);
        dest.writeString(velritraUserFeedbackDetailId);
        dest.writeString(replyTime);
        dest.writeString(replyContent);
        dest.writeString(fileId);
    }

    public String getVelritraUserFeedbackCustomerServiceId() {
        return velritraUserFeedbackCustomerServiceId;
    }

    public String getVelritraUserFeedbackDetailId() {
        return velritraUserFeedbackDetailId;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getFileId() {
        return fileId;
    }

    /**
     * This setter and the ones after it only assign the field.
     */
    public void setVelritraUserFeedbackCustomerServiceId(String velritraUserFeedbackCustomerServiceId) {
        this.velritraUserFeedbackCustomerServiceId = velritraUserFeedbackCustomerServiceId;
    }

    public void setVelritraUserFeedbackDetailId(String velritraUserFeedbackDetailId) {
        this.velritraUserFeedbackDetailId = velritraUserFeedbackDetailId;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
