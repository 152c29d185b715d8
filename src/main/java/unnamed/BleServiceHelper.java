/*
 * Helpers for a Bluetooth LE link. enableNotification turns on notifications for one
 * characteristic of a given GATT service. transfer logs each payload that crosses the link.
 * transfer keeps static state across calls (index, header, fileName), so a file-transfer header
 * spread over several packets is gathered byte by byte, and its fields are logged once all 152
 * bytes are in. Other payloads are logged as the text between the first '{' and the last '}',
 * followed by the raw byte list.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.util.BitmapUtil;

import java.util.Arrays;
import java.util.UUID;

public class BleServiceHelper {
    /**
     * Next write position in header. While it is above zero, transfer stays on the file path even
     * for packets without "$FILE". It returns to 0 only after the header fills.
     */
    public static int index;
    /**
     * 128 bytes (9 * 14 + 2). transfer fills only the first 124 of them, from header offsets 10 to
     * 133, so the last four are never written. Its length also sets the later field offsets: 10 +
     * 128 = 138.
     */
    public static byte[] fileName = new byte[9 * 14 + 2];
    /**
     * Raw file-transfer header. As read in transfer, the size int sits at offset 6, the sequence
     * at 138, the packet count at 142, the packet length at 146, and single check bytes at 150 and
     * 151.
     */
    public static byte[] header = new byte[152];

    /**
     * Private constructor, so the class is reached only through its static members.
     */
    private BleServiceHelper() {
    }

    /**
     * The steps run in order: set the local notification flag, then set and write the 0x2902
     * Client Characteristic Configuration descriptor. Returns false at the first failing step,
     * after logging it. A true result only means the descriptor write was started, because
     * BluetoothGatt.writeDescriptor completes asynchronously through the GATT callback.
     */
    public static boolean enableNotification(BluetoothGatt gatt, BluetoothGattService service) {

        BluetoothGattCharacteristic notifyCharacteristic = service.getCharacteristic(UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb"));
        if (notifyCharacteristic == null) {
            LogWrapper.e("BleServiceHelper", "service == notifyCharacteristic is null");
            return false;
        }

        // This only changes local handling; the descriptor write below is what asks the peripheral
        // to send notifications.
        boolean notify = gatt.setCharacteristicNotification(notifyCharacteristic, true);
        if (!notify) {
            LogWrapper.e("BleServiceHelper", "service == notifyCharacteristic notify is false");
            return false;
        }

        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor == null) {
            LogWrapper.e("BleServiceHelper", "service == descriptor is null");
            return false;
        }
        boolean isEnableNotification = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!isEnableNotification) {
            LogWrapper.e("BleServiceHelper", "service == descriptor enable not support");
            return false;
        }

        boolean isWriteDescriptor = gatt.writeDescriptor(descriptor);
        if (!isWriteDescriptor) {
            LogWrapper.e("BleServiceHelper", "service == gatt writeDescriptor false");
            return false;
        }
        return true;
    }

    /**
     * Logs one payload, with key labelling the log line. An exception in the file path is printed,
     * and the payload then falls through to the generic logging below.
     */
    public static void transfer(boolean isSend, String key, byte[] value) {
        String valueStr = new String(value);

        try {
            //处理文件传输
            if (valueStr.contains("$FILE") || index > 0) {
                if (index < header.length) {
                    // A packet of six or more bytes that arrives while no header is being gathered
                    // is only logged by its command byte and is never copied into header. Shorter
                    // packets, and every packet once index is above 0, go to the collection loop.
                    if (index == 0 && value.length > 5) {
                        //第 6 个字节为文件传输的指令类型
                        byte type = value[5];
                        if (type == 1) {
                            //文件开始
                            LogWrapper.i("BleServiceHelper", "传输内容:" + key + " 文件开始 :: " + BitmapUtil.bytesToHex(value));
                            DebugLog.log("OTA FILE::" + key + " 文件开始 :: " + BitmapUtil.bytesToHex(value));
                        } else if (type == 2) {
                            //分包序号
                            short pos = FrameByteUtils.combineToShort(value[6], value[7]);
                            LogWrapper.i("BleServiceHelper", "传输内容:" + key + " - " + pos + " :: " + BitmapUtil.bytesToHex(value));
                            DebugLog.log("OTA FILE::" + key + " - " + pos + " :: " + BitmapUtil.bytesToHex(value));
                        } else if (type == 3) {
                            //文件结束
                            LogWrapper.i("BleServiceHelper", "传输内容:" + key + " 文件结束::" + BitmapUtil.bytesToHex(value));
                            DebugLog.log("OTA FILE::" + key + " 文件结束::" + BitmapUtil.bytesToHex(value));
                        }
                        return;
                    }
                    //收集文件头数据
                    for (byte b : value) {
                        if (index < header.length) {
                            header[index] = b;

                            // Header offsets 10 to 133 are mirrored into fileName at 0 to 123.
                            if (index >= 10 && index < 134) {
                                fileName[index - 10] = b;
                            }
                            index++;
                        }
                    }
                }

                //取到的文件元数据,则打印出来
                if (index == header.length) {
                    // Runs only when the header has just filled. trim strips leading and trailing
                    // characters up to space, which includes the zero padding.
                    LogWrapper.i("BleServiceHelper", "传输内容, 文件名：" + new String(fileName).trim());
                    LogWrapper.i("BleServiceHelper", "传输内容, 文件大小：" + FrameByteUtils.readIntAt(header, 6));
                    LogWrapper.i("BleServiceHelper", "传输内容, 序号：" + FrameByteUtils.readIntAt(header, 10 + fileName.length));
                    LogWrapper.i("BleServiceHelper", "传输内容, 文件包数：" + FrameByteUtils.readIntAt(header, 10 + fileName.length + 4));
                    LogWrapper.i("BleServiceHelper", "传输内容, 文件包长：" + FrameByteUtils.readIntAt(header, 10 + fileName.length + 4 + 4));
                    LogWrapper.i("BleServiceHelper", "传输内容, 校验位1：" + header[10 + fileName.length + 4 + 4 + 4]);
                    LogWrapper.i("BleServiceHelper", "传输内容, 校验位2：" + header[10 + fileName.length + 4 + 4 + 4 + 1]);
                    // Reset, so the next packet is judged afresh by the "$FILE" test.
                    index = 0;
                }
                // File-path packets never reach the generic log below, even while the header is
                // still incomplete.
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Keeps the text from the first '{' through the last '}'. If that '}' comes before the
            // '{', substring throws; the exception is printed and valueStr stays as the full text.
            int first = valueStr.indexOf("{");
            int last = valueStr.lastIndexOf("}");
            if (first >= 0 && last > 0) {
                valueStr = valueStr.substring(first, last + 1);
            } else {
                //显示出原始数据
                valueStr = valueStr + "\n" + Arrays.toString(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogWrapper.i("BleServiceHelper", "传输内容:" + key + " - " + valueStr + " - \n" + Arrays.toString(value));
    }
}
