/*
 * Replays a recorded trip on an AMap satellite map, with a speed line chart that fills in as a car
 * marker moves, and can capture the replay as a screen video. Trip points come from an IntentMsg
 * on the host activity's intent; onViewCreated turns them into map coordinates and a whole-trip
 * speed chart. A MoveCarCustomThread is fed the point list after a two-second delay, and progress
 * reaches the fragment as MapMove messages on mMainHandler and as BaseEvent tag 888 EventBus
 * events carrying a PostDate. When recordType is "1", the replay starts only after the audio
 * permission, the ScreenRecordService binding and the capture consent all succeed; "2" starts it
 * directly.
 */
package com.velritra.run.intelligence.model.mine_historical_track.fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.view.PopupViewHolder;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityTrackPlayBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_historical_track.trackUtil.MOVE_STATE;
import com.velritra.run.intelligence.model.mine_historical_track.trackUtil.MoveCarCustomThread;
import com.velritra.run.intelligence.model.mine_historical_track.trackUtil.PostDate;
import com.velritra.run.intelligence.model.mine_historical_track.trackUtil.ScreenRecordService;
import com.velritra.run.intelligence.model.mine_historical_track.trackUtil.TrackFileHelper;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackPlayViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.TimeUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Travel trajectory fragment
 */
public class TrackPlayFragment extends BaseFragment {


    /**
     * Map instance, taken from the binding's MapView once in onCreateView and shared with the
     * handler and the marker and polyline helpers.
     */
    public AMap aMap;


    /**
     * Gradient route line; built on the first addCarMovePolyLine call and kept for later replays.
     */
    public Polyline mMovePolyline;


    /**
     * The single moving car marker, created lazily by addCarMaker and then only repositioned.
     */
    public Marker mCarMarker;

    /**
     * Cleared at the start of each addCarMovePolyLine call; it is public, so other classes may
     * read it.
     */
    public List<LatLng> mLatLngList = new ArrayList<>();

    /**
     * Replay worker; created and started on the first initMapView call, then reused and driven
     * through MOVE_STATE values.
     */
    public MoveCarCustomThread mSingleMoveCarCustomThread;
    /**
     * Lets the first MapMove message zoom in; nothing shown resets it, so later replays only pan.
     */
    public boolean isCarFirstMove = true;
    /**
     * Runs on the main thread and reacts only to what == MapMove with a LatLng payload; all other
     * messages are ignored.
     */
    public Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EventType.MapMove && msg.obj instanceof LatLng) {
                LatLng currPostion = (LatLng) msg.obj;
                // The first position zooms to level 18 centred on the car; later ones pan with
                // changeLatLng and keep the current zoom.
                if (isCarFirstMove) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currPostion, 18));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                } else {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(currPostion));
                }
                isCarFirstMove = false;

            }
        }
    };



    /**
     * Message.what codes for mMainHandler; MapMove (0) is the only code it handles.
     */
    public interface EventType {
        public static int MapMove = 0;
    }

    /**
     * Returns a new fragment each call; trip data comes from the activity intent, not arguments.
     */
    public static TrackPlayFragment getInstance() {
        return new TrackPlayFragment();
    }

    /**
     * Trip points, addresses, user info and playback state live in the ViewModel; the binding
     * shows them.
     */
    private ActivityTrackPlayBinding mBinding;
    private IntentMsg intentMsg;
    private TrackPlayViewModel mViewModel;
    /**
     * Request code for the capture-consent activity; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * Last PostDate received in onSubscribe; its index selects which speed samples join the
     * progress chart.
     */
    PostDate lastPostDate;

    private LineChart chart;

    /**
     * Progress dataset backed by showEntries, so entries added to that list in invaliChart appear
     * in it.
     */
    LineDataSet pmDataSet;
    /**
     * LineData shared by the whole-trip dataset and the progress dataset.
     */
    LineData dataTotal;
    LineDataSet pmDataSetTotal;
    /**
     * Holds one or two new samples per progress event; replaced with a new list each time before
     * being posted to the ViewModel.
     */
    ArrayList<Entry> entries = new ArrayList<>();
    //实际显示的折线图
    ArrayList<Entry> showEntries = new ArrayList<>();

    //用于显示全程速度折线图
    ArrayList<Entry> showTotalEntries = new ArrayList<>();

    /**
     * Holds the result of bindService from connectService; checked before unbinding in repreview
     * and onDestroy.
     */
    Boolean isBindService = false;
    /**
     * Binding callback for ScreenRecordService; a successful connect moves the recording flow on
     * to the capture-consent screen.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to ScreenRecordService's binder type, so the bound service must
            // return that type.
            ScreenRecordService.ScreenRecordBinder serviceBinder = (ScreenRecordService.ScreenRecordBinder) service;

            screenRecordService = serviceBinder.getScreenRecordService();
            // The projection manager is kept because onActivityResult uses it to build the
            // projection and hands it to the service.
            mediaProjectionManager = (MediaProjectionManager) getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
            // The result arrives in onActivityResult under REQUEST_CODE.
            startActivityForResult(captureIntent, REQUEST_CODE);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Toast.makeText(getContext(), "录屏服务未连接成功，请重试！", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Set in onServiceConnected; startRecord uses whether it is null to choose between binding and
     * starting.
     */
    ScreenRecordService screenRecordService;
    DisplayMetrics metrics;
    MediaProjectionManager mediaProjectionManager;
    MediaProjection mediaProjection;
    /**
     * Static path of the recorded video, read by setEndRoom when saving to the album; it is not
     * written here.
     */
    public static String videoPath = "";
    private static final int PERMISSION_REQUEST_CODE = 1101;

    /**
     * Public end-of-replay hook: zooms back out to level 16 and, only if a recording is running,
     * stops it, saves the file and offers sharing.
     */
    public void setEndRoom() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        // When no recording is running, only the zoom changes.
        if (screenRecordService != null && screenRecordService.isRunning()) {
            screenRecordService.stopRecord();
            //保存到相册
            Uri uri = TrackFileHelper.saveVideoToSystemAlbum(videoPath,getContext());
            // A null Uri from the album save shows a long failure toast; a non-null Uri opens the
            // share sheet on the UI thread.
            if (uri != null) {
                getActivity().runOnUiThread(() -> {
                    toShareDialog(uri);
                });
            }else{
                ToastUtils.showLong("文件保存至系统相册失败！");
            }

        }
    }

    /**
     * Builds the view and copies trip data into the ViewModel; the activity must carry a non-null
     * "IntentMsg" extra, or the dereference on the next line fails.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityTrackPlayBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(TrackPlayViewModel.class);

        // getParcelableExtra returns null when the key is missing.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.deviceTravelDetailListBean.set(intentMsg.deviceTravelDetailListBean);
        mViewModel.startAddress.set(intentMsg.startAddress);
        mViewModel.endAddress.set(intentMsg.endAddress);
        mViewModel.deviceData.set(intentMsg.deviceData);


        mBinding.setBean(mViewModel.deviceData.get());
        mViewModel.userInfoBean.set(PrefsUtil.getUserInfoBean());

        mBinding.setViewModel(mViewModel);

        // The MapView must receive onCreate with the saved state before getMap is called; the
        // other lifecycle calls are forwarded below.
        mBinding.map.onCreate(savedInstanceState);
        // Map settings are applied only when aMap is still unset, so a second view creation keeps
        // the existing instance.
        if (aMap == null) {
            aMap = mBinding.map.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setLogoLeftMargin(40);//设置logo位置
            uiSettings.setLogoBottomMargin(40);
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);// 卫星地图


        }
        // Registration is paired with unregister in onDestroy; onSubscribe needs it to receive
        // progress events.
        EventBus.getDefault().register(this);
        mBinding.tvTime.setText(com.velritra.run.intelligence.model.util.TimeUtil.getNowYMD());


        // The screen starts in summary mode; the recordType observer switches to replay mode and
        // repreview switches back.
        mBinding.clDetail.setVisibility(View.GONE);
        mBinding.clShow.setVisibility(View.VISIBLE);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // Each stored point is parsed from its lng and lat strings and converted from GPS to the
        // map's coordinate system; a non-numeric string throws NumberFormatException.
        List<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < mViewModel.deviceTravelDetailListBean.get().size(); i++) {
            latLngs.add(MyLocationService.getInstant()
                    .coordinateToGaodeByType(Double.valueOf(mViewModel.deviceTravelDetailListBean.get().get(i).getLng()),
                            Double.valueOf(mViewModel.deviceTravelDetailListBean.get().get(i).getLat()), CoordinateConverter.CoordType.GPS));
            // The x value is the point index, so chart entry i matches trip point i and PostDate
            // indexes map onto chart positions.
            showTotalEntries.add(new Entry(i, Float.valueOf(mViewModel.deviceTravelDetailListBean.get().get(i).getSpeed())));
        }
        mViewModel.latLngs.set(latLngs);


        // Must run before any progress event arrives, because invaliChart uses dataTotal and
        // pmDataSet built there.
        invalTotalChart();

        // Uses get(0), so an empty trip list throws IndexOutOfBoundsException here.
        animateCamera(mViewModel.latLngs.get().get(0));
        addCarMaker(mViewModel.latLngs.get().get(0));

    }

    @Override
    public void addEventListener() {

        // Wires ViewModel events to UI actions; the matching removeEventListener is empty, so
        // these callbacks stay attached.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });

        // Each change of recordType switches the layout to replay mode and then starts the flow
        // for that value.
        mViewModel.recordType.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBinding.ivTrackplayback.setVisibility(View.VISIBLE);
                mBinding.clDetail.setVisibility(View.VISIBLE);
                mBinding.clShow.setVisibility(View.GONE);
                mBinding.ivPlayTrack.setVisibility(View.GONE);
                mBinding.tvTrackSave.setVisibility(View.GONE);

                // "1" goes through permission, service binding and capture consent before the
                // replay starts; "2" starts the replay at once without recording.
                if (mViewModel.recordType.getValue().equals("1")) {//开始录频
                    checkPermission();

                } else if (mViewModel.recordType.getValue().equals("2")) {//回放录频
                    initMapView();
                }
            }
        });

        // Each progress batch from onSubscribe is added to the live chart here.
        mViewModel.entries.observe(this, new Observer<List<Entry>>() {
            @Override
            public void onChanged(List<Entry> pmList) {
                invaliChart(pmList);
            }
        });
    }


    @Override
    public void removeEventListener() {

    }

    /**
     * Forwards resume to the MapView, then makes the status bar transparent with dark icons.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBinding.map.onResume();

        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    /**
     * Runs on the main thread; only events with tag 888 are handled, and their object must be a
     * PostDate or the cast fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        if (event.getTag() == 888) {
            lastPostDate = (PostDate) event.getObject();
            LogUtil.i("zxuLocation","--------------------------------- d:" + lastPostDate);

            // Remaining distance is the trip mileage minus the distance driven, never shown below
            // zero. Example: mileage "5.0" and distance 1.5 shows "3.50"; distance 6.0 shows
            // "0.00".
            double surplusMileage = Double.valueOf(mViewModel.deviceData.get().getMileage()) - lastPostDate.getDistance();
            if(surplusMileage> 0) {
                mViewModel.trackStr.set(String.format(Locale.US, "%.2f", surplusMileage));
            }else{
                mViewModel.trackStr.set("0.00");
            }
            // A fresh list per event, because the previous one was already handed to the LiveData.
            entries = new ArrayList<>();
            // The speed at the reported index is added; an index outside the trip list throws.
            entries.add(new Entry(lastPostDate.getIndex(), Float.valueOf(mViewModel.deviceTravelDetailListBean.get().get(lastPostDate.getIndex()).getSpeed())));
            mViewModel.currentSpeed.set(mViewModel.deviceTravelDetailListBean.get().get(lastPostDate.getIndex()).getSpeed());
            // The worker reports no event for the final point, so when the index reaches size-2
            // the last sample is added too. Example with 10 points: index 8 adds entries 8 and 9
            // and the current speed becomes point 9's.
            if (lastPostDate.getIndex() == mViewModel.deviceTravelDetailListBean.get().size() - 2) {
                entries.add(new Entry(lastPostDate.getIndex() + 1, Float.valueOf(mViewModel.deviceTravelDetailListBean.get().get(lastPostDate.getIndex() + 1).getSpeed())));
                mViewModel.currentSpeed.set(mViewModel.deviceTravelDetailListBean.get().get(lastPostDate.getIndex() + 1).getSpeed());
            }
            // setValue must run on the main thread, which the MAIN thread mode ensures; the
            // entries observer then calls invaliChart.
            mViewModel.entries.setValue(entries);


        }
    }

    /**
     * Styles the progress dataset that grows along showEntries; it is built but not added to the
     * chart until invaliChart runs.
     */
    private void initChart() {
        // Passing showEntries by reference is what lets invaliChart grow the dataset simply by
        // adding to the list.
        pmDataSet = new LineDataSet(showEntries, null);

        pmDataSet.setLineWidth(2.5f);  //设置曲线宽度
        pmDataSet.setColor(Color.parseColor("#43C55D"));   //设置曲线颜色


        pmDataSet.setDrawFilled(true);    //是否填充颜色
        // Fill drawables need API 18 or above; older devices get a flat fill colour instead.
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.chart_bg);
            pmDataSet.setFillDrawable(drawable);   //设置填充drawable
        } else {
            pmDataSet.setFillColor(Color.parseColor("#FFFFA0"));   //设置填充颜色
        }
        pmDataSet.setDrawFilled(true);

        pmDataSet.setDrawCircles(false);          //false不实现曲线拐点的空心圆效果
        pmDataSet.setDrawValues(true);             //true曲线每个点上面有具体的数值
        pmDataSet.setValueTextColor(Color.BLACK);  //设置折现上数值显示为黑色

    }

    /**
     * Rebuilds the whole-trip speed chart with no axes, labels, grid, legend or touch, then
     * prepares the progress dataset.
     */
    private void invalTotalChart() {
        chart = mBinding.chart;
        chart.setDescription(null);

        // With no speed samples the chart gets no data and neither dataset is built.
        if (showTotalEntries.size() == 0) {
            return;
        }
        chart.setTouchEnabled(false);
        chart.setDrawMarkers(false);
        XAxis xAxis = chart.getXAxis();
        YAxis yAxisLeft = chart.getAxisLeft();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        yAxisLeft.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        yAxisLeft.setDrawLabels(false);
        xAxis.setDrawGridLines(false);
        yAxisLeft.setDrawGridLines(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);

        // create a dataset and give it a type

        pmDataSetTotal = new LineDataSet(showTotalEntries, "sdssd");
        // Clearing the label stops the dummy name from showing anywhere.
        pmDataSetTotal.setLabel(null);
        pmDataSetTotal.setLineWidth(2.5f);  //设置曲线宽度
        pmDataSetTotal.setColor(Color.WHITE);   //设置曲线颜色

        pmDataSetTotal.setFillColor(Color.parseColor("#727571"));

        pmDataSetTotal.setDrawFilled(true);    //是否填充颜色
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.chart_bg_total);
            pmDataSetTotal.setFillDrawable(drawable);
        } else {
            pmDataSetTotal.setFillColor(Color.parseColor("#FFFFA0"));   //设置填充颜色

        }
        pmDataSetTotal.setDrawCircles(false);          //false不实现曲线拐点的空心圆效果
        pmDataSetTotal.setDrawValues(false);             //true曲线每个点上面有具体的数值


        // dataTotal starts with only the whole-trip series; the progress series is added per event
        // in invaliChart.
        dataTotal = new LineData(pmDataSetTotal);
        chart.setData(dataTotal);
        chart.getLegend().setEnabled(false);   // 关闭legend
        chart.invalidate();

        // Runs after dataTotal exists, so a full rebuild from repreview also creates a fresh
        // progress dataset.
        initChart();
    }

    /**
     * Adds the one or two samples from a progress event to showEntries, redraws the chart and
     * checks whether the replay has finished.
     */
    private void invaliChart(List<Entry> values) {

        // Lists of any other size add nothing.
        if (values.size() == 1) {
            showEntries.add(values.get(0));
        } else if (values.size() == 2) {
            showEntries.add(values.get(0));
            showEntries.add(values.get(1));
        }


        // Nothing is drawn until at least one sample exists.
        if (showEntries.size() == 0) {
            return;
        }

        // Attaches the progress series to the shared LineData on each call before refreshing the
        // chart.
        dataTotal.addDataSet(pmDataSet);
        chart.setData(dataTotal);
        // let the chart know it's data has changed
        chart.notifyDataSetChanged();
        chart.invalidate();


        // The completion check runs after every redraw.
        repreview();

    }

    /**
     * Detects the end of a replay: the progress series holds one sample per trip point. With 10
     * points it fires once showEntries reaches 10.
     */
    private void repreview() {
        // Compares counts only, so the end is missed if any index is skipped or arrives twice.
        if (showEntries.size() == mViewModel.deviceTravelDetailListBean.get().size()) {
            mBinding.ivTrackplayback.setVisibility(View.GONE);
            mBinding.clDetail.setVisibility(View.GONE);
            mBinding.clShow.setVisibility(View.VISIBLE);
            mBinding.ivPlayTrack.setVisibility(View.VISIBLE);
            mBinding.tvTrackSave.setVisibility(View.VISIBLE);

            // Clearing the backing list empties the progress series before the chart is rebuilt.
            showEntries.clear();
            chart.notifyDataSetChanged();
            chart.invalidate();
            // Resetting to START_STATUS lets the next initMapView call start a fresh replay
            // instead of resuming.
            mSingleMoveCarCustomThread.setCurrMoveState(MOVE_STATE.START_STATUS);


            // Rebuilds the whole-trip chart so the next replay begins from a clean LineData.
            invalTotalChart();

            // Unbinds only when a recording session was bound, and clears the flag so onDestroy
            // does not unbind a second time.
            if (screenRecordService != null && isBindService) {
                getActivity().unbindService(serviceConnection);
                isBindService = false;
            }
        }
    }

    /**
     * Stops a running recording when the screen is left; the replay thread keeps its state.
     */
    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
        if (screenRecordService != null && screenRecordService.isRunning()) {
            screenRecordService.stopRecord();
        }
    }

    /**
     * Forwards destroy to the MapView, drops the EventBus registration and unbinds the service if
     * the flag is still set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.map.onDestroy();
        EventBus.getDefault().unregister(this);

        if (isBindService) {
            getActivity().unbindService(serviceConnection);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.map.onSaveInstanceState(outState);
    }

    /**
     * Shared by both replay modes: resets the camera and marker, draws the route, then steps the
     * replay state machine.
     */
    private void initMapView() {
        animateCamera(mViewModel.latLngs.get().get(0));
        addCarMaker(mViewModel.latLngs.get().get(0));
        // Adds start and end markers on every call.
        addCarMovePolyLine();




        // One worker per fragment; it is created and started only once and stopped in
        // onDestroyView.
        if (mSingleMoveCarCustomThread == null) {
            mSingleMoveCarCustomThread = new MoveCarCustomThread(TrackPlayFragment.this);
            mSingleMoveCarCustomThread.start();
        }
        // Each call moves the state on: START or FINISH begins a new move, MOVE pauses, PAUSE
        // resumes, and every branch records the new state.
        if (mSingleMoveCarCustomThread.getCurrMoveState() == MOVE_STATE.START_STATUS) {
            startSingleCustomMove();
            mSingleMoveCarCustomThread.setCurrMoveState(MOVE_STATE.MOVE_STATUS);

        } else if (mSingleMoveCarCustomThread.getCurrMoveState() == MOVE_STATE.MOVE_STATUS) {
            // A second call while moving pauses instead of restarting.
            mSingleMoveCarCustomThread.pauseMove();
            mSingleMoveCarCustomThread.setCurrMoveState(MOVE_STATE.PAUSE_STATUS);


        } else if (mSingleMoveCarCustomThread.getCurrMoveState() == MOVE_STATE.PAUSE_STATUS) {
            // Resumes from the paused position instead of from the first point.
            mSingleMoveCarCustomThread.reStartMove();
            mSingleMoveCarCustomThread.setCurrMoveState(MOVE_STATE.MOVE_STATUS);

        } else if (mSingleMoveCarCustomThread.getCurrMoveState() == MOVE_STATE.FINISH_STATUS) {
            // A finished replay begins again from the first point, as from START.
            startSingleCustomMove();
            mSingleMoveCarCustomThread.setCurrMoveState(MOVE_STATE.MOVE_STATUS);
        }
    }

    /**
     * Hands the full point list to the worker after a two-second delay.
     */
    private void startSingleCustomMove() {

        // The delay runs on RxJava's computation scheduler, so the callback sends to the worker's
        // Handler from that thread; the subscription is not kept, so it cannot be cancelled.
        io.reactivex.Observable.just(0).delay(2, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // The Message's what stays 0 and obj carries the whole point list.
                Message msg = Message.obtain();
                msg.obj = mViewModel.latLngs.get();
                mSingleMoveCarCustomThread.getMoveCarHandler().sendMessage(msg);
            }
        });

    }


    /**
     * Creates the flat, centre-anchored car marker on the first call and moves it to the given
     * point on every call.
     */
    private Marker addCarMaker(LatLng ll) {
        if (mCarMarker == null) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.setFlat(true);
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_track_play_car));
            mCarMarker = aMap.addMarker(markerOption);


        }

        mCarMarker.setPosition(ll);
        return mCarMarker;
    }

    /**
     * Adds start and end markers and a gradient route through all trip points.
     */
    private void addCarMovePolyLine() {
        mLatLngList.clear();


        // Start is point 0 and end is the last point, so the list must not be empty.
        Marker startMarker = aMap.addMarker(new MarkerOptions().position(mViewModel.latLngs.get().get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine_traj_start_revision)));
        Marker endMarker = aMap.addMarker(new MarkerOptions().position(mViewModel.latLngs.get().get(mViewModel.latLngs.get().size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine_traj_end_revision)));
        aMap.addMarker(startMarker.getOptions());
        aMap.addMarker(endMarker.getOptions());


        // Each point i gets a colour blended between the two ends at fraction i/n. Example with 4
        // points: fractions 0, 0.25, 0.5 and 0.75, so the last point stops short of endColor.
        ArgbEvaluator evaluator = new ArgbEvaluator();
        int startColor = Color.parseColor("#6DC809");
        int endColor = Color.parseColor("#C76C02");
        List<LatLng> mLatLngs = new ArrayList<>();
        List<Integer> mColor = new ArrayList<>();
        int colorNum = mViewModel.latLngs.get().size();
        for (int i = 0; i < colorNum; i++) {
            LatLng latLng = mViewModel.latLngs.get().get(i);
            mColor.add((Integer) evaluator.evaluate(i / (float) colorNum, startColor, endColor));
            mLatLngs.add(latLng);
        }

        // Width 15 with one colour per point; useGradient blends colours between neighbouring
        // points.
        PolylineOptions polylineOptions = new PolylineOptions().width(15).colorValues(mColor).useGradient(true).
                addAll(mLatLngs);

        // Only the first call adds a polyline; later calls build options that are not applied.
        if (mMovePolyline == null) {
            mMovePolyline = aMap.addPolyline(polylineOptions);

        }

        mMovePolyline.setPoints(null);

    }

    /**
     * Centres the camera on a point at zoom 14 with animation.
     */
    private void animateCamera(LatLng latLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));

    }

    /**
     * Three cases: already running shows a toast, bound but idle starts recording, and not yet
     * bound starts a bind.
     */
    private void startRecord() {
        if (screenRecordService != null && screenRecordService.isRunning()) {
            Toast.makeText(getContext(), "当前正在录屏，请不要重复点击哦！", Toast.LENGTH_SHORT).show();
        } else if (screenRecordService != null && !screenRecordService.isRunning()) {
            screenRecordService.startRecord();
        } else if (screenRecordService == null) {
            connectService();
        }
    }

    /**
     * Recording needs RECORD_AUDIO; with it granted the service is bound at once, otherwise the
     * result arrives in onRequestPermissionsResult.
     */
    public void checkPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {       //校验是否已具有录音权限
            //没有权限，需要申请
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE);
        } else {
            connectService();
        }
    }

    /**
     * Handles only PERMISSION_REQUEST_CODE; an empty grantResults array, as on a cancelled
     * request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**
         * 申请录音权限的结果
         */
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, matching the single permission requested.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "请同意必须的应用权限，否则无法正常使用该功能！", Toast.LENGTH_SHORT).show();

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "权限申请成功，用户同意！", Toast.LENGTH_SHORT).show();
                connectService();
            }
        }
    }


    /**
     * Binds ScreenRecordService with BIND_AUTO_CREATE; onServiceConnected continues the flow.
     */
    public void connectService() {
        Intent intent = new Intent(getContext(), ScreenRecordService.class);
        // bindService returns false when binding fails; repreview and onDestroy check this flag
        // before unbinding.
        isBindService = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * Continues recording after the capture-consent screen; a refusal or another request code
     * leaves the replay unstarted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only consent under REQUEST_CODE proceeds to recording.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            /**
             * 获得系统录屏权限
             * 获取屏幕信息
             */
            if (screenRecordService != null) {
                // The service is configured with the current display's width, height and density
                // so the capture matches the screen.
                metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenRecordService.setConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
            }

            /**
             * 8.0以上需要启动前台服务
             */
            // Below Android 8 the service does not build the projection from the start intent,
            // so it is built here and handed over before startRecord.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
            }
            // The service receives whatever mediaProjection holds, and the start intent below
            // carries the consent under "code" and "data".
            screenRecordService.setMediaProjection(mediaProjection);
            screenRecordService.setMediaProjectionManager(mediaProjectionManager);
            // startForegroundService is used so the service may keep running in the foreground
            // from Android 8 onward.
            Intent captureIntent = new Intent(getContext(), ScreenRecordService.class);
            captureIntent.putExtra("code", resultCode);
            captureIntent.putExtra("data", data);
            ContextCompat.startForegroundService(getContext(), captureIntent);

            // Replay starts just before recording, both in the same call.
            initMapView();


            // The service is already bound here, so this takes the start branch of startRecord, or
            // shows its toast if a recording is running.
            startRecord();


        }
    }

    /**
     * Views of the share sheet, filled in bindViewListener before any click listener can run.
     */
    TextView view_share = null;
    TextView view_cancle = null;
    LinearLayout llBottom = null;

    /**
     * Bottom sheet shown after the video is saved; the Uri is not used inside it.
     */
    public void toShareDialog(Uri uri) {
        PopupCompat.get()
                .asBottomSheetDialog(getContext())
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_track_share)

                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .dimAmount(0.5f)

                .cancelable(true)
                .cancelableOutside(true)
                .gravity(Gravity.CENTER)

                .clickListener(R.id.tv_track_share, (pi, view, holder) -> {   //去分享
                    // The first tap only swaps the share and cancel buttons for the bottom row; a
                    // tap on that row does the launch.
                    view_share.setVisibility(View.GONE);
                    view_cancle.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);

                })
                .clickListener(R.id.tv_cancle_share, (pi, view, holder) -> {   //取消
                    pi.dismiss();

                })

                .clickListener(R.id.ll_bottom, (pi, view, holder) -> {   //跳转至微信
                    // Dismisses the sheet and finishes the host activity before trying to launch
                    // the other app.
                    pi.dismiss();
                    getActivity().finish();

                    try {
                        // getLaunchIntentForPackage returns null when the package is absent;
                        // starting with null throws, and the catch shows a failure toast.
                        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showLong("跳转至微信失败！");
                    }
                })
                .bindViewListener((PopupViewHolder holder) -> {
                    // Keeps references to the sheet's views so the share click can change their
                    // visibility.
                    view_share = holder.getView(R.id.tv_track_share);
                    view_cancle = holder.getView(R.id.tv_cancle_share);
                    llBottom = holder.getView(R.id.ll_bottom);
                    holder.setText(R.id.tv_tip, "轨迹记录视频已保存到相册");
                    holder.setText(R.id.tv_track_share, "去分享");
                    holder.setText(R.id.tv_cancle_share, "取消");

                })
                .create()
                .show();
    }

    /**
     * Stops the replay worker and the recording service when the view goes away; the unbind is
     * left to onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSingleMoveCarCustomThread != null) {//销毁轨迹回放线程
            mSingleMoveCarCustomThread.stopMove();
        }

        // stopService only requests a stop; the service stays alive while a binding remains.
        Intent intent=new Intent(getContext(), ScreenRecordService.class);
        getActivity().stopService(intent);


    }
}
