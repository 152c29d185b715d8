/*
 * One day's oil-consumption figure: a date string, which BleDataController checks with
 * TimeUtils.isToday, and a long amount.
 */
package net.fennora.sytaren.ble.bean;

public class ConsumeOilHistoryInfo {
    /**
     * Kept as text; its format must be one that TimeUtils.isToday accepts.
     */
    private String date;
    private long oilConsume;

    public String toString() {
        return "ConsumeOilHistoryInfo{date='" + this.date + '\'' + ", oilConsume=" + this.oilConsume + '}';
    }

    public String getDate() {
        return this.date;
    }

    public long getOilConsume() {
        return this.oilConsume;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOilConsume(long oilConsume) {
        this.oilConsume = oilConsume;
    }
}
