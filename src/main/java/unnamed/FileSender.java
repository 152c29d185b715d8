/*
 * Builds the start frame that announces a file transfer: the ASCII marker $FILE, command byte
 * 0x01, a 144-byte description of the file and a 2-byte checksum of that description, 152 bytes in
 * all. The two builders differ only in how the file is located and in the chunk size they declare.
 * That is 10240 bytes for files in the external cache and 102400 for theme files given by path.
 * buildFileHeader returns the same marker with command byte 0x03. Neither builder sends anything:
 * each returns the bytes, or null when the file does not exist.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.util.LogWrapper;

import java.io.File;

public class FileSender {

    public static byte[] sendFile(Context context, String folder, String fileName, int fileType) {
        // The file must sit in a subfolder of the external cache directory.
        String filePath = context.getExternalCacheDir().getPath() + File.separator
                + folder + File.separator + fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            LogWrapper.e("发送文件开始", "文件不存在：" + filePath);
            return null;
        }
        // The length is cast to int, so the size field holds at most the int range.
        int fileSize = (int) file.length();
        byte[] fileSizeBytes = FrameByteUtils.intToBytes(fileSize);
        byte[] fileNameBytes = file.getName().getBytes();
        byte[] fileTypeBytes = FrameByteUtils.intToBytes(fileType);
        // The chunk count is the ceiling of size over 10240: 25000 bytes gives 2 full chunks plus
        // a remainder of 4520, so 3, and an empty file gives 0.
        int count = fileSize % 10240 > 0 ? (fileSize / 10240 + 1) : (fileSize / 10240);
        byte[] fileCountBytes = FrameByteUtils.intToBytes(count);
        byte[] byteSizeBytes = FrameByteUtils.intToBytes(10240);
        // Layout of the 144 bytes: size at 0, name from 4 up to the type at 132, chunk count at
        // 136 and chunk size at 140; unused bytes stay zero.
        byte[] fileInfoBytes = new byte[144];
        System.arraycopy(fileSizeBytes, 0, fileInfoBytes, 0, fileSizeBytes.length);
        // The name gets 128 bytes; a longer name runs into the later fields and is partly
        // overwritten by their copies, and a name over 140 bytes makes arraycopy throw.
        System.arraycopy(fileNameBytes, 0, fileInfoBytes, 4, fileNameBytes.length);
        System.arraycopy(fileTypeBytes, 0, fileInfoBytes, 132, fileTypeBytes.length);
        System.arraycopy(fileCountBytes, 0, fileInfoBytes, 136, fileCountBytes.length);
        System.arraycopy(byteSizeBytes, 0, fileInfoBytes, 140, byteSizeBytes.length);
        // The checksum covers only the 144-byte info block, not the marker or the command byte.
        byte[] crc = FrameByteUtils.computeChecksum(fileInfoBytes);

        byte[] startCommandBytes = new byte[152];
        byte[] commandBytes = "$FILE".getBytes();
        byte commandType = 0x01;
        System.arraycopy(commandBytes, 0, startCommandBytes, 0, 5);
        startCommandBytes[5] = commandType;
        System.arraycopy(fileInfoBytes, 0, startCommandBytes, 6, fileInfoBytes.length);
        // Only the first two checksum bytes are used, at offsets 150 and 151.
        System.arraycopy(crc, 0, startCommandBytes, 6 + fileInfoBytes.length, 2);

        return startCommandBytes;
    }

    public static byte[] buildFileHeader() {
        byte[] header = new byte[6];
        System.arraycopy("$FILE".getBytes(), 0, header, 0, 5);
        // The 0x03 command byte is what distinguishes this header from the 0x01 start frame.
        header[5] = 0x03;
        return header;
    }

    public static byte[] sendThemeFile(String filePath, int fileType) {
        LogWrapper.e("发送主题文件开始");
        File file = new File(filePath);
        if (!file.exists()) {
            LogWrapper.e("发送主题文件开始，但文件不存在");
            return null;
        }
        int fileSize = (int) file.length();
        byte[] fileSizeBytes = FrameByteUtils.intToBytes(fileSize);
        byte[] fileNameBytes = file.getName().getBytes();
        byte[] fileTypeBytes = FrameByteUtils.intToBytes(fileType);
        // Theme files use 102400-byte chunks: 250000 bytes gives 2 full chunks plus 45200, so 3.
        int count = fileSize % 102400 > 0 ? (fileSize / 102400 + 1) : (fileSize / 102400);
        byte[] fileCountBytes = FrameByteUtils.intToBytes(count);
        byte[] byteSizeBytes = FrameByteUtils.intToBytes(102400);
        byte[] fileInfoBytes = new byte[144];
        System.arraycopy(fileSizeBytes, 0, fileInfoBytes, 0, fileSizeBytes.length);
        System.arraycopy(fileNameBytes, 0, fileInfoBytes, 4, fileNameBytes.length);
        System.arraycopy(fileTypeBytes, 0, fileInfoBytes, 132, fileTypeBytes.length);
        System.arraycopy(fileCountBytes, 0, fileInfoBytes, 136, fileCountBytes.length);
        System.arraycopy(byteSizeBytes, 0, fileInfoBytes, 140, byteSizeBytes.length);
        byte[] crc = FrameByteUtils.computeChecksum(fileInfoBytes);

        byte[] startCommandBytes = new byte[152];
        byte[] commandBytes = "$FILE".getBytes();
        byte commandType = 0x01;
        System.arraycopy(commandBytes, 0, startCommandBytes, 0, 5);
        startCommandBytes[5] = commandType;
        System.arraycopy(fileInfoBytes, 0, startCommandBytes, 6, fileInfoBytes.length);
        System.arraycopy(crc, 0, startCommandBytes, 6 + fileInfoBytes.length, 2);
        // The frame is logged as a String, so its binary fields show up as arbitrary characters.
        LogWrapper.e("发送主题文件开始：".concat(new String(startCommandBytes)));
        return startCommandBytes;
    }
}
