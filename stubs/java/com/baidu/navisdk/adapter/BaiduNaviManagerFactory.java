/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * Its engine (native, with its routing and guidance services) can't run here, so these managers
 * never guide: the guidance and small-map views are not made (null), there is no main road, side
 * road or bridge to change to, a change of road fails, and stopping guidance tells the listener
 * that guidance ended. The map manager keeps one map view (made when it is first attached) that
 * keeps its overlays and camera; the TTS manager keeps the app's outer player; the settings and
 * page life cycles have nothing to act on.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;

public final class BaiduNaviManagerFactory {

    private static final MapManager MAP_MANAGER = new MapManager();
    private static final TTSManager TTS_MANAGER = new TTSManager();
    private static final RouteGuideManager ROUTE_GUIDE_MANAGER = new RouteGuideManager();
    private static final Settings SETTINGS = new Settings();
    private static final MiniMapViewManager MINI_MAP_VIEW_MANAGER = new MiniMapViewManager();

    private BaiduNaviManagerFactory() {
    }

    public static IBNMapManager getMapManager() {
        return MAP_MANAGER;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }

    public static IBNProfessionalNaviSettingManager getProfessionalNaviSettingManager() {
        return SETTINGS;
    }

    public static IBNRouteResultManager getRouteResultManager() {
        return SETTINGS;
    }

    public static IBNRouteResultSettingManager getRouteResultSettingManager() {
        return SETTINGS;
    }

    public static IBNLightNaviManager getLightNaviManager() {
        return SETTINGS;
    }

    public static IBNMiniMapViewManager getMiniMapViewManager() {
        return MINI_MAP_VIEW_MANAGER;
    }

    private static final class MapManager implements IBNMapManager {
        private MapView mapView;

        @Override
        public MapView getMapView() {
            return mapView;
        }

        @Override
        public void attach(ViewGroup parent) {
            if (mapView == null) {
                mapView = new MapView(parent.getContext().getApplicationContext());
            }
            if (mapView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mapView.getParent()).removeView(mapView);
            }
            parent.addView(mapView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public void detach(ViewGroup parent) {
            if (mapView != null && mapView.getParent() == parent) {
                parent.removeView(mapView);
            }
        }

        @Override
        public void clearRouteLayer() {
            if (mapView == null) {
                return;
            }
            for (Overlay overlay : mapView.getMap().getOverlays()) {
                if (overlay instanceof Polyline) {
                    overlay.remove();
                }
            }
        }
    }

    private static final class TTSManager implements IBNTTSManager {
        private IBNOuterTTSPlayerCallback player;

        @Override
        public void initTTS(IBNOuterTTSPlayerCallback callback) {
            player = callback;
        }
    }

    private static final class RouteGuideManager implements IBNRouteGuideManager {
        private IBNaviListener listener;

        @Override
        public void setNaviListener(IBNaviListener listener) {
            this.listener = listener;
        }

        @Override
        public View onCreate(FragmentActivity activity, BNGuideConfig config) {
            return null;
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {
        }

        @Override
        public void stopNavi() {
            if (listener != null) {
                listener.onNaviGuideEnd();
            }
        }

        @Override
        public int getMainSideBridgeType() {
            return 0;
        }

        @Override
        public void changeRouteByMainSideBridge(int type, OnChangeRouteListener listener) {
            if (listener != null) {
                listener.onChangeRoute(false);
            }
        }

        // No guidance runs: the page's life cycle, full view and replanning have nothing to act
        // on; the zoom level is kept between its bounds.
        private int zoomLevel = 16;

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void fullView(boolean fullView) {
        }

        @Override
        public void zoomIn() {
            zoomLevel = Math.min(getMaxZoomLevel(), zoomLevel + 1);
        }

        @Override
        public void zoomOut() {
            zoomLevel = Math.max(getMinZoomLevel(), zoomLevel - 1);
        }

        @Override
        public int getZoomLevel() {
            return zoomLevel;
        }

        @Override
        public int getMaxZoomLevel() {
            return 21;
        }

        @Override
        public int getMinZoomLevel() {
            return 3;
        }

        @Override
        public void reCalcRouteWithPrefer(int preference) {
        }
    }

    private static final class Settings implements IBNProfessionalNaviSettingManager, IBNRouteResultManager,
            IBNRouteResultSettingManager, IBNLightNaviManager {

        @Override
        public int getVoiceMode(int naviMode) {
            return 0;
        }

        @Override
        public void setStartByFullView(boolean startByFullView) {
        }

        @Override
        public void onCreate(Context context) {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void setRealRoadCondition(Context context, boolean show) {
        }

        @Override
        public void setRoadCondition(boolean show) {
        }
    }

    private static final class MiniMapViewManager implements IBNMiniMapViewManager {

        @Override
        public View onCreate(Context context) {
            return null;
        }

        @Override
        public void setNaviMode(int naviMode) {
        }

        @Override
        public void offset(long x, long y) {
        }

        @Override
        public void fullView(boolean fullView) {
        }
    }

    // The drive's route planner.
    private static final RoutePlanManager ROUTE_PLAN_MANAGER = new RoutePlanManager();

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    private static final class RoutePlanManager implements IBNRoutePlanManager {
        private Handler handler;
        private com.baidu.navisdk.adapter.struct.BNRoutePlanInfos routePlanInfos;

        @Override
        public boolean routePlan(java.util.List<BNRoutePlanNode> nodes, int preference, android.os.Bundle extra, Handler handler) {
            if (handler == null) {
                return false;
            }
            cancelRoutePlan();
            this.handler = handler;
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_START);
            if (nodes == null || nodes.size() < 2) {
                handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
                return true;
            }
            routePlanInfos = new com.baidu.navisdk.adapter.struct.BNRoutePlanInfos();
            routePlanInfos.getRouteTabInfos().add(new com.baidu.navisdk.adapter.struct.BNRoutePlanInfos.RouteTabInfo());
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS);
            return true;
        }

        @Override
        public void cancelRoutePlan() {
            if (handler != null) {
                handler.removeMessages(MSG_NAVI_ROUTE_PLAN_START);
                handler.removeMessages(MSG_NAVI_ROUTE_PLAN_SUCCESS);
                handler.removeMessages(MSG_NAVI_ROUTE_PLAN_FAILED);
                handler = null;
            }
            routePlanInfos = null;
        }

        @Override
        public com.baidu.navisdk.adapter.struct.BNRoutePlanInfos getRoutePlanInfos() {
            return routePlanInfos;
        }
    }
}
