package net.sytaren.baidumap.presenter;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNMiniMapViewManager;

import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.utils.L;
import net.sytaren.baidumap.inter.OnGuidePanelUpdateListener;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.sytaren.baidumap.view.mirror.IGuidePanel;

/**
 * Joins the car's guidance page to the navigation: the guidance reaches its guide panel while the
 * page lives, and the panel's framing requests move the small map.
 */
public class SytarenMirrorNaviViewPresenter {
    private static final String TAG = "SytarenMirrorNaviViewPresenter";
    private final IGuidePanel guidePanel;

    private final BMapBridge.NaviDataInterface naviDataInterface = new BMapBridge.NaviDataInterface() {
        @Override
        public void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo) {
            guidePanel.onEnlargeMapUpdate(enlargeMapInfo);
        }

        @Override
        public void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo bNaviInfo) {
            guidePanel.onGuideInfoUpdate(bNaviInfo);
        }
    };

    public SytarenMirrorNaviViewPresenter(IGuidePanel guidePanel) {
        this.guidePanel = guidePanel;
        guidePanel.setOnGuidePanelUpdateListener(new OnGuidePanelUpdateListener() {
            @Override
            public void fullView(boolean isFullView) {
                getMiniMapViewManager().fullView(isFullView);
            }

            @Override
            public void onSetMapBounds(int left, int top, int right, int bottom, int width, int height) {
                L.d(TAG, "onSetMapBounds " + left + " " + top + " " + right + " " + bottom + " " + width + " " + height);
                getMiniMapViewManager().offset((left - right) / 2, (top - bottom) / 2);
            }

            @Override
            public void setTargetScreen(long x, long y) {
                getMiniMapViewManager().offset(x, y);
            }
        });
    }

    public IBNMiniMapViewManager getMiniMapViewManager() {
        return BaiduNaviManagerFactory.getMiniMapViewManager();
    }

    public void onStart() {
        BdNaviDataManager.get().registerNaviDataCallBack(naviDataInterface);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        BdNaviDataManager.get().unregisterNaviDataCallBack(naviDataInterface);
        guidePanel.release();
    }
}
