/*
 * Shows the map-only navigation page on the mirrored display, wiring a MirrorNaviMap and an
 * IVirtualNaviView found in a layout chosen by product type and orientation. onCreate must run
 * first, because every navigation callback, voice command and settings update is a no-op while
 * vNaviMap or virtualNaviView is null. Navigation callbacks are forwarded to the navi view, and
 * settings updates are mapped onto AMap view options. Once the map has loaded, onMapLoaded places
 * the car point and route overlay rect. Wake-word phrases are matched by regex in mvwSuccess and
 * mostly run on the main thread, and onDestroy nulls vNaviMap so that delayed runnables stop.
 */
package net.fennora.sytaren.navi.virtual;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.view.AMapModeCrossOverlay;
import com.amap.api.reflect.AMapReflectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.common.database.dao.SettingsDao;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.inter.IVirtualNaviView;
import net.fennora.sytaren.navi.layer.MirrorNaviMap;
import net.fennora.sytaren.navi.layer.helper.UserMarkerHelper;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.presenter.NavigationInfo;
import net.fennora.sytaren.navi.presenter.NavigationPathData;
import net.fennora.sytaren.navi.presenter.NavigationSetting;
import net.fennora.sytaren.navi.presenter.overlay.NaviModelCrossOverLay;
import net.fennora.sytaren.navi.speech.SlaverChat;
import net.fennora.sytaren.navi.state.ActionFrom;
import net.fennora.sytaren.navi.state.NavigationPage;
import net.fennora.sytaren.navi.state.NavigationStopType;
import net.fennora.sytaren.navi.utils.NavigationUtil;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.controller.VoiceController;
import net.fennora.sytaren.speech.mvw.MVWListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.theme.ThemeMode;
import net.fennora.sytaren.theme.ThemeSetting;
import net.fennora.sytaren.utils.DimenUtil;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.OrientationManager;
import net.fennora.sytaren.utils.Protocol;

public class NaviContent extends IMapContent implements MVWListener {

    public static final Pattern BACK_RECOVER = Pattern.compile("(回自车)|(返回((当前)|(车辆)|(自车))位置)|((退出)|(取消))移图");
    private static final Pattern pattern3D = Pattern.compile("3D模式");
    /**
     * Checked in mvwSuccess only after pattern3D, so a phrase that matches both patterns takes the
     * 3D path rather than the plain head-up path.
     */
    public static final Pattern HEAD_UP = Pattern.compile("(车头[向朝]上)|((地图|(切换)(到)?)?3D(模式|视图)(显示)?)|(三维视图(显示)?)");
    private static final Pattern pattern2D = Pattern.compile("(正?北[向朝]上)|((地图|(切换)(到)?)?2D(模式|视图)(显示)?)|(二维视图(显示)?)");
    private static final Pattern patternOpenTraffic = Pattern.compile("打开(实时)?路况");
    private static final Pattern patternCloseTraffic = Pattern.compile("关闭(实时)?路况");
    /**
     * Used with matches(), so the whole recognised text must be exactly one of these verbs; the
     * same verbs followed by a word are left to patternEndNavigation.
     */
    private static final Pattern patternStopOrExit = Pattern.compile("((停止)|(退出)|(取消)|(关闭))");
    private static final Pattern patternRouteOverview = Pattern.compile("全览小窗|(预览|查看)全程|航线预览");
    private static final Pattern patternZoomIn = Pattern.compile("放大地图");
    private static final Pattern patternZoomOut = Pattern.compile("缩小地图");
    private static final Pattern patternAutoMode = Pattern.compile("自动模式");
    private static final Pattern patternDayMode = Pattern.compile("白天模式");
    private static final Pattern patternNightMode = Pattern.compile("夜间模式");
    /**
     * Compared only with the whole text, so a phrase that merely contains one of these
     * alternatives inside a longer sentence does not switch broadcasting on.
     */
    private static final Pattern patternBroadcastOn = Pattern.compile("(((取消)|(关闭))(静音模式))|(打开语音播报)|(语音播报)");
    private static final Pattern patternBroadcastOff = Pattern.compile("(关闭语音播报)|(静音模式)");
    private static final Pattern patternEndNavigation = Pattern.compile("((停止)|(取消)|(结束))(导航)?");
    protected MirrorNaviMap vNaviMap;
    /**
     * One instance, filled in onMapLoaded and handed to the route overlay options. Its fields are
     * overwritten on each map load rather than reallocated.
     */
    private final Rect routeOverlayRect = new Rect();
    /**
     * Covers the map until the first map action, when the one-shot listener set in initMapView
     * hides it.
     */
    private View mapShadowView;

    /**
     * Created in initMapView only when the map view exists, so the model-cross callbacks check it
     * for null.
     */
    protected NaviModelCrossOverLay mModelCrossOverLay;
    private IVirtualNaviView virtualNaviView;
    /**
     * Set in onMapLoaded and never cleared here; getVisibleNaviPageAMap returns null until it is
     * true.
     */
    private boolean mapLoaded;

    public NaviContent(IMapParent parent, boolean isShowing) {
        super(parent, isShowing);
    }

    @Override
    public String getStatFriendlyName() {
        return "纯地图导航";
    }

    private void stopMirrorNavigation() {
        NaviDataManager.get().stopNavigation(NavigationPage.MIRROR_NAVI_MAIN, NavigationStopType.CLICK);
    }

    /**
     * Stores the 3D flag, then after 1000 ms on the main thread calls onLifeCycle(true). That call
     * reapplies the show modes only if the navigation setting reports 3D head-up at that moment
     * and vNaviMap has not been destroyed.
     */
    private void enableHeadUp3D() {
        NaviDataManager.get().setHeadUp_3D(true);
        if (vNaviMap != null) {
            CBThreadPoolExecutor.runOnMainThread(() -> onLifeCycle(true), 1000);
        }
    }


    private void enableHeadUp() {
        NaviDataManager.get().setHeadUp(true);
    }

    private void disableHeadUp() {
        NaviDataManager.get().setHeadUp(false);
    }

    @Override
    protected View createRootView() {
        // Picks one of four layouts: the isNiProduct() variant or the standard one, each in a port
        // or landscape form decided by isSafeAreaPort.
        if (PXCService.getInstance(mContext).getPXCForCar().isNiProduct()) {
            return LayoutInflater.from(mContext).inflate(OrientationManager.get().isSafeAreaPort(mContext) ? R.layout.virtual_navi_view_moto_port : R.layout.virtual_navi_moto_view, null);
        } else {
            return LayoutInflater.from(mContext).inflate(OrientationManager.get().isSafeAreaPort(mContext) ? R.layout.virtual_navi_view_port : R.layout.virtual_navi_view, null);
        }
    }

    @Override
    public List<String> getMvwWords() {
        // Phrases registered for wake-word recognition. Recognised text comes back through
        // mvwSuccess, which decides which of them trigger an action in this page.
        return Arrays.asList("继续导航",
                "全览", "躲避拥堵", "避免收费", "不走高速",
                "高速优先", "导航设置", "打开设置", "静音模式",
                "语音播报", "还有多久", "前方怎么走", "2D模式", "3D模式",
                "白天模式", "夜间模式", "夜晚模式", "自动模式", "切换路线",
                "换条路", "停止导航", "打开实时路况", "关闭实时路况",
                "回到当前位置", "回到自车位置", "退出移图", "取消移图",
                "正北向上", "正北朝上", "我的公司", "我要去公司", "回公司",
                "我要回家", "我的家", "目的地搜索", "收藏这里", "去这里");
    }

    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor iProcessInterceptor) {
        // Stop is checked first, so any phrase matching either stop pattern ends navigation even
        // if a later pattern would also match it.
        if (patternStopOrExit.matcher(text).matches() || patternEndNavigation.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(this::stopMirrorNavigation);
            return true;
        } else if (pattern3D.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(this::enableHeadUp3D);
            return true;
        } else if (HEAD_UP.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(this::enableHeadUp);
            return true;
        } else if (pattern2D.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(this::disableHeadUp);
            return true;
        } else if (patternZoomIn.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(this::zoomInMap);
            return true;
        } else if (patternZoomOut.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(this::zoomOutMap);
            return true;
        } else if (patternOpenTraffic.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(() -> onSpeechTraffic(true));
            return true;
        } else if (patternCloseTraffic.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(() -> onSpeechTraffic(false));
            return true;
        } else if (patternDayMode.matcher(text).matches()) {
            // Theme mode is written straight to ThemeSetting without posting; the map reacts
            // through onThemeChanged rather than here.
            ThemeSetting.setMapMode(MainApplication.getInstance(), ThemeMode.LIGHT);
            return true;
        } else if (patternNightMode.matcher(text).matches()) {
            ThemeSetting.setMapMode(MainApplication.getInstance(), ThemeMode.DARK);
            return true;
        } else if (patternAutoMode.matcher(text).matches()) {
            ThemeSetting.setMapMode(MainApplication.getInstance(), ThemeMode.AUTO);
            return true;
        } else if (patternBroadcastOn.matcher(text).matches()) {
            // Broadcast mode is flipped only from 0 to 1 here and from 1 to 0 below. When it
            // already holds the requested value, or any other value, nothing changes, but the
            // command is still reported as handled.
            if (NaviDataManager.get().getNavigationSetting().broadcastMode() == 0) {
                CBThreadPoolExecutor.runOnMainThread(() -> NaviDataManager.get().setBroadcastMode(1, ActionFrom.FROM_CLICK));
            }
            return true;
        } else if (patternBroadcastOff.matcher(text).matches()) {
            if (NaviDataManager.get().getNavigationSetting().broadcastMode() == 1) {
                CBThreadPoolExecutor.runOnMainThread(() -> NaviDataManager.get().setBroadcastMode(0, ActionFrom.FROM_CLICK));
            }
            return true;
        } else if (patternRouteOverview.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(this::showRouteOverview);
            return true;
        } else if (SlaverChat.PATTERN_SEE_ALL.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(this::onSeeAll);
            return true;
        } else if (SlaverChat.PATTERN_EXIT_SEE_ALL.matcher(text).matches()) {
            CBThreadPoolExecutor.runOnMainThread(this::exitSeeAll);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // Order matters: initMapView creates vNaviMap and the overlay, and virtualNaviView must be
        // found before onThemeChanged so that both views receive the current map theme.
        initMapView(saveInstanceState);
        virtualNaviView = findViewById(R.id.navi_view);
        onThemeChanged(ThemeManager.get().getMapTheme());
    }

    @Override
    public void onShowCross(AMapNaviCross aMapNaviCross) {
        // The superclass runs first. A null cross or a missing or recycled bitmap hides any shown
        // cross instead of handing the view an unusable image.
        super.onShowCross(aMapNaviCross);
        L.d("NaviContent", "onShowCross: aMapNaviCross = " + aMapNaviCross);
        if (aMapNaviCross == null) {
            onHideCross();
            return;
        }
        final Bitmap bitmap = aMapNaviCross.getBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            onHideCross();
            return;
        }
        if (virtualNaviView != null) {
            virtualNaviView.onShowCross(bitmap);
        }
    }

    public void onSpeechTraffic(boolean isTraffic) {
        // Only records the traffic choice in NaviDataManager; the map's traffic layer is switched
        // in onUpdateNaviSetting when the map state differs.
        NaviDataManager.get().setNavTrafficOpen(isTraffic);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // Passes the theme to the superclass, the map and the navi view, skipping whichever view
        // is not yet created.
        super.onThemeChanged(theme);
        if (vNaviMap != null) {
            vNaviMap.onThemeChanged(theme);
        }
        if (virtualNaviView != null) {
            virtualNaviView.onThemeChanged(theme);
        }
    }

    @Override
    public void onUpdateLockStatus() {
        super.onUpdateLockStatus();
        // Re-runs the 3D show-mode sequence after the lock status changes; onLifeCycle returns
        // early unless the 3D setting is on.
        onLifeCycle(true);
    }

    @Override
    public void onUpdateNaviSetting(NavigationSetting setting) {
        // 3D head-up uses tilt 60 with fixed zoom 18 and auto-zoom off. Otherwise tilt is 35 with
        // auto-zoom on, leaving the zoom to the map.
        boolean headUp3D = setting.isHeadUp_3d();
        if (vNaviMap != null) {
            AMap aMap = vNaviMap.getMap();
            // Navi mode 0 is used for head-up and 1 for every other setting, the same values
            // getTopFollowState reads back.
            vNaviMap.setNaviMode(setting.isHeadUp() ? 0 : 1);
            boolean isNaviTrafficOpen = setting.isNaviTrafficOpen();
            AMapNaviViewOptions viewOptions = vNaviMap.getViewOptions();
            if (!headUp3D) {
                viewOptions.setAutoChangeZoom(true);
                viewOptions.setTilt(35);
            } else {
                viewOptions.setAutoChangeZoom(false);
                viewOptions.setTilt(60);
                viewOptions.setZoom(18);
            }
            // Traffic is toggled only when the setting differs from the map's current state, and
            // both the route's traffic line and the base traffic layer change together.
            if (isNaviTrafficOpen != aMap.isTrafficEnabled()) {
                viewOptions.setTrafficLine(isNaviTrafficOpen);
                aMap.setTrafficEnabled(isNaviTrafficOpen);
            }
            vNaviMap.setViewOptions(viewOptions);
            // Logo placement waits until the root view is attached to a window. Portrait adds a
            // bottom margin from a dimension resource, repeating what updateLogoPosition does
            // after map load.
            if (mRoot.isAttachedToWindow()) {
                boolean isOrientationPortrait = OrientationManager.get().isSafeAreaPort(mContext);
                if (vNaviMap != null) {
                    vNaviMap.getAMap().getUiSettings().setLogoPosition(2);
                }
                if (isOrientationPortrait) {
                    if (vNaviMap != null) {
                        vNaviMap.getAMap().getUiSettings().setLogoBottomMargin(DimenUtil.getDimensionPixelSize(mContext, R.dimen.mirror_logo_port_content_height));
                    }
                }
            }
        }
    }

    @Override
    public void setLogoMargin(int logoLeftMargin) {
        // Only stores the value in the inherited field; onMapLoaded logs it but does not apply it
        // in this class.
        this.logoLeftMargin = logoLeftMargin;
    }

    @Override
    public void setNaviViewParams(int width, int height, int hudStartMargin, int hudTopMargin, int endMargin, int crossEnlarge, int hudOption) {
        L.d("NaviContent", String.format("setNaviViewParams: width =%s  height=%s  hudStartMargin =%s  hudTopMargin =%s  endMargin =%s crossEnlarge =%s", width, height, hudStartMargin, hudTopMargin, endMargin, crossEnlarge));
        if (virtualNaviView == null) {
            L.e("NaviContent", "setNaviViewParams: vNaviView is null");
            return;
        }
        // Each of the three HUD margins gets 5 dp converted to pixels before being passed on.
        // Width, height, crossEnlarge and hudOption go through unchanged.
        hudStartMargin += DimenUtil.dp2PixelSize(mContext, 5);
        hudTopMargin += DimenUtil.dp2PixelSize(mContext, 5);
        endMargin += DimenUtil.dp2PixelSize(mContext, 5);
        virtualNaviView.setHudParams(width, height, hudStartMargin, hudTopMargin, endMargin, crossEnlarge, hudOption);
    }


    private void initMapView(Bundle savedInstanceState) {
        mapShadowView = findViewById(R.id.v_map_shadow);
        // The shadow colour comes from the map library so the cover matches the map's loading
        // colour before the first map action.
        mapShadowView.setBackgroundColor(AMapReflectUtil.getMapShadowColor());

        vNaviMap = findViewById(R.id.navi_map);
        if (vNaviMap != null) {
            // One-shot listener: on the first map action it hides the shadow and removes itself,
            // so later actions do no extra work.
            vNaviMap.setActionListener(() -> {
                mapShadowView.setVisibility(View.GONE);
                vNaviMap.setActionListener(null);
            });

            //init amap view options
            vNaviMap.initViewOptions();
            vNaviMap.create(savedInstanceState);
            AMap aMap = vNaviMap.getMap();
            // Rendering is capped at 15 frames per second for this page.
            aMap.setRenderFps(15);
            // When the map finishes loading, the layout-dependent setup in onMapLoaded runs first
            // and the navigation data is refreshed afterwards, so the refreshed data lands on a
            // configured map.
            vNaviMap.setOnMapLoadedListener(() -> {
                L.d("NaviContent", "on map load");
                onMapLoaded();
                NaviDataManager.get().refreshNavigationData();
            });
            // The model-cross overlay draws on the same AMap instance as the navigation map.
            mModelCrossOverLay = new NaviModelCrossOverLay(vNaviMap.getContext(), aMap);
        }
    }

    private void showRouteOverview() {
        if (vNaviMap != null) {
            // The preview speech is played only when TTS is not muted and the text is non-empty;
            // the map switches to show mode 2 regardless, unless it is already in route overview.
            if (!NavigationUtil.isTTSMute(vNaviMap.getContext())) {
                // tts
                String tts = NaviDataManager.get().getPreviewTTS();
                if (tts.length() > 0) {
                    VoiceController.getController().startPlay(vNaviMap.getContext(), 1, tts);
                }
            }

            if (vNaviMap != null) {
                if (!vNaviMap.isRouteOverviewNow()) {
                    vNaviMap.setShowMode(2);
                }
            }
        }
    }

    private void zoomInMap() {
        if (vNaviMap != null) {
            AMap aMap = vNaviMap.getMap();
            if (aMap != null) {
                // At the zoom limit a toast is shown instead of zooming; isNiProduct() chooses the
                // virtual-map toast over the regular one.
                if (aMap.getCameraPosition().zoom >= aMap.getMaxZoomLevel()) {
                    if (PXCService.getInstance(mContext).getPXCForCar().isNiProduct()) {
                        MToast.showOnVirtualMap(R.string.is_max_zoom);
                    } else {
                        MToast.show(R.string.is_max_zoom);
                    }
                } else {
                    vNaviMap.zoomIn();
                }
            }

        }
    }

    private void zoomOutMap() {
        if (vNaviMap != null) {
            AMap aMap = vNaviMap.getMap();
            if (aMap != null) {
                // Same check as zoomInMap, mirrored for the minimum zoom level.
                if (aMap.getCameraPosition().zoom <= aMap.getMinZoomLevel()) {
                    if (PXCService.getInstance(mContext).getPXCForCar().isNiProduct()) {
                        MToast.showOnVirtualMap(R.string.is_min_zoom);
                    } else {
                        MToast.show(R.string.is_min_zoom);
                    }
                } else {
                    vNaviMap.zoomOut();
                }
            }

        }
    }


    /**
     * Fills the caller's map with follow-state flags and adds nothing when vNaviMap is null. "map"
     * and "lock" are always true. "head" is forced false in 3D mode and otherwise is true only for
     * navi mode 0.
     */
    public void getTopFollowState(Map<String, Boolean> map) {
        if (vNaviMap != null) {
            boolean allowFollow = true;
            boolean isHeadUp = true;
            boolean is3DModel = NaviDataManager.get().isHeadUp_3D();
            if (is3DModel) {
                isHeadUp = false;
            } else {
                isHeadUp = vNaviMap.getNaviMode() == 0;
            }
            map.put("map", allowFollow);
            map.put("head", isHeadUp);
            map.put("lock", allowFollow);
            map.put("navi3DModel", NaviDataManager.get().isHeadUp_3D());
        }
    }

    @Override
    public AMap getVisibleNaviPageAMap() {
        // Returns null before the first map load and after onDestroy has nulled vNaviMap.
        return mapLoaded && vNaviMap != null ? vNaviMap.getMap() : null;
    }

    @Override
    public void onDestroy() {
        // The load listener is cleared before destroy so that a late load callback cannot run
        // onMapLoaded on a destroyed map. Nulling vNaviMap makes the later callbacks and delayed
        // runnables in this class skip their work.
        if (vNaviMap != null) {
            vNaviMap.setOnMapLoadedListener(null);
            vNaviMap.destroy();
            vNaviMap = null;
        }

        if (virtualNaviView != null) {
            virtualNaviView.onDestroy();
        }

        if (mModelCrossOverLay != null) {
            mModelCrossOverLay.onDestroy();
        }
    }

    @Override
    public void onGpsClose() {
        if (virtualNaviView != null) {
            virtualNaviView.onGpsClose();
        }
    }

    @Override
    public void onGpsOpen() {

    }

    @Override
    public void onHideCross() {
        if (virtualNaviView != null) {
            virtualNaviView.onHideCross();
        }
    }

    @Override
    public void onHideLaneInfo() {
        if (virtualNaviView != null) {
            virtualNaviView.onHideLaneInfo();
        }
    }

    @Override
    public void onHideModelCross() {
        // Hides both the model cross and the plain cross image, then removes the drawn overlay
        // from the map.
        if (virtualNaviView != null) {
            virtualNaviView.onHideModelCross();
            onHideCross();
        }
        if (mModelCrossOverLay != null) {
            mModelCrossOverLay.removeModelCrossOverLay();
        }
    }

    /**
     * Only acts while 3D head-up is set and the map exists. It switches to show mode 1, then 3,
     * and after 100 ms back to 1; the runnable rechecks vNaviMap because onDestroy may have nulled
     * it during the delay.
     */
    public void onLifeCycle(boolean is3DModel) {
        if (vNaviMap == null) {
            return;
        }
        if (!NaviDataManager.get().getNavigationSetting().isHeadUp_3d()) {
            return;
        }
        if (is3DModel) {
            vNaviMap.setShowMode(1);
            vNaviMap.setShowMode(3);
            vNaviMap.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (vNaviMap != null) {
                        vNaviMap.setShowMode(1);
                    }
                }
            }, 100);
        }
    }

    protected void onMapLoaded() {
        // Marks the map as loaded, joins the room, and computes the car point as a fraction of the
        // map area. It then sets the route overlay rect, and for isNiProduct() places the logo 200
        // ms later.
        mapLoaded = true;
        boolean isOrientationPortrait = OrientationManager.get().isSafeAreaPort(mContext);
        if (vNaviMap != null) {
            vNaviMap.joinRoom(true);
        }
        if (virtualNaviView != null) {
            double x;
            double y;
            if (isOrientationPortrait) {
                // portrait mode.
                x = 0.5;
                // Portrait defaults to half the width and 0.7 of the height. The float 0.7f widens
                // to about 0.69999999 as a double, which the log shows.
                y = 0.7f;
                // Without a capture config the portrait defaults of 0.5 and 0.7 are used
                // unchanged.
                final Protocol.ReqConfigCapture configCapture = MediaProjectService.getInstance().getReqConfigCapture();

                // 根据获取到的配置，设置自车位置。
                if (configCapture != null) {
                    int width = configCapture.getDeviceWidth();
                    int height = configCapture.getDeviceHeight();
                    // 角标在屏幕中心偏下 0.7 的位置上
                    float leftMargin = (float) (width * 0.5);
                    float topMargin = (float) (height * (double) 0.7f);

                    Protocol.ViewAreaConfig viewAreaConfig = MediaProjectService.getInstance().getViewAreaConfig();
                    if (viewAreaConfig != null) {
                        List<Protocol.ViewArea> viewAreas = viewAreaConfig.getViewAreas();

                        if (viewAreas != null && !viewAreas.isEmpty()) {
                            // Only the first view area is taken into account; any further areas
                            // are ignored.
                            Protocol.ViewArea viewArea = viewAreas.get(0);
                            if (viewArea != null) {
                                width = viewArea.getWidth();
                                height = viewArea.getHeight();
                                // The map is laid out over the view area (the presentation's
                                // display rect), so the point is taken relative to its origin.
                                leftMargin = (float) (width * 0.5);
                                topMargin = (float) (height * (double) 0.7f);

                                // The safe area's origin is relative to the view area, so only
                                // that origin is added.
                                Protocol.ViewArea safeArea = viewArea.getSafeArea();
                                // With a safe area, the point is centred horizontally in it and
                                // placed at 0.7 of its height, both offset by its origin within
                                // the view area.
                                if (safeArea != null) {
                                    int safeWidth = safeArea.getWidth();
                                    int safeHeight = safeArea.getHeight();
                                    leftMargin = (float) (safeWidth * 0.5 + safeArea.getOriginX());
                                    topMargin = (float) (safeHeight * (double) 0.7f + safeArea.getOriginY());
                                }
                            }
                        }
                    }

                    L.d("NaviContent", "width = " + width + " height = " + height + ", marginLeft = " + leftMargin + ", marginTop = " + topMargin);

                    // Both ratios divide by the area that was last assigned to width and height,
                    // the margins being relative to that area. For example, a 1080x1920 device
                    // alone gives 540/1080 = 0.5 and 1344/1920 ≈ 0.7. A view area of 1000x800 at
                    // (100, 50) gives 500/1000 = 0.5 and 560/800 = 0.7. If that area also has an
                    // 800x600 safe area at (40, 20), the point is (440, 440), giving 0.44 and 0.55.
                    x = leftMargin / width;
                    y = topMargin / height;
                }
            } else {
                // landscape mode.
                double viewWidth = virtualNaviView.getViewWidth();
                // Centres the car in the space beside the HUD. For example, a 1920 px view with a
                // 640 px HUD gives (1920 - 1280 / 2) / 1920 = 1280 / 1920 ≈ 0.667, which is midway
                // between 640 and 1920.
                x = (viewWidth - (viewWidth - virtualNaviView.getHudWidth()) / 2.0) / viewWidth;
                y = 0.65f;
            }
            L.d("NaviContent", "x = " + x + " y = " + y);
            setMapCenterPoint(x, y);

            // Portrait uses 108 dp on the left and right and 198 dp on top. Landscape uses the HUD
            // width on the left, 40 dp on top and 0 on the right, and both share a 108 dp bottom.
            int gap = DimenUtil.dp2PixelSize(mContext, 108);
            int extra = DimenUtil.dp2PixelSize(mContext, 198);

            if (isOrientationPortrait) {
                routeOverlayRect.left = gap;
                routeOverlayRect.top = extra;
                routeOverlayRect.right = gap;
            } else {
                routeOverlayRect.left = (int)virtualNaviView.getHudWidth();
                routeOverlayRect.top = DimenUtil.dp2PixelSize(mContext, 40);
                routeOverlayRect.right = 0;
            }
            routeOverlayRect.bottom = gap;

            if (vNaviMap != null) {
                AMapNaviViewOptions viewOptions = vNaviMap.getViewOptions();
                // The rect is stored in the route overlay options and written back, as the view
                // options are applied only through setViewOptions.
                viewOptions.getRouteOverlayOptions().setRect(routeOverlayRect);
                vNaviMap.setViewOptions(viewOptions);
            }
        }

        if (vNaviMap != null) {
            L.d("NaviContent", "onMapLoaded: setLogoLeftMargin(logoLeftMargin) = " + logoLeftMargin);
            // The logo is placed only for isNiProduct(), 200 ms after load; updateLogoPosition
            // then returns early if the root is no longer attached.
            if (PXCService.getInstance(mContext).getPXCForCar().isNiProduct()) {
                vNaviMap.postDelayed(this::updateLogoPosition, 200);
            }
        }
    }

    private void updateLogoPosition() {
        if(!mRoot.isAttachedToWindow()){
            return;
        }
        boolean isOrientationPortrait = OrientationManager.get().isSafeAreaPort(mContext);
        if (vNaviMap != null) {
            // Logo position 2 is set first, and the bottom margin is added only in portrait.
            vNaviMap.getAMap().getUiSettings().setLogoPosition(2);
        }
        if (isOrientationPortrait) {
            if (vNaviMap != null) {
                vNaviMap.getAMap().getUiSettings().setLogoBottomMargin(DimenUtil.getDimensionPixelSize(mContext, R.dimen.mirror_logo_port_content_height));
            }
        }
    }

    @Override
    public void onNaviInfoUpdate(NavigationPathData navigationPathData, AMapNaviLocation aMapNaviLocation, NavigationInfo info) {
        // The same update also refreshes the traffic bar from the path data and the remaining
        // distance.
        if (virtualNaviView != null) {
            virtualNaviView.onUpdateNaviInfo(info);
            onTrafficStatusUpdate(navigationPathData, info);
        }
    }

    @Override
    public void onResume() {
        if (vNaviMap != null) {
            vNaviMap.onResume();
        }
        // The traffic line is restored from the stored settings on each resume rather than from
        // the map's current state.
        boolean trafficOpen = SettingsDao.getInstance(mContext).queryCurrentNaviTraffic(mContext);
        if (vNaviMap != null) {
            AMapNaviViewOptions viewOptions = vNaviMap.getViewOptions();
            viewOptions.setTrafficLine(trafficOpen);
            vNaviMap.setViewOptions(viewOptions);
        }
    }

    public void onSeeAll() {
        if (vNaviMap != null) {
            UserMarkerHelper userMarkerHelper = vNaviMap.getUserMarkerHelper();
            if (null != userMarkerHelper) {
                // Delegates the overview to the user-marker helper, passing false.
                userMarkerHelper.onSeeAllClick(false);
            }
        }
    }

    public void exitSeeAll() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        if (virtualNaviView != null) {
            virtualNaviView.onServiceAreaUpdate(aMapServiceAreaInfos);
        }
    }

    @Override
    public void onShowLaneInfo(AMapLaneInfo aMapLaneInfo) {
        if (virtualNaviView != null) {
            virtualNaviView.onShowLaneInfo(aMapLaneInfo);
        }
    }

    @Override
    public void onShowModelCross(Bitmap bitmap) {
        if (virtualNaviView != null) {
            virtualNaviView.onShowCross(bitmap);
        }
    }

    @Override
    public void onShowModelCross(AMapModelCross aMapModelCross) {
        // Without an overlay nothing is drawn. A null cross hides any model cross, and otherwise
        // the view enters model-cross mode.
        if (mModelCrossOverLay == null) {
            L.w("NaviContent", "onShowModelCross() return because mModelCrossOverLay null");
            return;
        }
        if (aMapModelCross == null) {
            onHideModelCross();
            return;
        }
        if (virtualNaviView != null) {
            virtualNaviView.onShowModelCross();
            // Drawing is posted to the main thread 50 ms later into the view's cross area. Status
            // 0 shows the generated bitmap, and any other status hides the model cross.
            CBThreadPoolExecutor.runOnMainThread(() -> {
                mModelCrossOverLay.draw(aMapModelCross, virtualNaviView.getCrossArea(), new AMapModeCrossOverlay.OnCreateBitmapFinish() {
                    @Override
                    public void onGenerateComplete(Bitmap bitmap, int status) {
                        if (status == 0) {
                            if (virtualNaviView != null) {
                                virtualNaviView.onShowCross(bitmap);
                            }
                        } else {
                            onHideModelCross();
                        }
                    }
                });
            }, 50);
        }
    }

    @Override
    public void onTrafficStatusUpdate(NavigationPathData navigationPathData, NavigationInfo info) {
        if (virtualNaviView != null) {
            if (navigationPathData != null) {
                AMapNaviPath path = navigationPathData.getPath();
                if (path != null) {
                    // The whole route length, the remaining distance and the per-segment traffic
                    // statuses are passed together so the view can draw progress along the route.
                    int totalDistances = path.getAllLength();
                    List<AMapTrafficStatus> statusList = path.getTrafficStatuses();
                    virtualNaviView.onUpdateTraffic(totalDistances, info.getRetainAllDistance(), statusList);
                }
            }
        }
    }

    @Override
    public void onUpdateCamera(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        if (virtualNaviView != null) {
            virtualNaviView.updateSpeedCamera(aMapNaviCameraInfos);
        }
    }

    @Override
    public void onUpdateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
        if (virtualNaviView != null) {
            virtualNaviView.updateIntervalCameraInfo(aMapNaviCameraInfo, aMapNaviCameraInfo1, i);
        }
    }

    @Override
    public void onUpdateSatellites(int satellites) {
        if (virtualNaviView != null) {
            virtualNaviView.onUpdateSatellites(satellites);
        }
    }

    @Override
    public void onUpdateSpeed(float speed) {
        if (virtualNaviView != null) {
            virtualNaviView.onUpdateSpeed(speed);
        }
    }

    protected void setMapCenterPoint(double x, double y) {
        // A zero ratio on either axis leaves the previous centre in place; for example, a safe
        // area at origin 0 and width 0 would give x = 0 and be skipped.
        if (x != 0.0 && y != 0) {
            if (vNaviMap != null) {
                AMapNaviViewOptions viewOptions = vNaviMap.getViewOptions();
                viewOptions.setPointToCenter(x, y);
                vNaviMap.setViewOptions(viewOptions);
            }
        }
    }

    @Override
    public void setNoParams() {
        if (virtualNaviView == null) {
            L.e("NaviContent", "setNoParams: vNaviView is null");
            return;
        }
        virtualNaviView.setNoneHudParams();

    }

}
