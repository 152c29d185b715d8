/*
 * Routes voice-command map actions to whichever map engine is active.
 * MapEngineController.isPreMapTypeGd() chooses between the AMap-based layer stack (LayerManager,
 * NaviLayer, AMapLayer, NaviDataManager) and the other engine, reached through BMapBridge,
 * BdNaviDataManager and BaiduMapModel. Most commands first offer a fixed command string to the
 * current presentation through MVWListener.mvwSuccess, then act on the topmost non-speech layer. A
 * single lazily created instance holds an application Context and search models set by init, which
 * must run before the search, favourite and home/company methods. Search results are either
 * returned synchronously or reported to a NaviActionListener under a uuid, with a numeric failure
 * code.
 */
package net.fennora.sytaren.navi.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sytaren.baidumap.SytarenBaiduMapSdk;
import net.sytaren.baidumap.route.BdRoutePlanManager;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.sytaren.baidumap.utils.GroupInfoManager;
import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.baidumap.GroupInfoController;
import net.fennora.sytaren.baidumap.layer.GroupMapLayer;
import net.fennora.sytaren.bridge.ActivityBridge;
import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.bridge.NaviBridge;
import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MapSwitchManager;
import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.common.base.mirror.MirrorBasePresentation;
import net.fennora.sytaren.common.database.dao.SettingsDao;
import net.fennora.sytaren.common.entity.MotoPathStrategy;
import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.common.inter.NaviActionListener;
import net.fennora.sytaren.common.utils.CToast;
import net.fennora.sytaren.mapengine.MapEngineController;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.database.dao.UserDestinationsDao;
import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.navi.driver.model.BaseSearchModel;
import net.fennora.sytaren.navi.helper.model.BaiduMapModel;
import net.fennora.sytaren.navi.helper.model.SpeechModel;
import net.fennora.sytaren.navi.layer.AMapLayer;
import net.fennora.sytaren.navi.layer.MirrorBaseDriver;
import net.fennora.sytaren.navi.layer.MirrorMapDriver;
import net.fennora.sytaren.navi.layer.MirrorMapDriverManager;
import net.fennora.sytaren.navi.layer.MirrorNaviSettingLayer;
import net.fennora.sytaren.navi.layer.NaviLayer;
import net.fennora.sytaren.navi.layer.driver.MirrorRouteDriver;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.presenter.NavigationSetting;
import net.fennora.sytaren.navi.presenter.bean.AgainNavigationData;
import net.fennora.sytaren.navi.speech.CMDNAVI;
import net.fennora.sytaren.navi.speech.NaviSpeechItem;
import net.fennora.sytaren.navi.speech.SlaverNavi;
import net.fennora.sytaren.navi.speech.helper.MapHelper;
import net.fennora.sytaren.navi.state.ActionFrom;
import net.fennora.sytaren.navi.state.NavigationPage;
import net.fennora.sytaren.navi.state.NavigationStopType;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.inter.ITxzController;
import net.fennora.sytaren.speech.mvw.MVWListener;
import net.fennora.sytaren.speech.presenter.TTSPresenter;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.RxJavaNonNull;

public class MapEventManager {

    private static final String TAG = "MapEventManager";

    /**
     * Created in init and used by the search methods whenever isPreMapTypeBd() is false.
     */
    private SpeechModel speechModel;

    /**
     * Only created in init when NaviBridge reports enableBaidu(); the search methods call it
     * whenever isPreMapTypeBd() is true.
     */
    private BaiduMapModel baiduMapModel;

    /**
     * Application context taken in init; it stays null until then, which makes isHomeAddressExist
     * and isCompanyAddressExist return false.
     */
    private Context appContext;

    private static MapEventManager instance;

    /**
     * Returns the shared instance, creating it on first call inside a lock on the class; the
     * second null check stops two threads that both saw null from each building an instance. The
     * instance is not ready for searches until init has run.
     */
    public static MapEventManager get() {
        if (instance == null) {
            synchronized (MapEventManager.class) {
                if (instance == null) {
                    instance = new MapEventManager();
                }
            }
        }
        return instance;
    }

    private MapEventManager() {

    }

    /**
     * True when VoicePresenter reports one of two speech-source values, -100 or 1; the
     * second-engine branches of zoom, preview and traffic use it to decide whether to drive the
     * map directly.
     */
    private boolean isSpeechFromVoice(){
        return VoicePresenter.getPresenter().getSpeechFrom() == -100 || VoicePresenter.getPresenter().getSpeechFrom() == 1;
    }

    /**
     * Keeps the application context rather than the passed one, since the singleton outlives any
     * Activity. Must be called before the search methods, which use speechModel or baiduMapModel
     * directly.
     */
    public void init(Context context) {
        this.appContext = context.getApplicationContext();
        this.speechModel = new SpeechModel();
        if (NaviBridge.getImpl().enableBaidu()) {
            this.baiduMapModel = new BaiduMapModel();
        }
    }

    /**
     * Opens route selection for the given start and end through MapSwitchManager; planAgainRoute
     * calls it directly when no navigation is running.
     */
    public void onAgainNavigation(int id, NaviLatLng start, NaviLatLng end, String endAddr, String classFrom) {
        MapSwitchManager.get().toMapRouteSelect(id, start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), endAddr, classFrom);
    }

    public void onSpeechFinishRoutePlan(int id, double latitude, double longitude, String endAddr, String classFrom) {
        // Plans from the current position; without a location fix the user gets a toast and
        // nothing is planned.
        LocationInfo info = LocationProviderProxy.get().getCurrentLocation();
        if (info == null) {
            CToast.show(R.string.current_location_has_failure);
        } else if (latitude != 0 && longitude != 0) {
            planAgainRoute(id, info.naviPoint, new NaviLatLng(latitude, longitude), endAddr, classFrom);
        }
    }

    public void onSpeechFinishRoutePlan(int id, double[] start, double[] end, String endAddr, String classFrom) {
        // Each array must be exactly {latitude, longitude}; null or any other length is dropped
        // silently, so {31.2, 121.5, 0} plans nothing.
        if (start != null && end != null && start.length == 2 && end.length == 2) {
            planAgainRoute(id, new NaviLatLng(start[0], start[1]), new NaviLatLng(end[0], end[1]), endAddr, classFrom);
        }
    }

    private void planAgainRoute(int id, NaviLatLng start, NaviLatLng end, String endAddr, String classFrom) {
        // While navigating, the new route is not opened directly: the request is packed into
        // AgainNavigationData and handed to stopNavigation together with the stop. Without
        // navigation, route selection opens at once.
        if (NaviDataManager.isOnNavigation()) {
            AgainNavigationData againNavigationData = new AgainNavigationData();
            againNavigationData.setOrder_id(id);
            againNavigationData.setStart(start);
            againNavigationData.setEnd(end);
            againNavigationData.setAddress(endAddr);
            againNavigationData.setClassFrom(classFrom);
            NaviDataManager.get().stopNavigation(NavigationPage.HOME_WIDGET, NavigationStopType.CLICK, againNavigationData);

        } else {
            onAgainNavigation(id, start, end, endAddr, classFrom);
        }
    }

    /**
     * Applies a spoken car route preference. If the settings layer is on top, it takes the
     * strategy and is popped, closing it; otherwise the strategy goes straight to NaviDataManager.
     */
    public void onSpeechChangeRoute(PathStrategy pathStrategy) {
        if (pathStrategy != null) {
            L.e(TAG, "updatePathStrategyReRoute()  pathStrategy === " + pathStrategy);
            Layer top = LayerManager.get().getTop();
            if (top instanceof MirrorNaviSettingLayer) {
                ((MirrorNaviSettingLayer) top).setCarRoute(pathStrategy);
                LayerManager.get().pop();
            } else {
                NaviDataManager.get().updatePathStrategy(pathStrategy, null);
            }
        }
    }

    /**
     * Same flow as onSpeechChangeRoute but for MotoPathStrategy, using setMotoRoute and
     * updateMotoAgainRouteSetting.
     */
    public void onSpeechChangeRouteByMoto(MotoPathStrategy pathStrategy) {
        if (pathStrategy != null) {
            L.e(TAG, "updatePathStrategyReRoute()  pathStrategy === " + pathStrategy);
            Layer top = LayerManager.get().getTop();
            if (top instanceof MirrorNaviSettingLayer) {
                ((MirrorNaviSettingLayer) top).setMotoRoute(pathStrategy);
                LayerManager.get().pop();
            } else {
                NaviDataManager.get().updateMotoAgainRouteSetting(pathStrategy, null);
            }
        }
    }

    /**
     * 修改算路的策略
     */
    public void setSinglePathStagy(CMDNAVI cmdnavi) {
        // On the AMap engine, a bicycle setting ends the call before anything is reset. Otherwise
        // the stored strategy is reset, and a new PathStrategy is filled from it with set. Only
        // the four AGAIN_PLAN avoid/high-speed commands change it through MapHelper and send it to
        // updatePathStrategy; any other command stops after resetStrategy.
        if (MapEngineController.get().isPreMapTypeGd()) {//高德
            if (NaviDataManager.setting().isBicycleType()) {
                L.e(TAG, "setSinglePathStagy:  bicycle isn't necessary");
                return;
            }
            NavigationSetting setting = NaviDataManager.get().getNavigationSetting();
            setting.resetStrategy();
            PathStrategy oldStrategy = setting.pathStrategy();
            PathStrategy pathStrategy = new PathStrategy();
            pathStrategy.set(oldStrategy);
            if (cmdnavi == CMDNAVI.AGAIN_PLAN_AVOID_COST || cmdnavi == CMDNAVI.AGAIN_PLAN_AVOID_JAM || cmdnavi == CMDNAVI.AGAIN_PLAN_AVOID_HIGH_SPEED || cmdnavi == CMDNAVI.AGAIN_PLAN_HIGH_SPEED) {
                MapHelper.impPathByStrategy(pathStrategy, cmdnavi);
                NaviDataManager.get().updatePathStrategy(pathStrategy);
            }
        } else {//百度
            String cmd;
            // mapped by CMDNAVI ordinal
            switch (cmdnavi.ordinal()) {
                // The cases match CMDNAVI ordinals, so inserting or reordering enum constants
                // shifts which command lands on which preference; for example ordinal 17 yields
                // AVOID_TRAFFIC_JAM. Any ordinal not listed gives null, and no preference is set.
                case 17:
                    cmd = "AVOID_TRAFFIC_JAM";
                    break;
                case 18:
                    cmd = "NOHIGHWAY";
                    break;
                case 19:
                    cmd = "ROAD_FIRST";
                    break;
                case 20:
                    cmd = "NOTOLL";
                    break;
                case 27:
                    cmd = "DEFAULT";
                    break;
                case 28:
                    cmd = "TIME_FIRST";
                    break;
                default:
                    cmd = null;
                    break;
            }
            L.d(TAG, "cmd:" + cmd);
            if (cmd != null) {
                BdRoutePlanManager.getInstance().setPreference(appContext, cmd);
            }
        }

    }

    /**
     * Full-route preview. On the AMap engine, a listening presentation and a NaviLayer on top both
     * receive the command. On the other engine, a voice-sourced request drives
     * BMapBridge.fullView, and any other source only notifies the presentation.
     */
    public void onPreviewRoute() {
        if (MapEngineController.get().isPreMapTypeGd()) {
            MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
            if (presentation instanceof MVWListener) {
                MVWListener listener = (MVWListener) presentation;
                listener.mvwSuccess("\u9884\u89c8\u5168\u7a0b", null);
            }
            Layer topExcludeSpeech = LayerManager.get().getTopExcludeSpeech();
            if (topExcludeSpeech instanceof NaviLayer) {
                NaviLayer naviLayer = ((NaviLayer) topExcludeSpeech);
                naviLayer.onSpeechPreview();
            }
        } else {
             if (isSpeechFromVoice()) {
                 BMapBridge.getImpl().fullView();
             } else {
                 MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
                 if (presentation instanceof MVWListener) {
                     MVWListener listener = (MVWListener) presentation;
                     listener.mvwSuccess("\u9884\u89c8\u5168\u7a0b", null);
                 }
             }
        }
    }

    /**
     * Unlike onPreviewRoute, the presentation comes from the top Activity when that Activity is a
     * BaseActivity. If that presentation listens, it alone handles the command and the method
     * returns; otherwise a top NaviLayer toggles the preview.
     */
    public void onPreviewSwitch() {
        // 处理全程全览的逻辑
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        if (topActivity instanceof BaseActivity) {
            MirrorBasePresentation presentation = ((BaseActivity) topActivity).getPresentation();
            if (presentation instanceof MVWListener) {
                MVWListener listener = (MVWListener) presentation;
                listener.mvwSuccess("\u9884\u89c8\u5168\u7a0b", null);
                return;
            }
        }
        Layer layer = LayerManager.get().getTopExcludeSpeech();
        if (layer instanceof NaviLayer) {
            NaviLayer naviLayer = ((NaviLayer) layer);
            naviLayer.onPreviewSwitch();
        }
    }

    /**
     * Replans only while navigation is active; otherwise the command is ignored.
     */
    public void onSpeechAgainPlanRoute() {
        if (NaviDataManager.isOnNavigation()) {
            NaviDataManager.get().againPlanRoutes();

        }
    }

    /**
     * 3D view; onSpeechHeadUp and onSpeechNorthUp follow the same steps with their own text
     * resource and setCarVisual argument. On the AMap engine, the presentation is notified only
     * when PXCForCar reports a virtual map, and then a top layer that is an ITxzController decides
     * who acts. On the other engine, a connecting PXCForCar means only the presentation may be
     * told; when it is not connecting, the bridge sets the view itself with 3.
     */
    public void onSpeech3DModel() {
        Layer layer = LayerManager.get().getTopExcludeSpeech();
        Layer mapLayer = LayerManager.get().findLayerByTag("AMapLayer");
        Application application = MainApplication.getInstance();
        MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
        PXCForCar pxcForCar = PXCService.getInstance(application).getPXCForCar();
        if (MapEngineController.get().isPreMapTypeGd()) {
            if (presentation instanceof MVWListener && pxcForCar.isVirtualMap()) {
                ((MVWListener)presentation).mvwSuccess(MainApplication.getInstance().getString(R.string.navi_3d_model), null);
            }
            /*
             * 如果当前页面未处理3D操作，首先处理地图操作
             */
            if (layer instanceof ITxzController) {
                L.d(TAG, "fake control head up topLayer = " + layer + ",mapLayer = " + mapLayer);
                // An AMapLayer found by tag that is not itself the top layer handles the command
                // through onSpeechCarModeClick, the same call used for head-up and north-up. When
                // the map layer is the top layer, or none is found, the top layer gets the text
                // command instead.
                if (mapLayer instanceof AMapLayer && mapLayer != layer) {
                    // 处理到地图图层
                    ((AMapLayer) mapLayer).onSpeechCarModeClick();
                } else {
                    ((ITxzController) layer).mvwSuccess(MainApplication.getInstance().getString(R.string.navi_3d_model), null);
                }
            }
        } else {
            if (pxcForCar.isConnecting()) {
                if (presentation instanceof MVWListener && pxcForCar.isVirtualMap()) {
                    ((MVWListener) presentation).mvwSuccess(MainApplication.getInstance().getString(R.string.navi_3d_model), null);
                }
            } else {
                BMapBridge.getImpl().setCarVisual(3);
            }
        }
    }

    /**
     * Head-up view; routed like onSpeech3DModel, with the head_up text and setCarVisual(2) on the
     * bridge path.
     */
    public void onSpeechHeadUp() {
        Layer layer = LayerManager.get().getTopExcludeSpeech();
        Layer mapLayer = LayerManager.get().findLayerByTag("AMapLayer");
        Application application = MainApplication.getInstance();
        MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
        PXCForCar pxcForCar = PXCService.getInstance(application).getPXCForCar();
        if (MapEngineController.get().isPreMapTypeGd()) {
            if (presentation instanceof MVWListener && pxcForCar.isVirtualMap()) {
                ((MVWListener)presentation).mvwSuccess(MainApplication.getInstance().getString(R.string.head_up), null);
            }
            /*
             * 如果当前页面未处理抬头操作，首先处理地图操作
             */
            if (layer instanceof ITxzController) {
                L.d(TAG, "fake control head up topLayer = " + layer + ",mapLayer = " + mapLayer);
                // Same delegation rule as in onSpeech3DModel: a separate AMapLayer takes priority
                // over the top layer.
                if (mapLayer instanceof AMapLayer && mapLayer != layer) {
                    // 处理到地图图层
                    ((AMapLayer) mapLayer).onSpeechCarModeClick();
                } else {
                    ((ITxzController) layer).mvwSuccess(MainApplication.getInstance().getString(R.string.head_up), null);
                }
            }
        } else {
            if (pxcForCar.isConnecting()) {
                if (presentation instanceof MVWListener && pxcForCar.isVirtualMap()) {
                    ((MVWListener)presentation).mvwSuccess(MainApplication.getInstance().getString(R.string.head_up), null);
                }
            } else {
                BMapBridge.getImpl().setCarVisual(2);
            }
        }
    }

    /**
     * North-up view; routed like onSpeech3DModel, with the north_up text and setCarVisual(1) on
     * the bridge path.
     */
    public void onSpeechNorthUp() {
        Layer layer = LayerManager.get().getTopExcludeSpeech();
        Layer mapLayer = LayerManager.get().findLayerByTag("AMapLayer");
        Application application = MainApplication.getInstance();
        MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
        PXCForCar pxcForCar = PXCService.getInstance(application).getPXCForCar();
        if (MapEngineController.get().isPreMapTypeGd()) {
            if (presentation instanceof MVWListener && pxcForCar.isVirtualMap()) {
                ((MVWListener)presentation).mvwSuccess(MainApplication.getInstance().getString(R.string.north_up), null);
            }
            /*
             * 如果当前页面未处理正北朝上操作，首先处理地图操作
             */
            if (layer instanceof ITxzController) {
                L.d(TAG, "fake control north up topLayer = " + layer + ",mapLayer = " + mapLayer);
                // Same delegation rule as in onSpeech3DModel: a separate AMapLayer takes priority
                // over the top layer.
                if (mapLayer instanceof AMapLayer && mapLayer != layer) {
                    // 处理到地图图层
                    ((AMapLayer) mapLayer).onSpeechCarModeClick();
                } else {
                    ((ITxzController) layer).mvwSuccess(MainApplication.getInstance().getString(R.string.north_up), null);
                }
            }
        } else {
            if (pxcForCar.isConnecting()) {
                if (presentation instanceof MVWListener && pxcForCar.isVirtualMap()) {
                    ((MVWListener)presentation).mvwSuccess(MainApplication.getInstance().getString(R.string.north_up), null);
                }
            } else {
                BMapBridge.getImpl().setCarVisual(1);
            }
        }
    }

    /**
     * 导航内部修改车机的放大地图
     */
    public void onSpeechZoomIn() {
        // A presentation that returns true from mvwSuccess consumes the zoom, and nothing else
        // runs. Otherwise, on the AMap engine the top non-speech layer zooms if it is an AMapLayer
        // or NaviLayer. On the other engine the bridge zooms only for voice-sourced requests.
        MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
        if (presentation instanceof MVWListener) {
            MVWListener listener = (MVWListener) presentation;
            if (listener.mvwSuccess("\u653e\u5927\u5730\u56fe", null)) {
                L.d(TAG, "dispatch by presentation = " + presentation);
                return;
            }
        }
        if (MapEngineController.get().isPreMapTypeGd()) {
            Layer layer = LayerManager.get().getTopExcludeSpeech();
            if (layer instanceof AMapLayer) {
                AMapLayer aMapLayer = (AMapLayer) layer;
                aMapLayer.onSpeechZoomIn();
            } else if (layer instanceof NaviLayer) {
                NaviLayer naviLayer = (NaviLayer) layer;
                naviLayer.onSpeechZoomIn();
            }
        } else {
            if (isSpeechFromVoice()) {
                BMapBridge.getImpl().zoomIn();
            }
        }
    }

    /**
     * 导航内部修改车机的缩小地图
     */
    public void onSpeechZoomOut() {
        // Mirror of onSpeechZoomIn for zooming out, with the same consume-on-true rule for the
        // presentation.
        MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
        if (presentation instanceof MVWListener) {
            MVWListener listener = (MVWListener) presentation;
            if (listener.mvwSuccess("\u7f29\u5c0f\u5730\u56fe", null)) {
                L.d(TAG, "dispatch by presentation = " + presentation);
                return;
            }
        }

        if (MapEngineController.get().isPreMapTypeGd()) {
            Layer layer = LayerManager.get().getTopExcludeSpeech();
            if (layer instanceof AMapLayer) {
                AMapLayer aMapLayer = (AMapLayer) layer;
                aMapLayer.onSpeechZoomOut();
            } else if (layer instanceof NaviLayer) {
                NaviLayer naviLayer = (NaviLayer) layer;
                naviLayer.onSpeechZoomOut();
            }
        } else {
            if (isSpeechFromVoice()) {
                BMapBridge.getImpl().zoomOut();
            }
        }
    }

    /**
     * Starts navigation only from route planning: the top layer must be an AMapLayer whose top
     * driver is a MirrorRouteDriver, and any other screen ignores the command.
     */
    public void onStartNav() {
        Layer layer = LayerManager.get().getTopExcludeSpeech();
        if (layer instanceof AMapLayer) {
            AMapLayer mapLayer = (AMapLayer) layer;
            MirrorBaseDriver driver = mapLayer.getTopDriver();
            if (driver instanceof MirrorRouteDriver) {
                MirrorRouteDriver routeDriver = (MirrorRouteDriver) driver;
                routeDriver.performStartNavigation();
            }
        }
    }

    /**
     * 停止导航
     */
    public void onSpeechStopNavigation() {
        // The AMap engine stops only an active navigation, tagging the stop as ASR from the home
        // widget page; the other engine is asked to stop with argument 2 in every case.
        if (MapEngineController.get().isPreMapTypeGd()) {
            if (NaviDataManager.isOnNavigation()) {
                NaviDataManager.get().stopNavigation(NavigationPage.HOME_WIDGET, NavigationStopType.ASR);
            }
        } else {
            BdNaviDataManager.get().stopNavigation(2);
        }
    }

    /**
     * 设置播报模式（详细或简洁）
     *
     * @param isDetail true: 播报模式为「详细」
     *                 false: 播报模式为「简洁」
     */
    public void onSpeechNavigationBroadcast(boolean isDetail) {
        if (NaviDataManager.isOnNavigation()) {
            // Maps true to 1 and false to 0, and does nothing outside navigation.
            NaviDataManager.get().setBroadcastMode(isDetail?1:0, ActionFrom.FROM_SPEECH);
        }
    }

    /**
     * 设置是否开启实时路况
     */
    public void onSpeechMapTraffic(boolean isOpen) {
        // Here the presentation's return value only decides whether the log line is written; the
        // engine change below runs whether or not the presentation handled the text.
        MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
        if (presentation instanceof MVWListener) {
            MVWListener listener = (MVWListener) presentation;
            if (listener.mvwSuccess(isOpen ? "\u6253\u5f00\u8def\u51b5" : "\u5173\u95ed\u8def\u51b5", null)) {
                L.d(TAG, "dispatch by presentation = " + presentation);
            }
        }

        // On the AMap engine, navigation traffic and map traffic are separate settings, chosen by
        // whether navigation is running. On the other engine, setRoadCondition is used only for a
        // voice-sourced request while the SDK's isNavigation flag is set; otherwise onTraffic is
        // used.
        if (MapEngineController.get().isPreMapTypeGd()) {
            if (NaviDataManager.isOnNavigation()) {
                NaviDataManager.get().setNavTrafficOpen(isOpen);
            } else {
                NaviDataManager.get().setMapTrafficOpen(isOpen);
            }
        } else {
            if (isSpeechFromVoice() && SytarenBaiduMapSdk.isNavigation) {
                BMapBridge.getImpl().setRoadCondition(isOpen);
            }else{
                BMapBridge.getImpl().onTraffic(isOpen);
            }
        }
    }

    /**
     * Reads the stored traffic flag: the navigation one while navigating, the map one otherwise. A
     * null context returns true without reading any settings.
     */
    public boolean getCurrentMapTraffic(Context context) {
        boolean isTraffic = true;
        if (context == null){
            return isTraffic;
        }
        if (NaviDataManager.isOnNavigation()) {
            return SettingsDao.getInstance(context).queryCurrentNaviTraffic(context);
        }else{
            return SettingsDao.getInstance(context).queryCurrentTraffic(context);
        }
    }

    /**
     * 退出当前房间
     */
    public void exitRoom() {
        // The static flag is set before onExitRoom, so anything onExitRoom reaches on this thread
        // already sees it; the phone looper is stopped last.
        GroupInfoManager.isExitBySelf = true;
        GroupInfoController.get().onExitRoom();
        GroupInfoManager.get().stopOnPhoneLooper();
    }

    /**
     * 预览群友
     */
    public void seeAll() {
        // The presentation and then the top layer (AMapLayer or GroupMapLayer) both receive the
        // command. The presentation's return value only affects logging, so both may act.
        MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
        if (presentation instanceof MVWListener) {
            MVWListener listener = (MVWListener) presentation;
            if (listener.mvwSuccess("\u9884\u89c8\u7fa4\u53cb", null)) {
                L.d(TAG, "dispatch by presentation = " + presentation);
            }
        }

        Layer layer = LayerManager.get().getTopExcludeSpeech();
        if (layer instanceof AMapLayer) {
            AMapLayer mapLayer = (AMapLayer) layer;
            mapLayer.mvwSuccess("\u9884\u89c8\u7fa4\u53cb", null);
        } else if (layer instanceof GroupMapLayer) {
            GroupMapLayer groupMapLayer = (GroupMapLayer) layer;
            groupMapLayer.mvwSuccess("\u9884\u89c8\u7fa4\u53cb", null);
        }
    }

    /**
     * 退出预览群友
     */
    public void exitSeeAll() {
        // Same double dispatch as seeAll, with the exit command text.
        MirrorBasePresentation presentation = ActivityBridge.getImpl().getPresentation();
        if (presentation instanceof MVWListener) {
            MVWListener listener = (MVWListener) presentation;
            if (listener.mvwSuccess("\u9000\u51fa\u9884\u89c8\u7fa4\u53cb", null)) {
                L.d(TAG, "dispatch by presentation = " + presentation);
            }
        }

        Layer layer = LayerManager.get().getTopExcludeSpeech();
        if (layer instanceof AMapLayer) {
            AMapLayer mapLayer = (AMapLayer) layer;
            mapLayer.mvwSuccess("\u9000\u51fa\u9884\u89c8\u7fa4\u53cb", null);
        } else if (layer instanceof GroupMapLayer) {
            GroupMapLayer groupMapLayer = (GroupMapLayer) layer;
            groupMapLayer.mvwSuccess("\u9000\u51fa\u9884\u89c8\u7fa4\u53cb", null);
        }
    }

    /**
     * 搜索指定地点附近的指定类别的地址
     *
     * @param location 地点
     * @param keyWord  关键字
     * @param range    半径范围
     */
    public List<NaviSpeechItem> getNearbyByAddress(final String location, final String keyWord, int range) {
        // With isPreMapTypeBd, the model does the whole search. Otherwise the spoken place is
        // first resolved with getDestinationBySpeech: its first hit becomes the search centre and
        // its adCode the city. With no hits, the centre is the current position and the city stays
        // null. No current fix, a null first item, or an ended voice session returns null.
        if (MapEngineController.get().isPreMapTypeBd()) {
            return baiduMapModel.getNearbyByAddress(location, keyWord, range);
        } else {
            List<NaviSpeechItem> items = getDestinationBySpeech(location);
            LocationInfo location1 = LocationProviderProxy.get().getCurrentLocation();
            if (location1 == null) {
                return null;
            }
            LatLng loclatLng;
            String cityCode = null;
            if (items == null || items.size() == 0) {
                loclatLng = location1.point;
            } else {
                NaviSpeechItem item = items.get(0);
                if (item == null) {
                    L.e(TAG, "getNearbyByAddress item == null");
                    return null;
                }
                loclatLng = new LatLng(item.getLat(), item.getLng());
                cityCode = item.getAdCode();
                L.d(TAG, "getNearbyByAddress item = " + item);
            }
            // Checked after the destination lookup, which can take time, so a voice session that
            // ended meanwhile gets null instead of a nearby search.
            if (!VoicePresenter.getPresenter().isAlive()) {
                return null;
            }
            return speechModel.getNearbyByAddress(appContext, keyWord, cityCode, loclatLng,location1.point, range);
        }
    }


    /**
     * 搜索当前定位附近的指定类别的地址
     *
     * @param keyWord 关键字
     * @param range   半径范围
     */
    public void getNearbyByPoiSpeech(final String uuid, final String keyWord, final int range, final NaviActionListener listener) {
        // Asynchronous form: the result goes to listener under uuid, and no location fix reports
        // -2 at once.
        LocationInfo location = LocationProviderProxy.get().getCurrentLocation();
        if (location == null) {
            listener.naviFail(uuid, -2);
            return;
        }
        // Errors are replaced with a new no-argument RxJavaNonNull, so the subscriber still runs.
        // When get() yields null, listener receives -1; otherwise the list of maps is passed on.
        speechModel.getNearbyByPoiName(appContext, keyWord, location.point, range).onErrorReturn(throwable -> new RxJavaNonNull<>()).subscribe(rjnn -> {
            List<Map<String, String>> uuidObjPos = rjnn.get();
            if (uuidObjPos == null) {
                listener.naviFail(uuid, -1);
                return;
            }
            listener.naviSuccess(uuid, uuidObjPos);
        });
    }

    /**
     * Synchronous search near a spoken place. The place's hits are ordered with
     * SlaverNavi.sortItems and the first becomes the centre, falling back to the current position,
     * which is also passed along. Returns null with no fix or an ended voice session.
     */
    public List<NaviSpeechItem> getNearbyByPoiSpeech(final String location, final String keyWord, final int range) {
        if (MapEngineController.get().isPreMapTypeBd()) {
            return baiduMapModel.getNearbyByPoiSpeech(location, keyWord, range);
        } else {
            List<NaviSpeechItem> items = getDestinationBySpeech(location);
            LocationInfo currentLocation = LocationProviderProxy.get().getCurrentLocation();
            if (currentLocation == null) {
                return null;
            }
            LatLng loclatLng;
            if (items == null || items.size() == 0) {
                loclatLng = currentLocation.point;
            } else {
                SlaverNavi.sortItems(items);
                loclatLng = new LatLng(items.get(0).getLat(), items.get(0).getLng());
            }
            if (!VoicePresenter.getPresenter().isAlive()) {
                return null;
            }
            return speechModel.getNearbyByPoiNameSyn(appContext, keyWord, loclatLng, currentLocation.point, range);
        }
    }

    public List<NaviSpeechItem> getDestinationBySpeech(final String destination) {
        if (MapEngineController.get().isPreMapTypeBd()) {
            return baiduMapModel.getDestinationBySpeech(destination);
        } else {
            // Needs both a current fix and a live voice session; if either is missing, null is
            // returned before any lookup.
            LocationInfo info = LocationProviderProxy.get().getCurrentLocation();
            if (info == null) {
                return null;
            }
            if (!VoicePresenter.getPresenter().isAlive()) {
                return null;
            }

            // Fixed keywords skip the search: the first reads saved destination slot 0, the next
            // reads slot 1, and the last two use the current path end point. Each returns a list
            // with at most one item, empty when nothing is stored.
            if ("\u5bb6".equalsIgnoreCase(destination)) {
                List<NaviSpeechItem> itemList = new ArrayList<>();
                Destination destination1 = UserDestinationsDao.get().queryItem(appContext, 0);
                if (destination1 != null && destination1.getLocation() != null) {
                    NaviSpeechItem item = new NaviSpeechItem();
                    item.setLat(destination1.getLocation().getLatitude());
                    item.setLng(destination1.getLocation().getLongitude());
                    item.setTitle(destination1.getDest_address());
                    itemList.add(item);
                }
                return itemList;
            }
            if ("\u516c\u53f8".equalsIgnoreCase(destination)) {
                List<NaviSpeechItem> itemList = new ArrayList<>();
                Destination destination1 = UserDestinationsDao.get().queryItem(appContext, 1);
                if (destination1 != null && destination1.getLocation() != null) {
                    NaviSpeechItem item = new NaviSpeechItem();
                    item.setLat(destination1.getLocation().getLatitude());
                    item.setLng(destination1.getLocation().getLongitude());
                    item.setTitle(destination1.getDest_address());
                    itemList.add(item);
                }
                return itemList;
            }

            if ("\u76ee\u7684\u5730".equalsIgnoreCase(destination) || "\u7ec8\u70b9".equalsIgnoreCase(destination)) {
                List<NaviSpeechItem> itemList = new ArrayList<>();
                // The end-point item carries only coordinates, no title.
                LatLng latLng = NaviDataManager.get().getPathEndPoint();
                if (latLng != null) {
                    NaviSpeechItem item = new NaviSpeechItem();
                    item.setLat(latLng.latitude);
                    item.setLng(latLng.longitude);
                    itemList.add(item);
                }
                return itemList;
            }

            // Favourites near the current position are searched first. Only when none match does
            // the general keyword search run, and only that path rechecks the voice session.
            List<NaviSpeechItem> items = speechModel.getDestinationByKeyWordSyncFromFavorite(appContext, destination, info.point);
            if (items.size() > 0) {
                return items;
            } else {
                items = speechModel.getDestinationByKeyWordSync(appContext, destination, info.point);
                if (!VoicePresenter.getPresenter().isAlive()) {
                    return null;
                }
                return items;
            }
        }
    }

    /**
     * 获取回家或去公司的地址信息
     */
    public void backHomeOrGoCompanyBySpeech(final String uuid, final String type, final NaviActionListener listener) {
        // A null LatLng reports -4. Otherwise a {latitude, longitude} array is sent, with code 0
        // for "home" and 1 for any other type string.
        speechModel.getCommonDestinationByType(appContext, type).subscribe(rjnn -> {
            LatLng latLng = rjnn.get();
            if (latLng == null) {
                listener.naviFail(uuid, -4);
            } else {
                // home 0  company 1
                listener.naviSuccessAction(uuid, "home".equals(type) ? 0 : 1, "", new double[]{latLng.latitude, latLng.longitude});
            }
        });
    }

    /**
     * Exactly one argument must be non-null: coordinates alone are first reverse-geocoded, an
     * address alone is saved directly, and both null or both set do nothing.
     */
    public void favorAddress(SearchAddress address, LatLng latLng) {
        L.d(TAG, "favorAddress  addrss === " + address + ", favorAddress  latLng ===" + latLng);
        if (latLng != null && address == null) {
            BaseSearchModel.getAddressByPoint(MainApplication.getInstance(), latLng).subscribe(info -> {
                // Code 0 saves the found address and toasts the outcome, 404 is spoken aloud
                // through TTS, and any other code ends without feedback.
                switch (info.code) {
                    case 0:
                        BaseSearchModel.addFavorite(MainApplication.getInstance(), info).subscribe(integer -> MToast.show("\u6536\u85cf\u6210\u529f"), throwable -> {
                            MToast.show("\u6536\u85cf\u5931\u8d25");
                        });
                        return;
                    case 404:
                        TTSPresenter.getPresenter(MainApplication.getInstance()).naviSpeak("\u7f51\u7edc\u9519\u8bef\uff0c\u6536\u85cf\u5931\u8d25");
                        return;
                }
            });
        } else if( latLng == null && address != null) {
            BaseSearchModel.addFavorite(MainApplication.getInstance(), address).subscribe(integer -> MToast.show("\u6536\u85cf\u6210\u529f"), throwable -> {
                MToast.show("\u6536\u85cf\u5931\u8d25");
            });
        }
    }

    /**
     * True when the current level, rounded down, reaches the top AMap's maximum; for example level
     * 19.7 floors to 19 and counts as largest when the maximum is 19. Without a top AMap the
     * answer is false.
     */
    public boolean isMapLargest() {
        AMap aMap = getTopAMap();
        if (aMap != null) {
            float mapLevel = get().getMapLevel();
            return Math.floor(mapLevel) >= aMap.getMaxZoomLevel();
        }
        return false;
    }

    /**
     * Same rule against the minimum zoom; a level of -1 from getMapLevel floors to -1 and counts
     * as smallest whenever a top AMap exists.
     */
    public boolean isMapSmallest() {
        AMap aMap = getTopAMap();
        if (aMap != null) {
            float mapLevel = get().getMapLevel();
            return Math.floor(mapLevel) <= aMap.getMinZoomLevel();
        }
        return false;
    }

    /**
     * A NaviLayer found by tag wins over an AMapLayer; when neither is found, -1.0 is returned as
     * a no-map value.
     */
    public float getMapLevel() {
        Layer naviLayer = LayerManager.get().findLayerByTag("NaviLayer");
        Layer aMapLayer = LayerManager.get().findLayerByTag("AMapLayer");
        if (naviLayer instanceof NaviLayer) {
            return ((NaviLayer) naviLayer).getMapLevel();
        } else if (aMapLayer instanceof AMapLayer) {
            return ((AMapLayer) aMapLayer).getMapLevel();
        } else {
            return -1.0F;
        }
    }

    /**
     * An AMapLayer on top yields its top map driver's AMap, and a NaviLayer on top yields its own
     * AMap. An AMapLayer with no driver manager or no top driver gives null, as does any other top
     * layer.
     */
    private AMap getTopAMap(){
        Layer top = LayerManager.get().getTop();
        AMap tmp = null;
        if (top instanceof AMapLayer) {
            MirrorMapDriverManager mapDriverManager = ((AMapLayer) top).getmDriverManager();
            MirrorMapDriver topMapDriver;
            if (mapDriverManager != null && (topMapDriver = mapDriverManager.getTop()) != null) {
                return topMapDriver.getAMap();
            }
        }
        if (top instanceof NaviLayer) {
            tmp = ((NaviLayer) top).getAMap();
        }
        return tmp;
    }

    /**
     * True once a home location is stored; false before init, because appContext is still null.
     */
    public boolean isHomeAddressExist() {
        if (appContext == null) {
            return false;
        }
        return UserDestinationsDao.get().getHomeLocation(appContext) != null;
    }

    /**
     * Same rule as isHomeAddressExist, for the stored company location.
     */
    public boolean isCompanyAddressExist() {
        if (appContext == null) {
            return false;
        }
        return UserDestinationsDao.get().getCompanyLocation(appContext) != null;
    }

}
