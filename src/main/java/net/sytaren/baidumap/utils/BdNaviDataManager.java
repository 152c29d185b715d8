/*
 * Connects the Baidu navigation SDK to the rest of the app through one lazily created singleton.
 * Spoken guidance from the SDK is forwarded to EngineBaiduBridge instead of being played here.
 * Guidance data goes through a single BdMpaNaviInfoCallBack to the data and bike listeners.
 * Navigation status events are posted to the main thread and sent to each registered
 * OnNaviStatusCallback. The start type and exit type live in two shared int fields: onStartNavi
 * resets the exit type, and stopNavigation records it before stopping.
 */
package net.sytaren.baidumap.utils;

import net.fennora.sytaren.CBThreadPoolExecutor;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fennora.sytaren.bridge.BMapBridge;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.communication.NaviDataInterface;
import net.sytaren.baidumap.inter.BdMpaNaviInfoCallBack;
import net.sytaren.baidumap.inter.OnNaviStatusCallback;
import net.sytaren.baidumap.view.mirror.guide.BikeDataInterface;
import net.fennora.sytaren.utils.L;

public class BdNaviDataManager {

    private static final String TAG = "BdNaviDataManager";

    @Retention(RetentionPolicy.SOURCE)
    public @interface NaviExitType{
    }
    /**
     * Exit-type codes held in mNaviExitType; TYPE_DEFAULT is written back on every navigation
     * start.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CLICK = 1;
    public static final int TYPE_SPEECH = 2;
    public static final int TYPE_AUTH = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface NaviStartType{
    }

    /**
     * One SDK listener object is shared by registerBdNavi and the data and bike registration
     * methods, so listeners can be added before or after registerBdNavi and still receive data.
     */
    private final BdMpaNaviInfoCallBack naviInfoCallBack = new BdMpaNaviInfoCallBack();
    /**
     * The copy-on-write list lets a callback unregister itself while the main thread iterates,
     * because each loop walks a snapshot.
     */
    private final List<OnNaviStatusCallback> mNaviStatusCallbacks = new CopyOnWriteArrayList<>();
    public int mNaviExitType = 0;
    public int mNaviStartType = 0;

    /**
     * The holder class builds the instance on the first get() call, and class initialisation makes
     * that thread-safe without locking.
     */
    private static class BdNaviDataManagerHolder{
        private static final BdNaviDataManager INSTANCE = new BdNaviDataManager();
    }

    public static BdNaviDataManager get(){
        return BdNaviDataManagerHolder.INSTANCE;
    }

    private BdNaviDataManager() {
    }

    public void initTTS() {
        L.d(TAG, "initTTS");
        // The SDK uses this outer player for its speech, so prompts reach the app only through the
        // bridge.
        BaiduNaviManagerFactory.getTTSManager().initTTS(new IBNTTSManager.IBNOuterTTSPlayerCallback() {
            @Override
            public int playTTSText(String speech, int bPreempt, String approZation) {
                L.d(TAG, "playTTSText: " + String.format("[speech %s, bPreempt %s, speechId %s]", speech, bPreempt, approZation));
                EngineBaiduBridge.getImpl().onPlayTTSText(speech, bPreempt, approZation);
                // Reports 1 whatever the bridge did with the text.
                return 1;
            }

            @Override
            public int getTTSState() {
                // Maps the bridge status to the SDK's codes: a bridge status of 1 returns 2, and
                // any other value, for example 0, returns 1.
                return EngineBaiduBridge.getImpl().onTTSStatus() == 1 ? 2 : 1;
            }
        });
    }

    public void registerBdNavi() {
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(naviInfoCallBack);
    }

    public void registerNaviDataCallBack(NaviDataInterface callback) {
        naviInfoCallBack.addDataOutputInterface(callback);
    }

    public void unregisterNaviDataCallBack(NaviDataInterface callback) {
        naviInfoCallBack.removeDataOutputInterface(callback);
    }

    public void registerBikeDataCallBack(BikeDataInterface callback) {
        naviInfoCallBack.addBikeDataOutputInterface(callback);
    }

    public void unregisterBikeDataCallBack(BikeDataInterface callback) {
        naviInfoCallBack.removeBikeDataOutputInterface(callback);
    }

    public BMapBridge.NavigationInfo getNavigationInfo() {
        return naviInfoCallBack.getNavigationInfo();
    }

    public BMapBridge.BikeNaviInfo getBikeNaviInfo() {
        return naviInfoCallBack.getBikeNaviInfo();
    }

    public void registerNaviStatusCallback(OnNaviStatusCallback callback) {
        // The contains check keeps a callback registered twice to one entry, so it is notified
        // once per event.
        if (!mNaviStatusCallbacks.contains(callback)) {
            L.d(TAG, "registerNaviStatusCallback: " + callback);
            mNaviStatusCallbacks.add(callback);
        }
    }

    public void unregisterNaviStatusCallback(OnNaviStatusCallback callback) {
        L.d(TAG, "unregisterNaviStatusCallback: " + callback);
        mNaviStatusCallbacks.remove(callback);
    }

    public void onStartNavi(final int naviStartType) {
        L.d(TAG, "onStartNavi mNaviStartType=" + naviStartType);
        // Both fields are set inside the posted task, so reading the getters from another thread
        // before the main thread runs it still returns the old values.
        CBThreadPoolExecutor.runOnMainThread(() -> {
            setNaviStartType(naviStartType);
            setNaviExitType(TYPE_DEFAULT);
            for (OnNaviStatusCallback callback : mNaviStatusCallbacks) {
                callback.onNaviStart(naviStartType);
            }
        });
    }

    public void onNaviExit() {
        L.d(TAG, "onNaviExit mNaviExitType=" + mNaviExitType);
        // The task reads mNaviExitType when it runs on the main thread, not when onNaviExit is
        // called, so the value logged above can differ.
        CBThreadPoolExecutor.runOnMainThread(() -> {
            for (OnNaviStatusCallback callback : mNaviStatusCallbacks) {
                callback.onNaviExit(mNaviExitType);
            }
        });
    }

    public void onExitRoutePlan() {
        L.d(TAG, "onExitRoutePlan");
        CBThreadPoolExecutor.runOnMainThread(() -> {
            for (OnNaviStatusCallback callback : mNaviStatusCallbacks) {
                callback.onExitRoutePlan();
            }
        });
    }

    public void onRefuseProtocol() {
        CBThreadPoolExecutor.runOnMainThread(() -> {
            for (OnNaviStatusCallback callback : mNaviStatusCallbacks) {
                callback.onRefuseProtocol();
            }
        });
    }

    public void onHomeClick() {
        L.d(TAG, "onHomeClick");
        CBThreadPoolExecutor.runOnMainThread(() -> {
            for (OnNaviStatusCallback callback : mNaviStatusCallbacks) {
                callback.onHomeClick();
            }
        });
    }

    /** What a guidance page reports of the navigation; the type says which page it came from. */
    public interface NaviStatusListener {
        void onHomeClick(int type);
    }

    /**
     * Logs the page type and then drops it: every status callback receives the same onHomeClick no
     * matter which page reported it.
     */
    private final NaviStatusListener naviStatusListener = type -> {
        L.d(TAG, "onHomeClick type=" + type);
        onHomeClick();
    };

    public NaviStatusListener getNaviStatusListener() {
        return naviStatusListener;
    }

    public void stopNavigation(int type) {
        L.d(TAG, "stopNavigation NaviExitType=" + type);
        CBThreadPoolExecutor.runOnMainThread(() -> {
            // The exit type is stored before stopNavi, so it is already set during the stop and
            // for any onNaviExit that follows.
            setNaviExitType(type);
            BaiduNaviManagerFactory.getRouteGuideManager().stopNavi();
        });
    }

    public int getNaviExitType() {
        return mNaviExitType;
    }

    public int getNaviStartType() {
        return mNaviStartType;
    }

    /**
     * The fields are public and these setters do no checking, so any int can be stored.
     */
    public void setNaviExitType(int naviExitType) {
        mNaviExitType = naviExitType;
    }

    public void setNaviStartType(int naviStartType) {
        mNaviStartType = naviStartType;
    }
}
