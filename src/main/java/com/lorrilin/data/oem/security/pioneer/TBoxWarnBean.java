/*
 * Gson model for the data part of a pioneer alarm-list response: a total plus a list of ListBean
 * alarm entries. TBoxPioneerUtil.parseWarnList reads total and the list, then copies selected
 * entry fields into SecurityWarning objects.
 */
package com.lorrilin.data.oem.security.pioneer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TBoxWarnBean implements Serializable {

    /**
     * Gson leaves this null when the key is absent, which is why parseWarnList checks it before
     * looping.
     */
    @SerializedName("list")
    private List<ListBean> list;
    /**
     * This is copied to totalCount on its own, separately from the list size, and is 0 when the
     * key is missing.
     */
    @SerializedName("total")
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * It is a static nested class, so Gson can create entries without an outer TBoxWarnBean
     * instance.
     */
    public static class ListBean {

        @SerializedName("address")
        private String address;
        /**
         * This value is passed through as an int to SecurityWarning.setDatetime.
         */
        @SerializedName("alarm_time")
        private int alarmTime;
        /**
         * devid, gps_time, sn and type are parsed but not copied by parseWarnList.
         */
        @SerializedName("devid")
        private int devid;
        @SerializedName("gps_time")
        private int gpsTime;
        @SerializedName("id")
        private int id;
        /**
         * Latitude stays a string here and is converted to double only in parseWarnList.
         */
        @SerializedName("lat")
        private String lat;
        @SerializedName("long")
        private String longX;
        /**
         * The read flag is copied as an int to SecurityWarning.setRead.
         */
        @SerializedName("read")
        private int read;
        @SerializedName("sn")
        private String sn;
        @SerializedName("type")
        private int type;

        public String getAddress() {
            return address;
        }

        public int getAlarmTime() {
            return alarmTime;
        }

        public int getDevid() {
            return devid;
        }

        public int getGpsTime() {
            return gpsTime;
        }

        public int getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLongX() {
            return longX;
        }

        public int getRead() {
            return read;
        }

        public String getSn() {
            return sn;
        }

        public int getType() {
            return type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAlarmTime(int alarmTime) {
            this.alarmTime = alarmTime;
        }

        public void setDevid(int devid) {
            this.devid = devid;
        }

        public void setGpsTime(int gpsTime) {
            this.gpsTime = gpsTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLongX(String longX) {
            this.longX = longX;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
