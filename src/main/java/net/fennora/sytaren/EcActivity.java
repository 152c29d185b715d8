package net.fennora.sytaren;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.fennora.sytaren.baidumap.view.BaiduMapView;
import net.fennora.sytaren.common.base.BaseProjectableActivity;

/**
 * The projection's main screen on the phone. It holds the Baidu map page, made when it is first
 * shown, over its own content; the map bridge reaches the map through this activity.
 */
public class EcActivity extends BaseProjectableActivity {

    private FrameLayout mRootLayout;
    private FrameLayout mBaiduMapContainer;
    private BaiduMapView mBaiduMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootLayout = new FrameLayout(this);
        mBaiduMapContainer = new FrameLayout(this);
        mBaiduMapContainer.setVisibility(View.GONE);
        mRootLayout.addView(mBaiduMapContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mRootLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isBaiduMapViewShow()) {
            mBaiduMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (isBaiduMapViewShow()) {
            mBaiduMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mBaiduMapView != null) {
            mBaiduMapView.onStop();
            mBaiduMapView.onDestroy();
            mBaiduMapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (isBaiduMapViewShow() && mBaiduMapView.onBackPressed()) {
            return;
        }
        if (isBaiduMapViewShow()) {
            hideBaiduMapView();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Makes the map page once; it starts hidden.
     */
    private BaiduMapView baiduMapView() {
        if (mBaiduMapView == null) {
            mBaiduMapView = new BaiduMapView(this);
            mBaiduMapView.setVisibility(View.GONE);
            mBaiduMapContainer.addView(mBaiduMapView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mBaiduMapView.onCreate(null);
            mBaiduMapView.onStart();
        }
        return mBaiduMapView;
    }

    public void showBaiduMapContainer() {
        mBaiduMapContainer.setVisibility(View.VISIBLE);
    }

    public void showBaiduMapView() {
        BaiduMapView view = baiduMapView();
        showBaiduMapContainer();
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.onResume();
        }
    }

    /**
     * Makes the map page and keeps it hidden, so that it is ready when it is next shown.
     */
    public void showGoneBaiduMapView() {
        baiduMapView();
        showBaiduMapContainer();
    }

    public void hideBaiduMapView() {
        if (isBaiduMapViewShow()) {
            mBaiduMapView.onPause();
            mBaiduMapView.setVisibility(View.GONE);
        }
        mBaiduMapContainer.setVisibility(View.GONE);
    }

    public boolean isBaiduMapViewShow() {
        return mBaiduMapView != null && mBaiduMapView.getVisibility() == View.VISIBLE
                && mBaiduMapContainer.getVisibility() == View.VISIBLE;
    }

    public void fullView() {
        if (mBaiduMapView != null) {
            mBaiduMapView.fullView();
        }
    }

    public boolean getRoadCondition() {
        return mBaiduMapView == null || mBaiduMapView.getRoadCondition();
    }

    public void setRoadCondition(boolean enable) {
        if (mBaiduMapView != null) {
            mBaiduMapView.setRoadCondition(enable);
        }
    }

    public boolean isMapOnMax() {
        return mBaiduMapView != null && mBaiduMapView.isMapOnMax();
    }

    public boolean isMapOnMin() {
        return mBaiduMapView != null && mBaiduMapView.isMapOnMin();
    }

    public void onTraffic(boolean isSteady) {
        if (mBaiduMapView != null) {
            mBaiduMapView.onTraffic(isSteady);
        }
    }

    public void setCarVisual(int type) {
        if (mBaiduMapView != null) {
            mBaiduMapView.setCarVisual(type);
        }
    }

    public void zoomIn() {
        if (mBaiduMapView != null) {
            mBaiduMapView.zoomIn();
        }
    }

    public void zoomOut() {
        if (mBaiduMapView != null) {
            mBaiduMapView.zoomOut();
        }
    }
}
