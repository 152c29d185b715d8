/*
 * A setter-filled holder whose data field is a list of DataDTO entries. Each entry carries battery
 * model ids and names, a combo id and name, a day count, a price and a battery total. Getters
 * return fields as last set, with unset fields reading 0, 0.0 or null.
 */
package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any field change alters the derived one, and copies
 * serialized earlier stop loading.
 */
public class BuyListReturnBean implements Serializable {

    private int code;
    /**
     * A List directly, not a paged wrapper as in the sibling beans; it is null until set, and
     * getData returns this same list object.
     */
    private List<DataDTO> data;
    private String local;
    private String message;
    private String traceId;

    public int getCode() {
        return code;
    }

    public String getLocal() {
        return local;
    }

    public String getMessage() {
        return message;
    }

    public String getTraceId() {
        return traceId;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        private String batteryModelId;
        private String batteryModelName;
        private String comboId;
        /**
         * Defaults to 0 when unset; no range check is made.
         */
        private int effectDay;
        /**
         * A primitive double, so an unset price reads 0.0; binary floating point also cannot hold
         * many decimal amounts exactly, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double price;
        private String swapComboName;
        private int totalBatteries;

        public String getBatteryModelId() {
            return batteryModelId;
        }

        public String getBatteryModelName() {
            return batteryModelName;
        }

        public String getComboId() {
            return comboId;
        }

        public int getEffectDay() {
            return effectDay;
        }

        public double getPrice() {
            return price;
        }

        public String getSwapComboName() {
            return swapComboName;
        }

        public int getTotalBatteries() {
            return totalBatteries;
        }

        public void setBatteryModelId(String batteryModelId) {
            this.batteryModelId = batteryModelId;
        }

        public void setBatteryModelName(String batteryModelName) {
            this.batteryModelName = batteryModelName;
        }

        public void setComboId(String comboId) {
            this.comboId = comboId;
        }

        public void setEffectDay(int effectDay) {
            this.effectDay = effectDay;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSwapComboName(String swapComboName) {
            this.swapComboName = swapComboName;
        }

        public void setTotalBatteries(int totalBatteries) {
            this.totalBatteries = totalBatteries;
        }
    }
}
