/*
 * Drives the voice assistant. An EventBus wake message (code 142) asks the speech SDK to start, a
 * greeting is spoken through the navigation TTS, and when that speech finishes, recognition
 * starts. Recognized commands arrive in onAsrCommand and map to navigation, settings, phone and
 * ride actions, most answered by a reply delayed through mainHandler. The status field and
 * wakeCount decide what onSpeakFinish does next: a wake prompt leads to startAsr, and a plain
 * reply returns to idle. Speech start, end and recognized text are reported to the connected
 * device by a route chosen from the connectivity state, and each permission dialog field blocks a
 * second dialog while one is showing.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.VoiceCallback;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.EventConstant;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.FrequentPlaceDao;
import com.lorrilin.data.greendao.SpecialAddressDao;
import com.lorrilin.data.speech.IEventDispatcher;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.SQSearchResult;
import com.lorrilin.map.common.bean.SqAddress;
import com.lorrilin.map.common.event.StopNaviEvent;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.gaode.util.AMapUtil;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.speech.commandprotocol.ISQSpeechCommandResult;
import com.lorrilin.speech.core.SQSpeechSDK;
import com.lorrilin.speech.core.client.SQSpeechError;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.speech.EventStatus;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音识别事件分发器，应负责语音功能的全局统一处理。
 * 1，接收语音唤醒和指令消息，并分发具体功能处理。
 * 2，控制语音功能的全局管理。
 */
public class SpeechEventDispatcher implements IEventDispatcher, SpeechDialogManager.SpeechCallback {

    private static final String TAG = "EventDispatcher";
    /**
     * TTS speed_level handed to the navigation engine. It is used for all non-wake speech, and for
     * wake prompts on models listed in legacyDeviceModels.
     */
    private static final String LOW_PRIORITY_TTS_SPEED_LEVEL = "1.0";
    private static final String DEFAULT_TTS_SPEED_LEVEL = "1.4";

    private Application app;
    /**
     * Incremented after each wake that the SDK accepts (asrState 1). A value of 1 marks a first
     * wake and above 1 marks repeated wakes, which skip the greeting. It is reset by onAsrResult,
     * onResult, the >1 branch of handleAsrEnd and call-choose wakes.
     */
    private volatile int wakeCount;
    /**
     * Set true in onAsrStart and cleared in onAsrFinish and onResult. handleAsrEnd reads it before
     * onAsrFinish clears it, so it tells whether this ASR round was still live when it ended.
     */
    private volatile boolean asrActive;

    /**
     * True when the current wake came from the contact-choice flow (event data
     * MSG_AUDIO_WAKE_CALL_CHOOSE). In that mode onWakeUp skips the greeting, startAsr shows the
     * choose tip, and handleAsrEnd speaks an exit prompt.
     */
    private boolean callChooseMode;
    /**
     * Written only through setLocalNaving. The exit-navigation command requires it when the
     * navigation page itself is not navigating.
     */
    private boolean localNaving;
    /**
     * Silent-sound pool loaded before TTS while a Bluetooth headset is connected. Message 105
     * releases it and nulls it one minute after the last playTextTTS.
     */
    private SoundPool soundPool;

    /**
     * Speech state machine read by onSpeakFinish, the wake handler and speakWithTts. WAKEUP leads
     * to startAsr, SPEAKING returns to NONE, and ASR is set while recognizing.
     */
    private EventStatus status = EventStatus.NONE;

    /**
     * Contacts from the last multi-match search, picked 1-based by command 1026. handleAsrEnd
     * empties the list in place, so a later choice fails the size check.
     */
    private List<Contact> callCandidates;
    private Dialog recordDialog;
    private Dialog locationDialog;
    private Dialog callPermissionDialog;

    /**
     * Message text of the last wake event. It is re-posted with the follow-up wake after a
     * first-wake reply and passed to FlexScreenComponent with recognized content.
     */
    private String lastMessage;
    /**
     * Time of the last ASR end. Message 148 reports status 0 while fewer than 1000 ms have passed
     * since this time.
     */
    private volatile long lastAsrTime;

    /**
     * Compared by exact string with getDeviceModel, so case and the hyphen must match.
     */
    private List<String> legacyDeviceModels = Arrays.asList("HONOR-MOA-AL00");

    /**
     * Message 200 closes the speech dialog. scheduleAsrIdleCheck arms it 3 s after ASR ends, and
     * startAsr cancels it. The no-arg Handler binds to the looper of the thread that builds this
     * dispatcher. dialContact also posts its call-state check here.
     */
    private final Handler stopAsrHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    SpeechDialogManager.closeSpeech(false);
                    break;
            }
        }
    };

    /**
     * Codes: 100 polls TTS end, 102 and 104 speak text, 103 prepares ASR after a wake, 105 and 106
     * release the silent sound sources, and 107 runs onSpeakFinish directly.
     */
    private final Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 100:
                    // While TTS still plays, the poll re-arms itself 5 ms later
                    // (scheduleTtsTimeout(0)). Once it stops, pending polls are dropped and 107
                    // runs onSpeakFinish. This poll moves the state machine on from speech started
                    // by speakWithTts.
                    if (SQNavigationManage.getNavigation().isTtsPlaying()) {
                        scheduleTtsTimeout(0);
                    } else {
                        removeMessages(100);
                        sendEmptyMessageDelayed(107, 1);
                    }
                    break;

                // 102 comes from speakLater and 104 from playTextTTS after the silent sound loads.
                // Both go through speakText, which sets SPEAKING before speaking.
                case 102:
                case 104:
                    String text = (String) msg.obj;
                    speakText(text);
                    break;

                case 103:
                    prepareAsr();
                    break;

                case 105:
                    // playTextTTS removes and re-sends 105 on each call, so the pool is released
                    // one minute after the last utterance, not after the first.
                    if (soundPool != null) {
                        soundPool.release();
                        soundPool = null;
                    }
                    break;

                case 106:
                    // Debounced the same way by prepareAsr: the player is released 60 s after the
                    // last wake.
                    SilentSoundPlayer.getInstance().release();
                    break;

                case 107:
                    onSpeakFinish();
                    break;
            }
        }
    };

    /**
     * Registering here lets onMessageEvent receive wake (142) and status-query (148) events.
     * unregisterEventBus undoes it.
     */
    public SpeechEventDispatcher(Application app) {
        this.app = app;
        registerEventBus();
    }

    public String getPromptText() {
        return SpeechPromptUtil.getRandomCommandPrompt();
    }

    /**
     * Brand and model joined with a hyphen. For example, brand HONOR with model MOA-AL00 gives
     * "HONOR-MOA-AL00", which matches the legacy list.
     */
    private final String getDeviceModel() {
        return Build.BRAND + "-" + Build.MODEL;
    }

    public Activity getTopActivity() {
        return ThinkRideApp.getInstance().getTopActivity();
    }

    /**
     * Only used for wake prompts. Listed legacy models get 1.0, and all others get 1.4.
     */
    private String getSpeedLevel() {
        String model = getDeviceModel();
        if (legacyDeviceModels.contains(model)) {
            return LOW_PRIORITY_TTS_SPEED_LEVEL;
        }

        return DEFAULT_TTS_SPEED_LEVEL;
    }

    private boolean isVoiceDialogShowing() {
        return FlexScreenComponent.isShowVoiceDialog();
    }

    /**
     * Pushes the silent-player release back to 60 s from now, then starts the wake sequence with a
     * random greeting.
     */
    private void prepareAsr() {
        mainHandler.removeMessages(106);
        mainHandler.sendEmptyMessageDelayed(106, 60 * 1000);

        String greeting = SpeechPromptUtil.getRandomGreetingPrompt();
        onWakeUp(greeting);
    }

    /**
     * Dispatches one recognized command by its numeric code. The device's function flags are
     * looked up first (an empty key when no device is current) and gate the language,
     * exit-navigation and ride commands. Most branches answer through speakLater, so replies play
     * one second later through mainHandler.
     */
    @Override
    public void onAsrCommand(ISQSpeechCommandResult mess) {
        LogWrapper.e(TAG, "onAsrCommand:: " + mess);
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        DeviceFunction function = DeviceFunctionManager
                .get(device == null ? "" : device.getDeviceFunctionKey());

        String token = mess.getSpeech();
        int command = mess.getCommand();
        String content = mess.getExtra();

        LogWrapper.e(TAG, "onAsrCommand:: " + token + " - " + command + " - " + content);
        switch (command) {
            case 0:
                // Code 0 gets the generic cannot-do reply.
                speakLater(SpeechPromptUtil.getRandomCannotDoPrompt());
                break;

            case 1001:
                //导航到
                LogWrapper.e(TAG, "导航到:: " + content);
                // An empty destination cannot be searched, so the unknown reply is given instead.
                if (TextUtils.isEmpty(content)) {
                    replyUnknown();
                } else {
                    // Connectivity state 0 gets the not-found prompt with the assistant's name.
                    // The return leaves the method, which has nothing after the switch, so it acts
                    // like break.
                    if (ConnectivityHelper.getConnectivityState() == 0) {
                        String prompt = getResString(R.string.speak_not_find_device, PreferencesManager.getVoiceAssistantName());
                        speakLater(prompt);
                        return;
                    }

                    // Any running navigation is stopped and the device notified before the new
                    // destination is searched, with type 0 for free text.
                    stopNaviAndSync();
                    navigateToAddress(content, 0);
                }
                break;

            case 1002:
                //收藏  1002
                LogWrapper.e(TAG, "地址收藏:: ");
                // saveFrequentPlace returns true for an already saved address too, so the "added"
                // reply and event 147 also follow a duplicate. On false, no reply is given here,
                // though the permission check may have spoken.
                boolean result = saveFrequentPlace();
                if (result) {
                    speakLater(getResString(R.string.added_to_my_favorites));
                    EventBus.getDefault().post(new MessageEvent(147));
                }
                break;

            case 1003:
                //我的位置  1003
                LogWrapper.e(TAG, "我的位置:: ");
                reportAddress();
                break;

            case 1004:
                //海拔  1004
                LogWrapper.e(TAG, "海拔:: ");
                reportAltitude();
                break;

            case 1005:
                //天气查询  1005
                LogWrapper.e(TAG, "天气查询:: ");
                reportWeather();
                break;

            case 1006:
            case 1007:
                //开启/关闭APP通知 1006 1007
                LogWrapper.e(TAG, "开启/关闭应用提醒:: " + command);
                // Holds the current switch value from isOpenAppNotify. Open saves true only when
                // it reads false, and close saves false only when it reads true. Event 146 is
                // posted only on a change, but success is spoken either way.
                boolean appNotifyIsClose = PreferencesManager.isOpenAppNotify();
                if (1006 == command) {
                    if (!appNotifyIsClose) {
                        PreferencesManager.saveAppNotifySwitch(true);
                        EventBus.getDefault().post(new MessageEvent(146));
                    }
                } else {
                    if (appNotifyIsClose) {
                        PreferencesManager.saveAppNotifySwitch(false);
                        EventBus.getDefault().post(new MessageEvent(146));
                    }
                }
                speakLater(getResString(R.string.speech_setting_success));
                break;

            case 1008:
            case 1009:
                //开启/关闭短信通知 1008  1009
                LogWrapper.e(TAG, "开启/关闭短信提醒:: ");
                // Same pattern for the SMS switch with event 145: it is written only when it
                // differs, and success is always spoken.
                boolean smsIsClose = PreferencesManager.isOpenMMSNotify();
                if (1008 == command) {
                    if (!smsIsClose) {
                        PreferencesManager.saveMMSNotify(true);
                        EventBus.getDefault().post(new MessageEvent(145));
                    }
                } else {
                    if (smsIsClose) {
                        PreferencesManager.saveMMSNotify(false);
                        EventBus.getDefault().post(new MessageEvent(145));
                    }
                }
                speakLater(getResString(R.string.speech_setting_success));
                break;

            case 1010:
                //开启来电显示 1010
                LogWrapper.e(TAG, "开启来电显示:: ");
                // The incoming-call switch is written and event 144 posted only when its value
                // changes.
                if (!PreferencesManager.isOpenInCallNotify()) {
                    PreferencesManager.saveInCallNotify(true);
                    EventBus.getDefault().post(new MessageEvent(144));
                }
                speakLater(getResString(R.string.speech_setting_success));
                break;

            case 1011:
                //关闭来电显示 1011
                LogWrapper.e(TAG, "关闭来电显示:: ");
                if (PreferencesManager.isOpenInCallNotify()) {
                    PreferencesManager.saveInCallNotify(false);
                    EventBus.getDefault().post(new MessageEvent(144));
                }
                speakLater(getResString(R.string.speech_setting_success));
                break;

            case 1012:
                //进入静默/勿扰模式 1012
                LogWrapper.e(TAG, "进入静默/勿扰模式:: ");
                // Silent mode clears all three notification switches unconditionally and posts a
                // single event 143, unlike the per-switch commands. 1013 sets all three back on.
                PreferencesManager.saveInCallNotify(false);
                PreferencesManager.saveMMSNotify(false);
                PreferencesManager.saveAppNotifySwitch(false);
                EventBus.getDefault().post(new MessageEvent(143));
                speakLater(getResString(R.string.speech_setting_success));
                break;
            case 1013:
                //退出静默/勿扰模式 1013
                LogWrapper.e(TAG, "退出静默/勿扰模式:: ");
                PreferencesManager.saveInCallNotify(true);
                PreferencesManager.saveMMSNotify(true);
                PreferencesManager.saveAppNotifySwitch(true);
                EventBus.getDefault().post(new MessageEvent(143));
                speakLater(getResString(R.string.speech_setting_success));
                break;

            case 1014:
                //切换为中文 1014
                if (!function.getLanguageSetting()) {
                    replyUnknown();
                    break;
                }
                LogWrapper.e(TAG, "切换为中文:: ");
                int currentState = ConnectivityHelper.getConnectivityState();
                switch (currentState) {
                    case 1:
                        ConnectHelper.sendToCurrent(TireRideNotifier.buildCurrentLanguage(1));
                        break;

                    case 3:
                        ConnectHelper.sendToCurrent(TireRideNotifier.buildCurrentLanguage(1));
                        break;

                    case 0:
                    case 2:
                        String prompt = getResString(R.string.speak_not_find_device_ble, PreferencesManager.getVoiceAssistantName());
                        speakLater(prompt);
                        break;
                }
                break;

            case 1015:
                //切换为英文 1015
                if (!function.getLanguageSetting()) {
                    replyUnknown();
                    break;
                }
                LogWrapper.e(TAG, "切换为英文:: ");
                int state = ConnectivityHelper.getConnectivityState();
                switch (state) {
                    case 1:
                        ConnectHelper.sendToCurrent(TireRideNotifier.buildCurrentLanguage(2));
                        break;

                    case 3:
                        ConnectHelper.sendToCurrent(TireRideNotifier.buildCurrentLanguage(2));
                        break;

                    case 0:
                    case 2:
                        String prompt = getResString(R.string.speak_not_find_device_ble, PreferencesManager.getVoiceAssistantName());
                        speakLater(prompt);
                        break;
                }
                break;

            case 1016:
                //退出导航 1016
                LogWrapper.e(TAG, "退出导航:: ");
                // When the navigation page is navigating, the checks are skipped. Otherwise both
                // the device's car-navigation flag and localNaving are required before stopping.
                if (SQNavigationManage.getPageAction().isInNaving()) {
                } else {
                    if (!function.getCarNavigation()) {
                        replyUnknown();
                        break;
                    }

                    if (!localNaving) {
                        replyUnknown();
                        break;
                    }
                }

                // The flag is cleared before the end voice plays, and stopNaviAndSync runs only
                // after that voice completes.
                setLocalNaving(false);
                SQNavigationManage.getNavigation()
                        .playVoice(getResString(R.string.navi_end_voice),
                                new VoiceCallback() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete() {
                                        stopNaviAndSync();
                                    }
                                });
                break;

            case 1017:
                //导航回家 1017
                LogWrapper.e(TAG, "导航回家:: ");
                // Home is stored as special address type 1. It is navigated to by its name, with
                // type 1 passed on for the UI.
                if (ConnectivityHelper.getConnectivityState() == 0) {
                    String prompt = getResString(R.string.speak_not_find_device, PreferencesManager.getVoiceAssistantName());
                    speakLater(prompt);
                    return;
                }

                SpecialAddress home = querySpecialAddress(1);
                if (home != null) {
                    navigateToAddress(home.getName(), 1);
                } else {
                    speakLater(getResString(R.string.speech_navi_not_home));
                }
                break;

            case 1018:
            case 1019:
                //导航去公司/学校 1018 1019
                LogWrapper.e(TAG, "导航去公司/学校:: ");
                if (ConnectivityHelper.getConnectivityState() == 0) {
                    String prompt = getResString(R.string.speak_not_find_device, PreferencesManager.getVoiceAssistantName());
                    speakLater(prompt);
                    return;
                }

                // Both 1018 and 1019 query special address type 2, so they resolve to the same
                // saved place.
                SpecialAddress company = querySpecialAddress(2);
                LogWrapper.e(TAG, "====>>>> " + company);

                if (company != null) {
                    navigateToAddress(company.getName(), 2);
                } else {
                    speakLater(getResString(R.string.speech_navi_not_company));
                }
                break;

            case 1020:
                //打电话   1020
                LogWrapper.e(TAG, "打电话给--->>> " + content);
                // Without contact and call permission, the prompt is spoken and a request dialog
                // opens, unless one is already showing or the "phone" throttle refuses it. With
                // permission, the dialog reference is dropped and contacts are matched off the
                // main thread from token and content.
                boolean granted = PermissionHelper
                        .hasContactAndCallsPermission(ThinkRideApp.getInstance()
                                .getTopActivity());
                if (!granted) {
                    String prompt = String.format(getResString(R.string.speak_permission_content), getResString(R.string.speak_permission_contacts));
                    speakLater(prompt);
                    if (callPermissionDialog != null && callPermissionDialog.isShowing()) {
                        return;
                    }

                    if (PermissionHelper.isAllowShowPermissionDialogFiling("phone")) {
                        callPermissionDialog = PermissionHelper
                                .requestContactAndCallsPermissionInConnected(
                                        ThinkRideApp.getInstance().getTopActivity(), null);
                    }
                } else {
                    callPermissionDialog = null;
                    ContactSearchTask task = new ContactSearchTask();
                    task.execute(token, content);
                }
                break;

            case 1021:
                //拒接来电  1021
                LogWrapper.e(TAG, "拒接来电");
                // false rejects the ringing call, and 1022 passes true to answer it.
                TelephoneUtil.answerOrEndCall(getContext(), false);
                break;

            case 1022:
                //接听来电  1022
                LogWrapper.e(TAG, "接听来电");
                TelephoneUtil.answerOrEndCall(getContext(), true);
                break;

            case 1023:
                //开始骑行  1023
                LogWrapper.e(TAG, "开始骑行");
                // Refused when the device lacks the ride function or the ride state is 1. A paused
                // ride resumes and posts RideStateEvent(3, true), and a new ride starts only when
                // none is running. "Started" is spoken in every case that passes the guard.
                if (!function.getGoRide() || Riding.INSTANCE.getRideState() == 1) {
                    replyUnknown();
                    break;
                }
                Riding record = Riding.INSTANCE;
                if (record.inRiding() && record.inPause()) {
                    record.toContinue();
                    EventBus.getDefault().post(new RideStateEvent(3,
                            true));
                }

                if (!record.inRiding()) {
                    ThinkRideApp.startRiding();
                }
                speakLater(getResString(R.string.recording_started));
                break;

            case 1024:
                //结束骑行  1024
                LogWrapper.e(TAG, "结束骑行");
                Riding record2 = Riding.INSTANCE;
                // Only an active ride can be ended. The reply is queued before endAll, but it
                // plays one second later.
                if (!record2.inRiding()) {
                    replyUnknown();
                    break;
                }
                speakLater(getResString(R.string.record_ended));
                Riding.endAll();
                break;
            case 1026:
                //联系人选择
                int index = ContactMatcher.parseNumber(token);
                LogWrapper.e(TAG, "选择联系人:: " + token + " - " + index);
                if (index >= 1 && index <= 5 && callCandidates != null && callCandidates.size() >= index) {
                    final Contact contact = callCandidates.get(index - 1);
                    if (contact.getNumbers() == null || contact.getNumbers().size() == 0) {
                        replyUnknown();
                    } else {
                        mainHandler.postDelayed(() -> dialContact(app.getString(R.string.calling_tip, contact.getName()),
                                contact.getName(), contact.getNumbers().get(0)), 500);
                    }
                } else {
                    replyUnknown();
                }
                break;
            // 1029 posts event 443 with the text and shows it on the flexible screen. 1030 to 1032
            // do the same only under an English locale.
            case 1029:
                EventBus.getDefault().post(new MessageEvent(443, content));
                FlexScreenComponent.onSpeechText(lastMessage, content);
                break;
            case 1030:
            case 1031:
            case 1032:
                if (LocaleUtils.isEnglishLocale(ThinkRideApp.getApplication())) {
                    EventBus.getDefault().post(new MessageEvent(443, content));
                    FlexScreenComponent.onSpeechText(lastMessage, content);
                }
                break;
        }
    }

    /**
     * Posts event 443 with an empty message, the same event onAsrResult posts to clear state.
     */
    @Override
    public void onAsrError(SQSpeechError error) {
        LogWrapper.e(TAG, "onAsrError:: " + error);
        EventBus.getDefault().post(new MessageEvent(443, ""));
    }

    /**
     * The timestamp is taken before handleAsrEnd, and asrActive is cleared only after it, so
     * handleAsrEnd still sees whether this round was active.
     */
    @Override
    public void onAsrFinish() {
        LogWrapper.e(TAG, "onAsrFinish");
        lastAsrTime = System.currentTimeMillis();
        handleAsrEnd();
        asrActive = false;
    }

    @Override
    public void onAsrPartial(String message) {
        LogWrapper.e(TAG, "onAsrPartial:: " + message);
        SpeechDialogManager.updateSpeechText(message);
    }

    /**
     * Recognized text is sent to the device, and call-choose mode, status and the wake count are
     * reset. A reply spoken after this does not trigger the follow-up wake in onSpeakFinish.
     */
    @Override
    public void onAsrResult(String message) {
        LogWrapper.e(TAG, "onAsrResult:: " + message);
        SpeechDialogManager.updateSpeechText(message);
        sendSpeechText(message);
        callChooseMode = false;
        status = EventStatus.NONE;
        resetWakeCount();
        EventBus.getDefault().post(new MessageEvent(443, ""));
    }

    @Override
    public void onAsrStart() {
        asrActive = true;
        LogWrapper.e(TAG, "onAsrStart");
        if (getTopActivity() == null) {
            return;
        }
        if (isVoiceDialogShowing()) {
            SpeechDialogManager.showSpeechDialog(getTopActivity(), getPromptText(), this);
        }
    }

    /**
     * Callback from the speech dialog. It reports speech end to the device. On forceStop, ASR is
     * stopped and timestamped, but a SPEAKING status is kept so the pending reply still finishes
     * through onSpeakFinish.
     */
    @Override
    public void onResult(boolean forceStop) {
        reportSpeechEnded();
        if (forceStop) {
            SQSpeechSDK.stopAsr(false);
            lastAsrTime = System.currentTimeMillis();
            if (status != EventStatus.SPEAKING) {
                status = EventStatus.NONE;
            }
        }
        asrActive = false;
        resetWakeCount();
    }

    /**
     * Runs on the main thread. Code 142 is a wake, also called directly by the contact-choice
     * flow. Code 148 is a device query for speech status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 142:
                LogWrapper.e(TAG, "语音识别唤醒:: ");
                lastMessage = event.getMessage();

                // asrState 1 proceeds with the wake. asrState 0 speaks the microphone-permission
                // prompt and shows the request dialog.
                SQSpeechSDK.tryStartAsr(asrState -> {
                    switch (asrState) {
                        case 1:
                            wakeCount++;
                            callChooseMode = event.getData() == EventConstant.MSG_AUDIO_WAKE_CALL_CHOOSE;
                            // Any prepareAsr still pending from an earlier wake is dropped, so
                            // only the latest wake schedules one.
                            mainHandler.removeMessages(103);

                            switch (status) {
                                case NONE:
                                    // With a Bluetooth headset and no silent sound loaded, it is
                                    // prepared and prepareAsr waits 1000 ms. Otherwise any playing
                                    // TTS is stopped with a 100 ms wait, or prepareAsr runs at
                                    // once.
                                    if (SQSpeechSDK.isBlueToothHeadsetConnected() && !SilentSoundPlayer.getInstance().isLoaded()) {
                                        SilentSoundPlayer.getInstance().prepare(app);
                                        mainHandler.sendEmptyMessageDelayed(103, 1000);
                                    } else {
                                        if (SQNavigationManage.getNavigation().isTtsPlaying()) {
                                            SQSpeechSDK.stopSpeak();
                                            mainHandler.sendEmptyMessageDelayed(103, 100);
                                        } else {
                                            prepareAsr();
                                        }
                                    }

                                    break;

                                case SPEAKING:
                                    // A wake during a reply cancels the reply, using the same 1000
                                    // ms or 100 ms waits. Statuses other than NONE and SPEAKING
                                    // only count the wake.
                                    status = EventStatus.NONE;
                                    if (SQSpeechSDK.isBlueToothHeadsetConnected() && !SilentSoundPlayer.getInstance().isLoaded()) {
                                        SilentSoundPlayer.getInstance().prepare(app);
                                        mainHandler.sendEmptyMessageDelayed(103, 1000);
                                    } else {
                                        SQSpeechSDK.stopSpeak();
                                        mainHandler.sendEmptyMessageDelayed(103, 100);
                                    }

                                    break;
                            }
                            break;

                        case 0:
                            String message = String.format(getResString(R.string.speak_permission_content), getResString(R.string.speak_permission_microphone));
                            SQNavigationManage.getNavigation().playVoice(message, null);
                            showRecordPermissionDialog();
                            break;
                    }
                });
                break;

            case 148:
                // Reports 0 while ASR runs, a first wake is pending, or the last ASR ended under
                // 1000 ms ago, and 1 otherwise. For example, lastAsrTime 400 ms ago gives 0. This
                // local status shadows the field.
                long waitTime = System.currentTimeMillis() - lastAsrTime;

                int status = SQSpeechSDK.isAsring() || wakeCount == 1 || waitTime < 1000 ? 0 : 1;
                LogWrapper.e(TAG, "speech status:: " + status + " - " + waitTime + " - " + lastAsrTime);
                int currentState = ConnectivityHelper.getConnectivityState();
                switch (currentState) {
                    case 1:
                    case 3:
                        ConnectHelper.sendToCurrent(TireRideNotifier.buildStatusReport(status));
                        break;

                    case 2:
                        DeviceWrapper.INSTANCE.sendSpeechStatus(status);
                        break;
                }
                break;
        }
    }

    @Override
    public void onSpeakError(SQSpeechError error) {
        LogWrapper.e(TAG, "---->>> onSpeakError " + error);
    }

    /**
     * Advances the state machine. It is called by the SDK and by message 107. When a reply ends
     * with wakeCount 1, wake 142 is re-posted, which raises the count to 2, skips the greeting and
     * goes straight to startAsr. WAKEUP_PREPARED speaks the "please" prompt, which sets WAKEUP so
     * the next finish starts ASR.
     */
    @Override
    public void onSpeakFinish() {
        LogWrapper.e(TAG, "onSpeakFinish::  mcs: " + wakeCount + " - " + status);
        switch (status) {
            case SPEAKING:
                status = EventStatus.NONE;
                if (wakeCount == 1) {
                    EventBus.getDefault().post(new MessageEvent(142, lastMessage));
                }
                // With broadcast mode 3, the navigation player voice status is set to 3 after each
                // reply.
                if (PreferencesManager.getBoardCastMode() == 3) {
                    AMapUtil.setNaviPlayerVoiceStatus(3);
                }
                break;
            case WAKEUP_PREPARED:
                String prompt = getResString(R.string.speak_please);
                speakWakeupPrompt(prompt);
                break;
            case WAKEUP:
                startAsr();
                break;
        }
    }

    @Override
    public void onSpeakStart() {
        LogWrapper.e(TAG, "---->>> onSpeakStart ");
    }

    /**
     * Each call pushes the soundPool release a minute further out. With a headset and no pool, the
     * silent sound loads first and message 104 speaks 1000 ms later. Otherwise speech starts now
     * with status SPEAKING. The lambda parameter shadows the field, so this.soundPool is needed.
     */
    @Override
    public void playTextTTS(String text) {
        mainHandler.removeMessages(105);
        mainHandler.sendEmptyMessageDelayed(105, 60 * 1000);

        LogWrapper.e(TAG, "播报声音:: " + text);
        if (SQSpeechSDK.isBlueToothHeadsetConnected() && soundPool == null) {
            SilentSoundPlayer.loadSilent(app, soundPool -> {
                this.soundPool = soundPool;
                Message msg = mainHandler.obtainMessage(104, text);
                mainHandler.sendMessageDelayed(msg, 1000);
            });
        } else {
            status = EventStatus.SPEAKING;
            speakWithTts(text);
        }
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Does nothing while the dialog is showing or when the "record" throttle refuses it.
     * Confirming requests RECORD_AUDIO through the permission interceptor with
     * RecordAudioPermissionCallback, and cancelling does nothing.
     */
    private void showRecordPermissionDialog() {
        if ((recordDialog != null && recordDialog.isShowing())) {
            return;
        }

        if (!PermissionHelper.isAllowShowPermissionDialogFiling("record")) {
            return;
        }

        recordDialog = ShowDialogUtil
                .showMicrophonePermissionDialog(ThinkRideApp.getInstance().getTopActivity(), null,
                        v -> SQPermissionUtil
                                .with(ThinkRideApp.getInstance()
                                        .getTopActivity())
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .interceptor(PermissionHelper
                                        .createPermissionInterceptor())
                                .request(new RecordAudioPermissionCallback(this)),
                        v -> {
                        });
    }

    /**
     * Sends status 1 when ASR starts: states 1 and 3 through ConnectHelper, state 2 through
     * DeviceWrapper, and nothing otherwise.
     */
    private void reportSpeechActive() {
        int currentState = ConnectivityHelper.getConnectivityState();
        switch (currentState) {
            case 1:
            case 3:
                ConnectHelper.sendToCurrent(TireRideNotifier.buildStatusReport(1));
                break;

            case 2:
                DeviceWrapper.INSTANCE.sendSpeechStatus(1);
                break;
        }
    }

    /**
     * Without map navigation, status returns to NONE and nothing is spoken. The status must be set
     * before the call, because WAKEUP selects the device-specific speed and every other state
     * selects 1.0. After speaking, the end poll is armed at 105 ms and the dialog is paused.
     */
    private final void speakWithTts(String message) {
        if (!SQNavigationManage.getNavigation().hasMapNavi()) {
            status = EventStatus.NONE;
            return;
        }

        LogWrapper.e(TAG, "当前手机型号:: " + getDeviceModel());
        if (status == EventStatus.WAKEUP) {
            SQNavigationManage.getNavigation().setParamTts("speed_level", getSpeedLevel());
        } else {
            SQNavigationManage.getNavigation().setParamTts("speed_level", LOW_PRIORITY_TTS_SPEED_LEVEL);
        }

        LogWrapper.e(TAG, "play text :: status: - " + message);
        SQSpeechSDK.speak(message);
        scheduleTtsTimeout(100);

        SpeechDialogManager.pauseSpeech();
    }

    /**
     * Sends status 3 with the same routing as reportSpeechActive.
     */
    private void reportSpeechEnded() {
        int currentState = ConnectivityHelper.getConnectivityState();
        switch (currentState) {
            case 1:
            case 3:
                ConnectHelper.sendToCurrent(TireRideNotifier.buildStatusReport(3));
                break;

            case 2:
                DeviceWrapper.INSTANCE.sendSpeechStatus(3);
                break;
        }
    }

    /**
     * Location is required. A missing location or an altitude of exactly 0 gets the unknown reply,
     * and otherwise the number is formatted into the altitude string.
     */
    private void reportAltitude() {
        if (!checkLocationPermission()) {
            return;
        }
        ISQLocation location = SQNavigationManage.getNavigation().getLocation();
        if (location == null) {
            speakLater(getContext().getString(R.string.speech_info_unknown));
            return;
        }

        if (location.getAltitude() == 0) {
            LogWrapper.e(TAG, "无海拔信息");
            speakLater(getResString(R.string.speech_info_unknown));
        } else {
            speakLater(String.format(getContext().getString(R.string.current_altitude), location.getAltitude() + ""));
        }
    }

    /**
     * A null location gets the unknown reply, but a null address gives no reply at all. An empty
     * address string gets the unknown reply.
     */
    private void reportAddress() {
        if (!checkLocationPermission()) {
            return;
        }

        ISQLocation location = SQNavigationManage.getNavigation().getLocation();
        if (location == null) {
            speakLater(getContext().getString(R.string.speech_info_unknown));
            return;
        }

        SqAddress address = SQNavigationManage.getNavigation().getAddress();
        if (address != null) {
            if (TextUtils.isEmpty(address.getAddress())) {
                speakLater(getContext().getString(R.string.speech_info_unknown));
            } else {
                speakLater(address.getAddress());
            }
        }
    }

    /**
     * Returns false whenever location permission is missing, after speaking the prompt and opening
     * the location dialog unless one is already showing. Callers simply return on false.
     */
    private boolean checkLocationPermission() {
        if (!PermissionHelper.hashLocationPermission(ThinkRideApp.getApplication())) {
            String prompt = String.format(
                    getContext().getString(R.string.speak_permission_content),
                    getContext().getString(R.string.speak_permission_location));
            speakLater(prompt);
            if (locationDialog != null && locationDialog.isShowing()) {
                return false;
            }

            locationDialog = PermissionHelper
                    .showWhenUsingLocation(ThinkRideApp.getInstance().getTopActivity());
            return false;
        }

        return true;
    }

    /**
     * Weather text and temperature are formatted into today_weather, and a null weather gets the
     * unknown reply.
     */
    private void reportWeather() {
        if (!checkLocationPermission()) {
            return;
        }

        Weather weather = SQNavigationManage.getNavigation().getWeather();
        if (weather == null) {
            speakLater(getContext().getString(R.string.speech_info_unknown));
            return;
        }

        String message = String.format(getContext().getString(R.string.today_weather), weather.getWeatherText(), weather.getTemperature());
        speakLater(message);
    }

    /**
     * Called from onAsrFinish. If ASR was no longer active, only the 3 s dialog close is armed.
     * Otherwise call-choose mode is exited with a prompt and candidates are cleared. wakeCount 1
     * speaks a retry prompt and returns without arming the close, so onSpeakFinish re-wakes.
     * wakeCount above 1 resets the count, speaks a tip and arms the close.
     */
    private final void handleAsrEnd() {
        LogWrapper.e(TAG, "---->>>> " + !asrActive + " - " + callChooseMode + " - " + wakeCount);
        if (!asrActive) {
            scheduleAsrIdleCheck();
            return;
        }

        if (callChooseMode) {
            callChooseMode = false;
            String msg = getResString(R.string.call_exit);
            speakLater(msg);
        }

        if (callCandidates != null) {
            callCandidates.clear();
        }

        if (wakeCount == 0) {
            status = EventStatus.NONE;
            asrActive = false;
        }

        if (wakeCount == 1) {
            reportSpeechEnded();
            String message = SpeechPromptUtil.getRandomRetryPrompt();

            SpeechDialogManager.updateSpeechText(message);
            playTextTTS(message);
            return;
        } else if (wakeCount > 1) {
            resetWakeCount();
            String message = SpeechPromptUtil.getRandomTipPrompt();

            SpeechDialogManager.updateSpeechText(message);
            playTextTTS(message);
        }

        scheduleAsrIdleCheck();
    }

    /**
     * Returns silently when no valid device is connected. Otherwise ASR starts, status 1 is
     * reported, and the pending dialog close is cancelled. The prompt is the choose tip with the
     * candidate count in call-choose mode, or a random command prompt otherwise. Event 442
     * follows.
     */
    private void startAsr() {
        int devices = ConnectHelper.getInstance().getValidDeviceList().size();
        if (devices == 0) {
            return;
        }
        LogWrapper.e(TAG, "启动语音识别--->>> " + isVoiceDialogShowing());
        status = EventStatus.ASR;
        SQSpeechSDK.startAsr();
        reportSpeechActive();

        stopAsrHandler.removeMessages(200);
        String message;
        if (callChooseMode) {
            message = app.getString(R.string.call_choose_tip, callCandidates == null ? 0 : callCandidates.size());
        } else {
            message = SpeechPromptUtil.getRandomCommandPrompt();
        }

        if (isVoiceDialogShowing()) {
            SpeechDialogManager.showSpeechDialog(getTopActivity(), message, this);
            SpeechDialogManager.updateSpeechText(message);
            SpeechDialogManager.stopSpeech();
        }
        EventBus.getDefault().post(new MessageEvent(442));
    }

    /**
     * WAKEUP must be set before speaking so that speakWithTts picks the wake speed and
     * onSpeakFinish then calls startAsr.
     */
    private final void speakWakeupPrompt(String prompt) {
        status = EventStatus.WAKEUP;
        speakWithTts(prompt);
    }

    /**
     * SPEAKING makes onSpeakFinish return to NONE, and may trigger the first-wake re-post.
     */
    private final void speakText(String text) {
        status = EventStatus.SPEAKING;
        speakWithTts(text);
    }

    private void forwardSpeechText(final String message) {
        sendSpeechText(message);
    }

    /**
     * States 1 and 3 send through ConnectHelper and state 2 through DeviceWrapper. Any other state
     * sends nothing.
     */
    private void sendSpeechText(String text) {
        int currentState = ConnectivityHelper.getConnectivityState();
        switch (currentState) {
            case 1:
            case 3:
                ConnectHelper.sendToCurrent(TireRideNotifier.buildSendText(text));
                break;

            case 2:
                DeviceWrapper.INSTANCE.sendSpeechText(text);
                break;
        }
    }

    /**
     * Repeat wakes and call-choose wakes skip the greeting: status becomes WAKEUP and message 107
     * runs onSpeakFinish after 1 ms, which calls startAsr. Call-choose also resets the count, so
     * the choice round starts fresh.
     */
    private void onWakeUp(String prompt) {
        if (isMultiWake()) {
            status = EventStatus.WAKEUP;
            mainHandler.sendEmptyMessageDelayed(107, 1);
        } else if (callChooseMode) {
            resetWakeCount();

            status = EventStatus.WAKEUP;
            mainHandler.sendEmptyMessageDelayed(107, 1);
        } else {
            speakWakeupPrompt(prompt);
        }
    }

    private boolean isMultiWake() {
        return wakeCount > 1;
    }

    private void resetWakeCount() {
        wakeCount = 0;
    }

    /**
     * Each call queues its own 102 message one second out, so two calls in one command produce two
     * utterances in order.
     */
    private void speakLater(final String message) {
        Message msg = mainHandler.obtainMessage(102);
        msg.obj = message;
        mainHandler.sendMessageDelayed(msg, 1000);
    }

    private void replyUnknown() {
        String prompt = SpeechPromptUtil.getRandomCannotDoPrompt();
        speakLater(prompt);
    }

    /**
     * Adds 5 ms to the delay: 0 gives 5 ms between polls, and 100 gives the first check 105 ms
     * after speaking starts.
     */
    private void scheduleTtsTimeout(long delay) {
        Message msg = mainHandler.obtainMessage(100);
        mainHandler.sendMessageDelayed(msg, delay + 5);
    }

    /**
     * Restarts the 3 s timer, so only the last call within that window closes the dialog.
     */
    private void scheduleAsrIdleCheck() {
        stopAsrHandler.removeMessages(200);
        stopAsrHandler.sendEmptyMessageDelayed(200, 3 * 1000);
    }

    /**
     * Stops the engine and posts projection message 1. Only when the navigation page was
     * navigating are StopNaviEvent and an end-navi frame sent (states 1 and 3 through
     * ConnectHelper, state 2 through DeviceWrapper). The stop-navi frame goes to ConnectHelper
     * regardless, and a WiFi-connected device also gets the inside stop.
     */
    private void stopNaviAndSync() {
        SQNavigationManage.getNavigation().stopNavigation();
        EventBus.getDefault().post(new ProjectionMessage(1));
        if (SQNavigationManage.getPageAction().isInNaving()) {
            EventBus.getDefault().post(new StopNaviEvent());

            int currentState = ConnectivityHelper.getConnectivityState();
            switch (currentState) {
                case 1:
                    ConnectHelper.getInstance().sendData(null, TireRideNotifier.buildEndNavi());
                    break;

                case 2:
                    DeviceWrapper.INSTANCE.sendEndNavi();
                    break;

                case 3:
                    ConnectHelper.getInstance().sendData(null, TireRideNotifier.buildEndNavi());
                    break;
            }
        }

        ConnectHelper.getInstance().sendData(null, TireRideNotifier.buildStopNavi());
        if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
            DeviceWrapper.INSTANCE.sendNavi_Inside_stop();
        }
    }

    /**
     * When DataComponent is not in front, the address is searched and routed here. Otherwise event
     * 452 carries the name and the type (0 free text, 1 home, 2 company) for the UI to handle.
     */
    private void navigateToAddress(String address, int type) {
        if (!DataComponent.isOnFront()) {
            searchAndRoute(address);
        } else {
            EventBus.getDefault().post(new MessageEvent(452).setExtraInt(type).setMessage(address));
        }
    }

    /**
     * Searches by keyword in the current city, then routes from the current location to the
     * result's end point and POI. If no location is available, it only logs and no route is
     * calculated.
     */
    private void searchAndRoute(final String address) {
        SQNavigationManage.getNavigation().searchAddressByKey(ThinkRideApp.getApplication(), null
                , SQNavigationManage.getNavigation().getCityName(), address, 0, false, new TaskResult<SQSearchResult>() {
                    @Override
                    public void result(SQSearchResult data) {
                        ISQLocation location = SQNavigationManage.getNavigation().getLocation();
                        if (location == null) {
                            LogWrapper.e(TAG, "没有获取到我的位置");
                            return;
                        }
                        LatLng current = new LatLng(location.getLatitude(), location.getLongitude());
                        LatLng lng = data.getEndLatLng();
                        SQNavigationManage.getNavigation().startCalculateRoute(current, lng, data.getPoiId(), address);
                    }
                });
    }

    /**
     * Locking on the DAO instance serializes this with other code that locks the same DAO. The
     * query expects at most one row per type.
     */
    private SpecialAddress querySpecialAddress(int type) {
        SpecialAddressDao specialAddressDao = ThinkRideApp.getDaoSession().getSpecialAddressDao();
        synchronized (specialAddressDao) {
            return specialAddressDao.queryBuilder().where(SpecialAddressDao.Properties.Type.eq(type))
                    .build().unique();
        }
    }

    /**
     * Requires location permission and a current location. The name is street plus street number,
     * falling back to the full address when that is empty. An existing row with the same address
     * counts as success without inserting.
     */
    private boolean saveFrequentPlace() {
        if (!checkLocationPermission()) {
            return false;
        }

        // Permission is granted at this point, so the stale dialog reference is dropped and a
        // later denial can open a fresh one.
        locationDialog = null;
        ISQLocation location = SQNavigationManage.getNavigation().getLocation();
        if (location == null) {
            return false;
        }

        String name = location.getStreet() + location.getStreetNum();
        if (TextUtils.isEmpty(name)) {
            name = location.getAddress();
        }
        String address = location.getAddress();

        FrequentPlaceDao frequentDao = ThinkRideApp.getDaoSession().getFrequentPlaceDao();
        synchronized (frequentDao) {
            FrequentPlace currentFrequent = frequentDao.queryBuilder()
                    .where(FrequentPlaceDao.Properties.Address.eq(address)).limit(1)
                    .build().unique();
            if (currentFrequent != null) {
                return true;
            }

            // The new sort is one above the current highest: a highest sort of 4 gives 5, and an
            // empty table gives 1.
            List<FrequentPlace> list = frequentDao.queryBuilder()
                    .orderDesc(FrequentPlaceDao.Properties.Sort).limit(1)
                    .build().list();
            currentFrequent = new FrequentPlace();
            currentFrequent.setName(name);
            currentFrequent.setAddress(address);
            currentFrequent.setLat(location.getLatitude());
            currentFrequent.setLng(location.getLongitude());

            if (list == null || list.size() == 0) {
                currentFrequent.setSort(1L);
            } else {
                currentFrequent.setSort(list.get(0).getSort() + 1);
            }
            // insert returns the new row id, and a negative id is reported as failure.
            long result = frequentDao.insert(currentFrequent);
            if (result < 0) {
                return false;
            }
            return true;
        }

    }

    /**
     * Spaces are removed from the number first, so "12 34" becomes "1234". The name and number are
     * sent to the device, and the tip is shown and spoken. Dialing starts only after the tip
     * finishes. 1.5 s later the call info is sent only if the phone is off-hook.
     */
    private void dialContact(String tip, final String name, final String tel) {
        final String cleanNumber = tel.replace(" ", "");
        SpeechEventDispatcher.this.sendSpeechText(app.getString(R.string.calling_tip_more, name, cleanNumber));

        SpeechDialogManager.updateSpeechText(tip);
        SQNavigationManage.getNavigation().playVoice(tip, new VoiceCallback() {
            @Override
            public void onComplete() {
                TelephoneUtil.callNumber(getContext(), cleanNumber);
                SpeechDialogManager.closeSpeech(false);
                stopAsrHandler.postDelayed(() -> {
                    TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm.getCallState() != TelephonyManager.CALL_STATE_OFFHOOK) {
                        return;
                    }

                    ConnectHelper.sendToCurrent(TireRideNotifier.buildIncallInfo(name, cleanNumber));
                }, 1500);

            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Dials the contact's first number with the calling tip. A contact without numbers gets the
     * unknown reply and the dialog closes.
     */
    private void handleCallCandidate(String token, Contact contact) {
        if (contact.getNumbers().size() > 0) {
            String number = contact.getNumbers().get(0);
            dialContact(app.getString(R.string.calling_tip, token), token, number);
        } else {
            replyUnknown();
            SpeechDialogManager.closeSpeech(false);
        }
    }

    /**
     * Matches contacts off the main thread, then picks one, lists several, or gives up in
     * onPostExecute on the main thread.
     */
    class ContactSearchTask extends AsyncTask<String, String, List<Contact>> {
        String token;
        String content;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<Contact> doInBackground(String... params) {
            // Both token and content are needed. With fewer parameters, null is returned, which
            // leads to the unknown reply.
            if (params.length <= 1) {
                return null;
            }

            token = params[0];
            content = params[1];
            List<Contact> contactList = ContactMatcher.findMatchingContacts(getContext(), content);

            return contactList;
        }

        @Override
        protected void onPostExecute(List<Contact> result) {
            // No match gets the unknown reply and closes the dialog. Several matches are labelled
            // in order, so two give "1、A  2、B  ". That list goes to the device, the candidates are
            // stored, and the choose tip is spoken. When the tip completes, a call-choose wake is
            // delivered by calling onMessageEvent directly rather than through EventBus.
            if (result == null || result.size() == 0) {
                replyUnknown();
                SpeechDialogManager.closeSpeech(false);
            } else if (result.size() > 1) {
                StringBuilder builder = new StringBuilder();
                String[] indexes = new String[]{"1、", "2、", "3、", "4、", "5、"};
                int index = 0;

                for (Contact contact : result) {
                    builder.append(indexes[index]);
                    builder.append(contact.getName());
                    builder.append("  ");
                    index++;
                }

                callCandidates = result;
                forwardSpeechText(builder.toString());

                String choose = app.getString(R.string.call_choose_tip, index);
                SpeechDialogManager.updateSpeechText(choose);
                SpeechDialogManager.pauseSpeech();
                SQNavigationManage.getNavigation().playVoice(choose, new VoiceCallback() {
                    @Override
                    public void onComplete() {
                        MessageEvent event = new MessageEvent(142, EventConstant.MSG_AUDIO_WAKE_CALL_CHOOSE);
                        event.setMessage(lastMessage);
                        SpeechEventDispatcher.this.onMessageEvent(event);
                    }

                    @Override
                    public void onStart() {
                    }
                });
            } else {
                // A single match is dialled at once, named by the spoken content when the contact
                // has no name.
                Contact contact = result.get(0);
                handleCallCandidate(TextUtils.isEmpty(contact.getName()) ? content : contact.getName(), contact);
            }
        }
    }

    private String getResString(int id, Object... args) {
        return ResourcesUtil.getString(id, args);
    }

    private Context getContext() {
        return app;
    }

    /**
     * Set through IEventDispatcher. The exit-navigation command reads it when the navigation page
     * is not navigating.
     */
    @Override
    public void setLocalNaving(boolean localNaving) {
        this.localNaving = localNaving;
    }
}
