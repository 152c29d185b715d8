/*
 * Holds one timed racing run: its type, start and end timestamps, maximum speed, rate and a
 * direction flag. The @SerializedName and @Expose annotations map it for Gson, and Parcelable lets
 * it travel in intents. Records sort by duration, shortest first. A record built from a
 * command-event item copies only type, times and max speed, while Gson and the Parcel constructor
 * fill every field.
 */
package com.cytefen.thinkride.ft.racing;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import unnamed.CommandEvent;

public class RacingRecord implements Comparable<RacingRecord>, Parcelable {

    @SerializedName(value = "type")
    @Expose
    private int type;
    @SerializedName(value = "start_time")
    @Expose
    private long startTime;
    @SerializedName(value = "end_time")
    @Expose
    private long endTime;
    @SerializedName(value = "max_speed")
    @Expose
    private float maxSpeed;
    @SerializedName(value = "rate")
    @Expose
    private float rate;
    @SerializedName(value = "flag") // 1 - 时间超越(速度上升) 0 - 时间落后(速度下降)
    @Expose
    private int flag;

    /**
     * rate and flag are not copied and stay 0, so the adapter shows a down arrow for such a
     * record.
     */
    public RacingRecord(CommandEvent.RaceRecordItem item) {
        this.type = item.getType();
        this.startTime = item.getStartTime();
        this.endTime = item.getEndTime();
        this.maxSpeed = item.getMaxSpeed();
    }

    public RacingRecord() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RacingRecord that = (RacingRecord) o;

        // Equality and hashCode use only type, the two times and max speed; two records that
        // differ only in rate or flag are equal.
        return type == that.type && startTime == that.startTime && endTime == that.endTime && maxSpeed == that.maxSpeed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, startTime, endTime, maxSpeed);
    }

    @Override
    public String toString() {
        return "RacingRecord{" +
                "type=" + type +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", maxSpeed=" + maxSpeed +
                ", rate=" + rate +
                ", flag=" + flag +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (int, long, long, float, float, int) must match the reading order in the
        // Parcel constructor exactly, or every field after the mismatch is read wrongly.
        dest.writeInt(this.type);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeFloat(this.maxSpeed);
        dest.writeFloat(this.rate);
        dest.writeInt(this.flag);
    }

    public RacingRecord(Parcel in) {
        this.type = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.maxSpeed = in.readFloat();
        this.rate = in.readFloat();
        this.flag = in.readInt();
    }

    public static final Parcelable.Creator<RacingRecord> CREATOR = new Parcelable.Creator<RacingRecord>() {
        @Override
        public RacingRecord createFromParcel(Parcel source) {
            return new RacingRecord(source);
        }

        @Override
        public RacingRecord[] newArray(int size) {
            return new RacingRecord[size];
        }
    };

    @Override
    public int compareTo(@NonNull RacingRecord o) {
        // Orders by ascending duration. Example: durations 4200 and 5000 give -800, so the 4200
        // run sorts first.
        return (int) (getDuration() - o.getDuration());
    }

    //速度时间
    public int getDurationInt() {
        // The duration narrowed to int; the adapter divides it by 1000.0 for display.
        return (int) (endTime - startTime);
    }

    public long getDuration() {
        return endTime - startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFlag() {
        return flag;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public float getRate() {
        return rate;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }
}
