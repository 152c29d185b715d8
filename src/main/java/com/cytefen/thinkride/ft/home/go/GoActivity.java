/*
 * Shows the current ride on a map. It draws either the stored track of Riding's record or, when
 * Riding has no path line, the latest live location as a one-point go polyline. Track points come
 * from RideRecordManager by record id and are redrawn on LocationChangedEvent, while live points
 * arrive as ISQLocation events. lastLatitude and lastLongitude hold the last drawn point. When a
 * new point matches it, a single 7-second delayed handler message is armed under the requested
 * flag, and any redraw or finished camera move cancels that message.
 */
package com.cytefen.thinkride.ft.home.go;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.bean.PathLineEntity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.api.OnMapCameraChangeListener;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.utils.MapUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.go.ride.Riding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LatLngFormatter;
import unnamed.LocationChangedEvent;
import unnamed.RideRecordManager;

public class GoActivity extends BaseActivity {
    /**
     * Created in onCreate from the navigation's factory, before the first load. Every drawing call
     * goes through it.
     */
    private IMapFragment mapFragment;
    /**
     * The last drawn point, compared by exact double equality against incoming points to detect an
     * unchanged position. lastLocationTime is kept only to rebuild a location when the delayed
     * retry fires.
     */
    private double lastLongitude;
    private double lastLatitude;
    private long lastLocationTime;
    private Handler handler;
    /**
     * True while a delayed retry message is pending, so repeated unchanged positions queue at most
     * one message. cancelUpdate clears it.
     */
    private boolean requested;
    private QMUITopBarLayout topbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, GoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getDragDirection(SwipeBackLayout swipeBackLayout, SwipeBackLayout.ViewMoveAction viewMoveAction, float fractionAnchor, float fractionScreen, float dx, float dy, float fraction) {
        return 0;
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(this).inflate(R.layout.activity_go, null);
        setContentView(layout);
        initTopBar();

        // The record track is loaded before the fragment is attached. handler is still null at
        // this point, so the cancelUpdate inside loadRecordPath only clears the flag.
        mapFragment = SQNavigationManage.getNavigation().makeMapFragment();
        loadRecordPath(true);
        LogWrapper.e(TAG, "地图模块::" + mapFragment);
        addMapFragment((Fragment) mapFragment);
        // When a camera move finishes, any pending retry is dropped so it does not redraw the map
        // afterward.
        mapFragment.configMap(false, true, new OnMapCameraChangeListener() {
            @Override
            public void onCameraChangeFinish() {
                cancelUpdate();
            }
        });

        // Handles the delayed retry. Without a path line it redraws the saved last position,
        // rebuilt from the stored latitude, longitude and time. With a path line it reloads the
        // full record track with newOpen true, which skips the unchanged-point check.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (Riding.INSTANCE.getPathLine() == null){
                    ISQLocation location = MapUtil.makeLocation(lastLatitude, lastLongitude, lastLocationTime);
                    updateLocation(location);
                }else {
                    loadRecordPath(true);
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pending retry messages are removed before destruction so handleMessage cannot draw after
        // the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent obj) {
        // Tag 1 closes the map screen; other tags are ignored.
        switch (obj.getTag()) {
            case 1:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(LocationChangedEvent event){
        // Passes false so the track is redrawn only when the newest stored point differs from the
        // one last drawn.
        loadRecordPath(false);
    }

    /**
     * Delivered on the main thread. It only acts when Riding has no path line;
     * otherwise the record track from loadRecordPath stays on the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMapRiding(ISQLocation location) {
        if (Riding.INSTANCE.getPathLine() == null){
            // Example: last drawn 30.2, 120.1 and an incoming 30.2, 120.1 arms one 7-second retry
            // instead of redrawing. Any other value redraws at once.
            if (lastLongitude == location.getLongitude() && lastLatitude == location.getLatitude()) {
                scheduleUpdate();
                return;
            }
            updateLocation(location);
        }
    }

    private void scheduleUpdate() {
        // A retry is already pending; returning here keeps a second delayed message from being
        // queued.
        if (requested) {
            return;
        }
        requested = true;
        if (handler != null){
            handler.sendEmptyMessageDelayed(0, 7000);
        }
    }

    private void addMapFragment(Fragment fragment){
        getFragmentManager().beginTransaction().add(R.id.go_map_fragment, fragment).commitNowAllowingStateLoss();
    }

    private void cancelUpdate() {
        // The flag is cleared so the next unchanged point can arm a fresh retry.
        requested = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void initTopBar(){
        topbar = findViewById(R.id.topbar);
        topbar.setBackgroundAlpha(0);
        topbar.updateBottomSeparatorColor(Color.TRANSPARENT);
        QMUIAlphaImageButton actionButton = topbar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId());
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoActivity.this.finish();
            }
        });
    }

    private void updateLocation(ISQLocation location) {
        // Drawing a new point makes any pending retry stale, so it is cancelled first. The point
        // is then saved for later comparison and drawn as a one-entry list.
        cancelUpdate();
        lastLongitude = location.getLongitude();
        lastLatitude = location.getLatitude();
        lastLocationTime = location.getTime();
        PathLineEntity polyEntity = new PathLineEntity();
        polyEntity.setPoint(LatLngFormatter.format(new LatLng(location.getLatitude(), location.getLongitude())));
        List<PathLineEntity> goPolyListEntities = new ArrayList<>();
        goPolyListEntities.add(polyEntity);
        mapFragment.drawGoPolylineList(goPolyListEntities);
    }

    /**
     * newOpen true always redraws. With false, the stored points are checked first: if there are
     * none, or the newest equals the last drawn point, only the retry is armed.
     */
    private void loadRecordPath(boolean newOpen){
        Long recordId = Riding.INSTANCE.getRecordId();
        // Without an active record id there is nothing to draw and nothing is scheduled.
        if (recordId == null) {
            return;
        }
        List<RidingRecordLocationEntity> locations = RideRecordManager.getInstance().getLocations(recordId);
        List<LatLng> latLngList = new ArrayList<>();
        if (!newOpen){
            // 判断位置信息
            if (locations == null || locations.size() == 0) {
                scheduleUpdate();
                return;
            }
            RidingRecordLocationEntity record = locations.get(locations.size() - 1);
            if (lastLongitude == record.getLongitude() && lastLatitude == record.getLatitude()) {
                scheduleUpdate();
                return;
            }
        }
        cancelUpdate();
        for (int i = 0; i < locations.size(); i++) {
            latLngList.add(new LatLng(locations.get(i).getLatitude(), locations.get(i).getLongitude()));
        }
        // No stored points: Riding's path line is drawn instead, and the last drawn point stays
        // unchanged.
        if (latLngList.size() == 0) {
            mapFragment.drawGoPolylineList(Riding.INSTANCE.getPathLine());
            return;
        }
        // The newest stored point becomes the comparison point for the next LocationChangedEvent.
        // The track is drawn with start and current-position markers.
        lastLatitude = latLngList.get(latLngList.size() - 1).getLatitude();
        lastLongitude = latLngList.get(latLngList.size() - 1).getLongitude();
        mapFragment.drawPolylineList(latLngList, R.drawable.start_location, R.drawable.cur_location);
    }
}
