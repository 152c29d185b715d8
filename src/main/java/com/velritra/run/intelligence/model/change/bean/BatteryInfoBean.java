/*
 * A setter-filled holder whose DataDTO is a single object rather than a page. It describes one
 * entry with a name, an address, business hours, coordinates, counts and a key/value StatusDTO.
 * Getters return fields as last set, and unset fields read as 0, 0.0, false or null. The whole
 * tree is Serializable.
 */
package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is derived from the class shape, and changing any field
 * breaks loading copies serialized earlier.
 */
public class BatteryInfoBean implements Serializable {

    private int code;
    private DataDTO data;
    private String local;
    private String message;
    private String traceId;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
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

    /**
     * Static nested, so it can be built with new BatteryInfoBean.DataDTO() without an outer
     * instance.
     */
    public static class DataDTO implements Serializable {

        private String address;
        /**
         * Opening and closing times are raw strings; nothing here parses them or checks that the
         * start comes before the end.
         */
        private String businessEndTime;
        private String businessStartTime;
        /**
         * Held as text rather than a number, so any sorting or arithmetic needs parsing first, and
         * that parsing can fail on non-numeric input.
         */
        private String distance;
        private String id;
        /**
         * Stored as one String; this class does no splitting or parsing of its contents.
         */
        private String images;
        /**
         * Both coordinates are primitive doubles, so when unset they read 0.0 and cannot be told
         * apart from a real zero value.
         */
        private double lat;
        /**
         * leaderName, mobile and modelSwapNum are typed Object, so readers must check the runtime
         * type before casting.
         */
        private Object leaderName;
        private double lng;
        private Object mobile;
        private Object modelSwapNum;
        private String name;
        /**
         * Null until set, so reading getStatus().getValue() needs a null check first.
         */
        private StatusDTO status;
        /**
         * Defaults to 0 when unset; no relation to modelSwapNum is enforced.
         */
        private int totalSwapNum;

        public String getAddress() {
            return address;
        }

        public String getBusinessEndTime() {
            return businessEndTime;
        }

        public String getBusinessStartTime() {
            return businessStartTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public double getLat() {
            return lat;
        }

        public Object getLeaderName() {
            return leaderName;
        }

        public double getLng() {
            return lng;
        }

        public Object getMobile() {
            return mobile;
        }

        public Object getModelSwapNum() {
            return modelSwapNum;
        }

        public String getName() {
            return name;
        }

        public StatusDTO getStatus() {
            return status;
        }

        public int getTotalSwapNum() {
            return totalSwapNum;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBusinessEndTime(String businessEndTime) {
            this.businessEndTime = businessEndTime;
        }

        public void setBusinessStartTime(String businessStartTime) {
            this.businessStartTime = businessStartTime;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLeaderName(Object leaderName) {
            this.leaderName = leaderName;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setModelSwapNum(Object modelSwapNum) {
            this.modelSwapNum = modelSwapNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(StatusDTO status) {
            this.status = status;
        }

        public void setTotalSwapNum(int totalSwapNum) {
            this.totalSwapNum = totalSwapNum;
        }

        /**
         * A key/value pair with both strings stored as given; null is allowed.
         */
        public static class StatusDTO implements Serializable {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
