package net.sytaren.baidumap.route;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.NetUtils;
import net.fennora.sytaren.utils.SpUtil;
import net.sytaren.baidumap.event.ListenerImp;
import net.sytaren.baidumap.model.StoragePoiInfo;
import net.sytaren.baidumap.utils.StoragePoiManager;

/**
 * Route planning for the car through the navigation SDK's route planner: the route preference
 * (kept in preferences, told to listeners when it changes), the plan's ends and how it was asked
 * for (type 1: by speech), and the listeners of the route plans, told on the main thread.
 */
public class BdRoutePlanManager implements IRoutePlanManager {
    private static final String TAG = "BdRoutePlanManager";
    public static final String SP_KEY = "car_route_preference";
    /** A plan asked for by speech, from a spoken search. */
    public static final int TYPE_SPEECH = 1;

    private final ListenerImp<BMapBridge.RoutePlanListener> routePlanListeners = new ListenerImp<>();
    private final ListenerImp<BMapBridge.RoutePreferenceChangeListener> preferenceChangeListeners = new ListenerImp<>();
    private final BMapBridge.RoutePlanInfo mRoutePlanInfo = new BMapBridge.RoutePlanInfo();
    private final RoutePlanHelper routePlanHelper = new RoutePlanHelper();
    private final AtomicBoolean isRefreshPlaning = new AtomicBoolean(false);
    private final Rect mMarginRect = new Rect();
    private BMapBridge.RouteClickedListener routeClickedListener;
    private int mType;

    private final Handler mRoutePlanHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            L.d(TAG, "msg.what = " + msg.what);
            switch (msg.what) {
                case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_START:
                    routePlanListeners.notifyAll(BMapBridge.RoutePlanListener::onRoutePlanStart);
                    break;
                case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_SUCCESS:
                    isRefreshPlaning.set(false);
                    BMapBridge.RoutePlanNode endNode = mRoutePlanInfo.endNode;
                    if (endNode != null) {
                        StoragePoiManager.get().addHistoryPoi(MainApplication.getInstance(),
                                new StoragePoiInfo(0, endNode.latitude, endNode.longitude, endNode.name, endNode.description, endNode.uid));
                    }
                    routePlanListeners.notifyAll(BMapBridge.RoutePlanListener::onRoutePlanSuccess);
                    routePlanListeners.notifyAll(BMapBridge.RoutePlanListener::onParseRouteSuccess);
                    break;
                case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED:
                    isRefreshPlaning.set(false);
                    BMapBridge.RoutePlanError error = msg.obj instanceof BMapBridge.RoutePlanError
                            ? (BMapBridge.RoutePlanError) msg.obj : BMapBridge.RoutePlanError.ERROR_UNKNOWN;
                    routePlanListeners.notifyAll(listener -> listener.onRoutePlanFailed(error));
                    break;
            }
        }
    };

    private static class Holder {
        static final BdRoutePlanManager INSTANCE = new BdRoutePlanManager();
    }

    public static BdRoutePlanManager getInstance() {
        return Holder.INSTANCE;
    }

    private BdRoutePlanManager() {
        onResetRoutePlanInfo();
    }

    @Override
    public void addRoutePlanCallBack(BMapBridge.RoutePlanListener callBack) {
        routePlanListeners.addListener(callBack);
    }

    @Override
    public void removeRoutePlanCallBack(BMapBridge.RoutePlanListener callBack) {
        routePlanListeners.removeListener(callBack);
    }

    @Override
    public void addPreferenceChangeListener(BMapBridge.RoutePreferenceChangeListener callBack) {
        preferenceChangeListeners.addListener(callBack);
    }

    @Override
    public void removePreferenceChangeListener(BMapBridge.RoutePreferenceChangeListener callBack) {
        preferenceChangeListeners.removeListener(callBack);
    }

    /** The stored route preference's value (BMapBridge.Preference), the default when none was chosen. */
    public int getBdRoutePreference(Context context) {
        return SpUtil.getInt(context, SP_KEY, BMapBridge.NaviPreference.DEFAULT.value);
    }

    @Override
    public void setPreference(BMapBridge.Preference preference) {
        L.d(TAG, "setPreference:" + preference);
        if (preference == null) {
            mRoutePlanInfo.preference = BMapBridge.get().valueBikePreferenceOf(getBdRoutePreference(MainApplication.getInstance()));
            return;
        }
        if (mRoutePlanInfo.preference != preference) {
            mRoutePlanInfo.preference = preference;
            SpUtil.put(MainApplication.getInstance(), SP_KEY, preference.getValue());
            preferenceChangeListeners.notifyAll(BMapBridge.RoutePreferenceChangeListener::onRoutePreferenceChange);
        }
    }

    /** Sets the preference by its name (a BMapBridge.Preference constant, as voice commands give it). */
    public void setPreference(Context context, String preferenceName) {
        try {
            setPreference(BMapBridge.Preference.valueOf(preferenceName));
        } catch (IllegalArgumentException e) {
            L.e(TAG, "setPreference: unknown preference " + preferenceName);
        }
    }

    /** How the current plan was asked for (TYPE_SPEECH by speech), 0 otherwise. */
    public int getType() {
        return mType;
    }

    public boolean isSpeechRoutePlan() {
        return mType == TYPE_SPEECH;
    }

    /**
     * Plans from the current location to the given point.
     *
     * @return false when the route can't be planned from here (no current location)
     */
    public boolean planRoute(Context context, double latitude, double longitude, String name, String description, int type) {
        mType = type;
        AtomicBoolean started = new AtomicBoolean(false);
        routePlanHelper.isCheckRoutePlanNode(null, new BMapBridge.RoutePlanNode(latitude, longitude, name, description, ""),
                new RoutePlanHelper.ResultListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSucceed(BMapBridge.RoutePlanNode sNode, BMapBridge.RoutePlanNode eNode) {
                        started.set(true);
                        mRoutePlanInfo.startNode = sNode;
                        mRoutePlanInfo.endNode = eNode;
                        mRoutePlanInfo.routePlanType = BMapBridge.RoutePlanType.DEFAULT;
                        onRefreshRoutePlan(context);
                    }

                    @Override
                    public void onFailed(String reason) {
                        L.e(TAG, "planRoute onFailed: " + reason);
                    }
                });
        return started.get();
    }

    @Override
    public void setRoutePlanMargin(int left, int top, int right, int bottom) {
        mMarginRect.set(left, top, right, bottom);
    }

    @Override
    public void onPlanRoute(Context context, BMapBridge.RoutePlanInfo routePlanInfo) {
        L.d(TAG, "onPlanRoute routePlanInfo = " + routePlanInfo);
        routePlanHelper.isCheckRoutePlanNode(routePlanInfo.startNode, routePlanInfo.endNode, new RoutePlanHelper.ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(BMapBridge.RoutePlanNode sNode, BMapBridge.RoutePlanNode eNode) {
                try {
                    mRoutePlanInfo.startNode = sNode.clone();
                    mRoutePlanInfo.endNode = eNode.clone();
                } catch (CloneNotSupportedException e) {
                    onFailed(e.toString());
                    return;
                }
                mRoutePlanInfo.routePlanType = routePlanInfo.routePlanType;
                setPreference(routePlanInfo.preference);
                onRefreshRoutePlan(context);
            }

            @Override
            public void onFailed(String reason) {
                L.e(TAG, "onPlanRoute onFailed: " + reason);
                mRoutePlanHandler.sendEmptyMessage(IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED);
            }
        });
    }

    public void planRouteContinue(Context context) {
        planRouteContinue(context, false);
    }

    @Override
    public void planRouteContinue(Context context, boolean isAuto) {
        L.d(TAG, "planRouteContinue isAuto=" + isAuto);
        List<StoragePoiInfo> historyPois = StoragePoiManager.get().getHistoryPois(context);
        if (historyPois == null || historyPois.isEmpty() || historyPois.get(0) == null) {
            return;
        }
        StoragePoiInfo info = historyPois.get(0);
        BMapBridge.RoutePlanInfo routePlanInfo = new BMapBridge.RoutePlanInfo(null,
                new BMapBridge.RoutePlanNode(info.getLatitude(), info.getLongitude(), info.getName(), info.getAddress(), info.getUid()));
        routePlanInfo.routePlanType = isAuto ? BMapBridge.RoutePlanType.AUTO : BMapBridge.RoutePlanType.DEFAULT;
        routePlanInfo.preference = mRoutePlanInfo.preference;
        onPlanRoute(context, routePlanInfo);
    }

    @Override
    public void onRefreshRoutePlan(Context context) {
        if (!NetUtils.isOpenNetWork(MainApplication.getInstance())) {
            mRoutePlanHandler.sendEmptyMessage(IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_START);
            mRoutePlanHandler.sendMessage(mRoutePlanHandler.obtainMessage(IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED,
                    BMapBridge.RoutePlanError.ERROR_NO_NETWORK));
            return;
        }
        if (mRoutePlanInfo.startNode == null || mRoutePlanInfo.endNode == null) {
            L.e(TAG, "onRefreshRoutePlan: no route to plan");
            return;
        }
        List<BNRoutePlanNode> nodes = new ArrayList<>();
        nodes.add(new BNRoutePlanNode.Builder().latitude(mRoutePlanInfo.startNode.latitude).longitude(mRoutePlanInfo.startNode.longitude).build());
        nodes.add(new BNRoutePlanNode.Builder().latitude(mRoutePlanInfo.endNode.latitude).longitude(mRoutePlanInfo.endNode.longitude).build());
        isRefreshPlaning.set(true);
        if (!BaiduNaviManagerFactory.getRoutePlanManager().routePlan(nodes, mRoutePlanInfo.preference.getValue(), null, mRoutePlanHandler)) {
            isRefreshPlaning.set(false);
            mRoutePlanHandler.sendEmptyMessage(IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED);
        }
    }

    /** Stops the plan under way; its listeners hear no more of it. */
    public void cancelPlanRoute() {
        BaiduNaviManagerFactory.getRoutePlanManager().cancelRoutePlan();
        isRefreshPlaning.set(false);
    }

    /** Hands the routes of the last plan to the callback, read off the main thread. */
    public void asyncRoutePlans(RoutePlanRunnable.ResultCallBack callBack) {
        CBThreadPoolExecutor.runOnSubThread(new RoutePlanRunnable(callBack));
    }

    /**
     * When the speech session ends, the plan it asked for goes on as a plain one.
     */
    public void callBackWhenVoiceDestroy() {
        BMapBridge.RoutePlanInfo lastRoutePlan = BMapBridge.get().getLastRoutePlan();
        if (lastRoutePlan != null) {
            lastRoutePlan.routePlanType = BMapBridge.RoutePlanType.DEFAULT;
        }
        mRoutePlanInfo.routePlanType = BMapBridge.RoutePlanType.DEFAULT;
        mType = 0;
    }

    @Override
    public void onResetRoutePlanInfo() {
        mRoutePlanInfo.startNode = null;
        mRoutePlanInfo.endNode = null;
        mRoutePlanInfo.routePlanType = BMapBridge.RoutePlanType.DEFAULT;
        mRoutePlanInfo.preference = BMapBridge.get().valueBikePreferenceOf(getBdRoutePreference(MainApplication.getInstance()));
    }

    @Override
    public void onClearRoutePlan() {
        cancelPlanRoute();
        BaiduNaviManagerFactory.getMapManager().clearRouteLayer();
    }

    @Override
    public boolean isRefreshPlaning() {
        return isRefreshPlaning.get();
    }

    @Override
    public void onRoutePlanSelect(int index) {
        L.d(TAG, "onRoutePlanSelect index = " + index);
    }

    @Override
    public BMapBridge.RoutePlanInfo getRoutePlanInfo() {
        return mRoutePlanInfo;
    }

    @Override
    public void setRouteClickedListener(BMapBridge.RouteClickedListener routeClickedListener) {
        this.routeClickedListener = routeClickedListener;
    }
}
