/*
 * Map layout that delegates its work to a presenter. The constructor creates the presenter and
 * posts a task that, once the view's message queue runs it, shows the navigation view and hands
 * over the stored target offsets. Lifecycle callbacks and fullView are forwarded unchanged.
 */
package net.sytaren.baidumap.view.mirror;

import android.content.Context;

import net.sytaren.baidumap.SytarenBaiduMapSdk;
import net.sytaren.baidumap.base.BaseMapView;
import net.sytaren.baidumap.presenter.SytarenMirrorNaviLayoutPresenter;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.utils.L;

public class SytarenMirrorNaviLayout extends BaseMapView {
    private static final String TAG = "SytarenMirrorNaviLayout";
    private SytarenMirrorNaviLayoutPresenter mNaviLayoutPresenter;

    @Override
    protected void init() {

    }

    public SytarenMirrorNaviLayout(Context context) {
        super(context);
        L.d(TAG, "init isNavigation=" + SytarenBaiduMapSdk.isNavigation);
        mNaviLayoutPresenter = new SytarenMirrorNaviLayoutPresenter();
        // The offsets are read only inside this posted task, so a setTargetScreen call made right
        // after construction is still used. Later calls only update the fields, and if no call is
        // made the defaults of -1 are sent.
        post(() -> {
            mNaviLayoutPresenter.showNaviView(this);
            mNaviLayoutPresenter.setTargetScreen(xOffSet, yOffSet);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mirror_navi_view_layout;
    }

    private float xOffSet = -1F;
    private float yOffSet = -1F;

    /**
     * Only stores the values; the posted task in the constructor is what passes them on.
     */
    public void setTargetScreen(float x, float y) {
        this.xOffSet = x;
        this.yOffSet = y;
    }

    @Override
    public void onStart() {
        L.d(TAG, "onStart");
        if (mNaviLayoutPresenter != null)
            mNaviLayoutPresenter.onStart();
    }

    @Override
    public void onResume() {
        L.d(TAG, "onResume");
        if (mNaviLayoutPresenter != null)
            mNaviLayoutPresenter.onResume();
    }

    @Override
    public void onPause() {
        L.d(TAG, "onPause");
        if (mNaviLayoutPresenter != null)
            mNaviLayoutPresenter.onPause();
    }

    @Override
    public void onStop() {
        L.d(TAG, "onStop");
        if (mNaviLayoutPresenter != null)
            mNaviLayoutPresenter.onStop();
    }

    @Override
    public void onDestroy() {
        L.d(TAG, "onDestroy");
        if (mNaviLayoutPresenter != null)
            mNaviLayoutPresenter.onDestroy();
    }

    public void fullView(boolean fullView) {
        if (mNaviLayoutPresenter != null) {
            mNaviLayoutPresenter.fullView(fullView);
        }
    }

}
