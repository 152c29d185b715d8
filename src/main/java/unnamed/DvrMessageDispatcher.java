/*
 * Decodes DVR byte payloads by data type and turns them into Android Handler messages or cached
 * file bytes. dispatchDvrMessage routes each type code to one method. Most handle* methods read a
 * status, count or name and post a message whose what code equals the type that reached them. The
 * receive* methods rebuild files sent in packets, append bytes through FileAssistant and record
 * each file name once in a Video list. The list-finished handlers post those lists by reference,
 * and the name fields carry state between packets, so continuation packets must follow the first
 * packet of their file.
 */
package unnamed;

import android.os.Build;
import android.os.Message;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DvrMessageDispatcher {
    // 视频列表
    public final List<Video> videoList = new ArrayList<>();
    /**
     * Each Video list has a parallel name list that this class uses only for the duplicate check
     * in its receive method. Both lists are added to together and cleared together, so their sizes
     * stay equal.
     */
    public final List<String> videoNameList = new ArrayList<>();
    // 锁定的视频列表
    public final List<Video> lockedVideoList = new ArrayList<>();
    public final List<String> lockedVideoNameList = new ArrayList<>();
    // 未锁定的视频列表
    public final List<Video> unlockedVideoList = new ArrayList<>();
    public final List<String> unlockedVideoNameList = new ArrayList<>();
    // 过程视频列表
    public final List<Video> timedVideoList = new ArrayList<>();
    public final List<String> timedVideoNameList = new ArrayList<>();
    // 照片列表
    public final List<Video> imageList = new ArrayList<>();
    public final List<String> imageNameList = new ArrayList<>();
    // 过程图片列表
    public final List<Video> timedImageList = new ArrayList<>();
    public final List<String> timedImageNameList = new ArrayList<>();
    /**
     * The last file name read from a first packet, one field per stream: receiveVideo,
     * receiveLockedVideo, receiveUnlockedVideo, receiveTimedVideo, receiveTimedImage and
     * receiveImage, in the order declared. Continuation packets reuse it to pick the target file,
     * so two interleaved files of the same stream would share a name.
     */
    public String firstVideoName;
    public String secondVideoName;
    public String currentVideoName;
    public String lastVideoName;
    public String lastImageName;
    public String imageName;

    /**
     * Public and not final, so it can be replaced or set to null after construction; the
     * background save thread tests it both before and after its work.
     */
    public DvrMessageHandler handler;

    public DvrMessageDispatcher() {
        // Read once from the DvrHelper singleton. Every handler except the cache-file check path
        // calls it without a null test, so DvrHelper must already hold a handler when this object
        // is built.
        this.handler = DvrHelper.getInstance().getHandler();
    }

    // 仅保留文件名部分，去掉其中的目录
    private static String localFileName(String name) {
        // A null name passes through as null. For example, "DCIM/a/b.jpg" becomes "b.jpg" before
        // it reaches getImageFile.
        return name == null ? null : new File(name).getName();
    }

    public void handleDvrReady() {
        // This message has no payload, only its what code.
        handler.sendMessage(handler.obtainMessage(65));
    }

    public void handleMirrorStatus(byte[] data) {
        Message msg = handler.obtainMessage(53);
        // The status is the int in the first four bytes, read with FrameByteUtils.readIntAt; the
        // other bytes are ignored.
        msg.arg1 = FrameByteUtils.readIntAt(data, 0);
        LogWrapper.e("<<< handleMirrorStatus: status is " + msg.arg1);
        handler.sendMessage(msg);
    }

    public void handleRecordVideoStatus(byte[] data) {
        Message msg = handler.obtainMessage(50);
        // Same single-int layout as handleMirrorStatus, posted under code 50.
        msg.arg1 = FrameByteUtils.readIntAt(data, 0);
        LogWrapper.e("<<< handleRecordVideoStatus: status is " + msg.arg1);
        handler.sendMessage(msg);
    }

    public void handleSdCardFormatted(byte[] data) {
        LogWrapper.e("<<< handleSdCardFormatted");
        Message msg = handler.obtainMessage(37);
        // arg1 takes data[0] as a signed Java byte, so raw values 128..255 arrive as -128..-1.
        msg.arg1 = data[0];
        handler.sendMessage(msg);
    }

    public void handleSdCardFreeSpace(byte[] data) {
        Message msg = handler.obtainMessage(35);
        // The first four bytes hold the value; it is passed on unchanged in arg1.
        msg.arg1 = FrameByteUtils.readIntAt(data, 0);
        LogWrapper.e("<<< handleSdCardFreeSpaceGet: space is " + msg.arg1);
        handler.sendMessage(msg);
    }

    public void handleCirculatePeriodGet(byte[] data) {
        Message msg = handler.obtainMessage(39);
        // Same single-int layout, posted under code 39.
        msg.arg1 = FrameByteUtils.readIntAt(data, 0);
        LogWrapper.e("<<< handleCirculatePeriodGet: period is " + msg.arg1);
        handler.sendMessage(msg);
    }

    public void handleSetRecordCircleResponse(byte[] data) {
        LogWrapper.e("<<< handleSetRecordVideoCircleResponse" + data[0]);
        Message msg = handler.obtainMessage(33);
        // Signed byte as in handleSdCardFormatted; the log line above also reads data[0], so an
        // empty array throws before any message is built.
        msg.arg1 = data[0];
        handler.sendMessage(msg);
    }

    /**
     * Type 68 is accepted here and deliberately produces no message.
     */
    public void handleNoOp(byte[] data) {
    }

    public void handleTimedFileInfo(byte[] data) {
        int count = FrameByteUtils.readIntAt(data, 0);
        // The layout is a 4-byte count, then text from offset 4 to the end, decoded with the
        // platform default charset. trim removes trailing NUL padding because those characters are
        // below space. The payload must hold at least four bytes.
        String msg = new String(data, 4, data.length - 4).trim();
        Message message = handler.obtainMessage(20, msg);
        message.arg1 = count;
        handler.sendMessage(message);
    }

    // 解析接收的照片信息
    public void handleImageFileInfo(byte[] data) {
        int count = FrameByteUtils.readIntAt(data, 0);
        // Same count-plus-text layout as handleTimedFileInfo, posted under code 19 with the count
        // in arg1.
        String msg = new String(data, 4, data.length - 4).trim();
        Message message = handler.obtainMessage(19, msg);
        message.arg1 = count;
        handler.sendMessage(message);
    }

    /**
     * Each packet holds ints at offsets 0 (head0), 4 (ack), 8 (index) and 12 (curSize), followed
     * by curSize payload bytes from offset 16. data must hold at least 16 + curSize bytes, or
     * arraycopy throws. head0 equal to 1 marks the first packet of a file.
     */
    public boolean receiveTimedImage(byte[] data) {
        boolean ret = false;
        // 接收单个文件
        int head0 = FrameByteUtils.readIntAt(data, 0);
        int ack = FrameByteUtils.readIntAt(data, 4);
        int curIndex = FrameByteUtils.readIntAt(data, 8);
        int curSize = FrameByteUtils.readIntAt(data, 12);

        // A negative curSize throws NegativeArraySizeException here. Copying into a fresh array
        // lets the payload offsets below start at 0.
        byte[] fileData = new byte[curSize];
        System.arraycopy(data, 16, fileData, 0, curSize);
        // 第一个包包含锁定状态、文件名和文件大小
        if (head0 == 0x1) {
            // First-packet payload: lockStatus int at 0, a 256-byte name at 4, fileSize int at
            // 260, then the first file bytes from offset 264.
            int lockStatus = FrameByteUtils.readIntAt(fileData, 0);
            lastImageName = new String(fileData, 4, 256).trim();
            LogWrapper.e("imageName is " + lastImageName);

            int fileSize = FrameByteUtils.readIntAt(fileData, 4 + 256);
            Video video = new Video("imageMd5", lastImageName, fileSize);
            video.setLockStatus(lockStatus);
            video.setType(2);
            // A repeated name adds no second Video, but its bytes are still appended to the file
            // below.
            if (!timedImageNameList.contains(lastImageName)) {
                timedImageList.add(video);
                timedImageNameList.add(lastImageName);
            }

            LogWrapper.e("fileSize is " + fileSize + " kb");

            // This counts the bytes after the 264-byte header. For example, curSize 1000 leaves
            // 736 file bytes starting at offset 264. A first packet holding only the header writes
            // nothing.
            int length = curSize - 4 - 256 - 4;
            if (length > 0) {
                // getImageFile receives 0 for a first packet and 1 for a continuation.
                // localFileName strips any directories from the name sent by the device.
                FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(0, localFileName(lastImageName)), fileData, 4 + 256 + 4, length);
            }
        } else {
            // Continuation packets carry only file bytes and rely on lastImageName from the latest
            // first packet. If none has arrived yet, the name passed on is null.
            FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(1, localFileName(lastImageName)), fileData, 0, curSize);
        }

        // True when the first two header ints match; dispatchDvrMessage discards this result.
        if (head0 == ack) {
            ret = true;
        }
        return ret;
    }

    // 解析接收的照片数据
    public boolean receiveImage(byte[] data) {
        // Same packet format and steps as receiveTimedImage, but it keeps the name in imageName
        // and records type-2 Videos in imageList and imageNameList.
        boolean ret = false;
        // 接收单个文件
        int head0 = FrameByteUtils.readIntAt(data, 0);
        int ack = FrameByteUtils.readIntAt(data, 4);
        int curIndex = FrameByteUtils.readIntAt(data, 8);
        int curSize = FrameByteUtils.readIntAt(data, 12);

        byte[] fileData = new byte[curSize];
        System.arraycopy(data, 16, fileData, 0, curSize);
        // 第一个包包含锁定状态、文件名和文件大小
        if (head0 == 0x1) {
            int lockStatus = FrameByteUtils.readIntAt(fileData, 0);
            imageName = new String(fileData, 4, 256).trim();
            LogWrapper.e("imageName is " + imageName);

            int fileSize = FrameByteUtils.readIntAt(fileData, 4 + 256);
            Video video = new Video("imageMd5", imageName, fileSize);
            video.setLockStatus(lockStatus);
            video.setType(2);
            // A duplicate name still gets its bytes appended, as in the timed variant.
            if (!imageNameList.contains(imageName)) {
                imageList.add(video);
                imageNameList.add(imageName);
            }

            LogWrapper.e("fileSize is " + fileSize + " kb");

            int length = curSize - 4 - 256 - 4;
            if (length > 0) {
                FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(0, localFileName(imageName)), fileData, 4 + 256 + 4, length);
            }
        } else {
            FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(1, localFileName(imageName)), fileData, 0, curSize);
        }

        if (head0 == ack) {
            ret = true;
        }
        return ret;
    }

    public void handleLockedFileInfo(byte[] data) {
        int count = FrameByteUtils.readIntAt(data, 0);
        // Same count-plus-text layout as handleTimedFileInfo, posted under code 18.
        String msg = new String(data, 4, data.length - 4).trim();
        Message message = handler.obtainMessage(18, msg);
        message.arg1 = count;
        handler.sendMessage(message);
    }

    public void handleUnlockedFileInfo(byte[] data) {
        int count = FrameByteUtils.readIntAt(data, 0);
        // Same count-plus-text layout, posted under code 17.
        String msg = new String(data, 4, data.length - 4).trim();
        Message message = handler.obtainMessage(17, msg);
        message.arg1 = count;
        handler.sendMessage(message);
    }

    public void handleCacheFileDeleted(byte[] data) {
        // The whole payload is the file name text. arg1 carries whatever deleteCacheFile returns
        // for it.
        String msg = new String(data).trim();
        Message message = handler.obtainMessage(1081, msg);
        message.arg1 = FileAssistant.INSTANCE.deleteCacheFile(msg);
        handler.sendMessage(message);
    }

    public boolean receiveLockedVideo(byte[] data) {
        // Same packet format as receiveTimedImage, tracked in secondVideoName and recorded as
        // type-1 Videos in lockedVideoList.
        boolean ret = false;
        // 接收单个文件
        int head0 = FrameByteUtils.readIntAt(data, 0);
        int ack = FrameByteUtils.readIntAt(data, 4);
        int curIndex = FrameByteUtils.readIntAt(data, 8);
        int curSize = FrameByteUtils.readIntAt(data, 12);

        byte[] fileData = new byte[curSize];
        System.arraycopy(data, 16, fileData, 0, curSize);
        // 第一个包包含锁定状态、文件名和文件大小
        if (head0 == 0x1) {
            int lockStatus = FrameByteUtils.readIntAt(fileData, 0);
            secondVideoName = new String(fileData, 4, 256).trim();
            LogWrapper.e("VIDEO_DATA", "videoName is " + secondVideoName + " - lockStatus:: " + lockStatus);

            int fileSize = FrameByteUtils.readIntAt(fileData, 4 + 256);
            Video video = new Video("videoMd5", secondVideoName, fileSize);
            video.setLockStatus(lockStatus);
            video.setType(1);
            if (!lockedVideoNameList.contains(secondVideoName)) {
                lockedVideoList.add(video);
                lockedVideoNameList.add(secondVideoName);
            }

            LogWrapper.e("fileSize is " + fileSize + " kb");

            int length = curSize - 4 - 256 - 4;
            if (length > 0) {
                // The local file name comes from passing the video name through
                // FileAssistant.formatImageName and then localFileName, so any directories in the
                // formatted result are removed as well.
                FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(0, localFileName(FileAssistant.INSTANCE.formatImageName(secondVideoName))), fileData, 4 + 256 + 4, length);
            }
        } else {
            FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(1, localFileName(FileAssistant.INSTANCE.formatImageName(secondVideoName))), fileData, 0, curSize);
        }

        if (head0 == ack) {
            ret = true;
        }
        return ret;
    }

    public boolean receiveUnlockedVideo(byte[] data) {
        // Same packet format, tracked in currentVideoName and recorded in unlockedVideoList; file
        // names go through formatImageName as in receiveLockedVideo.
        boolean ret = false;
        // 接收单个文件
        int head0 = FrameByteUtils.readIntAt(data, 0);
        int ack = FrameByteUtils.readIntAt(data, 4);
        int curIndex = FrameByteUtils.readIntAt(data, 8);
        int curSize = FrameByteUtils.readIntAt(data, 12);

        byte[] fileData = new byte[curSize];
        System.arraycopy(data, 16, fileData, 0, curSize);
        // 第一个包包含锁定状态、文件名和文件大小
        if (head0 == 0x1) {
            int lockStatus = FrameByteUtils.readIntAt(fileData, 0);
            currentVideoName = new String(fileData, 4, 256).trim();
            LogWrapper.e("videoName is " + currentVideoName);

            int fileSize = FrameByteUtils.readIntAt(fileData, 4 + 256);
            Video video = new Video("videoMd5", currentVideoName, fileSize);
            video.setLockStatus(lockStatus);
            video.setType(1);
            if (!unlockedVideoNameList.contains(currentVideoName)) {
                unlockedVideoList.add(video);
                unlockedVideoNameList.add(currentVideoName);
            }

            LogWrapper.e("fileSize is " + fileSize + " kb");

            int length = curSize - 4 - 256 - 4;
            if (length > 0) {
                FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(0, localFileName(FileAssistant.INSTANCE.formatImageName(currentVideoName))), fileData, 4 + 256 + 4, length);
            }
        } else {
            FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(1, localFileName(FileAssistant.INSTANCE.formatImageName(currentVideoName))), fileData, 0, curSize);
        }

        if (head0 == ack) {
            ret = true;
        }
        return ret;
    }

    public boolean receiveTimedVideo(byte[] data) {
        // Same packet format, tracked in lastVideoName and recorded in timedVideoList; file names
        // go through formatImageName.
        boolean ret = false;
        // 接收单个文件
        int head0 = FrameByteUtils.readIntAt(data, 0);
        int ack = FrameByteUtils.readIntAt(data, 4);
        int curIndex = FrameByteUtils.readIntAt(data, 8);
        int curSize = FrameByteUtils.readIntAt(data, 12);

        byte[] fileData = new byte[curSize];
        System.arraycopy(data, 16, fileData, 0, curSize);
        // 第一个包包含锁定状态、文件名和文件大小
        if (head0 == 0x1) {
            int lockStatus = FrameByteUtils.readIntAt(fileData, 0);
            lastVideoName = new String(fileData, 4, 256).trim();
            LogWrapper.e("videoName is " + lastVideoName);

            int fileSize = FrameByteUtils.readIntAt(fileData, 4 + 256);
            Video video = new Video("videoMd5", lastVideoName, fileSize);
            video.setLockStatus(lockStatus);
            video.setType(1);
            if (!timedVideoNameList.contains(lastVideoName)) {
                timedVideoList.add(video);
                timedVideoNameList.add(lastVideoName);
            }

            LogWrapper.e("fileSize is " + fileSize + " kb");

            int length = curSize - 4 - 256 - 4;
            if (length > 0) {
                FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(0, localFileName(FileAssistant.INSTANCE.formatImageName(lastVideoName))), fileData, 4 + 256 + 4, length);
            }
        } else {
            FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(1, localFileName(FileAssistant.INSTANCE.formatImageName(lastVideoName))), fileData, 0, curSize);
        }

        if (head0 == ack) {
            ret = true;
        }
        return ret;
    }

    // 解析接收的视频数据
    public boolean receiveVideo(byte[] data) {
        // Same packet format, tracked in firstVideoName and recorded in videoList; file names go
        // through formatImageName.
        boolean ret = false;
        // 接收单个文件
        int head0 = FrameByteUtils.readIntAt(data, 0);
        int ack = FrameByteUtils.readIntAt(data, 4);
        int curIndex = FrameByteUtils.readIntAt(data, 8);
        int curSize = FrameByteUtils.readIntAt(data, 12);

        byte[] fileData = new byte[curSize];
        System.arraycopy(data, 16, fileData, 0, curSize);
        // 第一个包包含锁定状态、文件名和文件大小
        if (head0 == 0x1) {
            int lockStatus = FrameByteUtils.readIntAt(fileData, 0);
            firstVideoName = new String(fileData, 4, 256).trim();
            LogWrapper.e("videoName is " + firstVideoName);

            int fileSize = FrameByteUtils.readIntAt(fileData, 4 + 256);
            Video video = new Video("videoMd5", firstVideoName, fileSize);
            video.setLockStatus(lockStatus);
            video.setType(1);
            if (!videoNameList.contains(firstVideoName)) {
                videoList.add(video);
                videoNameList.add(firstVideoName);
            }

            LogWrapper.e("fileSize is " + fileSize + " kb");

            int length = curSize - 4 - 256 - 4;
            if (length > 0) {
                FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(0, localFileName(FileAssistant.INSTANCE.formatImageName(firstVideoName))), fileData, 4 + 256 + 4, length);
            }
        } else {
            FileAssistant.INSTANCE.addBytesToFile(FileAssistant.INSTANCE.getImageFile(1, localFileName(FileAssistant.INSTANCE.formatImageName(firstVideoName))), fileData, 0, curSize);
        }

        if (head0 == ack) {
            ret = true;
        }
        return ret;
    }

    public void handleTimedFileListFinished(byte[] data) {
        // data[0] of 1 attaches timedVideoList and 2 attaches timedImageList; any other value
        // leaves obj null. In every case arg1 still carries data[0].
        Message message = handler.obtainMessage(72);
        byte curReq = data[0];
        if (curReq == 1) {
            LogWrapper.e("dev", "===> handleTimedFileListTransFinished1 ===>");
            // The live list is attached, not a copy, so clearTimedVideoList later empties what the
            // receiver holds.
            message.obj = timedVideoList;
        } else if (curReq == 2) {
            LogWrapper.e("dev", "===> handleTimedFileListTransFinished2 ===>");
            message.obj = timedImageList;
        }
        // 指示传输的是视频还是图片
        message.arg1 = data[0];
        handler.sendMessage(message);
    }

    public void handleUnlockedVideoListFinished() {
        LogWrapper.e("===> handleUnLockedVideoListTransFinished ===>");
        // Posts the list object that receiveUnlockedVideo keeps filling, so later packets change
        // what the receiver sees.
        handler.sendMessage(handler.obtainMessage(55, unlockedVideoList));
    }

    public void handleLockedVideoListFinished() {
        LogWrapper.e("===> handleLockedVideoListTransFinished ===>");
        // Posts the live lockedVideoList, filled by receiveLockedVideo.
        handler.sendMessage(handler.obtainMessage(57, lockedVideoList));
    }

    // 向UI发送视频数据
    public void handleVideoListFinished() {
        LogWrapper.e("===> handleVideoListTransFinished ===>");
        // Posts the live videoList, filled by receiveVideo.
        handler.sendMessage(handler.obtainMessage(3, videoList));
    }

    // 向UI发送照片数据
    public void handleImageListFinished(byte[] data) {
        LogWrapper.e("dev", "===> handleImageListTransFinished ===>");
        // data is not read; only the accumulated imageList is posted.
        handler.sendMessage(handler.obtainMessage(25, imageList));
    }

    // 处理文件选择情况
    public void handleFileSelection(byte[] data) {
        // 是否是选择
        byte selectOrNot = data[0];
        // 是否成功选择
        byte successOrFail = data[1];
        // The layout is a select flag at 0, a result byte at 1, a 256-byte name at 2 and, for a
        // selection only, a size int at 258.
        String fileName = new String(data, 2, 256).trim();

        Message msg = handler.obtainMessage(64);
        msg.arg1 = selectOrNot;
        msg.arg2 = successOrFail;

        // Flag 1 sends a Video built from the name and size, flag 0 sends the bare name string,
        // and any other flag sends no object.
        if (selectOrNot == 1) {
            int fileSize = FrameByteUtils.readIntAt(data, 2 + 256);
            msg.obj = new Video("MD5", fileName, fileSize);
        } else if (selectOrNot == 0) {
            msg.obj = fileName;
        }
        handler.sendMessage(msg);
    }

    public void handleCacheFileCheck(byte[] data) {
        // This method and saveCacheFileToAlbum are the only places that test for a null handler.
        if (handler == null) {
            return;
        }

        // The whole payload is the cache file path text.
        String msg = new String(data).trim();
        Message message = handler.obtainMessage(1080, msg);
        // A missing file is reported at once with arg1 1. An existing file is reported later, from
        // the save thread, under the same code 1080.
        if (!FileAssistant.INSTANCE.isCacheFileExiste(msg)) {
            LogWrapper.e("文件不存在");
            message.arg1 = 1;
            handler.sendMessage(message);
            return;
        }
        // 如果存在，保存到相册
        saveCacheFileToAlbum(msg);
    }

    // 保存缓存文件到相册
    public void saveCacheFileToAlbum(String filePath) {
        // Runs on a new thread, so the result arrives asynchronously: arg1 is 2 on success and 1
        // on failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    return;
                }
                Message message = handler.obtainMessage(1080, filePath);
                // API level 29 and up saves through saveToAlbumQ with the application context;
                // lower levels use copyFileToLocal.
                if (Build.VERSION.SDK_INT >= 29) {
                    // Android Q以上使用
                    if (FileAssistant.INSTANCE.saveToAlbumQ(WifiNetworkManager.getAppContext(), filePath)) {
                        message.arg1 = 2;
                    } else {
                        message.arg1 = 1;
                    }
                } else {
                    if (FileAssistant.INSTANCE.copyFileToLocal(filePath)) {
                        message.arg1 = 2;
                    } else {
                        message.arg1 = 1;
                    }
                }
                // Checked again because the public handler field may have changed while the save
                // was running.
                if (handler == null) {
                    return;
                }
                handler.sendMessage(message);
            }
        }).start();
    }

    // 根据类型数据 分发DVR的消息
    public void dispatchDvrMessage(int dataType, byte[] data) {
        // Every case except 68 and default either posts a message under the same code or, for 2,
        // 24, 54, 56, 70 and 71, appends packet data to a file. Unknown codes are logged and then
        // dropped.
        LogWrapper.e("分发Dvr消息：" + dataType);

        switch (dataType) {
            case 2: // 接收视频数据
                receiveVideo(data);
                break;

            case 3:     // 视频列表传输完毕
                handleVideoListFinished();
                break;

            case 24: // 接收照片数据
                receiveImage(data);
                break;

            case 25: // 图片列表传输完毕
                handleImageListFinished(data);
                break;

            // 以下是选择文件相关
            case 64: // 选择文件的响应
                handleFileSelection(data);
                break;

            case 50: // 录像状态
                handleRecordVideoStatus(data);
                break;

            case 53: // 镜像状态
                handleMirrorStatus(data);
                break;

            case 65:
                handleDvrReady();
                break;

            case 68:
                handleNoOp(data);
                break;

            case 33:     // 设置录像循环删除的回复
                handleSetRecordCircleResponse(data);
                break;

            case 35:     // 获取SD卡剩余空间
                handleSdCardFreeSpace(data);
                break;

            case 37:     // SD卡格式化
                handleSdCardFormatted(data);
                break;

            case 39:
                handleCirculatePeriodGet(data);
                break;

            case 55:     // 未锁定视频列表传输完毕
                handleUnlockedVideoListFinished();
                break;
            case 54:     // 接收未锁定视频数据
                receiveUnlockedVideo(data);
                break;

            case 57:     // 锁定视频列表传输完毕
                handleLockedVideoListFinished();
                break;
            case 56:     // 接收锁定的视频数据
                receiveLockedVideo(data);
                break;
            case 17:     // 获取未锁定文件信息
                handleUnlockedFileInfo(data);
                break;
            case 18:     // 获取已锁定文件信息
                handleLockedFileInfo(data);
                break;
            case 1081:     // 删除缓存文件
                handleCacheFileDeleted(data);
                break;
            case 19:     // 获取单独的照片信息
                handleImageFileInfo(data);
                break;
            // 过程文件信息
            case 70:
                receiveTimedVideo(data);
                break;
            case 71:
                receiveTimedImage(data);
                break;
            case 72:
                handleTimedFileListFinished(data);
                break;
            case 20:
                handleTimedFileInfo(data);
                break;
            case 1080:
                handleCacheFileCheck(data);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the Video list together with its name list, so the duplicate check starts over.
     * Because these lists were posted by reference, a receiver that still holds them sees them
     * empty.
     */
    public void clearVideoList() {
        if (null != videoList) {
            videoList.clear();
        }
        if (null != videoNameList) {
            videoNameList.clear();
        }
    }

    public void clearImageList() {
        if (null != imageList) {
            imageList.clear();
        }
        if (null != imageNameList) {
            imageNameList.clear();
        }
    }

    /**
     * Resets the locked stream's list pair the same way.
     */
    public void clearLockedVideoList() {
        if (null != lockedVideoList) {
            lockedVideoList.clear();
        }
        if (null != lockedVideoNameList) {
            lockedVideoNameList.clear();
        }
    }

    public void clearTimedImageList() {
        if (null != timedImageList) {
            timedImageList.clear();
        }
        if (null != timedImageNameList) {
            timedImageNameList.clear();
        }
    }

    /**
     * Resets both timed-video lists, which also empties any list already sent by
     * handleTimedFileListFinished.
     */
    public void clearTimedVideoList() {
        if (null != timedVideoList) {
            timedVideoList.clear();
        }
        if (null != timedVideoNameList) {
            timedVideoNameList.clear();
        }
    }
}
