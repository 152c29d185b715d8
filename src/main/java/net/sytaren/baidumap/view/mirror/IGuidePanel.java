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

public interface IGuidePanel {

    View createRootView(Context context);

    Rect getFullViewMarginSize();

    void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo);

    void onEnlargeMapUpdate(int action, View simpleImageView, String key, int width, String host, Bitmap placeHolder);

    void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo guideInfo);

    void onGuideInfoUpdate(BNaviGuideInfo naviGuideInfo);

    void onGuideViewModeChanged(int viewMode);

    void onHighWayInfoUpdate(int action, BMapBridge.HighwayPanelModel highway);

    void onLaneInfoUpdate(int action, List<BNavLineInfo> bNavLineInfos);

    void onLaneInfoUpdate(int type, List<BMapBridge.BNavLineInfo> navLineInfos);

    void onMainSideBridgeUpdate(int bridgeType);

    void onRemainInfoUpdate(int distance, int time);

    void onRoadNameUpdate(String roadName);

    void onSignalLevelChanged(boolean isSignalGood, boolean isEnterSignal);

    void onSpeedUpdate(int currentSpeed, int overSpeed);

    void onThemeChanged(Theme theme);

    void release();

    void setOnGuidePanelUpdateListener(OnGuidePanelUpdateListener listener);
}
