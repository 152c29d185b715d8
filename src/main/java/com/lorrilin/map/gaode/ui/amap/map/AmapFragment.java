/*
 * Shows an AMap map whose behaviour depends on page checks made through SQNavigationManage:
 * general pages show the device location as a marker with an info window, fed by EventBus location
 * events, while ride-record and trace-play pages draw recorded tracks. Track data enters through
 * the public drawPolylineList overloads, can pass through the trace-correction service, and ends
 * in one ten-argument drawPolylineList that adds markers, coloured polylines and badges and moves
 * the camera. traceCount and mergeBounds carry state across calls, so that segments drawn one
 * after another get distinct colours and a combined view when the last one arrives. setMoveData
 * stores the playback inputs that startMove uses to animate a MovingPointOverlay, which reports
 * progress through a Handler.Callback.
 */
package com.lorrilin.map.gaode.ui.amap.map;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.cytefen.toast.Toasty;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.pelnorex.thinkride.bean.PathLineEntity;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.SqStringUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.lorrilin.data.bean.TraceTag;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.api.OnMapCameraChangeListener;
import com.lorrilin.map.common.api.SQMapOption;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.SQLocation;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;
import com.lorrilin.map.gaode.util.LatLngUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地图Fragment
 */
public class AmapFragment extends MapFragment implements LocationSource,
        AMap.InfoWindowAdapter,
        AMap.OnMapClickListener,
        IMapFragment {
	/**
	 * Tag used for every log line written by this class.
	 */
	private static final String TAG = "AmapFragment";

	/**
	 * AMap抽象类包含高德地图的所有操作，包括但不限于向地图添加覆盖物、开启室内地图、响应地图手势等等。
	 */
	private AMap mAMap;
	/**
	 * 当前位置
	 */
	private LatLng mCurrentLocation = null;
	/**
	 * 地图上的位置显示，一般就是蓝色小点
	 */
	private Marker mLocationMarker;
	/**
	 * Built once, on the first location fix; whether it is null decides whether addLocationMarker
	 * creates mLocationMarker or moves the existing one.
	 */
	private MarkerOptions mLocationMarkerOption;
	/**
	 * Cleared on the first moveToCurrLocation, so only that first fix zooms the camera to level
	 * 16; later fixes only move the marker.
	 */
	private boolean mIsFirstLocation = true;
	/**
	 * Track drawing sets this to false, after which addLocationMarker removes the location marker
	 * instead of showing it.
	 */
	private boolean showLocationMarker = true;
	/**
	 * 文本对话框
	 */
	private View mInfoWindow;
	/**
	 * 记录绘制
	 */
	private Polyline mPolyline;
	/**
	 * 支持移动的Marker
	 */
	private MovingPointOverlay mSmoothMarker;
	/**
	 * The marker that mSmoothMarker animates; startMove creates it once, using mCarResId as its
	 * icon.
	 */
	private Marker mCarMarker;
	/**
	 * Drawable resource set by setMoveData; it is read only when the car marker is first created,
	 * so it must be set before the first startMove.
	 */
	private int mCarResId;

	/**
	 * An anchor of 0.5 by 0 attaches markers at the horizontal centre of their top edge.
	 */
	private float anchorX = 0.5f;
	private float anchorY = 0f;
	private int windowOffsetX = 0;
	/**
	 * The initial -10 is overwritten in onCreate with a dimension resource before any marker is
	 * built.
	 */
	private int windowOffsetY = -10;
	/**
	 * A single inflated view that createMarkerView reuses, after detaching it from any previous
	 * parent.
	 */
	private View mMarkerLeftView;
	/**
	 * Called with a null view for marker, info-window and POI taps; the handlers that call it are
	 * installed only if it is set before the map finishes loading.
	 */
	private View.OnClickListener mOnMapMarkerClickListener;
	/**
	 * Called with a null view from onMapClick, which is registered only on general pages.
	 */
	private View.OnClickListener mOnMapClickListener;
	/**
	 * Created once for the lifetime of the fragment, so the first segment drawn keeps the start
	 * icon.
	 */
	private Marker startMarker;
	/**
	 * Replaced on every draw, so only the end of the latest segment carries the end icon.
	 */
	private Marker endMarker;
	/**
	 * Page-supplied options, read when the map loads and in getInfoWindow; null means the info
	 * window is shown and the centre is shifted only on the home page.
	 */
	private SQMapOption mMapOption;
	/**
	 * Zero means take colours from LINE_COLORS; any non-zero value overrides the palette for every
	 * segment.
	 */
	private int mLineColor;
	/**
	 * Receives what=0 when playback reaches the last segment and what=2 with the location entity
	 * for the current playback position.
	 */
	private Handler.Callback mCallback;
	/**
	 * Number of route points already played before the latest speed change; it is added to the
	 * overlay's index to map back into the full route.
	 */
	private int mPlayIndex;
	/**
	 * Recorded samples that are passed to mCallback during playback.
	 */
	private List<RidingRecordLocationEntity> mListLocation;
	/**
	 * Total playback time for the full route, in the unit that setTotalDuration takes.
	 */
	private float mDuration;
	/**
	 * The full playback route; when it is non-null and mCallback is set, drawing a track starts
	 * playback automatically.
	 */
	private List<LatLng> mListPoint = null;
	/**
	 * Set by the map-loaded callback and reported by isLoaded.
	 */
	private boolean mIsLoaded;

	/**
	 * Keeps the activity only weakly, so later callbacks can check whether it is still there;
	 * onCreate depends on this reference having been set first.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		activityWeakReference = new WeakReference<>(activity);
	}

	//定义一个Activity弱引用对象
	private WeakReference<Activity> activityWeakReference;

	/**
	 * Starts the SDK and the map only while the activity is still referenced, then shows any
	 * location already known to the navigation layer.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Activity activity = activityWeakReference.get();
		if (activity != null) {
			try {
				MapsInitializer.initialize(activity);
				initMap();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// This has to run before moveToCurrLocation below, because the marker options capture
		// windowOffsetY when they are first built.
		windowOffsetY = getResources().getDimensionPixelSize(R.dimen.map_pop_window_offset_y);
		ISQLocation currLocation = SQNavigationManage.getNavigation().getLocation();
		if (currLocation != null) {
			moveToCurrLocation(currLocation.getLatitude(), currLocation.getLongitude(), currLocation.getAddress());
		}
	}

	/**
	 * Returns the superclass view unchanged.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	/**
	 * On general pages each resume asks for one fix; the result arrives as an SQLocation event
	 * handled by onLocationChanged.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (!SQNavigationManage.getPageAction().isRideRecord(getActivity())
				&& !SQNavigationManage.getPageAction().isGo(getActivity())) {
			AmapHelper.getInstance().requestOnceLocation();
		}
	}

	/**
	 * Registers only on general pages; the isRegistered check is needed because EventBus throws
	 * when the same subscriber is registered twice.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (!SQNavigationManage.getPageAction().isRideRecord(getActivity())
				&& !SQNavigationManage.getPageAction().isGo(getActivity())) {
			if (!EventBus.getDefault().isRegistered(this))
				EventBus.getDefault().register(this);
		}
	}

	/**
	 * Uses the same page condition as onStart, so registration and unregistration stay paired as
	 * long as those checks give the same answer in both callbacks.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (!SQNavigationManage.getPageAction().isRideRecord(getActivity())
				&& !SQNavigationManage.getPageAction().isGo(getActivity())) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Clears the move listener before destroying the overlay, so no further progress messages
	 * reach mCallback once the view is gone.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mSmoothMarker != null) {
			mSmoothMarker.setMoveListener(null);
			mSmoothMarker.destroy();
		}
	}

	/**
	 * getMap and setUpMap run only while mAMap is null, so repeated calls keep the first map and
	 * its setup.
	 */
	private void initMap() {
		if (mAMap == null) {
			mAMap = getMap();
			setUpMap();
		}
	}

	/**
	 * Starts from options with zoom controls, scale, scroll, rotate and tilt all off. Ride-record
	 * and trace-play pages turn on zoom gestures, scroll and scale, and ride-record also turns on
	 * rotate and tilt. For example, trace play ends with zoom, scroll and scale on and rotate and
	 * tilt off.
	 */
	@Override
	public void setUpMap() {
		if (!SQNavigationManage.getPageAction().isRideRecord(getActivity())
				&& !SQNavigationManage.getPageAction().isGo(getActivity())
				&& !SQNavigationManage.getPageAction().isTracePlay(getActivity())) {
			// The fragment is the location source only on general pages; activate then re-centres
			// the map on the last known fix.
			mAMap.setLocationSource(this);
		}
		//AMapOptions 是一个“地图参数”，用来设置一些地图属性（是3D地图还是2D地图，
		// 初始状态的可视区域等等）。当然，你也可以在调用这个函数以后来改变地图属性。
		AMapOptions amapOptions = new AMapOptions();
		amapOptions.zoomControlsEnabled(false);
		amapOptions.scaleControlsEnabled(false);
		amapOptions.scrollGesturesEnabled(false);
		amapOptions.rotateGesturesEnabled(false);
		amapOptions.tiltGesturesEnabled(false);
		if (SQNavigationManage.getPageAction().isRideRecord(getActivity())
				|| SQNavigationManage.getPageAction().isTracePlay(getActivity())) {
			amapOptions.zoomGesturesEnabled(true);
			amapOptions.scrollGesturesEnabled(true);
			amapOptions.scaleControlsEnabled(true);
		}
		if (SQNavigationManage.getPageAction().isRideRecord(getActivity())) {
			amapOptions.zoomControlsEnabled(false);
			amapOptions.scaleControlsEnabled(true);
			amapOptions.scrollGesturesEnabled(true);
			amapOptions.rotateGesturesEnabled(true);
			amapOptions.tiltGesturesEnabled(true);
		}
		// The options are applied through the fragment delegate instead of being passed at
		// construction.
		getMapFragmentDelegate().setOptions(amapOptions);
		if (!SQNavigationManage.getPageAction().isRideRecord(getActivity())
				&& !SQNavigationManage.getPageAction().isGo(getActivity())
				&& !SQNavigationManage.getPageAction().isTracePlay(getActivity())) {
			// Only general pages get the my-location layer, map-click handling and a one-shot
			// location request.
			mAMap.setMyLocationEnabled(true);
			mAMap.setOnMapClickListener(this);
			AmapHelper.getInstance().requestOnceLocation();
		}

		// The go page also requests a fix, although onStart does not subscribe this fragment to
		// location events on that page.
		if (SQNavigationManage.getPageAction().isGo(getActivity())) {
			AmapHelper.getInstance().requestOnceLocation();
		}

		// This uses only a listener stored before setUpMap runs. A later setOnCameraChangeListener
		// call stores it but never installs it; configMap installs its own listener.
		if (!SQNavigationManage.getPageAction().isTracePlay(getActivity())) {
			if (onCameraChangeListener != null)
				mAMap.setOnCameraChangeListener(onCameraChangeListener);
		}

		// Runs once the map has loaded; everything inside reads the options and listeners stored
		// by that time.
		mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
			@Override
			public void onMapLoaded() {
				mIsLoaded = true;
				// The home page always moves the centre point; other pages do so only when
				// mMapOption asks for it.
				if (!SQNavigationManage.getPageAction().isHome(getActivity())) {
					if (mMapOption != null && mMapOption.isSetPointToCenter()) {
						setPointToCenter();
					}
				} else {
					setPointToCenter();
				}
				if (mMapOption != null) {
					// The zoom-gesture setting from mMapOption overrides whatever was set through
					// AMapOptions in setUpMap.
					mAMap.getUiSettings().setZoomGesturesEnabled(mMapOption.isZoomGesturesEnabled());
				}
				// All three tap handlers forward to the same listener and are installed only if it
				// was set before loading.
				if (mOnMapMarkerClickListener != null) {
					mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
						@Override
						public boolean onMarkerClick(Marker marker) {
							mOnMapMarkerClickListener.onClick(null);
							// Returning true consumes the tap, so the SDK's default marker
							// handling does not run.
							return true;
						}
					});

					mAMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
						@Override
						public void onInfoWindowClick(Marker marker) {
							mOnMapMarkerClickListener.onClick(null);
						}
					});

					mAMap.setOnPOIClickListener(new AMap.OnPOIClickListener() {
						@Override
						public void onPOIClick(Poi poi) {
							mOnMapMarkerClickListener.onClick(null);
						}
					});
				}
			}
		});
	}

	//通过 EventBus 接收定位变化
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLocationChanged(SQLocation locationChanged) {
		if (SQNavigationManage.getPageAction().isTracePlay(getActivity())) {
			return;
		}
		if (SQNavigationManage.getPageAction().isSportFragment()) {
			return;
		}
		moveToCurrLocation(locationChanged.getLatitude(), locationChanged.getLongitude(), locationChanged.getAddress());
	}

	/**
	 * Stores the fix in mCurrentLocation, which activate reads, and updates the marker; only the
	 * first call also positions the camera.
	 */
	private void moveToCurrLocation(double lat, double lon, String text) {
		LatLng currLatLng = new LatLng(lat, lon);
		mCurrentLocation = currLatLng;
		addLocationMarker(currLatLng, text);
		// 首次定位,选择移动到地图中心
		if (mIsFirstLocation) {
			mIsFirstLocation = false;
			LatLng latLng = new LatLng(lat, lon);
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16);
			mAMap.moveCamera(cameraUpdate);
		}
	}

	/**
	 * 定位成功的虚假回调
	 */
	@Override
	public void activate(OnLocationChangedListener onLocationChangedListener) {
		if (SQNavigationManage.getPageAction().isTracePlay(getActivity())) {
			return;
		}
		LogWrapper.d(TAG, "activate: ");
		if (mCurrentLocation != null) {
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(mCurrentLocation);
			mAMap.moveCamera(cameraUpdate);
		}
	}

	/**
	 * Only logs.
	 */
	@Override
	public void deactivate() {
		LogWrapper.d(TAG, "deactivate: ");
	}

	/**
	 * Does nothing once the activity is gone. The first call builds the marker and installs this
	 * fragment as the info-window adapter, and later calls move the marker and update its snippet;
	 * showInfoWindow then leads to getInfoWindow.
	 */
	private void addLocationMarker(LatLng latLng, String text) {
		Activity activity = activityWeakReference.get();
		if (activity == null) {
			return;
		}
		if (showLocationMarker) {
			if (mLocationMarkerOption == null) {
				int resId = R.drawable.icon_gps_point;
				mLocationMarkerOption = new MarkerOptions()
						.icon(BitmapDescriptorFactory.fromResource(resId))
						.position(latLng)
						.anchor(anchorX, anchorY)
						.setInfoWindowOffset(windowOffsetX, windowOffsetY)
						.snippet(text)
						.draggable(false);
				mLocationMarker = mAMap.addMarker(mLocationMarkerOption);
				mAMap.setInfoWindowAdapter(this);
			} else {
				mLocationMarker.setPosition(latLng);
				mLocationMarker.setSnippet(text);
			}
			mLocationMarker.showInfoWindow();
		} else {
			// Runs once track drawing has set showLocationMarker to false.
			if (mLocationMarker != null) {
				mLocationMarker.remove();
			}
		}
	}

	/**
	 * Copies the marker's snippet into the title view and uses an empty string when the snippet is
	 * null or empty.
	 */
	public void render(Marker marker, View view) {
		String title = marker.getSnippet();
		TextView titleUi = ((TextView) view.findViewById(R.id.title));
		if (!TextUtils.isEmpty(title)) {
			titleUi.setText(title);
		} else {
			titleUi.setText("");
		}
	}

	/**
	 * A single inflated view is reused for every marker. It is visible only when the page enables
	 * location popups, the snippet is non-empty, the page is not home, and mMapOption is null or
	 * allows it. Track markers carry no snippet, so their window stays invisible.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		Activity activity = activityWeakReference.get();
		if (activity != null) {
			if (mInfoWindow == null) {
				mInfoWindow = LayoutInflater.from(activity).inflate(R.layout.location_info_window, null);
			}
			render(marker, mInfoWindow);
		}
		if (SQNavigationManage.getPageAction().mapLocationPopupEnabled() &&
				!TextUtils.isEmpty(marker.getSnippet()) && !SQNavigationManage.getPageAction().isHome(activity)) {
			if (mMapOption == null || mMapOption.isShowLocationInfoWindow()) {
				mInfoWindow.setVisibility(View.VISIBLE);
			} else {
				mInfoWindow.setVisibility(View.INVISIBLE);
			}
		} else {
			mInfoWindow.setVisibility(View.INVISIBLE);
		}

		return mInfoWindow;
	}

	/**
	 * Parses each entity's point string through LatLngUtil, skipping null entries, and draws the
	 * result as one track with start and current-location icons; a null or empty list draws
	 * nothing.
	 */
	@Override
	public void drawGoPolylineList(List<PathLineEntity> latLngList) {
		LogWrapper.e(TAG, "绘制轨迹---》》》》" + latLngList);
		if (latLngList != null && latLngList.size() > 0) {
			// This local list shadows the field of the same name; the field is not changed here.
			List<com.lorrilin.map.common.info.LatLng> mListPoint = new ArrayList<>();
			for (PathLineEntity pathLineEntity : latLngList) {
				if (pathLineEntity != null) {
					LatLng pointLatLng = LatLngUtil.parseLatLngLocation(pathLineEntity.getPoint());
					mListPoint.add(new com.lorrilin.map.common.info.LatLng(pointLatLng.latitude, pointLatLng.longitude));
				}
			}
			drawPolylineList(mListPoint, R.drawable.start_location, R.drawable.cur_location);
		}
	}

	/**
	 * Volatile, so a write made on one thread is seen by reads on another.
	 */
	private volatile QMUITipDialog mLoadingDialog;

	/**
	 * Builds and shows a dialog only when none exists; calling it while one exists does nothing
	 * and keeps the old message.
	 */
	public void showLoading(String msg) {
		if (mLoadingDialog == null) {
			mLoadingDialog = new QMUITipDialog.Builder(getActivity())
					.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
					.setTipWord(msg)
					.create();
			// Dismissing the dialog in any way clears the field through hideLoading, so the next
			// showLoading builds a new dialog.
			mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					hideLoading();
				}
			});
			if (!mLoadingDialog.isShowing()) {
				Log.e(TAG, "showLoading - " + mLoadingDialog.hashCode());
				mLoadingDialog.show();
			}
		}
	}

	/**
	 * Dismisses the dialog if it is showing and drops the reference; it does nothing when there is
	 * no dialog.
	 */
	public void hideLoading() {
		if (mLoadingDialog != null) {
			if (mLoadingDialog.isShowing()) {
				Log.e(TAG, "hideLoading - " + mLoadingDialog.hashCode());
				mLoadingDialog.dismiss();
			}
			mLoadingDialog = null;
		}
	}

	/**
	 * 轨迹绘制
	 */
	private int traceCount = 0;
	/**
	 * Points of every segment in the current batch, used to fit the camera once the last segment
	 * arrives.
	 */
	private List<LatLng> mergeBounds = new ArrayList<>();

	/**
	 * Three paths. Corrected input whose first sample has a positive time goes through
	 * asynchronous trace correction. Other corrected input is drawn raw as a single track, without
	 * counting. Uncorrected points are counted into the batch. For example, with recordsSize 3 the
	 * first two calls draw numbered segments 1 and 2, and the third fits the camera to all three
	 * and resets the batch.
	 */
	@Override
	public void drawPolylineList(final List<RidingRecordLocationEntity> latLngList, List<com.lorrilin.map.common.info.LatLng> points, final int recordsSize, List<RideRecordEntity> entities,
	                             String mergeNote, boolean corrected) {
		LogWrapper.e(TAG, "绘制轨迹---》》》》" + points + " - " + latLngList);
		List<LatLng> convertedPoints = AmapHelper.convertPoints(points);
		if (latLngList != null && latLngList.size() > 0 && corrected) {
			//轨迹纠偏
			if (latLngList.get(0).getTime() > 0) {
				showLoading(getString(R.string.loading));
				LBSTraceClient client;
				// Hides the loading dialog before rethrowing, so a failure does not leave the
				// dialog on screen.
				try {
					client = LBSTraceClient.getInstance(getActivity().getApplicationContext());
				} catch (Exception e) {
					hideLoading();
					throw new RuntimeException(e);
				}
				if (client != null) {

					// Each TraceLocation carries the sample's latitude, longitude, speed, bearing
					// and time, in the order of the input list.
					List<TraceLocation> locations = new ArrayList<>();
					for (int i = 0; i < latLngList.size(); i++) {
						TraceLocation location = new TraceLocation(latLngList.get(i).getLatitude(), latLngList.get(i).getLongitude(),
								latLngList.get(i).getSpeed(), latLngList.get(i).getBearing(), latLngList.get(i).getTime());
						locations.add(location);
					}
					// Every request uses line id 0; results arrive through the listener below.
					client.queryProcessedTrace(0, locations, LBSTraceClient.TYPE_AMAP, new TraceListener() {
						@Override
						public void onRequestFailed(int i, String s) {
							// Only logs and hides the dialog; this segment is not counted in
							// traceCount.
							Log.d(TAG, "onRequestFailed : " + i + "-- " + s);
							hideLoading();
						}

						@Override
						public void onTraceProcessing(int i, int i1, List<LatLng> list) {
						}

						@Override
						public void onFinished(int i, List<LatLng> list, int i1, int i2) {
							// The corrected points are added to the batch bounds before counting,
							// so the final camera fit includes this segment.
							mergeBounds.addAll(list);
							traceCount++;
							if (recordsSize == traceCount) {
								drawPolylineList(AmapHelper.convertCommonPoints(list), R.drawable.record_start, R.drawable.record_dest, true, mergeBounds, true,
										recordsSize, entities, mergeNote, corrected);
								traceCount = 0;
								mergeBounds.clear();
							} else {
								drawPolylineList(AmapHelper.convertCommonPoints(list), R.drawable.record_start, R.drawable.record_dest, false, null, true,
										recordsSize, entities, mergeNote, corrected);
							}
						}
					});
				}
			} else {
				// Goes through the three-argument overload, so this track is drawn alone, with no
				// index or distance badge and no change to traceCount.
				List<com.lorrilin.map.common.info.LatLng> carcor = new ArrayList<>();
				for (int i = 0; i < latLngList.size(); i++) {
					carcor.add(new com.lorrilin.map.common.info.LatLng(latLngList.get(i).getLatitude(), latLngList.get(i).getLongitude()));
				}
				drawPolylineList(carcor, R.drawable.record_start, R.drawable.record_dest);
			}
		} else if (points != null) {
			//没有轨迹纠偏
			mergeBounds.addAll(convertedPoints);
			traceCount++;
			//最后一段轨迹时按全部轨迹的范围移动视图
			if (recordsSize == traceCount) {
				drawPolylineList(AmapHelper.convertCommonPoints(convertedPoints), R.drawable.record_start, R.drawable.record_dest, true, mergeBounds, true,
						recordsSize, entities, mergeNote, corrected);
				traceCount = 0;
				mergeBounds.clear();
			} else {
				drawPolylineList(AmapHelper.convertCommonPoints(convertedPoints), R.drawable.record_start, R.drawable.record_dest, false, null, true,
						recordsSize, entities, mergeNote, corrected);
			}
		}
	}

	/**
	 * Treats the input as a batch of one: traceCount goes from 0 to 1 and equals recordsSize, so
	 * the camera fits this segment alone.
	 */
	@Override
	public void drawPolylineList(List<RidingRecordLocationEntity> recordEntities, List<com.lorrilin.map.common.info.LatLng> latLngList,
	                             boolean corrected) {
		drawPolylineList(recordEntities, latLngList, 1, null, "", corrected);
	}

	/**
	 * Returns after hiding the dialog when there are fewer than two points. The colour index is
	 * traceCount - 1, floored at 0, taken modulo the palette size; for example, traceCount 9 gives
	 * index 8 % 7 = 1, which is 0xFF00A69C.
	 */
	public void drawPolylineList(List<com.lorrilin.map.common.info.LatLng> latLngList, int start, int end, boolean isSingle, List<LatLng> mergePoints,
	                             boolean isMerge, int recordsSize, List<RideRecordEntity> entities,
	                             String mergeNote, boolean corrected) {
		if (latLngList == null || latLngList.size() < 2) {
			hideLoading();
			return;
		}
		int mCircleColorMargin = Math.max(0, traceCount - 1);
		int mCircleColor = LINE_COLORS[mCircleColorMargin % LINE_COLORS.length];
		if (mLineColor != 0) {
			mCircleColor = mLineColor;
		}
		// From here on, location fixes remove the location marker instead of drawing it.
		showLocationMarker = false;
		drawFromEndMarker(latLngList, start, end);
		//需要画轨迹的所有点
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		if (mergePoints != null) {
			//全览范围
			for (LatLng item : mergePoints) {
				boundsBuilder = boundsBuilder.include(item);
			}
		} else {
			for (com.lorrilin.map.common.info.LatLng item : latLngList) {
				boundsBuilder = boundsBuilder.include(AmapHelper.convertLatLng(item));
			}
		}
		String distanceText = "";
		// Only the last segment of a batch, or a single track, moves the camera and hides the
		// dialog; earlier segments leave the dialog showing.
		if (isSingle) {
			//移动到合并路线合适的视图
			if (latLngList.size() == 1) {
				mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(AmapHelper.convertLatLng(latLngList.get(0)), 17f));
			} else {
				int singleFlingSize = (int) getResources().getDimension(R.dimen.sqdp_20);
				//移动地图相机
				mAMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(),
						singleFlingSize, singleFlingSize, singleFlingSize, singleFlingSize));
				// Caps the zoom at 17, so short tracks are not fitted closer than that level.
				mAMap.setMaxZoomLevel(17.0f);
			}
			hideLoading();
		} else {
			// Segments that are not last get a badge at their final point, showing their number in
			// the segment's colour.
			com.lorrilin.map.common.info.LatLng center = latLngList.get(latLngList.size() - 1);
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_merge_record_index, null);
			TextView tv_index = view.findViewById(R.id.tv_merge_record_index);
			CardView cardView = view.findViewById(R.id.cv_merge_record_index);
			cardView.setCardBackgroundColor(mCircleColor);
			tv_index.setText(traceCount + "");
			MarkerOptions markerOptions = new MarkerOptions()
					.icon(BitmapDescriptorFactory.fromView(view))
					.position(AmapHelper.convertLatLng(center))
					.anchor(anchorX, anchorY).setInfoWindowOffset(windowOffsetX, windowOffsetY)
					.draggable(false);
			mAMap.addMarker(markerOptions).showInfoWindow();
		}
		// When a previous segment exists and merging is requested, a dotted line in the first
		// palette colour joins that segment's last point to this segment's first point.
		if (mPolyline != null && isMerge) {
			//合并轨迹
			LatLng startLatLng = mPolyline.getPoints().get(mPolyline.getPoints().size() - 1);
			LatLng endLatLng = AmapHelper.convertLatLng(latLngList.get(0));
			mAMap.addPolyline(new PolylineOptions().add(startLatLng, endLatLng).setDottedLine(true).width(15f).color(LINE_COLORS[0]));
		}
		// mPolyline now points to this segment, and the next merged segment connects to it.
		mPolyline = mAMap.addPolyline(new PolylineOptions().addAll(AmapHelper.convertPoints(latLngList)).width(20f).color(mCircleColor));
		// Entity data takes priority over mergeNote; both are indexed by traceCount - 1.
		if ((entities != null && !entities.isEmpty()) || !TextUtils.isEmpty(mergeNote)) {
			if (entities != null && !entities.isEmpty()) {
				try {
					// For example, distance 12345 and totalDuration 1800000 give 12.345, formatted
					// through float_format, and "30". Any exception is printed and leaves the text
					// empty.
					distanceText = getString(R.string.ride_record_merge_marker,
							getString(R.string.float_format, entities.get(traceCount - 1).getDistance() / 1000.0),
							String.valueOf(entities.get(traceCount - 1).getTotalDuration() / 1000 / 60));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (!TextUtils.isEmpty(mergeNote)) {
				try {
					// Expects a JSON array whose element traceCount - 1 has an integer ride_time
					// and a numeric total_mile string.
					JSONArray array = new JSONArray(mergeNote);
					JSONObject mergeObj = array.getJSONObject(traceCount - 1);
					int rideTime = mergeObj.getInt("ride_time");
					distanceText = getString(R.string.ride_record_merge_marker,
							getString(R.string.float_format, Float.parseFloat(mergeObj.getString("total_mile"))),
							(SqStringUtil.formatMinutesAndSeconds(rideTime)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (!TextUtils.isEmpty(distanceText)) {
				// The info badge sits at point index size/2 - 1; for example, 10 points gives
				// index 4 and 2 or 3 points give index 0.
				com.lorrilin.map.common.info.LatLng center = latLngList.get(latLngList.size() / 2 - 1);
				View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_merge_record_info, null);
				TextView tv_mergeInfo = view.findViewById(R.id.tv_merge_record_info);
				CardView cardView = view.findViewById(R.id.cv_merge_record_info);
				cardView.setCardBackgroundColor(mCircleColor);
				tv_mergeInfo.setText(distanceText);
				MarkerOptions markerOptions = new MarkerOptions()
						.icon(BitmapDescriptorFactory.fromView(view))
						.position(AmapHelper.convertLatLng(center))
						.anchor(0f, anchorY).setInfoWindowOffset(windowOffsetX, windowOffsetY)
						.draggable(false);
				mAMap.addMarker(markerOptions).showInfoWindow();
			}
		}

		// Playback starts automatically once a track is drawn, provided a callback and a route
		// were set before.
		if (mCallback != null && mListPoint != null) {
			Message msg = new Message();
			msg.what = 1;
			startMove(AmapHelper.convertCommonPoints(mListPoint), (int) mDuration);
		}
	}

	/**
	 * Draws one standalone track: not merged, no badges, batch size 1. It leaves traceCount
	 * unchanged, so the colour comes from the current count.
	 */
	@Override
	public void drawPolylineList(List<com.lorrilin.map.common.info.LatLng> latLngList, int start, int end) {
		drawPolylineList(latLngList, start, end, true, null, false, 1, null, null, false);
	}

	/**
	 * The start marker is made only once per fragment, while the end marker is removed and
	 * re-added on every call. Both use 25 dp image views.
	 */
	private void drawFromEndMarker(List<com.lorrilin.map.common.info.LatLng> latLngList, int start, int end) {
		if (startMarker == null) {
			if (latLngList.size() < 1) {
				return;
			}
			com.lorrilin.map.common.info.LatLng startLatLng = latLngList.get(0);
			ImageView img = new ImageView(getActivity());
			img.setLayoutParams(new ViewGroup.LayoutParams(
					QMUIDisplayHelper.dp2px(getActivity(), 25),
					QMUIDisplayHelper.dp2px(getActivity(), 25)
			));
			img.setImageResource(start);
			MarkerOptions startMarkerOptions = new MarkerOptions()
					.icon(BitmapDescriptorFactory.fromView(img))
					.position(AmapHelper.convertLatLng(startLatLng))
					.anchor(anchorX, anchorY).setInfoWindowOffset(windowOffsetX, windowOffsetY)
					.draggable(false);
			startMarker = mAMap.addMarker(startMarkerOptions);
			startMarker.showInfoWindow();
		}


		if (endMarker != null) {
			endMarker.remove();
		}
		com.lorrilin.map.common.info.LatLng endLatLng = latLngList.get(latLngList.size() - 1);
		ImageView img2 = new ImageView(getActivity());
		img2.setLayoutParams(new ViewGroup.LayoutParams(
				QMUIDisplayHelper.dp2px(getActivity(), 25),
				QMUIDisplayHelper.dp2px(getActivity(), 25)
		));
		img2.setImageResource(end);
		MarkerOptions endMarkerOptions = new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromView(img2))
				.position(AmapHelper.convertLatLng(endLatLng))
				.anchor(anchorX, anchorY).setInfoWindowOffset(windowOffsetX, windowOffsetY)
				.draggable(false);
		endMarker = mAMap.addMarker(endMarkerOptions);
		endMarker.showInfoWindow();
	}

	/**
	 * Seven ARGB colours cycled by segment index; the first one also colours the dotted
	 * connectors.
	 */
	private final int[] LINE_COLORS = new int[]{
			0xFF3976FF, 0xFF00A69C, 0xFF5742A7, 0xFF9B3A98, 0xFFF15A28, 0xFF8CC43D, 0xFFFF4444,
	};

	/**
	 * Forwards every map tap to the stored listener, with no view and no coordinates.
	 */
	@Override
	public void onMapClick(LatLng latLng) {
		if (mOnMapClickListener != null) {
			mOnMapClickListener.onClick(null);
		}
	}

	/**
	 * Copies only the zoom-control and scroll-gesture flags into the live map's UiSettings; other
	 * fields of the options are ignored.
	 */
	public void setMapOption(AMapOptions mapOption) {
		mAMap.getUiSettings().setZoomControlsEnabled(mapOption.getZoomControlsEnabled());
		mAMap.getUiSettings().setScrollGesturesEnabled(mapOption.getScrollGesturesEnabled());
	}

	/**
	 * Must be called before startMove, which compares against mListPoint.size() and uses mCarResId
	 * when it first creates the marker.
	 */
	@Override
	public void setMoveData(List<RidingRecordLocationEntity> listLocation, List<com.lorrilin.map.common.info.LatLng> list, int carResId, int duration) {
		mListLocation = listLocation;
		mListPoint = AmapHelper.convertPoints(list);
		mCarResId = carResId;
		mDuration = duration;
	}

	/**
	 * Shows a toast and does nothing until a polyline has been drawn. When the point count equals
	 * the full route, the camera animates to fit it with a larger bottom margin.
	 */
	@Override
	public void startMove(List<com.lorrilin.map.common.info.LatLng> points, int duration) {
		if (mPolyline == null) {
			Toasty.show(getActivity(), "请先设置路线");
			return;
		}
		int size = points.size();
		List<LatLng> list = AmapHelper.convertPoints(points);
		if (size == mListPoint.size()) {
			LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
			for (LatLng item : list) {
				boundsBuilder.include(item);
			}
			int bottom = (int) getResources().getDimension(R.dimen.sqdp_90);
			int singleFlingSize = (int) getResources().getDimension(R.dimen.sqdp_20);
			//移动地图相机
			mAMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(),
					singleFlingSize, singleFlingSize, singleFlingSize, bottom));
		}
		// The overlay and car marker are created once and then reused for every later start.
		if (mSmoothMarker == null) {
			MarkerOptions markerOptions = new MarkerOptions()
					.icon(BitmapDescriptorFactory.fromResource(mCarResId)).anchor(0.5f, 0.5f);
			mCarMarker = mAMap.addMarker(markerOptions);
			mSmoothMarker = new MovingPointOverlay(mAMap, mCarMarker);
		}

		LatLng pointStart = list.get(0);
		// Finds the route point closest to the first point, puts the first point in its place and
		// drops everything before it.
		Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(list, pointStart);
		list.set(pair.first, pointStart);
		List<LatLng> subList = list.subList(pair.first, list.size());
		// The overlay index of the last segment; for example, 50 points gives 48, and reaching it
		// sends what=0.
		int moveCount = subList.size() - 2;

		//设置滑动的坐标数组
		mSmoothMarker.setPoints(subList);
		//设置滑动的总时间
		mSmoothMarker.setTotalDuration(duration);
		//设置滑动的监听
		mSmoothMarker.setMoveListener(new MovingPointOverlay.MoveListener() {
			@Override
			public void move(final double distance) {
				LogWrapper.e(TAG, "index: " + mSmoothMarker.getIndex() + "   moveCount:" + moveCount);
				if (moveCount == mSmoothMarker.getIndex()) {
					if (mCallback != null) {
						Message msg = new Message();
						msg.what = 0;
						mCallback.handleMessage(msg);
					}
				}

				if (mCallback != null && mListLocation != null) {
					Message msg = new Message();
					msg.what = 2;
					// Maps the overlay position to a sample index as mPlayIndex + index + 2,
					// capped at the last sample; for example, 10 + 5 + 2 gives sample 17.
					msg.obj = mListLocation.get(Math.min(mPlayIndex + (mSmoothMarker.getIndex() + 2), mListLocation.size() - 1));
					mCallback.handleMessage(msg);
				}
			}
		});
		//开启滑动移动
		mSmoothMarker.startSmoothMove();
	}

	/**
	 * Pauses the overlay without changing mPlayIndex.
	 */
	@Override
	public void stopSmoothMove() {
		if (mSmoothMarker != null) {
			mSmoothMarker.stopMove();
		}
	}

	/**
	 * Resumes from the current overlay position.
	 */
	@Override
	public void starSmoothMove() {
		if (mSmoothMarker != null) {
			mSmoothMarker.startSmoothMove();
		}
	}

	/**
	 * Restarts from the first point with the total duration divided by multiples, so 60 at
	 * multiples 2 plays in 30. It needs an existing overlay.
	 */
	@Override
	public void reStarSmoothMove(float multiples) {
		mPlayIndex = 0;
		mSmoothMarker.stopMove();
		startMove(AmapHelper.convertCommonPoints(mListPoint), (int) (mDuration / multiples));
	}

	/**
	 * Keeps the current position. For example, mDuration 100 over 50 points is 2 per point; with
	 * mPlayIndex 20 the remaining 60 divided by multiples 2 gives 30. The remaining route is
	 * shorter than mListPoint, so the camera is not refitted.
	 */
	@Override
	public void changeSmoothDuration(float multiples) {
		if (mSmoothMarker != null) {
			mSmoothMarker.stopMove();
			mPlayIndex += mSmoothMarker.getIndex();
			float timePerPoint = mDuration / mListPoint.size();
			startMove(AmapHelper.convertCommonPoints(mListPoint.subList(mPlayIndex, mListPoint.size())),
					(int) ((int) (mDuration - timePerPoint * mPlayIndex) / multiples));
		}
	}

	/**
	 * Fills the view's background with a solid rounded rectangle; the end parameter is the corner
	 * radius in pixels.
	 */
	private void createMarkerShapeDrawable(View view, int end, int color) {
		GradientDrawable gd;
		gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadius(end);//设置圆角半径
		gd.setColor(color);//背景色
		view.setBackground(gd);
	}

	/**
	 * Reuses one view, detaching it from any parent so it can be rendered again, and gives both
	 * the dot and the text a red rounded background.
	 */
	private View createMarkerView(String text) {
		if (mMarkerLeftView == null) {
			mMarkerLeftView = getActivity().getLayoutInflater().inflate(R.layout.marker_track_left, null);
		}
		if (mMarkerLeftView.getParent() != null) {
			((ViewGroup) mMarkerLeftView.getParent()).removeView(mMarkerLeftView);
		}
		View point = mMarkerLeftView.findViewById(R.id.v_point);
		int size = getResources().getDimensionPixelSize(R.dimen.sqdp_3);
		createMarkerShapeDrawable(point, size, Color.parseColor("#BE0000"));

		TextView tv_content = mMarkerLeftView.findViewById(R.id.tv_content);
		tv_content.setText(text);
		size = getResources().getDimensionPixelSize(R.dimen.sqdp_20);
		createMarkerShapeDrawable(tv_content, size, Color.parseColor("#BE0000"));

		return mMarkerLeftView;
	}

	/**
	 * Returns null; all content comes from getInfoWindow.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	/**
	 * Becomes true only after the map-loaded callback has run.
	 */
	@Override
	public boolean isLoaded() {
		return mIsLoaded;
	}

	/**
	 * Sets the screen point the map treats as its centre to three quarters of the view's width and
	 * a dimension-defined height; for example, width 1080 gives x 810. The view must already be
	 * laid out.
	 */
	public void setPointToCenter() {
		Point point = new Point();
		mAMap.getProjection().fromScreenLocation(point);
		mAMap.setPointToCenter(getView().getWidth() * 3 / 4, getResources().getDimensionPixelOffset(R.dimen.home_map_height_y));
	}

	/**
	 * Stores the callback that playback progress messages go to.
	 */
	@Override
	public void setCallback(Handler.Callback callback) {
		mCallback = callback;
	}

	/**
	 * Stores a colour that overrides the palette for segments drawn after this call.
	 */
	@Override
	public void setLineColor(int color) {
		mLineColor = color;
	}

	/**
	 * Exposes the live map instance held by this fragment.
	 */
	public AMap getAMap() {
		return mAMap;
	}

	/**
	 * Must be set before the map loads for the tap handlers to be installed.
	 */
	@Override
	public void setMapMarkerClickListener(View.OnClickListener onClick) {
		mOnMapMarkerClickListener = onClick;
	}

	/**
	 * Stores the listener that onMapClick calls.
	 */
	@Override
	public void setMapOnClickListener(View.OnClickListener onClick) {
		mOnMapClickListener = onClick;
	}

	/**
	 * Read when the map loads and on each info-window render, so a value set after loading affects
	 * only the info window.
	 */
	@Override
	public void setMapOption(SQMapOption sqMapOption) {
		mMapOption = sqMapOption;
	}

	/**
	 * Passes the listener to the map's screenshot call.
	 */
	public void shareImage(AMap.OnMapScreenShotListener listener) {
		mAMap.getMapScreenShot(listener);
	}

	/**
	 * Only the single-argument callback forwards the bitmap; the two-argument variant does
	 * nothing.
	 */
	@Override
	public void getMapScreenShot(TaskResult<Bitmap> result) {
		mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
			@Override
			public void onMapScreenShot(Bitmap bitmap) {
				result.result(bitmap);
			}

			@Override
			public void onMapScreenShot(Bitmap bitmap, int i) {

			}
		});
	}

	/**
	 * Turns every gesture on the live map on or off at once.
	 */
	@Override
	public void setAllGesturesEnabled(boolean enabled) {
		mAMap.getUiSettings().setAllGesturesEnabled(enabled);
	}

	/**
	 * Applies the zoom-control and scroll flags, and installs a camera listener that forwards only
	 * finish events, unless the map is missing or the page is trace play. It replaces any listener
	 * stored earlier.
	 */
	@Override
	public void configMap(boolean zoomControlsEnabled, boolean scrollGesturesEnabled, OnMapCameraChangeListener listener) {
		AMapOptions amapOptions = new AMapOptions();
		amapOptions.zoomControlsEnabled(zoomControlsEnabled);
		amapOptions.scrollGesturesEnabled(scrollGesturesEnabled);
		setMapOption(amapOptions);
		setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {

			}

			@Override
			public void onCameraChangeFinish(CameraPosition cameraPosition) {
				if (listener != null) {
					listener.onCameraChangeFinish();
				}
			}
		});
		if (mAMap != null && !SQNavigationManage.getPageAction().isTracePlay(getActivity())) {
			mAMap.setOnCameraChangeListener(onCameraChangeListener);
		}
	}

	/**
	 * Ignores null tags. Even indexes use the left layout anchored at its left-centre and odd
	 * indexes the right layout anchored at its right-centre, so the labels alternate sides; for
	 * example, index 3 uses LINE_COLORS[3] with anchor 1, 0.5.
	 */
	@Override
	public void addDrawLineTag(TraceTag traceTag, int index) {
		if (traceTag == null) {
			return;
		}
		int mCircleColor = LINE_COLORS[index % LINE_COLORS.length];

		LatLng center = new LatLng(traceTag.getLat(), traceTag.getLon());
		View view = LayoutInflater.from(getActivity()).inflate(index % 2 == 0 ? R.layout.layout_track_point_left : R.layout.layout_track_point_right, null);
		View point = view.findViewById(R.id.v_point);
		int size = getResources().getDimensionPixelSize(R.dimen.sqdp_6);
		createMarkerShapeDrawable(point, size, mCircleColor);

		TextView tv_mergeInfo = view.findViewById(R.id.tv_merge_record_info);
		CardView cardView = view.findViewById(R.id.cv_merge_record_info);
		cardView.setCardBackgroundColor(mCircleColor);
		// Type 0 labels the tag as top speed; any other type shows the stay in minutes.
		tv_mergeInfo.setText(traceTag.getType() == 0 ? "最高时速" : "停留" + traceTag.getDurationOfStay() + "分钟");
		MarkerOptions markerOptions = new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromView(view))
				.position(center);
		if (index % 2 == 0) {
			markerOptions.anchor(0, 0.5f);
		} else {
			markerOptions.anchor(1f, 0.5f);
		}
		markerOptions.draggable(false);
		mAMap.addMarker(markerOptions).showInfoWindow();
	}

	/**
	 * Only stores the listener; setUpMap and configMap are what install it.
	 */
	public void setOnCameraChangeListener(AMap.OnCameraChangeListener onCameraChangeListener) {
		this.onCameraChangeListener = onCameraChangeListener;
	}

	/**
	 * The camera listener that setUpMap and configMap install on the map.
	 */
	private AMap.OnCameraChangeListener onCameraChangeListener;
}
