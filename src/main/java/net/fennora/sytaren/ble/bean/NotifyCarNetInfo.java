/*
 * Holds a count and a list of named entries, each with an IP and a mask; cnt is set separately
 * from data, so nothing keeps it equal to the list size.
 */
package net.fennora.sytaren.ble.bean;

import java.util.List;

import net.fennora.sytaren.utils.GsonUtils;

public class NotifyCarNetInfo {
    private int cnt;
    private List<Data> data;

    /**
     * Inner, not static, so each entry is tied to an enclosing NotifyCarNetInfo.
     */
    public class Data {
        private String ip;
        private String mask;
        private String name;

        public String toString() {
            return "Data{name='" + this.name + '\'' + ", ip='" + this.ip + '\'' + ", mask='" + this.mask + '\'' + '}';
        }

        public String getIp() {
            return this.ip;
        }

        public String getMask() {
            return this.mask;
        }

        public String getName() {
            return this.name;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMask(String mask) {
            this.mask = mask;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String toString() {
        // Renders the list as JSON through GsonUtils rather than through each Data's own toString.
        return "NotifyCarNetInfo{cnt=" + this.cnt + ", data=" + GsonUtils.toJson(this.data) + '}';
    }

    public int getCnt() {
        return this.cnt;
    }

    public List<Data> getData() {
        return this.data;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
