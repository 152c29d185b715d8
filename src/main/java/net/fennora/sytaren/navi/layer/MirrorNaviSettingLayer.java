package net.fennora.sytaren.navi.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.common.entity.MotoPathStrategy;
import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.presenter.NaviDataManager;

/**
 * The route preferences page of the mirror screen's navigation: a preference chosen here plans
 * the route again with it.
 */
public class MirrorNaviSettingLayer extends BaseLayer {
    public static final String TAG = "MirrorNaviSettingLayer";

    @Override
    public String TAG() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int containerId() {
        return R.id.mirror_container;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        return new FrameLayout(context);
    }

    public void setCarRoute(PathStrategy pathStrategy) {
        NaviDataManager.get().updatePathStrategy(pathStrategy, null);
    }

    public void setMotoRoute(MotoPathStrategy pathStrategy) {
        NaviDataManager.get().updateMotoAgainRouteSetting(pathStrategy, null);
    }
}
