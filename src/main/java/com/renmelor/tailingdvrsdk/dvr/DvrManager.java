/*
 * Sends JSON commands from the app to the DVR and watches the link. Construction starts a
 * ConnectionThread toward the DVR's JSON and byte ports, handing it the main-looper handler, and
 * starts a heartbeat loop on the executor. The handler's case 1 receives the two sockets and wraps
 * them in a DvrThread, which request methods read from the volatile dvrThread field. Each request
 * method builds a cmdType payload and passes it, with a numeric command code and the caller's
 * callback, to a task object. The handler also runs a stall checker that compares a progress count
 * with a saved target every three seconds and closes the link after ten checks without change;
 * case 3 clears the connection and the shared counters.
 */
package com.renmelor.tailingdvrsdk.dvr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.renmelor.tailingdvrsdk.bean.MessageEvent;
import com.renmelor.tailingdvrsdk.bean.Picture;
import com.renmelor.tailingdvrsdk.bean.VideoInfo;
import com.renmelor.tailingdvrsdk.listener.OnConnectionChangeListener;
import com.renmelor.tailingdvrsdk.task.DeletePictureCallback;
import com.renmelor.tailingdvrsdk.task.DeletePictureTask;
import com.renmelor.tailingdvrsdk.task.DeleteVideoCallback;
import com.renmelor.tailingdvrsdk.task.DeleteVideoTask;
import com.renmelor.tailingdvrsdk.task.DownloadCallback;
import com.renmelor.tailingdvrsdk.task.DownloadTask;
import com.renmelor.tailingdvrsdk.task.FormatSdCardCallback;
import com.renmelor.tailingdvrsdk.task.FormatSdCardTask;
import com.renmelor.tailingdvrsdk.task.GetJourneyListCallback;
import com.renmelor.tailingdvrsdk.task.GetJourneyListTask;
import com.renmelor.tailingdvrsdk.task.GetJourneyPictureListCallback;
import com.renmelor.tailingdvrsdk.task.GetJourneyPictureListTask;
import com.renmelor.tailingdvrsdk.task.GetPictureListCallback;
import com.renmelor.tailingdvrsdk.task.GetPictureListTask;
import com.renmelor.tailingdvrsdk.task.GetThumbnailCallback;
import com.renmelor.tailingdvrsdk.task.GetThumbnailTask;
import com.renmelor.tailingdvrsdk.task.GetVideoListCallback;
import com.renmelor.tailingdvrsdk.task.GetVideoListTask;
import com.renmelor.tailingdvrsdk.thread.ConnectionThread;
import com.renmelor.tailingdvrsdk.thread.DvrThread;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DvrManager {
    private static final String TAG = "DvrManager";
    /**
     * Defaults for the byte and JSON channel ports; Integer.getInteger falls back to these only
     * when the matching property is unset or not a number.
     */
    static private final int BYTE_PORT = 54345;
    static private final int JSON_PORT = 54323;

    private ConnectionThread connectionThread;
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Volatile because the handler writes it on the main thread, while the heartbeat loop reads it
     * on an executor thread and callers may read it on any thread. Null means not connected, which
     * isConnected reports.
     */
    private volatile DvrThread dvrThread;
    private static DvrManager dvrManager;
    private OnConnectionChangeListener onConnectionChangeListener;
    /**
     * Stall-checker state. curCount is the latest progress value from case 2, targetCount is the
     * value seen at the previous check, and checkCount counts consecutive checks that found no
     * change.
     */
    private int curCount = 0;
    private int targetCount = 0;
    private int checkCount = 0;

    private DvrManager() {
        // The DVR's address can be pointed elsewhere with the system properties dvr.host,
        // dvr.jsonPort and dvr.bytePort.
        connectionThread = new ConnectionThread(System.getProperty("dvr.host", "192.168.2.1"),
                Integer.getInteger("dvr.jsonPort", JSON_PORT), Integer.getInteger("dvr.bytePort", BYTE_PORT), handler);
        // Both background activities start as soon as the instance is built. The heartbeat loop
        // sends nothing until case 1 sets dvrThread.
        connectionThread.start();
        executorService.execute(sendHeartbeat);
    }

    /**
     * Creates the singleton on the first call; later calls return the stored instance without
     * starting more threads.
     */
    public static DvrManager getInstance() {
        if (dvrManager == null) {
            dvrManager = new DvrManager();
        }
        Log.d(TAG, "getInstance: dvr: " + dvrManager);
        return dvrManager;
    }

    /**
     * Sends listFrontJourneyInfo with code 9 or listRearJourneyInfo with code 10. Matching uses
     * equals, so only the exact strings front and rear start a task; for any other value the
     * method returns without calling the callback.
     */
    public void getJourneyList(String cmrType, GetJourneyListTask getJourneyListTask,
                               GetJourneyListCallback callback) {
        // A null dvrThread means case 1 has not run yet or case 3 has cleared it. The callback
        // then gets onFailure and no task starts.
        if (dvrThread == null) {
            callback.onFailure("Connection exception");
            return;
        }

        JSONObject jsonObject;
        try {
            if (cmrType.equals("front")) {
                jsonObject = new JSONObject();
                jsonObject.put("cmdType", "listFrontJourneyInfo");
                getJourneyListTask.start(dvrThread, 9, jsonObject.toString(), callback);
            } else if (cmrType.equals("rear")) {
                jsonObject = new JSONObject();
                jsonObject.put("cmdType", "listRearJourneyInfo");
                getJourneyListTask.start(dvrThread, 10, jsonObject.toString(), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the journey list with no camera filter, using code 9, the same code as the front
     * variant.
     */
    public void getJourneyList(GetJourneyListTask getJourneyListTask, GetJourneyListCallback callback) {
        if (dvrThread == null) {
            callback.onFailure("Connection exception");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("cmdType", "listJourneyInfo");
            getJourneyListTask.start(dvrThread, 9, jsonObject.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests journey pictures with no camera filter, using code 23, the same code as the front
     * variant below.
     */
    public void getJourneyPictureList(GetJourneyPictureListTask getJourneyPictureListTask, GetJourneyPictureListCallback callback) {
        if (dvrThread == null) {
            callback.onFailure("Connection exception");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("cmdType", "listJourneyInfoPic");
            getJourneyPictureListTask.start(dvrThread, 23, jsonObject.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same exact-match rule as the camera-specific getJourneyList: front sends code
     * 23, rear sends 24, and other strings send nothing.
     */
    public void getJourneyPictureList(String cmrType, GetJourneyPictureListTask getJourneyPictureListTask,
                                      GetJourneyPictureListCallback callback) {
        if (dvrThread == null) {
            callback.onFailure("Connection exception");
            return;
        }
        JSONObject jsonObject;
        try {
            if (cmrType.equals("front")) {
                jsonObject = new JSONObject();
                jsonObject.put("cmdType", "listFrontJourneyInfoPic");
                getJourneyPictureListTask.start(dvrThread, 23, jsonObject.toString(), callback);
            } else if (cmrType.equals("rear")) {
                jsonObject = new JSONObject();
                jsonObject.put("cmdType", "listRearJourneyInfoPic");
                getJourneyPictureListTask.start(dvrThread, 24, jsonObject.toString(), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks front (code 1) or rear (code 2) with contains, testing front first, so a value such as
     * front_rear selects front. timeStamp is added after the camera branch, giving for example
     * {cmdType: listFrontJourneyVideo, timeStamp: the given string}.
     */
    public void getVideoList(String cmrType, String timestamp, GetVideoListTask videoListTask, GetVideoListCallback callback) {
        if (dvrThread == null) {
            callback.onFailure("Connection exception");
            return;
        }

        JSONObject jsonObject;
        String cmdType;
        int curCmdType = -1;
        try {
            jsonObject = new JSONObject();
            if (cmrType.contains("front")) {
                cmdType = "listFrontJourneyVideo";
                curCmdType = 1;
                jsonObject.put("cmdType", cmdType);
            } else if (cmrType.contains("rear")) {
                cmdType = "listRearJourneyVideo";
                curCmdType = 2;
                jsonObject.put("cmdType", cmdType);
            }
            jsonObject.put("timeStamp", timestamp);
            videoListTask.start(dvrThread, curCmdType, jsonObject.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for one video's thumbnail. number is fixed at 1 and fileName is a one-element array
     * holding the video name, with code 7 for front or 8 for rear.
     */
    public void getThumbnail(String cmrType, VideoInfo videoInfo, GetThumbnailTask getThumbnailTask,
                             GetThumbnailCallback callback) {
        JSONObject jsonObject;
        String cmdType;
        int curCmdType = -1;
        try {
            jsonObject = new JSONObject();
            if (cmrType.contains("front")) {
                cmdType = "downloadFrontThumbnail";
                curCmdType = 7;
                jsonObject.put("cmdType", cmdType);
            } else if (cmrType.contains("rear")) {
                cmdType = "downloadRearThumbnail";
                curCmdType = 8;
                jsonObject.put("cmdType", cmdType);
            }
            jsonObject.put("number", 1);
            JSONArray fileList = new JSONArray();
            fileList.put(videoInfo.getVideoName());
            jsonObject.put("fileName", fileList);
            getThumbnailTask.start(dvrThread, curCmdType, jsonObject.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same single-file payload shape as getThumbnail, for example {cmdType:
     * downloadFrontVideo, number: 1, fileName: [name]}, with code 5 for front or 6 for rear. A
     * missing connection is reported through onException, the method the download and delete
     * callbacks use.
     */
    public void downloadVideo(String cmrType, VideoInfo videoInfo,
                              DownloadTask downloadTask, DownloadCallback callback) {
        try {
            Log.d(TAG, "downloadVideo: dvrThread: " + dvrThread);
            if (dvrThread == null) {
                callback.onException("Connection exception");
                return;
            }
            JSONObject jsonObject;
            String cmdType;
            int curCmdType = -1;
            jsonObject = new JSONObject();
            if (cmrType.contains("front")) {
                cmdType = "downloadFrontVideo";
                curCmdType = 5;
                jsonObject.put("cmdType", cmdType);
            } else if (cmrType.contains("rear")) {
                cmdType = "downloadRearVideo";
                curCmdType = 6;
                jsonObject.put("cmdType", cmdType);
            }
            jsonObject.put("number", 1);
            JSONArray fileList = new JSONArray();
            fileList.put(videoInfo.getVideoName());
            jsonObject.put("fileName", fileList);
            Log.d(TAG, "downloadFrontVideo: jsonObject: " + jsonObject);
            downloadTask.start(dvrThread, curCmdType, jsonObject.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a batch in one request. number and the count passed to the task both equal the list
     * size, and fileName keeps list order. For videos a and b this sends number 2 and fileName [a,
     * b], the task receives 2, and the code is 14 for front or 15 for rear.
     */
    public void deleteVideo(String cmrType, List<VideoInfo> videoInfoList,
                            DeleteVideoTask deleteVideoTask, DeleteVideoCallback callback) {
        try {
            if (dvrThread == null) {
                callback.onException("Connection exception");
                return;
            }
            JSONObject jsonObject;
            String cmdType;
            int curCmdType = -1;
            jsonObject = new JSONObject();
            if (cmrType.contains("front")) {
                cmdType = "deleteFrontVideo";
                curCmdType = 14;
                jsonObject.put("cmdType", cmdType);
            } else if (cmrType.contains("rear")) {
                cmdType = "deleteRearVideo";
                curCmdType = 15;
                jsonObject.put("cmdType", cmdType);
            }
            jsonObject.put("number", videoInfoList.size());
            JSONArray fileList = new JSONArray();
            for (VideoInfo videoInfo : videoInfoList) {
                fileList.put(videoInfo.getVideoName());
            }
            jsonObject.put("fileName", fileList);
            deleteVideoTask.start(dvrThread, curCmdType, jsonObject.toString(), videoInfoList.size(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors getVideoList, using the listFront/RearJourneyPicture commands with codes 3 (front)
     * and 4 (rear); timeStamp is always added.
     */
    public void getPictureList(String cmrType, String timestamp, GetPictureListTask pictureListTask,
                               GetPictureListCallback callback) {
        if (dvrThread == null) {
            callback.onFailure("Connection exception");
            return;
        }
        JSONObject jsonObject;
        String cmdType;
        int curCmdType = -1;
        try {
            jsonObject = new JSONObject();
            if (cmrType.contains("front")) {
                cmdType = "listFrontJourneyPicture";
                curCmdType = 3;
                jsonObject.put("cmdType", cmdType);
            } else if (cmrType.contains("rear")) {
                cmdType = "listRearJourneyPicture";
                curCmdType = 4;
                jsonObject.put("cmdType", cmdType);
            }
            jsonObject.put("timeStamp", timestamp);
            pictureListTask.start(dvrThread, curCmdType, jsonObject.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares DownloadTask and DownloadCallback with downloadVideo, but sends the picture name
     * under code 16 for front or 17 for rear.
     */
    public void downloadPicture(String cmrType, Picture picture,
                                DownloadTask downloadTask, DownloadCallback callback) {
        try {
            Log.d(TAG, "downloadPicture: dvrThread: " + dvrThread);
            if (dvrThread == null) {
                callback.onException("Connection exception");
                return;
            }
            JSONObject jsonObject;
            String cmdType;
            int curCmdType = -1;
            jsonObject = new JSONObject();
            if (cmrType.contains("front")) {
                cmdType = "downloadFrontPicture";
                curCmdType = 16;
                jsonObject.put("cmdType", cmdType);
            } else if (cmrType.contains("rear")) {
                cmdType = "downloadRearPicture";
                curCmdType = 17;
                jsonObject.put("cmdType", cmdType);
            }
            jsonObject.put("number", 1);
            JSONArray fileList = new JSONArray();
            fileList.put(picture.getPictureName());
            jsonObject.put("fileName", fileList);
            Log.d(TAG, "downloadFrontVideo: jsonObject: " + jsonObject);
            downloadTask.start(dvrThread, curCmdType, jsonObject.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-picture form of deleteVideo: number is 1 and the task is told to expect 1, with code
     * 18 for front or 19 for rear.
     */
    public void deletePicture(String cmrType, Picture picture,
                              DeletePictureTask deletePictureTask, DeletePictureCallback callback) {
        try {
            if (dvrThread == null) {
                callback.onException("Connection exception");
                return;
            }
            JSONObject jsonObject;
            String cmdType;
            int curCmdType = -1;
            jsonObject = new JSONObject();
            if (cmrType.contains("front")) {
                cmdType = "deleteFrontPicture";
                curCmdType = 18;
                jsonObject.put("cmdType", cmdType);
            } else if (cmrType.contains("rear")) {
                cmdType = "deleteRearPicture";
                curCmdType = 19;
                jsonObject.put("cmdType", cmdType);
            }
            jsonObject.put("number", 1);
            JSONArray fileList = new JSONArray();
            fileList.put(picture.getPictureName());
            jsonObject.put("fileName", fileList);
            deletePictureTask.start(dvrThread, curCmdType, jsonObject.toString(), 1, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends formattingDVR with code 20 and no other fields; like the delete methods, it reports a
     * missing connection through onException.
     */
    public void formatSdCard(FormatSdCardTask formatSdCardTask, FormatSdCardCallback callback) {
        if (dvrThread == null) {
            callback.onException("Connection exception");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("cmdType", "formattingDVR");
            formatSdCardTask.start(dvrThread, 20, jsonObject.toString(), callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void cancelDownload() {
        try {
            // Copies the field into a local so the null check and the later sendCmd use the same
            // object, even if case 3 clears dvrThread in between. The command goes out on a new
            // thread so the socket write does not run on the caller's thread; the caller gets no
            // result back.
            DvrThread thread = dvrThread;
            if (thread == null) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmdType", "cancelDownload");
            new Thread(() -> thread.sendCmd(12, jsonObject.toString())).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as cancelDownload with code 22; without a connection it returns
     * without sending anything.
     */
    public void downloadFinish() {
        try {
            DvrThread thread = dvrThread;
            if (thread == null) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmdType", "downloadFinish");
            new Thread(() -> thread.sendCmd(22, jsonObject.toString())).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the executor until its thread is interrupted. Each pass reads dvrThread once and
     * sends a heartbeat with count 0 only when connected, then sleeps 3 seconds. While
     * disconnected it keeps polling at that rate, so a new DvrThread from case 1 receives
     * heartbeats within about 3 seconds.
     */
    private Runnable sendHeartbeat = new Runnable() {
        @Override
        public void run() {
            while (true) {
                DvrThread thread = dvrThread;
                if (thread != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cmdType", "heartbeat");
                        jsonObject.put("count", 0);
                        thread.sendHeartbeat(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Checked before sleeping so an interrupt that arrived during sendHeartbeat ends
                // the loop. An interrupt during the sleep clears the flag and throws, so the catch
                // below must break as well.
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }
                try {
                    Thread.sleep(3_000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    };

    /**
     * Bound to the main looper, so every case, the listener callbacks and the counter updates made
     * here all run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Case 1 expects msg.obj to be a JSONObject holding the two Socket objects
                    // under jsonSocket and byteSocket. A missing key throws JSONException, which
                    // is printed and leaves dvrThread unchanged.
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    try {
                        Socket jsonSocket = (Socket) jsonObject.get("jsonSocket");
                        Socket byteSocket = (Socket) jsonObject.get("byteSocket");
                        Log.d(TAG, "handleMessage: jsonSocket: " + jsonSocket);
                        Log.d(TAG, "handleMessage: byteSocket: " + byteSocket);

                        dvrThread = new DvrThread(jsonSocket, byteSocket, handler);
                        dvrThread.start();
                        // Starts the stall checker 100 ms after connecting; case 4 then
                        // reschedules itself every 3 seconds.
                        handler.sendEmptyMessageDelayed(4, 100);
                        if (onConnectionChangeListener != null) {
                            onConnectionChangeListener.onConnected();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Case 2 stores the latest progress value from arg1 for case 4 to compare
                    // against targetCount.
                    curCount = msg.arg1;
                    Log.d(TAG, "handleMessage: curCount: " + curCount + "\ttargetCount: " + targetCount);
                    break;
                case 3:
                    // The null check makes repeated disconnect messages no-ops, so onDisconnected
                    // fires once per connection. removeMessages(4) drops the pending stall check
                    // before the counters are zeroed.
                    if (dvrThread == null) {
                        break;
                    }
                    dvrThread = null;
                    removeMessages(4);
                    curCount = targetCount = checkCount = 0;
                    if (onConnectionChangeListener != null) {
                        onConnectionChangeListener.onDisconnected();
                    }
                    break;
                // Worked case: if progress goes from 0 to 5 between two checks, the else branch
                // sets targetCount to 5 and checkCount to 0. If curCount then stays at 5, each
                // later check increments checkCount, and the tenth, about 30 seconds on, posts the
                // MessageEvent. A single change in between restarts the count from zero.
                case 4:
                    // No progress over ten checks: report it and drop the connection
                    if (curCount == targetCount) {
                        checkCount++;
                        if (checkCount == 10) {
                            EventBus.getDefault().post(new MessageEvent("", 1, null, 0));

                            // resetCheckerCount closes the DvrThread and zeroes the counters. The
                            // break skips the reschedule, so checking stops until case 1 starts it
                            // again.
                            resetCheckerCount();
                            break;
                        }
                    } else {
                        checkCount = 0;
                        targetCount = curCount;
                    }
                    Log.d(TAG, "handleMessage: targetCount: " + targetCount);
                    // Schedules the next check 3 seconds out; within case 4, only the ten-check
                    // path above leaves no check scheduled.
                    handler.sendEmptyMessageDelayed(4, 3_000);
                    break;
            }
        }
    };


    /**
     * Closes the current DvrThread if there is one but leaves the field set, so isConnected keeps
     * returning true until case 3 runs.
     */
    public void resetCheckerCount() {
        Log.d(TAG, "resetCheckerCount: ");
        if (dvrThread != null) {
            dvrThread.close();
        }
        curCount = targetCount = checkCount = 0;
    }

    /**
     * Reports only whether case 1 has set dvrThread and case 3 has not yet cleared it; it does not
     * probe the sockets.
     */
    public boolean isConnected() {
        return dvrThread != null;
    }

    /**
     * Only one listener is kept: a new call replaces the previous one, and null turns off the
     * connect and disconnect notifications.
     */
    public void setOnConnectionChangeListener(OnConnectionChangeListener onConnectionChangeListener) {
        this.onConnectionChangeListener = onConnectionChangeListener;
    }

}
