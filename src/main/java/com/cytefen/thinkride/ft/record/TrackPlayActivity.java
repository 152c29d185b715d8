/*
 * Replays a recorded ride on a map: it shows the ride's summary figures, loads the track points,
 * and animates a marker along the route while dashboard widgets follow each point. Points come
 * from one of three sources. The first is the local store for a single record. The second is the
 * local store for each sub-record of a merged record. The third is downloaded or cached trail data
 * on the record itself. Every source is drawn through drawLocations and drawRoute, which gather
 * multi-segment points and hand the move data to the map fragment. The map reports progress
 * through dispatchMessage, which updates the play state and gauges on the main thread.
 */
package com.cytefen.thinkride.ft.record;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.lorrilin.data.bean.TraceTag;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.entity.MergeRideRecordEntity;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.tbox.dialog.DoubleSpeedDialog;
import com.lorrilin.tbox.ft.tbox.window.ChooseRidingTimeWindow;
import com.lorrilin.tbox.recode.RideRecodeDownloadListener;
import com.lorrilin.tbox.recode.RideRecodeDownloadUtil;
import com.lorrilin.tbox.wedigt.AngleView;
import com.lorrilin.tbox.wedigt.DashboardView;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.widget.BrakingForceParent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RideRecordManager;
import unnamed.RideRecordMerger;

public class TrackPlayActivity extends BaseProActivity {
    public static String KEY_ID = "id_key";
    public static String KEY_ENTITY = "key_entity";
    /**
     * Read once in initView; any other value matches no case in loadTrackData, so nothing is
     * drawn.
     */
    public static String KEY_TYPE = "key_type";// 0:即时生成自 db中的 MergeRideRecordEntity
                                               // 或 RideRecordEntity 放在 locations 里;1:数据从
                                               // record.getTrailData() 中获取

    public long recordId;
    public RideRecordEntity record;
    public int type;
    /**
     * Index handed to DoubleSpeedDialog as the current choice; it changes only when the user picks
     * a different scale.
     */
    public int speedScale = 4;// 当前倍速的 index，正常为 4

    public TextView angleText;
    public TextView mileageText;
    public TextView durationText;
    public TextView speedText;
    public TextView maxSpeedText;
    public ImageButton exitButton;
    public ImageButton pauseButton;
    public ImageButton replayButton;
    public TextView doubleSpeedText;
    public ChooseRidingTimeWindow timeWindow;

    public DoubleSpeedDialog doubleSpeedDialog;
    public AngleView angleView;
    public TextView chooseText;
    public BrakingForceParent brakingForceView;
    public DashboardView dashboardView;
    public TextView speedCarText;
    public ImageView dangIcon;

    public IMapFragment mapFragment;
    public List<RidingRecordLocationEntity> locations;// 已绘制的路线点
    public List allLocations, allLatLngs;// 合骑路线时存储所有路线点，绘制最后一段时用于设置完整的移动数据
    public View trackPlaybackLayout;
    /**
     * Created lazily by dispatchMessage and cleared in onDestroy, so it is null before the first
     * map callback.
     */
    public Handler messageHandler;

    public final int STATE_STOPPED = 0, STATE_PLAYING = 1, STATE_PAUSED = 2;
    /**
     * Starts as PLAYING, and onClick and the map's what == 0 message move it between the three
     * states.
     */
    public int playState = STATE_PLAYING;

    @Override
    public int getLayoutId() {
        return R.layout.activity_track_palyer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The order matters: bindViews must run before showRideStats, and mapFragment must exist
        // before loadTrackData registers its callback. The record extra must not be null, because
        // showRideStats and loadTrackData dereference it without a check.
        initTrackLayout();
        record = getIntent().getParcelableExtra(KEY_ENTITY);
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        recordId = getIntent().getLongExtra(KEY_ID, -1);
        bindViews();
        showRideStats();
        mapFragment = SQNavigationManage.getNavigation().makeMapFragment();
        addMapFragment((Fragment) mapFragment);
        loadTrackData();
        initTopBar();
    }

    @Override
    public int getDragDirection(SwipeBackLayout swipeBackLayout, SwipeBackLayout.ViewMoveAction viewMoveAction,
            float fractionAnchor, float fractionScreen, float xvel, float yvel, float diffDegrees) {
        return 0;
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    public final void initTopBar() {
        chooseText.setOnClickListener(view -> {
            if (timeWindow == null) {
                // The window is built once, with the ride's start and end times, and reused on
                // later clicks.
                timeWindow = new ChooseRidingTimeWindow(this, record.getStartTime(), record.getEndTime()) {
                    @Override
                    public boolean onSelect(long startTime, long endTime, String startTimeStr, String endTimeStr) {
                        // The label is updated before the range is checked, so it shows the chosen
                        // period even when selectTimeRange finds no points.
                        chooseText.setText(TrackPlayActivity.this.getString(R.string.select_time_period)
                                + startTimeStr + " - " + endTimeStr);
                        boolean result = selectTimeRange(startTime, endTime);
                        // selectTimeRange's boolean is passed straight back as onSelect's result.
                        return result;
                    }
                };
            }
            if (timeWindow != null) {
                timeWindow.show(findViewById(R.id.fl_title));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogWrapper.d(TAG, "onActivityResult: requestCode = " + requestCode + " resultCode = " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.fl_double_speed) {
            if (null != doubleSpeedDialog) {
                doubleSpeedDialog.show();
            } else {
                doubleSpeedDialog = new DoubleSpeedDialog(TrackPlayActivity.this, speedScale, (speed, scale) -> {
                    // Picking the scale that is already active is ignored, so the text, tag and
                    // map duration are only touched on a real change.
                    if (speedScale == scale) {
                        return;
                    }

                    speedScale = scale;
                    doubleSpeedText.setText("X" + speed);
                    // The chosen speed is kept as the view's tag, where the replay branch reads it
                    // back. It defaults to 1 while no speed has been picked.
                    doubleSpeedText.setTag(speed);
                    if (mapFragment != null) {
                        mapFragment.changeSmoothDuration(speed);
                    }
                });
                doubleSpeedDialog.show();
            }
        } else if (v.getId() == R.id.iv_exit) {
            finish();
        } else if (v.getId() == R.id.iv_player_pause) {
            if (mapFragment != null) {
                // A STOPPED press acts as replay, a PLAYING press pauses, and a PAUSED press
                // resumes the smooth move.
                if (playState == STATE_STOPPED) {
                    onClick(findViewById(R.id.iv_replayer));
                } else if (playState == STATE_PLAYING) {
                    pauseButton.setImageResource(R.drawable.ic_track_palyer);
                    mapFragment.stopSmoothMove();
                    playState = STATE_PAUSED;
                } else {
                    playState = STATE_PLAYING;
                    mapFragment.starSmoothMove();
                    pauseButton.setImageResource(R.drawable.ic_track_pause);
                }

            }

        } else if (v.getId() == R.id.iv_replayer) {
            if (mapFragment != null) {
                Object speedObj = doubleSpeedText.getTag();
                float speed = speedObj == null ? 1f : (float) speedObj;
                // Replay restarts the move at the chosen speed and always sets the state to
                // PLAYING, whatever the state was before.
                mapFragment.reStarSmoothMove(speed);
                pauseButton.setImageResource(R.drawable.ic_track_pause);
                playState = STATE_PLAYING;
            }
        }
    }

    public final void addMapFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commitNow runs the transaction at once, so the fragment is attached before loadTrackData
        // runs and before drawTrackLines later looks it up by this tag.
        fragmentTransaction.add(R.id.track_play_map_fragment, fragment, "track_play_map").commitNowAllowingStateLoss();
    }

    /**
     * 展示骑行相关数据
     */
    public final void showRideStats() {
        // The distance is divided by 1000 to show kilometres. For example, 12345 gives 12.345
        // before float_format is applied.
        mileageText.setText(getString(R.string.float_format, record.getDistance() / 1000d));
        SimpleDateFormat sdfDuration = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        if (!TextUtils.isEmpty(record.getTotalDurationStr())) {
            durationText.setText(record.getTotalDurationStr());
        } else {
            // The raw zone offset is subtracted so that formatting a millisecond count as a local
            // clock time shows elapsed time. For example, 3723000 ms is shown as 01:02:03.
            durationText.setText(
                    sdfDuration.format(record.getTotalDuration() - TimeZone.getDefault().getRawOffset()));
        }
        // Multiplying by 3.6 turns metres per second into kilometres per hour. For example, 5
        // becomes 18.0.
        speedText.setText(getString(R.string.float_format, record.getAvgSpeed() * 3.6));
        maxSpeedText.setText(getString(R.string.float_format, record.getMaxSpeed() * 3.6));
    }

    /**
     * 加载路线点数据
     */
    public final void loadTrackData() {
        // Every map callback message is forwarded to the main-thread handler, and returning false
        // leaves the message unconsumed.
        mapFragment.setCallback(msg -> {
            dispatchMessage(msg);
            return false;
        });

        switch (type) {
            case 0:// 是否是合骑记录
                if (record.getIsMerge() == 0) {
                    List<RidingRecordLocationEntity> entities = RideRecordManager.getInstance()
                            .getLocations(recordId);
                    drawLocations(entities, null, 1, null, 1, true);
                } else {
                    // For a merged ride, each sub-record is drawn as one segment. The 1-based
                    // index reaches the segment count on the last segment, and that is when
                    // drawRoute starts the combined move animation.
                    List<MergeRideRecordEntity> mergeRideRecordEntities = RideRecordMerger.getMergedRecords(recordId);
                    List<RideRecordEntity> records = new ArrayList<>();
                    for (MergeRideRecordEntity mergeRideRecordEntity : mergeRideRecordEntities) {
                        // All sub-records are loaded before drawing, because each segment's
                        // drawPolylineList call gets the full list.
                        records.add(
                                RideRecordManager.getInstance().getRecord(mergeRideRecordEntity.getMergeId()));

                    }
                    int index = 1;
                    for (MergeRideRecordEntity entity : mergeRideRecordEntities) {
                        List<RidingRecordLocationEntity> locations = RideRecordManager.getInstance()
                                .getLocations(entity.getMergeId());
                        drawLocations(locations, null, mergeRideRecordEntities.size(), records, index, true);
                        index++;
                    }
                }
                break;
            case 1:
                String trailData = record.getTrailData();
                if (TextUtils.isEmpty(trailData)) {
                    downloadTrail();
                } else {
                    LogWrapper.e(TAG, "已经有缓存--->> " + trailData);
                    // Cached trail data is drawn directly. Otherwise downloadTrail draws after the
                    // file arrives.
                    drawTrackLines();// 绘制路线
                }
                break;
        }
    }

    /**
     * 绘制所有线路图层
     */
    public final void drawTrackLines() {
        // 普通线路
        List<List<RidingRecordLocationEntity>> allTBoxLocations = record.prepareTBoxLocations();
        // lastIndex is the 1-based position of the last non-empty list. That list is given the
        // full size as its index, so drawRoute treats it as the final segment even when empty
        // lists follow it. For example, with sizes [5, 3, 0], the second list is drawn with index
        // 3 and totalSize 3.
        int index = 1;
        int lastIndex = 0;
        for (int i = 0; i < allTBoxLocations.size(); i++) {
            if (!allTBoxLocations.get(i).isEmpty()) {
                lastIndex = i + 1;
            }
        }
        for (List<RidingRecordLocationEntity> list : allTBoxLocations) {
            if (!list.isEmpty()) {
                // A list of size 1 takes drawRoute's single-segment path, which sets the move data
                // from that list alone.
                drawLocations(list, null, allTBoxLocations.size(), null,
                        index == lastIndex ? allTBoxLocations.size() : index, false);
            }
            index++;
        }
        // The fragment is fetched by the tag given in addMapFragment.
        IMapFragment mapFragment = (IMapFragment) getFragmentManager().findFragmentByTag("track_play_map");
        // 绘制高速路线
        mapFragment.addDrawLineTag(record.getHighSpeedEntity(), 1);
        // 绘制低速停留路线
        if (record.getStopList() != null) {
            // Each stop segment is tagged with its position in the stop list. The high-speed line
            // is tagged 1.
            for (int i = 0; i < record.getStopList().size(); i++) {
                mapFragment.addDrawLineTag(record.getStopList().get(i), i);
            }
        }

    }

    /**
     * 下载骑行文件
     */
    public final void downloadTrail() {
        RideRecodeDownloadUtil.download(getApplicationContext(), this, record.getTrail(),
                new RideRecodeDownloadListener() {
                    @Override
                    public void onDownloadStart() {

                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadSuccess(final String path) {
                        // The file is read and stored on the record before drawTrackLines runs,
                        // because drawTrackLines builds its point lists from the record.
                        String trailData = FileUtil.readRideData(path);
                        LogWrapper.e(TAG, "下载文件--->> " + path + " - " + trailData);
                        // 内存中赋值避免再次下载
                        record.setTrailData(trailData);
                        drawTrackLines();// 绘制路线
                    }

                    @Override
                    public void onDownloadCanceled() {

                    }

                    @Override
                    public void onDownloadFailed() {
                        // The toast is posted with runOnUiThread, so it shows on the main thread
                        // whatever thread reports the failure.
                        runOnUiThread(() -> showToast(R.string.riding_trail_download_failed));
                    }
                });
    }

    /**
     * 是否存在路线点
     */
    public final boolean hasLocations() {
        // This is true only when at least one point has been stored by drawLocations.
        // selectTimeRange needs it before indexing into the list.
        return null != locations && locations.size() != 0;
    }

    @Override
    public void onDestroy() {
        if (null != messageHandler) {
            // Pending gauge updates are dropped so that no queued message touches views after
            // destroy.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        if (doubleSpeedDialog != null) {
            doubleSpeedDialog.release();
            doubleSpeedDialog = null;
        }
        // The activity is passed as the tag when downloading, and this call removes it from the
        // download utility.
        RideRecodeDownloadUtil.removeTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 绘制路线
     *
     * @param locations 播放路线点
     * @param latLngs   绘制路线点
     */
    public final void drawLocations(List<RidingRecordLocationEntity> locations, List<LatLng> latLngs,
            int totalSize, List<RideRecordEntity> records, int index, final boolean showPoint) {
        // Multi-segment calls append to this field, so hasLocations and selectTimeRange see every
        // drawn segment.
        if (totalSize > 1 && this.locations != null && locations != null) {
            // A new list is built rather than appending in place, so a list passed in by an
            // earlier call is never modified.
            List<RidingRecordLocationEntity> merged = new ArrayList<>(this.locations);
            merged.addAll(locations);
            this.locations = merged;
        } else {
            this.locations = locations;
        }
        mapFragment.setLineColor(0xFF3976FF);
        // If the map is not yet loaded, drawRoute runs once after one second on the main thread.
        // It does not check isLoaded again.
        if (!mapFragment.isLoaded()) {
            // 地图未加载完成时延迟绘制
            maxSpeedText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawRoute(mapFragment, locations, latLngs, totalSize, records, index, showPoint);
                }
            }, 1000);
        } else {
            drawRoute(mapFragment, locations, latLngs, totalSize, records, index, showPoint);
        }

    }

    /**
     * 绘制路线
     *
     * @param mapFragment 地图
     * @param locations   播放路线点
     * @param latLngs     绘制路线点
     */
    public final void drawRoute(final IMapFragment mapFragment, List<RidingRecordLocationEntity> locations,
            List<LatLng> latLngs, int totalSize, List<RideRecordEntity> records, int index, final boolean showPoint) {
        // Multi-segment draws collect every segment's points in allLocations. allLatLngs only
        // gathers lists passed in by callers, and every call in this class passes null.
        if (totalSize > 1) {
            if (locations != null) {
                if (null == allLocations) {
                    allLocations = new ArrayList();
                }
                allLocations.addAll(locations);
            }
            if (null != latLngs) {
                if (null == allLatLngs) {
                    allLatLngs = new ArrayList();
                }
                allLatLngs.addAll(latLngs);
            }
            // Only the final segment (index == totalSize) sets the move data, so the marker covers
            // every segment collected so far.
            if (index == totalSize) {
                setupMoveAnimation(mapFragment, allLocations, allLatLngs);
            }
            // Missing lat/lngs are rebuilt from the entities' latitude and longitude, one for one.
            // locations must not be null here.
            if (latLngs == null) {
                latLngs = new ArrayList<>();
                for (RidingRecordLocationEntity entity : locations) {
                    latLngs.add(new LatLng(entity.getLatitude(), entity.getLongitude()));
                }
            }
            mapFragment.drawPolylineList(locations, latLngs, totalSize, records,
                    getIntent().getStringExtra(RideRecordActivity.MERGE_DATA_KEY_EXTRA), showPoint);
        } else {
            if (latLngs == null) {
                latLngs = new ArrayList<>();
                for (RidingRecordLocationEntity entity : locations) {
                    latLngs.add(new LatLng(entity.getLatitude(), entity.getLongitude()));
                }
            }
            setupMoveAnimation(mapFragment, locations, latLngs);
            mapFragment.drawPolylineList(locations, latLngs, showPoint);
        }
    }

    /**
     * 设置骑手的动态小车
     */
    public final void setupMoveAnimation(final IMapFragment mapFragment,
            final List<RidingRecordLocationEntity> locations, List<LatLng> latLngs) {
        // 最长移动时间，单位：秒
        final int duration = 60;
        int moveTime;

        // Ride length is measured in seconds from the record's start and end. abs keeps it
        // non-negative, and the move is capped at 60. For example, a 2700 s ride moves for 60 s
        // and a 30 s ride for 30 s.
        int ss = (int) ((record.getEndTime() - record.getStartTime()) / 1000);// 秒
        moveTime = Math.min(duration, Math.abs(ss));

        // When entities are present, the lat/lng list is rebuilt from them and the passed latLngs
        // are ignored. Only when locations is null or empty is the passed list used, with no
        // entities.
        if (!(null == locations || locations.size() == 0)) {
            latLngs = new ArrayList<>();
            for (int i = 0; i < locations.size(); i++) {
                latLngs.add(new LatLng(locations.get(i).getLatitude(), locations.get(i).getLongitude()));
            }
            mapFragment.setMoveData(locations, latLngs,
                    R.drawable.motor_track, moveTime);
        } else {
            mapFragment.setMoveData(null, latLngs, R.drawable.motor_track,
                    moveTime);
        }
    }

    public final boolean selectTimeRange(long startTime, long endTime) {
        if (!hasLocations()) {
            return false;
        }
        if (mapFragment != null) {
            mapFragment.stopSmoothMove();
        }

        int moveTime;
        // endIndex starts at the last point, so a range ending after the last point keeps every
        // point from startIndex onward.
        int startIndex = -1, endIndex = locations.size() - 1;

        // The scan assumes points are in ascending createTime order. startIndex becomes the first
        // point at or after startTime, and the loop stops at the first point at or after endTime.
        // For example, with times [10, 20, 30, 40] and a range of 15–35, the result is startIndex
        // 1 and endIndex 2.
        for (int i = 0; i < locations.size(); i++) {
            RidingRecordLocationEntity locationEntity = locations.get(i);
            if (startIndex == -1 && locationEntity.getCreateTime() >= startTime) {
                startIndex = i;
            }
            if (locationEntity.getCreateTime() == endTime) {
                endIndex = i;
                break;
            } else if (locationEntity.getCreateTime() > endTime) {
                endIndex = i - 1;
                break;
            }
        }

        // No match happens when every point is before startTime, or when the first point is
        // already after endTime, which gives endIndex -1. In these cases the method returns true
        // after the toast.
        if (startIndex == -1 || endIndex == -1 || startIndex > endIndex) {
            Toasty.show(this, "此时段无骑行记录");
            return true;
        }

        // subList is a view backed by locations. It covers startIndex to endIndex inclusive.
        List<RidingRecordLocationEntity> rangLocations = locations.subList(startIndex, endIndex + 1);

        // A range needs at least two points to form a move, so a single matching point gets the
        // same toast.
        if (rangLocations == null || rangLocations.size() < 2) {
            Toasty.show(this, "此时段无骑行记录");
            return true;
        }

        List<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < rangLocations.size(); i++) {
            latLngs.add(new LatLng(rangLocations.get(i).getLatitude(), rangLocations.get(i).getLongitude()));
        }

        // The span is taken between the first and last chosen points in milliseconds, then divided
        // into seconds and capped at 60. For example, a 20000 ms span plays in 20 s.
        int ss = Math.abs((int) (rangLocations.get(0).getCreateTime() - rangLocations.get(rangLocations.size() - 1).getCreateTime())) / 1000;
        moveTime = Math.min(60, ss);

        mapFragment.setMoveData(rangLocations, latLngs, R.drawable.motor_track, moveTime);

        // 开始动画
        mapFragment.startMove(latLngs, moveTime);

        // false is returned only once the animation has started, or earlier when no points are
        // loaded.
        return false;
    }

    public final void bindViews() {
        angleText = findViewById(R.id.tv_angle);
        mileageText = findViewById(R.id.tv_cycling_mileage);
        durationText = findViewById(R.id.tv_cycling_duration);
        speedText = findViewById(R.id.tv_speed);
        maxSpeedText = findViewById(R.id.tv_max_speed);
        exitButton = findViewById(R.id.iv_exit);
        pauseButton = findViewById(R.id.iv_player_pause);
        replayButton = findViewById(R.id.iv_replayer);
        doubleSpeedText = findViewById(R.id.tv_double_speed);
        angleView = findViewById(R.id.iv_angle);
        chooseText = findViewById(R.id.tv_choose);
        brakingForceView = findViewById(R.id.brake_force);
        dashboardView = findViewById(R.id.dashboard_view);
        speedCarText = findViewById(R.id.tv_speed_car);
        dangIcon = findViewById(R.id.tv_dang);
        findViewById(R.id.fl_double_speed).setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);

        //hide the angle and brake force views if not supported
        if (!getIntent().getBooleanExtra("key_hight_Configration", false)) {
            // INVISIBLE keeps the layout space, so the other widgets do not shift when a feature
            // is off.
            findViewById(R.id.ll_angle).setVisibility(View.INVISIBLE);
        }
        if (!getIntent().getBooleanExtra("key_support_brake_force", false)) {
            findViewById(R.id.ll_force).setVisibility(View.INVISIBLE);
            brakingForceView.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        // Only an event with tag 1 closes the screen; all other tags are ignored.
        if (event.getTag() == 1) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering twice, since onResume can run many times. Unregistering
        // happens only in onDestroy, so events still arrive while the activity is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void initTrackLayout() {
        trackPlaybackLayout = findViewById(R.id.fl_track_playback);
    }

    /**
     * 分发事件
     *
     * @param message 地图回调的消息
     */
    public final void dispatchMessage(final Message message) {
        if (null == messageHandler) {
            // The handler is bound to the main looper, so view updates run on the main thread
            // whatever thread the map callback uses.
            messageHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 0: {
                            // what == 0 marks the end of playback. The pause button returns to the
                            // play icon, and the next press replays through onClick.
                            playState = STATE_STOPPED;
                            pauseButton.setImageResource(R.drawable.ic_track_palyer);
                            break;
                        }
                        case 1: {
                            break;
                        }
                        // what == 2 carries the current point, and the roll, brake, rate-speed,
                        // speed and "dang_" icon widgets are set from it.
                        case 2: {
                            final Object obj = msg.obj;
                            // 同步当前路线点的仪表数据
                            RidingRecordLocationEntity locationEntity = (RidingRecordLocationEntity) obj;
                            if (null != locationEntity) {
                                angleView.setToRotation(locationEntity.getAngleOfRoll());
                                angleText.setText(locationEntity.getAngleOfRoll() + "°");
                                if (brakingForceView.getVisibility() == View.VISIBLE) {
                                    // The brake value is scaled by 10 before display. It is
                                    // applied only while the brake view is visible, meaning the
                                    // feature flag was on.
                                    brakingForceView.setData(locationEntity.getBrake() * 10.0);
                                }
                                dashboardView.setRotationAngle(locationEntity.getRateSpeed());
                                speedCarText.setText(String.valueOf((int) locationEntity.getSpeed()));
                                String dangId = "dang_" + locationEntity.getDang();
                                dangIcon.setImageResource(AppUtil.getDrawableId(TrackPlayActivity.this, dangId));
                            }
                            break;
                        }
                    }
                }
            };
        }
        messageHandler.sendMessage(message);
    }

    /**
     * Packs the record, its id, the source type and the two feature flags into the extras that
     * initView and bindViews read.
     */
    public static void launch(Context context, RideRecordEntity entity, int type, long id, boolean hasHightConfration, boolean isBrakeForceSupport) {
        Intent intent = new Intent(context, TrackPlayActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_ENTITY, entity);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra("key_hight_Configration", hasHightConfration);
        intent.putExtra(RideRecordActivity.BRAKE_FORCE_KEY_EXTRA, isBrakeForceSupport);
        context.startActivity(intent);
    }
}
