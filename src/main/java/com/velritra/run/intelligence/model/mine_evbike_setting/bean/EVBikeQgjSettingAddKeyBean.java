/*
 * Carries one key record between Android components through a Parcel. It writes four strings and
 * three nullable Integers in writeToParcel and reads them back in the Parcel constructor, which
 * CREATOR calls. Both walk the fields in one fixed order, so a change to either side must be
 * mirrored in the other.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class EVBikeQgjSettingAddKeyBean implements Parcelable {
    private String id;
    private String imei;
    private String code;
    /**
     * Integer wrappers rather than int let an unset value survive the round trip, using a one-byte
     * presence flag in the parcel.
     */
    private Integer prop;
    private Integer keyIndex;
    private Integer keyCount;
    private String createTime;

    public EVBikeQgjSettingAddKeyBean() {
    }

    protected EVBikeQgjSettingAddKeyBean(Parcel in) {
        id = in.readString();
        imei = in.readString();
        code = in.readString();
        // A flag of 0 means the writer had null and no int follows; any other byte means the next
        // int is the value. Example: keyIndex 3 is written as byte 1 then int 3 and read back as
        // 3, while null is written as byte 0 alone.
        if (in.readByte() == 0) {
            prop = null;
        } else {
            prop = in.readInt();
        }
        if (in.readByte() == 0) {
            keyIndex = null;
        } else {
            keyIndex = in.readInt();
        }
        if (in.readByte() == 0) {
            keyCount = null;
        } else {
            keyCount = in.readInt();
        }
        createTime = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; the framework calls createFromParcel to rebuild one
     * object and newArray to allocate an array of nulls.
     */
    public static final Creator<EVBikeQgjSettingAddKeyBean> CREATOR = new Creator<EVBikeQgjSettingAddKeyBean>() {
        @Override
        public EVBikeQgjSettingAddKeyBean createFromParcel(Parcel in) {
            return new EVBikeQgjSettingAddKeyBean(in);
        }

        @Override
        public EVBikeQgjSettingAddKeyBean[] newArray(int size) {
            return new EVBikeQgjSettingAddKeyBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public Integer getKeyCount() {
        return keyCount;
    }

    public Integer getKeyIndex() {
        return keyIndex;
    }

    public Integer getProp() {
        return prop;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setKeyCount(Integer keyCount) {
        this.keyCount = keyCount;
    }

    public void setKeyIndex(Integer keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setProp(Integer prop) {
        this.prop = prop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must equal the read order: id, imei, code, prop, keyIndex, keyCount, createTime.
     * Leaving out a flag, or writing an int without one, shifts every later read to the wrong
     * bytes.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imei);
        dest.writeString(code);
        if(prop == null){
            dest.writeByte((byte)0);
        }else {
            dest.writeByte((byte)1);
            dest.writeInt(prop);
        }
        if (keyIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(keyIndex);
        }
        if (keyCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(keyCount);
        }
        dest.writeString(createTime);
    }

}
