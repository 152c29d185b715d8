package net.sytaren.baidumap.view.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Editable;
import android.view.View;
import java.util.List;
import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.theme.Theme;
import net.sytaren.baidumap.inter.OnGuidePanelUpdateListener;
import net.sytaren.baidumap.model.BNavLineInfo;
import net.sytaren.baidumap.model.BNaviGuideInfo;

public interface IGuidePanel {

    void afterTextChanged(Editable s);

    void beforeTextChanged(CharSequence s, int start, int count, int after);

    View createRootView(Context context);

    Rect getFullViewMarginSize();

    void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo);

    void onEnlargeMapUpdate(int action, View simpleImageView, String key, int width, String host, Bitmap placeHolder);

    void onEnlargeMapUpdate(int state, View view, String name, int remain, String remainUnit, Bitmap bitmap);

    void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo guideInfo);

    void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo info);

    void onGuideInfoUpdate(BNaviGuideInfo info);

    void onGuideInfoUpdate(BNaviGuideInfo naviGuideInfo);

    void onGuideViewModeChanged(int mode);

    void onGuideViewModeChanged(int viewMode);

    void onHighWayInfoUpdate(int action, BMapBridge.HighwayPanelModel highway);

    void onHighWayInfoUpdate(int action, BMapBridge.HighwayPanelModel panelModel);

    void onLaneInfoUpdate(int action, List<BNavLineInfo> bNavLineInfos);

    void onLaneInfoUpdate(int action, List<BNavLineInfo> laneInfoList);

    void onLaneInfoUpdate(int backgroundV, List<BMapBridge.BNavLineInfo> navLineInfoList);

    void onLaneInfoUpdate(int type, List<BMapBridge.BNavLineInfo> navLineInfos);

    void onLaneInfoUpdate(int type, List<BMapBridge.BNavLineInfo> pBNavLineInfo);

    void onMainSideBridgeUpdate(int bridgeType);

    void onRemainInfoUpdate(int distance, int remainTime);

    void onRemainInfoUpdate(int distance, int time);

    void onRemainInfoUpdate(int remainDis, int remainTime);

    void onRemainInfoUpdate(int remainDistance, int remainTime);

    void onRemainInfoUpdate(int retainDistance, int retainTime);

    void onRoadNameUpdate(String RoadName);

    void onRoadNameUpdate(String curRoadName);

    void onRoadNameUpdate(String roadName);

    void onSignalLevelChanged(boolean isGPSReady, boolean isSunMode);

    void onSignalLevelChanged(boolean isSignalGood, boolean isEnterSignal);

    void onSignalLevelChanged(boolean isStrongSignal, boolean isDefault);

    void onSignalLevelChanged(boolean show, boolean isMirror);

    void onSpeedUpdate(int currentSpeed, int overSpeed);

    void onSpeedUpdate(int currentSpeed, int speedLimit);

    void onTextChanged(CharSequence s, int start, int before, int count);

    void onThemeChanged(Theme theme);

    void release();

    void setOnGuidePanelUpdateListener(OnGuidePanelUpdateListener listener);

}
