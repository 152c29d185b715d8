/*
 * Bundles a DictBean with a selection flag that can be true, false or null, so the pair can be
 * sent in a Parcel. Its Parcel layout is the entry followed by one flag byte, the same layout that
 * ChannelBean writes.
 */
package com.velritra.run.intelligence.model.user_info.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velritra.run.intelligence.model.bean.DictBean;

public class DictUseBean implements Parcelable {

    private DictBean bean;//具体信息
    private Boolean isSelected;//是否被选上

    protected DictUseBean(Parcel in) {
        bean = in.readParcelable(DictBean.class.getClassLoader());
        byte tmpIsSelected = in.readByte();
        // Decodes the flag byte: 0 gives null, 1 gives true, and anything else gives false.
        isSelected = tmpIsSelected == 0 ? null : tmpIsSelected == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bean, flags);
        // The cast wraps the whole conditional, yet the bytes written are the same: 0 for null, 1
        // for true, 2 for false.
        dest.writeByte((byte) (isSelected == null ? 0 : isSelected ? 1 : 2));
    }

    /**
     * The Parcelable contract needs this public static CREATOR; each call to createFromParcel
     * builds a new object from the stream.
     */
    public static final Creator<DictUseBean> CREATOR = new Creator<DictUseBean>() {
        @Override
        public DictUseBean createFromParcel(Parcel in) {
            return new DictUseBean(in);
        }

        @Override
        public DictUseBean[] newArray(int size) {
            return new DictUseBean[size];
        }
    };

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

    public DictUseBean(DictBean bean, Boolean isSelected) {
        this.bean = bean;
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
