/*
 * Carries one self-evaluation submission: its id, tag list, status, score, text, anonymity flag,
 * image, and store code and name. Every field except the tag list is a String. The class can be
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor must visit
 * the fields in the same order, because a Parcel keeps no field names and each read simply takes
 * the next value. Getters and setters expose each field directly, with no checks or conversion.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 提交自评实体
 */
public class SubmitSelfEvaluateInfoBean implements Parcelable {

    private String evaluateId;//评价ID
    private List<EvaluateTagBean> evaluateTags;//评价标签列表
    private String submitStatus;//提交状态
    private String comprehensiveScore;//综合评分
    private String evaluateContent;//评价内容
    private String anonymitySubmit;//匿名提交
    private String evaluateImg; //评价图片
    private String storeCode; //门店code
    private String storeName; //门店name

    public SubmitSelfEvaluateInfoBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them. If a field is added or
     * moved, both methods must change together, or every later field is read into the wrong slot.
     */
    protected SubmitSelfEvaluateInfoBean(Parcel in) {
        evaluateId = in.readString();
        // Rebuilds the tags through EvaluateTagBean.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        evaluateTags = in.createTypedArrayList(EvaluateTagBean.CREATOR);
        submitStatus = in.readString();
        comprehensiveScore = in.readString();
        evaluateContent = in.readString();
        anonymitySubmit = in.readString();
        evaluateImg = in.readString();
        storeCode = in.readString();
        storeName = in.readString();
    }

    /**
     * Used by Parcel and Bundle to rebuild this bean. newArray only allocates an array of nulls of
     * the requested size.
     */
    public static final Creator<SubmitSelfEvaluateInfoBean> CREATOR = new Creator<SubmitSelfEvaluateInfoBean>() {
        @Override
        public SubmitSelfEvaluateInfoBean createFromParcel(Parcel in) {
            return new SubmitSelfEvaluateInfoBean(in);
        }

        @Override
        public SubmitSelfEvaluateInfoBean[] newArray(int size) {
            return new SubmitSelfEvaluateInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(evaluateId);
        // Writes the tag list with its length first, then each EvaluateTagBean through its own
        // writeToParcel.
        dest.writeTypedList(evaluateTags);
        dest.writeString(submitStatus);
        dest.writeString(comprehensiveScore);
        dest.writeString(evaluateContent);
        dest.writeString(anonymitySubmit);
        dest.writeString(evaluateImg);
        dest.writeString(storeCode);
        dest.writeString(storeName);
    }


    public String getAnonymitySubmit() {
        return anonymitySubmit;
    }

    public String getComprehensiveScore() {
        return comprehensiveScore;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public String getEvaluateImg() {
        return evaluateImg;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this bean.
     */
    public List<EvaluateTagBean> getEvaluateTags() {
        return evaluateTags;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSubmitStatus() {
        return submitStatus;
    }

    public void setAnonymitySubmit(String anonymitySubmit) {
        this.anonymitySubmit = anonymitySubmit;
    }

    public void setComprehensiveScore(String comprehensiveScore) {
        this.comprehensiveScore = comprehensiveScore;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setEvaluateImg(String evaluateImg) {
        this.evaluateImg = evaluateImg;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setEvaluateTags(List<EvaluateTagBean> evaluateTags) {
        this.evaluateTags = evaluateTags;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSubmitStatus(String submitStatus) {
        this.submitStatus = submitStatus;
    }
}
