package net.fennora.sytaren.navi.layer.driver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;

import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.driver.bean.RouteData;
import net.fennora.sytaren.navi.layer.AMapLayer;
import net.fennora.sytaren.navi.layer.MirrorBaseDriver;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.presenter.inter.listener.IPlanRoutesListener;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.utils.L;

/**
 * The route page of the mirror map: it plans the routes from the arguments' start to their
 * destination, shows the first, and starts navigating on it when the countdown runs out or the
 * start button is pressed. Opened while the voice assistant talks, it ends that session with it
 * unless told otherwise.
 */
public class MirrorRouteDriver extends MirrorBaseDriver implements IPlanRoutesListener {
    private static final String TAG = "MirrorRouteDriver";
    private static final int COUNTDOWN_SECONDS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countdownTick = this::onCountdownTick;
    private TextView routeInfoView;
    private TextView startView;
    private ArrayList<RouteData> routes;
    private NaviLatLng startPoint;
    private NaviLatLng endPoint;
    private int secondsLeft;
    private boolean fromSpeech;
    private boolean destroyVoicePresenter = true;

    @Override
    public int getLayoutId() {
        return R.layout.driver_mirror_route;
    }

    @Override
    public String TAG() {
        return TAG;
    }

    @Override
    public String getStatFriendlyName() {
        return TAG();
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        routeInfoView = view.findViewById(R.id.tv_route_info);
        startView = view.findViewById(R.id.btn_start_navi);
        startView.setOnClickListener(v -> performStartNavigation());
        fromSpeech = VoicePresenter.getPresenter().isAlive();
        Bundle args = getArguments();
        if (args.containsKey(AMapLayer.KEY_START_LAT)) {
            startPoint = new NaviLatLng(args.getDouble(AMapLayer.KEY_START_LAT), args.getDouble(AMapLayer.KEY_START_LNG));
        } else {
            LocationInfo location = LocationProviderProxy.get().getCurrentLocation();
            startPoint = location != null ? location.naviPoint : null;
        }
        endPoint = new NaviLatLng(args.getDouble(AMapLayer.KEY_END_LAT), args.getDouble(AMapLayer.KEY_END_LNG));
        planRoutes();
    }

    /**
     * Plans the routes from the start to the destination again, with the preferences in use.
     */
    public void planRoutes() {
        stopCountdown();
        routes = null;
        routeInfoView.setText(getArguments().getString(AMapLayer.KEY_END_ADDRESS, ""));
        if (startPoint == null) {
            planFailure(-1, "当前位置未知");
            return;
        }
        NaviDataManager.get().planRoutes(getContext(), startPoint, endPoint, null, this);
    }

    @Override
    public void prePlan(boolean checkMotoLicense) {
        L.d(TAG, "prePlan checkMotoLicense=" + checkMotoLicense);
    }

    @Override
    public void planSuccess(ArrayList<RouteData> routes) {
        if (isDestroyed() || routes == null || routes.isEmpty()) {
            return;
        }
        this.routes = routes;
        RouteData route = routes.get(0);
        routeInfoView.setText(getArguments().getString(AMapLayer.KEY_END_ADDRESS, "") + "  " + route.getFormatDistance() + "  " + route.getFormatTime());
        secondsLeft = COUNTDOWN_SECONDS;
        onCountdownTick();
    }

    @Override
    public void planFailure(int errorCode, String description) {
        if (!isDestroyed()) {
            routeInfoView.setText(description);
        }
    }

    private void onCountdownTick() {
        if (secondsLeft <= 0) {
            performStartNavigation();
            return;
        }
        startView.setText("开始导航(" + secondsLeft + ")");
        secondsLeft--;
        handler.postDelayed(countdownTick, 1000);
    }

    public void stopCountdown() {
        handler.removeCallbacks(countdownTick);
        if (startView != null) {
            startView.setText("开始导航");
        }
    }

    /**
     * Starts navigating on the first planned route; nothing happens before the routes are planned.
     */
    public void performStartNavigation() {
        stopCountdown();
        if (routes == null || routes.isEmpty()) {
            return;
        }
        NaviDataManager.get().startNavigation(routes.get(0).getRouteId(), endPoint, null, false);
    }

    public boolean isFromSpeech() {
        return fromSpeech;
    }

    /**
     * Ends the voice session that opened this page.
     */
    public void cancelRouteSpeech() {
        if (fromSpeech) {
            fromSpeech = false;
            VoicePresenter.getPresenter().destroy();
        }
    }

    /**
     * Whether closing this page also ends the voice session that opened it.
     */
    public void setDestroyVoicePresenter(boolean destroyVoicePresenter) {
        this.destroyVoicePresenter = destroyVoicePresenter;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(countdownTick);
        NaviDataManager.get().resetRoutesListener();
        if (destroyVoicePresenter) {
            cancelRouteSpeech();
        }
        super.onDestroy();
    }
}
