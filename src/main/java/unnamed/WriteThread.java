/*
 * Runs one background loop that makes every write to the DataWriter given by setWriter.
 * enqueueJson splits outgoing JSON into framed packets appended to packets, and the loop writes
 * one packet per pass at sendIndex, stamping each with that index. Packet-loss reports from the
 * peer move the index or reorder the queue through syncSendIndex and onPacketLoss. Other callers
 * set the state field to drive file, road-navigation and raw-byte transfers, which the loop runs
 * one step per pass. While such a transfer is active, JSON enqueueing and loss handling are
 * refused. Each pass holds packetLock.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.manager.send.ISendManager;
import com.cytefen.thinkride.ft.roadnavi.RoadNaviBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class WriteThread extends Thread {

    /**
     * Any non-zero value makes the loop spin in 1 ms sleeps without sending.
     */
    public volatile int busy=0;
    public final Object bufferLock = new Object();
    public volatile boolean running = true;

    /**
     * Index of the next packet the loop writes. Packets stay in the list after sending; only this
     * index moves.
     */
    public final AtomicInteger sendIndex = new AtomicInteger(0);
    /**
     * Kept equal to packets.size() after each rebuild and incremented per enqueued packet.
     */
    public final AtomicInteger packetCount = new AtomicInteger(0);
    public List<SequencedPacket> packets = new ArrayList<>();

    public final ReentrantLock packetLock = new ReentrantLock();
    public final Condition packetCondition = packetLock.newCondition();
    /**
     * True only while the loop is inside its write step. syncSendIndex waits on packetCondition
     * while this is set.
     */
    public volatile boolean writing;
    /**
     * Set while the queue or index is being rewritten; the loop's write step waits on
     * packetCondition while it is true.
     */
    public volatile boolean resending;

    /**
     * Message counter: every packet of one enqueued JSON carries the same value, and it advances
     * once per message.
     */
    public final AtomicInteger sequence = new AtomicInteger(0);
    public DataWriter writer;
    public final int idleState = 0;
    public volatile int state = idleState;
    /**
     * States 1 to 5 and 10 form the older file-transfer path. The 1000-range states drive flex
     * files, road-navigation images and raw bytes. The Wait states are left only when a caller
     * sets a new state.
     */
    public final int stateFileStart = 1000, stateFileStartWait = 1001,
            stateSendData = 1002, stateRoadNavi = 1003,
            stateRoadNaviWait = 1004, stateNaviArray = 1005,
            stateBytes = 1006, stateBytesWait = 1007, stateBytesArray = 1008;
    public String taskId;
    public String fileName;
    public String contentText;
    public int fileSize;
    public int totalPackets;
    public JSONArray retransmitArray;
    public ISendManager sendManager;
    public JSONArray fileDataArray;
    public JSONArray naviDataArray;
    public JSONArray bytesDataArray;
    public FlexFile flexFile;
    public RoadNaviBean roadNaviBean;
    public byte[] rawBytes;
    public RoadNaviImageSender naviSender;
    public FileTransferSender bytesSender;
    public String lastJson;
    public boolean writeFailed = false;

    /**
     * Rebuilds the queue to start at packetLossIndex, then appends the earlier packets up to the
     * first null or already-written one. Example: with five packets, index 3 and none written, the
     * order becomes 3,4,0,1,2; if packet 1 was written it becomes 3,4,0. The next write starts at
     * position 0.
     */
    public final void rotatePackets(int packetLossIndex) {
        List<SequencedPacket> list = new ArrayList<>();
        for (int i = packetLossIndex; i < packets.size(); i++) {
            list.add(packets.get(i));
        }
        for (int i = 0; i < packetLossIndex; i++) {
            SequencedPacket sequencedPacket = packets.get(i);
            // Stops at the first written or null packet, so nothing after it is carried over even
            // if unwritten.
            if (sequencedPacket == null || sequencedPacket.isSequenceWritten()) {
                break;
            }
            list.add(packets.get(i));
        }
        packets = list;
        packetCount.set(packets.size());
        sendIndex.set(0);
    }

    /**
     * Drops every packet before packetLossIndex and restarts sending from the new head. An index
     * at or beyond the size leaves an empty queue.
     */
    public final void discardPackets(int packetLossIndex) {
        List<SequencedPacket> list = new ArrayList<>();
        for (int i = packetLossIndex; i < packets.size(); i++) {
            list.add(packets.get(i));
        }
        packets = list;
        packetCount.set(packets.size());
        sendIndex.set(0);
    }

    /**
     * Keeps the index in 0..65535. On reaching 65535, the first 65536 packets are dropped and the
     * index wraps to 0, so stamped indices restart at 0.
     */
    public final void advanceSendIndex() {
        if (sendIndex.get() < 65535) {
            sendIndex.getAndIncrement();
        } else {
            resending = true;
            synchronized (packets) {
                discardPackets(65536);
                sendIndex.set(0);
                resending = false;
            }
        }
    }

    /**
     * Only frames the message; the run loop sends it later.
     */
    public void enqueueJson(JSONObject data) {
        // Refused while any transfer state is active, so JSON frames never interleave with file or
        // image frames.
        if (state != idleState){
           LogWrapper.e("消息被拦截", "内容：" + data.toString());
            return;
        }
        // Refused during the 2-second hold set by holdAfterWriteFailure; the message is dropped,
        // not queued.
        if(writeFailed){
            LogWrapper.e("消息被拦截", "写入失败等待：" + writeFailed);
            TraceLog.log("写入失败等待：" + writeFailed + ",丢弃：" + data.toString());
            return;
        }

        // 将请求写入报文，不在这里进行传输
        lastJson = data.toString();
        // bufferLock makes the splitting of one message atomic against other enqueues and
        // onPacketLoss.
        synchronized (bufferLock) {
            String json = data.toString();
            if (TextUtils.isEmpty(json))return;
            // A NUL terminator is appended before the checksum bytes are added by FrameByteUtils.
            byte[] Buffer = (json+"\0").getBytes();
            byte[] bytes = FrameByteUtils.appendChecksumOffset(Buffer);
            int bufferLen = bytes.length;
            int progress = 0;
            int eachNum = 100;
            while (bufferLen - progress > 0) {
                // Each chunk is at most 100 bytes. Example: a 250-byte framed buffer gives chunks
                // of 100, 100 and 50.
                int perSize = bufferLen - progress <= eachNum ? bufferLen - progress : eachNum;
                // Every frame is 104 bytes long whatever its payload. Byte 0 is 0xfe, bytes 1 and
                // 2 stay zero here, and the payload starts at offset 3.
                byte[] packetBytes = new byte[eachNum + 3 + 1];
                packetBytes[0] = (byte) 0xfe;
                // The 0xff end marker sits right after the payload, at index 53 for a 50-byte
                // chunk, and the bytes after it stay zero.
                packetBytes[perSize + 3] = (byte) 0xff;
                System.arraycopy(bytes, progress, packetBytes, 3, perSize);
                packets.add(packets.size(), new SequencedPacket(packetBytes, sequence.get()));
                packetCount.getAndIncrement();
                progress += perSize;
            }
            sequence.getAndIncrement();
        }
    }

    public void stopBytesSender() {
        if (bytesSender != null) {
            bytesSender.cancel();
        }
    }

    /**
     * Blocks the calling thread for 2 seconds. enqueueJson drops messages until it returns; an
     * interrupt ends the wait early.
     */
    public void holdAfterWriteFailure() {
        writeFailed = true;
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        writeFailed = false;
    }

    /**
     * Moves sendIndex to the index the peer asks for and pads or trims the queue to match. Runs
     * only in the idle state, under packetLock.
     */
    public void syncSendIndex(int packetLossIndex) {
        if (state != idleState) return;
        packetLock.lock();
        try {
            if (writing) {
                packetCondition.await();
            }
            resending = true;
            int sendIndexValue = sendIndex.get();
            // During navigation on an 8762DW combo function, a lost packet whose text holds any of
            // the listed navigation keys is not resent. The index is left unchanged and the method
            // returns.
            if (ThinkRideApp.getInstance().isInNavi()) {
                DeviceFunction function = ConnectHelper.getCurrentFunction();
                if (function != null && function.is8762DWCombo()) {
                    byte[] data = packets.get(packetLossIndex).getData();
                    String dataStr = new String(data);
                    if (dataStr.contains("altitude") || dataStr.contains("poi_info") || dataStr.contains("path_retain_distance")
                            || dataStr.contains("cur_unittype") || dataStr.contains("next_road") || dataStr.contains("ain_time")) {
                        TraceLog.log("8762DW组合屏丢包，导航信息return");
                        resending = false;
                        return;
                    }
                }
            }

            // The peer asks for a packet beyond what was sent. Filler frames carrying "{}" are
            // appended, one per missing slot. Example: sendIndex 5 and request 8 add 3 fillers.
            if (packetLossIndex > sendIndexValue) {
                System.out.println("包序异常，请求的包序比手机缓存的包序大，请求包序为" + packetLossIndex + " 本地缓存包序为" + sendIndexValue + "\n");
                // The filler uses the same 104-byte layout as enqueueJson frames, with 0xff right
                // after the checksummed payload.
                byte[] empty = new byte[100 + 2 + 1 + 1];
                byte[] temp = FrameByteUtils.appendChecksumOffset("{}\0".getBytes());
                empty[0] = (byte) 0xfe;
                empty[1 + 2 + temp.length] = (byte) 0xff;
                System.arraycopy(temp, 0, empty, 3, temp.length);
                SequencedPacket emptyPacket = new SequencedPacket(empty, 0);
                for (int i = 0; i < packetLossIndex - sendIndexValue; i++) {
                    packets.add(emptyPacket);
                }
            } else if (sendIndexValue - packetLossIndex > 100) {
                System.out.println("包序异常，请求的包序比手机缓存的包序小太多，请求包序为" + packetLossIndex + " 本地缓存包序为" + sendIndexValue + "\n");
                packets = new ArrayList(packets.subList(sendIndexValue - packetLossIndex - 1, packets.size() - 1));
            }
            sendIndex.set(packetLossIndex);
            // A request for 0 empties the queue and keeps the index at 0.
            if(packetLossIndex==0){
                packets.clear();
                sendIndex.set(packetLossIndex);
            }
            resending = false;
        } catch (Exception e) {
            e.printStackTrace();
            resending = false;
        } finally {
            packetLock.unlock();
        }
    }

    /**
     * Finds the first non-null packet after packetLossIndex whose getLength differs from the lost
     * packet's, and rotates the queue to start there. If none differs, or the index is out of
     * range, the queue is unchanged. Runs only in the idle state.
     */
    public void onPacketLoss(int packetLossIndex) {
        if (state != idleState) return;
        LogWrapper.e("WriteThread", ">>> packetLossIndex is " + packetLossIndex);
        synchronized (bufferLock) {
            int index = -1;
            if (packets.size() > packetLossIndex) {
                int dataSize = packets.get(packetLossIndex).getLength();
                int i = packetLossIndex + 1;
                while (i < packets.size()) {
                    SequencedPacket tmp = packets.get(i);
                    int newDataSize = tmp == null ? -1 : tmp.getLength();
                    if (tmp != null && newDataSize != dataSize) {
                        index = i;
                        break;
                    }
                    i++;
                }
            }
            if (index >= 0) {
                rotatePackets(index);
            }
        }
    }

    /**
     * State 3 makes the loop send the file data with this loss list, then move to state 5 to end
     * the transfer.
     */
    public void retransmit(JSONArray packetLossJson) {
        retransmitArray = packetLossJson;
        setState(3);
        LogWrapper.e("传输文件", "设置丢包重传");
    }

    /**
     * type 1 sends a named file; type 2 stores the name argument as contentText and clears
     * fileName. The type becomes the state directly, so the loop runs state 1 or 2 next.
     * totalPackets uses integer division: 1000 bytes with a packet size of 300 gives 3.
     */
    public void setFileInfo(int type, String taskId, String fileName, int fileSize) {
        this.fileSize = fileSize;
        LogWrapper.e("设置发送文件相关状态", "状态值：" + type);
        this.taskId = taskId;
        if (type == 1) {
            this.totalPackets = fileSize / TireRideNotifier.packetSize;
            this.fileName = fileName;
        } else if (type == 2) {
            this.totalPackets = fileSize / TireRideNotifier.packetSize;
            this.fileName = null;
            this.contentText = fileName;
        }
        state = type;
    }

    /**
     * Creates a fresh sender for the bean; the loop sends its start frame on the next pass.
     */
    public void setRoadNavi(RoadNaviBean roadNaviBean) {
        this.roadNaviBean = roadNaviBean;
        naviSender = new RoadNaviImageSender(roadNaviBean);
        state = stateRoadNavi;
    }

    /**
     * Creates a fresh FileTransferSender; the loop sends its start frame on the next pass.
     */
    public void setRawBytes(byte[] rawBytes) {
        this.rawBytes = rawBytes;
        bytesSender = new FileTransferSender(rawBytes);
        state = stateBytes;
    }

    /**
     * Returns 0 until setRawBytes has created a sender.
     */
    public int getBytesProgress() {
        return bytesSender == null ? 0 : bytesSender.getChunkCount();
    }

    public void setWriter(DataWriter writer) {
        this.writer = writer;
    }

    public void startFileSend(ISendManager sendManager, FlexFile flexFile) {
        this.sendManager = sendManager;
        this.flexFile = flexFile;
        state = stateFileStart;
    }

    public void setFileData(JSONArray array) {
        this.fileDataArray = array;
        state = stateSendData;
    }

    /**
     * Each pass takes packetLock, runs one step for the current state, and releases the lock. Wait
     * states and state 10 only sleep until a caller sets a new state. After each pass the thread
     * sleeps 1 ms if packets are queued, or 1000 ms if none are.
     */
    @Override public void run() {


        while (running) {
            packetLock.lock();
            try {
                if (busy!=0) {
                    Thread.sleep(1);
                    continue;
                }else if(state==10){
                    Thread.sleep(50);
                    continue;
                }else if(state==stateFileStartWait){
                    Thread.sleep(5);
                    continue;
                }else if(state==stateRoadNaviWait){
                    Thread.sleep(5);
                    continue;
                }else if(state==stateBytesWait){
                    Thread.sleep(5);
                    continue;
                } else if (state == 1) {
                    LogWrapper.e("发送文件", "开始信令ini");

                    SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    synchronized (sqDeviceDao) {
                        SqDevice unique = sqDeviceDao.queryBuilder().where(SqDeviceDao.Properties.Task.eq(taskId)).build()
                                .unique();
                        if (unique != null) {
                            unique.setExistFileName(fileName);
                            unique.setExistFileSize(fileSize);
                            sqDeviceDao.update(unique);
                            ConnectHelper.getInstance().reloadDevices();
                        }
                    }
                    TireRideNotifier.sendFileStart(fileName, taskId, totalPackets, writer);
                    state = 10;
                    continue;
                } else if (state == 2) {
                    LogWrapper.e("发送文件", "开始信令td");
                    SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    synchronized (sqDeviceDao) {
                        try {
                            SqDevice unique = sqDeviceDao.queryBuilder().where(SqDeviceDao.Properties.Task.eq(taskId)).build().unique();
                            if (unique != null) {
                                unique.setExistFileName(contentText);
                                unique.setExistFileSize(fileSize);
                                sqDeviceDao.update(unique);
                                ConnectHelper.getInstance().reloadDevices();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            state = 10;
                            continue;
                        }
                    }
                    TireRideNotifier.sendFileStart(contentText, taskId, totalPackets, writer);
                    state = 10;
                    continue;
                } else if (state == 3) {
                    LogWrapper.e("发送文件", "内容:" + (TextUtils.isEmpty(fileName) ? contentText : fileName));
                    TireRideNotifier.sendFileData(TextUtils.isEmpty(fileName) ? contentText : fileName, taskId, writer, retransmitArray, totalPackets,
                            TireRideNotifier.packetSize);
                    retransmitArray = null;
                    state = 5;
                    continue;
                } else if (state == 4) {
                    LogWrapper.e("发送文件", "暂停");
                    TireRideNotifier.sendPauseFrame(writer);
                    state = 10;
                    continue;
                } else if (state==5){
                    LogWrapper.e("发送文件", "结束");
                    TireRideNotifier.sendFileEnd(writer);
                    String name = TextUtils.isEmpty(fileName) ? contentText : fileName;
                    // A name containing "_config." posts status action 6; any other name posts 9.
                    int action = name.contains("_config.") ? 6 : 9;
                    EventBus.getDefault().post(new StatusResult(action, name));
                    state = 10;
                    continue;
                }
                else if (state == stateFileStart) {
                    if (sendManager != null) {
                        sendManager.sendFileStart(flexFile, writer);
                        state = stateFileStartWait;
                    } else {
                        resetState();
                    }
                    continue;
                } else if (state == stateSendData) {
                    if (sendManager != null) {
                        LogWrapper.e("WriteThread", "发送文件数据====>>>>");
                        sendManager.sendFile(writer, fileDataArray);
                        state = stateFileStartWait;
                    } else {
                        resetState();
                    }
                    continue;
                } else if (state == stateRoadNavi) {
                    if (naviSender == null) {
                        resetState();
                    } else {
                        naviSender.sendFileStart(roadNaviBean, writer);
                        state = stateRoadNaviWait;
                    }
                    continue;
                } else if (state == stateNaviArray) {
                    if (naviSender == null) {
                        resetState();
                        continue;
                    }
                    LogWrapper.e("WriteThread", "发送文件数据====>>>>");
                    boolean result = naviSender.sendFile(writer, naviDataArray);
                    // On success the loop waits for the next navigation chunk; on failure it
                    // returns to idle.
                    if(result){
                        resetState();
                        state = stateRoadNaviWait;
                    }else {
                        resetState();
                    }
                    continue;
                } else if (state == stateBytes) {
                    if (bytesSender == null) {
                        resetState();
                    } else {
                        bytesSender.sendFileStart(rawBytes, writer);
                        state = stateBytesWait;
                    }
                    continue;
                } else if (state == stateBytesArray) {
                    if (bytesSender == null) {
                        resetState();
                        continue;
                    }
                    LogWrapper.e("WriteThread", "发送文件数据====>>>>");
                    // On success the loop waits for the next byte chunks; on failure it returns to
                    // idle.
                    boolean result = bytesSender.sendFileChunks(writer, bytesDataArray);
                    if(result){
                        state = stateBytesWait;
                    }else {
                        resetState();
                    }
                    continue;
                } else {
                    // idle or any other state: write the next queued packet
                    if (resending) {
                        packetCondition.await();
                    }
                    // Marks the write step so syncSendIndex waits for it rather than rewriting the
                    // queue mid-write.
                    writing = true;
                    int sendIndexValue = sendIndex.get();
                    if (packets != null && packets.size() > 0 && sendIndexValue<packets.size()&& writer != null) {
                        SequencedPacket sequencedPacket = packets.get(sendIndexValue);
                        if (sequencedPacket != null) {
                            // The packet is stamped with its queue index, which becomes the
                            // sequence the peer can report as lost.
                            sequencedPacket.setSequence(sendIndexValue);
                            if (writer != null)
                                writer.writeValue(sequencedPacket.getData());
                            // The index advances only after a non-null packet was handed to the
                            // writer.
                            advanceSendIndex();
                        }
                    }
                    writing = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                packetLock.unlock();
            }
            try {
                Thread.sleep(packets != null && packets.size() > 0 ? 1 : 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The loop sends these navigation chunks on its next pass.
     */
    public void setNaviData(JSONArray datas) {
        this.naviDataArray = datas;
        state = stateNaviArray;
    }

    /**
     * The loop sends these byte chunks on its next pass.
     */
    public void setBytesData(JSONArray datas) {
        this.bytesDataArray = datas;
        state = stateBytesArray;
    }

    public boolean isSendingBytesArray() {
        return state == stateBytesArray;
    }

    /**
     * Returning to idle lets enqueueJson and the loss handlers run again, and lets the loop resume
     * writing queued packets.
     */
    public void resetState() {
        state = idleState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public int getBusy() {
        return busy;
    }

    public void setBusy(int busy) {
        this.busy = busy;
    }
}
