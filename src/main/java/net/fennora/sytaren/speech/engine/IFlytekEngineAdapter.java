/*
 * Supplies no-op implementations of the manager interfaces returned by the SpeechEngine accessors.
 * An engine built on this abstract class can therefore be handed to code that calls asrManager(),
 * ttsManager() and the others and always receives a non-null manager. Each manager is one final
 * anonymous instance, created with the adapter and returned by the same accessor every time. Void
 * methods do nothing, and methods with results return null or false, so callers must handle those
 * values. Subclasses can override an accessor to supply a real manager.
 */
package net.fennora.sytaren.speech.engine;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import net.fennora.sytaren.speech.txz.tmp.ITmpAdapterManager;
import net.fennora.sytaren.speech.txz.tmp.ITmpApplicationAdapter;
import net.fennora.sytaren.speech.txz.tmp.ITmpAsrManager;
import net.fennora.sytaren.speech.txz.tmp.ITmpCancelableTask;
import net.fennora.sytaren.speech.txz.tmp.ITmpDataAppItemInfo;
import net.fennora.sytaren.speech.txz.tmp.ITmpDownloadListener;
import net.fennora.sytaren.speech.txz.tmp.ITmpIAC;
import net.fennora.sytaren.speech.txz.tmp.ITmpIAppManager;
import net.fennora.sytaren.speech.txz.tmp.ITmpICall;
import net.fennora.sytaren.speech.txz.tmp.ITmpICallSearch;
import net.fennora.sytaren.speech.txz.tmp.ITmpILight;
import net.fennora.sytaren.speech.txz.tmp.ITmpILocation;
import net.fennora.sytaren.speech.txz.tmp.ITmpILog;
import net.fennora.sytaren.speech.txz.tmp.ITmpIMediaPlayer;
import net.fennora.sytaren.speech.txz.tmp.ITmpINLUInterceptor;
import net.fennora.sytaren.speech.txz.tmp.ITmpINav;
import net.fennora.sytaren.speech.txz.tmp.ITmpIPoiSearch;
import net.fennora.sytaren.speech.txz.tmp.ITmpISystemStatus;
import net.fennora.sytaren.speech.txz.tmp.ITmpIUE4AudioFocus;
import net.fennora.sytaren.speech.txz.tmp.ITmpIVoiceGUI;
import net.fennora.sytaren.speech.txz.tmp.ITmpIVolume;
import net.fennora.sytaren.speech.txz.tmp.ITmpIWechat;
import net.fennora.sytaren.speech.txz.tmp.ITmpIWindow;
import net.fennora.sytaren.speech.txz.tmp.ITmpInitListener;
import net.fennora.sytaren.speech.txz.tmp.ITmpInitManager;
import net.fennora.sytaren.speech.txz.tmp.ITmpModelListError;
import net.fennora.sytaren.speech.txz.tmp.ITmpSetModelError;
import net.fennora.sytaren.speech.txz.tmp.ITmpTTSModel;
import net.fennora.sytaren.speech.txz.tmp.ITmpTTSTheme;
import net.fennora.sytaren.speech.txz.tmp.ITmpTXZRecorder;
import net.fennora.sytaren.speech.txz.tmp.ITmpTtsListener;
import net.fennora.sytaren.speech.txz.tmp.ITmpTtsManager;
import net.fennora.sytaren.speech.txz.tmp.ITmpTxzPlayer;
import net.fennora.sytaren.speech.txz.tmp.ITmpUIBridgeManager;

public abstract class IFlytekEngineAdapter implements SpeechEngine {

    /**
     * Lifecycle callbacks are ignored, so forwarding application events to this engine has no
     * effect, including memory-trim levels.
     */
    private final ITmpApplicationAdapter applicationAdapterImpl = new ITmpApplicationAdapter() {

        @Override
        public void attachBaseContext(Context base) {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onLowMemory() {

        }

        @Override
        public void onTerminate() {

        }

        @Override
        public void onTrimMemory(int level) {

        }

    };

    /**
     * Accepts every adapter, implementation and config object and discards it. Nothing registered
     * here is kept or called back, and app lists and connect status are dropped as well.
     */
    private final ITmpAdapterManager adapterManagerImpl = new ITmpAdapterManager() {

        @Override
        public void addMediaPlayer(ITmpIMediaPlayer player) {

        }

        @Override
        public void setACManager(ITmpIAC ac) {

        }

        @Override
        public void setAppManager(ITmpIAppManager appManager) {

        }

        @Override
        public void setAudioFocusAdapter(ITmpIUE4AudioFocus focusAdapter) {

        }

        @Override
        public void setCallImpl(ITmpICall call) {

        }

        @Override
        public void setCallSearchImpl(ITmpICallSearch search) {

        }

        @Override
        public void setFileConfig(String fileName) {

        }

        @Override
        public void setGUI(ITmpIVoiceGUI voiceGUI) {

        }

        @Override
        public void setLightImpl(ITmpILight light) {

        }

        @Override
        public void setLocationImpl(ITmpILocation location) {

        }

        @Override
        public void setLogManager(ITmpILog log) {

        }

        @Override
        public void setNavImpl(ITmpINav nav) {

        }

        @Override
        public void setPlayerBuilder(ITmpTxzPlayer.Builder builder) {

        }

        @Override
        public void setPoiSearchImpl(ITmpIPoiSearch search) {

        }

        @Override
        public void setRecorder(ITmpTXZRecorder recorder) {

        }

        @Override
        public void setSysStatus(ITmpISystemStatus sysStatus) {

        }

        @Override
        public void setVolumeImpl(ITmpIVolume volume) {

        }

        @Override
        public void setWechatImpl(ITmpIWechat wechat) {

        }

        @Override
        public void setWindowManager(ITmpIWindow windowManager) {

        }

        @Override
        public void syncAppInfoList(ArrayList<ITmpDataAppItemInfo> arrayList) {

        }

        @Override
        public void updateConnectStatus(boolean connectStatus) {

        }
    };

    /**
     * Wakeup switches, vocabulary registrations, domain keywords and dialog-flow calls are all
     * dropped. A caller gets no error for any of them, so it cannot tell that nothing reached an
     * engine.
     */
    private final ITmpAsrManager asrManagerImpl = new ITmpAsrManager() {

        @Override
        public void closeDialogFlow() {

        }

        @Override
        public void enableOneshot(boolean enableStatus) {

        }

        @Override
        public void enableWakeup(boolean enableStatus) {

        }

        @Override
        public void enableWakeupAsr(boolean enableStatus) {

        }

        @Override
        public void enableWakeupGlobal(boolean enableStatus) {

        }

        @Override
        public void enableWakeupMain(boolean enableStatus) {

        }

        // Returns null rather than a Boolean value, so callers must null-check before unboxing.
        @Override
        public Boolean getEnableWakeup() {
            return null;
        }

        // No nickname listener is stored, because setNicknameListener discards its argument.
        @Override
        public ITmpNicknameListener getNicknameListener() {
            return null;
        }

        @Override
        public void nextDialogFlow(boolean append) {

        }

        @Override
        public void openDialogFlow() {

        }

        @Override
        public void regAppNames(String... appList) {

        }

        @Override
        public void regAudioChannel(String tag, String... channelNames) {

        }

        @Override
        public void regContactMobile(String... mobileNumList) {

        }

        @Override
        public void regContactWechat(String... wechatNameList) {

        }

        @Override
        public void regCustomGlobalCommands(String... commandList) {

        }

        @Override
        public void regListName(String tag, String... listGroupNames) {

        }

        @Override
        public void regListRange(String nameListId, int value) {

        }

        @Override
        public void setNLUInterceptor(ITmpINLUInterceptor interceptor) {

        }

        @Override
        public void setNicknameListener(ITmpNicknameListener listener) {

        }

        @Override
        public void stopDialogFlow(boolean append) {

        }

        @Override
        public void updateAsrDomainKeywords(String domain, String group, String... words) {

        }

        @Override
        public void updateCurrentDomain(String... domains) {

        }

        @Override
        public void updateDomainKeywords(String domain, String group, String... words) {

        }

        @Override
        public void updateNickname(String s) {

        }

        @Override
        public void updateWakeupKeywords(String... keywords) {

        }
    };

    /**
     * doInitialize ignores its bytes and setInitListener discards the listener, so no init
     * callback is ever delivered from here.
     */
    private final ITmpInitManager initManagerImpl = new ITmpInitManager() {

        @Override
        public void doFinalize() {

        }

        @Override
        public void doInitialize(byte[] bytes) {

        }

        @Override
        public void setInitListener(ITmpInitListener initListener) {

        }
    };

    /**
     * Item and page selection by index is ignored.
     */
    private final ITmpUIBridgeManager uiBridgeManagerImpl = new ITmpUIBridgeManager() {

        @Override
        public void selectItem(int index) {

        }

        @Override
        public void selectPage(int index) {

        }

    };

    /**
     * Speaking, downloading and model switching all do nothing. doSpeak returns null instead of a
     * cancelable task, and every boolean operation reports false.
     */
    private final ITmpTtsManager ttsManagerImpl = new ITmpTtsManager() {

        @Override
        public void cancel(ITmpCancelableTask task) {

        }

        @Override
        public boolean cancelDownload(ITmpTTSModel model) {
            return false;
        }

        @Override
        public boolean deleteDownload(ITmpTTSModel model) {
            return false;
        }

        @Override
        public ITmpCancelableTask doSpeak(String text, boolean clearSpeakList, ITmpTtsListener ttsListener) {
            return null;
        }

        @Override
        public boolean download(ITmpTTSModel model, ITmpDownloadListener downloadListener) {
            return false;
        }

        @Override
        public ITmpTTSModel getCurTTSModel() {
            return null;
        }

        // The callback is never invoked, so a caller waiting for the model list never receives an
        // answer or an error.
        @Override
        public void getTTSModelList(Function2<ITmpModelListError, List<ITmpTTSModel>, Void> function) {

        }

        // Returns null, which is not equal to ITmpSetModelError.OK, so EngineSettings.setTTSModel
        // reads it as failure.
        @Override
        public ITmpSetModelError setTTSModel(ITmpTTSModel model) {
            return null;
        }

        @Override
        public void setTTSModel(ITmpTTSTheme theme) {

        }

    };

    /**
     * The accessors return the same final instances for the whole life of the adapter.
     */
    @Override
    public ITmpAdapterManager adapterManager() {
        return adapterManagerImpl;
    }

    @Override
    public ITmpApplicationAdapter applicationAdapter() {
        return applicationAdapterImpl;
    }

    @Override
    public ITmpAsrManager asrManager() {
        return asrManagerImpl;
    }

    @Override
    public ITmpInitManager initManager() {
        return initManagerImpl;
    }

    /**
     * Reports that the engine is not TTS-only.
     */
    @Override
    public boolean supportTTSOnly() {
        return false;
    }

    @Override
    public ITmpTtsManager ttsManager() {
        return ttsManagerImpl;
    }

    @Override
    public ITmpUIBridgeManager uIBridgeManager() {
        return uiBridgeManagerImpl;
    }

}
