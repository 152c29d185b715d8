/*
 * Pairs a code with a spec text and makes the pair Parcelable, writing code then spec and reading
 * them back in that same order.
 */
package com.velritra.run.intelligence.model.mine_battery_information.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BatterySpecBean implements Parcelable {
    private String code;
    private String spec;

    /**
     * The only constructor needs a Parcel, so outside this package and its subclasses instances
     * come from CREATOR rather than from new; a null code or spec survives the round trip as null.
     */
    protected BatterySpecBean(Parcel in) {
        code = in.readString();
        spec = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(spec);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BatterySpecBean> CREATOR = new Creator<BatterySpecBean>() {
        @Override
        public BatterySpecBean createFromParcel(Parcel in) {
            return new BatterySpecBean(in);
        }

        @Override
        public BatterySpecBean[] newArray(int size) {
            return new BatterySpecBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getSpec() {
        return spec;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
