package com.velritra.run.intelligence.model.mine_evbike_setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 钥匙检查结果
 */
public class CheckKeyBean implements Parcelable {
    private String key;
    private String type;

    public CheckKeyBean() {
    }

    protected CheckKeyBean(Parcel in) {
        key = in.readString();
        type = in.readString();
    }

    public static final Creator<CheckKeyBean> CREATOR = new Creator<CheckKeyBean>() {
        @Override
        public CheckKeyBean createFromParcel(Parcel in) {
            return new CheckKeyBean(in);
        }

        @Override
        public CheckKeyBean[] newArray(int size) {
            return new CheckKeyBean[size];
        }
    };

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(type);
    }
}
