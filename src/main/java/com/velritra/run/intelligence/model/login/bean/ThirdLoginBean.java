/*
 * Carries the result of a third-party social login: two counts, two tri-state flags, an openId,
 * and a nested DataBean holding the social openId and platform. Both classes implement Parcelable.
 * Nullable Integers are written as a presence byte followed by the int. Booleans are written as
 * one byte, 0 for null, 1 for true and 2 for false. The nested bean goes through writeParcelable.
 * CodeLoginViewModel.thirdLogin reads openId and platform from the nested bean when it binds a
 * phone number.
 */
package com.velritra.run.intelligence.model.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdLoginBean implements Parcelable {
    private Integer bandedCount;
    private Boolean phoneBanded;
    private String openId;
    private Integer isLockCount;
    private Boolean infoPerfected;
    /**
     * Accessed as getUserSocialDo and setUserSocialDo. thirdLogin dereferences it without a null
     * check, so it must be present before a binding is attempted.
     */
    private DataBean userSocialDto;

    /**
     * Reads fields in the same order writeToParcel writes them. Each Integer and Boolean takes its
     * own marker byte, so any change must be made on both sides.
     */
    protected ThirdLoginBean(Parcel in) {
        // A 0 marker means null and no int follows. Any other marker means an int follows. For
        // example, bandedCount 3 is stored as byte 1 and then int 3, while null is stored as the
        // single byte 0.
        if (in.readByte() == 0) {
            bandedCount = null;
        } else {
            bandedCount = in.readInt();
        }
        byte tmpPhoneBanded = in.readByte();
        phoneBanded = tmpPhoneBanded == 0 ? null : tmpPhoneBanded == 1;
        openId = in.readString();
        if (in.readByte() == 0) {
            isLockCount = null;
        } else {
            isLockCount = in.readInt();
        }
        byte tmpInfoPerfected = in.readByte();
        infoPerfected = tmpInfoPerfected == 0 ? null : tmpInfoPerfected == 1;
        // DataBean's class loader is passed so that the class name written by writeParcelable can
        // be resolved. A null written there reads back as null.
        userSocialDto = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<ThirdLoginBean> CREATOR = new Creator<ThirdLoginBean>() {
        @Override
        public ThirdLoginBean createFromParcel(Parcel in) {
            return new ThirdLoginBean(in);
        }

        @Override
        public ThirdLoginBean[] newArray(int size) {
            return new ThirdLoginBean[size];
        }
    };

    public Integer getBandedCount() {
        return bandedCount;
    }

    public Boolean getInfoPerfected() {
        return infoPerfected;
    }

    public Integer getIsLockCount() {
        return isLockCount;
    }

    public String getOpenId() {
        return openId;
    }

    public Boolean getPhoneBanded() {
        return phoneBanded;
    }

    public DataBean getUserSocialDo() {
        return userSocialDto;
    }

    public void setBandedCount(Integer bandedCount) {
        this.bandedCount = bandedCount;
    }

    public void setInfoPerfected(Boolean infoPerfected) {
        this.infoPerfected = infoPerfected;
    }

    public void setIsLockCount(Integer isLockCount) {
        this.isLockCount = isLockCount;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPhoneBanded(Boolean phoneBanded) {
        this.phoneBanded = phoneBanded;
    }

    public void setUserSocialDo(DataBean userSocialDo) {
        this.userSocialDto = userSocialDo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is written as the 0 marker only, with no int after it. This matches the
        // constructor, which skips readInt in that case.
        if (bandedCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bandedCount);
        }
        dest.writeByte((byte) (phoneBanded == null ? 0 : phoneBanded ? 1 : 2));
        dest.writeString(openId);
        if (isLockCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLockCount);
        }
        dest.writeByte((byte) (infoPerfected == null ? 0 : infoPerfected ? 1 : 2));
        // The nested bean is written with the same flags passed in by the caller.
        dest.writeParcelable(userSocialDto, flags);
    }


    /**
     * Holds the openId and platform pair for the social account. These two values are sent to the
     * server when the account is bound to a phone.
     */
    public static class DataBean implements Parcelable {
        private String openId;
        private String platform;

        /**
         * Reads two strings in the order writeToParcel writes them: openId first, then platform.
         */
        protected DataBean(Parcel in) {
            openId = in.readString();
            platform = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getOpenId() {
            return openId;
        }

        public String getPlatform() {
            return platform;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(openId);
            dest.writeString(platform);
        }
    }

}
