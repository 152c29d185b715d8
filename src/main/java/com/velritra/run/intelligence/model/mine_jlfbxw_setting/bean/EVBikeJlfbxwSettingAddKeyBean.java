/*
 * Carries five string fields (id, prop, keyIndex, keyCount, createTime) and makes them Parcelable,
 * so a record can be put into an Intent or Bundle. CREATOR rebuilds an instance through the Parcel
 * constructor, which reads the fields back in the same order that writeToParcel writes them. Any
 * field may be null, since readString and writeString both accept null.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EVBikeJlfbxwSettingAddKeyBean implements Parcelable {

    private String id;
    private String prop;
    private String keyIndex;//钥匙索引
    private String keyCount;//	钥匙数量
    private String createTime;

    public EVBikeJlfbxwSettingAddKeyBean() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or reordering a field on one side
     * only would shift values into the wrong fields.
     */
    protected EVBikeJlfbxwSettingAddKeyBean(Parcel in) {
        id = in.readString();
        prop = in.readString();
        keyIndex = in.readString();
        keyCount = in.readString();
        createTime = in.readString();
    }

    public static final Creator<EVBikeJlfbxwSettingAddKeyBean> CREATOR = new Creator<EVBikeJlfbxwSettingAddKeyBean>() {
        @Override
        public EVBikeJlfbxwSettingAddKeyBean createFromParcel(Parcel in) {
            return new EVBikeJlfbxwSettingAddKeyBean(in);
        }

        @Override
        public EVBikeJlfbxwSettingAddKeyBean[] newArray(int size) {
            return new EVBikeJlfbxwSettingAddKeyBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(String keyIndex) {
        this.keyIndex = keyIndex;
    }

    public String getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(String keyCount) {
        this.keyCount = keyCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        // Zero because the record holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(prop);
        dest.writeString(keyIndex);
        dest.writeString(keyCount);
        dest.writeString(createTime);
    }
}
