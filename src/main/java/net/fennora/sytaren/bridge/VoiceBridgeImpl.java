/*
 * Voice bridge that decides whether a speech session may start and which speech UI to show, and
 * that routes speech results back into the map and navigation screens. A request enters through
 * showSpeechDialog, which runs a series of guards that can each return early and handles any
 * speech or route layer already on top. It then calls checkVoicePermissions, whose callback drives
 * startSpeechDialog. That method builds the launch Bundle and shows a speech layer, hands over to
 * VoiceStateProxy, or plays a TTS prompt instead. Choice listeners are shared through a list
 * guarded by the VoiceBridge.class lock. The remaining methods are thin wrappers over the TTS, IM
 * playback and map-state helpers.
 */
package net.fennora.sytaren.bridge;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.baidumap.BMapLocationController;
import net.fennora.sytaren.common.base.BaseFragment;
import net.fennora.sytaren.common.base.IBaseActivityImpl;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.SplitMirrorManager;
import net.fennora.sytaren.common.base.mirror.DialogFactory;
import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.common.base.mirror.MirrorBasePresentation;
import net.fennora.sytaren.common.base.mirror.SpeechBaseLayer;
import net.fennora.sytaren.common.bluetoothpair.BluetoothAutoLinkHelper;
import net.fennora.sytaren.common.database.dao.SettingsDao;
import net.fennora.sytaren.common.inter.SpeechChoiceActionListener;
import net.fennora.sytaren.common.inter.SpeechConstant;
import net.fennora.sytaren.common.orientation.ChangeOrientationHandle;
import net.fennora.sytaren.common.utils.CToast;
import net.fennora.sytaren.common.utils.CheckFrontAppUtils;
import net.fennora.sytaren.common.utils.PhoneListenerUtils;
import net.fennora.sytaren.common.utils.SpeechTextUtils;
import net.fennora.sytaren.config.KeyConfig;
import net.fennora.sytaren.im.view.ImTalkingPopup;
import net.fennora.sytaren.im.view.MirrorTalkiePopup;
import net.fennora.sytaren.mapengine.MapEngineController;
import net.fennora.sytaren.mirror.VirtualMapPresentation;
import net.fennora.sytaren.mirror.presenter.PalaceGridThirdAppHelper;
import net.fennora.sytaren.music.MusicPlayerStatusManager;
import net.fennora.sytaren.navi.driver.RouteSelectDriver;
import net.fennora.sytaren.navi.fragment.AMapFragment;
import net.fennora.sytaren.navi.fragment.NavigationMapFragment;
import net.fennora.sytaren.navi.layer.AMapLayer;
import net.fennora.sytaren.navi.layer.MirrorBaseDriver;
import net.fennora.sytaren.navi.layer.MirrorNaviSettingLayer;
import net.fennora.sytaren.navi.layer.NaviLayer;
import net.fennora.sytaren.navi.layer.driver.MirrorFollowDriver;
import net.fennora.sytaren.navi.layer.driver.MirrorPoiSelectDriver;
import net.fennora.sytaren.navi.layer.driver.MirrorRouteDriver;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.speech.helper.DirectStartNavHelper;
import net.fennora.sytaren.navi.view.BaiduMapChoiceViewProxy;
import net.fennora.sytaren.permission.CheckingPermission;
import net.fennora.sytaren.permission.CheckingPermissionEntityUtils;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.SpeechFragment;
import net.fennora.sytaren.speech.SpeechMultiFragment;
import net.fennora.sytaren.speech.SpeechSource;
import net.fennora.sytaren.speech.controller.VoiceController;
import net.fennora.sytaren.speech.engine.EngineManager;
import net.fennora.sytaren.speech.mirror.CircleSlideSpeechLayer;
import net.fennora.sytaren.speech.mirror.SlideSpeechLayer;
import net.fennora.sytaren.speech.mirror.SpeechLayer;
import net.fennora.sytaren.speech.presenter.MVWPresenter;
import net.fennora.sytaren.speech.presenter.TTSPresenter;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.speech.presenter.VoiceStateProxy;
import net.fennora.sytaren.speech.tts.IMVoicePlayer;
import net.fennora.sytaren.speech.utils.ScoStateManager;
import net.fennora.sytaren.utils.AppInfoUtil;
import net.fennora.sytaren.utils.BacKMirrorTools;
import net.fennora.sytaren.utils.Config;
import net.fennora.sytaren.utils.DangerPermissionCheckHelper;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.MediaPlayerUtils;
import net.fennora.sytaren.utils.NetUtils;
import net.fennora.sytaren.utils.OpenAndSafeDriveAppState;
import net.fennora.sytaren.utils.PermissionCheck;
import net.fennora.sytaren.utils.PermissionRequestManager;
import net.fennora.sytaren.utils.ScreenBrightnessUtils;
import net.fennora.sytaren.utils.SettingsCompat;

public class VoiceBridgeImpl implements VoiceBridgeInterface {

    private static final String TAG = "VoiceBridgeImpl";
    /**
     * Application-level context, used for string resources, the IM voice player, TTS playback and
     * settings lookups, so these calls do not depend on any Activity being alive.
     */
    private final Context appContext = MainApplication.getInstance();

    /**
     * Listeners registered by screens that accept spoken choices; register, unregister, clear and
     * read all synchronize on VoiceBridge.class. Adding the same listener twice stores it twice,
     * and remove drops only its first occurrence.
     */
    private final List<SpeechChoiceActionListener> speechChoiceListeners = new ArrayList<>();

    /**
     * Runs as the permission callback; granted is the combined result from checkVoicePermissions.
     * It first clears anything that would compete with the speech UI (TTS, the safe-drive overlay,
     * talkie popups, media playback), then fills a Bundle and builds a Runnable that picks the
     * speech UI. The Runnable runs at once, or through OpenAndSafeDriveAppState when the phone
     * must come to the front first.
     */
    private void startSpeechDialog(Context context, int showSpeechType, int speechFrom, final byte[] cacheBytes, PXCForCar pxcForCar, boolean granted) {
        // A denied permission ends the request here with nothing shown; any music paused for SCO
        // was already resumed by checkVoicePermissions.
        if (!granted) return;
        // Ongoing TTS is stopped, both navigation speech and general speech, so the prompt does
        // not talk over the listening session.
        if (TTSPresenter.getPresenter(context).isSpeaking()) {
            L.d(TAG, "removeAll");
            TTSPresenter.getPresenter(context).naviEndSpeak("");
            TTSPresenter.getPresenter(context).stopSpeak();
        }
        BacKMirrorTools.Companion.stopSafeDriveOverlay();
        //语音移除被语音打断弹窗
        if (ImTalkingPopup.isTalkingPopupShowing()) {
            ImTalkingPopup.destroy(false);
        }
        if (MirrorTalkiePopup.isTalkingPopupShowing()) {
            MirrorTalkiePopup.destroy(false);
        }
        if (MirrorTalkiePopup.isTalkingPopupShowingOnVirtualMap()) {
            MirrorTalkiePopup.destroy(false);
        }

        L.ps(TAG, "show speech dialog");
        // While split mirroring is active the orientation lock is released with
        // ORIENTATION_UNDEFINED before the speech UI appears.
        if (SplitMirrorManager.getInstance().onMirroring()) {
            ActivityBridge.getImpl().enforceLandscapeOrPortrait(false, Configuration.ORIENTATION_UNDEFINED);
        }

        // 显示语音前停止媒体播放
        CBThreadPoolExecutor.runOnMainThread(() -> MediaPlayerUtils.getInstance().stopPlay());
        // The Bundle always carries speechFrom; showSpeechType picks a speechSource, and some
        // types also request the simple UI. Types not listed here add no source.
        Bundle bundle = new Bundle();
        bundle.putInt("speechFrom", speechFrom);
        if (showSpeechType == -2) {
            bundle.putString("speechSource", SpeechSource.WEIXIN.getValue());

        } else if (showSpeechType == -5) {
            bundle.putString("speechSource", SpeechSource.HOME_ADDRESS.getValue());

        } else if (showSpeechType == -6) {
            bundle.putString("speechSource", SpeechSource.COMPANY_ADDRESS.getValue());

        } else if (showSpeechType == -3) {
            bundle.putBoolean("showSimpleUI", true);
            bundle.putString("speechSource", SpeechSource.SEARCH_MUSIC.getValue());

        } else if (showSpeechType == -7) {
            bundle.putBoolean("showSimpleUI", true);
            bundle.putString("speechSource", SpeechSource.SEARCH_XMLY.getValue());

        } else if (showSpeechType == -4) {
            // Type -4 also overwrites speechFrom. For example, type -4 with speechFrom 3 ends with
            // speechFrom -4, SIMPLE_NAVI and showSimpleUI true.
            bundle.putString("speechSource", SpeechSource.SIMPLE_NAVI.getValue());
            bundle.putBoolean("showSimpleUI", true);
            bundle.putInt("speechFrom", -4);
        }
        // Only when speechFrom is 32 is the cached audio passed on under "cacheByte"; speechFrom
        // is rewritten with the same value, so a -4 override is kept only when speechFrom is not
        // 32.
        if (speechFrom == 32) {
            bundle.putByteArray("cacheByte", cacheBytes);
            bundle.putInt("speechFrom", speechFrom);
        }
        L.d(TAG, "speechFrom = " + speechFrom + ", type = " + showSpeechType + "size = " + (cacheBytes == null ? "" : cacheBytes.length));
        // Captures the Bundle and pxcForCar, so it can run later inside runOnEasyConnect and still
        // see the request as it was built.
        Runnable startDialogRun = () -> {
            BluetoothAutoLinkHelper autoLinkHelper = BluetoothAutoLinkHelper.getInstance();
            // The Bluetooth permission step is needed only on a first request while connected, on
            // a product that is neither Ni nor in mirror mode.
            boolean needShowBluetoothPermission = (DangerPermissionCheckHelper.isFirstRequest() && pxcForCar.isConnecting() && !pxcForCar.isNiProduct() && !pxcForCar.isMirrorMode());
            MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
            // On a DA product with no presentation showing, the Bluetooth permission step is
            // skipped.
            if ((presentation == null || !presentation.isShowing()) &&
                    pxcForCar.isDAProduct() && needShowBluetoothPermission) {
                L.d(TAG, "DA Project First permission");
                needShowBluetoothPermission = false;
            }
            // The speech path is taken when no danger-permission fragment is on top and no
            // Bluetooth step is pending, or always on Ni products and when Config.isLHU() is true.
            // Otherwise the user only hears the d_permission_tts prompt.
            if ((!ActivityBridge.getImpl().isTopDangerFragment() && !needShowBluetoothPermission) || pxcForCar.isNiProduct() || Config.isLHU()) {
                //检查蓝牙
                if ((autoLinkHelper.isBluetoothCoverShowing() || autoLinkHelper.showTTSForDAVoice())) {
                    //如果蓝牙语音引导未关闭或者已被VR接管 那么直接TTS进行语音反馈
                    autoLinkHelper.showTTS("showSpeechDialog",
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                                    PermissionCheck.checkPermissionGrant(new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}) ?
                                    net.fennora.sytaren.speech.R.string.please_connect_bluetooth :
                                    net.fennora.sytaren.speech.R.string.please_connect_bluetooth_and_enable_connect_nearby_devices);
                    // Before API 31 (S), or when both BLUETOOTH_CONNECT and BLUETOOTH_SCAN are
                    // already granted, the shorter please-connect prompt is spoken; otherwise the
                    // prompt also asks to allow nearby devices. Either way the Bluetooth
                    // permission view is then shown and no speech layer opens.
                    EngineManager.getInstance().showBlueToothPermission();
                } else {
                    // When the car can display VR text while connected, the session is started
                    // through VoiceStateProxy with the same Bundle, and no local speech layer is
                    // created.
                    if (pxcForCar.isSupportSpeechVrShowText() && pxcForCar.isConnecting()) {
                        VoiceStateProxy.get().initVoice(context, bundle);
                    } else {
                        if (MirrorTalkiePopup.isTalkingPopupShowing()) {
                            MirrorTalkiePopup.destroy();
                        }
                        // For a mirror-type app that is not started, the app is only switched to
                        // the foreground and no speech layer is shown in this call.
                        boolean openMirrorApp = IBaseActivityImpl.getInstance(context).isMirrorType();
                        if (openMirrorApp && !ActivityStackManager.getInstance().isAppStarted()) {
                            CheckFrontAppUtils.switchForegroundIfOnBackground();
                        } else {
                            // needTrueMirror tells the speech layer whether the app is in mirror
                            // mode. Open dialogs are dismissed only when a speech layer already
                            // exists.
                            bundle.putBoolean("needTrueMirror", openMirrorApp);
                            if (EngineManager.getTop() != null) {
                                DialogFactory.dismissAll();
                            }
                            // The circular sliding layer is chosen only for a connected Ni product
                            // whose build supports it, and never when speechFrom is -1 or -100.
                            // Every other case uses the standard SpeechLayer.
                            boolean isCircleSlide = pxcForCar.isNiProduct() && pxcForCar.isConnecting() && BuildConfigBridge.getImpl().supportCircleSlideSpeech()
                                    && speechFrom != -1
                                    && speechFrom != -100;
                            EngineManager.showSpeech(isCircleSlide ? new CircleSlideSpeechLayer() : new SpeechLayer(), bundle);
                        }
                    }
                }
            } else {
                // Reached when a danger-permission fragment is on top or a Bluetooth permission
                // step is pending: a TTS prompt is played instead of opening speech.
                autoLinkHelper.showTTS("showSpeechDialog", net.fennora.sytaren.ec.R.string.d_permission_tts);
            }
        };

        // Delayed start happens only when both flags are true: connected, and the car cannot show
        // VR text. Otherwise the Runnable runs synchronously right here.
        boolean isToConnected = pxcForCar.isConnecting();
        boolean isSwitchFront = !pxcForCar.isSupportSpeechVrShowText();
        L.d(TAG, "isToConnected = " + isToConnected + ",isSwitchFront" + isSwitchFront);

        if (!(isToConnected && isSwitchFront)) {
            startDialogRun.run();
            return;
        }

        // The toast from runOnEasyConnect is suppressed when floating mirror is supported and
        // either float mirror or EC true mirror is active.
        boolean isShowToast = true;
        if (pxcForCar.supportFloatingMirror() &&
                (OpenMirrorAppBridge.getImpl().isFloatMirror()
                        || pxcForCar.isEcTrueMirror())) {
            isShowToast = false;
        }
        OpenAndSafeDriveAppState.getInstance().runOnEasyConnect(startDialogRun, isShowToast);
    }

    /**
     * Gets location ready and checks the permissions for the voice session, then reports one
     * boolean to listenerCallBack. When the car supplies its own mic, it reports true at once and
     * asks for nothing. The type codes 11 and 2 are passed as they are to the PermissionCheck
     * helpers.
     */
    private void checkVoicePermissions(Context context, PermissionCheck.RequestResultListener listenerCallBack) {
        //车机本地检查定位信息，如果没有则去获取定位
        if (MapEngineController.get().getActions().getCurrentLocation() == null && NetUtils.isOpenNetWork(context)) {
            // A one-time location fix is started only if there is no current location, the network
            // is open and fine location is granted. Baidu is used when it is enabled and
            // preferred, otherwise the Gaode path is used if navi is enabled and Gaode is
            // preferred; with neither, nothing starts.
            if (PermissionCheck.checkPermissionGrant(Manifest.permission.ACCESS_FINE_LOCATION)) {
                boolean canUseBDMap = NaviBridge.getImpl().enableBaidu() && MapEngineController.get().isPreMapTypeBd();
                if (canUseBDMap) {
                    BMapLocationController.get().startLocationIfEmpty(context);
                } else if (NaviBridge.getImpl().enableNavi() && MapEngineController.get().isPreMapTypeGd()) {
                    LocationProviderProxy.get().startLbsOnce();
                }
            }
        }
        // The list for type 11 decides below whether a separate type-11 request is needed; an
        // empty list skips it.
        String[] permissionList = PermissionCheck.getRequestPermissions(11);
        PXCService service = PXCService.getInstance(context);
        PXCForCar pxcForCar = service.getPXCForCar();
        if (!PXCService.getInstance(context).getPXCForCar().isSupportMic()) {
            CheckingPermission checkingPermission1 = CheckingPermissionEntityUtils.getCheckingPermissionFromType(context, 11);
            // If type 11 (when Bluetooth voice is supported) or type 2 is not yet granted, a
            // connected Ni product also speaks a prompt telling the user to authorize on the
            // phone. The request flow below runs either way.
            if ((EngineManager.getSettings().supportBluetoothVoice() && checkingPermission1.checkPermission() != CheckingPermission.PermissionState.STATE_GRANT)
                    || CheckingPermissionEntityUtils.getCheckingPermissionFromType(context, 2).checkPermission() != CheckingPermission.PermissionState.STATE_GRANT) {
                if (pxcForCar.isNiProduct() && pxcForCar.isConnecting()) {
                    TTSPresenter.getPresenter(context).directionSpeak(context.getString(net.fennora.sytaren.ec.R.string.please_auth_on_phone));
                }
            }
            // Music is paused before SCO starts, and the type-2 check runs only after the SCO
            // state has settled through runAfterScoState.
            Runnable checkRun = () -> {
                ScoStateManager manager = ScoStateManager.getInstance();
                //开启sco之前暂停音乐
                manager.pauseMusicByScoWhenStartVoice(context);
                manager.runAfterScoState(() -> PermissionCheck.startCheckPermission(2,
                        granted -> {
                            listenerCallBack.onResult(granted);
                            // On denial the music paused for SCO is resumed here, since
                            // startSpeechDialog will return without starting anything.
                            if (!granted) {
                                //恢复因sco暂停的音乐
                                manager.resumeMusicByScoWhenStartVoice(context);
                            }
                        }));
            };
            // Without Bluetooth voice support, or with nothing to request for type 11, only the
            // SCO step plus the type-2 check runs.
            if (permissionList.length == 0 || !EngineManager.getSettings().supportBluetoothVoice()) {
                checkRun.run();
                return;
            }
            // If type 11 is denied, type 2 is still checked, but directly with listenerCallBack:
            // no SCO pause, so there is no music to resume on that path.
            PermissionCheck.startCheckPermission(11, granted -> {
                if (granted) checkRun.run();
                else
                    PermissionCheck.startCheckPermission(2, listenerCallBack);
            });
        } else {
            // The car provides the microphone, so no phone-side permission or SCO step is needed.
            listenerCallBack.onResult(true);
        }
    }

    /**
     * Lets VMBridge ask whether a speech session is alive without depending on this class; the
     * answer always comes from VoicePresenter.
     */
    public VoiceBridgeImpl() {
        VMBridge.getImpl().setSpeechAliveCallback(new VMBridge.SpeechAliveCallback() {
            @Override
            public boolean isSpeechAlive() {
                return VoiceBridgeImpl.this.isSpeechAlive();
            }
        });
    }

    @Override
    public void clearAllCallBackWaitSpeechFinish() {
        L.ps(TAG, "clearAllCallBackWaitSpeechFinish");
        // The same class-level lock as registration, so clearing cannot interleave with a copy
        // made in getChoiceListener.
        synchronized (VoiceBridge.class) {
            speechChoiceListeners.clear();
        }
    }

    @Override
    public void dismissSpeechDialog() {
        // dismiss records whether a speech fragment is on top; it is used only after the
        // route-select case below has been handled.
        BaseFragment baseFragment = ActivityBridge.getImpl().getTopFragment();
        boolean dismiss = false;
        if (baseFragment instanceof SpeechFragment || baseFragment instanceof SpeechMultiFragment) {
            dismiss = true;
        }
        if (baseFragment instanceof AMapFragment) {
            AMapFragment fragment = (AMapFragment) baseFragment;
            // For an AMapFragment whose top driver code is 5, a route-select driver started by
            // speech handles the dismissal itself. The method returns without touching the
            // presenter or the speech layers.
            if (fragment.getTopDriver() == 5) {
                RouteSelectDriver driver = (RouteSelectDriver) fragment.getvMapView().getmCurrentDriver();
                if (driver != null && driver.isFromSpeech()) {
                    driver.cancelRouteSelectSpeech(true);
                    L.d(TAG, "show speech return AMapFragment ");
                    return;
                }
            }
        }
        // With a speech fragment on top and a live session, popping the speech fragments is the
        // whole dismissal; EngineManager.dismissAllSpeech is skipped on this path.
        if (dismiss && VoicePresenter.getPresenter().isAlive()) {
            ActivityBridge.getImpl().popAllSpeechFragment();
            return;
        }
        // A live session without a speech fragment on top is torn down through the proxy and the
        // presenter. It then falls through so that the mirror speech layers are dismissed too.
        if (VoicePresenter.getPresenter().isAlive()) {
            VoiceStateProxy.get().dismissMyDialog();
            VoiceStateProxy.get().resetWaitState();
            VoicePresenter.getPresenter().destroy(true);
        }
        EngineManager.dismissAllSpeech();
    }

    @Override
    public List<SpeechChoiceActionListener> getChoiceListener() {
        // Returns a new list, so callers can iterate while listeners register or unregister on
        // other threads.
        List<SpeechChoiceActionListener> listeners = new ArrayList<>();
        synchronized (VoiceBridge.class) {
            if (speechChoiceListeners.size() > 0) {
                listeners.addAll(speechChoiceListeners);
            }
            L.d(TAG, "getChoiceListener = " + speechChoiceListeners);
        }
        // The top driver of the AMapLayer counts as a choice listener if it implements the
        // interface, even when it never registered. It is added once, after the registered ones.
        Layer top = LayerManager.get().findLayerByTag("AMapLayer");
        if (top instanceof AMapLayer) {
            MirrorBaseDriver topDriver = ((AMapLayer) top).getTopDriver();
            if (topDriver instanceof SpeechChoiceActionListener && !listeners.contains(topDriver)) {
                listeners.add((SpeechChoiceActionListener) topDriver);
            }
        }
        return listeners;
    }

    @Override
    public Map<String, Boolean> getTopFollowOrNavMap() {
        // Reports the map view state as flags: "map", and for navigation also "head", "lock" and
        // "navi3DModel". Sources are checked in order (virtual-map presentation, top non-speech
        // fragment, top non-speech layer) and the first match wins; an empty map means no map is
        // showing.
        Map<String, Boolean> result = new HashMap<>();
        MirrorBasePresentation brigePresentation = ActivityBridge.getImpl().getPresentation();
        if (brigePresentation instanceof VirtualMapPresentation) {
            ((VirtualMapPresentation) brigePresentation).getTopFollowState(result);
            return result;
        }
        BaseFragment baseFragment = ActivityBridge.getImpl().getTopFragmentExcludeSpeech();
        if (baseFragment instanceof NavigationMapFragment) {
            result.put("map", true);
            // head is true only in 2D heading-up mode. For example, isHeadUp true with isHeadUp_3D
            // false gives head true and navi3DModel false; with 3D on, head is false and
            // navi3DModel is true.
            result.put("head", !NaviDataManager.get().isHeadUp_3D() && NaviDataManager.get().isHeadUp());
            result.put("lock", true);
            result.put("navi3DModel", NaviDataManager.get().isHeadUp_3D());
            return result;
        }

        if (baseFragment instanceof AMapFragment) {
            AMapFragment aMapFragment = (AMapFragment) baseFragment;
            // An AMapFragment fills the map only when its top driver code is 9; any other code
            // still returns early with an empty map, so the layer checks are not reached.
            if (aMapFragment.getTopDriver() == 9) {
                result.put("map", true);
                aMapFragment.putHeadUp(result);
            }
            return result;
        }

        // Layers are consulted only when no AMapFragment or NavigationMapFragment is on top;
        // speech layers are skipped so that an open speech UI does not hide the map underneath.
        Layer topLayer = LayerManager.get().getTopExcludeSpeech();
        if (topLayer instanceof AMapLayer) {
            AMapLayer aMapLayer = (AMapLayer) topLayer;
            MirrorBaseDriver driver = aMapLayer.getTopDriver();
            // As with the fragment, only the follow driver adds flags; other AMapLayer drivers
            // return an empty map.
            if (driver instanceof MirrorFollowDriver) {
                result.put("map", true);
                aMapLayer.putHeadUp(result);
            }
            return result;
        }
        // Navigation and navi-settings layers report the same four flags as NavigationMapFragment.
        if (topLayer instanceof NaviLayer || topLayer instanceof MirrorNaviSettingLayer) {
            result.put("map", true);
            result.put("head", !NaviDataManager.get().isHeadUp_3D() && NaviDataManager.get().isHeadUp());
            result.put("lock", true);
            result.put("navi3DModel", NaviDataManager.get().isHeadUp_3D());
            return result;
        }

        return result;
    }

    @Override
    public void imEndPlay() {
        IMVoicePlayer.getInstance(appContext).imEndPlay();
    }

    @Override
    public void imReleaseCache() {
        IMVoicePlayer.getInstance(appContext).imReleaseCache();
    }

    @Override
    public void imSpeaking(String str, byte[] data, int len, int type) {
        IMVoicePlayer.getInstance(appContext).imSpeaking(str, data, len, type);
    }

    @Override
    public void imStartPlay() {
        IMVoicePlayer.getInstance(appContext).imStartPlay();
    }

    @Override
    public boolean isContainMap(boolean checkRoute) {
        // A virtual-map presentation always counts as containing a map, before checkRoute is
        // looked at.
        MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
        if (presentation instanceof VirtualMapPresentation) return true;
        // Any map fragment anywhere in the stack counts, not only the top one; tags are compared
        // ignoring case.
        List<BaseFragment> fragmentList = ActivityBridge.getImpl().getStackFragments();
        if (fragmentList != null && fragmentList.size() != 0) {
            for (BaseFragment mFragment : fragmentList) {
                if ("AMapFragment".equalsIgnoreCase(mFragment.getSelfTag()) ||
                        "NavigationMapFragment".equalsIgnoreCase(mFragment.getSelfTag())) {
                    return true;
                }
            }
        }
        // With checkRoute, a navi-settings layer on top (ignoring speech) makes the answer false,
        // even when map layers exist below it.
        if (checkRoute) {
            Layer top = LayerManager.get().getTopExcludeSpeech();
            if (top instanceof MirrorNaviSettingLayer) {
                return false;
            }
        }
        // Searched by tag anywhere in the layer stack, not only at the top.
        return LayerManager.get().findLayerByTag("AMapLayer") != null
                || LayerManager.get().findLayerByTag("NaviLayer") != null;
    }

    /**
     * 语音是否正在运行
     */
    @Override
    public boolean isSpeechAlive() {
        // Shared by showSpeechDialog and the VMBridge callback, so both use the same definition of
        // a running session.
        return VoicePresenter.getPresenter().isAlive();
    }

    @Override
    public void onBlueToothReConnect(boolean isBound) {
        // The SCO state is reset only when Bluetooth voice is supported and the app has been
        // started; otherwise the reconnect is ignored.
        if (EngineManager.getSettings().supportBluetoothVoice() && ActivityStackManager.getInstance().isAppStarted()) {
            L.d(TAG, "onBlueToothReConnect reopen = " + isBound);
            ScoStateManager.getInstance().resetBluetoothScoState(isBound);
        }
    }

    @Override
    public void registerSpeechChoiceAction(SpeechChoiceActionListener listener) {
        synchronized (VoiceBridge.class) {
            // Null is ignored so that readers never get null entries; duplicates are not checked.
            if (listener != null) {
                speechChoiceListeners.add(listener);
            }
        }
    }

    @Override
    public boolean supportThirdApp() {
        // Returns false unless a Ni connection has been recorded; only then is display support
        // checked.
        if (!PalaceGridThirdAppHelper.isNiConnectedRecord()) {
            return false;
        }
        return PalaceGridThirdAppHelper.supportDisplayThirdApp(appContext);
    }

    @Override
    public void toSpeechSpecialMulSelectPage(final String searchText, final List<SpeechConstant.ItemEntry> itemEntries, final SpeechConstant.CustomItem customItem, final int currentPage) {
        // With Baidu preferred, or no navi support in the SDK config, the results go to the Baidu
        // choice view (last argument 0) and no AMap layer is touched.
        if (MapEngineController.get().isPreMapTypeBd() || !KeyConfig.sdkConfig().supportNavi()) {
            BaiduMapChoiceViewProxy.getProxy().setItemData(itemEntries, customItem, currentPage, 0);
            L.d(TAG, "skip toSpeechSpecialMulSelectPage when baidu");
            return;
        }
        PXCForCar carService = PXCService.getInstance(appContext).getPXCForCar();
        Layer topLayer = LayerManager.get().findLayerByTag("AMapLayer");
        // Exposes the captured search results to whichever POI-select consumer is chosen below.
        // getCustomItemType reads customItem each time it is called.
        MirrorPoiSelectDriver.SpeechPoiSearchListener listener = new MirrorPoiSelectDriver.SpeechPoiSearchListener() {
            @Override
            public List<SpeechConstant.ItemEntry> getItemEntries() {
                return itemEntries;
            }

            @Override
            public SpeechConstant.CustomItem getCustomItem() {
                return customItem;
            }

            @Override
            public int getCustomItemType() {
                return customItem.getCustomItemType();
            }

            @Override
            public String getSearchText() {
                return searchText;
            }

            @Override
            public int getCurrentPage() {
                return currentPage;
            }
        };
        // Results go to the virtual-map presentation only for a connected Ni product with POI
        // select enabled, and only when speechFrom is not -1 or -100.
        int speechFrom = VoicePresenter.getPresenter().getSpeechFrom();
        if (KeyConfig.sdkConfig().isShowPoiSelectOnNi() &&
                carService.isConnecting() && carService.isNiProduct()
                && speechFrom != -1 && speechFrom != -100) {
            MirrorBasePresentation brigePresentation = ActivityBridge.getImpl().getPresentation();
            // If the presentation is not a VirtualMapPresentation, this branch drops the results
            // and no AMap layer is used.
            if (brigePresentation instanceof VirtualMapPresentation) {
                ((VirtualMapPresentation) brigePresentation).setPoiSelectResult(listener);
            }
        } else {
            // 地图
            L.d(TAG, "topLayer: " + topLayer);
            if (topLayer instanceof AMapLayer) {
                // Layers above the AMapLayer are popped so that the POI list shows on top.
                LayerManager.get().popTo(topLayer);
                AMapLayer aMapLayer = (AMapLayer) topLayer;
                MirrorBaseDriver driver = aMapLayer.getTopDriver();
                // An existing POI-select driver is reused and only gets the new results, which
                // supports later pages of the same search.
                if (driver instanceof MirrorPoiSelectDriver) {
                    MirrorPoiSelectDriver selectDriver = (MirrorPoiSelectDriver) driver;
                    selectDriver.setPoiSearchListener(listener);
                } else {
                    // The route driver is told not to destroy the voice presenter, so replacing it
                    // does not end the speech session that is delivering these results.
                    if (driver instanceof MirrorRouteDriver) {
                        MirrorRouteDriver mirrorRouteDriver = (MirrorRouteDriver) driver;
                        mirrorRouteDriver.setDestroyVoicePresenter(false);
                    }
                    // Driver type 9 is passed in the Bundle, and the listener is set on both the
                    // layer and the new driver.
                    Bundle bundle = new Bundle();
                    aMapLayer.setPoiSearchListener(listener);
                    bundle.putInt("Type", 9);
                    MirrorPoiSelectDriver selectDriver = new MirrorPoiSelectDriver();
                    aMapLayer.replaceDriver(selectDriver, bundle);
                    selectDriver.setPoiSearchListener(listener);
                }
            } else {
                // With no AMapLayer on the stack, a new one is added with type 9, and the listener
                // set on the layer carries the results.
                AMapLayer aMapLayer = new AMapLayer();
                aMapLayer.setPoiSearchListener(listener);
                Bundle bundle = new Bundle();
                bundle.putInt("Type", 9);
                LayerManager.get().add(aMapLayer, bundle);
            }

        }
    }

    @Override
    public void tts(int tag, int resourceId) {
        // The resource is resolved against the application context before it is played with the
        // same tag.
        tts(tag, appContext.getString(resourceId));

    }

    @Override
    public void tts(int tag, String content) {
        VoiceController.getController().startPlay(appContext, tag, content);
    }

    @Override
    public void ttsDirection(int resourceId) {
        ttsDirection(resourceId, false);
    }

    @Override
    public void ttsDirection(int resourceId, boolean immediately) {
        ttsDirection(appContext.getString(resourceId), immediately);
    }

    @Override
    public void ttsDirection(String content) {
        ttsDirection(content, false);
    }

    @Override
    public void ttsDirection(String content, boolean immediately) {
        // Empty or null text is dropped, and nothing plays while the voice broadcast setting is
        // off.
        if (content != null && content.length() > 0 &&
                SettingsDao.getInstance(appContext).queryVoiceBroadcast(appContext)) {
            // Tag 1 is used. Non-immediate text first goes through
            // SpeechTextUtils.replaceSpecialOtherNumber, while immediate text is played exactly as
            // given.
            tts(1, !immediately ? SpeechTextUtils.replaceSpecialOtherNumber(content) : content);
        }
    }

    @Override
    public void unRegisterMulSpeechChoiceAction(SpeechChoiceActionListener listener) {
        synchronized (VoiceBridge.class) {
            // Removes one occurrence under the shared lock; a listener registered twice stays
            // once.
            speechChoiceListeners.remove(listener);
        }
    }

    @Override
    public void showSpeechDialog(int showSpeechType, int speechFrom, final byte[] cacheBytes) {
        // Entry point for every request to start speech. A countdown in route-select is stopped
        // first, even when a later guard returns; then each blocking condition returns early with
        // only a log, toast or TTS. Finally the permission check starts the dialog.
        Context context = MainApplication.getInstance();
        PXCForCar pxcForCar = PXCService.getInstance(context).getPXCForCar();
        // Only the very top layer is checked here, so a route countdown lower in the stack keeps
        // running.
        Layer topLayer = LayerManager.get().getTop();
        if (topLayer instanceof AMapLayer) {
            AMapLayer aMapLayer = (AMapLayer) topLayer;
            if (aMapLayer.getTopDriver() instanceof MirrorRouteDriver) {
                MirrorRouteDriver mirrorRouteDriver = (MirrorRouteDriver) aMapLayer.getTopDriver();
                if (mirrorRouteDriver != null) {
                    mirrorRouteDriver.stopCountdown();
                    L.d(TAG, "show speech stopCountdown ! ");
                }

            }
        }

        Context ctx = MainApplication.getInstance();
        PXCForCar pxc = PXCService.getInstance(ctx).getPXCForCar();
        // Send-message type 6 blocks speech: a WeChat voice message is being recorded.
        if (WechatBridge.getImpl().getSendMsgType() == 6) {
            // 在微信发送语音消息中不需要启动语音引导
            L.d(TAG, "not open speech dialog in send wechat voice process");
            return;
        }
        // Engine, SDK and car state guards: no engine, an SDK build with speech engine -1, car
        // reversing, car mic closed, paused by a game, or VR disabled without phone wake-up
        // support.
        if (!EngineManager.enableEngine()) {
            L.d(TAG, "not open speech dialog when not have engine");
            return;
        }
        if (Config.isSdk() && KeyConfig.sdkConfig().getSpeechEngine() == -1) {
            L.d(TAG, "not open speech dialog when sdk not support");
            return;
        }
        if (pxc.isCarReversing()) {
            L.d(TAG, "not open speech dialog in car Reversing");
            return;
        }
        if (!VoicePresenter.getPresenter().isCarMicOpen()) {
            L.d(TAG, "not open speech dialog in car mic state");
            return;
        }
        if (MVWPresenter.getInstance().isPauseByGame()) {
            L.e(TAG, "skip show speech when paused by game");
            return;
        }
        if (EngineManager.isDisableVR() &&
                !EngineManager.getSettings().supportWakeUpByPhone()) {
            L.e(TAG, "skip show speech when paused by disable vr");
            return;
        }
        if (DirectStartNavHelper.isShowingProtocol()) { //语音协议弹出层，不应该唤起语音
            L.e(TAG, "skip show speech when show Protocol");
            return;
        }
        if (PermissionRequestManager.getManager().isRequestState()) { //请求过程不应该唤起语音
            L.e(TAG, "skip show speech when request permission");
            return;
        }
        if (PhoneListenerUtils.getInstance(ctx).isIncoming() || PhoneListenerUtils.getInstance(ctx).isOutcoming()) {
            if (pxc.isConnecting() && !pxc.isVirtualMap()) {
                MToast.show(net.fennora.sytaren.ec.R.string.voice_start_fail);
            } else {
                CToast.show(net.fennora.sytaren.ec.R.string.voice_start_fail);
            }
            return;
        }
        // Music paused by a phone call is resumed here before the alive check, so this also
        // happens when speech is already running.
        if (!MusicPlayerStatusManager.getInstance(ctx).canPlay()) {
            L.d(TAG, "resumePlayByPHONE by voice");
            MusicPlayerStatusManager.getInstance(ctx).resumePlayByPHONE();
        }
        // Only one session at a time: an active one makes this call do nothing more.
        if (VoicePresenter.getPresenter().isAlive()) {
            L.d(TAG, "voice isAlive");
            return;
        }
        // In projection with the phone mic, voice needs the screen unlocked and the app in front.
        // Ni products hear the unlock prompt; other cars get a toast.
        if (pxc.isConnecting() && !pxc.isSupportMic()) {// 投影状态
            if (ScreenBrightnessUtils.isScreenOffOrLocked()) {
                if (pxc.isNiProduct()) {
                    TTSPresenter.getPresenter(ctx).directionSpeak(ctx.getString(net.fennora.sytaren.ec.R.string.please_unlock_screen));
                } else {
                    MToast.show(net.fennora.sytaren.ec.R.string.please_unlock_screen);
                }
                return;
            }
            if (!ActivityStackManager.getInstance().isAppStarted()) {
                // 有悬浮窗权限时切到前台，否则提示无法在后台使用语音
                if (SettingsCompat.hasSystemAlertWindowPermission(ctx)) {
                    // With the overlay permission the app is brought to the front and the flow
                    // continues. Without it the user only gets a message, which on a connected Ni
                    // product is both shown on the virtual map and spoken.
                    CheckFrontAppUtils.moveToFrontNew("checkVoiceCondition");
                    L.d(TAG, "checkVoiceCondition: onMirroring, not show background Dialog or Toast!");
                } else {
                    CharSequence appName = AppInfoUtil.getSelfAppName(ctx);
                    if (pxc.isNiProduct() && pxc.isConnecting()) {
                        String tip = ctx.getString(net.fennora.sytaren.ec.R.string.can_not_use_voice_in_background_2, appName);
                        MToast.showOnVirtualMap(tip);
                        VoiceController.getController().startPlay(ctx, 1, tip);
                    } else {
                        MToast.show(ctx.getString(net.fennora.sytaren.ec.R.string.can_not_use_voice_in_background_2, appName));
                    }
                    return;
                }
            }
        }
        // The speech layer is read before any changes are made, so the branches below act on the
        // state as it was when the call arrived.
        Layer currentTopLayer = LayerManager.get().getTop();
        SpeechBaseLayer speechLayer = EngineManager.getTop();
        if (currentTopLayer instanceof AMapLayer && ((AMapLayer) currentTopLayer).getTopDriver() instanceof MirrorRouteDriver) {
            AMapLayer aMapLayer = (AMapLayer) currentTopLayer;
            MirrorRouteDriver mirrorRouteDriver = (MirrorRouteDriver) aMapLayer.getTopDriver();
            if (mirrorRouteDriver != null) {
                // A second trigger while speech-started route selection is live cancels it and
                // goes back, instead of opening a new session.
                if (mirrorRouteDriver.isFromSpeech() && VoicePresenter.getPresenter().isAlive()) {
                    mirrorRouteDriver.cancelRouteSpeech();
                    LayerManager.get().pressMirrorBack();
                    L.d(TAG, "show speech return ! pressMirrorBack ");
                    return;
                }
            }
        } else if (speechLayer instanceof SpeechLayer) {
            // The session behind an open SpeechLayer is always destroyed. Only a reset request
            // (Integer.MIN_VALUE) goes on to start a new one; any other type ends here, so the
            // trigger closes the speech UI.
            VoiceStateProxy.get().destroyVoice();
            // Integer.MIN_VALUE 表示重置请求
            if (showSpeechType != Integer.MIN_VALUE) {
                L.d(TAG, "show speech return ! SHOW_SPEECH_RESET ");
                return;
            }
        } else if (speechLayer instanceof SlideSpeechLayer) {
            // 按键触发时关闭滑动语音层
            if ((speechFrom & 8) == 8
                    || (speechFrom & 16) == 16) {
                ((SlideSpeechLayer) speechLayer).clickClose();
                // For example, speechFrom 24 has 24 & 8 == 8, so it closes the sliding layer;
                // speechFrom 4 matches neither bit and continues to the permission check and a new
                // dialog.
                L.d(TAG, "show SlideSpeechLayer return ! key control ");
                return;
            }
        }
        //获取权限
        checkVoicePermissions(context, pass -> startSpeechDialog(context, showSpeechType, speechFrom, cacheBytes, pxcForCar, pass));
        // Runs right after checkVoicePermissions returns, whatever its outcome. While split
        // mirroring with orientation state 100, the orientation lock is released.
        if (SplitMirrorManager.getInstance().onMirroring() && ChangeOrientationHandle.getState() == 100) {
            ActivityBridge.getImpl().enforceLandscapeOrPortrait(false, Configuration.ORIENTATION_UNDEFINED);
        }
    }
}
