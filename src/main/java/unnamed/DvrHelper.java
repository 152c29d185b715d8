/*
 * Process-wide singleton that sends recorder commands and keeps app-side file lists. Each request
 * method first checks isConnected. When disconnected, it posts a status message (what 2080, with
 * an arg1 code specific to the request) to handler. Otherwise it builds a packet with
 * DvrPacketBuilder and passes it to connection.dispatchData under id 18888. Replies go through
 * sendResponse, which serializes a DvrResponse with Gson. setConnection must be called before
 * isConnected is used, and setHandler before status or save results can be delivered.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.cytefen.thinkride.ft.dvr.home.DvrHomeActivity;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.DvrResponse;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;
import com.cytefen.thinkride.ft.process.wifi.dvr.shortcut.DvrShortcutDownloadActivity;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 记录仪消息帮助类
 * Dvr即Digital Video Recorder（数字视频录像机）
 */
public class DvrHelper {

    /**
     * Parallel to videos: position i in both lists describes the same file, and add and remove
     * keep the two in step.
     */
    public List<String> names = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    /**
     * Same parallel pairing as names/videos, for cached items; isCached and indexOfImage search
     * these names.
     */
    public List<String> cachedNames = new ArrayList<>();
    public List<Video> cachedVideos = new ArrayList<>();
    /**
     * Receives list-clearing calls before a new list request is sent; when it is null, clearing is
     * skipped.
     */
    public DvrMessageDispatcher playerListener;
    /**
     * Target of status, save and delete results; most senders return quietly when it is null.
     */
    public DvrMessageHandler handler;
    public int retryCount = 0;
    public WifiMsgCenter connection;

    /**
     * The holder class defers creating the instance until getInstance first touches it, and class
     * initialization creates it once.
     */
    public static class InstanceHolder {
        public static DvrHelper instance = new DvrHelper();
    }

    public static DvrHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 请求记录仪状态
     */
    public void requestStatus() {
        // When disconnected, code 7 is reported to the handler instead of sending.
        if (!isConnected()) {
            sendStatusMessage(7);
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest49());
    }

    /**
     * 切换记录仪模式
     */
    public void requestMode(int val) {
        if (!isConnected()) {
            sendStatusMessage(13);
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest48(val));
    }

    /**
     * 发送格式化
     */
    public void requestFormat(int val) {
        if (!isConnected()) {
            sendStatusMessage(8);
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest32(val));
    }

    /**
     * 请求模组信息
     */
    public void requestInfo() {
        if (!isConnected()) {
            sendStatusMessage(9);
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest34());
    }

    public void requestVideoCount(int type) {
        if (!isConnected()) {
            sendStatusMessage(52);
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest52(type));
    }

    /**
     * 请求停止
     */
    public void requestStop() {
        if (!isConnected()) {
            sendStatusMessage(50);
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildQuery52());
    }

    public void requestVersion() {
        if (!isConnected()) {
            sendStatusMessage(51);
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest38());
    }

    /**
     * 请求录音开关
     */
    public void requestRecord(byte i) {
        if (!isConnected()) {
            // Disconnected codes depend on i: 1 gives 57, 2 gives 58, and any other value reports
            // nothing.
            if (i == 1) {
                sendStatusMessage(57);
            } else if (i == 2) {
                sendStatusMessage(58);
            }
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest67(i));
    }

    /**
     * 录音文件列表
     *
     * @param i    1或2，决定清空哪个列表
     * @param code code
     */
    public void requestRecordFile(byte i, String code) {
        if (!isConnected()) {
            if (i == 1) {
                sendStatusMessage(55);
            } else if (i == 2) {
                sendStatusMessage(56);
            }
            return;
        }
        // The listener's matching list is cleared before the search packet goes out: i of 1 clears
        // timed videos, 2 clears timed images, and other values clear nothing but still send.
        if (getPlayerListener() != null) {
            if (i == 1) {
                getPlayerListener().clearTimedVideoList();
            } else if (i == 2) {
                getPlayerListener().clearTimedImageList();
            }
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildSearchRequest69(i, code));
    }

    /**
     * 解锁视频
     *
     * @param name 文件名
     */
    public void requestUnlockVideo(String name) {
        // An empty or null name is only logged and never reaches the connection check.
        if (TextUtils.isEmpty(name)) {
            LogWrapper.d("DvrHelpter", "requestUnLockVideo >>> videoName is null");
            return;
        }
        if (!isConnected()) {
            sendStatusMessage(6);
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest17(name));
    }

    /**
     * 加锁视频
     *
     * @param name 文件名
     */
    public void requestLockVideo(String name) {
        if (TextUtils.isEmpty(name)) {
            LogWrapper.d("DvrHelpter", "requestLockVideo >>> videoName is null");
            return;
        }
        if (!isConnected()) {
            sendStatusMessage(5);
            // When disconnected, it also posts a NameCodePair for this name with code 0 on the
            // default EventBus.
            EventBus.getDefault().post(new NameCodePair(name, 0));
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest18(name));
    }

    /**
     * 删除视频
     *
     * @param v 文件名
     */
    public void requestDeleteVideo(String v) {
        // Response code 6 is sent first, so it goes out even when the name is empty or the
        // recorder is disconnected.
        sendResponseCode(6);
        if (TextUtils.isEmpty(v)) {
            LogWrapper.d("DvrHelpter", "requestDeleteVideo >>> videoName is null");
            return;
        }
        if (!isConnected()) {
            sendStatusMessage(47);
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest20(v));
    }

    /**
     * 删除图片
     *
     * @param v 文件名
     */
    public void requestDeleteImage(String v) {
        if (TextUtils.isEmpty(v)) {
            LogWrapper.d("DvrHelpter", "requestDeleteImage >>> imageName is null");
            return;
        }
        if (!isConnected()) {
            sendStatusMessage(17);
            return;
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest19(v));
    }

    /**
     * 发送类型为9的响应
     *
     * @param v 文件名
     */
    public void sendNameResponse(String v) {
        // The payload carries the file name; type 9 sets it apart from the path (3) and size (4)
        // responses.
        DvrResponse r = new DvrResponse(9);
        r.setPayload(v);
        sendResponse(r);
    }

    /**
     * 发送类型为4的响应
     *
     * @param path 文件路径
     */
    public void sendFileSize(String path, long len) {
        DvrResponse r = new DvrResponse(4);
        r.setPayload(path);
        // The file length travels in the response's timestamp field.
        r.setTimestamp(len);
        sendResponse(r);
    }

    public void sendResponseCode(int code) {
        DvrResponse response = new DvrResponse(code);
        sendResponse(response);
    }

    // 清空待下载列表并通知处理器
    public void clearCacheList() {
        // Clears the shared downloader's pending URL list, then sends empty message 4098 when a
        // handler is set.
        MediaFileDownloader.getInstance().pendingUrls.clear();
        if (handler != null) {
            handler.sendEmptyMessage(4098);
        }
    }

    /**
     * 请求图片列表
     */
    public void requestImageList(String name, int s, int e) {
        if (!isConnected()) {
            sendStatusMessage(14);
            return;
        }
        LogWrapper.e("请求图片列表");
        if (getPlayerListener() != null) {
            getPlayerListener().clearImageList();
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest23(name, s, e));
    }

    // 请求视频列表
    public void requestVideoList(String name, int s, int e) {
        if (!isConnected()) {
            sendStatusMessage(1);
            return;
        }
        // Local names and videos are emptied along with the listener's list, so addVideos starts
        // from nothing for this request.
        clearVideoList();
        LogWrapper.e("请求视频列表");
        if (getPlayerListener() != null) {
            getPlayerListener().clearVideoList();
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildInitRequest(name, s, e));
    }

    public final void clearVideoList() {
        // Only videos is null-checked, but names is cleared in the same branch so the pair stays
        // aligned.
        if (videos != null) {
            videos.clear();
            names.clear();
        }
    }

    /**
     * 请求锁存文件列表
     */
    public void requestPlayback(String n, int s, int e) {
        if (!isConnected()) {
            sendStatusMessage(53);
            return;
        }
        if (getPlayerListener() != null) {
            getPlayerListener().clearLockedVideoList();
        }
        connection.dispatchData(18888, DvrPacketBuilder.buildRequest56(n, s, e));
    }

    /**
     * 添加视频，跳过无名或已存在的项
     */
    public void addVideos(List<Video> videos) {
        // Null or empty input is ignored; each video with an empty name or a name already in names
        // is skipped, so duplicates within one call keep only the first.
        if (videos == null || videos.size() == 0) {
            return;
        }
        for (Video v : videos) {
            if (TextUtils.isEmpty(v.getName())
                    || hasVideo(v.getName())) {
                continue;
            }
            names.add(v.getName());
            this.videos.add(v);
        }
    }

    /**
     * 添加已缓存的视频，跳过无名或已存在的项
     */
    public void addCached(List<Video> videos) {
        if (videos == null || videos.size() == 0) {
            return;
        }
        for (Video v : videos) {
            if (TextUtils.isEmpty(v.getName())
                    || isCached(v.getName())) {
                continue;
            }
            cachedNames.add(v.getName());
            cachedVideos.add(v);
        }
    }

    public int indexOfVideo(String v) {
        if (TextUtils.isEmpty(v)) {
            return -1;
        }
        // Returns -1 when the name is empty or absent; otherwise the index shared by names and
        // videos.
        return names.indexOf(v);
    }

    public int indexOfImage(String v) {
        if (TextUtils.isEmpty(v)) {
            return -1;
        }
        // Searches cachedNames, giving the index shared with cachedVideos, or -1 when the name is
        // empty or absent.
        return cachedNames.indexOf(v);
    }

    public boolean hasVideo(String v) {
        if (TextUtils.isEmpty(v)) {
            return false;
        }
        return names.contains(v);
    }

    public void removeVideo(String v) {
        if (TextUtils.isEmpty(v)) {
            return;
        }
        // hasVideo is checked first, so the index below is never -1 and the int remove calls stay
        // in range.
        if (!hasVideo(v)) {
            return;
        }
        int idx = indexOfVideo(v);
        // The same index is removed from both lists to keep them aligned.
        names.remove(idx);
        videos.remove(idx);
    }

    public void removeCached(String v) {
        if (TextUtils.isEmpty(v)) {
            return;
        }
        if (!isCached(v)) {
            return;
        }
        int idx = indexOfImage(v);
        // The same index is removed from both cached lists to keep them aligned.
        cachedNames.remove(idx);
        cachedVideos.remove(idx);
    }

    public boolean isCached(String v) {
        if (TextUtils.isEmpty(v)) {
            return false;
        }
        return cachedNames.contains(v);
    }

    public void clearAll() {
        cachedNames.clear();
        cachedVideos.clear();
        names.clear();
        videos.clear();
    }

    public void notifyDone() {
        if (handler != null) {
            // Sends empty message 10525, skipped when no handler is set.
            handler.sendEmptyMessage(10525);
        }
    }


    /**
     * 发送类型为3的响应
     *
     * @param v 文件名
     */
    public void sendPathResponse(String v) {
        DvrResponse r = new DvrResponse(3);
        r.setPayload(v);
        sendResponse(r);
    }

    /**
     * 删除缓存文件
     *
     * @param filePath 文件路径
     */
    public void deleteCacheFile(String filePath) {
        // Message 1081 carries the path as obj and FileAssistant's deletion result in arg1.
        Message msg = handler.obtainMessage(1081, filePath);
        msg.arg1 = FileAssistant.INSTANCE.deleteCacheFile(filePath);
        handler.sendMessage(msg);
    }

    /**
     * 保存图片到相册之前，判断该路径文件是否存在
     */
    public void checkAndSaveImage(String pathName) {
        if (handler == null) {
            return;
        }
        // Message 1080 carries the path. arg1 1 is sent at once when the cached file is missing;
        // otherwise saving continues on a worker thread that reports its own result.
        Message msg = handler.obtainMessage(1080, pathName);
        if (!FileAssistant.INSTANCE.isCacheFileExiste(pathName)) {
            LogWrapper.e("DvrHelpter", "文件不存在");
            msg.arg1 = 1;
            handler.sendMessage(msg);
        } else {
            saveToAlbum(pathName);
        }
    }

    /**
     * 保存到相册
     *
     * @param pathName 图像路径
     */
    public void saveToAlbum(final String pathName) {
        // Copying runs off the caller's thread; the result returns as message 1080, with arg1 2 on
        // success and 1 on failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    return;
                }
                Message msg = handler.obtainMessage(1080, pathName);
                // Before Android 10 (Q) the file is copied to local storage; from Q on it goes
                // through saveToAlbumQ with the application context.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (FileAssistant.INSTANCE.copyFileToLocal(pathName)) {
                        LogWrapper.e("DvrHelpter", "保存到相册 >>> 成功");
                        msg.arg1 = 2;
                    } else {
                        msg.arg1 = 1;
                        LogWrapper.e("DvrHelpter", "保存到相册 >>> 失败");
                    }
                } else {
                    if (FileAssistant.INSTANCE.saveToAlbumQ(WifiNetworkManager.getAppContext(), pathName)) {
                        LogWrapper.e("DvrHelpter", "保存到相册 >>> 成功");
                        msg.arg1 = 2;
                    } else {
                        LogWrapper.e("DvrHelpter", "保存到相册 >>> 失败");
                        msg.arg1 = 1;
                    }
                }
                // handler is read again after the copy and held in a local, so the null check and
                // the send use the same reference even if setHandler(null) runs meanwhile.
                DvrMessageHandler h = handler;
                if (h == null) {
                    return;
                }
                h.sendMessage(msg);
            }
        }).start();
    }

    public String getCachePath() {
        return FileAssistant.INSTANCE.getCachePath();
    }

    public String getLocalPath() {
        return FileAssistant.INSTANCE.getLocalPath();
    }

    /**
     * 打开下载页面
     *
     * @param url 文件路径
     */
    public void openDownloadPage(String url) {
        // Passes the string straight to DvrShortcutDownloadActivity.start6 with the application
        // context, exactly as openShortcutDownload does.
        DvrShortcutDownloadActivity.start6(WifiNetworkManager.getAppContext(), url);
    }

    /**
     * 打开快捷下载页面
     *
     * @param fileName 文件路径
     */
    public void openShortcutDownload(String fileName) {
        DvrShortcutDownloadActivity.start6(WifiNetworkManager.getAppContext(), fileName);
    }

    /**
     * 打开记录仪主页
     */
    public void openHomePage(String mac, String tuc, int type, boolean agr, int path) {
        // Launched with the application context from WifiNetworkManager rather than an activity.
        DvrHomeActivity.launch(WifiNetworkManager.getAppContext(), mac, tuc, type, agr, path);
    }

    public boolean isConnected() {
        // Dereferences connection, so setConnection must have been called first.
        return connection.isDvrConnected();
    }

    public String getMac() {
        // The setting is read by key and cast to String; a non-String value throws
        // ClassCastException.
        return (String) connection.getSetting("mac");
    }

    public String getTuc() {
        return (String) connection.getSetting("tuc");
    }

    public void setConnection(WifiMsgCenter c) {
        // Logs the current process id alongside the connection; each process holds its own
        // DvrHelper singleton.
        LogWrapper.e("关联消息中心::" + android.os.Process.myPid() + " - " + c);
        this.connection = c;
    }

    public DvrMessageDispatcher getPlayerListener() {
        return playerListener;
    }

    public void setPlayerListener(DvrMessageDispatcher l) {
        this.playerListener = l;
    }

    public void sendResponse(DvrResponse response) {
        if (connection == null) {
            return;
        }
        // A new Gson turns the response into JSON, which goes to notifyCallback under id 18888;
        // without a connection the response is dropped.
        Gson gson = new Gson();
        String payload = gson.toJson(response);
        connection.notifyCallback(18888, payload);
    }

    public void sendStatusMessage(int code) {
        if (handler == null) {
            return;
        }
        // All status codes share message 2080 and are told apart by arg1.
        Message msg = handler.obtainMessage(2080);
        msg.arg1 = code;
        handler.sendMessage(msg);
    }

    public void setHandler(DvrMessageHandler h) {
        this.handler = h;
    }

    public DvrMessageHandler getHandler() {
        return this.handler;
    }
}
