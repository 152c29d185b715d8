/*
 * Holds a DictChannelV2 entry together with a nullable selection flag and makes the pair
 * Parcelable. The wire format is the entry followed by one flag byte, and the write and read paths
 * must keep that order.
 */
package com.velritra.run.intelligence.model.user_info.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DictChannelV2Bean implements Parcelable {
    private DictChannelV2 bean;//具体信息
    private Boolean isSelected;//是否被选上

    public DictChannelV2Bean() {
    }

    public DictChannelV2Bean(DictChannelV2 bean, Boolean isSelected) {
        this.bean = bean;
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bean, flags);
        // Flag byte mapping: null is 0, true is 1 and false is 2. A null flag therefore survives
        // the round trip rather than turning into false.
        dest.writeByte(this.isSelected == null ? (byte) 0 : this.isSelected ? (byte) 1 : (byte) 2);
    }

    protected DictChannelV2Bean(Parcel in) {
        // The entry is read first, matching the write order, and DictChannelV2's class loader is
        // used to rebuild it.
        this.bean = in.readParcelable(DictChannelV2.class.getClassLoader());
        byte tmpIsSelected = in.readByte();
        this.isSelected = tmpIsSelected == 0 ? null : tmpIsSelected == 1;
    }

    /**
     * Android calls this to rebuild instances and arrays; createFromParcel hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<DictChannelV2Bean> CREATOR = new Creator<DictChannelV2Bean>() {
        @Override
        public DictChannelV2Bean createFromParcel(Parcel source) {
            return new DictChannelV2Bean(source);
        }

        @Override
        public DictChannelV2Bean[] newArray(int size) {
            return new DictChannelV2Bean[size];
        }
    };

    public DictChannelV2 getBean() {
        return bean;
    }

    public void setBean(DictChannelV2 bean) {
        this.bean = bean;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
