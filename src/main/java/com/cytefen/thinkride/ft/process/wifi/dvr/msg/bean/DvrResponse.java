/*
 * Parcelable result record for DVR messages that holds a code plus label, data, count, payload and
 * timestamp, so it can be written to and rebuilt from a Parcel.
 */
package com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DvrResponse implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<DvrResponse> CREATOR = new Creator<DvrResponse>() {
        public DvrResponse createFromParcel(Parcel source) {
            return new DvrResponse(source);
        }

        public DvrResponse[] newArray(int size) {
            return new DvrResponse[size];
        }
    };
    public String data;
    public int code;
    public String label;
    public int count;

    public long timestamp;

    public String payload;

    /**
     * Only code is set; the strings stay null and the numbers stay zero until the setters run.
     */
    public DvrResponse(int code) {
        this.code = code;
    }

    public String getPayload() {
        return payload;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (code, label, data, count, payload, timestamp) must match the read order
        // in DvrResponse(Parcel), so adding a field means changing both at the same position.
        dest.writeInt(code);
        dest.writeString(label);
        dest.writeString(data);
        dest.writeInt(count);
        dest.writeString(payload);
        dest.writeLong(timestamp);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a mismatch would shift every later
     * value.
     */
    public DvrResponse(Parcel source) {
        code = source.readInt();
        label = source.readString();
        data = source.readString();
        count = source.readInt();
        payload = source.readString();
        timestamp = source.readLong();
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public String getLabel() {
        return label;
    }
}
