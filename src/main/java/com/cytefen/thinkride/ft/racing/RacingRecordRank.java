/*
 * Carries a pair of racing records, one for speed and one for distance, so they can travel
 * together in an Intent extra. writeToParcel and the Parcel constructor must keep the same field
 * order, and Android uses CREATOR to rebuild the object.
 */
package com.cytefen.thinkride.ft.racing;

import android.os.Parcel;
import android.os.Parcelable;

public class RacingRecordRank implements Parcelable {
    public RacingRecord speedRecord;
    public RacingRecord distanceRecord;

    @Override
    public String toString() {
        return "RacingRecordRank{" +
                "speedRecord=" + speedRecord +
                ", distanceRecord=" + distanceRecord +
                '}';
    }

    public RacingRecordRank(RacingRecord speedRecord, RacingRecord distanceRecord) {
        this.speedRecord = speedRecord;
        this.distanceRecord = distanceRecord;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Speed is written before distance, and the Parcel constructor reads them back in this
        // exact order; swapping either side would put each record in the other's field.
        dest.writeParcelable(this.speedRecord, flags);
        dest.writeParcelable(this.distanceRecord, flags);
    }

    public int describeContents() {
        return 0;
    }

    public RacingRecordRank(Parcel in) {
        this.speedRecord = in.readParcelable(RacingRecord.class.getClassLoader());
        this.distanceRecord = in.readParcelable(RacingRecord.class.getClassLoader());
    }

    public static final Parcelable.Creator<RacingRecordRank> CREATOR = new Parcelable.Creator<RacingRecordRank>() {
        public RacingRecordRank createFromParcel(Parcel source) {
            return new RacingRecordRank(source);
        }

        public RacingRecordRank[] newArray(int size) {
            return new RacingRecordRank[size];
        }
    };

    public RacingRecord getSpeedRecord() {
        return speedRecord;
    }

    public RacingRecord getDistanceRecord() {
        return distanceRecord;
    }
}
