/*
 * Drives a two-socket session with a DVR on its own thread: one socket carries newline-delimited
 * JSON commands and replies, the other carries binary frames holding thumbnails, videos and
 * pictures. The public sendCmd overloads write a command line and store the matching callback in a
 * field, and two reader loops started by run later answer those callbacks. The JSON loop parses
 * replies by their cmdType, and the byte loop reads a 5-byte header and dispatches to a download
 * routine. Heartbeat counts and the closed state are reported to the Handler, camera count to
 * EventBus, and files are written below the PathUtil directories. Any read failure calls close,
 * which tears down both sockets and ends both loops.
 */
package com.renmelor.tailingdvrsdk.thread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renmelor.tailingdvrsdk.bean.MessageEvent;
import com.renmelor.tailingdvrsdk.bean.Picture;
import com.renmelor.tailingdvrsdk.bean.VideoInfo;
import com.renmelor.tailingdvrsdk.task.DeletePictureCallback;
import com.renmelor.tailingdvrsdk.task.DeleteVideoCallback;
import com.renmelor.tailingdvrsdk.task.DownloadCallback;
import com.renmelor.tailingdvrsdk.task.FormatSdCardCallback;
import com.renmelor.tailingdvrsdk.task.GetJourneyListCallback;
import com.renmelor.tailingdvrsdk.task.GetJourneyPictureListCallback;
import com.renmelor.tailingdvrsdk.task.GetPictureListCallback;
import com.renmelor.tailingdvrsdk.task.GetThumbnailCallback;
import com.renmelor.tailingdvrsdk.task.GetVideoListCallback;
import com.renmelor.tailingdvrsdk.util.PathUtil;
import com.renmelor.tailingdvrsdk.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needs connected sockets before start; every sendCmd call returns without writing until run has
 * created bufferedWriter.
 */
public class DvrThread extends Thread {

    private static final String TAG = "DvrThread";

    /**
     * Text channel: each command and each reply is a single JSON line.
     */
    private Socket jsonSocket;
    /**
     * Binary channel: frames start with a 5-byte header, followed by a name, a length, checksums
     * and the file bytes.
     */
    private Socket byteSocket;
    /**
     * Gets what=2 with the heartbeat count in arg1 and what=3 after close, and runs the thumbnail
     * timeout.
     */
    private Handler handler;

    private InputStream jsonInputStream;
    private OutputStream jsonOutputStream;
    private BufferedReader bufferedReader;
    private BufferedWriter bufferedWriter;

    private InputStream byteInputStream;
    private OutputStream byteOutputStream;
    private BufferedInputStream bufferedInputStream;
    private BufferedOutputStream bufferedOutputStream;

    /**
     * Holds the most recent frame header copied in by readByteSocket.
     */
    private byte[] readBytes = new byte[5];
    private GetVideoListCallback getVideoListCallback;
    private GetPictureListCallback getPictureListCallback;
    private GetThumbnailCallback getThumbnailCallback;
    private GetJourneyListCallback getJourneyListCallback;
    private FormatSdCardCallback formatSdCardCallback;
    private DeleteVideoCallback deleteVideoCallback;
    private DeletePictureCallback deletePictureCallback;
    private DownloadCallback downloadCallback;
    private GetJourneyPictureListCallback getJourneyPictureListCallback;

    /**
     * Counts heartbeats received over the lifetime of this thread; it is never reset.
     */
    private int targetCount = 0;

    /**
     * Target and done counts for video deletions; each "ok" reply raises the done count and the
     * ratio becomes the progress percent.
     */
    private int targetDeleteVideoCount;
    private int hasDeleteVideoCount;
    /**
     * Same pair for picture deletions, reset by the picture-delete sendCmd.
     */
    private int targetDeletePictureCount;
    private int hasDeletePictureCount;

    public DvrThread(Socket jsonSocket, Socket byteSocket, Handler handler) {
        this.jsonSocket = jsonSocket;
        this.byteSocket = byteSocket;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Thread was built without a Runnable, so this call does nothing and the work below is the
        // whole body.
        super.run();
        // Streams are opened here, on this thread, so the writer fields stay null until run has
        // started.
        try {
            jsonInputStream = jsonSocket.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(jsonInputStream));
            Log.d(TAG, "run: bufferedReader: " + bufferedReader);
            jsonOutputStream = jsonSocket.getOutputStream();
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(jsonOutputStream));
            Log.d(TAG, "run: bufferedWriter: " + bufferedWriter);

            byteInputStream = byteSocket.getInputStream();
            bufferedInputStream = new BufferedInputStream(byteInputStream);
            Log.d(TAG, "run: bufferedInputStream: " + bufferedInputStream);
            byteOutputStream = byteSocket.getOutputStream();
            bufferedOutputStream = new BufferedOutputStream(byteOutputStream);
            Log.d(TAG, "run: bufferedOutputStream: " + bufferedOutputStream);

            // Binary frames are read on a separate thread so a long file transfer never blocks
            // JSON replies or heartbeats.
            new Thread(() -> {
                while (byteSocket != null && byteSocket.isConnected()) {
                    // A negative result means end of stream or an I/O failure that already called
                    // close.
                    if (readByteSocket() < 0) {
                        break;
                    }
                }
            }).start();

            // After close sets jsonSocket to null this condition fails, ending the loop even
            // without an exception.
            while (jsonSocket != null && jsonSocket.isConnected()) {
                // Null means end of stream or a parse or I/O failure, in which case close has
                // already run.
                if (readJsonData() == null) {
                    break;
                }
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }
                // The 20 ms pause runs between lines; readLine itself still blocks while no data
                // arrives.
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Raised by flushJsonString around a command write so sendHeartbeat skips writing during that
     * window.
     */
    private boolean isSendingData = false;

    /**
     * Reads one 5-byte header and, on a known type, consumes the rest of that frame before
     * returning; returns -1 on end of stream or failure, otherwise the header length read.
     */
    private int readByteSocket() {
        int count = -1;
        try {
            // If the stream ends early this returns fewer than 5 bytes, and an empty array turns
            // into -1 below.
            byte[] header = readBytes(bufferedInputStream, 5);
            System.arraycopy(header, 0, readBytes, 0, header.length);
            // Example: a stream that closes after 3 bytes gives count 3, which fails the length-5
            // check, so nothing is dispatched and the loop reads again.
            count = header.length > 0 ? header.length : -1;
            if (count < 0) {
                return count;
            }
            byte[] head = Arrays.copyOfRange(readBytes, 0, count);
            // An unknown fifth byte falls through every branch, so its payload bytes are then read
            // as the next header.
            if (head.length != 5) {
                return count;
            }
            // Frame header 55 44 33 BB, followed by the data type byte
            if (head[0] == 0x55 &&
                    head[1] == 0x44 &&
                    head[2] == 0x33 &&
                    (head[3] & 0xff) == 0xbb &&
                    (head[4] & 0xff) == 0x07) {
                // Types 0x07 and 0x08 both go to the thumbnail handler; 0x03/0x04 are front/rear
                // video and 0x05/0x06 front/rear picture.
                processDownloadThumbnail();
            } else if (head[0] == 0x55 &&
                    head[1] == 0x44 &&
                    head[2] == 0x33 &&
                    (head[3] & 0xff) == 0xbb &&
                    (head[4] & 0xff) == 0x08) {
                processDownloadThumbnail();
            } else if (head[0] == 0x55 &&
                    head[1] == 0x44 &&
                    head[2] == 0x33 &&
                    (head[3] & 0xff) == 0xbb &&
                    (head[4] & 0xff) == 0x03) {
                processDownloadVideo("front");
            } else if (head[0] == 0x55 &&
                    head[1] == 0x44 &&
                    head[2] == 0x33 &&
                    (head[3] & 0xff) == 0xbb &&
                    (head[4] & 0xff) == 0x04) {
                processDownloadVideo("rear");
            } else if (head[0] == 0x55 &&
                    head[1] == 0x44 &&
                    head[2] == 0x33 &&
                    (head[3] & 0xff) == 0xbb &&
                    (head[4] & 0xff) == 0x05) {
                downloadPicture("front");
            } else if (head[0] == 0x55 &&
                    head[1] == 0x44 &&
                    head[2] == 0x33 &&
                    (head[3] & 0xff) == 0xbb &&
                    (head[4] & 0xff) == 0x06) {
                downloadPicture("rear");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Closes both sockets, which also stops the JSON loop at its next read.
            close();
            return -1;
        }
        return count;
    }

    /**
     * Reads one reply line and routes it by cmdType to the stored callback; returns the line, or
     * null to stop the loop on end of stream or a parse or I/O error.
     */
    private String readJsonData() {
        String str;
        try {
            str = bufferedReader.readLine();
            Log.d(TAG, "JSON readData: str: " + str);
            if (str == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(str);
            String toString = jsonObject.toString();
            if (toString.contains("cameraNum")) {
                // Takes the text between the first colon and the first comma, e.g.
                // {"cameraNum":2,"version":"abc"} yields "2"; a non-numeric value throws
                // NumberFormatException, which is not caught here.
                int number = Integer.parseInt(toString.substring(toString.indexOf(":") + 1, toString.indexOf(",")));
                EventBus.getDefault().post(new MessageEvent("", 21, null, number));
                EventBus.getDefault().post(new MessageEvent("", 2, null, number));
                if (toString.contains("version")) {
                    // Uses the last value in the string with its quotes removed: +2 skips the
                    // colon and opening quote, -1 drops the closing quote, so the example above
                    // yields abc.
                    String version = toString.substring(toString.lastIndexOf(":") + 2, toString.lastIndexOf("}") - 1);
                    Log.e(TAG, "dvr_Version: " + version);
                    Utils.dvrVersion = version;
                }
            }
            if (jsonObject.has("cmdType")) {
                if (jsonObject.getString("cmdType").equals("heartbeat")) {
                    // Each heartbeat reply bumps the running count and hands it to the Handler as
                    // arg1 of what=2.
                    targetCount++;
                    Message msg = Message.obtain();
                    msg.arg1 = targetCount;
                    msg.what = 2;
                    handler.sendMessage(msg);
                    Log.d(TAG, "JSON readData: heartbeat targetCount " + targetCount);
                } else if (jsonObject.getString("cmdType").equals("listFrontJourneyInfo") ||
                        jsonObject.getString("cmdType").equals("listRearJourneyInfo") ||
                        jsonObject.getString("cmdType").equals("listJourneyInfo")) {
                    // The info field is a JSON array given as a string, so it is parsed a second
                    // time; its entries are passed on as plain strings.
                    JSONArray info = new JSONArray(jsonObject.getString("info"));
                    List<String> dateList = new ArrayList<>();
                    for (int i = 0; i < info.length(); i++) {
                        dateList.add(info.getString(i));
                    }
                    getJourneyListCallback.onSuccess(dateList);
                } else if (jsonObject.getString("cmdType").equals("listFrontJourneyInfoPic") ||
                        jsonObject.getString("cmdType").equals("listRearJourneyInfoPic") ||
                        jsonObject.getString("cmdType").equals("listJourneyInfoPic")) {
                    JSONArray info = new JSONArray(jsonObject.getString("info"));
                    List<String> dateList = new ArrayList<>();
                    for (int i = 0; i < info.length(); i++) {
                        dateList.add(info.getString(i));
                    }
                    getJourneyPictureListCallback.onSuccess(dateList);
                } else if (jsonObject.getString("cmdType").equals("listFrontJourneyVideo")) {
                    // Each entry is an array of name, length in bytes and duration, read by
                    // position.
                    JSONArray info = new JSONArray(jsonObject.getString("info"));
                    List<VideoInfo> videoInfoList = new ArrayList<>();
                    for (int i = 0; i < info.length(); i++) {
                        JSONArray videoInfo = info.getJSONArray(i);
                        VideoInfo videoItemInfo = new VideoInfo();
                        videoItemInfo.setVideoName(videoInfo.getString(0));
                        videoItemInfo.setVideoLength(videoInfo.getLong(1));
                        videoItemInfo.setVideoDuration(videoInfo.getInt(2));
                        videoInfoList.add(videoItemInfo);
                    }
                    getVideoListCallback.onSuccess(videoInfoList);
                } else if (jsonObject.getString("cmdType").equals("downloadFrontVideo")) {
                    // Only a status array of exactly 3 items is inspected, and only "error" in the
                    // third item is acted on; success is reported by the byte channel instead.
                    JSONArray array = new JSONArray(jsonObject.getString("status"));
                    if (array.length() != 3) {
                        return str;
                    }
                    if (array.getString(2).equals("error")) {
                        responseDownloadVideoError("error");
                    }
                } else if (jsonObject.getString("cmdType").equals("downloadFrontThumbnail")) {
                    // Thumbnail status uses 2 items; an "error" answer reports an empty name right
                    // away and cancels the 5-second timeout.
                    JSONArray array = new JSONArray(jsonObject.getString("status"));
                    if (array.length() != 2) {
                        return str;
                    }
                    if (array.getString(1).equals("error")) {
                        responseThumbnail("");
                        handler.removeCallbacks(getThumbnailRunnable);
                    }
                } else if (jsonObject.getString("cmdType").equals("listRearJourneyVideo")) {
                    JSONArray info = new JSONArray(jsonObject.getString("info"));
                    List<VideoInfo> videoInfoList = new ArrayList<>();
                    for (int i = 0; i < info.length(); i++) {
                        JSONArray videoInfo = info.getJSONArray(i);
                        VideoInfo videoItemInfo = new VideoInfo();
                        videoItemInfo.setVideoName(videoInfo.getString(0));
                        videoItemInfo.setVideoLength(videoInfo.getLong(1));
                        videoItemInfo.setVideoDuration(videoInfo.getInt(2));
                        videoInfoList.add(videoItemInfo);
                    }
                    getVideoListCallback.onSuccess(videoInfoList);
                } else if (jsonObject.getString("cmdType").equals("downloadRearVideo")) {
                    JSONArray array = new JSONArray(jsonObject.getString("status"));
                    if (array.length() != 3) {
                        return str;
                    }
                    if (array.getString(2).equals("error")) {
                        responseDownloadVideoError("error");
                    }
                } else if (jsonObject.getString("cmdType").equals("downloadRearThumbnail")) {
                    JSONArray array = new JSONArray(jsonObject.getString("status"));
                    if (array.length() != 2) {
                        return str;
                    }
                    if (array.getString(1).equals("error")) {
                        responseThumbnail("");
                        handler.removeCallbacks(getThumbnailRunnable);
                    }
                } else if (jsonObject.getString("cmdType").equals("listFrontJourneyPicture")) {
                    // Picture entries hold only name and length, so only positions 0 and 1 are
                    // read.
                    JSONArray info = new JSONArray(jsonObject.getString("info"));
                    List<Picture> pictureList = new ArrayList<>();
                    for (int i = 0; i < info.length(); i++) {
                        JSONArray videoInfo = info.getJSONArray(i);
                        Picture pictureItemInfo = new Picture();
                        pictureItemInfo.setPictureName(videoInfo.getString(0));
                        pictureItemInfo.setPictureLength(videoInfo.getLong(1));
                        pictureList.add(pictureItemInfo);
                    }
                    getPictureListCallback.onSuccess(pictureList);
                } else if (jsonObject.getString("cmdType").equals("listRearJourneyPicture")) {
                    JSONArray info = new JSONArray(jsonObject.getString("info"));
                    List<Picture> pictureList = new ArrayList<>();
                    for (int i = 0; i < info.length(); i++) {
                        JSONArray videoInfo = info.getJSONArray(i);
                        Picture pictureItemInfo = new Picture();
                        pictureItemInfo.setPictureName(videoInfo.getString(0));
                        pictureItemInfo.setPictureLength(videoInfo.getLong(1));
                        pictureList.add(pictureItemInfo);
                    }
                    getPictureListCallback.onSuccess(pictureList);
                } else if (jsonObject.getString("cmdType").equals("deleteFrontVideo")) {
                    JSONArray array = new JSONArray(jsonObject.getString("status"));
                    if (array.length() != 2) {
                        return str;
                    }
                    if (array.getString(1).equals("ok")) {
                        Log.d(TAG, "readData: delete video front ok");
                        // Example: with a target of 4, the third "ok" gives 3 / 4 * 100 = 75; a
                        // target of 0 makes the float result infinite, which the cast turns into
                        // Integer.MAX_VALUE.
                        deleteVideoCallback.onProgress((int) ((++hasDeleteVideoCount) * 1.0f / targetDeleteVideoCount * 100));
                    }
                } else if (jsonObject.getString("cmdType").equals("deleteRearVideo")) {
                    JSONArray array = new JSONArray(jsonObject.getString("status"));
                    if (array.length() != 2) {
                        return str;
                    }
                    if (array.getString(1).equals("ok")) {
                        Log.d(TAG, "readData: delete video rear ok");
                        deleteVideoCallback.onProgress((int) ((++hasDeleteVideoCount) * 1.0f / targetDeleteVideoCount * 100));
                    }
                } else if (jsonObject.getString("cmdType").equals("deleteFrontPicture")) {
                    JSONArray array = new JSONArray(jsonObject.getString("status"));
                    if (array.length() != 2) {
                        return str;
                    }
                    if (array.getString(1).equals("ok")) {
                        Log.d(TAG, "readData: delete picture front ok");
                        deletePictureCallback.onProgress((int) ((++hasDeletePictureCount) * 1.0f / targetDeletePictureCount * 100));
                    }
                } else if (jsonObject.getString("cmdType").equals("deleteRearPicture")) {
                    JSONArray array = new JSONArray(jsonObject.getString("status"));
                    if (array.length() != 2) {
                        return str;
                    }
                    if (array.getString(1).equals("ok")) {
                        Log.d(TAG, "readData: delete picture rear ok");
                        deletePictureCallback.onProgress((int) ((++hasDeletePictureCount) * 1.0f / targetDeletePictureCount * 100));
                    }
                } else if (jsonObject.getString("cmdType").equals("formattingDVR")) {
                    // Formatting is reported only once, when status reads "end"; other status
                    // values are ignored.
                    if (jsonObject.getString("status").equals("end")) {
                        formatSdCardCallback.onFinish();
                    }
                }
            }
        } catch (IOException | JSONException e) {
            // A malformed line is handled like a broken connection: both sockets are closed.
            e.printStackTrace();
            close();
            return null;
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return str;
    }

    /**
     * Writes a line unless the socket has not been opened yet or a command write has the flag
     * raised, in which case the beat is dropped rather than queued.
     */
    public void sendHeartbeat(String jsonString) {
        if (bufferedWriter == null) {
            return;
        }
        if (isSendingData) {
            Log.d(TAG, "JSON sendHeartbeat: return");
            return;
        }
        try {
            bufferedWriter.write(jsonString);
            bufferedWriter.newLine();
            bufferedWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "JSON sendHeartbeat: jsonString: " + jsonString);
    }

    /**
     * Accepts only msgWhat 9 or 10; other codes are dropped silently and the stored callback is
     * left as it was.
     */
    public void sendCmd(int msgWhat, String jsonString, GetJourneyListCallback getJourneyListCallback) {
        if (bufferedWriter == null) {
            return;
        }
        if (msgWhat == 9 ||
                msgWhat == 10) {
            Log.d(TAG, "JSON sendCmd: msgType " + msgWhat);
        } else {
            return;
        }
        Log.d(TAG, "JSON sendCmd: getJourneyListCallback: " + getJourneyListCallback);
        // A single field per reply kind means a newer request replaces the callback of one still
        // waiting.
        this.getJourneyListCallback = getJourneyListCallback;
        flushJsonString(jsonString);
    }

    /**
     * Same pattern for journey picture lists, accepting msgWhat 23 or 24.
     */
    public void sendCmd(int msgWhat, String jsonString, GetJourneyPictureListCallback getJourneyPictureListCallback) {
        if (bufferedWriter == null) {
            return;
        }
        if (msgWhat == 23 ||
                msgWhat == 24) {
            Log.d(TAG, "JSON sendCmd: msgType " + msgWhat);
        } else {
            return;
        }
        Log.d(TAG, "JSON sendCmd: getJourneyListCallback: " + getJourneyPictureListCallback);
        this.getJourneyPictureListCallback = getJourneyPictureListCallback;
        flushJsonString(jsonString);
    }

    /**
     * Front and rear video lists (msgWhat 1 or 2) share this callback, so both reply types reach
     * whichever caller asked last.
     */
    public void sendCmd(int msgWhat, String jsonString, GetVideoListCallback getVideoListCallback) {
        if (bufferedWriter == null) {
            return;
        }
        if (msgWhat == 1 ||
                msgWhat == 2) {
            Log.d(TAG, "JSON sendCmd: msgType " + msgWhat);
        } else {
            return;
        }
        this.getVideoListCallback = getVideoListCallback;
        flushJsonString(jsonString);
    }

    /**
     * Accepts msgWhat 7 or 8 and arms a timeout that reports an empty name if no thumbnail frame
     * or error reply comes within 5 seconds.
     */
    public void sendCmd(int msgWhat, String jsonString, GetThumbnailCallback getThumbnailCallback) {
        if (bufferedWriter == null) {
            return;
        }
        if (msgWhat == 7 ||
                msgWhat == 8) {
            Log.d(TAG, "JSON sendCmd: msgType" + msgWhat);
        } else {
            return;
        }
        this.getThumbnailCallback = getThumbnailCallback;
        flushJsonString(jsonString);
        // Posted after the write, so a reply that is very quick may cancel it before it is posted;
        // then the timeout still fires, but responseThumbnail finds no callback.
        handler.postDelayed(getThumbnailRunnable, 5000);
    }

    /**
     * The same callback serves video and picture downloads (msgWhat 5, 6, 16 or 17); the
     * byte-channel handlers use it for progress and clear it on cancel or error.
     */
    public void sendCmd(int msgWhat, String jsonString, DownloadCallback downloadCallback) {
        if (bufferedWriter == null) {
            return;
        }
        if (msgWhat == 5 ||
                msgWhat == 6 ||
                msgWhat == 16 ||
                msgWhat == 17) {
            Log.d(TAG, "JSON sendCmd: msgType " + msgWhat);
        } else {
            return;
        }
        this.downloadCallback = downloadCallback;
        flushJsonString(jsonString);
    }

    /**
     * Resets the done count before sending so progress restarts from zero for this batch.
     */
    public void sendCmd(int msgWhat, String jsonString,
                        int targetDeleteVideoCount,
                        DeleteVideoCallback deleteVideoCallback) {
        if (bufferedWriter == null) {
            return;
        }
        if (msgWhat == 14 ||
                msgWhat == 15) {
            Log.d(TAG, "JSON sendCmd: msgType " + msgWhat);
        } else {
            return;
        }
        hasDeleteVideoCount = 0;
        this.targetDeleteVideoCount = targetDeleteVideoCount;
        this.deleteVideoCallback = deleteVideoCallback;
        flushJsonString(jsonString);
    }

    public void sendCmd(int msgWhat, String jsonString, FormatSdCardCallback formatSdCardCallback) {
        if (bufferedWriter == null) {
            return;
        }
        if (msgWhat == 20) {
            Log.d(TAG, "JSON sendCmd: msgType " + msgWhat);
        } else {
            return;
        }
        this.formatSdCardCallback = formatSdCardCallback;
        flushJsonString(jsonString);
    }

    /**
     * Picture counterpart of the delete call above, accepting msgWhat 18 or 19.
     */
    public void sendCmd(int msgWhat, String jsonString,
                        int targetDeletePictureCount,
                        DeletePictureCallback deletePictureCallback) {
        if (bufferedWriter == null) {
            return;
        }
        if (msgWhat == 18 ||
                msgWhat == 19) {
            Log.d(TAG, "JSON sendCmd: msgType " + msgWhat);
        } else {
            return;
        }
        hasDeletePictureCount = 0;
        this.targetDeletePictureCount = targetDeletePictureCount;
        this.deletePictureCallback = deletePictureCallback;
        flushJsonString(jsonString);
    }

    public void sendCmd(int msgWhat, String jsonString, GetPictureListCallback getPictureListCallback) {
        if (bufferedWriter == null) {
            return;
        }
        if (msgWhat == 3 ||
                msgWhat == 4) {
            Log.d(TAG, "JSON sendCmd: msgType" + msgWhat);
        } else {
            return;
        }
        this.getPictureListCallback = getPictureListCallback;
        flushJsonString(jsonString);
    }

    /**
     * For codes 12 and 22 no reply handling is registered; the line is only written.
     */
    public void sendCmd(int msgWhat, String jsonString) {
        if (bufferedWriter == null) {
            return;
        }
        if (msgWhat == 12 ||
                msgWhat == 22) {
            Log.d(TAG, "JSON sendCmd: msgType" + msgWhat);
        } else {
            return;
        }
        flushJsonString(jsonString);
    }

    // Reports an empty result when no thumbnail arrives in time
    private Runnable getThumbnailRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears the callback, so a thumbnail arriving later is still saved to disk but not
            // reported again.
            responseThumbnail("");
            handler.removeCallbacks(this);
        }
    };

    /**
     * Writes one command line and flushes it, with isSendingData raised during the write so
     * heartbeats skip that window; write errors are only logged.
     */
    private void flushJsonString(String jsonString) {
        isSendingData = true;
        try {
            bufferedWriter.write(jsonString, 0, jsonString.length());
            bufferedWriter.newLine();
            bufferedWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        isSendingData = false;
        Log.d(TAG, "JSON flushJsonString: " + jsonString);
    }

    /**
     * Reads one video frame body after its header and streams it into the front or rear video
     * directory, reporting progress, cancel or error through downloadCallback.
     */
    private synchronized void processDownloadVideo(String cameraSide) {
        String videoFilePath = "";
        BufferedOutputStream bosForFile = null;
        try {
            // Name length, name, 4-byte file length, then xor and sum checksums
            int videoNameLengthInt = readBytes(bufferedInputStream, 2)[1] & 0xff;
            byte[] videoName = readBytes(bufferedInputStream, videoNameLengthInt);
            String videoNameString = new String(videoName);
            Log.d(TAG, "processDownloadVideo: fileName: " + videoNameString);
            int videoLengthInt = bytesToInt(readBytes(bufferedInputStream, 4));
            Log.d(TAG, "processDownloadVideo: fileLength: " + videoLengthInt);
            byte[] xorSum = readBytes(bufferedInputStream, 3);
            byte xor = xorSum[0];
            // The checksum pair is a single xor byte and a 16-bit big-endian sum, e.g. bytes 01 02
            // gives 258; both are only logged.
            int sum = ((xorSum[1] & 0xff) << 8) | (xorSum[2] & 0xff);
            Log.d(TAG, "processDownloadVideo: xorChecker: " + xor);
            Log.d(TAG, "processDownloadVideo: sumChecker: " + sum);

            // A length of zero, or a negative one from a set top bit, is reported as an error
            // before any file is created.
            if (videoLengthInt <= 0) {
                responseDownloadVideoError("error");
                return;
            }

            String filePath;
            if (cameraSide.equals("front")) {
                // Throws IOException for names that resolve outside the directory, which the catch
                // below reports through the callback.
                filePath = resolveInBase(PathUtil.frontVideoPath, videoNameString);
            } else {
                filePath = resolveInBase(PathUtil.rearVideoPath, videoNameString);
            }
            videoFilePath = filePath;
            bosForFile = new BufferedOutputStream(new FileOutputStream(filePath));

            int bufferLength = 1024 * 8;
            byte[] buffer = new byte[bufferLength];
            int hasReadLength = 0;
            int ch;
            // Never asks for more than the remaining length, so bytes of the next frame stay in
            // the stream; e.g. a 20000-byte file is read as 8192, 8192 and 3616.
            while ((ch = bufferedInputStream.read(buffer, 0, Math.min(bufferLength, videoLengthInt - hasReadLength))) != -1) {
                byte[] totalBytes = Arrays.copyOfRange(buffer, 0, ch);
                Log.d(TAG, "processDownloadVideo: totalBytes: " + byteToHex(totalBytes));
                // The cancel marker is looked for in the last 7 bytes of each chunk, so it is
                // found when the DVR sends it at the end of a read.
                byte[] booleanEndFlag = ch >= 7 ? Arrays.copyOfRange(totalBytes, ch - 7, ch) : Arrays.copyOfRange(totalBytes, 0, ch);
                Log.e(TAG, "processDownloadVideo: lastBytes: " + byteToHex(booleanEndFlag));
                // Cancel marker sent by the DVR
                if (booleanEndFlag.length == 7 &&
                        booleanEndFlag[0] == 0x55 &&
                        booleanEndFlag[1] == 0x44 &&
                        booleanEndFlag[2] == 0x33 &&
                        (booleanEndFlag[3] & 0xff) == 0xee &&
                        (booleanEndFlag[4] & 0xff) == 0x01) {
                    File file = new File(filePath);
                    if (file.delete()) {
                        Log.d(TAG, "processDownloadVideo: delete temp file successfully");
                    } else {
                        Log.d(TAG, "processDownloadVideo: delete temp file failed");
                    }
                    if (downloadCallback != null) {
                        downloadCallback.onCancel();
                        downloadCallback = null;
                    }
                    // The chunk holding the marker is not written, and the partial file is removed
                    // before reporting cancel.
                    break;
                }
                bosForFile.write(buffer, 0, ch);
                bosForFile.flush();
                hasReadLength += ch;
                if (downloadCallback != null) {
                    // Example: after 8192 of 20000 bytes the percent is 8192 / 20000 * 100 =
                    // 40.96, cast down to 40.
                    downloadCallback.onProgress((int) (hasReadLength * 1.0f / videoLengthInt * 100));
                }
                Log.d(TAG, "processDownloadVideo: hasReadLength: " + hasReadLength);
                // Ends the loop once the declared length is reached; end of stream also ends it,
                // leaving a shorter file that is closed without any error.
                if (hasReadLength >= videoLengthInt) {
                    break;
                }
            }
            Log.d(TAG, "processDownloadVideo: break loop");
            bosForFile.close();
            Log.d(TAG, "processDownloadVideo: bosForFile.close hasReadLength: " + hasReadLength);
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(bosForFile);
            responseDownloadVideoError(e.getMessage());
            File file = new File(videoFilePath);
            file.delete();
        }
    }

    /**
     * Picture counterpart of processDownloadVideo using the picture directories, but it treats a
     * chunk as a cancel only when the whole chunk is exactly the 7-byte marker.
     */
    private void downloadPicture(String cameraSide) {
        String pictureFilePath = "";
        BufferedOutputStream bosForFile = null;
        try {
            int pictureNameLengthInt = readBytes(bufferedInputStream, 2)[1] & 0xff;
            byte[] pictureName = readBytes(bufferedInputStream, pictureNameLengthInt);
            String pictureNameString = new String(pictureName);
            Log.d(TAG, "downloadPicture: fileName: " + pictureNameString);
            int pictureLengthInt = bytesToInt(readBytes(bufferedInputStream, 4));
            Log.d(TAG, "downloadPicture: fileLength: " + pictureLengthInt);
            byte[] xorSum = readBytes(bufferedInputStream, 3);
            byte xor = xorSum[0];
            int sum = ((xorSum[1] & 0xff) << 8) | (xorSum[2] & 0xff);
            Log.d(TAG, "downloadPicture: xorChecker: " + xor);
            Log.d(TAG, "downloadPicture: sumChecker: " + sum);

            if (pictureLengthInt <= 0) {
                responseDownloadVideoError("error");
                return;
            }

            String filePath;
            if (cameraSide.equals("front")) {
                filePath = resolveInBase(PathUtil.frontPicturePath, pictureNameString);
            } else {
                filePath = resolveInBase(PathUtil.rearPicturePath, pictureNameString);
            }
            pictureFilePath = filePath;
            bosForFile = new BufferedOutputStream(new FileOutputStream(filePath));

            int bufferLength = 1024 * 8;
            byte[] buffer = new byte[bufferLength];
            int hasReadLength = 0;
            int ch;
            while ((ch = bufferedInputStream.read(buffer, 0, Math.min(bufferLength, pictureLengthInt - hasReadLength))) != -1) {
                byte[] totalBytes = Arrays.copyOfRange(buffer, 0, ch);
                Log.d(TAG, "downloadPicture: totalBytes: " + byteToHex(totalBytes));
                // Unlike the video path, a marker sharing a chunk with file data is written into
                // the file.
                if (totalBytes.length == 7 &&
                        totalBytes[0] == 0x55 &&
                        totalBytes[1] == 0x44 &&
                        totalBytes[2] == 0x33 &&
                        (totalBytes[3] & 0xff) == 0xee &&
                        (totalBytes[4] & 0xff) == 0x01) {
                    File file = new File(filePath);
                    if (file.delete()) {
                        Log.d(TAG, "downloadPicture: delete temp file successfully");
                    } else {
                        Log.d(TAG, "downloadPicture: delete temp file failed");
                    }
                    responseDownloadCancel();
                    break;
                }
                bosForFile.write(buffer, 0, ch);
                bosForFile.flush();
                hasReadLength += ch;
                if (downloadCallback != null) {
                    downloadCallback.onProgress((int) (hasReadLength * 1.0f / pictureLengthInt * 100));
                }
                Log.d(TAG, "downloadPicture: hasReadLength: " + hasReadLength);
                if (hasReadLength >= pictureLengthInt) {
                    break;
                }
            }
            bosForFile.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(bosForFile);
            responseDownloadVideoError(e.getMessage());
            File file = new File(pictureFilePath);
            file.delete();
        }
    }

    /**
     * Reports once and then clears the callback, so later errors or progress updates for the same
     * download are dropped.
     */
    private void responseDownloadVideoError(String errorMessage) {
        if (downloadCallback != null) {
            downloadCallback.onException(errorMessage);
            downloadCallback = null;
        }
    }

    /**
     * Reads a thumbnail frame whole into memory, saves it as a .jpg under the thumbnail directory
     * and reports its file name, cancelling the timeout.
     */
    private synchronized void processDownloadThumbnail() {
        try {
            int thumbnailNameLengthInt = readBytes(bufferedInputStream, 2)[1] & 0xff;
            byte[] thumbnailName = readBytes(bufferedInputStream, thumbnailNameLengthInt);
            String thumbnailNameString = new String(thumbnailName);
            Log.d(TAG, "processDownloadThumbnail: fileName: " + thumbnailNameString);
            int thumbnailLengthInt = bytesToInt(readBytes(bufferedInputStream, 4));
            Log.d(TAG, "processDownloadThumbnail: fileLength: " + thumbnailLengthInt);
            byte[] xorSum = readBytes(bufferedInputStream, 3);
            byte xor = xorSum[0];
            int sum = ((xorSum[1] & 0xff) << 8) | (xorSum[2] & 0xff);
            Log.d(TAG, "processDownloadThumbnail: xorChecker: " + xor);
            Log.d(TAG, "processDownloadThumbnail: sumChecker: " + sum);

            // A negative length makes readBytes return an empty array, so an empty file is
            // written.
            byte[] pictureBytes = readBytes(bufferedInputStream, thumbnailLengthInt);
            // Every ".mp4" in the name becomes ".jpg"; a name without it is kept as is.
            String thumbnailNameWithoutExt = thumbnailNameString.replace(".mp4", ".jpg");
            BufferedOutputStream bosForFile = new BufferedOutputStream(new FileOutputStream(resolveInBase(PathUtil.thumbnailPath, thumbnailNameWithoutExt)));
            bosForFile.write(pictureBytes, 0, pictureBytes.length);
            bosForFile.flush();
            bosForFile.close();
            // The callback receives only the file name, not the full path.
            responseThumbnail(thumbnailNameWithoutExt);
            handler.removeCallbacks(getThumbnailRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel is reported once, and the callback is cleared like in the error path.
     */
    private void responseDownloadCancel() {
        if (downloadCallback != null) {
            downloadCallback.onCancel();
            downloadCallback = null;
        }
    }

    /**
     * One-shot: after reporting, a later thumbnail or timeout for this request finds no callback.
     */
    private void responseThumbnail(String thumbnailName) {
        if (getThumbnailCallback != null) {
            getThumbnailCallback.onResult(thumbnailName);
            getThumbnailCallback = null;
        }
    }

    /**
     * Collects up to length bytes, looping over short reads; if the stream ends first it returns
     * what arrived, so callers must check the size.
     */
    private byte[] readBytes(InputStream inputStream, int length) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int hasReadLength = 0;
        int hasReadLen;
        while (hasReadLength < length) {
            // Each read asks for at most the bytes still missing, so nothing past the requested
            // length is consumed.
            if ((hasReadLen = inputStream.read(buffer, 0, Math.min(buffer.length, length - hasReadLength))) < 0) {
                break;
            }
            // A zero-byte read does not count as progress, and the loop tries again.
            if (hasReadLen == 0) {
                continue;
            }
            hasReadLength += hasReadLen;
            bos.write(buffer, 0, hasReadLen);
        }
        byte[] bytes = bos.toByteArray();
        return bytes;
    }

    /**
     * Closes the stream unless it is null, logging rather than throwing a close error, so the
     * error report after it still runs.
     */
    private void closeQuietly(OutputStream outputStream) {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns basePath + fileName after checking that its canonical form lies inside the canonical
     * base directory; otherwise throws IOException.
     */
    private String resolveInBase(String basePath, String fileName) throws IOException {
        String filePath = basePath + fileName;
        // Appending a name and taking the parent gives the canonical directory that names appended
        // to basePath land in, with links and dots resolved.
        File baseDir = new File(basePath + "x").getCanonicalFile().getParentFile();
        File target = new File(filePath).getCanonicalFile();
        String basePrefix = baseDir.getPath().endsWith(File.separator)
                ? baseDir.getPath() : baseDir.getPath() + File.separator;
        // Example: base "/d/v/" and name "../a.mp4" resolve to "/d/a.mp4", which lacks the "/d/v/"
        // prefix and is rejected.
        if (!target.getPath().startsWith(basePrefix)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        // The unresolved path is returned, not the canonical one.
        return filePath;
    }

    /**
     * Big-endian: bytes 00 00 4E 20 give 20000; needs at least 4 bytes or an index exception is
     * thrown.
     */
    private int bytesToInt(byte[] a) {
        return (a[0] & 0xff) << 24 |
                (a[1] & 0xff) << 16 |
                (a[2] & 0xff) << 8 |
                (a[3] & 0xff);
    }

    /**
     * Closes the byte side, then the JSON side, and tells the Handler with what=3; an IOException
     * part way skips the remaining closes and the message.
     */
    public void close() {
        try {
            Log.d(TAG, "close: in");
            if (byteInputStream != null) {
                byteInputStream.close();
                Log.d(TAG, "close: byteInputStream");
            }
            Log.d(TAG, "close: --------------");
            if (byteOutputStream != null) {
                byteOutputStream.close();
                Log.d(TAG, "close: byteOutputStream");
            }
            Log.d(TAG, "close: --------------");
            if (byteSocket != null) {
                byteSocket.close();
                Log.d(TAG, "close: byteSocket");
            }
            Log.d(TAG, "close: --------------");
            if (jsonInputStream != null) {
                jsonInputStream.close();
                Log.d(TAG, "close: jsonInputStream");
            }
            Log.d(TAG, "close: --------------");
            if (jsonOutputStream != null) {
                jsonOutputStream.close();
                Log.d(TAG, "close: jsonOutputStream");
            }
            Log.d(TAG, "close: --------------");
            if (jsonSocket != null) {
                jsonSocket.close();
                Log.d(TAG, "close: jsonSocket");
            }
            Log.d(TAG, "close: --------------");
            // Nulling the sockets makes both reader loop conditions false; a second call skips
            // every close but still sends what=3.
            byteInputStream = null;
            byteOutputStream = null;
            byteSocket = null;
            jsonInputStream = null;
            jsonOutputStream = null;
            jsonSocket = null;
            handler.sendEmptyMessage(3);
            Log.d(TAG, "close: out");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats bytes for logging as lowercase two-digit hex, each followed by a space, e.g. {0x05,
     * 0xAB} gives "05 ab ".
     */
    private String byteToHex(byte[] b) {
        StringBuilder hs = new StringBuilder();
        String tmp;
        for (int i = 0; i < b.length; i++) {
            tmp = Integer.toHexString(b[i] & 0xFF);
            if (tmp.length() == 1) hs.append("0");
            hs.append(tmp);
            hs.append(" ");
        }
        return hs.toString();
    }

}
