package com.lorrilin.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 合并骑行记录数据
 */
@Entity
public class MergeRideRecordEntity implements Parcelable {
    @Id(autoincrement = true)
    private Long id;
    
    /**
     * 骑行记录id
     */
    @Expose
    @SerializedName(value = "ride_record_id")
    private Long rideRecordId;
    
    /**
     * 合并id
     */
    @Expose
    @SerializedName(value = "merge_id")
    private Long mergeId;
    
    @Generated(hash = 1640341291)
    public MergeRideRecordEntity(Long id, Long rideRecordId, Long mergeId) {
        this.id = id;
        this.rideRecordId = rideRecordId;
        this.mergeId = mergeId;
    }

    @Generated(hash = 42832844)
    public MergeRideRecordEntity() {
    }

    protected MergeRideRecordEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            rideRecordId = null;
        } else {
            rideRecordId = in.readLong();
        }
        if (in.readByte() == 0) {
            mergeId = null;
        } else {
            mergeId = in.readLong();
        }
    }

    public static final Creator<MergeRideRecordEntity> CREATOR = new Creator<MergeRideRecordEntity>() {
        @Override
        public MergeRideRecordEntity createFromParcel(Parcel in) {
            return new MergeRideRecordEntity(in);
        }

        @Override
        public MergeRideRecordEntity[] newArray(int size) {
            return new MergeRideRecordEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (rideRecordId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(rideRecordId);
        }
        if (mergeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mergeId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 获取id */
    public Long getId() {
        return this.id;
    }

    /** 设置id */
    public void setId(Long id) {
        this.id = id;
    }

    /** 获取记录id */
    public Long getRideRecordId() {
        return this.rideRecordId;
    }

    /** 设置记录id */
    public void setRideRecordId(Long rideRecordId) {
        this.rideRecordId = rideRecordId;
    }

    /** 获取合并id */
    public Long getMergeId() {
        return this.mergeId;
    }

    /** 设置合并id */
    public void setMergeId(Long mergeId) {
        this.mergeId = mergeId;
    }

}
