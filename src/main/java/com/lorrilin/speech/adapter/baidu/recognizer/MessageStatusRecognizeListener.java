package com.lorrilin.speech.adapter.baidu.recognizer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrilin.speech.core.recognizer.RecognizeResult;
import com.lorrilin.speech.core.recognizer.listener.StatusRecognizeListener;

/**
 * 识别回调转为消息
 * <p>
 * Posts the recognizer's results, errors, time-outs and exit to a Handler.Callback on the main
 * thread: {@code what} holds the status, {@code arg2} the kind (1001 final result, 1002 partial
 * result, 1003 error, 1004 time-out) and {@code obj} the text.
 */
public class MessageStatusRecognizeListener extends StatusRecognizeListener {

    private static final int ARG_RESULT = 1001;
    private static final int ARG_PARTIAL = 1002;
    private static final int ARG_ERROR = 1003;
    private static final int ARG_TIMEOUT = 1004;

    private final Handler handler;

    private int asrTimeout;
    private int asrStartTimeout;

    private final Runnable startTimeoutTask = () -> sendMessage(ARG_TIMEOUT, "开始说话超时");
    private final Runnable asrTimeoutTask = () -> sendMessage(ARG_TIMEOUT, "识别超时");

    public MessageStatusRecognizeListener(Handler.Callback callback) {
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    /**
     * 识别超时时间：说话结束后等待最终结果的毫秒数，0 不限
     */
    public void setAsrTimeout(int asrTimeout) {
        this.asrTimeout = asrTimeout;
    }

    /**
     * 识别开始超时时间：引擎就绪后等待开始说话的毫秒数，0 不限
     */
    public void setAsrStartTimeout(int asrStartTimeout) {
        this.asrStartTimeout = asrStartTimeout;
    }

    @Override
    public void onAsrReady() {
        super.onAsrReady();
        cancelTimeouts();
        if (asrStartTimeout > 0) {
            handler.postDelayed(startTimeoutTask, asrStartTimeout);
        }
    }

    @Override
    public void onAsrBegin() {
        super.onAsrBegin();
        handler.removeCallbacks(startTimeoutTask);
    }

    @Override
    public void onAsrEnd() {
        super.onAsrEnd();
        if (asrTimeout > 0) {
            handler.postDelayed(asrTimeoutTask, asrTimeout);
        }
    }

    @Override
    public void onAsrPartialResult(String[] results, RecognizeResult recognizeResult) {
        super.onAsrPartialResult(results, recognizeResult);
        if (results != null && results.length > 0) {
            sendMessage(ARG_PARTIAL, results[0]);
        }
    }

    @Override
    public void onAsrFinalResult(String[] results, RecognizeResult recognizeResult) {
        super.onAsrFinalResult(results, recognizeResult);
        cancelTimeouts();
        if (results != null && results.length > 0) {
            sendMessage(ARG_RESULT, results[0]);
        }
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecognizeResult recognizeResult) {
        super.onAsrFinishError(errorCode, subErrorCode, descMessage, recognizeResult);
        cancelTimeouts();
        sendMessage(ARG_ERROR, "[" + errorCode + "-" + subErrorCode + "]" + descMessage);
    }

    @Override
    public void onAsrExit() {
        super.onAsrExit();
        cancelTimeouts();
        sendMessage(0, "asr.exit");
    }

    private void cancelTimeouts() {
        handler.removeCallbacks(startTimeoutTask);
        handler.removeCallbacks(asrTimeoutTask);
    }

    private void sendMessage(int kind, String text) {
        Message message = Message.obtain(handler, status);
        message.arg2 = kind;
        message.obj = text;
        handler.sendMessage(message);
    }
}
