/*
 * Plans bike routes through the Baidu bike-navigation SDK, draws the results on the navigation map
 * view, and reports progress to registered listeners. A request enters through onPlanRoute or
 * planRouteContinue, which store validated start and end nodes in the shared mRoutePlanInfo. The
 * public onRefreshRoutePlan then checks the network, falls back to the last saved route or makes
 * sure Baidu is activated, and the private overload starts a fresh navigation engine and asks it
 * for routes. Results come back to ibRoutePlanListener, which places start and end markers and
 * shows route 0. Every progress event goes through a main-looper Handler, so listeners are called
 * on the main thread in the order the events were sent.
 */
package net.sytaren.baidumap.route;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.model.MultiRouteDisplayOption;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeInfo;
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeType;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.event.ListenerImp;
import net.sytaren.baidumap.model.StoragePoiInfo;
import net.sytaren.baidumap.presenter.MirrorBikeViewProvider;
import net.sytaren.baidumap.utils.BMapAuthManager;
import net.sytaren.baidumap.utils.DialogUtils;
import net.fennora.sytaren.utils.SpUtil;
import net.sytaren.baidumap.utils.StoragePoiManager;
import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.NetUtils;

public class BikeRoutePlanManager implements IRoutePlanManager {
    private static final String TAG = "BikeRoutePlanManager";
    /**
     * SharedPreferences key for the integer value of the chosen bike preference. It is read by
     * setPreference(null) and onResetRoutePlanInfo, and written only when setPreference receives a
     * different preference.
     */
    public static final String SP_KEY = "bike_route_preference";

    private BMapBridge.RouteClickedListener  routeClickedListener;
    /**
     * Guards against overlapping plan requests. The private onRefreshRoutePlan sets it before the
     * engine starts. Each failure path there clears it, and so do the end of a successful plan and
     * onClearRoutePlan.
     */
    private final AtomicBoolean isRefreshPlaning = new AtomicBoolean(false);
    /**
     * Focused and unfocused route colours, filled in by the constructor and passed to every
     * displayRoutePlanResult call.
     */
    private final MultiRouteDisplayOption mMultiRouteDisplayOption = new MultiRouteDisplayOption();
    /**
     * The single mutable request shared by all methods. getRoutePlanInfo returns this same object,
     * so callers see every later change to it.
     */
    private final BMapBridge.RoutePlanInfo mRoutePlanInfo = new BMapBridge.RoutePlanInfo();
    private final RoutePlanHelper routePlanHelper = new RoutePlanHelper();

    private final ListenerImp<BMapBridge.RoutePlanListener> routePlanListeners = new ListenerImp<>();
    private final ListenerImp<BMapBridge.RoutePreferenceChangeListener> preferenceChangeListeners = new ListenerImp<>();
    /**
     * Bound to the main looper, so listener callbacks always run on the main thread, whichever
     * thread the SDK or helper callbacks arrive on.
     */
    private final RoutePlanHandler mRoutePlanHandler = new RoutePlanHandler(Looper.getMainLooper());

    /**
     * The four message codes that RoutePlanHandler dispatches. planRouteSendMessage is the only
     * sender.
     */
    public static final int MSG_NAVI_ROUTE_PLAN_START = 2004;
    public static final int MSG_NAVI_ROUTE_PLAN_SUCCESS = 2005;
    public static final int MSG_NAVI_ROUTE_PLAN_FAILED = 2006;
    public static final int MSG_NAVI_ROUTE_PLAN_PARSE_SUCCESS = 2007;

    /**
     * Holds the context last passed to the public onRefreshRoutePlan. It is used for engine init,
     * the bike-init toast and the multi-navi view, and stays null until the first refresh.
     */
    private Context mContext;
    /**
     * Filled in from mRoutePlanInfo in engineInitSuccess, used as the marker positions once
     * planning succeeds, and nulled by onClearRoutePlan.
     */
    private LatLng mStartPt = null;
    private LatLng mEndPt = null;

    // 路线覆盖物
    private List<Polyline> mPolylines;

    // 起终点图标
    private BitmapDescriptor bdStart = BitmapDescriptorFactory.fromResource(R.drawable.baidu_map_icon_start);
    private BitmapDescriptor bdEnd = BitmapDescriptorFactory.fromResource(R.drawable.baidu_map_icon_end);
    private Marker mStartMarker = null;
    private Marker mEndMarker = null;
    /**
     * A rectangle of all zeros means no margin. onRoutePlanSelect then lets the SDK frame the
     * routes without zooming the camera itself.
     */
    private Rect mMarginRect = new Rect();

    /**
     * Each drawn route polyline carries its index under "routeIndex" in its extra info, and 0 is
     * used when the key is absent. The tapped route is made the focused one before the external
     * click listener is told.
     */
    private final BaiduMap.OnPolylineClickListener onPolylineClickListener = polyline -> {
        Bundle extraInfo = polyline.getExtraInfo();
        int routeIndex = extraInfo.getInt("routeIndex", 0);
        onRoutePlanSelect(routeIndex);
        if (routeClickedListener != null) {
            routeClickedListener.routeClicked(routeIndex);
        }
        return false;
    };

    private final IBRoutePlanListener ibRoutePlanListener = new IBRoutePlanListener() {
        @Override
        public void onRoutePlanStart() {
            // Removes routes drawn by an earlier plan before the new result arrives.
            BaiduNaviManagerFactory.getMapManager().clearRouteLayer();
        }

        @Override
        public void onRoutePlanSuccess() {
            L.d(TAG,"BikeNavi onRoutePlanSuccess");
            MirrorBikeViewProvider.get().createMultiNaviView(mContext);
            // The SUCCESS message is queued before the markers are drawn, and PARSE_SUCCESS after.
            // Because both go through the handler, listeners get them in that order.
            planRouteSendMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS, null);

            MapView mapView = BaiduNaviManagerFactory.getMapManager().getMapView();
            // Without a map view no markers or routes are drawn, but PARSE_SUCCESS is still sent
            // and the guard is still cleared.
            if (mapView != null) {
                BaiduMap mBaiduMap = mapView.getMap();
                mBaiduMap.setOnPolylineClickListener(onPolylineClickListener);
                // 添加起始点图标
                MarkerOptions startOption = new MarkerOptions().
                        position(mStartPt).
                        icon(bdStart)
                        .zIndex(9)
                        .draggable(true);
                startOption.perspective(false);
                // Any marker from a previous plan is removed first, so repeated successes leave
                // exactly one start and one end marker.
                if (mStartMarker != null) {
                    mStartMarker.remove();
                }
                mStartMarker = (Marker) (mBaiduMap.addOverlay(startOption));
                mStartMarker.setDraggable(true);
                // 添加终点图标
                MarkerOptions endOption = new MarkerOptions().
                        position(mEndPt).
                        icon(bdEnd)
                        .zIndex(5);
                endOption.perspective(false);
                if (mEndMarker != null) {
                    mEndMarker.remove();
                }
                mEndMarker = (Marker) (mBaiduMap.addOverlay(endOption));
                mEndMarker.setDraggable(true);

                // 显示第一条路线
                onRoutePlanSelect(0);
                // Saves the destination to the POI history, which planRouteContinue reads from its
                // first entry.
                StoragePoiManager.get().addHistoryPoi(MainApplication.getInstance(),
                        new StoragePoiInfo(0, mRoutePlanInfo.endNode.latitude, mRoutePlanInfo.endNode.longitude, mRoutePlanInfo.endNode.name, mRoutePlanInfo.endNode.description,mRoutePlanInfo.endNode.uid));

            }
            planRouteSendMessage(MSG_NAVI_ROUTE_PLAN_PARSE_SUCCESS, null);
            // Cleared only after all drawing is done, so a new refresh cannot start while this
            // result is being shown.
            isRefreshPlaning.set(false);
        }

        @Override
        public void onRoutePlanFail(BikeRoutePlanError bikeRoutePlanError) {
            L.d(TAG,"BikeNavi error = " + bikeRoutePlanError.toString());
            // The SDK error text is only logged. Listeners always receive ERROR_UNKNOWN for an SDK
            // planning failure.
            planRouteSendMessage(MSG_NAVI_ROUTE_PLAN_FAILED, BMapBridge.RoutePlanError.ERROR_UNKNOWN);
            isRefreshPlaning.set(false);
        }
    };

    /**
     * The Holder class is only initialised on the first call, so the shared instance is built
     * lazily by the class loader.
     */
    public static BikeRoutePlanManager get() {
        return Holder.BD_ROUTE_PLAN_MANAGER;
    }

    public BikeRoutePlanManager() {
        Resources resources = MainApplication.getInstance().getResources();
        mMultiRouteDisplayOption.setFocusColor(resources.getColor(R.color.bike_focused_color));
        mMultiRouteDisplayOption.setNoFocusColor(resources.getColor(R.color.bike_unfocused_color));
        // Clears the nodes and loads the stored preference, so a new instance starts with the
        // user's last saved choice.
        onResetRoutePlanInfo();
    }

    private static class Holder {
        static final BikeRoutePlanManager BD_ROUTE_PLAN_MANAGER = new BikeRoutePlanManager();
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

    @Override
    public void setPreference(BMapBridge.Preference preference) {
        L.d(TAG, "setPreference:" + preference);
        if (preference == null) {
            int vakue = SpUtil.getInt(MainApplication.getInstance(), SP_KEY, BMapBridge.NaviPreference.DEFAULT.value);
            mRoutePlanInfo.preference = BMapBridge.get().valueBikePreferenceOf(vakue);
            return;
        }
        if (mRoutePlanInfo.preference != preference) {
            mRoutePlanInfo.preference = preference;
            SpUtil.put(MainApplication.getInstance(), SP_KEY, mRoutePlanInfo.preference.getValue());
            preferenceChangeListeners.notifyAll(BMapBridge.RoutePreferenceChangeListener::onRoutePreferenceChange);
        }
    }

    @Override
    public void setRoutePlanMargin(int left, int top, int right, int bottom) {
        L.d(TAG, "setRouteMargin: " + left + " " + top + " "+ right + " " + bottom);
        mMarginRect.left = left;
        mMarginRect.top = top;
        mMarginRect.right = right;
        mMarginRect.bottom = bottom;
    }

    /**
     * Only (0,0,0,0) counts as empty. For example, (0,100,0,0) is not empty and makes
     * onRoutePlanSelect zoom the camera with a 100 px top margin.
     */
    private boolean isMarginRectEmpty() {
        return mMarginRect.left == 0
                && mMarginRect.top == 0
                && mMarginRect.right == 0
                && mMarginRect.bottom == 0;
    }

    @Override
    public void onPlanRoute(Context context, BMapBridge.RoutePlanInfo routePlanInfo) {
        L.d(TAG, "onPlanRoute start routePlanInfo = " + routePlanInfo);
        // RoutePlanHelper checks the caller's start and end nodes and reports back through one of
        // these callbacks. The loading dialog is dismissed on both success and failure.
        routePlanHelper.isCheckRoutePlanNode(routePlanInfo.startNode, routePlanInfo.endNode, new RoutePlanHelper.ResultListener () {
            @Override
            public void onSucceed(BMapBridge.RoutePlanNode sNode, BMapBridge.RoutePlanNode eNode) {
                L.d(TAG, "onPlanRoute onSucceed sNode="+sNode +" , eNode="+eNode);
                DialogUtils.INSTANCE.dismissLoadingDialogByApp(MainApplication.getInstance());
                try {
                    // Clones are stored so that later edits to the caller's nodes do not change
                    // the active request. Any exception here, including one from clone, is
                    // reported through onFailed.
                    mRoutePlanInfo.startNode = sNode.clone();
                    mRoutePlanInfo.endNode = eNode.clone();
                    mRoutePlanInfo.routePlanType = routePlanInfo.routePlanType;
                    // Passing the request's preference means a null preference keeps the stored
                    // one rather than clearing it.
                    setPreference(routePlanInfo.preference);
                    onRefreshRoutePlan(context);
                } catch (Exception e) {
                    onFailed(e.toString());
                }
            }

            @Override
            public void onFailed(String reason) {
                L.e(TAG, "onPlanRoute onFailed: " + reason);
                DialogUtils.INSTANCE.dismissLoadingDialogByApp(MainApplication.getInstance());
                // The failure is reported through runOnMainThread with a 300 argument, not
                // straight through the handler.
                CBThreadPoolExecutor.runOnMainThread(() ->
                        planRouteSendMessage(MSG_NAVI_ROUTE_PLAN_FAILED, BMapBridge.RoutePlanError.ERROR_UNKNOWN)
                , 300);
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void planRouteContinue(Context context, boolean isAuto) {
        L.d(TAG, "planRouteContinue isAuto=" + isAuto);
        // During active navigation nothing is replanned. Only a spoken "continue navigation"
        // prompt is played.
        if (BMapBridge.get().isNavigation()) {
            EngineBaiduBridge.getImpl().onPlayTTSText("继续导航", 1, "");
            return;
        }
        List<StoragePoiInfo> historyPois = StoragePoiManager.get().getHistoryPois(context);
        // With no history there is no destination to continue to, so the call is silently ignored.
        if (historyPois == null
                || historyPois.isEmpty()) return;
        if (isAuto) {
            mRoutePlanInfo.routePlanType = BMapBridge.RoutePlanType.AUTO;
        } else {
            mRoutePlanInfo.routePlanType = BMapBridge.RoutePlanType.DEFAULT;
        }
        StoragePoiInfo info = historyPois.get(0);
        if (info == null) {
            L.e(TAG, "planRouteContinue() storagePoiInfo is null");
            return;
        }
        L.d(TAG, "planRouteContinue() to:" + info);
        // The first history entry becomes the destination and the start node is left null. The
        // request then runs through the normal onPlanRoute validation.
        onPlanRoute(context, new BMapBridge.RoutePlanInfo(null, new BMapBridge.RoutePlanNode(info.getLatitude(), info.getLongitude(), info.getName(), info.getAddress(),info.getUid())));
    }

    @Override
    public void onRefreshRoutePlan(Context context) {
        mContext = context;
        // START is always sent first, so listeners see a start even when the network check below
        // fails at once.
        planRouteSendMessage(MSG_NAVI_ROUTE_PLAN_START, null);
        // 未联网，直接回调plan路线失败
        if (!NetUtils.isOpenNetWork(MainApplication.getInstance())) {
            planRouteSendMessage(MSG_NAVI_ROUTE_PLAN_FAILED, BMapBridge.RoutePlanError.ERROR_NO_NETWORK);
            isRefreshPlaning.set(false);
            return;
        }

        BMapBridge.RoutePlanInfo lastRoutePlan = BMapBridge.get().getLastRoutePlan();
        // Fails when there is nothing to plan: no start node, no end node and no saved last route.
        if (mRoutePlanInfo.startNode == null && mRoutePlanInfo.endNode == null && lastRoutePlan == null) {
            planRouteSendMessage(MSG_NAVI_ROUTE_PLAN_FAILED, BMapBridge.RoutePlanError.ERROR_UNKNOWN);
            isRefreshPlaning.set(false);
            return;
        }
        // After the check above this branch means at least one node is set. The case where both
        // nodes are null but a last route exists goes to the else branch instead.
        if (mRoutePlanInfo.startNode != null || mRoutePlanInfo.endNode != null || lastRoutePlan == null) {
            // 先检查百度是否已激活, 未激活则先激活, 成功后再plan路线
            EngineBaiduBridge.getImpl().getBMapActive(new EngineBaiduBridge.OnActiveBaiduCallBack() {
                @Override
                public void onSuccess() {
                    onRefreshRoutePlan();
                }

                @Override
                public void onError(BMapBridge.RoutePlanError routePlanError) {
                    L.d(TAG, "onRefreshRoutePlan getBMapActive routePlanError: " + routePlanError);
                    EngineBaiduBridge.getImpl().activeBMap(new EngineBaiduBridge.OnActiveBaiduCallBack() {
                        @Override
                        public void onSuccess() {
                            onRefreshRoutePlan();
                        }
                        @Override
                        public void onError(BMapBridge.RoutePlanError routePlanError) {
                            L.d(TAG, "onRefreshRoutePlan activeBMap error: " + routePlanError);
                            // 导航模式5或7时改用驾车路线规划
                            if (EngineBaiduBridge.getImpl().supportBaiDuNaviMode() == 5
                                    || EngineBaiduBridge.getImpl().supportBaiDuNaviMode() == 7) {
                                BMapBridge.get().setVehicleType(BMapBridge.Vehicle.CAR);
                                BMapBridge.get().onRefreshRoutePlan(context);
                            } else {
                                planRouteSendMessage(MSG_NAVI_ROUTE_PLAN_FAILED, routePlanError);
                                isRefreshPlaning.set(false);
                            }
                        }
                    });
                }
            });
        } else {
            // 没有起终点时按上次保存的路线信息重新规划
            BMapBridge.get().planRoute(context, lastRoutePlan);
            isRefreshPlaning.set(false);
        }
    }

    /**
     * 刷新电动车路线规划
     */
    private void onRefreshRoutePlan() {
        L.d(TAG, "onRefreshRoutePlan mRoutePlanInfo = " + mRoutePlanInfo);
        // A vehicle type other than BIKE clears any drawn bike route and ends here.
        if (BMapBridge.get().getVehicleType() != BMapBridge.Vehicle.BIKE) {
            L.e(TAG, "onRefreshRoutePlan() vehicleType is not BIKE");
            onClearRoutePlan();
            return;
        }
        // A second call while a plan is running is ignored and does not notify listeners.
        if (isRefreshPlaning.get()) {
            Log.d(TAG, "isRefreshPlaning is TRUE");
            return;
        } else {
            isRefreshPlaning.set(true);
        }
        // Without bike authorisation a toast is shown and planning stops without a failure message
        // to listeners.
        if (!BMapAuthManager.get().isAuthBikeInit()) {
            DialogUtils.INSTANCE.showToast(mContext, "电动车初始化失败");
            isRefreshPlaning.set(false);
            return;
        }
        // A running engine is torn down first, so each plan starts with a freshly initialised
        // engine.
        if (BikeNavigateHelper.getInstance().isInitEngine()) {
            BikeNavigateHelper.getInstance().unInitNaviEngine();
        }
        BikeNavigateHelper.getInstance().initNaviEngine(mContext, new IBEngineInitListener() {
            @Override
            public void engineInitSuccess() {
                // Requires both startNode and endNode to be set. Each node's keyword is its
                // description, or its name when the description is empty.
                mStartPt = new LatLng(mRoutePlanInfo.startNode.latitude, mRoutePlanInfo.startNode.longitude);
                BikeRouteNodeInfo startNodeInfo = new BikeRouteNodeInfo();
                startNodeInfo.setLocation(mStartPt);
                startNodeInfo.setType(BikeRouteNodeType.KEYWORD);
                startNodeInfo.setKeyword(TextUtils.isEmpty(mRoutePlanInfo.startNode.description) ?
                        mRoutePlanInfo.startNode.name : mRoutePlanInfo.startNode.description);

                mEndPt = new LatLng(mRoutePlanInfo.endNode.latitude, mRoutePlanInfo.endNode.longitude);
                BikeRouteNodeInfo endNodeInfo = new BikeRouteNodeInfo();
                endNodeInfo.setLocation(mEndPt);
                endNodeInfo.setType(BikeRouteNodeType.KEYWORD);
                endNodeInfo.setKeyword(TextUtils.isEmpty(mRoutePlanInfo.endNode.description) ?
                        mRoutePlanInfo.endNode.name : mRoutePlanInfo.endNode.description);

                BikeNaviLaunchParam param = new BikeNaviLaunchParam().extraNaviMode(0);
                param.startNodeInfo(startNodeInfo).endNodeInfo(endNodeInfo).vehicle(1);
                BikeNavigateHelper.getInstance().routePlanWithRouteNode(param, ibRoutePlanListener);
            }

            @Override
            public void engineInitFail() {
                // A failed init is also torn down, so the next refresh does not find a
                // half-initialised engine.
                BikeNavigateHelper.getInstance().unInitNaviEngine();
                planRouteSendMessage(MSG_NAVI_ROUTE_PLAN_FAILED, BMapBridge.RoutePlanError.ERROR_UNKNOWN);
                isRefreshPlaning.set(false);
            }
        });
    }

    @Override
    public void onResetRoutePlanInfo() {
        // Returns the request to its starting state: no nodes, DEFAULT type, and the preference
        // reloaded from storage.
        mRoutePlanInfo.startNode = null;
        mRoutePlanInfo.endNode = null;
        mRoutePlanInfo.routePlanType = BMapBridge.RoutePlanType.DEFAULT;
        int value = SpUtil.getInt(MainApplication.getInstance(), SP_KEY, BMapBridge.NaviPreference.DEFAULT.value);
        mRoutePlanInfo.preference = BMapBridge.get().valueBikePreferenceOf(value);
    }

    @Override
    public void onClearRoutePlan() {
        L.d(TAG, "clearRoutePlan");
        // 清除之前rp路线
        MapView mapView = BaiduNaviManagerFactory.getMapManager().getMapView();
        // The whole map is cleared only when routes were drawn and a map view exists. In that case
        // every overlay goes, not just these polylines, and then the stored polylines are removed
        // one by one.
        if (mPolylines != null && mapView != null) {
            mapView.getMap().clear();
            for (Overlay overlay : mPolylines) {
                overlay.remove();
            }
            mPolylines = null;
        }
        if (mStartMarker != null) {
            mStartMarker.remove();
            mStartMarker = null;
        }
        if (mEndMarker != null) {
            mEndMarker.remove();
            mEndMarker = null;
        }
        if (mStartPt != null) {
            mStartPt = null;
        }
        if (mEndPt != null) {
            mEndPt = null;
        }
        // Also ends any pending plan, so a refresh can run again after a clear.
        isRefreshPlaning.set(false);
    }

    @Override
    public boolean isRefreshPlaning() {
        return isRefreshPlaning.get();
    }

    /**
     * 当语音消息销毁时回调改为普通导航
     */
    public void callBackWhenVoiceDestroy() {
        // Sets the route type back to DEFAULT on both the bridge's last saved route and the
        // current request.
        BMapBridge.RoutePlanInfo lastRoutePlan = BMapBridge.get().getLastRoutePlan();
        if (lastRoutePlan != null) {
            lastRoutePlan.routePlanType = BMapBridge.RoutePlanType.DEFAULT;
        }
        mRoutePlanInfo.routePlanType = BMapBridge.RoutePlanType.DEFAULT;
    }

    @Override
    public void onRoutePlanSelect(int index) {
        L.d(TAG, "onRoutePlanSelect index = " + index + " ,mMarginRect = " + mMarginRect);
        MapView mapView = BaiduNaviManagerFactory.getMapManager().getMapView();
        if (mapView != null) {
            if (isMarginRectEmpty()) {
                mPolylines = BikeNavigateHelper.getInstance().displayRoutePlanResult(mapView, index, mMultiRouteDisplayOption);
            } else {
                mPolylines = BikeNavigateHelper.getInstance().displayRoutePlanResult(mapView, index, mMarginRect, mMultiRouteDisplayOption);

                BaiduMap mBaiduMap = mapView.getMap();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Polyline mPolyline : mPolylines) {
                    List<LatLng> points = mPolyline.getPoints();
                    if (points != null) {
                        for (LatLng point : points) {
                            builder.include(point);
                        }
                    }
                }
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(builder.build(),
                        mMarginRect.left,
                        mMarginRect.top,
                        mMarginRect.right,
                        mMarginRect.bottom
                );
                mBaiduMap.animateMapStatus(mapStatusUpdate);
            }
        }
    }

    private void planRouteSendMessage(int what, Object obj) {
        // Message.obtain reuses a pooled message. Sending it to the main-looper handler makes
        // delivery asynchronous but keeps the order of sends.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        mRoutePlanHandler.sendMessage(msg);
    }

    private class RoutePlanHandler extends Handler {
        public RoutePlanHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            L.d(TAG, "msg.what = " + msg.what);
            switch (msg.what) {
                case MSG_NAVI_ROUTE_PLAN_FAILED:
                    // A failure message whose object is not a RoutePlanError reaches no listener.
                    if (msg.obj instanceof BMapBridge.RoutePlanError) {
                        BMapBridge.RoutePlanError obj = (BMapBridge.RoutePlanError) msg.obj;
                        routePlanListeners.notifyAll(CallBack -> CallBack.onRoutePlanFailed(obj));
                    }
                    break;
                case MSG_NAVI_ROUTE_PLAN_PARSE_SUCCESS:
                    routePlanListeners.notifyAll(BMapBridge.RoutePlanListener::onParseRouteSuccess);
                    break;
                case MSG_NAVI_ROUTE_PLAN_START:
                    routePlanListeners.notifyAll(BMapBridge.RoutePlanListener::onRoutePlanStart);
                    break;
                case MSG_NAVI_ROUTE_PLAN_SUCCESS:
                    routePlanListeners.notifyAll(BMapBridge.RoutePlanListener::onRoutePlanSuccess);
                    break;
            }
        }
    }

    public Context getContext() {
        // The context given to the last public onRefreshRoutePlan call, or null before the first
        // one.
        return mContext;
    }

    @Override
    public BMapBridge.RoutePlanInfo getRoutePlanInfo() {
        // The live shared request object is returned, not a copy.
        return mRoutePlanInfo;
    }

    @Override
    public void setRouteClickedListener(BMapBridge.RouteClickedListener routeClickedListener) {
        // Only one click listener is kept. Each call replaces the previous one, and null stops
        // click forwarding.
        this.routeClickedListener = routeClickedListener;
    }
}
