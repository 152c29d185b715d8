package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import java.util.List;
import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.theme.Theme;
import net.sytaren.baidumap.inter.OnGuidePanelUpdateListener;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.sytaren.baidumap.model.BNaviGuideInfo;

/**
 * A navigation guide panel on the car's screen. Each panel builds its own view and takes the
 * guidance updates it shows; an update a panel does not show is ignored.
 */
public interface IGuidePanel {

    View createRootView(Context context);

    default Rect getFullViewMarginSize() {
        return new Rect();
    }

    default void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo) {
    }

    default void onEnlargeMapUpdate(int action, View simpleImageView, String key, int width, String host, Bitmap placeHolder) {
    }

    default void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo guideInfo) {
    }

    default void onGuideInfoUpdate(BNaviGuideInfo naviGuideInfo) {
    }

    default void onGuideViewModeChanged(int viewMode) {
    }

    default void onHighWayInfoUpdate(int action, BMapBridge.HighwayPanelModel highway) {
    }

    default void onLaneInfoUpdate(int action, List<BNavLineInfo> bNavLineInfos) {
    }

    default void onMainSideBridgeUpdate(int bridgeType) {
    }

    default void onRemainInfoUpdate(int distance, int time) {
    }

    default void onRoadNameUpdate(String roadName) {
    }

    default void onSignalLevelChanged(boolean isSignalGood, boolean isEnterSignal) {
    }

    default void onSpeedUpdate(int currentSpeed, int overSpeed) {
    }

    default void onThemeChanged(Theme theme) {
    }

    default void release() {
    }

    default void setOnGuidePanelUpdateListener(OnGuidePanelUpdateListener listener) {
    }
}
