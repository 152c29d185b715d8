package com.velritra.run.intelligence.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 字典项：label 为显示文字，value 为取值
 */
public class DictBean implements Parcelable {
    private String id;
    private String label;
    private String value;

    public DictBean() {
    }

    protected DictBean(Parcel in) {
        id = in.readString();
        label = in.readString();
        value = in.readString();
    }

    public static final Creator<DictBean> CREATOR = new Creator<DictBean>() {
        @Override
        public DictBean createFromParcel(Parcel in) {
            return new DictBean(in);
        }

        @Override
        public DictBean[] newArray(int size) {
            return new DictBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(value);
    }
}
