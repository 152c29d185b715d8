/*
 * Writes OTA and theme files to the stream as framed packets, driven by OtaInstruction actions: a
 * check frame, a full send from a start packet, a resend of only the lost packets, or a cancel.
 * Full sends queue each packet as a handler message, so the writer thread writes it and reports
 * progress; resends write directly through postBytes. After the last packet a trailing frame is
 * written, and step or failure events go to the phone as JSON through transport.setName with
 * 19000. currentFileName marks an active theme-file send, and cancelling or closing clears it and
 * drops queued packets.
 */
package unnamed;

import android.os.Message;
import android.os.RemoteException;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.cytefen.thinkride.ft.process.mobile.ota.OtaInstruction;
import com.cytefen.thinkride.ft.process.wifi.deivce.msg.event.EventInstruction;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class OtaWriteThread extends StreamWriter {

    public SqMobileInterface transport;
    /**
     * Name of the theme file sendFile is sending; null means no send is running or it was
     * cancelled, and sendFile checks this before each packet.
     */
    public String currentFileName;
    public WifiController fileStore;

    public OtaWriteThread(SqMobileInterface transport, WifiController wifiController, PortController portController) {
        super(portController);
        this.transport = transport;
        fileStore = wifiController;
    }

    @Override
    public String getThreadName() {
        return "OtaWritThread";
    }

    @Override
    public void handleMessage2(Message msg) {
        // Only what 2 is handled, the packet message queued by sendPacketMessage; arg1 carries the
        // progress and arg2 the size sent.
        if (msg.what != 2) {
            return;
        }
        byte[] bytes = (byte[]) msg.obj;
        writeBytes(bytes);

        // Progress 0 is not reported, and 0 is what sendFile passes for its first packet.
        if (msg.arg1 > 0) {
            // 更新进度
            sendProgress(msg.arg1, msg.arg2);
        }
    }

    @Override
    public void closeStream() {
        // Besides closing, this clears the active file and drops queued packets so none are
        // written after close.
        super.closeStream();
        currentFileName = null;
        handler.removeMessages(2);
    }

    /**
     * Reports progress to the phone as EventInstruction(1) with type 2 and status 1; a failing
     * transport call is only logged.
     */
    public final void sendProgress(int progress, int fileSize) {
        LogWrapper.e("发送Ota带文件进度", progress + "%");

        EventInstruction instruction = new EventInstruction(1);
        instruction.setType(2);
        instruction.setStatus(1);
        instruction.setProgress(progress);
        instruction.setFileSize(fileSize);
        try {
            // 单独宏发消息给手机端
            transport.setName(19000, new Gson().toJson(instruction));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendPacketMessage(byte[] bytes, int progress, int alreadySendSize) {
        // Packets go through the handler so they are written in order on the writer thread, with
        // the progress carried in the message arguments.
        Message message = handler.obtainMessage(2, bytes);
        message.arg1 = progress;
        message.arg2 = alreadySendSize;
        handler.sendMessage(message);
    }

    @Override
    public void postBytes(byte[] bytes) {
        super.postBytes(bytes);
    }

    public void dispatchInstruction(OtaInstruction instructions) {
        // act 1 and 3 answer with a check frame, 2 sends an OTA file, 4 sends a theme file and 5
        // cancels; any other act is ignored.
        switch (instructions.getAct()) {

            // 发送文件check值 ota带文件
            case 1:
                sendAckForFile(instructions.getFileName(), instructions.getTask(), instructions.getIndex());
                break;

            // 重发丢包 ota带文件
            case 2:
                sendFileWithLoss(instructions.getTask(), instructions.getFileName(), instructions.getLossArrayList(), instructions.getIndex(), instructions.getIniFileSize(), instructions.getTdFileSize());
                break;

            // 发送主题文件check
            case 3:
                sendAck(instructions.getFileName(), instructions.getIndex());
                break;

            // 发送主题文件 丢包
            case 4:
                sendFile(instructions.getFileName(), instructions.getLossArrayList(), instructions.getIndex(), instructions.getFileLength());
                break;

            // 取消当前文件的发送
            case 5:
                // Clearing the name makes a running sendFile stop at its next packet, and removing
                // what 2 drops packets that are already queued.
                currentFileName = null;
                handler.removeMessages(2);
                break;
        }
    }

    /**
     * 发送OTA文件成功check值
     */
    public void sendAckForFile(String name, String task, int relyMsg) {
        postBytes(FileSender.sendFile(WifiNetworkManager.getAppContext(), task, name, relyMsg));
    }

    /**
     * 发送 OTA 文件，lossArrayList 不为空时只重发丢失的包
     */
    public void sendFileWithLoss(String task, String fileName, final ArrayList lossArrayList, final int relyMsg, final long iniFileSize, final long tdFileSize) {
        // 整体文件
        String path = ThinkRideApp.getApplication().getExternalCacheDir().getPath() + File.separator + task + File.separator + fileName;
        // The file sits under the app's external cache directory in a folder named by task; a
        // missing file returns without sending any event to the phone.
        File file = new File(path);
        if (!file.exists()) {
            LogWrapper.e("发送文件", "文件不存在");
            return;
        }

        FileInputStream fileInputStream = null;
        // OTA packets carry 10240 data bytes, one tenth of the theme-file packet size.
        int packageSize = 10240;
        int packetNum = 0;//包数
        try {
            fileInputStream = new FileInputStream(file);
            byte[] dataPacket = new byte[packageSize];

            byte[] header = "$FILE".getBytes();
            int len;

            // 总文件大小
            long total = iniFileSize + tdFileSize;
            long hasMap = 0;
            // Every packet is read and counted even when it is skipped, so packetNum equals the
            // file offset divided by 10240. With no loss list, packets from relyMsg onward are
            // sent. With a list, only packets whose number appears in it as a string, such as "5",
            // are sent, and relyMsg is ignored.
            while ((len = fileInputStream.read(dataPacket)) > 0) {
                // 无丢包列表时从 relyMsg 开始发送，否则只发送丢失的包
                if ((lossArrayList == null || lossArrayList.contains(String.valueOf(packetNum)))
                        && (lossArrayList != null || packetNum >= relyMsg)) {

                    // Frame layout: the five bytes $FILE, a type byte 2 at offset 5, the packet
                    // number at 6, the data length at 10, and the data with its checksum from 14.
                    // The len + 16 buffer fits only if intToBytes gives 4 bytes and the checksum
                    // adds at most 2.
                    byte[] byteSize;
                    // A short last read is first copied to its exact length, so the checksum does
                    // not cover bytes left over from the previous packet.
                    if (len == packageSize) {
                        LogWrapper.e("发送文件" + packetNum, "当前包长度：" + packageSize);
                        //整包
                        byteSize = FrameByteUtils.appendChecksum(dataPacket);
                    } else {
                        LogWrapper.e("发送文件", "当前包长度：" + len);
                        //补齐字节，并填充校验
                        byte[] bytes1 = new byte[len];
                        System.arraycopy(dataPacket, 0, bytes1, 0, len);

                        byteSize = FrameByteUtils.appendChecksum(bytes1);
                    }

                    // 包头 + 包名 + 包序号 + 数据长度 + 数据
                    byte[] bytes = new byte[len + 16];

                    // 包序号
                    byte[] indexByte = FrameByteUtils.intToBytes(packetNum);
                    // 数据长度
                    byte[] lengthByte = FrameByteUtils.intToBytes(len);
                    // $FILE
                    System.arraycopy(header, 0, bytes, 0, 5);
                    // 包名
                    bytes[5] = 2;
                    // 包序号
                    System.arraycopy(indexByte, 0, bytes, 6, indexByte.length);
                    // 数据长度
                    System.arraycopy(lengthByte, 0, bytes, 10, lengthByte.length);
                    // 包内容（含校验值）
                    System.arraycopy(byteSize, 0, bytes, 14, byteSize.length);

                    if (lossArrayList != null) {
                        LogWrapper.e("发送文件，补充包：" + packetNum);
                    }
                    // hasMap counts only the bytes of packets sent in this call.
                    hasMap += len;

                    // Full sends report progress over iniFileSize + tdFileSize and add iniFileSize
                    // for _update. files. Example: with iniFileSize 1000 and tdFileSize 3000, 1500
                    // bytes sent of an _update file give (2500 * 100) / 4000 = 62. The third
                    // argument is (packetNum + 1) * 10240 even for a short last packet. A total of
                    // 0 makes the division throw, which ends in the failure event.
                    if (lossArrayList == null) {
                        // 如果是_update 文件，则需补齐基础文件
                        long sent = fileName.contains("_update.") ? hasMap + iniFileSize : hasMap;
                        // 各包发送时间控制
                        sendPacketMessage(bytes, (int) (sent * 100L / total), (packetNum + 1) * packageSize);
                    } else {
                        postBytes(bytes);
                    }
                    LogWrapper.e("发送文件", "文件：" + fileName + ", 當前包數：" + packetNum);
                }
                packetNum++;
            }
            // 文件发送完成以后，间隔启动，发送尾包
            Thread.sleep(100);
            byte[] bytes = FileSender.buildFileHeader();
            postBytes(bytes);
            LogWrapper.e("发送文件完毕", "文件：" + fileName + ", 包数：" + packetNum);

            int step;
            // config文件，已完成最后一个文件，流程结束
            if (fileName.contains("_config.")) {
                step = 6;
            } else {
                // 还剩一个_config文件，流程未结束
                step = 9;
            }
            // 单独宏发消息给手机端
            EventInstruction instruction = new EventInstruction(2);
            instruction.setStep(step);
            instruction.setFileName(fileName);
            String json = new Gson().toJson(instruction);
            transport.setName(19000, json);

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including an I/O error or an interrupted sleep, sends
            // EventInstruction(3) with type 2 and status 4 instead of the step event.
            EventInstruction instruction = new EventInstruction(3);
            instruction.setType(2);
            instruction.setStatus(4);
            try {
                // 单独宏发消息给手机端
                String json = new Gson().toJson(instruction);
                transport.setName(19000, json);
            } catch (RemoteException re) {
                re.printStackTrace();
            }

        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 发送文件
     */
    public void sendFile(String fileNames, final ArrayList lossArrayList, final int relyMsg, long BinSize) {
        // Setting the name marks this send as active; act 5 or closeStream clears it.
        currentFileName = fileNames;
        // Unlike the OTA path, the argument is used as the full file path.
        String path = fileNames;
        File file = new File(path);

        if (!file.exists()) {
            LogWrapper.e("发送文件", "文件不存在");
            return;
        }

        FileInputStream fileInputStream = null;
        int packageSize = 102400;
        int packetNum = 0;//包数

        try {
            fileInputStream = new FileInputStream(file);
            byte[] dataPacket = new byte[packageSize];//文件数据内容

            byte[] header = "$FILE".getBytes();//包头$FILE
            int len;
            while ((len = fileInputStream.read(dataPacket)) > 0) {
                // 发送已被取消
                if (currentFileName == null) {
                    // On a mid-send cancel, EventInstruction(11) is reported and no trailing frame
                    // or step event follows; the finally block still closes the stream.
                    transport.setName(19000, new Gson().toJson(new EventInstruction(11)));
                    return;
                }

                // Packets are picked the same way as on the OTA path: with a loss list only the
                // listed numbers, otherwise packets from relyMsg onward. Skipped packets still
                // advance packetNum.
                if (lossArrayList != null && !lossArrayList.contains(String.valueOf(packetNum))) {
                    LogWrapper.e("不需要当前包：" + packetNum);
                    packetNum++;
                    continue;
                }
                if (lossArrayList == null && packetNum < relyMsg) {
                    packetNum++;
                    continue;
                }

                byte[] bytesSize;
                if (len == packageSize) {
                    LogWrapper.e("发送文件" + packetNum, "当前包长度：" + packageSize);
                    //整包
                    bytesSize = FrameByteUtils.appendChecksum(dataPacket);
                } else {
                    LogWrapper.e("发送文件", "当前包长度：" + len);
                    //补齐字节，并填充校验
                    byte[] bytes1 = new byte[len];
                    System.arraycopy(dataPacket, 0, bytes1, 0, len);
                    bytesSize = FrameByteUtils.appendChecksum(bytes1);
                }

                byte[] bytes1 = new byte[len + 16];
                byte[] bytesIndex = FrameByteUtils.intToBytes(packetNum);
                byte[] len1 = FrameByteUtils.intToBytes(len);
                System.arraycopy(header, 0, bytes1, 0, 5);
                bytes1[5] = 2;//包名
                System.arraycopy(bytesIndex, 0, bytes1, 6, bytesIndex.length);//包序号
                System.arraycopy(len1, 0, bytes1, 10, len1.length);//数据长度
                System.arraycopy(bytesSize, 0, bytes1, 14, bytesSize.length);//包内容（含校验值）

                if (lossArrayList == null) {
                    // Progress counts the bytes before this packet against BinSize. Example: with
                    // BinSize 409600, packet 2 gives min(204800, length) * 100 / 409600 = 50, and
                    // packet 0 gives 0, which handleMessage2 does not report. A BinSize of 0 makes
                    // the division throw.
                    long sent = Math.min(packetNum * packageSize, file.length());
                    sendPacketMessage(bytes1, (int) (sent * 100L / BinSize), (packetNum + 1) * packageSize);
                } else {
                    postBytes(bytes1);
                }
                LogWrapper.e("发送文件", "文件：" + fileNames + ", 當前包數：" + packetNum);
                packetNum++;
            }
            // 文件发送完成以后，间隔启动，发送尾包
            Thread.sleep(100);
            byte[] bytes1 = FileSender.buildFileHeader();
            postBytes(bytes1);
            // Every completed send reports EventInstruction(108) after the trailing frame and
            // before the step event.
            transport.setName(19000, new Gson().toJson(new EventInstruction(108)));
            LogWrapper.e("发送文件完毕", "文件：" + fileNames + ", 包数：" + packetNum);

            int step;
            // config文件，已完成最后一个文件，流程结束
            if (fileNames.contains("_config.")) {
                step = 6;
            } else {
                // 还剩一个_config文件，流程未结束
                step = 9;
            }
            // 单独宏发消息给手机端
            EventInstruction instruction = new EventInstruction(2);
            instruction.setStep(step);
            instruction.setFileName(fileNames);
            // The step event is skipped if the send was cancelled after the loop ended.
            if (currentFileName != null) {
                String json = new Gson().toJson(instruction);
                transport.setName(19000, json);
            }

        } catch (Exception e) {
            e.printStackTrace();
            EventInstruction instruction = new EventInstruction(3);
            instruction.setType(2);
            instruction.setStatus(4);
            try {
                // The failure event is also suppressed once the send has been cancelled.
                if (currentFileName != null) {
                    String json = new Gson().toJson(instruction);
                    transport.setName(19000, json);
                }
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 发送收到OTA主题文件成功的check
     */
    public final void sendAck(String filename, int relyMsg) {
        // The theme-file check frame is built from the name and relyMsg and written directly.
        byte[] bytes = FileSender.sendThemeFile(filename, relyMsg);
        postBytes(bytes);
    }
}
