package net.sytaren.baidumap.presenter;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;

import net.sytaren.baidumap.inter.OnNaviStatusCallback;
import net.sytaren.baidumap.utils.BdNaviDataManager;

/**
 * Drives the navigation SDK's guidance for the phone's guidance page: its life cycle, full view,
 * zoom, road condition and replanning, and tells the page when the navigation ended.
 */
public class SytarenNaviViewPresenter {

    /** Hears that the navigation ended. */
    public interface OnNaviEndCallBack {
        void onNaviEnd();
    }

    private OnNaviEndCallBack callBack;
    private boolean roadCondition = true;

    private final OnNaviStatusCallback naviStatusCallback = new OnNaviStatusCallback() {
        @Override
        public void onExitRoutePlan() {
        }

        @Override
        public void onHomeClick() {
        }

        @Override
        public void onNaviExit(int status) {
            if (callBack != null) {
                callBack.onNaviEnd();
            }
        }

        @Override
        public void onNaviStart(int type) {
        }

        @Override
        public void onRefuseProtocol() {
        }
    };

    /** The guidance starts on the route itself, not in full view. */
    public void initProfessionalNaviSetting() {
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setStartByFullView(false);
    }

    public IBNRouteGuideManager getRouteGuideManager() {
        return BaiduNaviManagerFactory.getRouteGuideManager();
    }

    public void setCallBack(OnNaviEndCallBack callBack) {
        this.callBack = callBack;
        BdNaviDataManager.get().registerNaviStatusCallback(naviStatusCallback);
    }

    public void onStart() {
        getRouteGuideManager().onStart();
    }

    public void onResume() {
        getRouteGuideManager().onResume();
    }

    public void onPause() {
        getRouteGuideManager().onPause();
    }

    public void onStop() {
        getRouteGuideManager().onStop();
    }

    public void onDestroy() {
        BdNaviDataManager.get().unregisterNaviStatusCallback(naviStatusCallback);
        callBack = null;
        getRouteGuideManager().onDestroy();
    }

    public void fullView(boolean isFullView) {
        getRouteGuideManager().fullView(isFullView);
    }

    public void reCalcRouteWithPrefer(int prefer) {
        getRouteGuideManager().reCalcRouteWithPrefer(prefer);
    }

    public int getZoomLevel() {
        return getRouteGuideManager().getZoomLevel();
    }

    public int getMaxZoomLevel() {
        return getRouteGuideManager().getMaxZoomLevel();
    }

    public int getMinZoomLevel() {
        return getRouteGuideManager().getMinZoomLevel();
    }

    public void zoomInMap() {
        getRouteGuideManager().zoomIn();
    }

    public void zoomOutMap() {
        getRouteGuideManager().zoomOut();
    }

    public void setRoadCondition(boolean isRoadCondition) {
        roadCondition = isRoadCondition;
        BaiduNaviManagerFactory.getLightNaviManager().setRoadCondition(isRoadCondition);
    }

    public boolean getRoadCondition() {
        return roadCondition;
    }
}
