package com.lorrilin.flexiblescreen.manager.send;

import android.text.TextUtils;
import android.util.Pair;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.LedWriteCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 灯板屏幕发送管理器 (64x32, 64x64, 156x32)
 * <p>
 * Start, data and end packets are framed as for the head screen. Once the start is accepted the
 * packets go out in one run followed by the end packet; the screen then answers "file_trans"
 * with a "loss" list of packet numbers, which are sent again, at most MAX_LOSS_COUNT times,
 * until it reports "file_status".
 */
public class LedSendManager extends HeadSendManager {

    @Override
    public void onMessageEvent(String address, Object object) {
        if (!(object instanceof JSONObject)) return;
        if (!TextUtils.equals(address, bleAddress)) return;
        JSONObject jsonObject = (JSONObject) object;
        if ("file_trans".equals(jsonObject.optString("act"))) {
            handleLoss(address, jsonObject.optJSONArray("loss"));
        } else {
            handleLedMessage(address, jsonObject);
        }
    }

    /**
     * An empty or missing list means every packet arrived; the screen's "file_status" follows.
     */
    public final void handleLoss(String address, JSONArray loss) {
        if (loss == null || loss.length() == 0 || currentFile == null) return;
        lossCount++;
        LogWrapper.e("LedSendManager", "丢包::" + lossCount + " - " + loss);
        if (lossCount > MAX_LOSS_COUNT) {
            if (listener != null) listener.onSendCallback(429, currentFile);
            release();
            return;
        }
        FlexScreenComponent.getPageAction().sendLedData(address, loss);
    }

    /**
     * A null array sends every packet from packNum on; otherwise only the packet numbers it
     * lists. The end packet follows either way.
     */
    @Override
    public void sendFile(LedWriteCallback writeCallback, JSONArray array) {
        if (!isCallbackValid(writeCallback)) return;
        byte[] fileData = this.fileData;
        if (fileData == null) {
            LogWrapper.e("LedSendManager", "发送文件, 文件数据异常:: " + fileData);
            return;
        }
        int packSize = getPackageLength();
        if (array == null) {
            for (int num = packNum; num * packSize < fileData.length; num++) {
                sendPacket(writeCallback, num, packSize);
                packNum = num + 1;
                if (listener != null) listener.onSendCallback(437, new Pair<>(packCount, packNum));
            }
        } else {
            for (int i = 0; i < array.length(); i++) {
                int num = array.optInt(i, -1);
                if (num < 0 || num * packSize >= fileData.length) continue;
                sendPacket(writeCallback, num, packSize);
            }
        }
        sendEndPacket(writeCallback);
    }

    public final void sendPacket(LedWriteCallback writeCallback, int num, int packSize) {
        byte[] fileData = this.fileData;
        if (fileData == null) return;
        int offset = num * packSize;
        int len = Math.min(packSize, fileData.length - offset);
        byte[] body = new byte[len];
        System.arraycopy(fileData, offset, body, 0, len);
        byte[] value = buildDataPacket(num, body);
        synchronized (writeCallback) {
            while (!writeCallback.isWriteEnable()) {
                if (Thread.currentThread().isInterrupted()) return;
                waitAWhile();
            }
            writeCallback.writeValue(value);
        }
    }

    @Override
    public void release() {
        super.release();
        lossCount = 0;
        packNum = 0;
    }
}
