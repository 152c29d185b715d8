/*
 * Holds seven string settings and moves them through a Parcel. writeToParcel writes them in
 * declaration order, and the Parcel constructor reads them back in that same order, which lets
 * CREATOR rebuild an equal object in another component. Numeric settings such as the maximum
 * length and the line count are kept as strings. Whoever reads them must parse them and handle a
 * null or non-numeric value.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentPupBean implements Parcelable {

    /**
     * Stored as a string, not an int, so a missing value stays null instead of defaulting to 0.
     */
    private String maxLength;//最大字数

    private String minLines;//默认显示的行数

    private String hintStr;//提示词

    private String buttonText;

    private String inputNullToastStr;

    private String inputStr;

    private String buttonType;//按钮类型

    /**
     * Leaves every field null. Callers fill in only the settings they need, and writeString
     * accepts null, so unset fields survive parceling as null.
     */
    public CommentPupBean() {
    }

    /**
     * Each readString must match the writeString at the same position in writeToParcel. Swapping
     * two lines would silently exchange values, such as the hint and the button text.
     */
    protected CommentPupBean(Parcel in) {
        maxLength = in.readString();
        minLines = in.readString();
        hintStr = in.readString();
        buttonText = in.readString();
        inputNullToastStr = in.readString();
        inputStr = in.readString();
        buttonType = in.readString();
    }

    /**
     * The Parcelable mechanism uses this to rebuild objects and arrays from a Parcel, for example
     * when the bean is passed as an Intent or Bundle extra.
     */
    public static final Creator<CommentPupBean> CREATOR = new Creator<CommentPupBean>() {
        @Override
        public CommentPupBean createFromParcel(Parcel in) {
            return new CommentPupBean(in);
        }

        @Override
        public CommentPupBean[] newArray(int size) {
            return new CommentPupBean[size];
        }
    };

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getHintStr() {
        return hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public String getInputNullToastStr() {
        return inputNullToastStr;
    }

    public void setInputNullToastStr(String inputNullToastStr) {
        this.inputNullToastStr = inputNullToastStr;
    }

    public String getInputStr() {
        return inputStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public String getMinLines() {
        return minLines;
    }

    public void setMinLines(String minLines) {
        this.minLines = minLines;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is maxLength, minLines, hintStr, buttonText, inputNullToastStr,
        // inputStr, buttonType. The Parcel constructor reads in exactly this order.
        dest.writeString(maxLength);
        dest.writeString(minLines);
        dest.writeString(hintStr);
        dest.writeString(buttonText);
        dest.writeString(inputNullToastStr);
        dest.writeString(inputStr);
        dest.writeString(buttonType);
    }
}
