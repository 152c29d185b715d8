/*
 * Holds a status code and an optional device record of network name, password, auth, MAC, device
 * name and mode. Both classes expose only getters. The device record is an inner class, so each
 * instance belongs to an enclosing BuildNetStatusInfo.
 */
package net.fennora.sytaren.ble.bean;

public class BuildNetStatusInfo {
    private CarNetDeviceInfo carNetDeviceInfo;
    private int status;

    public class CarNetDeviceInfo {
        String auth;
        public String mac;
        int mode;
        String name;
        String pwd;
        String ssid;

        public String toString() {
            // mode is printed as a bare number, every other field in quotes.
            return "{ssid='" + this.ssid + '\'' + ", pwd='" + this.pwd + '\'' + ", auth='" + this.auth + '\'' + ", mac='" + this.mac + '\'' + ", name='" + this.name + '\'' + ", mode=" + this.mode + '}';
        }

        public String getAuth() {
            return this.auth;
        }

        public String getMac() {
            return this.mac;
        }

        public int getMode() {
            return this.mode;
        }

        public String getName() {
            return this.name;
        }

        public String getPwd() {
            return this.pwd;
        }

        public String getSsid() {
            return this.ssid;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BuildNetStatusInfo{");
        sb.append("status=").append(this.status);
        // A missing device record prints as null rather than throwing.
        sb.append(", CarNetDeviceInfo=").append(this.carNetDeviceInfo != null ? this.carNetDeviceInfo.toString() : null);
        sb.append('}');
        return sb.toString();
    }

    public CarNetDeviceInfo getCarNetDeviceInfo() {
        return this.carNetDeviceInfo;
    }

    public int getStatus() {
        return this.status;
    }
}
