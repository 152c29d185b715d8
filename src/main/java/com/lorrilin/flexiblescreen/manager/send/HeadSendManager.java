/*
 * Sends one FlexFile as "$FILE" packets whose next byte gives the kind: 1 for the start packet
 * with a 24-byte header and CRC, 2 for one data chunk with CRC, 3 for the end. sendFileStart
 * writes the start packet. A "file_start" reply with crc 0 builds fileData, resets packNum and
 * asks the page action to send LED data. sendFile writes the chunk at packNum, or the end packet
 * once past the data, while "file_trans" replies advance or keep packNum and request the next
 * send. A "file_status" reply reports the outcome, then release clears the file state.
 */
package com.lorrilin.flexiblescreen.manager.send;

import android.text.TextUtils;
import android.util.Pair;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.LedWriteCallback;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.util.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 头戴屏幕发送管理器
 */
public class HeadSendManager extends BaseSendManager {

    // 文件报文标识
    private static final String SEND_FILE_IDENTITY = "$FILE";

    /**
     * Index of the chunk sendFile writes next. It is only changed by reply handling, and volatile
     * makes the new value visible to the thread that calls sendFile.
     */
    public volatile int packNum = 0;

    /**
     * Set by buildFileHeader and reported with packNum in progress callbacks.
     */
    public int packCount = 0;//总包数

    /**
     * Set by sendFileStart and cleared by release; a "file_status" reply with no current file
     * reports nothing.
     */
    public FlexFile currentFile;

    /**
     * Built only after a successful "file_start" reply; until then sendFile writes nothing.
     */
    public byte[] fileData;

    public OnSendListener listener;

    // 保留字段
    public static final byte[] RESERVED_BYTES = new byte[]{0,0,0,0,
            0,0,0,0,0,0,0};

    public HeadSendManager() {
    }

    @Override
    public void setSendListener(OnSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMessageEvent(String address, Object object) {
        if (!(object instanceof JSONObject)) return;
        // Only replies for this manager's own address are handled; TextUtils.equals treats two
        // nulls as equal.
        if (!TextUtils.equals(address, bleAddress)) {
            LogWrapper.e("LedSendManager", "目标地址不同::" + this + " - " + bleAddress + " - " + address);
            return;
        }
        JSONObject jsonObject = (JSONObject) object;
        handleLedMessage(address, jsonObject);
    }

    @Override
    public void sendFileStart(FlexFile file, LedWriteCallback writeCallback) {
        if (!isCallbackValid(writeCallback)) return;
        // Stored before the packet is built so the later "file_start" reply can rebuild the body
        // from it.
        currentFile = file;
        // Locking the callback keeps start, data and end writes on one callback from interleaving.
        // The loop polls every 1 ms with no timeout until writing is enabled or the thread is interrupted.
        synchronized (writeCallback) {
            LogWrapper.e("LedSendManager", "发送文件开始, 文件信息:" + currentFile);
            byte[] value = buildFileStartPacket(file);
            LogWrapper.e("LedSendManager", "文件开始::" + value.length + " - tid::" + value + " - " + Arrays.toString(value));
            while (true) {
                if (writeCallback.isWriteEnable()) {
                    writeCallback.writeValue(value);
                    return;
                }
                if (Thread.currentThread().isInterrupted()) return;
                waitAWhile();
            }
        }
    }

    @Override
    public void sendFile(LedWriteCallback writeCallback, JSONArray array) {
        if (!isCallbackValid(writeCallback)) return;

        // Read once into a local so a concurrent release setting the field to null cannot break
        // this send.
        byte[] fileData = this.fileData;
        if(fileData == null) {
            LogWrapper.e("LedSendManager", "发送文件, 文件数据异常:: " + fileData);
            return;
        }

        synchronized (writeCallback) {

            while (!writeCallback.isWriteEnable()) {
                if (Thread.currentThread().isInterrupted()) return;
                waitAWhile();
            }

            // 计算偏移
            int offset = packNum * getPackageLength();
            // 计算剩余长度
            int pushLen = fileData.length - offset;
            // With a package length of 20 and 45 bytes of data: packNum 0 and 1 send 20 bytes
            // each, packNum 2 sends the last 5 (offset 40), and packNum 3 gives offset 60 and
            // sends the end packet.
            if (pushLen <= 0) { // 结束
                sendEndPacket(writeCallback);
                return;
            }

            //拷贝文件数据
            if (pushLen > getPackageLength()) pushLen = getPackageLength();
            // The chunk is capped at one package length, so only the last chunk can be shorter.
            byte[] fileBodyPack = new byte[pushLen];
            System.arraycopy(fileData, offset, fileBodyPack, 0 , pushLen);

            // sendFile never advances packNum; only a "file_trans" reply moves it, so a repeated
            // call rewrites the same chunk.
            byte[] sendValue = buildDataPacket(packNum, fileBodyPack);
            LogWrapper.e("LedSendManager", "发送文件数据::packNum::" + packNum + " - tid::" + android.os.Process.myTid() + " - " + Arrays.toString(sendValue));

            // 开始写数据
            writeCallback.writeValue(sendValue);
        }
    }

    @Override
    public void release() {
        // packNum and packCount are left as they are; the next successful "file_start" reply
        // resets packNum.
        currentFile = null;
        fileData = null;
        LogWrapper.e("LedSendManager", "释放资源");
    }

    public final void handleLedMessage(String address, JSONObject jsonObject) {
        String act = jsonObject.optString("act");
        LogWrapper.e("LedSendManager", "handle led::" + act + " - " + jsonObject);
        // optString returns an empty string for a missing "act", which matches no case.
        switch (act) {
            case "file_status": //发送结果
                int result = jsonObject.optInt("result");
                // The normal-data request is made before the null check, so it happens even when
                // no file is current.
                FlexScreenComponent.getPageAction().sendNormalData(address);
                if (currentFile == null) return;
                int signal = currentFile.getFlexSignal();
                if (listener != null) {
                    // optInt yields 0 for a missing "result", so that reads as success (422); 1
                    // gives 423, any other value reports nothing but still releases.
                    if (result == 0) { //发送成功
                        listener.onSendCallback(422,  signal);
                    } else if (result == 1) { //发送失败
                        listener.onSendCallback(423,  signal);
                    }
                }
                //释放资源
                release();
                break;
            case "file_start": // 文件开始发送响应
                int crc = jsonObject.optInt("crc");
                if (crc == 0) {
                    if (listener != null) listener.onSendCallback(446, null);
                    LogWrapper.e("LedSendManager", "发送信息校验成功");
                    // The body is rebuilt from currentFile here; buildFileHeader already built it
                    // once only to measure its length.
                    fileData = buildFileBody(currentFile);

                    // 开始发送文件
                    packNum = 0;
                    // Starting from packNum 0, this request leads to the first data chunk.
                    FlexScreenComponent.getPageAction().sendLedData(address, null);
                } else if (crc == 1) {
                    if (listener != null) listener.onSendCallback(428, currentFile);
                }
                break;
            case "file_trans": // 文件发送响应
                // This local shadows the field; the field is always written through this.packNum.
                int packNum = jsonObject.optInt("pack_num");
                int traCrc = jsonObject.optInt("crc");

                if (traCrc == 0) {
                    // A reply with pack_num 4 and crc 0 sets packNum to 5 and reports progress as
                    // (packCount, 5).
                    this.packNum = packNum + 1;
                    if (listener != null) listener.onSendCallback(437, new Pair<>(packCount, this.packNum));

                    //当前包发送成功 继续发送下一个包
                    FlexScreenComponent.getPageAction().sendLedData(address, null);
                } else if (traCrc == 1) {
                    // Keeps the acknowledged number, so the next send repeats that chunk.
                    this.packNum = packNum;
                    //当前包发送失败，继续重试
                    FlexScreenComponent.getPageAction().sendLedData(address, null);
                } else if (traCrc == 2) {
                    // crc 2 reports the file and requests no further send, so the transfer stops
                    // here.
                    if (listener != null) listener.onSendCallback(429, currentFile);
                }
                break;
        }
    }

    /**
     * 发送文件开始数据报文
     */
    public final byte[] buildFileStartPacket(FlexFile file) {
        byte[] data = buildFileHeader(file);
        byte[] crc = ByteUtils.getCRCCode(data);
        // Layout is the 6-byte prefix, the 24-byte header and the CRC; the CRC covers only the
        // header, not the prefix.
        int len = getFileStartPrefixLength() + data.length + crc.length;
        ByteBuffer byteBuffer = ByteBuffer.allocate(len);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.put(SEND_FILE_IDENTITY.getBytes());
        byteBuffer.put((byte) 1);
        byteBuffer.put(data);
        byteBuffer.put(crc);
        byte[] out = new byte[len];
        byteBuffer.flip();
        byteBuffer.get(out);
        byteBuffer.clear();
        return out;
    }

    /**
     * 创建头部
     */
    public final byte[] buildFileHeader(FlexFile file) {
        int packSize = getPackageLength();
        int fileHeaderLength = getFileHeaderLength();
        // The whole body, including any 16-byte info block, is built here only to get its length.
        byte[] fileBody = buildFileBody(file);
        int fileBodyLength = fileBody.length;
        LogWrapper.e("LedSendManager", "信号文件名::" + file);
        byte[] bytes = file.getName().getBytes();
        byte[] fileName = new byte[16];
        // The name is cut to 16 bytes or zero-padded; "abc" becomes 3 name bytes followed by 13
        // zeros.
        System.arraycopy(bytes, 0, fileName, 0, Math.min(bytes.length, fileName.length));
        // Ceiling division: 45 bytes at 20 per package gives 2 + 1 = 3 packs, 40 bytes gives
        // exactly 2, and an empty body gives 0.
        int packCount = fileBodyLength % packSize > 0 ? (fileBodyLength / packSize) + 1 : fileBodyLength / packSize;
        this.packCount = packCount;
        ByteBuffer byteBuffer = ByteBuffer.allocate(fileHeaderLength);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.putInt(fileBodyLength);
        byteBuffer.put(fileName);
        // Both values are cast to short, so the receiver gets only their low 16 bits.
        byteBuffer.putShort((short) packCount);
        byteBuffer.putShort((short) packSize);
        byte[] out = new byte[fileHeaderLength];
        byteBuffer.flip();
        byteBuffer.get(out);
        byteBuffer.clear();
        return out;
    }

    /**
     * 构建Body部分数据
     */
    public final byte[] buildFileBody(FlexFile file) {
        // 获取头部数据
        byte[] fileInfo;
        // Original files send their raw data; any other file gets a 16-byte info block in front of
        // its data.
        if (file.isOriginal()) {
            fileInfo = new byte[0];
        } else {
            fileInfo = buildFileInfo(file);
        }
        byte[] dataBytes = file.getData();
        int len =  fileInfo.length + dataBytes.length;
        byte[] out = new byte[len];

        ByteBuffer byteBuffer = ByteBuffer.allocate(out.length);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.put(fileInfo);
        byteBuffer.put(dataBytes);
        byteBuffer.flip();

        byteBuffer.get(out);
        byteBuffer.clear();
        return out;
    }

    /**
     * Layout is count, width and height at one byte each, a 2-byte interval and 11 reserved zero
     * bytes, 16 in total; byte casts keep the low 8 bits, so a width of 300 is sent as 44.
     */
    public final byte[] buildFileInfo(FlexFile file) {
        int intervalSize = file.getInterval();
        ByteBuffer byteBuffer = ByteBuffer.allocate(16);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.put((byte) file.getCount()); // 帧数
        byteBuffer.put((byte) file.getWidth()); // 宽度
        byteBuffer.put((byte) file.getHeight()); // 高度
        byteBuffer.putShort((short) intervalSize); // 播放间隔
        // 保留字段
        byteBuffer.put(RESERVED_BYTES);
        byteBuffer.flip();

        byte[] out = new byte[16];
        byteBuffer.get(out);
        byteBuffer.clear();
        return out;
    }

    /**
     * The end packet is just the prefix with kind 3 and carries no CRC.
     */
    public final byte[] buildEndPacket() {
        int prefix = getFileStartPrefixLength();
        ByteBuffer byteBuffer = ByteBuffer.allocate(prefix);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.put(SEND_FILE_IDENTITY.getBytes());
        byteBuffer.put((byte) 0x03);
        byte[] out = new byte[prefix];
        byteBuffer.flip();
        byteBuffer.get(out);
        byteBuffer.clear();
        return out;
    }

    public final byte[] buildDataPacket(int packNum, byte[] data) {
        byte[] packData = buildPacket(packNum, data);
        // The CRC covers the pack number, length and chunk, but not the "$FILE" prefix.
        byte[] crc = ByteUtils.getCRCCode(packData);
        int len = getFileStartPrefixLength() + packData.length + crc.length;
        ByteBuffer byteBuffer = ByteBuffer.allocate(len);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.put(SEND_FILE_IDENTITY.getBytes());
        byteBuffer.put((byte) 2);
        byteBuffer.put(packData);
        byteBuffer.put(crc);
        byte[] out = new byte[len];
        byteBuffer.flip();
        byteBuffer.get(out);
        byteBuffer.clear();
        return out;
    }

    /**
     * 构建数据
     */
    public final byte[] buildPacket(int packNum, byte[] data) {
        // The 4 extra bytes are two shorts: the pack number and the chunk length.
        int len = getPackLength(data);
        ByteBuffer byteBuffer = ByteBuffer.allocate(len);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.putShort((short) packNum);
        byteBuffer.putShort((short) data.length);
        byteBuffer.put(data);
        byte[] out = new byte[len];
        byteBuffer.flip();
        byteBuffer.get(out);
        byteBuffer.clear();
        return out;
    }

    /**
     * 重试等待
     */
    public final void waitAWhile() {
        // The caught interrupt is restored so the write loops can stop waiting.
        try {Thread.sleep(1L); } catch (InterruptedException e) {Thread.currentThread().interrupt();}
    }

    /**
     * 判断回调是否有效
     */
    public final boolean isCallbackValid(LedWriteCallback writeCallback) {
        if (writeCallback == null) {
            LogWrapper.e("LedSendManager", "蓝牙发送接口为空, 结束!!");
            return false;
        }
        return true;
    }

    public final void sendEndPacket(LedWriteCallback writeCallback) {
        // 开始发送结束报文
        if (!isCallbackValid(writeCallback)) return;

        // Java monitors are reentrant, so calling this from inside sendFile's lock on the same
        // callback does not deadlock.
        synchronized (writeCallback) {
            while (true) {
                if (writeCallback.isWriteEnable()) {
                    break;
                }
                if (Thread.currentThread().isInterrupted()) return;
                waitAWhile();
            }
            byte[] endValue = buildEndPacket();
            writeCallback.writeValue(endValue);
        }

        LogWrapper.e("LedSendManager", "发送文件完毕, 结束!!");
    }


    /**
     * 获取当前包长度
     */
    public final int getPackLength(byte[] lowPackArray) {
        return 4 + lowPackArray.length;
    }

    /**
     * 获取一个包的大小
     */
    public final int getPackageLength() {
        // Read from the page action on every call rather than stored; the header's pack size and
        // the chunk offsets in sendFile both come from it.
        return FlexScreenComponent.getPageAction().getBlePackageLen();
    }

    /**
     * 获取文件头部大小
     */
    public final int getFileHeaderLength() {
        // 4 bytes for body length, 16 for the name, then 2 each for pack count and pack size,
        // matching buildFileHeader.
        return 4 + 16 + 2 + 2;
    }

    public final int getFileStartPrefixLength() {
        // The tag's bytes plus one kind byte; the ASCII tag "$FILE" makes this 6.
        return SEND_FILE_IDENTITY.getBytes().length + 1;
    }
}
