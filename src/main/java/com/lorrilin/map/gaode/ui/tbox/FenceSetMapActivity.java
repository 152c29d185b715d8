/*
 * Lets the user place a circular alarm fence on an AMap map and save it. initView reads the fence
 * centre, the radius in km and the tuc value from the launching intent, wires map and click
 * listeners, starts a rotating tip and fetches the car position. A long press or a marker drag
 * moves the centre, and the radius dialog changes the ring. A moved centre triggers reverse
 * geocoding through the presenter, and edits redraw the marker, circle or camera as needed. Edits
 * clear mEditIsSave so back presses prompt to keep or discard, and a successful save returns the
 * stored fence to the caller as the activity result.
 */
package com.lorrilin.map.gaode.ui.tbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.oem.security.bean.ElectronicFenceBean;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.data.oem.security.http.pioneer.api.ITBoxApi;
import com.lorrilin.map.gaode.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FenceSetMapActivity extends BaseProActivity<FenceSetPresenter> implements FenceSetContract.View {

    /**
     * Packs the fence arguments into extras and starts for a result with request code 0; opened
     * and alarm_type are not kept in fields but read back from the intent in commitEdit, so they
     * reach the save request unchanged.
     */
    public static void start(Activity context, String tuc, int opened, int alarmType, double latitude, double longitude, int ring) {
        Intent intent = new Intent(context, FenceSetMapActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("ring", ring);
        intent.putExtra("opened", opened);
        intent.putExtra("alarm_type", alarmType);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected FenceSetPresenter setPresenter() {
        return new FenceSetPresenter();
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fence_set_map;
    }

    private TextureMapView mMapView;
    private AMap mAMap;
    private ImageView mIvScale;
    private ImageView mIvRequestLoc;
    private TextView mTvEdit;
    private TextView mTvSetAddress;

    private String mTuc;
    /**
     * Fence radius in kilometres; multiplied by 1000 wherever the map needs metres.
     */
    private int mRing;
    /**
     * Fence centre; exactly 0 in either coordinate counts as unset (see isSetPositionValid).
     */
    private double mLongitude;
    private double mLatitude;

    private Marker mCarMarker;
    /**
     * Last car position from requestCarInfo; stays 0 until a successful reply, which
     * isCarPositionValid treats as unknown.
     */
    private double mCarLongitude;
    private double mCarLatitude;

    /**
     * Draggable fence-centre pin, created lazily by toSetPosition and only moved afterwards.
     */
    private Marker mMarker;
    /**
     * Current fence circle; replaced rather than updated on every addCircle call.
     */
    private Circle circle;
    private QMUIAlphaImageButton mIbBack;
    private QMUIAlphaButton mBtnSave;

    /**
     * 编辑是否被保存，没有保存拦截返回操作
     */
    private boolean mEditIsSave = true;
    private TextView mTvTip;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTuc = getExtraString("tuc");
        mRing = getExtraInt("ring");
        mLongitude = getExtraDouble("longitude");
        mLatitude = getExtraDouble("latitude");

        mMapView = (TextureMapView) findViewById(R.id.map_view);
        mIbBack = findViewById(R.id.ib_back);
        mBtnSave = findViewById(R.id.btn_save);
        mTvTip = findViewById(R.id.tv_tip);
        mTvSetAddress = findViewById(R.id.tv_set_address);
        mIbBack.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);

        // The map view must receive onCreate with the saved state before getMap and the listeners
        // are used; the lifecycle overrides below forward to it in the same way.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        // Drawing waits for the map to load so camera bounds and overlays apply; the car marker is
        // added here only if requestCarInfo has already answered, otherwise its own callback adds
        // it.
        mAMap.setOnMapLoadedListener(() -> {
            toShowFull();
            toSetPosition();
            addCircle();

            if (isCarPositionValid()) {
                updateCarMarkerPosition(new LatLng(mCarLatitude, mCarLongitude));
            }
        });

        // Tip rotation uses the view tag as a toggle: null shows tip 1 and sets the tag, non-null
        // shows tip 2 and clears it, then the handler reposts itself every 5000 ms until onDestroy
        // removes its messages.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (mTvTip.getTag() == null) {
                    mTvTip.setTag("");
                    mTvTip.setText(R.string.tip_1_long_press_the);
                } else {
                    mTvTip.setTag(null);
                    mTvTip.setText(R.string.tip_2_long_press_the);
                }

                sendEmptyMessageDelayed(0, 5000);
            }
        };
        // Silent fetch: no loading dialog, and no toast if the car position is missing.
        requestCarInfo(false);
        mHandler.sendEmptyMessageDelayed(0, 5000);

        mTvEdit = findViewById(R.id.tv_edit);
        mTvEdit.setOnClickListener(this);
        mTvEdit.setText(mRing + "km");

        mIvScale = findViewById(R.id.iv_scale);
        mIvScale.setOnClickListener(this);
        mIvRequestLoc = findViewById(R.id.iv_request_loc);
        mIvRequestLoc.setOnClickListener(this);

        mAMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {

            }

            @Override
            public void onMarkerDrag(Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // Drag end adopts the pin's final position as the centre and marks the edit
                // unsaved; the pin already sits there, so only the camera and circle follow.
                mEditIsSave = false;
                mLatitude = marker.getPosition().latitude;
                mLongitude = marker.getPosition().longitude;

                mPresenter.geocodeSearch(mLatitude, mLongitude);
                mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLatitude, mLongitude)), 300, null);
                addCircle();
            }
        });

        mAMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // Long press moves the centre: the pin is repositioned, the circle redrawn at the
                // current radius and the camera refitted to it.
                mEditIsSave = false;
                mLatitude = latLng.latitude;
                mLongitude = latLng.longitude;

                mPresenter.geocodeSearch(mLatitude, mLongitude);
                toSetPosition();
                addCircle();
                toShowFull();
            }
        });

        // Initial address lookup for the passed-in centre, issued without waiting for the map to
        // load.
        mPresenter.geocodeSearch(mLatitude, mLongitude);
    }

    /**
     * Frames the whole fence. With no valid centre it pans to the car, or to a fixed default
     * coordinate if the car is unknown too, keeping the current zoom; otherwise it fits the four
     * edge points from calculateLl with no padding, so a 5 km ring gives bounds about 10 km
     * across.
     */
    private void toShowFull() {
        if (!isSetPositionValid()) {
            if (isCarPositionValid()) {
                mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mCarLatitude, mCarLongitude)));
            } else {
                mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(39.909604, 116.397228)));
            }

            return;
        }

        List<LatLng> list = calculateLl(new LatLng(mLatitude, mLongitude), mRing * 1000);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : list) {
            builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();
        int padding = 0;
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

    /**
     * Creates the draggable pin on first call and later only moves it; anchor (0.5, 1) puts the
     * image's bottom centre on the point, and zIndex 2 keeps it above the car marker (1) and the
     * circle (0).
     */
    private void toSetPosition() {
        LatLng center = new LatLng(mLatitude, mLongitude);
        if (mMarker != null) {
            mMarker.setPosition(center);
        } else {
            mMarker = mAMap.addMarker(new MarkerOptions().position(center)
                    .anchor(0.5f, 1f)
                    .draggable(true)
                    .zIndex(2)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_tbox_loc)));
        }
    }

    /**
     * Skips drawing while the centre is unset; otherwise removes the previous circle and adds a
     * new one of mRing * 1000 metres, so ring 3 gives 3000 m.
     */
    private void addCircle() {
        if (!isSetPositionValid()) {
            return;
        }

        if (circle != null) {
            circle.remove();
        }

        circle = mAMap.addCircle(new CircleOptions()
                .center(new LatLng(mLatitude, mLongitude))
                .radius(mRing * 1000)
                .zIndex(0)
                .fillColor(Color.parseColor("#30FF4760"))
                .strokeColor(Color.parseColor("#50FF4760"))
                .strokeWidth(1));
    }

    /**
     * Adds the car marker once, centred on the point via anchor (0.5, 0.5), then only moves it.
     */
    private void updateCarMarkerPosition(LatLng latLng) {
        if (latLng == null) {
            return;
        }

        if (mCarMarker != null) {
            mCarMarker.setPosition(latLng);
        } else {
            mCarMarker = mAMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .anchor(0.5f, 0.5f)
                    .zIndex(1)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_tbox_car_loc)));
        }
    }

    @Override
    public void onClick(android.view.View view) {
        super.onClick(view);
        // Back with unsaved edits asks first: cancel leaves without saving, while keep settings
        // saves with mSavedClosePage set so onResponse closes the page after a successful save.
        if (mIbBack == view) {
            if (mEditIsSave) {
                finish();
            } else {
                mSavedClosePage = true;
                NormalDialog.Builder(this)
                        .setTitle("")
                        .setMessage(R.string.preserve_electronic_fence_range_modification)
                        .setOnCancelClickListener(getString(R.string.cancel), new NormalDialog.OnCancelClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                finish();
                            }
                        })
                        .setOnConfirmClickListener(getString(R.string.keep_settings), new NormalDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                commitEdit();
                            }
                        })
                        .build()
                        .shown();
            }
        } else if (view == mIvRequestLoc) {
            // The locate button pans to a known car position, or fetches it with a loading dialog
            // and a toast if it is still missing.
            if (isCarPositionValid()) {
                mAMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mCarLatitude, mCarLongitude)), 300, null);
            } else {
                requestCarInfo(true);
            }
        } else if (view == mIvScale) {
            if (isSetPositionValid()) {
                toShowFull();
            }
        } else if (mBtnSave == view) {
            // The save button keeps the page open; onResponse then shows a toast instead of
            // finishing.
            mSavedClosePage = false;
            commitEdit();
        } else if (view == mTvEdit) {
            // Radius editor in a custom dialog; the dialog is dismissed before the input is
            // checked.
            android.view.View view1 = getLayoutInflater().inflate(R.layout.edit_fence_set_ring, null);
            Dialog dialog = NormalDialog.Builder(this)
                    .setCustomView(view1)
                    .build()
                    .shown();
            EditText editText = view1.findViewById(R.id.et_ring);
            view1.findViewById(R.id.btn_confirm).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    String trim = editText.getText().toString();
                    dialog.dismiss();
                    int tmp;
                    // Unparsable input, including an empty field, becomes 0 so it falls into the
                    // rejection below.
                    try {
                        tmp = Integer.parseInt(trim);
                    } catch (Exception ignore) {
                        tmp = 0;
                    }

                    // Accepts only whole kilometres from 1 to 200 inclusive: "200" passes, while
                    // "0" or "250" shows the error dialog and leaves mRing unchanged.
                    if (!(tmp > 0 && tmp <= 200)) {
                        NormalDialog.Builder(FenceSetMapActivity.this)
                                .setTitle(R.string.dvr_period_failed_set_tip)
                                .setMessage(getString(R.string.the_effective_radius_of_the))
                                .setConfirmText(getString(R.string.understood))
                                .build(false)
                                .shown();
                        return;
                    }

                    mRing = tmp;
                    mTvEdit.setText(mRing + getString(R.string.distance_unit));

                    // A valid radius marks the edit unsaved, redraws the circle and refits the
                    // camera to the new size.
                    mEditIsSave = false;
                    addCircle();
                    toShowFull();
                }
            });
        }
    }

    /**
     * Marks the edit saved as soon as the request is issued, not on its reply, and sends the
     * current centre and radius with the opened and alarm_type extras from the launching intent.
     */
    private void commitEdit() {
        mEditIsSave = true;
        int opened = getExtraInt("opened");
        int alarmType = getExtraInt("alarm_type");
        mPresenter.saveSet(mTuc, opened, alarmType, mRing, mLongitude, mLatitude);
    }

    @Override
    protected void onDestroy() {
        // Clears overlays and drops the tip loop's pending messages; the map view itself is
        // destroyed last, after super.onDestroy.
        mAMap.clear();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Current car-info request, kept so a new call can cancel one still running.
     */
    private Disposable mDisposable;
    private Handler mHandler;

    /**
     * Fetches the car position. With proactivelyRequest true, a loading dialog is shown, and a
     * missing position or network error produces a toast; with false both stay silent. Any
     * still-running earlier request is disposed and its dialog hidden first.
     */
    private void requestCarInfo(boolean proactivelyRequest) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            hideLoadingDialog();
        }

        if (proactivelyRequest) {
            showLoadingDialog();
        }
        mDisposable = DataComponent.getIHttp().getApi(ITBoxApi.class)
                .getTBoxCarInfo(DataComponent.getIUser().getToken(), mTuc, 0)
                .doOnSubscribe(subscription -> {
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<TBoxInfo>>() {
                    @Override
                    public void onResponse(BaseBean<TBoxInfo> result) {
                        // Replies can arrive after the page has closed, so they are dropped then.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }


                        hideLoadingDialog();
                        if (!result.isSuccess()) {
                            return;
                        }

                        TBoxInfo tBoxInfo = result.getData();

                        // Stored even when zero, which keeps isCarPositionValid false.
                        mCarLatitude = tBoxInfo.getLatitudeDouble();
                        mCarLongitude = tBoxInfo.getLongitudeDouble();

                        if (proactivelyRequest) {
                            if (!isCarPositionValid()) {
                                showToast(R.string.vehicle_location_not_obtained);
                                return;
                            }
                        }

                        // toShowFull pans to the car only when no fence centre is set; with a
                        // valid centre it refits to the fence instead.
                        toShowFull();
                        if (isCarPositionValid()) {
                            updateCarMarkerPosition(new LatLng(mCarLatitude, mCarLongitude));
                        }
                    }
                }, new NetworkExceptionConsumer() {

                    @Override
                    public void handleError(String message) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        hideLoadingDialog();
                        if (proactivelyRequest) {
                            showToast(R.string.vehicle_location_not_obtained);
                        }
                    }
                });
    }

    /**
     * Returns the west, east, north and south points at radius metres from the centre on a
     * spherical approximation: one metre of latitude is 360 / circumference degrees, and one metre
     * of longitude is that divided by cos(latitude). For 10000 m, latitude moves about 0.0899
     * degrees; at latitude 60, cos is 0.5, so longitude moves about 0.1799 degrees.
     */
    private List<LatLng> calculateLl(LatLng latLng, double radius) {
        List<LatLng> list = new ArrayList<>();

        double lat = latLng.latitude;
        double lon = latLng.longitude;

        Double earthCircumference = 4.003017359204114E07;
        double lonW = (360.0 / (earthCircumference * Math.cos(Math.PI * lat / 180)));
        double latS = (360 / (earthCircumference));

        Double leftLon = lon - lonW * radius;
        Double rightLon = lon + lonW * radius;
        Double upLat = lat + latS * radius;
        Double downLat = lat - latS * radius;

        LatLng latLng1 = new LatLng(lat, leftLon);
        LatLng latLng2 = new LatLng(lat, rightLon);
        LatLng latLng3 = new LatLng(upLat, lon);
        LatLng latLng4 = new LatLng(downLat, lon);

        list.add(latLng1);
        list.add(latLng2);
        list.add(latLng3);
        list.add(latLng4);

        return list;
    }

    /**
     * Whether a successful save closes the page; set true only by the back-confirmation path.
     */
    private boolean mSavedClosePage = false;

    @Override
    public void onResponse(ElectronicFenceBean result) {
        Intent intent = new Intent();
        intent.putExtra("ring", result.getFenceAlarmKm());
        intent.putExtra("latitude", result.getLatitude());
        intent.putExtra("longitude", result.getLongitude());
        setResult(RESULT_OK, intent);

        if (mSavedClosePage) {
            finish();
        } else {
            showToast(R.string.saved_successfully);
        }
    }

    @Override
    public void onAddress(String address) {
        // Reverse-geocode results may arrive after the page closes, so late ones are ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mTvSetAddress.setText(address);
    }

    /**
     * System back with unsaved edits goes through the same confirmation dialog as the back button.
     */
    @Override
    protected void doOnBackPressed() {
        if (!mEditIsSave) {
            onClick(mIbBack);
        } else {
            super.doOnBackPressed();
        }
    }

    private boolean isCarPositionValid() {
        // Exactly 0 in either coordinate means unknown; no other range check is made.
        return mCarLatitude != 0 && mCarLongitude != 0;
    }

    private boolean isSetPositionValid() {
        return mLatitude != 0 && mLongitude != 0;
    }
}
