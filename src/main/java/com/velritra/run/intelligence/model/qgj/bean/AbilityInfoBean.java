/*
 * Carries one device's capability record, made of three strings and thirty nullable Integer
 * values, and moves it between Android components through a Parcel. writeToParcel lays the fields
 * out in a fixed order. The protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so the two methods form one layout and must change together. Strings are
 * written directly. Each Integer is written as a presence byte, followed by its int only when the
 * value is present, which keeps null distinct from zero. The getters and setters expose the fields
 * as they are, with no validation or defaults.
 */
package com.velritra.run.intelligence.model.qgj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AbilityInfoBean implements Parcelable {


    /**
     * These three String fields are written with writeString and read with readString, which carry
     * null without a separate flag, so they need no presence byte.
     */
    private String imei;
    private String mac;
    private String firmVersion;
    /**
     * From here to the last field, every value is a boxed Integer rather than an int, so "not
     * reported" (null) stays distinct from 0. The parcel code depends on this by writing a
     * presence byte for each of these thirty fields.
     */
    private Integer fingerprintConfigurationTimes;
    private Integer remoteControllerConfigFunc;
    private Integer supportSoundOnOffAdjust;
    private Integer cushionSenseFunc;
    private Integer templeSenseFunc;
    private Integer ecuHillParkingFunc;
    private Integer ecuSlipSlopeFunc;
    private Integer ecuCgsFunc;
    private Integer ecuLBCMFunc;
    private Integer ecuTCSFunc;
    private Integer ecuSFRFunc;
    private Integer ecuPCPFunc;
    private Integer ecuHDCFunc;
    private Integer ecuCCFunc;
    private Integer ecuReverseFunc;
    private Integer ecuSFSFunc;
    private Integer ecuERFunc;
    private Integer ecuPodgFunc;
    private Integer smartMusicFunc;
    private Integer handlebarLockFunc;
    private Integer kickstandFunc;
    private Integer seatSensorFunc;
    private Integer lightSensorFunc;
    private Integer postureDetectionFunc;
    private Integer passwordUnlockFunc;
    private Integer keyRfid;
    private Integer keyBle;
    private Integer ecuNitroFunc;
    private Integer ledEffect;
    private Integer enhancedKickstand;

    /**
     * Leaves every field null. Parcelling such an instance writes three null strings followed by
     * thirty 0 flag bytes and no int values at all.
     */
    public AbilityInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel has no field
     * names, only a position. Inserting, removing or reordering a read here without the same
     * change in writeToParcel shifts every later value, so one field's flag byte would be read as
     * another field's data.
     */
    protected AbilityInfoBean(Parcel in) {
        // The strings come first, matching the first three writes in writeToParcel.
        imei = in.readString();
        mac = in.readString();
        firmVersion = in.readString();
        // Decodes the presence byte. A 0 byte means the writer had null, and no int follows. Any
        // other byte means an int follows and must be consumed. For example, the bytes 1 then 7
        // give 7, while 0 gives null and the next field's flag is read immediately.
        if (in.readByte() == 0) {
            fingerprintConfigurationTimes = null;
        } else {
            fingerprintConfigurationTimes = in.readInt();
        }
        if (in.readByte() == 0) {
            remoteControllerConfigFunc = null;
        } else {
            remoteControllerConfigFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            supportSoundOnOffAdjust = null;
        } else {
            supportSoundOnOffAdjust = in.readInt();
        }
        if (in.readByte() == 0) {
            cushionSenseFunc = null;
        } else {
            cushionSenseFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            templeSenseFunc = null;
        } else {
            templeSenseFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuHillParkingFunc = null;
        } else {
            ecuHillParkingFunc = in.readInt();
        }
        // Each block below repeats the same flag-then-optional-int pattern. Skipping the readInt
        // for a present value would leave its int to be misread as the next field's flag.
        if (in.readByte() == 0) {
            ecuSlipSlopeFunc = null;
        } else {
            ecuSlipSlopeFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuCgsFunc = null;
        } else {
            ecuCgsFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuLBCMFunc = null;
        } else {
            ecuLBCMFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuTCSFunc = null;
        } else {
            ecuTCSFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuSFRFunc = null;
        } else {
            ecuSFRFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuPCPFunc = null;
        } else {
            ecuPCPFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuHDCFunc = null;
        } else {
            ecuHDCFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuCCFunc = null;
        } else {
            ecuCCFunc = in.readInt();
        }
        // The position of each read matters more than its name: this read must stay the fifteenth
        // Integer, matching the fifteenth writeInt block in writeToParcel.
        if (in.readByte() == 0) {
            ecuReverseFunc = null;
        } else {
            ecuReverseFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuSFSFunc = null;
        } else {
            ecuSFSFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuERFunc = null;
        } else {
            ecuERFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuPodgFunc = null;
        } else {
            ecuPodgFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            smartMusicFunc = null;
        } else {
            smartMusicFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            handlebarLockFunc = null;
        } else {
            handlebarLockFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            kickstandFunc = null;
        } else {
            kickstandFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            seatSensorFunc = null;
        } else {
            seatSensorFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            lightSensorFunc = null;
        } else {
            lightSensorFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            postureDetectionFunc = null;
        } else {
            postureDetectionFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            passwordUnlockFunc = null;
        } else {
            passwordUnlockFunc = in.readInt();
        }
        // keyRfid and keyBle use the same nullable encoding as the other Integer fields, even
        // though their names lack the Func suffix.
        if (in.readByte() == 0) {
            keyRfid = null;
        } else {
            keyRfid = in.readInt();
        }
        if (in.readByte() == 0) {
            keyBle = null;
        } else {
            keyBle = in.readInt();
        }
        if (in.readByte() == 0) {
            ecuNitroFunc = null;
        } else {
            ecuNitroFunc = in.readInt();
        }
        if (in.readByte() == 0) {
            ledEffect = null;
        } else {
            ledEffect = in.readInt();
        }
        // This is the last value in the layout, so any new field added to both methods can be
        // appended after it without shifting the existing reads.
        if (in.readByte() == 0) {
            enhancedKickstand = null;
        } else {
            enhancedKickstand = in.readInt();
        }
    }

    /**
     * The Android Parcelable mechanism looks up this public static final field by the name CREATOR
     * to rebuild instances on the receiving side. Renaming it or making it non-static breaks
     * unparcelling.
     */
    public static final Creator<AbilityInfoBean> CREATOR = new Creator<AbilityInfoBean>() {
        @Override
        public AbilityInfoBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the whole record from the
            // Parcel's current position.
            return new AbilityInfoBean(in);
        }

        @Override
        public AbilityInfoBean[] newArray(int size) {
            // Only allocates the array; every slot starts as null until the framework fills it.
            return new AbilityInfoBean[size];
        }
    };

    /**
     * The getters return the stored references unchanged and do no lazy loading or defaulting.
     */
    public String getImei() {
        return imei;
    }

    public String getMac() {
        return mac;
    }

    public String getFirmVersion() {
        return firmVersion;
    }

    /**
     * Every Integer getter can return null, for example after the no-arg constructor or when the
     * parcel carried a 0 flag. Assigning the result straight to an int auto-unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getFingerprintConfigurationTimes() {
        return fingerprintConfigurationTimes;
    }

    public Integer getRemoteControllerConfigFunc() {
        return remoteControllerConfigFunc;
    }

    public Integer getSupportSoundOnOffAdjust() {
        return supportSoundOnOffAdjust;
    }

    public Integer getCushionSenseFunc() {
        return cushionSenseFunc;
    }

    public Integer getTempleSenseFunc() {
        return templeSenseFunc;
    }

    public Integer getEcuHillParkingFunc() {
        return ecuHillParkingFunc;
    }

    public Integer getEcuSlipSlopeFunc() {
        return ecuSlipSlopeFunc;
    }

    public Integer getEcuCgsFunc() {
        return ecuCgsFunc;
    }

    public Integer getEcuLBCMFunc() {
        return ecuLBCMFunc;
    }

    public Integer getEcuTCSFunc() {
        return ecuTCSFunc;
    }

    public Integer getEcuSFRFunc() {
        return ecuSFRFunc;
    }

    public Integer getEcuPCPFunc() {
        return ecuPCPFunc;
    }

    public Integer getEcuHDCFunc() {
        return ecuHDCFunc;
    }

    public Integer getEcuCCFunc() {
        return ecuCCFunc;
    }

    public Integer getEcuReverseFunc() {
        return ecuReverseFunc;
    }

    public Integer getEcuSFSFunc() {
        return ecuSFSFunc;
    }

    public Integer getEcuERFunc() {
        return ecuERFunc;
    }

    public Integer getEcuPodgFunc() {
        return ecuPodgFunc;
    }

    public Integer getSmartMusicFunc() {
        return smartMusicFunc;
    }

    public Integer getHandlebarLockFunc() {
        return handlebarLockFunc;
    }

    public Integer getKickstandFunc() {
        return kickstandFunc;
    }

    public Integer getSeatSensorFunc() {
        return seatSensorFunc;
    }

    public Integer getLightSensorFunc() {
        return lightSensorFunc;
    }

    public Integer getPostureDetectionFunc() {
        return postureDetectionFunc;
    }

    public Integer getPasswordUnlockFunc() {
        return passwordUnlockFunc;
    }

    public Integer getKeyRfid() {
        return keyRfid;
    }

    public Integer getKeyBle() {
        return keyBle;
    }

    public Integer getEcuNitroFunc() {
        return ecuNitroFunc;
    }

    public Integer getLedEffect() {
        return ledEffect;
    }

    public Integer getEnhancedKickstand() {
        return enhancedKickstand;
    }

    /**
     * The setters store the argument unchanged. Passing null is allowed and is preserved through a
     * parcel round trip.
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setFirmVersion(String firmVersion) {
        this.firmVersion = firmVersion;
    }

    /**
     * A null set here is written as a single 0 flag byte. A value such as 3 is written as flag 1
     * followed by the int 3.
     */
    public void setFingerprintConfigurationTimes(Integer fingerprintConfigurationTimes) {
        this.fingerprintConfigurationTimes = fingerprintConfigurationTimes;
    }

    public void setRemoteControllerConfigFunc(Integer remoteControllerConfigFunc) {
        this.remoteControllerConfigFunc = remoteControllerConfigFunc;
    }

    public void setSupportSoundOnOffAdjust(Integer supportSoundOnOffAdjust) {
        this.supportSoundOnOffAdjust = supportSoundOnOffAdjust;
    }

    public void setCushionSenseFunc(Integer cushionSenseFunc) {
        this.cushionSenseFunc = cushionSenseFunc;
    }

    public void setTempleSenseFunc(Integer templeSenseFunc) {
        this.templeSenseFunc = templeSenseFunc;
    }

    public void setEcuHillParkingFunc(Integer ecuHillParkingFunc) {
        this.ecuHillParkingFunc = ecuHillParkingFunc;
    }

    public void setEcuSlipSlopeFunc(Integer ecuSlipSlopeFunc) {
        this.ecuSlipSlopeFunc = ecuSlipSlopeFunc;
    }

    public void setEcuCgsFunc(Integer ecuCgsFunc) {
        this.ecuCgsFunc = ecuCgsFunc;
    }

    public void setEcuLBCMFunc(Integer ecuLBCMFunc) {
        this.ecuLBCMFunc = ecuLBCMFunc;
    }

    public void setEcuTCSFunc(Integer ecuTCSFunc) {
        this.ecuTCSFunc = ecuTCSFunc;
    }

    public void setEcuSFRFunc(Integer ecuSFRFunc) {
        this.ecuSFRFunc = ecuSFRFunc;
    }

    public void setEcuPCPFunc(Integer ecuPCPFunc) {
        this.ecuPCPFunc = ecuPCPFunc;
    }

    public void setEcuHDCFunc(Integer ecuHDCFunc) {
        this.ecuHDCFunc = ecuHDCFunc;
    }

    public void setEcuCCFunc(Integer ecuCCFunc) {
        this.ecuCCFunc = ecuCCFunc;
    }

    public void setEcuReverseFunc(Integer ecuReverseFunc) {
        this.ecuReverseFunc = ecuReverseFunc;
    }

    public void setEcuSFSFunc(Integer ecuSFSFunc) {
        this.ecuSFSFunc = ecuSFSFunc;
    }

    public void setEcuERFunc(Integer ecuERFunc) {
        this.ecuERFunc = ecuERFunc;
    }

    public void setEcuPodgFunc(Integer ecuPodgFunc) {
        this.ecuPodgFunc = ecuPodgFunc;
    }

    public void setSmartMusicFunc(Integer smartMusicFunc) {
        this.smartMusicFunc = smartMusicFunc;
    }

    public void setHandlebarLockFunc(Integer handlebarLockFunc) {
        this.handlebarLockFunc = handlebarLockFunc;
    }

    public void setKickstandFunc(Integer kickstandFunc) {
        this.kickstandFunc = kickstandFunc;
    }

    public void setSeatSensorFunc(Integer seatSensorFunc) {
        this.seatSensorFunc = seatSensorFunc;
    }

    public void setLightSensorFunc(Integer lightSensorFunc) {
        this.lightSensorFunc = lightSensorFunc;
    }

    public void setPostureDetectionFunc(Integer postureDetectionFunc) {
        this.postureDetectionFunc = postureDetectionFunc;
    }

    public void setPasswordUnlockFunc(Integer passwordUnlockFunc) {
        this.passwordUnlockFunc = passwordUnlockFunc;
    }

    public void setKeyRfid(Integer keyRfid) {
        this.keyRfid = keyRfid;
    }

    public void setKeyBle(Integer keyBle) {
        this.keyBle = keyBle;
    }

    public void setEcuNitroFunc(Integer ecuNitroFunc) {
        this.ecuNitroFunc = ecuNitroFunc;
    }

    public void setLedEffect(Integer ledEffect) {
        this.ledEffect = ledEffect;
    }

    public void setEnhancedKickstand(Integer enhancedKickstand) {
        this.enhancedKickstand = enhancedKickstand;
    }

    /**
     * Returns 0 because the record holds only strings and ints, with no file descriptors that
     * would need the CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written without presence flags because writeString already encodes null,
        // matching the plain readString calls in the constructor.
        dest.writeString(imei);
        dest.writeString(mac);
        dest.writeString(firmVersion);
        // A null value writes only byte 0. A non-null value writes byte 1 and then the unboxed
        // int. writeInt is reached only in the else branch, so no null is ever unboxed.
        if (fingerprintConfigurationTimes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fingerprintConfigurationTimes);
        }
        if (remoteControllerConfigFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remoteControllerConfigFunc);
        }
        if (supportSoundOnOffAdjust == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(supportSoundOnOffAdjust);
        }
        if (cushionSenseFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cushionSenseFunc);
        }
        if (templeSenseFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(templeSenseFunc);
        }
        if (ecuHillParkingFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuHillParkingFunc);
        }
        if (ecuSlipSlopeFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuSlipSlopeFunc);
        }
        if (ecuCgsFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuCgsFunc);
        }
        if (ecuLBCMFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuLBCMFunc);
        }
        if (ecuTCSFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuTCSFunc);
        }
        // Each block below must keep the same position as its counterpart in the constructor; the
        // field names are not written to the parcel.
        if (ecuSFRFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuSFRFunc);
        }
        if (ecuPCPFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuPCPFunc);
        }
        if (ecuHDCFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuHDCFunc);
        }
        if (ecuCCFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuCCFunc);
        }
        if (ecuReverseFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuReverseFunc);
        }
        if (ecuSFSFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuSFSFunc);
        }
        if (ecuERFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuERFunc);
        }
        if (ecuPodgFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuPodgFunc);
        }
        if (smartMusicFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(smartMusicFunc);
        }
        if (handlebarLockFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(handlebarLockFunc);
        }
        if (kickstandFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(kickstandFunc);
        }
        if (seatSensorFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seatSensorFunc);
        }
        if (lightSensorFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lightSensorFunc);
        }
        if (postureDetectionFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(postureDetectionFunc);
        }
        if (passwordUnlockFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(passwordUnlockFunc);
        }
        // keyRfid is written with the same flag convention as the surrounding capability fields.
        if (keyRfid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(keyRfid);
        }
        if (keyBle == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(keyBle);
        }
        if (ecuNitroFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ecuNitroFunc);
        }
        if (ledEffect == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ledEffect);
        }
        // This is the final write. Its position must stay aligned with the last read in the
        // constructor, or the receiver sees leftover or missing bytes.
        if (enhancedKickstand == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(enhancedKickstand);
        }
    }
}
