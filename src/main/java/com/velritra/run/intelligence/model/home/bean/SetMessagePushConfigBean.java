/*
 * Holds push-message registration settings as four strings: an alias, a registration id, a type
 * and a user id. They pass through Parcels using one field order shared by writeToParcel and the
 * Parcel constructor.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SetMessagePushConfigBean implements Parcelable {
    /*推送别名*/
    private String alias;
    private String regId;
    private String type;
    /*用户ID*/
    private String userId;

    /**
     * Reads alias, regId, type and userId in that order, mirroring writeToParcel; changing the
     * order on one side alone puts values into the wrong fields.
     */
    protected SetMessagePushConfigBean(Parcel in) {
        alias = in.readString();
        regId = in.readString();
        type = in.readString();
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeString(regId);
        dest.writeString(type);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must keep the name CREATOR and stay public static final for Android to rebuild instances
     * from a Parcel.
     */
    public static final Creator<SetMessagePushConfigBean> CREATOR = new Creator<SetMessagePushConfigBean>() {
        @Override
        public SetMessagePushConfigBean createFromParcel(Parcel in) {
            return new SetMessagePushConfigBean(in);
        }

        @Override
        public SetMessagePushConfigBean[] newArray(int size) {
            return new SetMessagePushConfigBean[size];
        }
    };

    public String getAlias() {
        return alias;
    }

    public String getRegId() {
        return regId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
