/*
 * Pairs a phone Bluetooth device with the Wi‑Fi details the car needs to join a network. The
 * nested CarNetDeviceInfo holds ssid, pwd, auth, mac, name and mode, and convert fills it from a
 * JSON object. Both parts of the pair can be replaced through setters after construction.
 */
package net.fennora.sytaren.sdk_communication.SDP;

import android.bluetooth.BluetoothDevice;

import org.json.JSONObject;

public class BluetoothP2pDevice {

    private BluetoothDevice phoneBtDevice;
    /**
     * May be null, for example when convert received a null object; nothing in this class checks
     * it.
     */
    private CarNetDeviceInfo carNetDeviceInfo;

    public BluetoothP2pDevice(BluetoothDevice phoneBtDevice, CarNetDeviceInfo carNetDeviceInfo) {
        this.phoneBtDevice = phoneBtDevice;
        this.carNetDeviceInfo = carNetDeviceInfo;
    }

    @Override
    public String toString() {
        // Embeds CarNetDeviceInfo.toString, so the text includes every field of the network info,
        // pwd among them.
        return "BluetoothP2pDevice{" +
                "phoneBtDevice=" + phoneBtDevice +
                ", carNetDeviceInfo=" + carNetDeviceInfo +
                '}';
    }

    public CarNetDeviceInfo getCarNetDeviceInfo() {
        return carNetDeviceInfo;
    }

    public BluetoothDevice getPhoneBtDevice() {
        return phoneBtDevice;
    }

    public void setCarNetDeviceInfo(CarNetDeviceInfo carNetDeviceInfo) {
        this.carNetDeviceInfo = carNetDeviceInfo;
    }

    public void setPhoneBtDevice(BluetoothDevice phoneBtDevice) {
        this.phoneBtDevice = phoneBtDevice;
    }

    /**
     * 用于描述车机需要连接的wifi网络相应信息
     */
    public static class CarNetDeviceInfo {
        /**
         * Each string field is set by convert to the matching JSON key's value, or to an empty
         * string when that key is missing.
         */
        private String ssid;
        private String pwd;
        private String auth;
        private String mac;
        private String name;
        /**
         * Defaults to 0 both for a new object and when the JSON has no usable mode.
         */
        private int mode;

        /**
         * Returns null only for a null object. Otherwise each field is read with optString or
         * optInt, so a partial JSON still yields an object. For {"ssid":"car","mode":"2"} this
         * gives ssid "car", mode 2 (optInt coerces numeric strings), and empty pwd, auth, mac and
         * name.
         */
        public static CarNetDeviceInfo convert(JSONObject obj) {
            if (obj != null) {
                CarNetDeviceInfo info = new CarNetDeviceInfo();
                info.ssid = obj.optString("ssid");
                info.pwd = obj.optString("pwd");
                info.auth = obj.optString("auth");
                info.mac = obj.optString("mac");
                info.name = obj.optString("name");
                info.mode = obj.optInt("mode");
                return info;
            }
            return null;
        }

        @Override
        public String toString() {
            // Prints pwd as it is stored, so logging this object also logs the password.
            return "CarNetDeviceInfo{" +
                    "ssid='" + ssid + '\'' +
                    ", pwd='" + pwd + '\'' +
                    ", auth='" + auth + '\'' +
                    ", mac='" + mac + '\'' +
                    ", name='" + name + '\'' +
                    ", mode=" + mode +
                    '}';
        }

        public String getAuth() {
            return auth;
        }

        public String getMac() {
            return mac;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public String getPwd() {
            return pwd;
        }

        public String getSsid() {
            return ssid;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }
}
