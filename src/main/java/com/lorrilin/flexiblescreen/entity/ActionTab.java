/*
 * Describes one tab in the action-setting screen: its type, icon resource, title and display
 * flags. It travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must read and write the same fields in the same order. showSize is not among the
 * parcelled fields.
 */
package com.lorrilin.flexiblescreen.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设置动作的TAB
 */
public class ActionTab implements Parcelable {

    public int type;
    public int drawResId;
    public String title;
    /**
     * showSize is not written to the parcel, so an ActionTab rebuilt through CREATOR has showSize
     * 0.
     */
    public int showSize;
    //是否是自定义的场景
    public int isMyCreate;
    /**
     * This is an int flag, not a boolean, and it is carried through the parcel along with
     * isMyCreate.
     */
    public int isItemClick;

    public ActionTab(int type, int drawResId, String title) {
        this.type = type;
        this.drawResId = drawResId;
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints only type, drawResId and title, so the flag fields do not show up in logs.
        return "ActionTab{" + "type=" + type +
                ", drawResId=" + drawResId +
                ", title='" + title + '\'' +
                '}';
    }

    public int getDrawResId() {
        return drawResId;
    }

    public int getIsItemClick() {
        return isItemClick;
    }

    public int getIsMyCreate() {
        return isMyCreate;
    }

    public int getShowSize() {
        return showSize;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setDrawResId(int drawResId) {
        this.drawResId = drawResId;
    }

    /**
     * This setter returns this, like setMyCreate and setShowSize, so the three can be chained
     * after the constructor.
     */
    public ActionTab setIsItemClick(int isItemClick) {
        this.isItemClick = isItemClick;
        return this;
    }

    public ActionTab setMyCreate(int myCreate) {
        isMyCreate = myCreate;
        return this;
    }

    public ActionTab setShowSize(int showSize) {
        this.showSize = showSize;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is int, int, string, int, int. Reordering any write without changing the
        // constructor below would make fields read each other's values.
        parcel.writeInt(type);
        parcel.writeInt(drawResId);
        parcel.writeString(title);
        parcel.writeInt(isMyCreate);
        parcel.writeInt(isItemClick);
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. showSize keeps its
     * default of 0.
     */
    public ActionTab(Parcel parcel) {
        type = parcel.readInt();
        drawResId = parcel.readInt();
        title = parcel.readString();
        isMyCreate = parcel.readInt();
        isItemClick = parcel.readInt();
    }

    /**
     * Android uses this required creator to rebuild ActionTab objects and arrays from a Parcel.
     */
    public static final Creator<ActionTab> CREATOR = new Creator<ActionTab>() {
        @Override
        public ActionTab createFromParcel(Parcel parcel) {
            return new ActionTab(parcel);
        }

        @Override
        public ActionTab[] newArray(int i) {
            return new ActionTab[i];
        }
    };
}
