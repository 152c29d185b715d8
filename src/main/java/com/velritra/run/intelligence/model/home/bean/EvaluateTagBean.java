/*
 * Pairs a tag name with its score, both stored as strings, and parcels them name first, then
 * score. RatingTagAdapter writes "1" to "5" into tagScore when an icon is tapped. Instances come
 * from CREATOR, including when a containing bean rebuilds its tag list.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluateTagBean implements Parcelable {

    private String tagName;
    private String tagScore;

    /**
     * This is the only constructor, and it must read in the same name-then-score order that
     * writeToParcel uses.
     */
    protected EvaluateTagBean(Parcel in) {
        tagName = in.readString();
        tagScore = in.readString();
    }

    public static final Creator<EvaluateTagBean> CREATOR = new Creator<EvaluateTagBean>() {
        @Override
        public EvaluateTagBean createFromParcel(Parcel in) {
            return new EvaluateTagBean(in);
        }

        @Override
        public EvaluateTagBean[] newArray(int size) {
            return new EvaluateTagBean[size];
        }
    };

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagScore() {
        return tagScore;
    }

    public void setTagScore(String tagScore) {
        this.tagScore = tagScore;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagName);
        dest.writeString(tagScore);
    }
}
