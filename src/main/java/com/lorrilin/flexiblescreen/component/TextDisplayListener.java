/*
 * Sends recognized speech text to the flexible LED screens that are connected. Screens of type
 * SCREEN64x64 and SCREEN64x32 get a trimmed, GB2312-encoded action-text command straight away.
 * Connected SCREEN32x16 screens are queued, and each one in turn gets a text file built from a
 * bitmap sequence. The queue is an iterator kept in the singleton. It advances from the send
 * callbacks and from a main-looper Handler, which also runs the 10-second transfer and check
 * timeouts. When the iterator runs out, normal data is resumed on the last device and all batch
 * state is cleared.
 */
package com.lorrilin.flexiblescreen.component;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.component.imp.OnMessageEventListener;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.constant.ScreenType;
import com.lorrilin.flexiblescreen.entity.FlexChar;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.entity.FlexScreenDevice;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.manager.send.OnSendListener;
import com.lorrilin.flexiblescreen.media.PixelConverterManager;
import com.lorrilin.flexiblescreen.util.ColorUtil;
import com.lorrilin.flexiblescreen.util.EncodeUtil;
import com.lorrilin.flexiblescreen.util.FontParser;
import com.lorrilin.flexiblescreen.util.GifMaker;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TextDisplayListener implements OnMessageEventListener, OnSendListener {

    private static final String TAG = "TextDisplayListener";
    /**
     * Message codes for the Handler below: transfer watchdog, step to the next queued device, and
     * file-check watchdog.
     */
    private static final int MSG_TRANSFER_TIMEOUT = 1;
    private static final int MSG_TRANSFER_NEXT = 2;
    private static final int MSG_CRC_TIMEOUT = 3;

    /**
     * Delay in milliseconds between a finished transfer (status 422) and the send to the next
     * device.
     */
    private static final int NEXT_INTERVAL = 200;

    /**
     * volatile so the double-checked locking in shared() sees a fully built instance.
     */
    private static volatile TextDisplayListener instance;

    /**
     * sendIndex is the 1-based position of the device most recently taken from the iterator, and
     * sendCount is the batch size; both only feed the progress log.
     */
    private int sendIndex = 0;
    private int sendCount = 0;
    /**
     * Non-null only while a 32x16 batch is running; the callbacks test it to choose between moving
     * on and resuming normal data.
     */
    private Iterator<FlexScreenDevice> sendIterator;
    /**
     * Set to "" by reset(), which makes a later 422 callback and startSendFile return without
     * doing anything.
     */
    private String mSpeechText;

    /**
     * Mac of the device currently receiving a file; the timeouts use it to restore that device's
     * normal data.
     */
    private String bleAddress;
    /**
     * Bound to the main looper, so timeout handling, queue steps and the delayed sends run one
     * after another on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TRANSFER_TIMEOUT:
                    LogWrapper.e(TAG, "文件发送超时!");
                    FlexScreenComponent.getPageAction().writeLog("文件发送超时");
                    // Runs when no progress has arrived for 10 s; it restores normal data on the
                    // current device and leaves the iterator where it is.
                    resumeNormalMessage(bleAddress);
                    break;
                case MSG_TRANSFER_NEXT:
                    // A null iterator means reset() already ran, so only the pending transfer
                    // timeout is cancelled.
                    if (sendIterator != null) {
                        startSendFile(sendIterator);
                    } else {
                        closeTransferDelay();
                    }
                    break;
                // Armed in startSendFile and removed by status 446; if no 446 arrives within 10 s,
                // normal data is resumed.
                case MSG_CRC_TIMEOUT:
                    LogWrapper.e(TAG, "文件传输校验超时!");
                    resumeNormalMessage(bleAddress);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onMessageEvent(String event, Object tag) {

    }

    @Override
    public void onSendCallback(int status, Object tag) {
        switch (status) {
            case 446:
                LogWrapper.e(TAG, "文件开始发送校验完成!");
                mHandler.removeMessages(MSG_CRC_TIMEOUT);
                break;
            case 437:
                if (!(tag instanceof Pair)) {
                    return;
                }
                // The tag holds (total, sent); for example total 200 and sent 50 logs 25 for the
                // percentage.
                Pair<Integer, Integer> progress = (Pair) tag;
                int max = progress.first;
                int cur = progress.second;
                LogWrapper.e(TAG, "文件传输中::" + max + " - " + cur + " - " + cur * 100 / max + " - " + String.format(Locale.getDefault(), "[%d/%d]", sendIndex, sendCount));
                // Each progress event pushes the 10 s timeout forward, so it fires only after 10 s
                // with no progress.
                updateTransferDelay();
                break;
            case 423:
                LogWrapper.e(TAG, "文件传输失败!");
                if (sendIterator != null) {
                    startSendFile(sendIterator);
                } else {
                    resumeNormalMessage(bleAddress);
                }
                break;
            case 429:
                LogWrapper.e(TAG, "发送文件传输异常!");
                if (sendIterator != null) {
                    startSendFile(sendIterator);
                } else {
                    resumeNormalMessage(bleAddress);
                }
                break;
            case 422:
                LogWrapper.e(TAG, "文件传输完成!");
                // Empty text means the batch was already reset, so no next step is scheduled.
                if (TextUtils.isEmpty(mSpeechText)) {
                    return;
                }
                // Clearing first keeps a single pending step even if 422 arrives twice within 200
                // ms.
                mHandler.removeMessages(MSG_TRANSFER_NEXT);
                mHandler.sendEmptyMessageDelayed(MSG_TRANSFER_NEXT, NEXT_INTERVAL);
                break;
            case 428:
                LogWrapper.e(TAG, "发送信息校验失败!");
                if (sendIterator != null) {
                    startSendFile(sendIterator);
                } else {
                    resumeNormalMessage(bleAddress);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSpeechVoice(String format, String speech) {
        LogWrapper.e(TAG, "识别结果::" + speech);
        if (TextUtils.isEmpty(speech)) {
            return;
        }
        // The text is stored before the device check, so a later batch step can still read it.
        mSpeechText = speech;
        if (FlexScreenManager.getDevices().isEmpty()) {
            return;
        }
        handleSend(speech);
    }

    private void closeTransferDelay() {
        mHandler.removeMessages(MSG_TRANSFER_TIMEOUT);
    }


    private void updateTransferDelay() {
        mHandler.removeMessages(MSG_TRANSFER_TIMEOUT);
        mHandler.sendEmptyMessageDelayed(MSG_TRANSFER_TIMEOUT, 10 * 1000);
    }


    /**
     * Devices without a stored size are skipped. Screen types other than the three handled here
     * get nothing. The 32x16 list is created only when such a device exists, so it stays null when
     * there are none, and doSendDeviceText treats null as nothing to send.
     */
    private void handleSend(String speechText) {
        List<FlexScreenDevice> objectList = null;
        List<FlexScreenDevice> flexScreenDevices = FlexScreenManager.getDevices();
        for (FlexScreenDevice item : flexScreenDevices) {
            String mac = item.getMac();
            if (!FlexScreenComponent.getPageAction().hasSize(mac)) continue;
            String flexSize = FlexScreenComponent.getPageAction().getScreenSize(mac);
            ScreenType type = FlexScreenManager.getScreenType(flexSize);
            switch (type) {
                case SCREEN32x16:
                    if (objectList == null) {
                        objectList = new ArrayList<>();
                    }
                    // 1 = connected
                    if (FlexScreenComponent.getPageAction().getBleConnectState(item.getMac()) == 1)
                        objectList.add(item);
                    break;
                case SCREEN64x64:
                case SCREEN64x32:
                    String printText;
                    // Example: with a maximum length of 8, a 12-character text is cut to its first
                    // 8 characters.
                    if (speechText.length() > type.getMaxTextLength()) {
                        printText = speechText.substring(0, type.getMaxTextLength());
                    } else {
                        printText = speechText;
                    }

                    int actionLevel = FlexScreenConfig.speechLevel;
                    int loopTimes = FlexScreenConfig.speechNum;
                    String text = EncodeUtil.encodeGB2312(printText);
                    String color = ColorUtil.convertLedString(FlexScreenConfig.speechColor);
                    // Command 1006 carries the encoded text, the LED color string, and the action
                    // level and loop count from FlexScreenConfig.
                    JSONObject setTextMessage = LedJsonManager.setActionText(1006, text, color, actionLevel, loopTimes);
                    FlexScreenComponent.getPageAction().sendMessage(item.getMac(), setTextMessage);
                    break;
            }
        }

        doSendDeviceText(objectList);
    }


    /**
     * Starting a batch replaces any iterator already in progress and restarts the counters.
     */
    private void doSendDeviceText(List<FlexScreenDevice> deviceList) {
        if (deviceList == null || deviceList.isEmpty()) {
            return;
        }
        sendIterator = deviceList.iterator();
        sendCount = deviceList.size();
        sendIndex = 0;
        startSendFile(sendIterator);
    }

    /**
     * Each call takes at most one device from the iterator, and disconnected devices are skipped
     * by recursion. When the iterator is empty, the watchdog is cancelled, normal data is resumed
     * on the last device, and all state is reset. If the text is empty or there is no running
     * activity, the method returns without arming any timer and without advancing the iterator.
     */
    private void startSendFile(Iterator<FlexScreenDevice> iterator) {
        if (!iterator.hasNext()) {
            LogWrapper.e(TAG, "信号同步wan::");
            closeTransferDelay();
            resumeNormalMessage(bleAddress);
            reset();
            return;
        }
        if (TextUtils.isEmpty(mSpeechText)) {
            return;
        }
        Activity activity = FlexScreenComponent.getPageAction().getRunningActivity();
        if (activity == null) {
            return;
        }
        FontParser fontParser = new FontParser(activity);
        // Counted before the connection check, so skipped devices also raise sendIndex.
        sendIndex++;
        FlexScreenDevice item = iterator.next();
        // 1 = connected
        if (FlexScreenComponent.getPageAction().getBleConnectState(item.getMac()) == 1) {
            bleAddress = item.getMac();
            String flexSize = FlexScreenComponent.getPageAction().getScreenSize(bleAddress);
            int flexWidth = FlexScreenComponent.getPageAction().getScreenWidth(bleAddress);
            int flexHeight = FlexScreenComponent.getPageAction().getScreenHeight(bleAddress);

            List<FlexChar> flexChars = makeFlexChar(mSpeechText);
            // File type 1001 with a frame value of 500. The bitmaps are rendered at
            // FlexScreenManager.getHeight(), while the file uses the device's own width and
            // height.
            FlexFile flexFile = GifMaker.makeTextFlexFile(1001,
                    PixelConverterManager.getConverter(flexSize)
                            .makeBitmapSeq(flexChars, fontParser, FlexScreenManager.getHeight()),
                    flexWidth, flexHeight, 500, flexSize);

            // Armed before sendFile so that a missing 446 within 10 s still restores normal data.
            mHandler.sendEmptyMessageDelayed(MSG_CRC_TIMEOUT, 10 * 1000);
            FlexScreenComponent.getPageAction().sendFile(item.getMac(), flexFile, this);
        } else {
            startSendFile(iterator);
        }
    }

    private void resumeNormalMessage(String address) {
        FlexScreenComponent.getPageAction().sendNormalData(address);
    }

    private List<FlexChar> makeFlexChar(String speechText) {
        // Each character becomes one FlexChar in the configured speech color with value 50; for
        // example, "ab" gives two entries.
        if (speechText == null || speechText == "") {
            return new ArrayList<>();
        }
        List<FlexChar> flexCharList = new ArrayList<>();
        for (int i = 0; i < speechText.length(); i++) {
            char c = speechText.charAt(i);
            flexCharList.add(new FlexChar(FlexScreenConfig.speechColor, 50, String.valueOf(c)));
        }
        return flexCharList;
    }


    /**
     * Double-checked locking: the lock is taken only while instance is still null.
     */
    public static TextDisplayListener shared() {
        if (instance == null) {
            synchronized (TextDisplayListener.class) {
                if (instance == null) {
                    instance = new TextDisplayListener();
                }
            }
        }
        return instance;
    }

    /**
     * Clears batch state; the empty mSpeechText is what stops queued steps and late 422 callbacks.
     */
    private void reset() {
        sendIndex = 0;
        sendCount = 0;
        mSpeechText = "";
        sendIterator = null;
        bleAddress = "";
    }
}
