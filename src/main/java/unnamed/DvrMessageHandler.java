/*
 * Runs on the main looper and turns recorder messages into calls on a single DownloadEventHandler.
 * The message's what value selects the case. For list, delete and connect events, the shared
 * DvrHelper cache is updated first, so listeners that read DvrHelper see the new state. Each case
 * expects a fixed payload type in obj, one of List, byte[], String or Video, and a cast fails if a
 * sender posts another type. arg1 and arg2 carry status or selector ints. A what value with no
 * case is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;

import java.util.List;

public class DvrMessageHandler extends Handler {
    public DownloadEventHandler downloadEventHandler;

    public DvrMessageHandler() {
        // Bound to the main looper, so every DownloadEventHandler callback runs on the UI thread
        // whichever thread sent the message.
        super(Looper.getMainLooper());
        downloadEventHandler = new DownloadEventHandler();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4098:
                // The cached video and image lists are wiped before the connect callback, so the
                // lists rebuild from the device after each connection.
                DvrHelper.getInstance().clearAll();
                downloadEventHandler.onDownloadConnected();
                break;

            case 3:
                // The raw List is stored in the cache and then passed on unchanged.
                List allVideos = (List) msg.obj;
                DvrHelper.getInstance().addVideos(allVideos);
                downloadEventHandler.onVideoListReceived((List) msg.obj);
                break;
            case 6:
                downloadEventHandler.onDrivingRecordReceived((byte[]) msg.obj);
                break;
            case 25:
                // Image lists go into DvrHelper's cached list rather than its video list.
                DvrHelper.getInstance().addCached((List) msg.obj);
                downloadEventHandler.onImageListReceived((List) msg.obj);
                break;
            case 9:
                downloadEventHandler.onLiveVideoData((byte[]) msg.obj);
                break;
            case 18:
                downloadEventHandler.onLockStateChanged((String) msg.obj, msg.arg1);
                break;
            case 11:
                downloadEventHandler.onSdCardFormatted(msg.arg1);
                break;
            case 17:
                String file = (String) msg.obj;
                // arg1 == 1 is the only case that removes the file from the cache; the callback
                // still gets arg1 whatever its value, so it can report the result.
                if (msg.arg1 == 1) {
                    DvrHelper.getInstance().removeVideo(file);
                }
                downloadEventHandler.onVideoDeleted(file, msg.arg1);
                break;
            case 19:
                downloadEventHandler.onUnlocked((String) msg.obj, msg.arg1);
                break;
            case 20:
                String image = (String) msg.obj;
                if (msg.arg1 == 1) {
                    DvrHelper.getInstance().removeCached(image);
                }
                downloadEventHandler.onImageDeleted(image, msg.arg1);
                break;
            case 33:
                downloadEventHandler.onRecordCycleQueried(msg.arg1);
                break;
            case 35:
                downloadEventHandler.onRecordCycleSet(msg.arg1);
                break;
            case 37:
                downloadEventHandler.onSdCardSpaceReturned(msg.arg1);
                break;
            case 55:
                // Cases 3, 55 and 57 all merge their list into the same video cache before their
                // own callback.
                DvrHelper.getInstance().addVideos((List) msg.obj);
                downloadEventHandler.onVideoListRefreshed((List) msg.obj);
                break;
            case 57:
                DvrHelper.getInstance().addVideos((List) msg.obj);
                downloadEventHandler.onVideoListPushed((List) msg.obj);
                break;

            case 64:
                // arg1 picks the payload: 1 means obj is a Video, 0 means a String. arg2 is passed
                // through either way, and any other arg1 does nothing.
                if (msg.arg1 == 1) {
                    downloadEventHandler.onVideoEvent(msg.arg2, (Video) msg.obj);
                } else if (msg.arg1 == 0) {
                    downloadEventHandler.onMessage(msg.arg2, (String) msg.obj);
                }
                break;
            case 39:
                downloadEventHandler.onVideoStatusQueried(msg.arg1);
                break;
            case 50:
                downloadEventHandler.onMirrorStatusQueried(msg.arg1);
                break;

            case 53:
                downloadEventHandler.onDownloadStatus(msg.arg1);
                break;

            case 65:
                downloadEventHandler.onPlayPortConnected();
                break;
            case 10525:
                downloadEventHandler.onReset();
                break;

            case 4096:
                downloadEventHandler.onDownloadDisconnected();
                break;
            case 14:
                downloadEventHandler.onVideoDownloadCompleted((String) msg.obj);
                break;
            case 12:
                downloadEventHandler.onVideoDownloadStarted((String) msg.obj);
                break;
            case 13:
                // arg1 carries the progress value for the file named in obj.
                downloadEventHandler.onVideoDownloadProgress((String) msg.obj, msg.arg1);
                break;

            case 1080:
                downloadEventHandler.onFileDeleted((String) msg.obj, msg.arg1);
                break;
            case 1081:
                downloadEventHandler.onSavedToAlbum((String) msg.obj, msg.arg1);
                break;
            case 1002:
                downloadEventHandler.onCarJsonReceived((String) msg.obj);
                break;
            case 2080:
                downloadEventHandler.onRequestError(msg.arg1);
                break;

            case 10001:
                downloadEventHandler.onSingleVideoReceived((Video) msg.obj);
                break;
            case 10002:
                downloadEventHandler.onSingleImageReceived((Video) msg.obj);
                break;
            case 72:
                if (msg.arg1 == 1) {
                    // arg1 1 delivers videos and 2 delivers images; other values are ignored.
                    downloadEventHandler.onTimedVideosReceived((List) msg.obj);
                } else if (msg.arg1 == 2) {
                    downloadEventHandler.onTimedImagesReceived((List) msg.obj);
                }
                break;
        }
    }
}
