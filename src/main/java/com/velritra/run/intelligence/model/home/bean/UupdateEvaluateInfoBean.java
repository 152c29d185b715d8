/*
 * Carries the edit of one existing self-evaluation: its id, score, tags, text, anonymity flag and
 * image, for passing as a Parcelable. It writes and reads the score before the tag list, an order
 * different from SubmitSelfEvaluateInfoBean, so each class must pair only with its own CREATOR.
 * The fields are exposed through plain getters and setters that do no checking.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 更新一条自评
 */
public class UupdateEvaluateInfoBean implements Parcelable {

    /**
     * 评价id
     */
    private String id;

    /**
     * 评分
     */
    private String comprehensiveScore;

    /**
     * 标签列表
     */
    private List<EvaluateTagBean> evaluateTags;

    /**
     * 内容
     */
    private String evaluateContent;

    /**
     * 匿名开关
     */
    private String anonymitySubmit;

    /**
     * 评价图片
     */
    private String evaluateImg;

    public UupdateEvaluateInfoBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (id, score, tags, content,
     * anonymity, image). Any field that is added must go into both methods at the same position.
     */
    protected UupdateEvaluateInfoBean(Parcel in) {
        id = in.readString();
        comprehensiveScore = in.readString();
        // Uses EvaluateTagBean.CREATOR to rebuild each tag. A list written as null reads back as
        // null.
        evaluateTags = in.createTypedArrayList(EvaluateTagBean.CREATOR);
        evaluateContent = in.readString();
        anonymitySubmit = in.readString();
        evaluateImg = in.readString();
    }

    /**
     * Lets Parcel and Bundle recreate this bean. newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Creator<UupdateEvaluateInfoBean> CREATOR = new Creator<UupdateEvaluateInfoBean>() {
        @Override
        public UupdateEvaluateInfoBean createFromParcel(Parcel in) {
            return new UupdateEvaluateInfoBean(in);
        }

        @Override
        public UupdateEvaluateInfoBean[] newArray(int size) {
            return new UupdateEvaluateInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(comprehensiveScore);
        // Writes the list length first and then each tag, which is the layout createTypedArrayList
        // expects on read.
        dest.writeTypedList(evaluateTags);
        dest.writeString(evaluateContent);
        dest.writeString(anonymitySubmit);
        dest.writeString(evaluateImg);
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

    public String getEvaluateImg() {
        return evaluateImg;
    }

    /**
     * Returns the stored list instance rather than a copy.
     */
    public List<EvaluateTagBean> getEvaluateTags() {
        return evaluateTags;
    }

    public String getId() {
        return id;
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

    public void setEvaluateImg(String evaluateImg) {
        this.evaluateImg = evaluateImg;
    }

    public void setEvaluateTags(List<EvaluateTagBean> evaluateTags) {
        this.evaluateTags = evaluateTags;
    }

    public void setId(String id) {
        this.id = id;
    }
}
