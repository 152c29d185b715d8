/*
 * Schedules delayed callbacks on the main thread through one lazily created shared instance. Each
 * message carries a TaskResult in obj and the signal as its what code; when the message fires, the
 * handler passes that code back to the TaskResult. Sending a signal first cancels any pending
 * message with the same code, so at most one message per code is queued. clear drops every pending
 * message and posted Runnable.
 */
package com.lorrilin.flexiblescreen.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelnorex.thinkride.executor.TaskResult;

/**
 * @Description:消息controller
 */
public class MessageHandler {

    /**
     * Bound to the main looper, so every TaskResult callback and posted Runnable runs on the UI
     * thread, whichever thread sent it.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            if (obj instanceof TaskResult) {
                TaskResult result = (TaskResult) obj;
                result.result(msg.what);
            }

        }
    };

    private MessageHandler() {
    }

    public static void clear() {
        MessageHandler.shared().doClear();
    }

    public static void removeMessage(int signal) {
        MessageHandler.shared().handler.removeMessages(signal);
    }

    public static void sendMessage(int signal, TaskResult<Integer> result) {
        MessageHandler.shared().doSendMessage(signal, result, 3000);
    }

    public static void sendMessage(int signal, TaskResult<Integer> result, long delayMillis) {
        MessageHandler.shared().doSendMessage(signal, result, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        MessageHandler.shared().handler.postDelayed(runnable, delay);
    }

    public static void postDelayed(Runnable runnable) {
        MessageHandler.shared().handler.postDelayed(runnable, 0);
    }

    public static volatile MessageHandler instance;

    public static MessageHandler shared() {
        if (instance == null) {
            synchronized (MessageHandler.class) {
                if (instance == null) {
                    instance = new MessageHandler();
                }
            }
        }
        return instance;
    }

    public void doClear() {
        handler.removeCallbacksAndMessages(null);
    }

    public void doSendMessage(int signal, TaskResult<Integer> result, long delay) {
        // Removing by code alone also cancels a pending message with that code that was sent with
        // a different TaskResult.
        handler.removeMessages(signal);
        Message message = handler.obtainMessage(signal);
        message.obj = result;
        handler.sendMessageDelayed(message, delay);
    }
}
