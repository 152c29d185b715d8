/*
 * Routes device messages by numeric type to parsers that turn the raw body into strings or ints
 * and pass them to the event listener held by DeviceWrapper.INSTANCE. dispatchMessage is the entry
 * point. On each call it first asks the device for its firmware version and MAC address while the
 * wrapper still holds either as empty, so those requests repeat with every message until both are
 * filled. Each handler reads fixed-size fields from the body and delivers them only when a
 * listener is registered.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import java.util.Arrays;

public class DeviceMessageHandler {

    public SqWifiInterface decoder;
    public MobileControlCallback transport;

    public DeviceMessageHandler(
            SqWifiInterface decoder,
            MobileControlCallback transport
    ) {
        this.decoder = decoder;
        this.transport = transport;
    }

    public void dispatchMessage(int type, byte[] body) {

        DeviceWrapper device = DeviceWrapper.INSTANCE;
        // 获取多版本号
        if (TextUtils.isEmpty(device.getVersionString())) {
            device.requestFirmwareVersion();
        }
        // 获取mac地址
        if (TextUtils.isEmpty(device.getDeviceMac())) {
            device.requestMac();
        }

        // Type 1 does nothing and type 7 only writes a log line. Any type not listed is logged as
        // unrecognised.
        switch (type) {
            // 不处理，也不记录
            case 1:
                break;

            // 固件版本号
            case 2:
                LogWrapper.e("分发版本号消息");
                handleVersionInfo(body);
                break;

            // 断开wifi消息
            case 7:
                LogWrapper.e("分发断开wifi消息");
                break;

            // 车机mac地址
            case 8:
                LogWrapper.e("分发MAC地址消息");
                handleMacAddress(body);
                break;

            // 分发产品形态
            case 9:
                LogWrapper.e("分发产品形态消息");
                handleProductForm(body);
                break;

            // 车机当前语言
            case 10:
                LogWrapper.e("分发语言消息");
                handleLanguage(body);
                break;

            default:
                LogWrapper.e("无法识别消息：" + type);
                break;
        }
    }

    /**
     * 处理mac地址的方法
     */
    public void handleMacAddress(byte[] body) {
        try {
            // The MAC is the first 32 bytes, decoded in the platform default charset. trim()
            // strips trailing spaces and NUL padding. A body shorter than 32 bytes makes the
            // String constructor throw; the catch prints it and the listener is not called.
            String mac = new String(body, 0, 32).trim();
            DeviceWrapper device = DeviceWrapper.INSTANCE;
            if (device.getDeviceEventListener() != null) {
                device.getDeviceEventListener().onMessage(mac);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理产品形态消息
     */
    public void handleProductForm(byte[] body) {
        // The product form is the int that FrameByteUtils reads at offset 0. It is logged along
        // with the whole body and then passed on through onStatusChanged.
        int type = FrameByteUtils.readIntAt(body, 0);
        LogWrapper.e("DeviceWrapper", "收到产品形态:: " + Arrays.toString(body) + " - " + type);
        DeviceWrapper device = DeviceWrapper.INSTANCE;
        if (device.getDeviceEventListener() != null) {
            device.getDeviceEventListener().onStatusChanged(type);
        }
    }

    /**
     * 处理版本信息
     */
    public void handleVersionInfo(byte[] body) {

        LogWrapper.e("版本信息", "长度：" + body.length);
        // The body is a run of 128-byte text fields: hardware version at offset 0 and OS version
        // at offset 128. At least 256 bytes are therefore required, and nothing catches these
        // reads.
        String hardwareVersion = new String(body, 0, 128).trim();
        String deviceOsVersion = new String(body, 128, 128).trim();

        String glFw = null;
        String glBySoftware = null;
        // Each optional pair of 128-byte fields is read only when its whole 256-byte block is
        // present; otherwise both stay null. The test amounts to length >= 512 here, >= 768 for
        // the next pair and >= 1024 for the last. For example, a 768-byte body yields the gl and
        // tudi pairs, while both adas values stay null.
        if (body.length > 256 && (body.length - 256) >= 256) {
            glFw = new String(body, 256, 128).trim();
            glBySoftware = new String(body, 384, 128).trim();
        }

        String tudiFw = null;
        String tudiBySoftware = null;
        if (body.length > 512 && (body.length - 512) >= 256) {
            tudiFw = new String(body, 512, 128).trim();
            tudiBySoftware = new String(body, 640, 128).trim();
        }
        String adasFw = null;
        String adasSoftware = null;
        if (body.length > 768 && (body.length - 768) >= 256) {
            adasFw = new String(body, 768, 128).trim();
            adasSoftware = new String(body, 896, 128).trim();
        }
        DeviceWrapper device = DeviceWrapper.INSTANCE;
        // The fields are parsed even with no listener registered; the results are then dropped.
        if (device.getDeviceEventListener() == null) {
            return;
        }
        device.getDeviceEventListener().onDevice(
                hardwareVersion,
                deviceOsVersion,
                glFw,
                glBySoftware,
                tudiFw,
                tudiBySoftware,
                adasFw,
                adasSoftware);
    }

    /**
     * 处理语言信息
     */
    public void handleLanguage(byte[] body) {
        LogWrapper.d("DeviceWrapper", "收到车机语言");
        // The language code is the int read at offset 0 and is delivered through onProgress.
        int language = FrameByteUtils.readIntAt(body, 0);

        DeviceWrapper device = DeviceWrapper.INSTANCE;
        if (device.getDeviceEventListener() != null) {
            device.getDeviceEventListener().onProgress(language);
        }
    }
}
