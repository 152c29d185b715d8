/*
 * Reassembles a byte stream from one device into fixed-length frames and turns each frame into an
 * AdasMsg or an AdasParam. onDataReceived appends incoming bytes to a shared buffer under lock and
 * then loops. In each pass it drops leading bytes that match neither frame layout, cuts one frame
 * with frameLength and extractFrame, and sends 19-byte frames to parseMsgFrame and 13-byte frames
 * to parseParamFrame. Messages raise msgCount, may be sent on to a correlated BLE device, and go
 * to AdasDispatcher with deviceMac. correlationMac is filled in asynchronously by
 * queryCorrelationMac, which the constructor starts.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.cytefen.thinkride.ft.adas.external.data.AdasMsg;
import com.cytefen.thinkride.ft.adas.external.data.AdasParam;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.util.BleUtil;

import org.json.JSONObject;

public class AdasMsgManager {
    public Object lock = new Object();
    /**
     * Holds received bytes that have not yet been used. It is null rather than empty once every
     * byte has gone into frames, and it is only changed while lock is held.
     */
    public byte[] buffer = null;
    public String deviceMac;
    /**
     * Incremented before forwarding, so the first message is sent with count 1.
     */
    public long msgCount;
    /**
     * Null until the lookup started in the constructor answers, and stays null if no device is
     * found; sendMsgToDevice sends nothing while it is empty.
     */
    public String correlationMac;

    public AdasMsgManager(String mac){
        deviceMac = mac;
        queryCorrelationMac();
    }


    public void onDataReceived(byte[] bytes){
        synchronized (lock){
            // 1. 缓存数据
            if(buffer == null){
                buffer = bytes;
            }else {
                byte[] tmp = new byte[buffer.length+bytes.length];
                System.arraycopy(buffer,0,tmp,0,buffer.length);
                System.arraycopy(bytes,0, tmp, buffer.length, bytes.length);
                buffer = tmp;
            }


            // 2. 解析数据帧
            while (buffer!=null && buffer.length>=13) {
                // 如果数据错位，则调整位置
                while (isMisaligned()) {
                    // 错位则丢弃第一个字节
                    dropFirstByte();
                }
                // Dropping bytes can shrink the buffer below the short frame length, so stop here
                // and wait for more data.
                if(buffer.length < 13) {
                    break;
                }
                byte[] frame = extractFrame(); // 解析出一帧数据
                // Null means the head frame is still incomplete or its length is unknown, for
                // example a 0x55 0xA5 header with only 15 bytes buffered. The bytes are kept for
                // the next call.
                if(frame == null) {
                    break;
                }
                // 判断是哪一种
                int frameLen = frame.length;
                // frameLength only yields 0, 13 or 19, and 0 was already turned into null, so one
                // of these branches always runs.
                if(frameLen == 19) {
                    parseMsgFrame(frame);
                }else if(frameLen == 13){
                    parseParamFrame(frame);
                }
            }
        }
    }

    /**
     * Returns false while fewer than 13 bytes are buffered or the head is a valid short frame.
     * With 19 or more bytes, it returns true only if the head is not a valid long frame either.
     */
    public final boolean isMisaligned(){
        int len = buffer.length;
        if(len < 13){
            return false;
        }
        if(isValidFrame13(buffer)){
            return false;
        }else{
            // With 13 to 18 bytes and no valid short frame, the head may still be the start of a
            // long frame, so it is not judged until 19 bytes arrive.
            if(len >= 19){
                if(isValidFrame19(buffer)){
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the first frame out and keeps the rest. For example, 25 buffered bytes with a long
     * frame at the head leave 6 bytes, and an exact 19 leaves a null buffer.
     */
    public final byte[] extractFrame(){
        int frameLen = frameLength();
        // 帧未收全时等待后续数据
        if(frameLen == 0 || frameLen > buffer.length){
            return null;
        }

        byte[] frame = new byte[frameLen];
        System.arraycopy(buffer, 0, frame, 0, frameLen);
        int remainLen = buffer.length-frameLen;
        if(remainLen > 0){
            byte[] tmp = new byte[remainLen];
            System.arraycopy(buffer,frameLen, tmp,0, remainLen);
            buffer = tmp;
        }else{
            buffer = null;
        }
        return frame;
    }

    // 0x55 0xD5
    public final boolean isValidFrame13(byte[] bytes){
        if (bytes[0] != 0x55) return false;
        if (bytes[1] != (byte) 0xD5) return false;
        if (bytes[11] != (byte) 0xD5) return false;
        if (bytes[12] != 0x55) return false;
        return true;
    }

    // 0x55 0xA5
    public final boolean isValidFrame19(byte[] bytes){
        if (bytes[0] != 0x55) return false;
        if (bytes[1] != (byte) 0xA5) return false;
        if (bytes[17] != (byte) 0xA5) return false;
        if (bytes[18] != 0x55) return false;
        return true;
    }

    public final void dropFirstByte(){
        byte[] tmp = new byte[buffer.length-1];
        System.arraycopy(buffer, 1, tmp, 0, tmp.length);
        buffer = tmp;
    }

    /**
     * Little-endian: the first argument is the low byte. For example, 0x34 and 0x12 give 0x34 +
     * (0x12 << 8) = 0x1234. Negative bytes are first raised by 0x100, so 0xFF counts as 255.
     */
    public final short toShort(byte big, byte small){
        short s0 = big;
        if(s0<0){s0 +=0x100;}

        short s1 = small;
        if(s1<0){s1 +=0x100;}

        // The cast wraps sums of 0x8000 or more, so 0xFF, 0xFF gives 65535, which becomes -1.
        return (short) (s0 + (s1<<8));
    }

    public final int toUnsigned(byte b){
        int i = b;
        if(i<0){i+=0x100;}
        return i;
    }

    /**
     * Long frame layout: bytes 0-1 and 17-18 are the markers, byte 4 is one flag byte, and eight
     * two-byte little-endian fields fill bytes 2-3 and 5-16.
     */
    public final void parseMsgFrame(byte[] frame){
        short seq = toShort(frame[2], frame[3]);
        short flags = frame[4];
        short leftPos = toShort(frame[5], frame[6]);
        short mPos = toShort(frame[7], frame[8]);
        short rightPos = toShort(frame[9], frame[10]);
        short speed = toShort(frame[11], frame[12]);
        short dir = toShort(frame[13], frame[14]);
        short speedNo = toShort(frame[15], frame[16]);
        AdasMsg adasMsg = new AdasMsg(seq, false, false, false, leftPos, mPos, rightPos, speed, dir, speedNo, flags, 0);
        dispatchMsg(adasMsg);
    }


    /**
     * Short frame layout: bytes 0-1 and 11-12 are the markers. Byte 2 is not read, bytes 3 and 10
     * are single unsigned values, and bytes 4-9 are three little-endian shorts.
     */
    public final void parseParamFrame(byte[] frame){
        int index = toUnsigned(frame[3]);
        short method = toShort(frame[4], frame[5]);
        short level = toShort(frame[6], frame[7]);
        short value = toShort(frame[8], frame[9]);
        int source = toUnsigned(frame[10]);
        AdasParam adasParam = new AdasParam(index, method, level, value, source, 0);
        dispatchParam(adasParam);
    }

    /**
     * A long frame is recognised by its two header bytes alone. When 19 or more bytes are present,
     * isMisaligned has already checked its trailer; with fewer, extractFrame returns null because
     * 19 exceeds the buffer length.
     */
    public final int frameLength(){
        if(buffer[0] == 0x55){
            if(buffer[1] == (byte)0xA5){
                return 19;
            }else if(buffer[1] == (byte)0xD5 && isValidFrame13(buffer)){
                return 13;
            }
        }
        return 0;
    }

    public void dispatchMsg(AdasMsg msg){
        msgCount++;
        if(msg.getSource() == 0) {
            sendMsgToDevice(msg.getSpeed(), msg.getDir(), msg.getLeftDistance(), msg.getMiddleDistance(), msg.getRightDistance(),
                    msg.getLeftSpeed(), msg.getMiddleSpeed(), msg.getRightSpeed(), msgCount);
        }
        long timestamp = System.currentTimeMillis();
        AdasDispatcher.notifyMsg(deviceMac, timestamp, msg);
    }

    public void queryCorrelationMac(){
        EcologyConnectManager.queryByMac(deviceMac, device -> correlationMac = device == null ? null : device.getCorrelationMac());
    }

    public final void sendMsgToDevice(int speed, int dir, int leftDistance, int middleDistance, int rightDistance, int leftSpeed, int middleSpeed, int rightSpeed, long msgCount){
        // Returns quietly until the correlated MAC has been resolved and that device is connected
        // over BLE.
        if(TextUtils.isEmpty(correlationMac)){
            return;
        }
        if(!BleUtil.isConnected(ThinkRideApp.getApplication(), correlationMac)){
            return;
        }
        JSONObject frame = TireRideNotifier.buildAdasData(speed, dir, leftDistance, middleDistance, rightDistance, leftSpeed, middleSpeed, rightSpeed, msgCount);
        ConnectHelper.sendToDataDevice(correlationMac, frame);
    }

    public void dispatchParam(AdasParam param){
        LogWrapper.e("AdasMsgManager", new Gson().toJson(param));
        AdasDispatcher.notifyParam(deviceMac, param);
    }

        public void clearBuffer() {
        // Takes the same lock as onDataReceived, so the buffer is never cleared partway through a
        // parse.
        synchronized (lock) {
            buffer = null;
        }
    }
}
