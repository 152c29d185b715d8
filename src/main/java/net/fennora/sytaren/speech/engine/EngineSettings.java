/*
 * Holds the speech-engine settings. It answers whether wakeup features are on by combining build
 * flags, car-link and projection state, stored preferences and the capability flags in
 * EngineSupportSettings, and it pushes vocabulary and wakeup switches to the engine. Each reg,
 * update and enable method first caches its argument in a field, then forwards it to the engine's
 * asrManager only when isTxzEngineReady() holds. refreshTxzSettings later replays every cached
 * value. The setters that change user-visible state persist the value and then notify registered
 * OnEngineSettingChangedListener instances from a copy of the list.
 */
package net.fennora.sytaren.speech.engine;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.bridge.BuildConfigBridge;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.database.dao.SettingsDao;
import net.fennora.sytaren.common.database.model.NativeSetting;
import net.fennora.sytaren.config.EcSdkConfig;
import net.fennora.sytaren.config.KeyConfig;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.MvWDispatcher;
import net.fennora.sytaren.speech.txz.tmp.ITmpSetModelError;
import net.fennora.sytaren.speech.txz.tmp.ITmpTTSModel;
import net.fennora.sytaren.utils.BluetoothUtil;
import net.fennora.sytaren.utils.Config;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

public class EngineSettings {

    /**
     * Registered observers. Adding skips any listener already present by equals, and notification
     * iterates over a copy, so a listener may remove itself during its own callback.
     */
    private final List<OnEngineSettingChangedListener> listeners = new ArrayList<>();

    /**
     * Capability flags created with the same context. They are read by isGlobalMVW,
     * isSeeingCanBeSay, isSpeechWakeup and loadSettingsFromStorage, and are exposed inside the
     * package through getSupportSettings.
     */
    private final EngineSupportSettings supportSettings;
    /**
     * In-memory copy of the speech-wakeup setting. It is read from the settings DAO once at
     * construction and replaced by setSpeechWakeup. isSpeechWakeup returns it only after the
     * reversing and capability checks pass, and loadSettingsFromStorage uses it as the gate for
     * wakeupEnabled.
     */
    private boolean speechWakeup;
    private Context context;
    /**
     * These fields cache the arguments of the reg, update and enable methods below so
     * refreshTxzSettings can replay them. Each stays null until its method is called.
     */
    private String[] contactMobileNames;
    private String[] currentDomains;
    private String[] wakeupKeywords;
    private String nickname;
    private String[] appNames;
    private String[] audioChannelNames;
    private String audioChannelName;
    private String listName;
    private String[] listNames;
    private boolean wakeupEnabled;
    private boolean wakeupAsrEnabled;
    private boolean wakeupGlobalEnabled;

    /**
     * Reads the stored speech-wakeup flag once. Later changes in storage are not seen here until
     * setSpeechWakeup writes a new value.
     */
    EngineSettings(Context context) {
        this.context = context;
        this.supportSettings = new EngineSupportSettings(context);
        speechWakeup = SettingsDao.getInstance(context).querySpeechByLocal(this.context);
    }

    public void addSettingChangedListener(OnEngineSettingChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Returns the bridge's engine code only for SDK builds; other builds get -1.
     * supportBluetoothVoice also treats -1 from the bridge as having no engine.
     */
    public int getSdkSpeechEngine() {
        if (Config.isSdk()) {
            return BuildConfigBridge.getImpl().getSdkSpeechEngine();
        } else {
            return -1;
        }
    }

    /**
     * The checks run in order and the first match wins. Phone wakeup with a connecting car link
     * returns the stored flag. Otherwise Bluetooth voice forces false. Otherwise a connecting car
     * link or an active projection returns the stored flag, and with neither the result is false.
     * For example, if Bluetooth voice is supported but phone wakeup is not, the result is false
     * even while the car link is connecting.
     */
    public boolean isEnableWakeup() {
        final PXCForCar pxcForCar = PXCService.getInstance(context).getPXCForCar();
        if (supportWakeUpByPhone() && pxcForCar.isConnecting()) {
            return SettingsDao.getInstance(context).querySpeechWakeUp(context);
        }
        if (supportBluetoothVoice()) {
            return false;
        }
        if (pxcForCar.isConnecting()) {
            return SettingsDao.getInstance(context).querySpeechWakeUp(context);
        }
        boolean isP2SProject = MediaProjectService.getInstance().isProjectionConnected();
        if (isP2SProject) {
            return SettingsDao.getInstance(context).querySpeechWakeUp(context);
        }
        return false;
    }

    /**
     * The isTxz branch reads its own preference (default true) and skips every capability check.
     * Otherwise, phone-mic wakeup turns global wakeup off. The speech-wakeup capability check is
     * bypassed when the SDK engine code is 2001 or 2002. The final result needs both the database
     * row key_speech_weak (a missing row counts as true) and the preference key_mwv (default
     * true).
     */
    public boolean isGlobalMVW() {
        if (EngineManager.isTxz()) {
            return SpUtil.getBoolean(context, "key_globe_mvw", true);
        }
        if (KeyConfig.get().supportWakeUpViaPhoneMic()) {
            return false;
        }

        boolean flagP2S = (EngineManager.getSettings().getSdkSpeechEngine() == 2002 ||
                EngineManager.getSettings().getSdkSpeechEngine() == 2001);
        if (!supportSettings.supportSpeechWakeup() && !flagP2S) {
            return false;
        }

        NativeSetting nativeSetting = SettingsDao.getInstance(context).queryAllSettings(context).get("key_speech_weak");
        return (nativeSetting == null || nativeSetting.getBooleanValue()) &&
                SpUtil.getBoolean(context, "key_mwv", true);
    }

    /**
     * Follows the same shape as isGlobalMVW but uses separate keys. The isTxz branch reads
     * key_seeing_can_be_say with default false. Other engines read key_seeing_can_be_say_xf with
     * default true, and only after Bluetooth voice is ruled out and both capability flags are set.
     */
    public boolean isSeeingCanBeSay() {
        if (EngineManager.isTxz()) {
            return SpUtil.getBoolean(context, "key_seeing_can_be_say", false);
        }
        if (EngineManager.getSettings().supportBluetoothVoice()) {
            return false;
        }
        if (!supportSettings.supportSpeechWakeup() || !supportSettings.supportSeeingCanBeSee()) {
            return false;
        }
        return SpUtil.getBoolean(context, "key_seeing_can_be_say_xf", true);
    }

    /**
     * Reversing turns wakeup off for every engine. isTxz engines then always report true. Other
     * engines need the capability flag before the cached value counts.
     */
    public boolean isSpeechWakeup() {
        if (PXCService.getInstance(context).getPXCForCar().isCarReversing()) {
            return false;
        }
        if (EngineManager.isTxz()) return true;
        if (!supportSettings.supportSpeechWakeup()) {
            return false;
        }
        return speechWakeup;
    }

    /**
     * Only reloads the cached wakeup fields. Unlike refreshTxzSettings, nothing is sent to the
     * engine here.
     */
    public void refreshIFlytekSettings() {
        loadSettingsFromStorage();
    }

    /**
     * Reloads the wakeup switches, then re-sends every cached value through the public setters.
     * Each setter still checks isTxzEngineReady, so calling this before the engine is ready only
     * rewrites the caches.
     */
    public void refreshTxzSettings() {
        loadSettingsFromStorage();

        regContactMobile(contactMobileNames);
        regAppNames(appNames);
        regAudioChannel(audioChannelName, audioChannelNames);
        regListName(listName, listNames);
        updateCurrentDomain(currentDomains);
        updateWakeupKeywords(wakeupKeywords);
        updateNickname(nickname);
        enableWakeup(wakeupEnabled);
        enableWakeupAsr(wakeupAsrEnabled);
        enableWakeupGlobal(wakeupGlobalEnabled);
    }

    public void removeSettingChangedListener(OnEngineSettingChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Synchronized like the other setters, so notifications started from these methods do not
     * interleave.
     */
    public synchronized void setGlobalMVW(boolean globalEnabled) {
        notifyListeners(listeners, listener -> listener.onEngineSettingChanged(this));
    }

    /**
     * Applies the switch to whichever engine is active. It persists the value under that engine's
     * own key only when updateValue is true, so a caller can change the live state without
     * overwriting the saved choice. Listeners are notified even when neither engine branch ran.
     */
    public synchronized void setSeeingCanBeSay(boolean seeingCanBeSay, boolean updateValue) {
        L.d("EngineSettings", "setSeeingCanBeSay() seeingCanBeSay: " + seeingCanBeSay + " updateValue: " + updateValue);
        if (EngineManager.isTxz()) {
            EngineManager.getEngine().asrManager().enableWakeupAsr(seeingCanBeSay);
            if (updateValue) SpUtil.put(context, "key_seeing_can_be_say", seeingCanBeSay);
        } else if (EngineManager.isIFlytek()) {
            MvWDispatcher.get().setSeeCanBeSay(seeingCanBeSay);
            if (updateValue) SpUtil.put(context, "key_seeing_can_be_say_xf", seeingCanBeSay);
        }
        notifyListeners(listeners, listener -> listener.onEngineSettingChanged(this));
    }

    /**
     * Updates the cache first, then the database row key_speech_weak (the same row isGlobalMVW
     * reads), then notifies listeners.
     */
    public synchronized void setSpeechWakeup(boolean speechWakeup) {
        L.d("EngineSettings", "setSpeechWakeup() speechWakeup: " + speechWakeup);
        this.speechWakeup = speechWakeup;
        SettingsDao.getInstance(context).update(context, "key_speech_weak", speechWakeup);
        notifyListeners(listeners, listener -> listener.onEngineSettingChanged(this));
    }

    /**
     * Returns false without calling the engine when it is not ready. Otherwise the result is true
     * only for ITmpSetModelError.OK, so a null result counts as failure.
     */
    public boolean setTTSModel(ITmpTTSModel model) {
        return isTxzEngineReady() && EngineManager.getEngine().ttsManager().setTTSModel(model) == ITmpSetModelError.OK;
    }

    /**
     * SDK builds need both the bridge flag and an engine code other than -1. Non-SDK builds always
     * get false.
     */
    public boolean supportBluetoothVoice() {
        if (Config.isSdk()) {
            return BuildConfigBridge.getImpl().supportBlueToothVoice() && BuildConfigBridge.getImpl().getSdkSpeechEngine() != -1;
        } else {
            Config.isMotoOrEasyRide();
            return false;
        }
    }

    /**
     * True if either the Bluetooth path or the phone-mic path is available. The Bluetooth path is
     * checked first.
     */
    public boolean supportWakeUpByPhone() {
        if (supportWakeupAndBlueToothIsConnected()) return true;
        return supportWakeupViaPhoneMic();
    }

    /**
     * All three conditions must hold: Bluetooth voice support, wakeup in the SDK config, and an
     * A2DP or headset connection at the moment of the call.
     */
    public boolean supportWakeupAndBlueToothIsConnected() {
        if (Config.isSdk()) {
            EcSdkConfig config = KeyConfig.sdkConfig();
            return supportBluetoothVoice()
                    && config.supportWakeUp()
                    && (BluetoothUtil.isBlueToothA2DPConnected() || BluetoothUtil.isBlueToothHeadsetConnected());
        } else return false;
    }

    /**
     * Evaluated at call time. It needs an SDK build, phone-mic wakeup in the SDK config, and a car
     * link that is currently connecting.
     */
    public boolean supportWakeupViaPhoneMic() {
        return Config.isSdk()
                && KeyConfig.sdkConfig().supportWakeUpViaPhoneMic()
                && PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().isConnecting();
    }

    /**
     * Each cached switch falls back to false when its gate is off. wakeupEnabled needs the cached
     * speechWakeup flag, wakeupGlobalEnabled needs supportGlobalMVW, and wakeupAsrEnabled needs
     * supportSeeingCanBeSee. The ASR switch is read from key_seeing_can_be_say with default false.
     */
    private void loadSettingsFromStorage() {
        Application application = MainApplication.getInstance();
        if (speechWakeup) {
            wakeupEnabled = SettingsDao.getInstance(application).querySpeechWakeUp(application);
        } else {
            wakeupEnabled = false;
        }

        if (supportSettings.supportGlobalMVW()) {
            wakeupGlobalEnabled = SpUtil.getBoolean(application, "key_globe_mvw", true);
        } else {
            wakeupGlobalEnabled = false;
        }

        if (supportSettings.supportSeeingCanBeSee()) {
            wakeupAsrEnabled = SpUtil.getBoolean(application, "key_seeing_can_be_say", false);
        } else {
            wakeupAsrEnabled = false;
        }
    }

    /**
     * Gate for every call into the engine's managers in this class. It requires both the isTxz
     * check and a successful engine init.
     */
    private boolean isTxzEngineReady() {
        return EngineManager.isTxz() && EngineManager.isEngineInitSuccess();
    }

    /**
     * Same pattern for all the setters below: cache the value first so refreshTxzSettings can
     * replay it, then forward it only when the engine is ready.
     */
    public void enableWakeup(boolean enabled) {
        this.wakeupEnabled = enabled;
        if (isTxzEngineReady()) {
            EngineManager.getEngine().asrManager().enableWakeup(enabled);
        }
    }

    public void enableWakeupAsr(boolean enabled) {
        this.wakeupAsrEnabled = enabled;
        if (isTxzEngineReady()) {
            EngineManager.getEngine().asrManager().enableWakeupAsr(enabled);
        }
    }

    public void enableWakeupGlobal(boolean enabled) {
        this.wakeupGlobalEnabled = enabled;
        if (isTxzEngineReady()) {
            EngineManager.getEngine().asrManager().enableWakeupGlobal(enabled);
        }
    }

    /**
     * A null array is cached but not forwarded; when the engine is ready it is only logged.
     */
    public void regAppNames(String... appNames) {
        this.appNames = appNames;
        if (isTxzEngineReady()) {
            if (appNames != null) {
                EngineManager.getEngine().asrManager().regAppNames(appNames);
            } else {
                L.e("EngineSettings", "regAppNames appNames = null");
            }
        }
    }

    /**
     * Same null rule as regAppNames.
     */
    public void regContactMobile(String... contacts) {
        this.contactMobileNames = contacts;
        if (isTxzEngineReady()) {
            if (contacts != null) {
                EngineManager.getEngine().asrManager().regContactMobile(contacts);
            } else {
                L.e("EngineSettings", "regContactMobile contacts == null");
            }
        }
    }

    /**
     * Unlike the other registration methods, this forwards a null domains array to the engine
     * without a check.
     */
    public void updateCurrentDomain(String... domains) {
        this.currentDomains = domains;
        if (isTxzEngineReady()) {
            EngineManager.getEngine().asrManager().updateCurrentDomain(domains);
        }
    }

    /**
     * A null or empty nickname is cached but not forwarded; when the engine is ready it is only
     * logged.
     */
    public void updateNickname(String nickname) {
        this.nickname = nickname;
        if (isTxzEngineReady()) {
            if (nickname != null && nickname.length() > 0) {
                EngineManager.getEngine().asrManager().updateNickname(nickname);
            } else {
                L.e("EngineSettings", "updateNickname nickname = " + nickname);
            }
        }
    }

    public void updateWakeupKeywords(String... wakeupKeywords) {
        this.wakeupKeywords = wakeupKeywords;
        if (isTxzEngineReady()) {
            if (wakeupKeywords != null) {
                EngineManager.getEngine().asrManager().updateWakeupKeywords(wakeupKeywords);
            } else {
                L.e("EngineSettings", "updateWakeupKeywords wakeupKeywords = null");
            }
        }
    }

    /**
     * Iterates over a snapshot, so listeners that add or remove themselves during a callback do
     * not disturb the loop. An empty list skips the copy.
     */
    private static <T> void notifyListeners(final List<T> listeners, Dispatcher<T> dispatcher) {
        if (listeners.size() > 0) {
            List<T> listenersCache = new ArrayList<>(listeners);
            for (T listener : listenersCache) {
                dispatcher.callback(listener);
            }
        }
    }

    /**
     * Caches both the tag and the names. Only a null names array blocks forwarding; a null channel
     * is still passed on.
     */
    public void regAudioChannel(String channel, String... channelNames) {
        this.audioChannelName = channel;
        this.audioChannelNames = channelNames;
        if (isTxzEngineReady()) {
            if (channelNames != null) {
                EngineManager.getEngine().asrManager().regAudioChannel(channel, channelNames);
            } else {
                L.e("EngineSettings", "regAudioChannel channelNames = null");
            }
        }
    }

    /**
     * Same rule as regAudioChannel: only a null group array stops the call to the engine.
     */
    public void regListName(String listName, String... listGroupNames) {
        this.listName = listName;
        this.listNames = listGroupNames;
        if (isTxzEngineReady()) {
            if (listGroupNames != null) {
                EngineManager.getEngine().asrManager().regListName(listName, listGroupNames);
            } else {
                L.e("EngineSettings", "regListName listNames = null");
            }
        }
    }

    /**
     * Package-private access to the same capability instance that this class's getters consult.
     */
    EngineSupportSettings getSupportSettings() {
        return supportSettings;
    }

    /**
     * Callback through which notifyListeners applies one action to each listener.
     */
    private interface Dispatcher<T> {
        void callback(T listener);
    }
}
