/*
 * Receives callbacks from a dashcam download and control channel and turns each into an EventBus
 * post, a state change on the DvrDownloadManager singleton, or both. All list callbacks end up in
 * onVideoListReceived or onImageListReceived, which clear the manager's request or fetch flag and
 * post the list in a wrapper. Port connect, port disconnect and error 0x800 clear both flags and
 * post a DownloadPortConnectionEvent with the new connection state. Delete and unlock callbacks
 * post their event first, then update the download queue with a code specific to each callback,
 * but only when the id is non-null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.cytefen.thinkride.ft.dvr.home.bean.BaseJsonBean;
import com.cytefen.thinkride.ft.dvr.home.bean.ListSelectTimeTreeBean;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoToVideoWrapper;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.DvrResponse;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadEventHandler {
    /**
     * Tag passed to LogWrapper for most messages here; a few calls use their own literal tags
     * instead.
     */
    public String tag = "w5";
    /**
     * Within this class it is written only by onRequestError on error 0x800, where it is set false
     * and then posted; volatile so that write is visible to readers on other threads.
     */
    public volatile boolean portConnected = false;

    public DownloadEventHandler() {

    }

    //回调-视频文件下载更新
    public void onVideoDownloadProgress(String carId, int offset) {
        LogWrapper.i(tag, "视频文件下载更新的回调 " + carId + " 进度" + offset);
        // A null id is logged but never posted, so DvrVideoUpdateEvent from this path always
        // carries a non-null id.
        if (carId == null) {
            return;
        }
        // The third constructor argument is a fixed 0 here; onUnlocked builds the same event type
        // through a different constructor.
        DvrVideoUpdateEvent event = new DvrVideoUpdateEvent(carId, offset, 0);
        EventBus.getDefault().post(event);


    }

    //回调-视频文件下载完成
    public void onVideoDownloadCompleted(String carId) {
        LogWrapper.i(tag, "视频文件下载完成的回调");
        // As in the progress callback, a null id stops here, so the manager never sees a null
        // completion.
        if (carId == null) {
            return;
        }
        DvrDownloadManager.getInstance().markDownloadComplete(carId);
    }

    public void onVideoEvent(int eventId, Video message) {
    }


    //回调-请求下载文件的状态返回，因为有可能app端请求的视频已经被新的视频冲掉
    public void onDownloadStatus(int status) {
        // Only status 1 reaches subscribers; any other status is just logged.
        if (status == 1) {
            EventBus.getDefault().post(new DownloadStatusEvent(status));
        }
        LogWrapper.i(tag, "请求下载文件的状态返回，因为有可能app端请求的视频已经被新的视频冲掉");
    }

    //回调-保存文件至相册
    public void onSavedToAlbum(String carId, int offset) {
        LogWrapper.e(tag,"保存视频到相册::"+ android.os.Process.myPid()+" - "+ carId+" - "+offset);
        // Drops any cached entry for this id before the file is announced as saved.
        DvrUseCacheManager.removeKey(carId);

        // The saved file is expected at DCIM/<id> on external storage; the media-scanner broadcast
        // asks the system to index that path so it appears in the gallery.
        File decodFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + carId);
        Uri uri = Uri.fromFile(decodFile);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        ThinkRideApp.getApplication().sendBroadcast(intent);
        EventBus.getDefault().post(new SaveToAlbumEvent(carId, offset));
        LogWrapper.i(tag, "保存文件至相册" + offset);
    }

    //回调-删除文件
    public void onFileDeleted(String carId, int offset) {
        // The delete event is posted even for a null id; only the queue update is skipped.
        EventBus.getDefault().post(new DeleteFileEvent(carId, offset));
        if (carId != null) {
            DvrDownloadManager.getInstance().updateQueue(null, carId, 4);
        }
        LogWrapper.i(tag, "删除文件回调");
    }

    //回调-删除视频
    public void onVideoDeleted(String carId, int offset) {
        EventBus.getDefault().post(new DeleteVideoEvent(carId, offset));
        if (carId != null) {
            DvrDownloadManager.getInstance().updateQueue(null, carId, 3);
        }
        LogWrapper.i(tag, "删除视频(记录仪)" + offset);
    }

    //回调-删除图片
    public void onImageDeleted(String carId, int offset) {
        LogWrapper.i(tag, "删除图片(记录仪)");
        EventBus.getDefault().post(new DeleteImageEvent(carId, offset));
        if (carId != null) {
            DvrDownloadManager.getInstance().updateQueue(null, carId, 5);
        }
    }

    //回调-解锁
    public void onUnlocked(String carId, int offset) {
        EventBus.getDefault().post(new VideoUnlockResultEvent(offset));
        // offset == 1 is passed as the boolean flag, so any other offset sends false; the raw
        // offset also goes out separately in VideoUnlockResultEvent.
        EventBus.getDefault().post(new DvrVideoUpdateEvent(carId,true,offset==1));
        if (carId != null) {
            DvrDownloadManager.getInstance().updateQueue(null, carId, 2);
        }
        LogWrapper.i(tag, "解锁回调状态(记录仪)");
    }

    //回调-锁定
    public void onLockStateChanged(String carId, int offset) {
        LogWrapper.i(tag, "锁回调状态(记录仪) : name = " + carId + ", state = " + offset);
        // Lock state is posted as a NameCodePair of id and state, and, unlike unlock, the download
        // queue is left untouched.
        EventBus.getDefault().post(new NameCodePair(carId, offset));
    }


    //回调-视频文件开始下载
    public void onVideoDownloadStarted(String carId) {
        // Records the start with the fixed string "MD5" and the image path that findImagePath
        // looks up for this id in the cached video list.
        DvrDownloadManager.getInstance().saveDownloadRecord(carId, "MD5",
                DvrDownloadManager.getInstance().findImagePath(VideoToVideoWrapper.getInstance().getVideos(), carId));
        LogWrapper.i(tag, "视频文件开始下载的回调");

    }

    public void onMessage(int msgid, String msg) {

    }

    //播放端口连接
    public void onPlayPortConnected() {
        LogWrapper.i(tag, "播放端口连接回调");
    }

    //下载端口连接
    public void onDownloadConnected() {
        // Clears both the request and fetch flags on connect, then tells subscribers the download
        // port is up.
        DvrDownloadManager.getInstance().setRequestVideo(false);
        DvrDownloadManager.getInstance().setFetching(false);
        EventBus.getDefault().post(new DownloadPortConnectionEvent(true));
        LogWrapper.i(tag, "下载端口连接回调");
    }

    //下载端口断开
    public void onDownloadDisconnected() {
        // Mirrors onDownloadConnected: both flags are cleared, and false is posted as the port
        // state.
        DvrDownloadManager.getInstance().setFetching(false);
        DvrDownloadManager.getInstance().setRequestVideo(false);
        EventBus.getDefault().post(new DownloadPortConnectionEvent(false));
        LogWrapper.i(tag, "下载端口断开回调");
    }


    //重置
    public void onReset() {
    }


    //录像周期设置结果
    public void onRecordCycleSet(int offset) {
        // The cycle result is carried as the count of a DvrResponse built with 2, and DvrHelper
        // sends it on.
        DvrResponse response = new DvrResponse(2);
        response.setCount(offset);
        DvrHelper.getInstance().sendResponse(response);
        LogWrapper.i(tag, "仪表端返回的录像周期设置结果");
    }


    //视频状态
    public void onVideoStatusQueried(int offset) {
        // The status query result is posted as a bare CodeHolder around the offset.
        EventBus.getDefault().post(new CodeHolder(offset));
        LogWrapper.i(tag, "仪表端返回的视频状态查询结果");
    }


    /**
     * Wraps the single item in a one-element list and reuses the list path, so it also clears the
     * request flag and posts a VideoList.
     */
    public void onSingleVideoReceived(Video message) {
        LogWrapper.e("视频列表返回数据", message.getName());
        List<Video> videos = new ArrayList<>();
        videos.add(message);
        this.onVideoListReceived(videos);
    }


    /**
     * Same single-item wrapping for images, so it clears the fetch flag and posts a
     * VideoListHolder.
     */
    public void onSingleImageReceived(Video message) {
        LogWrapper.e("图片列表返回数据", message.getName());
        List<Video> videos = new ArrayList<>();
        videos.add(message);
        this.onImageListReceived(videos);
    }


    //报错
    public void onRequestError(int error) {
        // Codes 1, 53, 54 and 55 clear only the request flag; 0x0e and 56 clear only the fetch
        // flag; 0x800 clears both and marks the port disconnected; any other code is only logged.
        LogWrapper.e("请求异常时：" + error);
        if (error == 1) {
            DvrDownloadManager.getInstance().setRequestVideo(false);
        } else if (error == 53) {
            DvrDownloadManager.getInstance().setRequestVideo(false);
        } else if (error == 54) {
            DvrDownloadManager.getInstance().setRequestVideo(false);
        } else if (error == 0x0e) {
            DvrDownloadManager.getInstance().setFetching(false);
        } else if (error == 0x800) {
            DvrDownloadManager.getInstance().setFetching(false);
            DvrDownloadManager.getInstance().setRequestVideo(false);
            portConnected = false;
            EventBus.getDefault().post(new DownloadPortConnectionEvent(portConnected));
        } else if (error == 55) {
            DvrDownloadManager.getInstance().setRequestVideo(false);
        } else if (error == 56) {
            DvrDownloadManager.getInstance().setFetching(false);
        }
    }


    //记录周期
    public void onRecordCycleQueried(int offset) {
        LogWrapper.i(tag, "仪表端返回的录像周期查询结果");
    }

    //摄像头实时视频数据
    public void onLiveVideoData(byte[] data) {
        LogWrapper.i(tag, "摄像头实时视频数据");
    }

    //行驶记录视频数据
    public void onDrivingRecordReceived(byte[] data) {
        // Raw record bytes are wrapped unchanged in a DataPacket and posted for subscribers to
        // decode.
        DataPacket dataPacket = new DataPacket(data);
        EventBus.getDefault().post(dataPacket);
        LogWrapper.i(tag, "返回行驶记录视频数据");

    }


    //视频列表
    public void onVideoListReceived(List<Video> videos) {
        // Every video-list path ends here: the request flag is cleared and the list, which may be
        // null, is posted in a VideoList.
        DvrDownloadManager.getInstance().setRequestVideo(false);
        VideoList video = new VideoList(videos);
        EventBus.getDefault().post(video);
    }

    /**
     * Pushed and refreshed lists take exactly the same path as a requested list.
     */
    public void onVideoListPushed(List<Video> videos) {
        this.onVideoListReceived(videos);
    }

    public void onVideoListRefreshed(List<Video> videos) {
        this.onVideoListReceived(videos);
    }

    //视频列表通过时段获取到的数据
    public void onTimedVideosReceived(List<Video> videos) {
        // The flag is cleared here and again inside onVideoListReceived; a null list logs size 0
        // and is still forwarded.
        DvrDownloadManager.getInstance().setRequestVideo(false);
        LogWrapper.e("收到时段视频", "" + (videos != null ? videos.size() : 0));
        this.onVideoListReceived(videos);
    }

    //图片列表
    public void onImageListReceived(List<Video> images) {
        // The fetch flag is cleared before the null check so a null list still ends the fetch; a
        // null list is not posted.
        DvrDownloadManager.getInstance().setFetching(false);
        if (images == null) {
            DvrDownloadManager.getInstance().setFetching(false);
            return;
        }
        VideoListHolder holder = new VideoListHolder(images);
        EventBus.getDefault().post(holder);

        // First and last names are logged only for a non-empty list, so get(0) never runs on an
        // empty one.
        if (images.size() > 0) {
            LogWrapper.i(tag, "图片第一条数据" + images.get(0).getName());
            LogWrapper.i(tag, "图片最后一条数据" + images.get(images.size() - 1).getName());
        }
        LogWrapper.i(tag, "收到仪表发送图片列表的回调 size=" + images.size());
    }

    //图片列表通过时段获取到的数据
    public void onTimedImagesReceived(List<Video> images) {
        // Clears the fetch flag, then defers to onImageListReceived, which clears it again and
        // handles null.
        DvrDownloadManager.getInstance().setFetching(false);
        LogWrapper.e("收到时段图片", "" + (images != null ? images.size() : 0));
        onImageListReceived(images);
    }

    /**
     * 返回的剩余空间事件
     */
    public void onSdCardSpaceReturned(int offset) {
        // Remaining space is posted as the raw offset, with no unit conversion here.
        EventBus.getDefault().post(new SdCardSpaceEvent(offset));
        LogWrapper.i(tag, "仪表端返回的SD卡剩余空间大小");
    }

    /**
     * 格式化sd卡
     */
    public void onSdCardFormatted(int offset) {
      EventBus.getDefault().post(new SdCardFormatResultEvent(offset));
        LogWrapper.i(tag, "仪表端返回的SD卡格式化结果");
    }

    /**
     * 镜像状态查询结果
     */
    public void onMirrorStatusQueried(int offset) {
        EventBus.getDefault().post(new MirrorStatusEvent(offset));
        LogWrapper.i(tag, "仪表端返回的镜像视频状态查询结果");
    }

    public void onCarJsonReceived(String json) {
        // Tabs and newlines are stripped before parsing; the second emptiness check also catches
        // input made only of them, e.g. "\t\n" becomes "" and returns.
        if (!TextUtils.isEmpty(json)) {
            json = json.replaceAll("\t", "");
            json = json.replaceAll("\n", "");
        }

        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // Parsed twice: first into BaseJsonBean to read msg_type, then, for type 1 only, again
            // into ListSelectTimeTreeBean, which is posted.
            BaseJsonBean baseJsonBean = new Gson().fromJson(json, BaseJsonBean.class);
            if (baseJsonBean == null) {
                return;
            }
            if (baseJsonBean.getMsg_type() == 1) { // 查询回调


                ListSelectTimeTreeBean listSelectTimeTreeBean = new Gson().fromJson(json, ListSelectTimeTreeBean.class);
                if (listSelectTimeTreeBean != null) {
                    EventBus.getDefault().post(listSelectTimeTreeBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogWrapper.e("收到车机发来json消息", "" + json.trim());
    }


}
