/*
 * Describes an evaluation: two ids, a title, a list of EvaluateTagBean, two location strings and
 * an award string. The bean round-trips through a Parcel with strings in declaration order. The
 * tag list is nested with writeTypedList on the way out and createTypedArrayList with
 * EvaluateTagBean.CREATOR on the way in. toString prints every field for logging.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EvaluateInfoBean implements Parcelable {

    private String evaluateId;

    private String evaluatePublishId;

    private String evaluateTitle;

    /**
     * The getter and setter pass this list by reference, so any change to a tag's score through
     * the list is visible in this bean.
     */
    private List<EvaluateTagBean> evaluateTags;

    private String showLocation;

    private String showLocationDesc;

    private String evaluateAward;

    @Override
    public String toString() {
        // The tags are printed through List.toString. EvaluateTagBean does not override toString,
        // so each tag appears as its class name and hash rather than its name and score.
        return "EvaluateInfoBean{" +
                "evaluateId='" + evaluateId + '\'' +
                ", evaluatePublishId='" + evaluatePublishId + '\'' +
                ", evaluateTitle='" + evaluateTitle + '\'' +
                ", evaluateTags=" + evaluateTags +
                ", showLocation='" + showLocation + '\'' +
                ", showLocationDesc='" + showLocationDesc + '\'' +
                ", evaluateAward='" + evaluateAward + '\'' +
                '}';
    }

    /**
     * Leaves every field null, including evaluateTags, for callers that fill the bean through its
     * setters.
     */
    public EvaluateInfoBean() {
    }

    protected EvaluateInfoBean(Parcel in) {
        evaluateId = in.readString();
        evaluatePublishId = in.readString();
        evaluateTitle = in.readString();
        // Rebuilds each tag with EvaluateTagBean.CREATOR. A list written as null is read back as
        // null, not as an empty list.
        evaluateTags = in.createTypedArrayList(EvaluateTagBean.CREATOR);
        showLocation = in.readString();
        showLocationDesc = in.readString();
        evaluateAward = in.readString();
    }

    /**
     * Lets the Parcelable machinery rebuild an EvaluateInfoBean, or an array of them, from a
     * Parcel.
     */
    public static final Creator<EvaluateInfoBean> CREATOR = new Creator<EvaluateInfoBean>() {
        @Override
        public EvaluateInfoBean createFromParcel(Parcel in) {
            return new EvaluateInfoBean(in);
        }

        @Override
        public EvaluateInfoBean[] newArray(int size) {
            return new EvaluateInfoBean[size];
        }
    };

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

    public String getEvaluateTitle() {
        return evaluateTitle;
    }

    public void setEvaluateTitle(String evaluateTitle) {
        this.evaluateTitle = evaluateTitle;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public String getShowLocationDesc() {
        return showLocationDesc;
    }

    public void setShowLocationDesc(String showLocationDesc) {
        this.showLocationDesc = showLocationDesc;
    }

    public String getEvaluateAward() {
        return evaluateAward;
    }

    public void setEvaluateAward(String evaluateAward) {
        this.evaluateAward = evaluateAward;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither the strings nor the nested tags hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(evaluateId);
        dest.writeString(evaluatePublishId);
        dest.writeString(evaluateTitle);
        // Writes the list size followed by each tag's own writeToParcel output. The tag list
        // therefore occupies the fourth slot, and the constructor must read it there.
        dest.writeTypedList(evaluateTags);
        dest.writeString(showLocation);
        dest.writeString(showLocationDesc);
        dest.writeString(evaluateAward);
    }
}
