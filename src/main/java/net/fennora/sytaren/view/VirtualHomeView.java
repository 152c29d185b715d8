package net.fennora.sytaren.view;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import net.fennora.sytaren.common.base.IVirtualHomeView;
import net.fennora.sytaren.navi.layer.driver.MirrorPoiSelectDriver;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.virtual.IMapParent;
import net.fennora.sytaren.navi.virtual.NaviContent;
import net.fennora.sytaren.theme.ThemeManager;

/**
 * The car's virtual map screen with the module's own navigation map (NaviContent), following the
 * screen's life cycle. A view taken off the screen during a navigation that has ended since is
 * stale: its presentation builds a new one.
 */
public class VirtualHomeView extends IVirtualHomeView implements IMapParent {

    private NaviContent naviContent;
    private boolean naviWhenDetached;
    private MirrorPoiSelectDriver.SpeechPoiSearchListener poiSelectListener;

    public VirtualHomeView(Context context) {
        super(context);
    }

    public Context context() {
        return getContext();
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean night;
        try {
            night = ThemeManager.get().getMapTheme().isMapNight();
        } catch (IllegalStateException e) {
            night = false;
        }
        naviContent = new NaviContent(this, night);
        addView(naviContent.rootView());
        naviContent.onCreate(bundle);
    }

    @Override
    public void onResume() {
        if (naviContent != null) {
            naviContent.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (naviContent != null) {
            naviContent.onDestroy();
            naviContent = null;
        }
        removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        naviWhenDetached = NaviDataManager.isOnNavigation();
        super.onDetachedFromWindow();
    }

    /** Taken off the screen while navigating, and the navigation has ended since. */
    public boolean isUnAttachFinishNavi() {
        return !isAttachedToWindow() && naviWhenDetached && !NaviDataManager.isOnNavigation();
    }

    /** The listener that hears the place the user picks by voice on this map. */
    public void setPoiSelectResult(MirrorPoiSelectDriver.SpeechPoiSearchListener poiSelectListener) {
        this.poiSelectListener = poiSelectListener;
    }

    public void getTopFollowState(Map<String, Boolean> result) {
        if (naviContent != null) {
            naviContent.getTopFollowState(result);
        }
    }
}
