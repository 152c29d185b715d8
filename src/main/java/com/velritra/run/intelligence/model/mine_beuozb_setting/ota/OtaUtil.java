/*
 * Drives a firmware update over BLE from a file in the download folder. sendDigest must run first:
 * it loads the file into updateFile and sets fileLength and ota_data_size, then sends the SHA-256
 * in two halves and a header with the total length and segment size. sendUpgrade then cuts the
 * file into 4096-byte sectors. For each sector it sends an erase command with the sector id, then
 * segments each led by an index byte, and it recurses through sendNextUpgrade until the last
 * sector. It then sends five_command and resets sector_id to 0, and sendEndOrder sends the restart
 * command. Every step blocks the calling thread with Thread.sleep between writes.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.ota;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.velritra.run.intelligence.model.util.SdUtils;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OtaUtil {
    // 升级准备 写入数据
    public static byte[] tow_command = {0x0002, 00, (byte) 0x80, 5, 24, 0, 0, 0, 0, 1, 2, 0, 0}; //数据 信息 指令
    // 升级擦除指令
    public static byte[] three_command = {0x04, 00, 0};
    // 更新认证结束指令
    public static byte[] five_command = {0x05};
    // 重启系统指令
    public static byte[] seven_command = {0x07, 7, 0, 0, 0, 0, (byte) 0x80, 5, 24, 0, (byte) 0x40, 3, 24, 0, 0, 0, 0, 0};

    // 升级整包数据
    byte[] updateFile = new byte[500000];
    /**
     * 0x1000 is 4096 bytes per sector.
     */
    String filename = "/storage/emulated/0/fota.bin";
    // 升级文件整包长度
    int fileLength = 0;
    // 填长度包的逻辑
    int filelen = 0;
    // 每个包的大小
    public int packetLength = 0x1000;
    // BLE 的 MTU，每个分段的数据长度为 mtu-4
    int mtu = 247;
    // ota升级发送的每个网络包大小
    int ota_data_size;
    // 总底包数
    int send_size;
    // 内部每个包的分段数量
    int segment_size;
    // 升级扇区id
    int sector_id = 0;

    /**
     * 预升级
     */

    public void sendDigest(VelritraBleManager mVelritraBleManager,Context mContext) {
        // With mtu 247 this gives 243 data bytes per segment. sendUpgrade divides by this value,
        // so it must run after this method.
        ota_data_size = mtu - 4;
        //1. 先读取升级文件 byte[]
        String path=SdUtils.getDownloadPath(mContext) + "fota.bin";

        // A missing or unreadable file gives null (the loader also shows a toast), and nothing is
        // sent.
        updateFile = loadFromSDFile(path);
        if (updateFile == null) {
            return;
        }
        // 文件总长度
        fileLength = updateFile.length;
        Log.i("文件内容", byteArrayToHex(updateFile));
        Log.d("dev",fileLength+"");
        //2. 获取文件的hash
        byte[] sha256 = getbyteSHA256(updateFile);
        Log.i("哈希", OtaUtil.byteArrayToHex(sha256));
        // 创建分割后的数组
        byte[] part1 = new byte[16];
        byte[] part2 = new byte[16];

        // 复制原始数组到分割后的数组
        System.arraycopy(sha256, 0, part1, 0, 16);
        System.arraycopy(sha256, 16, part2, 0, 16);

        byte[] headnHash = {0x01, 00};
        byte[] headnHash1 = {0x01, 01};

        // 创建新的数组
        byte[] combinedArray1 = new byte[18];
        byte[] combinedArray2 = new byte[18];

        // 复制数据到新的数组
        System.arraycopy(headnHash, 0, combinedArray1, 0, 2);
        System.arraycopy(part1, 0, combinedArray1, 2, 16);

        System.arraycopy(headnHash1, 0, combinedArray2, 0, 2);
        System.arraycopy(part2, 0, combinedArray2, 2, 16);

        //分包写入哈希值信息
        Log.i("哈希", OtaUtil.byteArrayToHex(combinedArray1));
        Log.i("哈希", OtaUtil.byteArrayToHex(combinedArray2));

        mVelritraBleManager.writeOtaOrderData(combinedArray1);
        try {
            // The pause gives the device time to take in each half before the next write.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mVelritraBleManager.writeOtaOrderData(combinedArray2);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //3. 写入升级包 总长度信息
        filelen = fileLength + 1000;

        //升级整包大小
        tow_command[5] = (byte) (fileLength & 0xff);
        // Little-endian length: for example, fileLength 10000 (0x2710) puts 10 27 00 00 into bytes
        // 5-8.
        tow_command[6] = (byte) (fileLength >> 8);
        tow_command[7] = (byte) (fileLength >> 16);
        tow_command[8] = (byte) (fileLength >> 24);

        //每个分段的数据长度，内容是 mtu-4
        tow_command[9] = (byte) (ota_data_size & 0xff);
        tow_command[10] = (byte) (ota_data_size >> 8);
        tow_command[11] = (byte) (ota_data_size >> 16);
        tow_command[12] = (byte) (ota_data_size >> 24);
        //发送指令
        Log.i("ota ", byteArrayToHex(tow_command));
        mVelritraBleManager.writeOtaOrderData(tow_command);

    }

    /**
     * 升级
     */

    public void sendUpgrade(VelritraBleManager mVelritraBleManager) {
        // Depends on fileLength and ota_data_size from sendDigest. For example, a 10000-byte file
        // gives send_size 3 (4096 + 4096 + 1808). Each sector gives segment_size 17: 16 full
        // 243-byte segments, then 4096 - 3888 = 208 bytes.
        Log.i("ota 03", "成功");
        // 分包总的包数，最后一包不足长度时也算一包
        send_size = fileLength / packetLength + ((fileLength % packetLength == 0) ? 0 : 1);
        // 每个升级包内部的分段数量
        segment_size = packetLength / ota_data_size + ((packetLength % ota_data_size) == 0 ? 0 : 1);
        //分配擦除扇区id

        three_command[1] = (byte) (sector_id & 0xff);
        three_command[2] = (byte) (sector_id >> 8);

        Log.i("OTA three ", OtaUtil.byteArrayToHex(three_command));

        mVelritraBleManager.writeOtaOrderData(three_command);

        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //每个整包按 ota_data_size 分段发送，首字节为分段序号
        for (int i = 0; i < segment_size; i++) {
            // Each packet is 244 bytes: the segment index, then 243 data bytes. On the last
            // segment the bytes after the 208 copied stay zero.
            byte[] lastcommand = new byte[ota_data_size + 1];
            byte[] segment_buffer = new byte[ota_data_size];
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            lastcommand[0] = (byte) (i & 0xff);

            if (i != segment_size - 1) {
                System.arraycopy(updateFile, ota_data_size * i, segment_buffer, 0, ota_data_size);
            } else {
                // 最后一个分段只复制大包剩余的字节
                System.arraycopy(updateFile, ota_data_size * i, segment_buffer, 0, packetLength - ota_data_size * i);
            }
            System.arraycopy(segment_buffer, 0, lastcommand, 1, segment_buffer.length);

            mVelritraBleManager.writeOtaFileData(lastcommand);
        }
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Log.i("发送的包", "总共" + send_size + "第 " + sector_id + "个包");
        // Sector 0 is sent above; the remaining sectors go through sendNextUpgrade. At 300 ms + 17
        // × 200 ms + 300 ms, each sector takes about 4 s.
        sendNextUpgrade(mVelritraBleManager);
    }

    private void sendNextUpgrade(VelritraBleManager mVelritraBleManager) {
        // Recurses once for each remaining sector, so the depth is send_size - 1. When sector_id
        // reaches the last sector, it sends the finish command and resets the id so a later run
        // starts again at sector 0.
        if (sector_id < send_size - 1) {
            Log.i("sector_id", sector_id + "");
            sector_id++;

            three_command[1] = (byte) (sector_id & 0xff);
            three_command[2] = (byte) (sector_id >> 8);

            Log.i("OTA three ", OtaUtil.byteArrayToHex(three_command));

            mVelritraBleManager.writeOtaOrderData(three_command);

            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            for (int i = 0; i < segment_size; i++) {
                byte[] lastcommand = new byte[ota_data_size + 1];
                byte[] segment_buffer = new byte[ota_data_size];
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                lastcommand[0] = (byte) (i & 0xff);


                if (i != segment_size - 1) {
                    // The copy is read from a zero-padded array, so a final sector that runs past
                    // the end of the file picks up zeros instead of failing. For example, sector 2
                    // of a 10000-byte file starts at offset 8192.
                    System.arraycopy(addLengthToByteArray(updateFile), packetLength * sector_id + ota_data_size * i, segment_buffer, 0, ota_data_size);
                } else {
                    // 最后一个分段只复制大包剩余的字节，文件末尾不足部分由补齐的数组提供
                    System.arraycopy(addLengthToByteArray(updateFile), packetLength * sector_id + ota_data_size * i, segment_buffer, 0, packetLength - ota_data_size * i);
                }
                System.arraycopy(segment_buffer, 0, lastcommand, 1, segment_buffer.length);
                Log.i("OTA 分段 ", OtaUtil.byteArrayToHex(lastcommand).length() + "");
                mVelritraBleManager.writeOtaFileData(lastcommand);

            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Log.i("发送的包", "总共" + send_size + "第 " + sector_id + "个包");

            sendNextUpgrade(mVelritraBleManager);
        } else {
            mVelritraBleManager.writeOtaOrderData(five_command);
            sector_id = 0;
        }
    }

    /**
     * 升级结束
     */

    public void sendEndOrder(VelritraBleManager mVelritraBleManager) {
        //重启大小
        seven_command[2] = (byte) (fileLength & 0xff);
        seven_command[3] = (byte) (fileLength >> 8);
        seven_command[4] = (byte) (fileLength >> 16);
        mVelritraBleManager.writeOtaOrderData(seven_command);

    }

    /**
     * Gives uppercase two-digit hex separated by single spaces; for example, {0x01, (byte) 0xAB}
     * gives "01 AB". A null or empty array gives "".
     */
    public static String byteArrayToHex(byte[] byteArray) {
        if (byteArray == null || byteArray.length == 0) {
            return "";
        }

        StringBuilder hexStringBuilder = new StringBuilder(byteArray.length);
        for (int i = 0; i < byteArray.length; i++) {
            hexStringBuilder.append(String.format("%02X", byteArray[i]));
            if (i < byteArray.length - 1) {
                hexStringBuilder.append(' ');
            }
        }
        return hexStringBuilder.toString();
    }


    /**
     * Returns a copy with 10000 zero bytes added at the end; sendNextUpgrade reads from it so the
     * offsets of a short last sector stay in range.
     */
    public static byte[] addLengthToByteArray(byte[] inputArray) {
        // 创建新的数组，长度为原始数组长度加10000
        int a = inputArray.length + 10000;
        byte[] outputArray = new byte[a];
        // 将原始数组的内容复制到新数组中
        System.arraycopy(inputArray, 0, outputArray, 0, inputArray.length);

        return outputArray;
    }

    public static byte[] loadFromSDFile(String filename) {
        byte[] buffer;
        try {
            Log.d("dev",filename);
            File f = new File(filename);
            // The buffer is sized from the file's length and filled by a single read call.
            buffer = new byte[(int) f.length()];
            FileInputStream fis = new FileInputStream(f);
            fis.read(buffer);
            fis.close();
            String s = new String(buffer, "UTF-8");
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong("没有找到升级文件");
            Log.d("dev", "没有找到指定文件");
            return null;
        }
    }

    /**
     * A null argument throws at the sizing line before the try. If the digest fails, the returned
     * array is the input-sized one, not a 32-byte hash.
     */
    public static byte[] getbyteSHA256(byte[] byteData) {
        byte[] byteResult = new byte[byteData.length];
        MessageDigest messagedigest;
        try {
            messagedigest = MessageDigest.getInstance("SHA-256");
            messagedigest.update(byteData);
            byteResult = messagedigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteResult;
    }
}
