/*
 * Base class for mirror map screens that adds lifecycle hooks on top of MirrorMapDriver: logging,
 * page analytics, voice page-domain refreshes and empty defaults for theme, room, IM playback and
 * wake-word callbacks, so subclasses override only what they use. After onCreateView inflates the
 * layout, onViewCreate runs the subclass onCreate, pushes the current map theme and may start the
 * location permission flow. That flow needs a top activity and checks fine location. It fetches a
 * single fix when none is cached and reports it through onPermissionProvided. Then, for follow and
 * route drivers whose context is not an Activity, it requests background location and possibly the
 * notification bar permission. Static helpers resize card widths or guideline positions according
 * to the mirror screen type.
 */
package net.fennora.sytaren.navi.layer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.MobclickAgent;
import net.fennora.sytaren.common.base.inter.OnImPlayingListener;
import net.fennora.sytaren.common.base.mirror.anim.Anim;
import net.fennora.sytaren.im.bean.IResult;
import net.fennora.sytaren.im.bean.IRoom;
import net.fennora.sytaren.navi.helper.bean.ImMessage;
import net.fennora.sytaren.navi.layer.driver.ITalkieAction;
import net.fennora.sytaren.navi.layer.driver.MirrorFollowDriver;
import net.fennora.sytaren.navi.layer.driver.MirrorRouteDriver;
import net.fennora.sytaren.navi.layer.helper.IMirrorTalkieAction;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.permission.CheckingNotificationBarPermission;
import net.fennora.sytaren.permission.CheckingPermissionEntityUtils;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.inter.IVoiceController;
import net.fennora.sytaren.speech.presenter.MVWPresenter;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.LocationPermissionManager;
import net.fennora.sytaren.utils.OpenAndSafeDriveAppState;
import net.fennora.sytaren.utils.OrientationManager;
import net.fennora.sytaren.utils.PermissionCheck;

public abstract class MirrorBaseDriver extends MirrorMapDriver implements
        OnThemeChangedListener,
        ITalkieAction,
        IMirrorTalkieAction,
        OnImPlayingListener,
        IVoiceController {

    public static final String KEY_SET_HOME = "KEY_SET_HOME";
    public static final String KEY_SET_COMPANY = "KEY_SET_COMPANY";
    public static final String KEY_WAY_POINT = "KEY_WAY_POINT";
    public static final String KEY_SHOW_NEARBY_SEARCH = "KEY_SHOW_NEARBY_SEARCH";
    public static final int REQUEST_SET_WAY_POINT = 35;


    /**
     * Layout resource that onCreateView inflates for this driver.
     */
    public abstract int getLayoutId();

    /**
     * Used as the tag in log lines and as the analytics page name passed in onResume and onPause.
     */
    public abstract String TAG();

    /**
     * Returns the container's visible area in its own coordinates; with no container set, the
     * result is an empty Rect with all edges zero.
     */
    public Rect getContainerSize() {
        Rect rect = new Rect();
        if (container != null) {
            container.getLocalVisibleRect(rect);
        }
        return rect;
    }

    /**
     * attach this driver to host
     */
    public void onAttach() {
        L.d("Driver", TAG() + " onAttach() --->> ");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching, so the parent only supplies layout params; being final,
        // every driver's view comes from getLayoutId.
        return inflater.inflate(getLayoutId(), parent, false);
    }

    public final void onViewCreate(View view) {
        // The subclass onCreate runs first so its views exist before the current map theme reaches
        // onThemeChanged.
        onCreate(view);
        onThemeChanged(ThemeManager.get().getMapTheme());
        // Because && binds tighter than ||, the condition below holds when auto checking is off,
        // or fine location is not granted, or all three of these hold: the background request was
        // never made, the context is not an Activity, and one of the SDK, background-grant or
        // notification sub-tests inside the parentheses is true.
        int sdkInt = Build.VERSION.SDK_INT;
        // run the location permission flow while a permission step may still be outstanding
        if (!needAutoCheckLocationPermission()
                || !PermissionCheck.checkPermissionGrant(Manifest.permission.ACCESS_FINE_LOCATION)
                || !LocationPermissionManager.getInstance().isHasRequestBackgroundLocationPermission()
                && !(getContext() instanceof Activity)
                && (sdkInt < Build.VERSION_CODES.Q
                || !PermissionCheck.checkPermissionGrant(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                || sdkInt < Build.VERSION_CODES.TIRAMISU
                || !CheckingNotificationBarPermission.isIsRequestedForAndroid13())) {
            // The check is handed to runOnEasyConnect instead of running here;
            // checkLocationPermission tests needAutoCheckLocationPermission again, so a driver
            // that disables it does nothing even when the first clause lets it through.
            OpenAndSafeDriveAppState.getInstance().runOnEasyConnect(this::checkLocationPermission, false);
        }
    }

    public void onCreate(View view) {
        L.d("Driver", TAG() + " onCreate() --->> ");
    }

    public void onStart() {
        L.d("Driver", TAG() + " onStart() --->> ");
    }

    public void onResume() {
        L.d("Driver", TAG() + " onResume() --->> ");
        // Refreshes the voice presenter's page domain; onDestroy repeats this call, so it is
        // updated both when a driver resumes and when one is removed.
        MVWPresenter.getInstance().updatePageDomain();
        // Starts analytics page tracking keyed by TAG(); onPause ends it with the same key, so the
        // two calls must stay paired.
        MobclickAgent.onPageStart(TAG());
    }

    public void onMapLoaded() {

    }

    /**
     * resume this driver
     */
    public void onResumeAttach() {
        L.d("Driver", TAG() + " onResumeAttach() --->> ");
    }

    /**
     * pause this driver
     */
    public void onPause() {
        L.d("Driver", TAG() + " onPause() --->> ");
        MobclickAgent.onPageEnd(TAG());
    }

    public void onPhonePause() {
        L.d("Driver", TAG() + " onPhonePause() --->> ");
        // Map view pause and resume are forwarded only when the context is an Activity and the
        // host still provides a map view; otherwise both methods only log.
        if (getContext() instanceof Activity && getMapView() != null) {
            getMapView().pause();
        }
    }

    public void onPhoneResume() {
        L.d("Driver", TAG() + " onPhonePause() --->> ");
        if (getContext() instanceof Activity && getMapView() != null) {
            getMapView().onResume();
        }
    }


    public void onStop() {
        L.d("Driver", TAG() + " onStop() --->> ");
    }

    /**
     * detach this driver
     */
    @Override
    public void onDestroy() {
        // super.onDestroy marks the driver destroyed and clears its manager, so a later finish()
        // has no effect.
        super.onDestroy();
        L.d("Driver", TAG() + " onDestroy() --->> ");
        MVWPresenter.getInstance().updatePageDomain();
    }


    public void onZoomInEnabled(boolean enabled) {
    }

    public void onZoomOutEnabled(boolean enabled) {
    }

    public void onZoomControlFinish(float zoomRatio) {

    }

    public void onSpeechZoomIn() {

    }

    public void onSpeechZoomOut() {

    }

    public void onSplitMirrorStart() {
        L.d("Driver", TAG() + " onSplitMirrorStart() --->> ");
    }

    public void onSplitMirrorStop() {
        L.d("Driver", TAG() + " onSplitMirrorStop() --->> ");
    }

    public void changeMapZoomImageView(int type, boolean enable) {
    }


    @Override
    public String[] getBizTypes() {
        // By default there are no biz types or words and mvwSuccess reports false; subclasses
        // override these together to supply their own wake-word handling.
        return null;
    }

    @Override
    public List<String> getMvwWords() {
        return null;
    }

    @Override
    public boolean mvwSuccess(String biztype, IProcessInterceptor processInterceptor) {
        return false;
    }

    /**
     * Receives the one-shot fix started by checkLocationPermission or onLocationPermissionResult;
     * empty unless overridden.
     */
    protected void onPermissionProvided(LocationInfo info) {

    }

    public void setTrafficEnabled(boolean enabled) {

    }

    @Override
    public Location getCurrentLocation() {
        return null;
    }

    /**
     * Needs a top activity to ask for permissions and only logs a warning without one. If fine
     * location is already granted, it fetches a single fix only when the provider has no current
     * location, then always moves on to the background request. Otherwise it starts the permission
     * check and continues in onLocationPermissionResult.
     */
    private void checkLocationPermission() {
        if (needAutoCheckLocationPermission()) {
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            L.d(TAG(), "activity:" + activity);
            if (activity != null) {
                if (PermissionCheck.checkPermissionGrant(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (LocationProviderProxy.get().getCurrentLocation() == null) {
                        LocationProviderProxy.get().startLbsOnce(new AMapLocationListener() {
                            @Override
                            public void onLocationChanged(AMapLocation aMapLocation) {
                                onPermissionProvided(new LocationInfo(aMapLocation));
                            }
                        });
                    }
                    requestBackgroundLocationPermission2();
                } else {
                    PermissionCheck.startCheckPermission(13, this::onLocationPermissionResult);
                }
            } else {
                L.w(TAG(), "activity is null");
            }
        }
    }

    /**
     * Subclasses return false to skip the whole automatic permission flow.
     */
    protected boolean needAutoCheckLocationPermission() {
        return true;
    }

    /**
     * Sets the percent width of child radId to the card ratio. Nothing happens when root is not a
     * ConstraintLayout or the screen type has no ratio. Example: screen type 0 gives 0.4, so the
     * card spans 40 percent of the parent's width.
     */
    public static void changeCardConstrainRadio(View root, int radId) {
        if (root instanceof ConstraintLayout) {
            float card_ratio = getNaviCardRatio(root.getContext());
            if (card_ratio != -1) {
                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning copies the current constraints, so only the width percent differs when
                // applyTo writes them back.
                constraintSet.clone((ConstraintLayout) root);
                constraintSet.constrainPercentWidth(radId, card_ratio);
                constraintSet.applyTo((ConstraintLayout) root);
            }
        }
    }

    /**
     * Works like changeCardConstrainRadio but places guideline radId at that fraction of the
     * parent instead, e.g. 0.3 of the way across for screen type 1.
     */
    public static void changeGuidelineConstrainRadio(View root, int radId) {
        if (root instanceof ConstraintLayout) {
            float card_ratio = getNaviCardRatio(root.getContext());
            if (card_ratio != -1) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) root);
                constraintSet.setGuidelinePercent(radId, card_ratio);
                constraintSet.applyTo((ConstraintLayout) root);
            }
        }
    }

    /**
     * Maps the mirror screen type to a card fraction: 1 gives 0.3, 0 gives 0.4, 2 gives 0.5. Any
     * other type returns -1, which both helpers above treat as leaving the layout unchanged.
     */
    public static float getNaviCardRatio(Context context) {
        int type = OrientationManager.get().getMirrorScreenType(context);
        if (type == 1) {
            return 0.3f;
        } else if (type == 0) {
            return 0.4f;
        } else if (type == 2) {
            return 0.5f;
        }
        return -1f;
    }

    /**
     * Room, message, location-share and error callbacks are empty defaults; subclasses override
     * the ones they need.
     */
    @Override
    public void onJoinRoom(IRoom room) {

    }

    @Override
    public void onNoJoinRoom() {

    }

    @Override
    public void onUpdateRoomName(String roomId, String newRoomName) {

    }

    @Override
    public void onUserListResp() {

    }

    @Override
    public void onSelfOffline(boolean detectExit) {

    }

    @Override
    public void onLeaveRoom() {

    }

    @Override
    public void onSelfOnline(boolean positiveOnline) {

    }

    @Override
    public void onChangeRoomDestinationResp(boolean bySelf) {

    }

    @Override
    public void onUpdateRoomDestination(IRoom room) {

    }

    @Override
    public void onSelfKickedNtf() {

    }

    @Override
    public void onUpdateGMute(boolean newMuteState) {

    }

    @Override
    public void onUpdateRoomMessage(ImMessage imMessage) {

    }

    @Override
    public void onUpdateLocationShareState(boolean on) {

    }

    @Override
    public void onError(IResult result) {
    }

    /**
     * Empty by default, though onViewCreate calls it once with the current map theme after
     * onCreate.
     */
    @Override
    public void onThemeChanged(Theme newTheme) {

    }

    @Override
    public boolean needDrawUserMarker() {
        return false;
    }

    @Override
    public void onPreSeeAll() {

    }

    @Override
    public Anim getEnterAnim() {
        return null;
    }

    @Override
    public Anim getExitAnim() {
        return null;
    }

    /**
     * IM playback callbacks are empty defaults as well.
     */
    @Override
    public void onPlayImStart(String imPath) {

    }

    @Override
    public void onPlayImPause() {

    }

    @Override
    public void onPlayImEnd() {

    }

    /**
     * Acts only on a grant. Unlike the already-granted path, it starts a fresh one-shot fix
     * without checking for a cached location, then makes the background request; a denial does
     * nothing.
     */
    private void onLocationPermissionResult(boolean state) {
        if (state) {
            LocationProviderProxy.get().startLbsOnce(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    onPermissionProvided(new LocationInfo(aMapLocation));
                }
            });
            requestBackgroundLocationPermission2();
        }
    }

    private void requestBackgroundLocationPermission2() {
        // Limited to follow and route drivers on Android Q and later, and only when the context is
        // not an Activity and a top activity exists to host the request; otherwise it just logs.
        if (this instanceof MirrorFollowDriver || this instanceof MirrorRouteDriver) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                boolean onPhone = getContext() instanceof Activity;
                Activity activity = ActivityStackManager.getInstance().getTopActivity();
                if (activity != null && !onPhone) {
                    LocationPermissionManager.getInstance().requestBackgroundLocationPermission(activity, permissions -> {
                        // After the background request returns, this goes on only if the
                        // permissions for request type 8 are all granted. Then, on Android 13 and
                        // later, it checks the notification bar permission if that was not
                        // requested before and only logs the result.
                        if (PermissionCheck.checkPermissionGrant(PermissionCheck.getRequestPermissions(8))) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !CheckingNotificationBarPermission.isIsRequestedForAndroid13()) {
                                PermissionCheck.checkFennoRaPermissions(CheckingPermissionEntityUtils.getCheckingPermissionFromType(getContext(), 18), result -> L.d(TAG(), "NOTIFICATION_BAR permission = " + result));
                            }
                        }
                    });
                } else {
                    L.d(TAG(), "activity:" + activity + ", onPhone:" + onPhone);
                }
            }
        }
    }
}
