/*
 * Holds an authorization status string and two lists of insurance records, and moves them between
 * Android components through a Parcel. The outer writeToParcel and the Parcel constructor work as
 * a pair. Each writes or reads the SS list, then the LX list, then authStatus. The outer class
 * rebuilds each list element through Data.CREATOR, so the nested Data class handles its own ten
 * string fields the same way. Getters and setters return and store the fields directly, with no
 * checks and no copying of lists.
 */
package com.velritra.run.intelligence.model.control_evbike_info.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class SuranceBean implements Parcelable {

    /**
     * Goes into the parcel last, after both lists, and is read back last.
     */
    private String authStatus;

    /**
     * One insurance record of ten strings. Any of them may be null, because Parcel.writeString and
     * readString carry null through unchanged.
     */
    public static class Data implements Parcelable {

        private String statusCn;//保险状态
        private String effectiveTime;//生效时间
        private String typeCN;//保险类型(中文)
        private String type;
        private String userId;
        private String suranceNo;//保险单号
        private String serial;//序列号
        private String endTime;//失效时间
        private String frame;//车架号
        private String status;//保险状态

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
         * field means changing both methods together; otherwise every later field is read into the
         * wrong variable.
         */
        protected Data(Parcel in) {
            statusCn = in.readString();
            effectiveTime = in.readString();
            typeCN = in.readString();
            type = in.readString();
            userId = in.readString();
            suranceNo = in.readString();
            serial = in.readString();
            endTime = in.readString();
            frame = in.readString();
            status = in.readString();
        }

        /**
         * The outer class hands this creator to createTypedArrayList to rebuild each list element.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        /**
         * Leaves all ten fields null until the setters fill them.
         */
        public Data() {

        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(statusCn);
            dest.writeString(effectiveTime);
            dest.writeString(typeCN);
            dest.writeString(type);
            dest.writeString(userId);
            dest.writeString(suranceNo);
            dest.writeString(serial);
            dest.writeString(endTime);
            dest.writeString(frame);
            dest.writeString(status);
        }

        @Override
        public int describeContents() {
            // Zero because the record holds only strings and no file descriptors.
            return 0;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFrame() {
            return frame;
        }

        public String getSerial() {
            return serial;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusCn() {
            return statusCn;
        }

        public String getSuranceNo() {
            return suranceNo;
        }

        public String getType() {
            return type;
        }

        public String getTypeCN() {
            return typeCN;
        }

        public String getUserId() {
            return userId;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFrame(String frame) {
            this.frame = frame;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusCn(String statusCn) {
            this.statusCn = statusCn;
        }

        public void setSuranceNo(String suranceNo) {
            this.suranceNo = suranceNo;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeCN(String typeCN) {
            this.typeCN = typeCN;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * The parcel order is the reverse of this declaration order: suranceDtoSSList is written and
     * read first, then this list.
     */
    private List<Data> suranceDtoLXList;
    private List<Data> suranceDtoSSList;

    /**
     * Must mirror writeToParcel: SS list, LX list, then authStatus. A list that was null when
     * written comes back null, not empty, so callers still need a null check.
     */
    protected SuranceBean(Parcel in) {
        suranceDtoSSList = in.createTypedArrayList(Data.CREATOR);
        suranceDtoLXList = in.createTypedArrayList(Data.CREATOR);
        authStatus = in.readString();
    }

    public static final Creator<SuranceBean> CREATOR = new Creator<SuranceBean>() {
        @Override
        public SuranceBean createFromParcel(Parcel in) {
            return new SuranceBean(in);
        }

        @Override
        public SuranceBean[] newArray(int size) {
            return new SuranceBean[size];
        }
    };

    public List<Data> getSuranceDtoLXList() {
        return suranceDtoLXList;
    }

    public List<Data> getSuranceDtoSSList() {
        return suranceDtoSSList;
    }

    public void setSuranceDtoLXList(List<Data> suranceDtoLXList) {
        this.suranceDtoLXList = suranceDtoLXList;
    }

    public void setSuranceDtoSSList(List<Data> suranceDtoSSList) {
        this.suranceDtoSSList = suranceDtoSSList;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // writeTypedList calls each Data element's writeToParcel in list order.
        dest.writeTypedList(suranceDtoSSList);
        dest.writeTypedList(suranceDtoLXList);
        dest.writeString(authStatus);
    }

    @Override
    public int describeContents() {
        // Zero because nothing in the parcel is a file descriptor.
        return 0;
    }
}
