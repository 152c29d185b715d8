/*
 * Shows a map of group members as a layer, either on the phone or in a mirrored VirtualContext,
 * and ties it to voice commands, location and the map's saved view state. onCreate builds a
 * SytarenMapView, restores the camera from the static BD_MAP_GROUP_STATUS, scales the map in
 * mirror mode and starts locating. onPause writes that state back, so the next GroupMapLayer opens
 * where this one left off. Voice wake phrases are handled in mvwSuccess and forwarded to
 * GroupInfoManager. A view-change listener attaches the speech choice proxy while a search view is
 * on top.
 */
package net.fennora.sytaren.baidumap.layer;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.inter.BaiduViewChangeListener;
import net.sytaren.baidumap.utils.BdLocationManager;
import net.sytaren.baidumap.utils.GroupInfoManager;
import net.sytaren.baidumap.utils.ViewScaleUtils;
import net.sytaren.baidumap.view.SytarenMapView;
import net.sytaren.baidumap.view.SearchSpeechView;
import net.sytaren.baidumap.view.mirror.MirrorSearchView;
import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.baidumap.GroupInfoController;
import net.fennora.sytaren.bridge.VoiceBridge;
import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.base.mirror.VirtualContext;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.view.BaiduMapChoiceViewProxy;
import net.fennora.sytaren.permission.CheckingNotificationBarPermission;
import net.fennora.sytaren.permission.CheckingPermissionEntityUtils;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.mvw.MVWListener;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeMode;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.LocationPermissionManager;
import net.fennora.sytaren.utils.PermissionCheck;

public class GroupMapLayer extends BaseLayer implements MVWListener {
    public static final String TAG = "GroupMapLayer";
    /**
     * Static so the saved map status outlives this layer and is read by the next instance's
     * onCreate; onPause sets it to null when the map was following or the user left the group on
     * their own.
     */
    public static String BD_MAP_GROUP_STATUS = "";
    private FrameLayout mapContainer;
    private ConstraintLayout rootLayout;
    private SytarenMapView mapView;
    private BaiduMapChoiceViewProxy choiceViewProxy;
    /**
     * Per instance, so the density scaling in onCreate runs at most once for each layer.
     */
    private boolean scalePending = true;
    /**
     * Tracks whether the proxy is registered, so unregister is only called after a matching
     * register.
     */
    private boolean speechRegistered = false;
    private final BaiduViewChangeListener viewChangeListener = new BaiduViewChangeListener(){
        @Override
        public void onTopViewChanged(BaseFloatChildView topView) {
            L.d(TAG,"onTopViewChanged topView = "+topView);
            if(topView instanceof SearchSpeechView || topView instanceof MirrorSearchView){
                VoiceBridge.getImpl().registerSpeechChoiceAction(choiceViewProxy);
                speechRegistered = true;
            }else if(speechRegistered){
                VoiceBridge.getImpl().unRegisterMulSpeechChoiceAction(choiceViewProxy);
                speechRegistered = false;
            }
        }
    };

    public static void topClick(){
        // Only the top layer is checked, so a GroupMapLayer lower in the stack does not stop a new
        // one from being added.
        if(LayerManager.get().getTop() instanceof GroupMapLayer){
            L.d(TAG,"GroupMapLayer already at the top level");
            return;
        }
        LayerManager.get().add(new GroupMapLayer());
    }

    public static void popClick(){
        // The lookup is by TAG, and finish is called only when the found layer is a GroupMapLayer;
        // nothing happens when none is open.
        Layer layer = LayerManager.get().findLayerByTag(TAG);
        if(layer instanceof GroupMapLayer){
            layer.finish();
        }
    }

    @Override
    public List<String> getMvwWords() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layer_baidu_group;
    }

    @Override
    public int containerId() {
        return R.id.mirror_container;
    }

    @Override
    public String getStatFriendlyName() {
        return null;
    }

    public boolean isMirror() {
        return getContext() instanceof VirtualContext;
    }

    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor iProcessInterceptor) {
        L.d(TAG(), "mvwSuccess:" + text);
        // The work is posted onto mapContainer's queue, so it runs later on the view's thread and
        // needs onCreate to have set mapContainer; the method itself returns false immediately.
        mapContainer.post(new Runnable() {
            @Override
            public void run() {
                L.d(TAG(), "VoicePresenter.getPresenter().getSpeechFrom():" + VoicePresenter.getPresenter().getSpeechFrom());
                // Commands act only when the speech source is -100 or 1, and each of the three
                // phrases must match exactly; the leave phrase sets isExitBySelf before exiting
                // the room, so onPause then drops the saved map status.
                if (VoicePresenter.getPresenter().getSpeechFrom() == -100 ||
                        VoicePresenter.getPresenter().getSpeechFrom() == 1) {
                    if ("预览群友".equals(text)) {
                        GroupInfoManager.get().seeAll(true);
                        GroupInfoManager.get().startOnphoneLooper();
                    } else if ("退出预览群友".equals(text)) {
                        GroupInfoManager.get().exitSeeAll(true);
                        GroupInfoManager.get().stopOnPhoneLooper();
                    } else if ("离开群".equals(text)) {
                        GroupInfoManager.isExitBySelf = true;
                        GroupInfoController.get().onExitRoom();
                        GroupInfoManager.get().stopOnPhoneLooper();
                    }
                }
            }
        });
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The back key is always consumed here and handled by the map bridge.
        EngineBaiduBridge.getImpl().onBackBtnClick(true);
        return true;
    }

    @Override
    public void onCreate(View parentView) {
        super.onCreate(parentView);
        choiceViewProxy = BaiduMapChoiceViewProxy.getProxy();
        mapContainer = parentView.findViewById(R.id.fl_map_container);
        rootLayout = parentView.findViewById(R.id.cl_root);
        mapContainer.addView(mapView = new SytarenMapView(getContext()));
        // The saved status is applied before createMap(4), so the new map can open with the camera
        // that the previous layer stored in onPause.
        mapView.setMapStatusJson(BD_MAP_GROUP_STATUS);
        mapView.createMap(4);
        // The scale control is shown on the phone only and hidden in mirror mode.
        mapView.showScaleControl(!isMirror());
        mapView.addViewChangeListener(viewChangeListener);
        if(scalePending && isMirror()){
            scalePending = false;
            // Scale the map by the ratio of phone density to head-unit density
            float scale;
            if (!isMirror()) {
                L.d(TAG(), "getBaiduMapScale isMirror is false");
                scale = 1.0F;
            } else {
                Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
                if (topActivity != null) {
                    DisplayMetrics phoneMetrics = topActivity.getResources().getDisplayMetrics();
                    L.d(TAG(), "getBaiduMapScale 手机 metrics = " + phoneMetrics);
                    L.d(TAG(), "getBaiduMapScale 车机 metrics = " + getContext().getResources().getDisplayMetrics());
                    // The ratio is phone density over head-unit density: a phone at 3.0 and a head
                    // unit at 1.5 give 2.0, so the container is scaled by 2; a ratio of exactly 1,
                    // or no top activity, leaves the size unchanged.
                    scale = phoneMetrics.density / getContext().getResources().getDisplayMetrics().density;
                    L.d(TAG(), "getBaiduMapScale scale = " + scale);
                } else {
                    scale = 1.0F;
                }
            }
            if(scale!=1){
                ViewScaleUtils.autoSizeScale(mapContainer,scale);
            }
        }
        // Locating starts on every create, after the map view exists.
        startLocating();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.ps(TAG(), "onDestroy()");
        if (mapView != null) {
            // The listener is removed before the map is destroyed, so no top-view changes reach
            // this layer afterward.
            mapView.removeViewChangeListener(viewChangeListener);
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            // The camera is saved only when the map is not following and the user did not leave
            // the group on their own; otherwise the static is cleared.
            if (!mapView.isMapFollowing()&&!GroupInfoManager.isExitBySelf) {
                BD_MAP_GROUP_STATUS = mapView.getMapStatusJson();
            } else {
                BD_MAP_GROUP_STATUS = null;
            }
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mapView!=null) mapView.onResume();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        L.d(TAG(), "onThemeChanged()");
        // Only the root background follows the c_bg theme colour; rootLayout is set in onCreate,
        // so this relies on onCreate having run first.
        rootLayout.setBackgroundColor(theme.color(R.color.c_bg));
    }

    @Override
    public void onThemeModeChanged(ThemeMode mode) {
        super.onThemeModeChanged(mode);
    }

    @Override
    public String TAG() {
        return TAG;
    }

    private void startLocating() {
        final Activity activity = ActivityStackManager.getInstance().getTopActivity();
        L.d(TAG(), "activity:" + activity);
        if (null != activity) {
            // With fine location already granted, locating starts at once; otherwise request code
            // 13 is started and locating begins in the callback only when it is granted, so a
            // denial leaves it off.
            if (PermissionCheck.checkPermissionGrant(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
                BdLocationManager.get().startLocation(activity);
                requestBackgroundLocation();
            } else {
                PermissionCheck.startCheckPermission(13, isGranted -> {
                    if (isGranted) {
                        BdLocationManager.get().startLocation(activity);
                        requestBackgroundLocation();
                    }
                });
            }
        } else {
            // Without a top activity, neither locating nor any permission request happens.
            L.w(TAG(), "activity is null");
        }
    }

    private void requestBackgroundLocation() {
        // Only mirrored layers ask for background location; on the phone this returns at once.
        if (!(getContext() instanceof VirtualContext)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //  判断当前界面是否在手机上
            boolean onPhone = (getContext() instanceof Activity);
            Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
            // The request goes through the phone's top activity and is skipped when the layer's
            // own context is an Activity.
            if (topActivity != null && !onPhone) {
                LocationPermissionManager.getInstance().requestBackgroundLocationPermission(topActivity, isAlwaysAllow -> {
                    // After the background prompt, the notification permission check of type 18
                    // runs only when permission set 8 is granted, the device runs Android 13 or
                    // later, and CheckingNotificationBarPermission reports it has not been
                    // requested yet.
                    if (PermissionCheck.checkPermissionGrant(topActivity, PermissionCheck.getRequestPermissions(8))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                && !CheckingNotificationBarPermission.isIsRequestedForAndroid13()) {
                            PermissionCheck.checkFennoRaPermissions(
                                    CheckingPermissionEntityUtils.getCheckingPermissionFromType(getContext(),
                                            18), isGranted ->
                                                    L.d(TAG(), "NOTIFICATION_BAR permission = " + isGranted));
                        }
                    }
                });
            } else {
                L.d(TAG(), "activity:" + topActivity + ", onPhone:" + onPhone);
            }
        }
    }
}
