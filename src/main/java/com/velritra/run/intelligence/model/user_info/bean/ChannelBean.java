/*
 * Pairs a DictBean entry with a selection flag that may be true, false or unset, and lets Android
 * carry the pair through a Parcel. writeToParcel writes the entry and then one flag byte, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.velritra.run.intelligence.model.user_info.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velritra.run.intelligence.model.bean.DictBean;

public class ChannelBean implements Parcelable {

    private DictBean bean;//具体信息
    private Boolean isSelected;//是否被选上

    public DictBean getBean() {
        return bean;
    }

    public void setBean(DictBean bean) {
        this.bean = bean;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public ChannelBean(DictBean bean, Boolean isSelected) {
        this.bean = bean;
        this.isSelected = isSelected;
    }

    public ChannelBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bean, flags);
        // The three-state flag fits in one byte: null is written as 0, true as 1 and false as 2.
        dest.writeByte(this.isSelected == null ? (byte) 0 : this.isSelected ? (byte) 1 : (byte) 2);
    }

    protected ChannelBean(Parcel in) {
        this.bean = in.readParcelable(DictBean.class.getClassLoader());
        byte tmpIsSelected = in.readByte();
        // Byte 0 gives null and byte 1 gives true; 2 or any other value gives false.
        this.isSelected = tmpIsSelected == 0 ? null : tmpIsSelected == 1;
    }

    public static final Parcelable.Creator<ChannelBean> CREATOR = new Parcelable.Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
}
