/*
 * Carries imei, num, soc and batterySpec strings plus a list of DetailData entries, each holding
 * fifteen String fields, and moves them as one Parcelable. The outer writeToParcel writes its four
 * strings and then hands the list to Parcel, which flattens each entry through that entry's own
 * writeToParcel; reading reverses this through DetailData.CREATOR. The outer class and the nested
 * class each keep their own read and write order aligned. Accessors only get and replace fields;
 * nothing is computed.
 */
package com.velritra.run.intelligence.model.mine_battery_information.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BmsBatteryInfoBean implements Parcelable {
    private String batterySpec;
    /**
     * May be null; a null list is written as such and createTypedArrayList hands back null rather
     * than an empty list, so code reading details after unparcelling gets the same null.
     */
    private List<DetailData> details;
    private String imei;
    private String num;
    /**
     * This soc is separate from the soc inside each DetailData; nothing here keeps the two in
     * agreement.
     */
    private String soc;

    /**
     * Reads imei, num, soc, batterySpec and then the list, matching the write order; the list must
     * come last because writeToParcel puts it last, and any mismatch would misread every value
     * after it. This protected constructor is the only one, so instances come from CREATOR or from
     * code in this package or a subclass.
     */
    protected BmsBatteryInfoBean(Parcel in) {
        imei = in.readString();
        num = in.readString();
        soc = in.readString();
        batterySpec = in.readString();
        details = in.createTypedArrayList(DetailData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeString(num);
        dest.writeString(soc);
        dest.writeString(batterySpec);
        // Writes the list size and then each entry through DetailData.writeToParcel, so the nested
        // class's own order has to hold for this to read back.
        dest.writeTypedList(details);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field Android uses to rebuild the outer object; createFromParcel defers to the Parcel
     * constructor, which in turn uses DetailData.CREATOR for the list.
     */
    public static final Creator<BmsBatteryInfoBean> CREATOR = new Creator<BmsBatteryInfoBean>() {
        @Override
        public BmsBatteryInfoBean createFromParcel(Parcel in) {
            return new BmsBatteryInfoBean(in);
        }

        @Override
        public BmsBatteryInfoBean[] newArray(int size) {
            return new BmsBatteryInfoBean[size];
        }
    };

    public String getBatterySpec() {
        return batterySpec;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<DetailData> getDetails() {
        return details;
    }

    public String getImei() {
        return imei;
    }

    public String getNum() {
        return num;
    }

    public String getSoc() {
        return soc;
    }

    public void setBatterySpec(String batterySpec) {
        this.batterySpec = batterySpec;
    }

    public void setDetails(List<DetailData> details) {
        this.details = details;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    /**
     * Static nested class, so entries need no outer instance and Parcel can build them alone
     * through their CREATOR.
     */
    public static class DetailData implements Parcelable{

        private String sn;
        private String batteryType;
        private String batteryVoltage;
        private String batteryCapacity;
        private String currentBatteryVoltage;
        private String batteryCurrent;
        private String soc;
        private String soh;
        private String batteryCyclesNum;
        private String batteryChargeNum;
        private String batteryDischargeNum;
        private String batteryTemperature;
        private String name;
        private String batteryVersion;
        private String upGradationId;

        /**
         * Fifteen reads in the exact order of writeToParcel below, from sn through upGradationId.
         * The Parcel holds values only, so dropping or adding a read in one method shifts every
         * later field: skipping the soc read would leave soh holding the soc text and each field
         * after it one place off.
         */
        protected DetailData(Parcel in) {
            sn = in.readString();
            batteryType = in.readString();
            batteryVoltage = in.readString();
            batteryCapacity = in.readString();
            currentBatteryVoltage = in.readString();
            batteryCurrent = in.readString();
            soc = in.readString();
            soh = in.readString();
            batteryCyclesNum = in.readString();
            batteryChargeNum = in.readString();
            batteryDischargeNum = in.readString();
            batteryTemperature = in.readString();
            name = in.readString();
            batteryVersion = in.readString();
            upGradationId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sn);
            dest.writeString(batteryType);
            dest.writeString(batteryVoltage);
            dest.writeString(batteryCapacity);
            dest.writeString(currentBatteryVoltage);
            dest.writeString(batteryCurrent);
            dest.writeString(soc);
            dest.writeString(soh);
            dest.writeString(batteryCyclesNum);
            dest.writeString(batteryChargeNum);
            dest.writeString(batteryDischargeNum);
            dest.writeString(batteryTemperature);
            dest.writeString(name);
            dest.writeString(batteryVersion);
            dest.writeString(upGradationId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each list entry.
         */
        public static final Creator<DetailData> CREATOR = new Creator<DetailData>() {
            @Override
            public DetailData createFromParcel(Parcel in) {
                return new DetailData(in);
            }

            @Override
            public DetailData[] newArray(int size) {
                return new DetailData[size];
            }
        };

        public String getBatteryCapacity() {
            return batteryCapacity;
        }

        public String getBatteryChargeNum() {
            return batteryChargeNum;
        }

        public String getBatteryCurrent() {
            return batteryCurrent;
        }

        public String getBatteryCyclesNum() {
            return batteryCyclesNum;
        }

        public String getBatteryDischargeNum() {
            return batteryDischargeNum;
        }

        public String getBatteryTemperature() {
            return batteryTemperature;
        }

        public String getBatteryType() {
            return batteryType;
        }

        public String getBatteryVersion() {
            return batteryVersion;
        }

        public String getBatteryVoltage() {
            return batteryVoltage;
        }

        public String getCurrentBatteryVoltage() {
            return currentBatteryVoltage;
        }

        public String getName() {
            return name;
        }

        public String getSn() {
            return sn;
        }

        public String getSoc() {
            return soc;
        }

        public String getSoh() {
            return soh;
        }

        public String getUpGradationId() {
            return upGradationId;
        }

        public void setBatteryCapacity(String batteryCapacity) {
            this.batteryCapacity = batteryCapacity;
        }

        public void setBatteryChargeNum(String batteryChargeNum) {
            this.batteryChargeNum = batteryChargeNum;
        }

        public void setBatteryCurrent(String batteryCurrent) {
            this.batteryCurrent = batteryCurrent;
        }

        public void setBatteryCyclesNum(String batteryCyclesNum) {
            this.batteryCyclesNum = batteryCyclesNum;
        }

        public void setBatteryDischargeNum(String batteryDischargeNum) {
            this.batteryDischargeNum = batteryDischargeNum;
        }

        public void setBatteryTemperature(String batteryTemperature) {
            this.batteryTemperature = batteryTemperature;
        }

        public void setBatteryType(String batteryType) {
            this.batteryType = batteryType;
        }

        public void setBatteryVersion(String batteryVersion) {
            this.batteryVersion = batteryVersion;
        }

        public void setBatteryVoltage(String batteryVoltage) {
            this.batteryVoltage = batteryVoltage;
        }

        public void setCurrentBatteryVoltage(String currentBatteryVoltage) {
            this.currentBatteryVoltage = currentBatteryVoltage;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSoc(String soc) {
            this.soc = soc;
        }

        public void setSoh(String soh) {
            this.soh = soh;
        }

        public void setUpGradationId(String upGradationId) {
            this.upGradationId = upGradationId;
        }
    }
}
