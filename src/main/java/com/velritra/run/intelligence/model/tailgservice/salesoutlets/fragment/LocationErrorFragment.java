/*
 * Shows a feedback form for a sales outlet's wrong address: a map with the outlet's point and the
 * device's position, up to three photos, and a commit action. onCreateView reads the IntentMsg
 * from the host activity, puts its FeedBackBean into the LocationErrorViewModel and keeps the
 * outlet coordinate, and each resume checks location permission and GPS before starting location.
 * Most work runs through EventBus tags handled in onSubscribe: a fix (51) places the outlet marker
 * and frames both points, and a reselected position (64) replaces the coordinate and new address.
 * Commit goes through 21, which compresses and uploads photos, then 22, which joins file ids and
 * submits. ViewModel property callbacks drive toasts, loading, going back, photo picking and
 * commit, added in addEventListener and removed in removeEventListener.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.fragment;

import android.Manifest.permission;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.google.gson.reflect.TypeToken;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityLocationErrorBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.AgainLocationActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.LocationErrorViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.FileCompressUtils;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;
import com.velritra.run.intelligence.model.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 地址误差反馈详情Fragment
 */
public class LocationErrorFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Inflated in onCreateView; its root is kept in mRootView and its clTitle is sized again on
     * each resume.
     */
    private ActivityLocationErrorBinding mBinding;
    /**
     * Obtained from the host activity's ViewModel store, so it is shared within that activity;
     * holds the feedback bean, address text and photo fields used here.
     */
    private LocationErrorViewModel mViewModel;

    private View mRootView = null;
    private MapView mMapView;

    private ImageButton mAddPhotoBtn = null;
    /**
     * Photo limit: passed to the picker, and a list of this size or more hides the add button; it
     * matches the three photo views below.
     */
    private int mMaxSelectCount = 3;
    private ImageView mItemPhotoView1 = null;
    private ImageView mItemPhotoView2 = null;
    private ImageView mItemPhotoView3 = null;

    private FeedBackBean mFeedBackBean = null;

    private AMap mAMap = null;
    /**
     * Latest fix from event 51; addMarkers frames it with the outlet only when both its latitude
     * and longitude are above zero.
     */
    private AMapLocation mAMapLocation = null;
    private MyLocationStyle mMyLocationStyle = null;

    /**
     * Created once on the main looper by initLocation and used only for the 60 s location
     * timeouts, which event 51 and onDestroy remove.
     */
    private Handler mHandler = null;

    /**
     * Outlet coordinate from the intent's latitude and longitude strings, later replaced by event
     * 64; stays null when either string is blank.
     */
    private LatLng mGcLatLng = null;

    /**
     * Asked for under request code 2, which onPermissionsGranted and onPermissionsDenied branch
     * on.
     */
    String[] mLocationPerms = {permission.ACCESS_FINE_LOCATION};
    /**
     * Set when a code-2 request is denied so setupView stops asking on every resume; nothing in
     * this class clears it.
     */
    private boolean mLocationPermDenied = false;
    /**
     * Gates marker placement in event 51. A map tap clears it before opening
     * AgainLocationActivity, and initLocation sets it back, which the next resume reaches through
     * setupView.
     */
    private boolean mIsDoLocationDetail = true;

    public static LocationErrorFragment getInstance() {
        return new LocationErrorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityLocationErrorBinding.inflate(inflater,container,false);
        mMapView = mBinding.locationErrorMapView;
        // MapView needs its lifecycle forwarded: onCreate here, then onResume, onPause, onDestroy
        // and onSaveInstanceState below.
        mMapView.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(getActivity()).get(LocationErrorViewModel.class);
        mBinding.setViewModel(mViewModel);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        // Paired with the unregister in onDestroy; posted events reach onSubscribe.
        EventBus.getDefault().register(this);
        mRootView  = mBinding.getRoot();
        IntentMsg mIntentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        if (mIntentMsg != null) {
            // The Gson round trip builds a new FeedBackBean, so the resets below act on that
            // instance, which is what the ViewModel then holds.
            String mJson = GsonUtils.toJson(mIntentMsg.feedBackBean);
            mFeedBackBean = GsonUtils.fromJson(mJson, new TypeToken<FeedBackBean>() {
            }.getType());
            // A null or empty old address shows a fixed placeholder text instead.
            if (mFeedBackBean.getOldAddr() != null && mFeedBackBean.getOldAddr().length() > 0) {
                mViewModel.locationAddressField.set(mFeedBackBean.getOldAddr());
            } else {
                mViewModel.locationAddressField.set("网点无地址信息");
            }
            //初始化传递的数据
            mFeedBackBean.setReplyContent("");
            mFeedBackBean.setHeadFlag("0");
            mFeedBackBean.setFeedbackStatus("1");
            mViewModel.feedBackBeanField.set(mFeedBackBean);
            String mLat = mIntentMsg.latitude;
            String mLng = mIntentMsg.longitude;
            // Both strings must be non-blank; Double.valueOf then parses them and throws
            // NumberFormatException on a non-numeric value. For example "31.2" and "121.5" give
            // LatLng(31.2, 121.5).
            if (!StringUtils.isTrimEmpty(mLng) && !StringUtils.isTrimEmpty(mLat)) {
                mGcLatLng = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
            }
        }
        return mRootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    /**
     * Reached from event 51 only with a positive outlet coordinate while mIsDoLocationDetail is
     * true. Adds a non-clickable outlet marker with a grow animation, then, if the fix is also
     * positive on both axes, moves the camera so both points are in view.
     */
    private void addMarkers() {
        MarkerOptions options = new MarkerOptions();
        BitmapDescriptor mDescriptor = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location_img));
        options.icon(mDescriptor);
        options.position(mGcLatLng);
        Marker marker = mAMap.addMarker(options);
        marker.setClickable(false);
        startGrowAnimation(marker);
        if (mAMapLocation != null && mAMapLocation.getLongitude() > 0 && mAMapLocation.getLatitude() > 0) {
            LatLng mLatLng = new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
            zoomToSpan(mLatLng, mGcLatLng);
        }
    }


    /**
     * 移动地图视野以同时显示两个点
     */
    public void zoomToSpan(LatLng latilon1, LatLng latilon2) {
        // A null first point or a cleared map returns without moving the camera; any error from
        // building the bounds or moving is caught and printed.
        if (latilon1 == null) {
            return;
        }
        if (mAMap == null) {
            return;
        }
        try {
            LatLngBounds bounds = getLatLngBounds(latilon1, latilon2);
            // The first padding passed is 550 dp and the other three are 50 dp each, all converted
            // to pixels by Utils.dp2px.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, Utils.dp2px(550), Utils.dp2px(50), Utils.dp2px(50), Utils.dp2px(50)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the smallest box holding both points; both must be non-null. For (31.0, 121.0) and
     * (31.2, 121.5) the box spans latitude 31.0 to 31.2 and longitude 121.0 to 121.5.
     */
    protected LatLngBounds getLatLngBounds(LatLng centerpt, LatLng centerpt2) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(centerpt.latitude, centerpt.longitude));
        b.include(new LatLng(centerpt2.latitude, centerpt2.longitude));
        return b.build();
    }


    /**
     * Scales the marker from zero to full size on both axes at a linear rate over one second, then
     * opens its info window; a null marker is ignored.
     */
    private void startGrowAnimation(Marker mMarker) {
        if (null != mMarker) {
            ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f);
            animation.setInterpolator(new LinearInterpolator());
            //整个移动所需要的时间
            animation.setDuration(1000);
            //设置动画填充模式
            animation.setFillMode(1);
            mMarker.setAnimation(animation);
            //开始动画
            mMarker.startAnimation();
            mMarker.showInfoWindow();
        }
    }

    /**
     * Runs from onViewCreated, after onCreateView has set mAMap and mRootView. Any tap on the map
     * sends the current outlet coordinate and shown address to AgainLocationActivity; the
     * reselected result is handled as event 64.
     */
    private void initView() {
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                IntentMsg mIntentMsg = new IntentMsg();
                mIntentMsg.latLng = mGcLatLng;
                mIntentMsg.address = mViewModel.locationAddressField.get();
                // Keeps event 51 from placing markers while the position is being reselected.
                mIsDoLocationDetail = false;
                ActivityUtils.launchActivity(getContext(), AgainLocationActivity.class, mIntentMsg);
            }
        });
        mAddPhotoBtn = mRootView.findViewById(R.id.btn_add_photo);
        mItemPhotoView1 = mRootView.findViewById(R.id.item_photo_view1);
        mItemPhotoView2 = mRootView.findViewById(R.id.item_photo_view2);
        mItemPhotoView3 = mRootView.findViewById(R.id.item_photo_view3);
    }

    /**
     * Called on each resume. Without location permission it asks under code 2 unless a denial was
     * recorded; with it, location starts only if GPS is on, otherwise a GPS prompt dialog is
     * shown.
     */
    public void setupView() {
        if (!EasyPermissions.hasPermissions(this.getContext(), mLocationPerms)) {
            if (!mLocationPermDenied) {
                EasyPermissions.requestPermissions(this, getString(R.string.tv_nav_permission_open_hint), 2, mLocationPerms);
            }
        } else {
            if (MyAppPermUtils.getInstance().checkGPSIsOpen(getActivity())) {
                initLocation();
            } else {
                MyAppPermUtils.getInstance().openGpsHintDialog(getActivity());
            }
        }
    }


    /**
     * Reached from resume, from a granted location permission and from event 50. Each call posts
     * one more 60 s timeout. Only a successful fix (event 51) or destroy removes them, all at once. After a
     * failure (event 52) the timeout toast still shows.
     */
    public void initLocation() {
        MyLocationService.getInstant().initAMap(mAMap, true);
        mMyLocationStyle = MyLocationService.getInstant().getMyLocationStyle();
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location));
        mMyLocationStyle.myLocationType(2);
        mMyLocationStyle.interval(2000);
        mAMap.setMyLocationStyle(mMyLocationStyle);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        // One handler is reused so removeCallbacksAndMessages(null) in event 51 and onDestroy
        // reaches every pending timeout.
        if (mHandler == null) {
            mHandler = new Handler(getActivity().getMainLooper());
        }
        // 定位超时处理
        mHandler.postDelayed(() -> {
            hideLoading();
            ToastUtils.showString("定位超时，请稍后重试");
        }, 60000);
        mIsDoLocationDetail = true;
        MyLocationService.getInstant().startLocation();
    }


    /**
     * 初始化 ViewModel 事件
     */
    @Override
    public void addEventListener() {
        // Eight callbacks are added here; removeEventListener removes the same eight, and the two
        // lists must stay in step.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.hintTextHasMaxLenEvent.addOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.addPhotoEvent.addOnPropertyChangedCallback(mAddPhotoEventCallback);
        mViewModel.againSelectPhotoEvent.addOnPropertyChangedCallback(mAgainSelectPhotoEventCallback);
        mViewModel.commitEvent.addOnPropertyChangedCallback(mCommitEventCallback);
    }

    /**
     * 销毁 ViewModel 事件
     */
    @Override
    public void removeEventListener() {
        // Mirrors addEventListener one for one.
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.hintTextHasMaxLenEvent.removeOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.addPhotoEvent.removeOnPropertyChangedCallback(mAddPhotoEventCallback);
        mViewModel.againSelectPhotoEvent.removeOnPropertyChangedCallback(mAgainSelectPhotoEventCallback);
        mViewModel.commitEvent.removeOnPropertyChangedCallback(mCommitEventCallback);
    }


    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Shows whatever getContentIfNotHandled returns from the current message event.
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };


    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Closes the host activity, ending this screen.
            getActivity().finish();
        }
    };

    private Observable.OnPropertyChangedCallback mHintTextHasMaxLenEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Fills the max-length hint string with "500".
            ToastUtils.showString(String.format(getString(R.string.toast_text_max_length_hint), "500"));
        }
    };

    private Observable.OnPropertyChangedCallback mAddPhotoEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Goes through doSelectPhotoEvent, so camera and storage permissions are checked
            // before the picker opens.
            doSelectPhotoEvent();
        }
    };

    private Observable.OnPropertyChangedCallback mAgainSelectPhotoEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Opens the picker directly, preselecting the photos already chosen.
            initPhotoSelector();
        }
    };

    private Observable.OnPropertyChangedCallback mCommitEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            doCommitEvent();
        }
    };


    /**
     * Event事件订阅
     *
     * @param baseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        // Delivered on the main thread in posting order, as set by MAIN_ORDERED.
        switch (baseEvent.getTag()) {
            // 定位成功
            case 51:
                // Location stops after the first fix, and every pending 60 s timeout is dropped.
                MyLocationService.getInstant().stopLocation();
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                getActivity().runOnUiThread(() -> hideLoading());
                mAMapLocation = (AMapLocation) baseEvent.getObject();
                // A marker is added only for an outlet coordinate positive on both axes and while
                // mIsDoLocationDetail is true.
                if (mGcLatLng != null && mGcLatLng.latitude > 0 && mGcLatLng.longitude > 0
                        && mIsDoLocationDetail) {
                    addMarkers();
                }
                break;
            // 定位失败
            case 52:
                // Only hides loading; the pending timeout is left in place.
                getActivity().runOnUiThread(() -> hideLoading());
                AMapLocation mmLocation = (AMapLocation) baseEvent.getObject();
                LogUtils.e("定位失败" + mmLocation.getErrorInfo());
                break;
            // 重新选择位置的结果
            case 64:
                IntentMsg mIntentMsg = (IntentMsg) baseEvent.getObject();
                // The returned coordinate replaces mGcLatLng even when null. A positive one clears
                // all map overlays, including the old marker, and the new marker appears on the
                // next event 51. If the map is already null the handler returns before the address
                // is updated.
                mGcLatLng = mIntentMsg.latLng;
                String mAddress = mIntentMsg.address;
                if (mGcLatLng != null && mGcLatLng.latitude > 0 && mGcLatLng.longitude > 0) {
                    if (mAMap == null) {
                        return;
                    }
                    mAMap.clear();
                }
                // A non-empty address becomes both the shown text and the bean's new address,
                // which doCommitEvent requires.
                if (mAddress != null && mAddress.length() > 0) {
                    mViewModel.locationAddressField.set(mAddress);
                    mViewModel.feedBackBeanField.get().setNewAddr(mAddress);
                }
                break;
            case 50:
                initLocation();
                break;
            // 已选相片的结果
            case 19:
                // Paths from the picker; a null or empty list changes nothing.
                ArrayList<String> mPhotoList = (ArrayList<String>) baseEvent.getObject();
                if (mPhotoList != null && mPhotoList.size() > 0) {
                    mViewModel.selectedPhotoUrlsField.set(mPhotoList);
                    // For example two paths keep the add button visible, fill and show slots 1 and
                    // 2 and hide slot 3; slots past the list size are hidden but their fields keep
                    // old values. Three or more hide the button, and more than three fall to
                    // default, leaving slots unchanged.
                    if (mPhotoList.size() >= mMaxSelectCount) {
                        mAddPhotoBtn.setVisibility(View.GONE);
                    } else {
                        mAddPhotoBtn.setVisibility(View.VISIBLE);
                    }
                    switch (mPhotoList.size()) {
                        case 1:
                            mViewModel.selectedPhotoUrl1Field.set(mPhotoList.get(0));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.GONE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 2:
                            mViewModel.selectedPhotoUrl1Field.set(mPhotoList.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(mPhotoList.get(1));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 3:
                            mViewModel.selectedPhotoUrl1Field.set(mPhotoList.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(mPhotoList.get(1));
                            mViewModel.selectedPhotoUrl3Field.set(mPhotoList.get(2));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 20:
                doSelectPhotoEvent();
                break;
            // 压缩并上传相片
            case 21:
                // Posted by doCommitEvent. Compression runs on the io scheduler and its result
                // comes back on the main thread, where the compressed files go to
                // uploadSelectedPhotos. With no selected photos, event 22 is posted with only its
                // tag and the feedback is submitted without photos.
                ArrayList<String> mSelectedPhotoList = mViewModel.selectedPhotoUrlsField.get();
                if (mSelectedPhotoList != null && mSelectedPhotoList.size() > 0) {
                    FileCompressUtils.getInstance().executeFilesCompress(this.getContext(), mSelectedPhotoList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(List<File> files) throws Exception {
                                    for (File cFile : files) {
                                        LogUtils.d("图片压缩成功" + cFile.getAbsolutePath() + ",压缩后的文件大小" + FileUtils.getSize(cFile) + "原生文件大小：" + cFile.length());
                                    }
                                    mViewModel.uploadSelectedPhotos(files);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // A compression error is only logged; no upload or submit
                                    // follows.
                                    throwable.printStackTrace();
                                    LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                }
                            });
                } else {
                    EventBus.getDefault().post(new BaseEvent(22));
                }
                break;
            // 相片上传成功，提交反馈
            case 22:
                LogUtils.d("图片上传成功");
                // Joins avatar ids with commas and no trailing comma: ids "a", "b", "c" give
                // "a,b,c". A null or empty list leaves the bean's file id as it was, and the
                // feedback is submitted either way.
                List<PhotoBean> photoBeanList = (List<PhotoBean>) baseEvent.getObject();
                if (photoBeanList != null && photoBeanList.size() > 0) {
                    String filedIds = "";
                    for (int i = 0; i < photoBeanList.size(); i++) {
                        PhotoBean cPhotoBean = photoBeanList.get(i);
                        if (i == 0) {
                            filedIds = cPhotoBean.getAvatarId();
                        } else {
                            filedIds = filedIds + "," + cPhotoBean.getAvatarId();
                        }
                    }
                    mViewModel.feedBackBeanField.get().setFileId(filedIds);
                }
                mViewModel.addFeedBackDetail(getActivity());
                break;
            // 相片上传失败
            case 23:
                LogUtils.d("图片上传失败");
                // Upload failure only shows a toast; the user can commit again.
                ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                break;
            default:
                break;
        }
    }

    private void initPhotoSelector() {
        // The picker is capped at mMaxSelectCount and started with request code 18.
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder()
                .setMaxSelectCount(mMaxSelectCount);
        ArrayList<String> mSelectedPhotoList = mViewModel.selectedPhotoUrlsField.get();
        if (mSelectedPhotoList != null && mSelectedPhotoList.size() > 0) {
            builder.setSelected(mSelectedPhotoList);
        }
        // 启动开源库获取相片
        builder.start(getActivity(), 18);
    }

    /**
     * 跳转到选择相片界面
     */
    private void doSelectPhotoEvent() {
        // Camera and both storage permissions must all be held; otherwise they are asked for under
        // code 17, and onPermissionsGranted opens the picker.
        String[] cameraPerms = {permission.CAMERA, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this.getContext(), cameraPerms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.tv_camera_permission_open_hint), 17, cameraPerms);
        } else {
            initPhotoSelector();
        }
    }


    /**
     * 点此提交按钮事件
     */
    private void doCommitEvent() {
        // Checks run in this order: the new address is required first, then reply text, a file id
        // or a selected photo. Passing both posts event 21 to start the upload.
        if (mViewModel.feedBackBeanField.get().getNewAddr() == null
                || (mViewModel.feedBackBeanField.get().getNewAddr() != null
                && mViewModel.feedBackBeanField.get().getNewAddr().length() == 0)) {
            // Within this class the new address is set only by event 64, after a map tap and
            // reselection.
            ToastUtils.showString(getString(R.string.toast_feed_back_newaddr_empty_hint));
            return;
        }
        if (StringUtils.isEmpty(mViewModel.feedBackBeanField.get().getReplyContent())
                && StringUtils.isEmpty(mViewModel.feedBackBeanField.get().getFileId())
                && (mViewModel.selectedPhotoUrlsField.get() == null
                || mViewModel.selectedPhotoUrlsField.get().isEmpty())) {
            ToastUtils.showString(getString(R.string.toast_feed_back_photo_or_content_empty_hint));
            return;
        }
        EventBus.getDefault().post(new BaseEvent(21));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 多权限申请
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 17 opens the photo picker and code 2 starts location. A denial of code 2 stops
        // further location requests from this screen.
        if (requestCode == 17) {
            initPhotoSelector();
        } else if (requestCode == 2) {
            initLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a code-2 denial is recorded; a camera denial leaves no state, so the next add-photo
        // tap asks again.
        if (requestCode == 2) {
            mLocationPermDenied = true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mGcLatLng != null) {
            LogUtils.d("LocationErrorFragment---->onResume---->纬度："+mGcLatLng.latitude+",经度："+mGcLatLng.longitude);
        }
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
        mMapView.onResume();
        // Running setupView on every resume restarts location whenever the screen returns, such as
        // from AgainLocationActivity, so a fresh fix places the marker at a reselected coordinate.
        setupView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered first so no event reaches this fragment while the map is torn down.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Stops location even if no fix ever arrived.
        MyLocationService.getInstant().stopLocation();
        mMapView.onDestroy();
        // The null checks in zoomToSpan and event 64 rely on this reset.
        if (mAMap != null) {
            mAMap = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

}
