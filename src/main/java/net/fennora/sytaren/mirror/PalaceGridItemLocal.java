/*
 * A home-grid item that sends a tap to one feature, chosen by matching palaceGrid.key against the
 * KEY_ constants. onCreate installs an icon listener that checks clickEnable() before calling
 * performClick(). For the QQ music key, onCreate also registers an install listener that keeps the
 * progress status in line with whether the app is installed, and onDestroy unregisters it.
 * performClick opens the matching card, layer or map, records an analytics action, then checks the
 * grid object for a second action.
 */
package net.fennora.sytaren.mirror;

import android.app.Activity;
import android.content.Context;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.EcActivity;
import net.fennora.sytaren.MobclickAgent;
import net.fennora.sytaren.common.base.SplitMirrorManager;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.field.NewMotion;
import net.fennora.sytaren.layer.BrowseLayer;
import net.fennora.sytaren.layer.PhoneMirrorAppManagerLayer;
import net.fennora.sytaren.mapengine.MapEngineController;
import net.fennora.sytaren.music.qq.QQMusicController;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.system.layer.ThemeStoreLayer;
import net.fennora.sytaren.thirdapp.inter.InstallPackageAction;
import net.fennora.sytaren.thirdapp.receiver.InstallAppBroadcastReceiver;
import net.fennora.sytaren.utils.Config;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.OpenAndSafeDriveAppState;
import net.fennora.sytaren.utils.SafeDriverDialogShower;
import net.fennora.custom.home.palace_grid.PalaceGrid;
import net.fennora.custom.home.palace_grid.ProgressStatus;

public class PalaceGridItemLocal extends PalaceGridThemeItem {

    /**
     * These keys are compared with palaceGrid.key in onCreate, onDestroy and performClick. A key
     * matching none of them makes performClick open nothing.
     */
    public static final String KEY_WEATHER = "weather";
    public static final String KEY_NAVI = "navi";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_LOCAL_MUSIC = "localMusic";
    public static final String KEY_TALKIE = "talkie";
    public static final String KEY_BROWSE = "browse";
    public static final String KEY_THEME = "theme";
    public static final String KEY_SETTING = "setting";
    public static final String KEY_XMLY = "xmly";
    public static final String KEY_RADIO = "radio";
    public static final String KEY_QQ_MUSIC = "qqMusic";
    public static final String KEY_PHONE_MIRROR_MANAGER = "phoneMirrorManager";
    public static final String KEY_BAIDU_MAP = "baidu_map";
    /**
     * Set only for the QQ music key, so that the same instance can be unregistered in onDestroy.
     * It is null for every other key.
     */
    private InstallPackageAction installPackageListener;

    public PalaceGridItemLocal(Context context, PalaceGrid palaceGrid) {
        super(context, palaceGrid);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setIconClickListener(() -> {
            // clickEnable() decides whether the tap goes through. The listener returns true either
            // way and ignores what performClick returns.
            if (clickEnable()) {
                performClick();
            }
            return true;
        });
        // Only the QQ music tile tracks installs. The receiver's callbacks post the status update
        // to the main thread.
        if (KEY_QQ_MUSIC.equals(palaceGrid.key)) {
            installPackageListener = new InstallPackageAction(){
                @Override
                public void onAppInstall(String appName, String packName) {
                    CBThreadPoolExecutor.runOnMainThread(() -> updateQqMusicStatus(PalaceGridItemLocal.this));
                }

                @Override
                public void onAppUninstall(String appName, String packName) {
                    CBThreadPoolExecutor.runOnMainThread(() -> updateQqMusicStatus(PalaceGridItemLocal.this));
                }
            };
            InstallAppBroadcastReceiver.registInstallPackageListener(installPackageListener);
            // Sets the starting status at once, since the listener only hears about later installs
            // and uninstalls. The status is DEFAULT when the app is installed and WAIT otherwise.
            setProgressStatus(QQMusicController.isAppInstalled() ? ProgressStatus.DEFAULT : ProgressStatus.WAIT);
        }
    }

    /**
     * Takes the item as an argument. The listener calls it with PalaceGridItemLocal.this, and it
     * applies the same installed-to-status mapping as onCreate.
     */
    static void updateQqMusicStatus(PalaceGridItemLocal item) {
        item.setProgressStatus(QQMusicController.isAppInstalled() ? ProgressStatus.DEFAULT : ProgressStatus.WAIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an item whose onCreate never registered a listener.
        if (KEY_QQ_MUSIC.equals(palaceGrid.key) && installPackageListener != null) {
            InstallAppBroadcastReceiver.unRegistInstallPackageListener(installPackageListener);
        }
    }

    @Override
    public boolean performClick() {
        L.d("PalaceGridItemLocal", "performClick: palaceGrid.key = " + palaceGrid.key);
        switch (palaceGrid.key) {
            case KEY_PHONE:
                MirrorPhoneCard.topClick(getContext());
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "电话");
                break;
            case KEY_WEATHER:
                MirrorWeatherCard.performTopClick(getContext() instanceof Activity);
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "天气");
                break;
            case KEY_NAVI:
                // The map-type change reports back through a callback. The navi card opens only if
                // the callback confirms type 10, while the analytics action below is sent either
                // way.
                MapEngineController.get().changeCurrentMapType(10, (map) -> {
                    if (map == 10) {
                        MirrorNaviCard.performTopClick(getContext() instanceof Activity);
                    }
                });
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "导航");
                break;
            case KEY_LOCAL_MUSIC:
                MirrorNativeMusicCard.topClick();
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "本地音乐");
                break;
            case KEY_BROWSE:
                // The browse case replaces every layer and sends no HOME_CARD_CLICK action.
                LayerManager.get().replaceAll(new BrowseLayer());
                break;
            case KEY_THEME:
                LayerManager.get().replaceAll(new ThemeStoreLayer());
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "桌面主题");
                break;
            case KEY_SETTING:
                MirrorPersonalCenterCard.performTopClick();
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "个人中心");
                break;
            case KEY_TALKIE:
                MirrorTalkieCard.performTopClick(getContext());
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "对讲");
                break;
            case KEY_XMLY:
                MirrorXmlyMusicCard.topClick();
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "喜马拉雅");
                break;
            case KEY_RADIO:
                MirrorRadioCard.topClick();
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "网络电台");
                break;
            case KEY_QQ_MUSIC:
                MirrorQQMusicCard.topClick(getContext());
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "QQ音乐");
                break;
            case KEY_BAIDU_MAP:
                toBaiduMapLayer();
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "百度地图");
                break;
            case KEY_PHONE_MIRROR_MANAGER:
                openPhoneMirrorManager(getContext());
                MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "镜像应用管理");
                break;
        }
        // This check runs for every key. When the grid object is Boolean true, a second action is
        // sent with the grid title. Any other object, including null, skips it.
        Object object = palaceGrid.getObject();
        if (object instanceof Boolean && (Boolean) object) {
            MobclickAgent.onAction("10081", palaceGrid.title);
        }
        // Always returns false, and the icon listener does not use the value.
        return false;
    }

    /**
     * Every path ends by adding PhoneMirrorAppManagerLayer. The layer is added directly when split
     * mirror is supported, in SDK mode, or when the context is an Activity. It is also added
     * directly on the ni product, or once the safe-drive notice has been shown. Otherwise it is
     * added only from the safe-driver dialog's callback.
     */
    private static void openPhoneMirrorManager(Context context) {
        if (SplitMirrorManager.getInstance().supportSplitMirror()
                || Config.isSdk()
                || context instanceof Activity) {
            LayerManager.get().add(new PhoneMirrorAppManagerLayer());
            return;
        }
        if (PXCService.getInstance(context).getPXCForCar().isNiProduct() || Config.isSdk() || OpenAndSafeDriveAppState.getInstance().isSafeDriveShowed()) {
            LayerManager.get().add(new PhoneMirrorAppManagerLayer());
            return;
        }
        SafeDriverDialogShower.showSafeDriver(7, true, () -> LayerManager.get().add(new PhoneMirrorAppManagerLayer()));
    }

    /**
     * Works like the navi case: it requests map type 11 and acts only if the callback reports 11.
     * It then asks the top activity to show the map view. A null top activity is logged and
     * nothing is shown, and a top activity that is not an EcActivity is skipped without a log.
     */
    private void toBaiduMapLayer() {
        MapEngineController.get().changeCurrentMapType(11, (map) -> {
            if (map == 11) {
                L.d("PalaceGridItemLocal", "toBaiduMapLayer  context = " + getContext());
                Activity activity = ActivityStackManager.getInstance().getTopActivity();
                if (activity == null) {
                    L.e("PalaceGridItemLocal", "toBaiduMapLayer: [top is null]");
                    return;
                }
                if (activity instanceof EcActivity) {
                    ((EcActivity) activity).showBaiduMapView();
                }
            }
        });
    }
}
