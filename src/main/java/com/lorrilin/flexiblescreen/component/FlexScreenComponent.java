/*
 * Static hub between flexible-screen messages and app listeners. BLE state, message and speech
 * events fan out to a shared listener list, which init seeds with TextDisplayListener. Events are
 * dropped while that list is null or empty. onMessageEvent first runs parseInfo, which updates
 * screen state and cancels pending MessageHandler messages for each recognised act, then passes
 * the raw object to listeners. Page and HTTP actions come from init, with default implementations
 * used when none were supplied, and parseScreenConfig fills FlexScreenConfig from server JSON.
 */
package com.lorrilin.flexiblescreen.component;

import android.os.Looper;

import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrilin.flexiblescreen.component.imp.CheckShowVoiceDialogImp;
import com.lorrilin.flexiblescreen.component.imp.DefaultHttpAction;
import com.lorrilin.flexiblescreen.component.imp.DefaultPageAction;
import com.lorrilin.flexiblescreen.component.imp.FlexPageManager;
import com.lorrilin.flexiblescreen.component.imp.HttpAction;
import com.lorrilin.flexiblescreen.component.imp.IPageManager;
import com.lorrilin.flexiblescreen.component.imp.OnMessageEventListener;
import com.lorrilin.flexiblescreen.component.imp.PageAction;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.manager.FlexRequestManager;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.LedReceiveManager;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.manager.send.FlexSendManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FlexScreenComponent {
    private static final String TAG = "FlexScreenComponent";

    /**
     * Stays null until the first listener is added, which is why every entry point checks for null
     * before dispatching.
     */
    private static List<OnMessageEventListener> mMessageEventListeners;

    private static IPageManager mPageManager;

    private static PageAction mPageAction;
    private static HttpAction mHttpAction;

    private static CheckShowVoiceDialogImp checkShowVoiceDialogImp;

    private static void dispatchBleState(String uid, int bleState, int bleId) {
        // Walking from the end lets a listener remove itself during its callback without shifting
        // any not-yet-visited listener past the loop index.
        for (int i = mMessageEventListeners.size() - 1; i >= 0; i--) {
            OnMessageEventListener listener = mMessageEventListeners.get(i);
            if (listener != null) {
                listener.onBleConnect(uid, bleState, bleId);
            }
        }
    }

    private static void dispatchMessage(String uid, Object object) {
        for (int i = mMessageEventListeners.size() - 1; i >= 0; i--) {
            OnMessageEventListener listener = mMessageEventListeners.get(i);
            if (listener != null) {
                listener.onMessageEvent(uid, object);
            }
        }
    }

    private static void dispatchSpeechVoice(String uid, String interpretation) {
        for (int i = mMessageEventListeners.size() - 1; i >= 0; i--) {
            OnMessageEventListener listener = mMessageEventListeners.get(i);
            if (listener != null) {
                listener.onSpeechVoice(uid, interpretation);
            }
        }
    }

    public static String getCurrency() {
        // Language code 0 selects the escaped currency symbol; any other value selects "$".
        return getPageAction().getLanguage() == 0 ? "\uffe5" : "$";
    }

    public static void onBleConnect(String uid, int bleState, int bleId) {
        if (mMessageEventListeners == null || mMessageEventListeners.isEmpty()) {
            return;
        }
        dispatchBleState(uid, bleState, bleId);
    }

    public static void onMessageEvent(String uid, Object object) {
        if (mMessageEventListeners == null || mMessageEventListeners.isEmpty()) {
            return;
        }
        // 先解析消息，再分发给监听者
        parseInfo(uid, object);

        // Listeners receive the original object, including payloads that are not a JSONObject and
        // so were ignored by parseInfo.
        dispatchMessage(uid, object);
    }

    public static void onSpeechText(String uid, String text) {
        if (mMessageEventListeners == null || mMessageEventListeners.isEmpty()) {
            return;
        }
        // 主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchSpeechVoice(uid, text);
        } else {
            // Off the main thread, dispatch is handed to ExecutorDelegate.delayUIPerform with a
            // delay of 1 rather than run on the calling thread.
            ExecutorDelegate.delayUIPerform(() -> {
                dispatchSpeechVoice(uid, text);
            }, 1L);
        }
    }

    private static void parseInfo(String uid, Object object) {
        // optString gives "" for a missing act, which falls to the default case and changes
        // nothing.
        if (!(object instanceof JSONObject)) {
            return;
        }
        JSONObject jsonObject = (JSONObject) object;
        String act = jsonObject.optString("act");
        switch (act) {
            default:
                break;
            case "LANGUAGE":
                int languageState = jsonObject.optInt("confirm_language");
                LogWrapper.e(TAG, "柔性屏接收到语言::" + languageState);
                // The counter reset and the removal of message 452 happen only when
                // FlexScreenManager.setLanguage returns true.
                if (FlexScreenManager.setLanguage(uid, languageState)) {
                    FlexRequestManager.clearLangCount(uid);
                    MessageHandler.removeMessage(452);
                }
                break;
            case "send_size":
                String size = jsonObject.optString("size");
                LogWrapper.e(TAG, "获取到柔性屏尺寸::" + size);
                FlexSendManager.configSendManager(uid);
                FlexRequestManager.clearSizeCount(uid);
                getPageAction().onScreenSize(uid, size);
                MessageHandler.removeMessage(448);
                break;
            case "send_save_scene":
                LogWrapper.e(TAG, "柔性屏接收到场景::" + jsonObject);
                // A layer count of zero or less leaves the scene query, its counter and message
                // 460 untouched.
                int layerCount = LedReceiveManager.parseSceneData(uid, jsonObject);
                // 有场景图层数
                if (layerCount > 0) {
                    FlexRequestManager.querySceneKeySet(uid, layerCount);
                    FlexRequestManager.clearSceneCount(uid);
                    MessageHandler.removeMessage(460);
                }
                break;
            case "send_car_signal":
                int signal = jsonObject.optInt("value");
                // Only signal values 2 and 3 trigger the sound, and only while
                // FlexScreenConfig.playSignalVoice is set.
                if ((signal == 2 || signal == 3) && FlexScreenConfig.playSignalVoice) {
                    getPageAction().playSignalSound();
                }
                break;
            case "send_custom_act_display":
                LogWrapper.e(TAG, "柔性屏接收到状态::" + jsonObject);
                int state = jsonObject.optInt("state");
                getPageAction().onCustomPlayStatus(uid, state);
                // Once a play status arrives, both pending messages 461 and 466 are cancelled.
                FlexRequestManager.clearQueryPlayStatusCount(uid);
                MessageHandler.removeMessage(461);
                MessageHandler.removeMessage(466);
                break;
        }
    }

    public static void parseScreenConfig(JsonElement elements) {
        if (elements == null) {
            return;
        }
        // Expects an array of objects with an integer "type"; entries of any type other than 1, 2
        // or 3 are skipped.
        JsonArray array = elements.getAsJsonArray();
        for (int i = 0; i < array.size(); i++) {
            JsonObject jsonObject = array.get(i).getAsJsonObject();
            int type = jsonObject.get("type").getAsInt();
            switch (type) {
                case 1:
                    FlexScreenConfig.carSystemText = jsonObject.get("value").getAsString();
                    break;
                case 2:
                    FlexScreenConfig.screenDispText = jsonObject.get("value").getAsString();
                    break;
                case 3:
                    // For type 3, "value" is itself an object whose "video" and "image" strings
                    // fill the real-video fields. The reassignment is local to this iteration.
                    jsonObject = jsonObject.get("value").getAsJsonObject();
                    FlexScreenConfig.realVideoUrl = jsonObject.get("video").getAsString();
                    FlexScreenConfig.realVideoCover = jsonObject.get("image").getAsString();
                    break;
            }
        }
        // Posted once, after the whole array is processed, even when the array is empty.
        EventBus.getDefault().post(new LedEvent(465));
    }

    public static void addMessageEventListener(OnMessageEventListener listener) {
        if (mMessageEventListeners == null) {
            mMessageEventListeners = new ArrayList<>();
        }

        // Duplicate registration is ignored, so a listener added here appears at most once.
        if (!mMessageEventListeners.contains(listener)) {
            mMessageEventListeners.add(listener);
        }
    }

    public static IPageManager getPageManager() {
        if (mPageManager == null) {
            mPageManager = new FlexPageManager();
        }
        return mPageManager;
    }

    public static void init(PageAction pageAction, HttpAction httpAction) {
        mPageAction = pageAction;
        mHttpAction = httpAction;
        // Registering the shared listener makes the list non-empty, so incoming events are parsed
        // and dispatched after init. Calling init again does not add the listener twice.
        addMessageEventListener(TextDisplayListener.shared());
    }

    public static HttpAction getHttpAction() {
        // Without init, a new DefaultHttpAction is built on every call rather than cached;
        // getPageAction does the same with DefaultPageAction.
        return mHttpAction != null ? mHttpAction : new DefaultHttpAction();
    }

    public static PageAction getPageAction() {
        return mPageAction != null ? mPageAction : new DefaultPageAction();
    }

    public static boolean isShowVoiceDialog() {
        if (checkShowVoiceDialogImp == null) {
            // With no checker set, the voice dialog is shown by default.
            return true;
        }
        return checkShowVoiceDialogImp.isShowVoiceDialog();
    }

    public static void removeMessageEventListener(OnMessageEventListener listener) {
        if (mMessageEventListeners == null) {
            return;
        }

        if (mMessageEventListeners.contains(listener)) {
            mMessageEventListeners.remove(listener);
        }
    }

    /**
     * 设置是否显示语音弹窗
     *
     * @param checkShowVoiceDialogImp
     */
    public static void setCheckShowVoiceDialogImp(CheckShowVoiceDialogImp checkShowVoiceDialogImp) {
        // Passing null restores the default of showing the dialog.
        FlexScreenComponent.checkShowVoiceDialogImp = checkShowVoiceDialogImp;
    }
}
