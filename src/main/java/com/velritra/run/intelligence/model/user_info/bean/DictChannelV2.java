package com.velritra.run.intelligence.model.user_info.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购买渠道
 */
public class DictChannelV2 implements Parcelable {
    private Integer id;
    private String name;

    public DictChannelV2() {
    }

    protected DictChannelV2(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
    }

    public static final Creator<DictChannelV2> CREATOR = new Creator<DictChannelV2>() {
        @Override
        public DictChannelV2 createFromParcel(Parcel in) {
            return new DictChannelV2(in);
        }

        @Override
        public DictChannelV2[] newArray(int size) {
            return new DictChannelV2[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
    }
}
