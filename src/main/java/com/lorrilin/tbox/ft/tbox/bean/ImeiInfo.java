package com.lorrilin.tbox.ft.tbox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 按 imei 查询到的产品信息；carData 为该设备的 TBox 数据
 */
public class ImeiInfo implements Serializable {
    private String code;
    private String name;
    @SerializedName("name_en")
    private String nameEn;
    private String model;
    private String cover;
    @SerializedName("position_cover")
    private String positionCover;
    private String function;
    private String version;
    @SerializedName("form_code")
    private int formCode;
    @SerializedName("bluetooth_mac")
    private String bluetoothMac;
    @SerializedName("car_data")
    private CarData carData;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getModel() {
        return model;
    }

    public String getCover() {
        return cover;
    }

    public String getPositionCover() {
        return positionCover;
    }

    public String getFunction() {
        return function;
    }

    public String getVersion() {
        return version;
    }

    public int getFormCode() {
        return formCode;
    }

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public CarData getCarData() {
        return carData;
    }

    public static class CarData implements Serializable {
        /**
         * TBox 的 uuid（tuc）
         */
        private String uuid;
        private String iccid;
        /**
         * 激活状态 1-已激活
         */
        private int status;

        public String getUuid() {
            return uuid;
        }

        public String getIccid() {
            return iccid;
        }

        public int getStatus() {
            return status;
        }
    }
}
