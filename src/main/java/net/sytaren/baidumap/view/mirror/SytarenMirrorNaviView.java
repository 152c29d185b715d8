/*
 * Hosts the Baidu mini map together with a guidance panel. The constructor picks the circular or
 * standard panel by screen shape, adds its root view, and gives the same panel to the presenter,
 * from which the mini map manager is obtained. createNaviView must then be called to create the
 * map view. setTargetScreen turns a fractional screen point into pixel offsets, and fullView
 * expands the map with an automatic collapse after eight seconds, which onDestroy cancels.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNMiniMapViewManager;

import net.sytaren.baidumap.SytarenBaiduMapSdk;
import net.sytaren.baidumap.base.BaseMapView;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.presenter.SytarenMirrorNaviViewPresenter;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.utils.L;

public class SytarenMirrorNaviView extends BaseMapView  {
    private static final String TAG = "SytarenMirrorNaviView";
    private IBNMiniMapViewManager mIBNMiniMapViewManager;
    private FrameLayout flNaviContainer;
    private FrameLayout flGuiContainer;
    private View vBaiduNaviView;
    private SytarenMirrorNaviViewPresenter mNaviViewPresenter;
    private IGuidePanel iGuidePanel;

    @Override
    protected void init() {

    }

    public SytarenMirrorNaviView(Context context) {
        super(context);
        L.d(TAG, "init isNavigation=" + SytarenBaiduMapSdk.isNavigation);
        flNaviContainer = findViewById(R.id.fl_navi_container);
        if (EngineBaiduBridge.getImpl().isScreenCircle()) {
            flGuiContainer = findViewById(R.id.fl_guide_container);
            iGuidePanel = new GuidePanelCircle();
        } else {
            flGuiContainer = findViewById(R.id.fl_navi_guide_container);
            iGuidePanel = new GuidePanelNavi();
        }
        flGuiContainer.addView(iGuidePanel.createRootView(context));
        mNaviViewPresenter = new SytarenMirrorNaviViewPresenter(iGuidePanel);
        mIBNMiniMapViewManager = mNaviViewPresenter.getMiniMapViewManager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_navi_baidu_mirror;
    }

    public void createNaviView(Context context) {
        if (mIBNMiniMapViewManager != null) {
            // A null map view stops navigation and reactivates the map through the bridge instead
            // of adding anything. That also leaves the float setTargetScreen doing nothing.
            vBaiduNaviView = mIBNMiniMapViewManager.onCreate(context);
            L.d(TAG, "createNaviView "+vBaiduNaviView);
            mIBNMiniMapViewManager.setNaviMode(1);
            if(vBaiduNaviView!=null){
                flNaviContainer.removeAllViews();
                flNaviContainer.addView(vBaiduNaviView);
            }else{
                BdNaviDataManager.get().stopNavigation(3);
                EngineBaiduBridge.getImpl().activeBMap(new EngineBaiduBridge.OnActiveBaiduCallBack() {

                });
            }
        }
    }

    /**
     * The last offsets sent to the manager. Because they start at zero, a first request for (0, 0)
     * is skipped.
     */
    private long xOffSet = 0L;
    private long yOffSet = 0L;

    public void setTargetScreen(long x, long y) {
        if (mIBNMiniMapViewManager != null) {
            if(this.xOffSet!=x||this.yOffSet!=y){
                this.xOffSet = x;
                this.yOffSet = y;
                L.d(TAG, "setTargetScreen xOffSet = " + xOffSet + " ,yOffSet=" + yOffSet);
                mIBNMiniMapViewManager.offset(xOffSet, yOffSet);
            }

        }
    }

    /**
     * x and y are fractions of the map view's size and become a shift from its center, computed
     * after posting so the size is known. With x 0.25 on a width of 800, addX is (0.5 - 0.25) *
     * 800 = 200; with y 0.5, addY is 0 plus the extra 50.
     */
    public void setTargetScreen(float x, float y) {
        if(vBaiduNaviView!=null){
            vBaiduNaviView.post(()->{
                long addX = (long)((0.5F-x) * vBaiduNaviView.getWidth());
                long addY = (long)((0.5F-y) * vBaiduNaviView.getHeight())+50;//强制留出50像素
                setTargetScreen(addX,addY);
            });
        }
    }

    @Override
    public void onStart() {
        if (mNaviViewPresenter != null)
            mNaviViewPresenter.onStart();
    }

    @Override
    public void onResume() {
        if (mNaviViewPresenter != null)
            mNaviViewPresenter.onResume();
    }

    @Override
    public void onPause() {
        if (mNaviViewPresenter != null)
            mNaviViewPresenter.onPause();
    }

    @Override
    public void onStop() {
        if (mNaviViewPresenter != null)
            mNaviViewPresenter.onStop();
    }

    @Override
    public void onDestroy() {
        // The pending auto collapse is cancelled first, so it does not fire after the presenter is
        // destroyed.
        mHanlder.removeCallbacks(runnable);
        if (mNaviViewPresenter != null)
            mNaviViewPresenter.onDestroy();
    }

    /**
     * Bound to the main looper, so the collapse runs on the UI thread whichever thread calls
     * fullView.
     */
    private Handler mHanlder = new Handler(Looper.getMainLooper());

    public void fullView(boolean fullView) {
        L.d(TAG, "fullView:" + fullView);
        // Each call restarts the 8000 ms timer, including a call with false, so the map collapses
        // eight seconds after the last call.
        mHanlder.removeCallbacks(runnable);
        mHanlder.postDelayed(runnable, 8000);
        mIBNMiniMapViewManager.fullView(fullView);
    }

    /**
     * Goes through the global light navigation manager, not this view's mini map manager.
     */
    public void setRoadCondition(boolean display) {
        // 设置是否显示交通路况
        BaiduNaviManagerFactory.getLightNaviManager().setRoadCondition(display);
    }

    public IGuidePanel getGuidePanel() {
        return iGuidePanel;
    }


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mHanlder.removeCallbacks(runnable);
            mIBNMiniMapViewManager.fullView(false);
        }
    };

}
