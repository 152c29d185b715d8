/*
 * Carries a temperature snapshot for a set of components, together with an overall abnormal flag,
 * between Android components through a Parcel. Each component has a reading kept as a string and a
 * nullable Integer status, and the class never interprets either. The parcel layout is one
 * tri-state byte for the flag, then eleven status entries each prefixed by a presence byte, then
 * the eleven reading strings. writeToParcel and the protected Parcel constructor must keep this
 * layout step for step. toString dumps every field for logging.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 温度监控
 * <p>
 */
public class TemperatureInfoBean implements Parcelable {


    /**
     * Nullable overall flag. It is stored in the parcel as one byte so that null survives the
     * round trip.
     */
    private Boolean isAbnormal;

    /**
     * The status fields are nullable Integers, so "no status" stays separate from any number. Each
     * is parcelled as a presence byte, followed by the int only when a value is present.
     */
    private Integer chargerTempStatus;

    private Integer motorTempStatus;

    private Integer controllerTempStatus;

    private Integer bms1TempStatus;

    private Integer middleTempStatus;

    private Integer bms0TempStatus;

    private Integer rearWiringHarnessTempStatus;

    private Integer ecuTempStatus;

    private Integer frontWiringHarnessTempStatus;

    private Integer instrumentTempStatus;

    private Integer bms2TempStatus;

    /**
     * Readings are stored exactly as received, as strings. No parsing, rounding or unit conversion
     * happens here, so callers must parse them before any comparison.
     */
    private String chargerTemp;

    private String motorTemp;

    private String controllerTemp;

    private String bms1Temp;

    private String middleTemp;

    private String bms0Temp;

    private String rearWiringHarnessTemp;

    private String ecuTemp;

    private String frontWiringHarnessTemp;

    private String instrumentTemp;

    private String bms2Temp;

    /**
     * Leaves every field null. The Parcel constructor is protected, so this is the public way to
     * create an instance and fill it through the setters.
     */
    public TemperatureInfoBean() {
    }

    /**
     * Returns null when the flag was never set. Callers must handle null before unboxing.
     */
    public Boolean getAbnormal() {
        return isAbnormal;
    }

    public String getBms0Temp() {
        return bms0Temp;
    }

    /**
     * Like every status getter, this returns null rather than a default number when no status was
     * set.
     */
    public Integer getBms0TempStatus() {
        return bms0TempStatus;
    }

    public String getBms1Temp() {
        return bms1Temp;
    }

    public Integer getBms1TempStatus() {
        return bms1TempStatus;
    }

    public String getBms2Temp() {
        return bms2Temp;
    }

    public Integer getBms2TempStatus() {
        return bms2TempStatus;
    }

    public String getChargerTemp() {
        return chargerTemp;
    }

    public Integer getChargerTempStatus() {
        return chargerTempStatus;
    }

    public String getControllerTemp() {
        return controllerTemp;
    }

    public Integer getControllerTempStatus() {
        return controllerTempStatus;
    }

    public String getEcuTemp() {
        return ecuTemp;
    }

    public Integer getEcuTempStatus() {
        return ecuTempStatus;
    }

    public String getFrontWiringHarnessTemp() {
        return frontWiringHarnessTemp;
    }

    public Integer getFrontWiringHarnessTempStatus() {
        return frontWiringHarnessTempStatus;
    }

    public String getInstrumentTemp() {
        return instrumentTemp;
    }

    public Integer getInstrumentTempStatus() {
        return instrumentTempStatus;
    }

    public String getMiddleTemp() {
        return middleTemp;
    }

    public Integer getMiddleTempStatus() {
        return middleTempStatus;
    }

    public String getMotorTemp() {
        return motorTemp;
    }

    public Integer getMotorTempStatus() {
        return motorTempStatus;
    }

    public String getRearWiringHarnessTemp() {
        return rearWiringHarnessTemp;
    }

    public Integer getRearWiringHarnessTempStatus() {
        return rearWiringHarnessTempStatus;
    }

    /**
     * Setting null is allowed. It round-trips through the parcel as the 0 marker.
     */
    public void setAbnormal(Boolean abnormal) {
        isAbnormal = abnormal;
    }

    public void setBms0Temp(String bms0Temp) {
        this.bms0Temp = bms0Temp;
    }

    public void setBms0TempStatus(Integer bms0TempStatus) {
        this.bms0TempStatus = bms0TempStatus;
    }

    public void setBms1Temp(String bms1Temp) {
        this.bms1Temp = bms1Temp;
    }

    public void setBms1TempStatus(Integer bms1TempStatus) {
        this.bms1TempStatus = bms1TempStatus;
    }

    public void setBms2Temp(String bms2Temp) {
        this.bms2Temp = bms2Temp;
    }

    public void setBms2TempStatus(Integer bms2TempStatus) {
        this.bms2TempStatus = bms2TempStatus;
    }

    public void setChargerTemp(String chargerTemp) {
        this.chargerTemp = chargerTemp;
    }

    public void setChargerTempStatus(Integer chargerTempStatus) {
        this.chargerTempStatus = chargerTempStatus;
    }

    public void setControllerTemp(String controllerTemp) {
        this.controllerTemp = controllerTemp;
    }

    public void setControllerTempStatus(Integer controllerTempStatus) {
        this.controllerTempStatus = controllerTempStatus;
    }

    public void setEcuTemp(String ecuTemp) {
        this.ecuTemp = ecuTemp;
    }

    public void setEcuTempStatus(Integer ecuTempStatus) {
        this.ecuTempStatus = ecuTempStatus;
    }

    public void setFrontWiringHarnessTemp(String frontWiringHarnessTemp) {
        this.frontWiringHarnessTemp = frontWiringHarnessTemp;
    }

    public void setFrontWiringHarnessTempStatus(Integer frontWiringHarnessTempStatus) {
        this.frontWiringHarnessTempStatus = frontWiringHarnessTempStatus;
    }

    public void setInstrumentTemp(String instrumentTemp) {
        this.instrumentTemp = instrumentTemp;
    }

    public void setInstrumentTempStatus(Integer instrumentTempStatus) {
        this.instrumentTempStatus = instrumentTempStatus;
    }

    public void setMiddleTemp(String middleTemp) {
        this.middleTemp = middleTemp;
    }

    public void setMiddleTempStatus(Integer middleTempStatus) {
        this.middleTempStatus = middleTempStatus;
    }

    public void setMotorTemp(String motorTemp) {
        this.motorTemp = motorTemp;
    }

    public void setMotorTempStatus(Integer motorTempStatus) {
        this.motorTempStatus = motorTempStatus;
    }

    public void setRearWiringHarnessTemp(String rearWiringHarnessTemp) {
        this.rearWiringHarnessTemp = rearWiringHarnessTemp;
    }

    public void setRearWiringHarnessTempStatus(Integer rearWiringHarnessTempStatus) {
        this.rearWiringHarnessTempStatus = rearWiringHarnessTempStatus;
    }

    /**
     * Zero because only bytes, ints and strings are written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same three-way byte as the other beans: null becomes 0, true becomes 1, false becomes 2.
        // The constructor turns 1 into true and any other non-zero byte into false.
        dest.writeByte(this.isAbnormal == null ? (byte) 0 : this.isAbnormal ? (byte) 1 : (byte) 2);
        // Presence marker pattern. For example, chargerTempStatus = 3 writes marker 1 and then the
        // int 3, while null writes only marker 0 and no int, so the reader must check the marker
        // before reading a value.
        if (this.chargerTempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.chargerTempStatus);
        }
        // The remaining status blocks follow the declaration order of the status fields: motor,
        // controller, bms1, middle, bms0, rear harness, ecu, front harness, instrument, bms2. The
        // constructor reads them in that same order.
        if (this.motorTempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.motorTempStatus);
        }
        if (this.controllerTempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.controllerTempStatus);
        }
        if (this.bms1TempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.bms1TempStatus);
        }
        if (this.middleTempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.middleTempStatus);
        }
        if (this.bms0TempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.bms0TempStatus);
        }
        if (this.rearWiringHarnessTempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.rearWiringHarnessTempStatus);
        }
        if (this.ecuTempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.ecuTempStatus);
        }
        if (this.frontWiringHarnessTempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.frontWiringHarnessTempStatus);
        }
        if (this.instrumentTempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.instrumentTempStatus);
        }
        // This is the last status block. Anything inserted between the status blocks and the
        // strings must be mirrored in the constructor, or every later read is misaligned.
        if (this.bms2TempStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.bms2TempStatus);
        }
        // Readings are written after all eleven status entries. writeString accepts null, and
        // readString later returns null for it.
        dest.writeString(this.chargerTemp);
        dest.writeString(this.motorTemp);
        dest.writeString(this.controllerTemp);
        dest.writeString(this.bms1Temp);
        dest.writeString(this.middleTemp);
        dest.writeString(this.bms0Temp);
        dest.writeString(this.rearWiringHarnessTemp);
        dest.writeString(this.ecuTemp);
        dest.writeString(this.frontWiringHarnessTemp);
        dest.writeString(this.instrumentTemp);
        dest.writeString(this.bms2Temp);
    }

    /**
     * Mirrors writeToParcel step for step: first the flag byte, then the eleven marker-prefixed
     * statuses, then the eleven strings.
     */
    protected TemperatureInfoBean(Parcel in) {
        byte tmpIsAbnormal = in.readByte();
        // Decodes the flag byte: 0 gives null, 1 gives true, and 2 (or any other value) gives
        // false.
        this.isAbnormal = tmpIsAbnormal == 0 ? null : tmpIsAbnormal == 1;
        // The marker decides whether an int follows. Any non-zero marker makes the next read an
        // int, so a marker of 0 must never be followed by a value on the writing side.
        if (in.readByte() == 0) {
            this.chargerTempStatus = null;
        } else {
            this.chargerTempStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.motorTempStatus = null;
        } else {
            this.motorTempStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.controllerTempStatus = null;
        } else {
            this.controllerTempStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.bms1TempStatus = null;
        } else {
            this.bms1TempStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.middleTempStatus = null;
        } else {
            this.middleTempStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.bms0TempStatus = null;
        } else {
            this.bms0TempStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.rearWiringHarnessTempStatus = null;
        } else {
            this.rearWiringHarnessTempStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.ecuTempStatus = null;
        } else {
            this.ecuTempStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.frontWiringHarnessTempStatus = null;
        } else {
            this.frontWiringHarnessTempStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.instrumentTempStatus = null;
        } else {
            this.instrumentTempStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.bms2TempStatus = null;
        } else {
            this.bms2TempStatus = in.readInt();
        }
        // The strings are read only after all status entries are consumed, in the same order they
        // were written.
        this.chargerTemp = in.readString();
        this.motorTemp = in.readString();
        this.controllerTemp = in.readString();
        this.bms1Temp = in.readString();
        this.middleTemp = in.readString();
        this.bms0Temp = in.readString();
        this.rearWiringHarnessTemp = in.readString();
        this.ecuTemp = in.readString();
        this.frontWiringHarnessTemp = in.readString();
        this.instrumentTemp = in.readString();
        this.bms2Temp = in.readString();
    }

    /**
     * Public static CREATOR that Android uses to rebuild instances from a Parcel by calling the
     * protected constructor.
     */
    public static final Parcelable.Creator<TemperatureInfoBean> CREATOR = new Parcelable.Creator<TemperatureInfoBean>() {
        @Override
        public TemperatureInfoBean createFromParcel(Parcel source) {
            return new TemperatureInfoBean(source);
        }

        @Override
        public TemperatureInfoBean[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the framework to fill.
            return new TemperatureInfoBean[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field. Strings are wrapped in single quotes, so a null reading prints as
        // 'null', while null statuses and the flag print as bare null.
        return "TemperatureInfoBean{" +
                "isAbnormal=" + isAbnormal +
                ", chargerTempStatus=" + chargerTempStatus +
                ", motorTempStatus=" + motorTempStatus +
                ", controllerTempStatus=" + controllerTempStatus +
                ", bms1TempStatus=" + bms1TempStatus +
                ", middleTempStatus=" + middleTempStatus +
                ", bms0TempStatus=" + bms0TempStatus +
                ", rearWiringHarnessTempStatus=" + rearWiringHarnessTempStatus +
                ", ecuTempStatus=" + ecuTempStatus +
                ", frontWiringHarnessTempStatus=" + frontWiringHarnessTempStatus +
                ", instrumentTempStatus=" + instrumentTempStatus +
                ", bms2TempStatus=" + bms2TempStatus +
                ", chargerTemp='" + chargerTemp + '\'' +
                ", motorTemp='" + motorTemp + '\'' +
                ", controllerTemp='" + controllerTemp + '\'' +
                ", bms1Temp='" + bms1Temp + '\'' +
                ", middleTemp='" + middleTemp + '\'' +
                ", bms0Temp='" + bms0Temp + '\'' +
                ", rearWiringHarnessTemp='" + rearWiringHarnessTemp + '\'' +
                ", ecuTemp='" + ecuTemp + '\'' +
                ", frontWiringHarnessTemp='" + frontWiringHarnessTemp + '\'' +
                ", instrumentTemp='" + instrumentTemp + '\'' +
                ", bms2Temp='" + bms2Temp + '\'' +
                '}';
    }
}
