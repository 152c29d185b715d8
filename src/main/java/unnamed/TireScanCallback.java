/*
 * Reads tire sensor data from BLE scan results and hands it to a listener. onLeScan walks the
 * advertisement's length-type structures, logging any name of type 0x08, until it reaches the one
 * whose type byte is 0xFF, optionally drops devices whose address does not match stored account
 * values, and passes that position on. parseAdvertisement copies out that structure's payload, and
 * handleTireData decodes battery, pressure, temperature and two flag bits into a TireStatus. An
 * exception anywhere in this chain is caught and logged in onLeScan, so a malformed record is
 * skipped.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import com.pelnorex.thinkride.util.LogWrapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TireScanCallback implements LeScanCallback {

    /**
     * 1 turns on the address filter in onLeScan; any other value lets every device through.
     */
    public int filterMode;

    public TireStatusListener listener;

    public TireScanCallback(int filterMode, TireStatusListener listener) {
        this.filterMode = filterMode;
        this.listener = listener;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord, List<ParcelUuid> advertisingSids) {
        if (device == null) {
            return;
        }
        int len = scanRecord.length;
        // Records under 11 bytes are ignored.
        if (scanRecord.length < 11) {
            return;
        }
        try {
            String addr = device.getAddress();
            String addressName = device.getName();

            if (scanRecord[9] != 165) {
                byte flag = scanRecord[10];
            }
            // pos sits on a length byte; each step checks the next byte for type 0xFF, otherwise
            // moves to the type byte and then jumps by the length. E.g. for
            // [2,1,6,5,0xFF,a,b,c,d]: index 1 is not 0xFF, pos goes to 1 and then 1+2=3, index 4
            // is 0xFF, so the loop stops with pos 3.
            int pos = 0;
            while (len > pos + 1) {
                if (scanRecord[pos + 1] == (byte) 0xFF) {
                    break;
                }
                if (scanRecord[++pos] == 0x08) {
                    String name = new String(scanRecord, pos + 1, scanRecord[pos - 1] - 1);
                    String msg = "设备名称：" + addressName + "，名称：" + name + "，Mac：" + addr + "，rssi：" + rssi;
                    LogWrapper.v("SqTireScanCallBack", "数据长度：" + len);
                    LogWrapper.v("SqTireScanCallBack", "设备mac地址：" + device.getAddress());
                    LogWrapper.v("SqTireScanCallBack", msg);
                }
                pos += scanRecord[pos - 1];
            }
            if (len > 0) {
                StringBuilder textBuilder = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    textBuilder.append(scanRecord[i]).append(" ");
                }
                String text = "数据内容：";
            }
            //过滤无关的设备
            if (filterMode == 1 && !isAddressAllowed(device.getAddress())) {
                LogWrapper.v("SqTireScanCallBack", "不需要的数据：" + device.getAddress());
                return;
            }
            // pos ends on the length byte of the 0xFF structure, or near or past the end when none
            // was found, which parseAdvertisement rejects.
            parseAdvertisement(addr, pos, scanRecord);
        } catch (Exception e) {
            LogWrapper.d("SqTireScanCallBack", "数据解析异常：" + e);
        }
    }

    /**
     * Passes only when logged in, notifications are on, and the address exactly equals the stored
     * device id or account name.
     */
    public boolean isAddressAllowed(String address) {
        return AppStateManager.isLoggedIn() && AppStateManager.isNotificationOn()
                && (matchesAddress(AppStateManager.getDeviceId(), address)
                || matchesAddress(AppStateManager.getAccountName(), address));
    }

    public boolean matchesAddress(String target, String address) {
        return address.equals(target);
    }

    /**
     * index must point at a length byte; the payload is that length minus 1 because the length
     * counts the type byte, so the example [..,5,0xFF,a,b,c,d] gives body [a,b,c,d]. A length
     * reaching past the array makes arraycopy throw, which onLeScan catches.
     */
    public final void parseAdvertisement(String addr, int index, byte[] data) {
        if (index + 1 >= data.length) {
            return;
        }
        if (data[index + 1] != (byte) 0xFF) {
            return;
        }
        byte[] body = new byte[data[index] - 1];
        System.arraycopy(data, index + 2, body, 0, body.length);
        handleTireData(addr, body);
    }

    /**
     * temperatureOffset is subtracted from the raw pressure value in handleTireData.
     */
    public final int temperatureOffset = 0x92;
    public final int typeCode = 0x35;

    public final void handleTireData(String addr, byte[] body) {
        // body[1] is read unsigned and divided by 10, e.g. 0x1E gives 30, so "3.0" at one decimal.
        float battery = ((float)(body[1] & 0xFF)) / 10f;
        String electricity = String.valueOf(new BigDecimal(battery).setScale(1, RoundingMode.HALF_DOWN).floatValue());
        byte vBat = body[2];

        // body[3] and body[4] form a big-endian unsigned 16-bit value minus 146, then tenths, e.g.
        // 0x01 0x2C gives 300, 154, 15.4.
        float bar = (float)((body[3] & 0xFF) << 8 | body[4] & 0xFF) - temperatureOffset;
        float bar0 = bar / 10f;
        // Readings below 2 become 0, e.g. a raw 160 gives 14, so 1.4, which is stored as 0.
        if (bar0 < 2) {
            bar0 = 0f;
        }
        String pressure = String.valueOf(new BigDecimal(bar0).setScale(1, RoundingMode.HALF_DOWN).floatValue());

        boolean leak = false;
        boolean batLow = false;
        // Bit 0x02 of body[0] sets the leak flag and bit 0x04 the low-battery flag; other bits are
        // ignored.
        if ((body[0] & 0x02) == 0x02) {
            leak = true;
        }
        if ((body[0] & 0x04) == 0x04) {
            batLow = true;
        }

        // Built from body[2] through the decoder and truncated to an int, so Integer.valueOf below
        // can parse it back.
        String temperature = (int) decoder.encodeByte(true, vBat) + "";
        LogWrapper.d("SqTireScanCallBack", "获取到胎压数据，胎压：" + pressure + ",温度：" + temperature + ",电压：" + electricity);
        LogManager.getInstance().log("mobile", "Mac：" + addr + ",胎压：" + pressure + ",温度：" + temperature + ",电压：" + electricity);

        // Without a listener the reading is only logged.
        if (listener != null) {
            LogWrapper.d("SqTireScanCallBack", "获取到胎压数据，胎压：" + pressure + ",温度：" + temperature + ",电压：" + electricity + ",function：" + filterMode);
            TireStatus tireStatus = new TireStatus(addr);
            tireStatus.setLeakStatus(leak ? 1 : 0);
            tireStatus.setBatStatus(batLow ? 1 : 0);
            tireStatus.setPressure(decoder.roundOneDecimal(pressure));
            tireStatus.setTemperature(Integer.valueOf(temperature));
            tireStatus.setLastFreshTime(System.currentTimeMillis());

            listener.onResult(addr, tireStatus);
        }
    }

    public UnitConverter decoder = new UnitConverter();
}
