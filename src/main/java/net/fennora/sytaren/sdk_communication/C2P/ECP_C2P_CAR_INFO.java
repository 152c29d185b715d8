/*
 * Handles the car-info command 0x10460 by decoding the request payload as UTF-8 JSON, recording an
 * optional drivingMode value and passing the whole JSON object to the callback. The recorded value
 * stays on the instance between calls and is read back through getDrivingMode, which maps it to a
 * three-state enum. A null or empty payload is skipped and returns 0. Malformed JSON is logged,
 * kept as the process exception and reported as -2147483647.
 */
package net.fennora.sytaren.sdk_communication.C2P;

import java.nio.charset.StandardCharsets;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_C2P_CAR_INFO extends ReceiveCmdProcessor {

    public static final String TAG = ECP_C2P_CAR_INFO.class.getSimpleName();
    public static final int CMD = 0x10460;

    /*
     *应用启动 **/
    public static final int ECP_CAR_STATE_STARTED = 0X1010;
    /*
     *应用退出 **/
    public static final int ECP_CAR_STATE_STOPPED = 0X1011;
    /*
     *关闭 **/
    public static final int ECP_CAR_STATE_CLOSED = 0X1020;
    /*
     *手机与车机断联 **/
    public static final int ECP_CAR_STATE_UNCONNECTED = 0X1021;
    /*车机连手机 **/
    public static final int ECP_CAR_STATE_CONNECTED = 0X1022;
    /*
     *车机连同一手机 **/
    public static final int ECP_CAR_STATE_CONNECTED_SAME = 0X1023;

    /**
     * 应用前台运行
     */
    public static final int ECP_CAR_STATE_RUN_FOREGROUND = 0X1050;
    /**
     * 应用后台运行
     */
    public static final int ECP_CAR_STATE_RUN_BACKGROUND = 0X1051;

    /*
     *mic打开 **/
    public static final int ECP_CAR_STATE_MIC_OPEN = 0X1040;
    /*
     *mic关闭 **/
    public static final int ECP_CAR_STATE_MIC_CLOSED = 0X1041;

    /*
     *长焦点获取 **/
    public static final int ECP_CAR_STATE_LONG_FUCUS_GAIN = 0X1030;
    /*
     *长焦点丢失 **/
    public static final int ECP_CAR_STATE_LONG_FUCUS_LOSS = 0X1031;
    /*
     *短焦点获取 **/
    public static final int ECP_CAR_STATE_SHORT_FUCUS_GAIN = 0X1032;
    /*
     *短焦点丢失 **/
    public static final int ECP_CAR_STATE_SHORT_FUCUS_LOSS = 0X1033;
    /*
     *焦点衰减获取 **/
    public static final int ECP_CAR_STATE_FADEDOWN_FUCUS_GAIN = 0X1034;
    /*
     *焦点衰减丢失 **/
    public static final int ECP_CAR_STATE_FADEDOWN_FUCUS_LOSS = 0X1035;

    /**
     * -1 means no usable drivingMode has been received; otherwise it holds the last value
     * received, because messages without the key leave it unchanged.
     */
    private int mDrivingMode = -1;

    public ECP_C2P_CAR_INFO(IPxcCallback recv) {
        super(recv);
    }


    @Override
    public int getCMD() {
        return CMD;
    }


    @Override
    public int process() {
        // Starting empty means a null or zero-length byte array skips parsing, never reaches the
        // callback and returns 0.
        String data = "";
        if (mCmdBaseReqWithData.getByteData() != null && mCmdBaseReqWithData.getByteDataLength() > 0) {
            // Only the first getByteDataLength bytes are decoded, so any extra bytes in the array
            // are ignored.
            data = new String(mCmdBaseReqWithData.getByteData(), 0, mCmdBaseReqWithData.getByteDataLength(),
                    StandardCharsets.UTF_8);
        }

        L.d(TAG, "receive:" + data);
        if (data.length() > 0) {
            try {
                JSONObject root = new JSONObject(data);

                // 新增的drivingMode
                if (root.has("drivingMode")) {
                    // optInt falls back to -1 when the key is present but not numeric, which
                    // getDrivingMode then reports as Undefine.
                    mDrivingMode = root.optInt("drivingMode", -1);
                } else {
                    L.d(TAG, "cmd not drivingMode state");
                }

                // The callback receives the full object whether or not drivingMode was present.
                mPxcCallback.onReceiveCarInfo(root);
            } catch (JSONException e) {
                L.e(TAG, e);
                mProcessException = e;
                return -2147483647;
            }
        }
        return 0;
    }

    /**
     * Only 0x1010 (ECP_CAR_STATE_STARTED) maps to OPen; -1 maps to Undefine and any other number,
     * for example 0x1011 or 0, maps to Close.
     */
    public CarDrivingModeStatus getDrivingMode() {
        if (mDrivingMode == -1) {
            return CarDrivingModeStatus.Undefine;
        } else if (mDrivingMode == ECP_CAR_STATE_STARTED) {
            return CarDrivingModeStatus.OPen;
        } else {
            return CarDrivingModeStatus.Close;
        }
    }

    public enum CarDrivingModeStatus {
        Undefine,
        OPen,
        Close
    }

}
