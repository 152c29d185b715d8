/*
 * Collects the values of one evaluation response: two ids, the scored tag list, a status, an
 * overall score, free text, an anonymity flag and an image string. Everything except the tags is a
 * string. The bean is built with the no-arg constructor and setters, copied through a Parcel in a
 * fixed field order, and printed by toString for logging. No value is computed or checked here.
 * For example, comprehensiveScore is not derived from the tag scores in this class.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EvaluateInfoSubmitBean implements Parcelable {

    private String evaluateId;

    private String evaluatePublishId;

    /**
     * Stored by reference through the setter, so scores changed on these tag objects elsewhere are
     * included when the bean is parceled or printed.
     */
    private List<EvaluateTagBean> evaluateTags;

    /**
     * The status is a plain string with no allowed values enforced here.
     */
    private String submitStatus;

    /**
     * This is set independently of evaluateTags. Changing a tag's score does not update it.
     */
    private String comprehensiveScore;

    private String evaluateContent;

    /**
     * This flag is a string, so callers compare it by string value.
     */
    private String anonymitySubmit;

    /**
     * A single string, so more than one image would have to be packed into it by the caller.
     */
    private String evaluateImg;

    @Override
    public String toString() {
        // The tag list prints through List.toString, which shows each EvaluateTagBean by class
        // name and hash because that class has no toString.
        return "EvaluateInfoSubmitBean{" +
                "evaluateId='" + evaluateId + '\'' +
                ", evaluatePublishId='" + evaluatePublishId + '\'' +
                ", evaluateTags=" + evaluateTags +
                ", submitStatus='" + submitStatus + '\'' +
                ", comprehensiveScore='" + comprehensiveScore + '\'' +
                ", evaluateContent='" + evaluateContent + '\'' +
                ", anonymitySubmit='" + anonymitySubmit + '\'' +
                ", evaluateImg='" + evaluateImg + '\'' +
                '}';
    }

    /**
     * Leaves every field null. This is the starting point for filling in a submission field by
     * field.
     */
    public EvaluateInfoSubmitBean() {
    }

    /**
     * The read order must match writeToParcel: ids, tags, status, score, content, anonymity,
     * image. A null tag list reads back as null.
     */
    protected EvaluateInfoSubmitBean(Parcel in) {
        evaluateId = in.readString();
        evaluatePublishId = in.readString();
        evaluateTags = in.createTypedArrayList(EvaluateTagBean.CREATOR);
        submitStatus = in.readString();
        comprehensiveScore = in.readString();
        evaluateContent = in.readString();
        anonymitySubmit = in.readString();
        evaluateImg = in.readString();
    }

    /**
     * Lets the Parcelable machinery rebuild an EvaluateInfoSubmitBean, or an array of them, from a
     * Parcel.
     */
    public static final Creator<EvaluateInfoSubmitBean> CREATOR = new Creator<EvaluateInfoSubmitBean>() {
        @Override
        public EvaluateInfoSubmitBean createFromParcel(Parcel in) {
            return new EvaluateInfoSubmitBean(in);
        }

        @Override
        public EvaluateInfoSubmitBean[] newArray(int size) {
            return new EvaluateInfoSubmitBean[size];
        }
    };

    public String getAnonymitySubmit() {
        return anonymitySubmit;
    }

    public void setAnonymitySubmit(String anonymitySubmit) {
        this.anonymitySubmit = anonymitySubmit;
    }

    public String getComprehensiveScore() {
        return comprehensiveScore;
    }

    public void setComprehensiveScore(String comprehensiveScore) {
        this.comprehensiveScore = comprehensiveScore;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getEvaluateImg() {
        return evaluateImg;
    }

    public void setEvaluateImg(String evaluateImg) {
        this.evaluateImg = evaluateImg;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEvaluatePublishId() {
        return evaluatePublishId;
    }

    public void setEvaluatePublishId(String evaluatePublishId) {
        this.evaluatePublishId = evaluatePublishId;
    }

    public List<EvaluateTagBean> getEvaluateTags() {
        return evaluateTags;
    }

    public void setEvaluateTags(List<EvaluateTagBean> evaluateTags) {
        this.evaluateTags = evaluateTags;
    }

    public String getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(String submitStatus) {
        this.submitStatus = submitStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(evaluateId);
        dest.writeString(evaluatePublishId);
        // Writes the tag count and then each tag's name and score in the third slot, which matches
        // where the Parcel constructor calls createTypedArrayList.
        dest.writeTypedList(evaluateTags);
        dest.writeString(submitStatus);
        dest.writeString(comprehensiveScore);
        dest.writeString(evaluateContent);
        dest.writeString(anonymitySubmit);
        dest.writeString(evaluateImg);
    }
}
