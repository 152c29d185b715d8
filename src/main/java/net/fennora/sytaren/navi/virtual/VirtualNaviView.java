package net.fennora.sytaren.navi.virtual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.view.DriveWayView;

import java.util.List;

import net.fennora.sytaren.navi.driver.view.child.NavigationInfoView;
import net.fennora.sytaren.navi.fragment.navi.ServerAreaView;
import net.fennora.sytaren.navi.fragment.navi.SpeedView;
import net.fennora.sytaren.navi.fragment.navi.SurplusDataView;
import net.fennora.sytaren.navi.inter.IVirtualNaviView;
import net.fennora.sytaren.navi.layer.view.TrafficStatusBar;
import net.fennora.sytaren.navi.presenter.NavigationInfo;
import net.fennora.sytaren.theme.Theme;

/**
 * The guide panel of the mirror screen's navigation page: a column at the start of the view with
 * the next manoeuvre, the junction picture or lanes, the speed, the service areas, what is left of
 * the route and its traffic.
 */
public class VirtualNaviView extends FrameLayout implements IVirtualNaviView {
    private final LinearLayout hud;
    private final NavigationInfoView infoView;
    private final ImageView crossView;
    private final DriveWayView driveWayView;
    private final SpeedView speedView;
    private final ServerAreaView serverAreaView;
    private final SurplusDataView surplusDataView;
    private final TrafficStatusBar trafficStatusBar;
    private float hudWidth;

    public VirtualNaviView(Context context) {
        this(context, null);
    }

    public VirtualNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hud = new LinearLayout(context);
        hud.setOrientation(LinearLayout.VERTICAL);
        hud.setBackgroundColor(Color.argb(0xE6, 0xFF, 0xFF, 0xFF));
        infoView = new NavigationInfoView(context);
        crossView = new ImageView(context);
        crossView.setVisibility(GONE);
        driveWayView = new DriveWayView(context);
        driveWayView.setVisibility(GONE);
        speedView = new SpeedView(context);
        serverAreaView = new ServerAreaView(context);
        surplusDataView = new SurplusDataView(context);
        trafficStatusBar = new TrafficStatusBar(context);
        hud.addView(infoView);
        hud.addView(crossView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hud.addView(driveWayView);
        hud.addView(speedView);
        hud.addView(serverAreaView);
        hud.addView(surplusDataView);
        hud.addView(trafficStatusBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 24));
        addView(hud, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setHudParams(int width, int height, int startMargin, int topMargin, int endMargin, int crossEnlarge, int hudOption) {
        hudWidth = width;
        LayoutParams params = new LayoutParams(width, height);
        params.setMarginStart(startMargin);
        params.topMargin = topMargin;
        params.setMarginEnd(endMargin);
        hud.setLayoutParams(params);
        crossView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, crossEnlarge));
        hud.setVisibility(VISIBLE);
    }

    @Override
    public void setNoneHudParams() {
        hudWidth = 0;
        hud.setVisibility(GONE);
    }

    @Override
    public int getViewWidth() {
        return getWidth();
    }

    @Override
    public float getHudWidth() {
        return hudWidth;
    }

    @Override
    public Rect getCrossArea() {
        Rect rect = new Rect();
        rect.left = hud.getLeft() + crossView.getLeft();
        rect.top = hud.getTop() + crossView.getTop();
        rect.right = rect.left + crossView.getWidth();
        rect.bottom = rect.top + Math.max(crossView.getHeight(), crossView.getLayoutParams().height);
        return rect;
    }

    @Override
    public void onUpdateNaviInfo(NavigationInfo info) {
        infoView.onUpdateNaviInfo(info);
        surplusDataView.onUpdateNaviInfo(info);
    }

    @Override
    public void onUpdateSpeed(float speed) {
        speedView.updateSpeed(speed);
    }

    @Override
    public void onUpdateSatellites(int satellites) {
        infoView.onUpdateSatellites(satellites);
        speedView.updateSatellites(satellites);
    }

    @Override
    public void onGpsClose() {
        infoView.onGpsClose();
    }

    @Override
    public void onUpdateTraffic(int totalLength, int remainLength, List<AMapTrafficStatus> statuses) {
        trafficStatusBar.update(totalLength, remainLength, statuses);
    }

    @Override
    public void updateSpeedCamera(AMapNaviCameraInfo[] cameraInfos) {
        speedView.updateSpeedCamera(cameraInfos);
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int averageSpeed) {
        speedView.updateIntervalCameraInfo(start, end, averageSpeed);
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
        serverAreaView.onServiceAreaUpdate(infos);
    }

    @Override
    public void onShowCross(Bitmap bitmap) {
        crossView.setImageBitmap(bitmap);
        crossView.setVisibility(VISIBLE);
        infoView.onShowCross();
    }

    @Override
    public void onHideCross() {
        crossView.setImageDrawable(null);
        crossView.setVisibility(GONE);
        infoView.onHideCross();
    }

    @Override
    public void onShowModelCross() {
        crossView.setVisibility(VISIBLE);
        infoView.onShowCross();
    }

    @Override
    public void onHideModelCross() {
        onHideCross();
    }

    @Override
    public void onShowLaneInfo(AMapLaneInfo laneInfo) {
        driveWayView.loadDriveWayBitmap(laneInfo);
        driveWayView.setVisibility(VISIBLE);
    }

    @Override
    public void onHideLaneInfo() {
        driveWayView.setVisibility(GONE);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        hud.setBackgroundColor(theme.isMapNight() ? Color.argb(0xE6, 0x22, 0x2b, 0x38) : Color.argb(0xE6, 0xFF, 0xFF, 0xFF));
        surplusDataView.onThemeChanged(theme);
    }

    @Override
    public void onDestroy() {
        infoView.onRemove();
        crossView.setImageDrawable(null);
    }
}
