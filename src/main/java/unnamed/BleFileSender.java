/*
 * Keeps one static BleNaviConnection that sends file bytes and navigation-segment JSON over BLE.
 * Each constructor call releases any existing connection and opens a new one to the data address
 * from ConnectHelper, so every instance shares the most recent connection. sendFile forwards bytes
 * only while that connection is up and otherwise just logs why it did not.
 */
package unnamed;

import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;

import org.json.JSONArray;

/**
 * 用于发送BLE文件数据
 */
public class BleFileSender {

    public static final String TAG = "nj";
    public static BleNaviConnection fileConnect;

    /**
     * Because the field is static, building a second sender tears down the first sender's
     * connection too.
     */
    public BleFileSender(BleNaviConnection.ConnectionListener connListener) {
        if (fileConnect != null) {
            fileConnect.release();
        }
        fileConnect = new BleNaviConnection(connListener);
        fileConnect.connect(ConnectHelper.getInstance().getDataAddress());
    }

    // 发送数据
    public void sendFile(byte[] buffer, final TaskResult<Integer> taskResult) {
        if (fileConnect != null && fileConnect.isConnected()) {
            fileConnect.sendBytes(buffer, taskResult);
        } else if (fileConnect == null) {
            LogWrapper.v(TAG, "sendBLEFile fileConnect = null");
        } else {
            LogWrapper.v(TAG, "sendBLEFile isConnected : " + fileConnect.isConnected());
        }
    }

    /**
     * Clears the connection's pending result. Like getLastResult, it expects fileConnect to be
     * non-null.
     */
    public static void cancelSend() {
        fileConnect.setPendingResult(null);
    }

    // 断开
    public void release() {
        if (fileConnect != null) {
            fileConnect.release();
            // With the static field nulled, sendFile only logs, sendJsonArray does nothing and
            // isConnected returns false until a new instance is constructed.
            fileConnect = null;
        }
    }

    public void pause() {
        if (fileConnect != null) {
            fileConnect.stopWriteThread();
        }
    }

    public boolean isConnected() {
        return fileConnect != null && fileConnect.isConnected();
    }

    // 发送JSON数组数据
    public static void sendJsonArray(JSONArray jSegData) {
        if (fileConnect != null) {
            fileConnect.sendNaviSegments(jSegData);
        }
    }

    public static TaskResult<Integer> getLastResult() {
        return fileConnect.getPendingResult();
    }
}
