/*
 * Shows a sales outlet's recorded location next to the device's own position on a map, and
 * collects a corrected address plus up to three photos for a feedback record. onCreate copies the
 * FeedBackBean from the launching IntentMsg, resets its reply fields and stores the outlet
 * coordinates; each onResume re-runs setupView, which asks for location permission or starts
 * locating. Results from pickers, permissions, location and other screens arrive as integer-tagged
 * BaseEvents handled in onSubscribe, so most work is a chain of posted tags. Submitting goes
 * commitEvent → doCommitEvent validation → tag 21 compression → upload → tag 22 →
 * addFeedBackDetail. The ViewModel's selectedPhotoType decides whether the path list (library
 * selector) or the URI list (system picker) is compressed.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.reflect.TypeToken;
import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityLocationErrorBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.LocationErrorViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.FileCompressUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.ToastUtils;
import com.velritra.run.intelligence.model.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationErrorActivity extends BaseActivityNew implements EasyPermissions.PermissionCallbacks {
    private View mRootView = null;
    private AMap mAMap;
    private MyLocationStyle mMyLocationStyle;
    private LocationErrorViewModel mViewModel;
    private ActivityLocationErrorBinding mBinding;
    private ImageButton mAddPhotoBtn = null;
    /**
     * Cap passed to the library selector and the count at which tag 19 hides the add button; the
     * system picker path uses a literal 3 instead.
     */
    private int mMaxSelectCount = 3;
    private ImageView mItemPhotoView1 = null;
    private ImageView mItemPhotoView2 = null;
    private ImageView mItemPhotoView3 = null;
    private FeedBackBean mFeedBackBean = null;
    /**
     * Last device fix delivered by tag 51; addMarkers only fits the camera to both points when
     * this is set and both coordinates are positive.
     */
    private AMapLocation mAMapLocation = null;
    /**
     * Created lazily on the main looper in setupView and used only for the 60-second location
     * timeout; its callbacks are cleared on tag 51 and in onDestroy.
     */
    private Handler mHandler = null;
    /**
     * Outlet coordinates, taken from the intent or replaced by tag 64; stays null when either
     * intent string is blank.
     */
    private LatLng mGcLatLng = null;
    /**
     * Marker added by addMarkers; kept so the next call can remove it before adding a new one.
     */
    private Marker mGcMarker = null;
    /**
     * Holds the compression subscriptions from tag 21 so onDestroy can dispose them and stop
     * results reaching a finished activity.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Location permission, requested with request code 2.
     */
    String[] mLocationPerms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Storage permission, checked only below API 33 and requested with request code 17.
     */
    String[] perms =new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * setupView sets this true and a map click sets it false before opening the correction screen;
     * while false, a tag 51 fix does not add the outlet marker. It stays false until the next
     * setupView, which onResume triggers.
     */
    private boolean mIsDoLocationDetail = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //第一：默认初始化
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_location_error);
        //第二：必须调用方法
        mBinding.locationErrorMapView.onCreate(savedInstanceState);
        //第三：自定义逻辑
        // 获取ViewModel
        mViewModel = new ViewModelProvider(this).get(LocationErrorViewModel.class);
        // 绑定
        mBinding.setViewModel(mViewModel);
        // The map comes from the bound MapView and is only fetched once; onDestroy sets it back to
        // null.
        if (mAMap == null) {
            mAMap = mBinding.locationErrorMapView.getMap();
        }
        mRootView = mBinding.getRoot();
        Intent intent = getIntent();
        // When the extra is missing, mFeedBackBean and mGcLatLng stay null and the address field
        // keeps the ViewModel's initial value.
        IntentMsg intentMsg = intent.getParcelableExtra("IntentMsg");
        if (intentMsg != null) {
            // Serializing and parsing back with Gson builds a separate FeedBackBean, so the resets
            // below change this copy and not the object carried in intentMsg.
            mFeedBackBean = GsonUtils.fromJson(GsonUtils.toJson(intentMsg.feedBackBean), new TypeToken<FeedBackBean>() {
            }.getType());
            // A null or empty old address shows a fixed placeholder text instead.
            if (mFeedBackBean.getOldAddr() != null && mFeedBackBean.getOldAddr().length() > 0) {
                mViewModel.locationAddressField.set(mFeedBackBean.getOldAddr());
            } else {
                mViewModel.locationAddressField.set("网点无地址信息");
            }
            // The bean is cleared of reply content and given fixed header and status values before
            // the ViewModel receives it, so the form starts empty.
            mFeedBackBean.setReplyContent("");
            mFeedBackBean.setHeadFlag("0");
            mFeedBackBean.setFeedbackStatus("1");
            mViewModel.feedBackBeanField.set(mFeedBackBean);
            String latitude = intentMsg.latitude;
            String longitude = intentMsg.longitude;
            // Both strings must be non-blank; Double.valueOf throws NumberFormatException on a
            // non-numeric value.
            if (!StringUtils.isTrimEmpty(longitude) && !StringUtils.isTrimEmpty(latitude)) {
                mGcLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            }
        }
        // The binding, ViewModel and map are assigned before super.onCreate, so anything the base
        // class triggers from it can already use them.
        super.onCreate(savedInstanceState);
    }


    @Override
    public void init() {
        // Only looks up views and installs the map click listener; location setup happens later in
        // onResume.
        initView();

    }

    @Override
    public void setEventListener() {
        // Each ViewModel event field drives one action here; all five callbacks are removed again
        // in onDestroy.
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.hintTextHasMaxLenEvent.addOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.addPhotoEvent.addOnPropertyChangedCallback(mAddPhotoEventCallback);
        mViewModel.againSelectPhotoEvent.addOnPropertyChangedCallback(mAgainSelectPhotoEventCallback);
        mViewModel.commitEvent.addOnPropertyChangedCallback(mCommitEventCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is turned into tag 50 so location starts via onSubscribe; 18 and 514 are
        // the selector and system picker codes.
        switch (requestCode) {
            case 2:
                EventBus.getDefault().post(new BaseEvent(50));
                break;
            case 18:
                if (data != null) {
                    // The result of this read is not used.
                    data.getBooleanExtra("is_camera_image", false);
                    // The library's selected paths are re-posted as tag 19 so the UI update runs
                    // in onSubscribe.
                    ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
                    EventBus.getDefault().post(new BaseEvent(19, selectResult));
                }
                break;

            case 514:
                // Only used as the log tag.
                String from = "demomqtt";
                // Every item of the clip data is collected in order, e.g. two picked images give a
                // two-element URI list posted as tag 513.
                if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                    LogUtil.i(from, "--------------------------------- onActivityResult:" + data.getClipData().getItemCount());
                    ArrayList<Uri> selectedPhotoUrls = new ArrayList<>();
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        selectedPhotoUrls.add(data.getClipData().getItemAt(i).getUri());
                    }
                    EventBus.getDefault().post(new BaseEvent(513, selectedPhotoUrls));
                }
                break;
        }
    }


    /**
     * Needs mGcLatLng to be non-null for the marker position; tag 51 calls it only after checking
     * the outlet coordinates are positive.
     */
    private void addMarkers() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location_img)));
        markerOptions.position(mGcLatLng);
        // Removing the previous marker first keeps one outlet marker from this method on the map
        // across repeated fixes.
        if (mGcMarker != null) {
            mGcMarker.remove();
        }
        Marker marker = mAMap.addMarker(markerOptions);
        mGcMarker = marker;
        marker.setClickable(false);
        startGrowAnimation(marker);
        // With a fix at (31.20, 121.40) and the outlet at (31.30, 121.50), the camera is moved so
        // both points fit inside the map with padding.
        if (mAMapLocation != null && mAMapLocation.getLongitude() > 0 && mAMapLocation.getLatitude() > 0) {
            zoomToSpan(new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()), mGcLatLng);
        }
    }

    /**
     * 改变地图的可视区域，使两个点均可见
     *
     * @param p1 第一个点
     * @param p2 第二个点
     */
    public void zoomToSpan(LatLng p1, LatLng p2) {
        // A null first point or a null map leaves the camera unchanged; the second point goes
        // unchecked into getLatLngBounds.
        if (p1 != null) {
            if (mAMap == null) {
                return;
            }
            try {
                LatLngBounds bounds = getLatLngBounds(p1, p2);
                // All four paddings are 50dp. Any failure to move the
                // camera is only printed.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, Utils.dp2px(50), Utils.dp2px(50), Utils.dp2px(50), Utils.dp2px(50)));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算出可视区域
     *
     * @param p1 第一个点
     * @param p2 第二个点
     * @return LatLngBounds
     */
    protected LatLngBounds getLatLngBounds(LatLng p1, LatLng p2) {
        // Builds the smallest box containing both points, e.g. (30, 120) and (31, 121) give
        // south-west (30, 120) and north-east (31, 121), in either argument order.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(p1.latitude, p1.longitude));
        b.include(new LatLng(p2.latitude, p2.longitude));
        return b.build();
    }

    /**
     * 开始添加Marker动画
     *
     * @param marker
     */
    private void startGrowAnimation(Marker marker) {
        if (marker != null) {
            // Scales the marker from zero to full size on both axes at a steady rate over 1000 ms,
            // so it appears to grow in place.
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(1000);
            animation.setFillMode(1);
            marker.setAnimation(animation);
            marker.startAnimation();
            marker.showInfoWindow();
        }
    }


    private void initView() {
        // A tap anywhere on the map opens the correction screen with the current outlet point,
        // which may be null, and the address shown on screen.
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.latLng = mGcLatLng;
                intentMsg.address = mViewModel.locationAddressField.get();
                mIsDoLocationDetail=false;
                ActivityUtils.launchActivity(mActivity, CorrectLoactionActivity.class, intentMsg);
            }
        });
        // These views are looked up from the inflated root; tags 19 and 513 toggle their
        // visibility.
        mAddPhotoBtn = mRootView.findViewById(R.id.btn_add_photo);
        mItemPhotoView1 = mRootView.findViewById(R.id.item_photo_view1);
        mItemPhotoView2 = mRootView.findViewById(R.id.item_photo_view2);
        mItemPhotoView3 = mRootView.findViewById(R.id.item_photo_view3);
    }

    /**
     * Runs on every onResume: applies the location style, zooms to level 15, arms the timeout,
     * then either asks for permission or starts locating.
     */
    public void setupView() {
        MyLocationService minst = MyLocationService.getInstant();
        /**
         * 这块代码，如果多处使用，可以归到同一个工具类
         */
        minst.initAMap(mAMap, true);
        /**
         * 配置定位之后，地图的样式
         */
        mMyLocationStyle = minst.getMyLocationStyle();
        // Replaces the default position icon with the app's own before the style is applied to the
        // map.
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location));
        //连续定位、且将视角移动到地图中心点，定位点跟随设备移动
        mMyLocationStyle.myLocationType(2);
        //定位间隔时间（毫秒）
        mMyLocationStyle.interval(2000);
        // The style only takes effect once it is set on the map after the changes above.
        mAMap.setMyLocationStyle(mMyLocationStyle);
        //控制缩放
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // Reusing one handler lets tag 51 and onDestroy cancel every timeout posted by earlier
        // resumes with one call.
        if (mHandler == null) {
            mHandler = new Handler(mActivity.getMainLooper());
        }
        // After 60000 ms without a tag 51 fix the loading view is hidden and a timeout toast is
        // shown; only tag 51 and onDestroy remove this callback.
        mHandler.postDelayed(() -> {
            hideLoading();
            ToastUtils.showString("定位超时，请稍后重试");
        }, 60000);
        mIsDoLocationDetail = true;
        // Without the permission a bottom sheet explains the need first; confirming requests it
        // with code 2, whose grant reaches initLocation through onPermissionsGranted, while
        // cancelling only closes the sheet.
        if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
            BottomSheetDialogConfig config = PopupCompat.get().asBottomSheetDialog(mActivity)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(-1)
                    .height(-2)
                    .dimAmount(0.5F)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                        pi.dismiss();

                    })
                    .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                        requestPermissions(mLocationPerms, 2);
                        pi.dismiss();
                    })
                    .bindViewListener((holder) -> {
                        holder.setText(R.id.tv_content, "查看个人位置需要访问定位权限");
                        holder.setText(R.id.tv_cancel, "取消");
                        holder.setText(R.id.tv_submit, "确认");
                    });
            config.create().show();
        } else {// 有权限，做定位操作。
            // Permission already granted, so location starts right away.
            initLocation();
        }
    }

    public void initLocation() {
        // With GPS off only a toast is shown and no location starts, so the timeout posted in
        // setupView still fires later.
        boolean result = MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity);
        if (result) {
            MyLocationService.getInstant().startLocation();
        } else {
            VelritraToast.show(mActivity, "查看个人位置需要打开位置信息");
        }
    }


    /**
     * 选择图片
     */
    private void initPhotoSelector() {
        // Type 1 tells tag 21 to compress the path list rather than the URI list.
        mViewModel.selectedPhotoType.set(1);
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.setMaxSelectCount(mMaxSelectCount);
        ArrayList<String> selectedPhotoUrls = mViewModel.selectedPhotoUrlsField.get();
        // A previous selection is passed back so the selector opens with those images already
        // ticked.
        if (selectedPhotoUrls != null && selectedPhotoUrls.size() > 0) {
            builder.setSelected(selectedPhotoUrls);
        }
        // Request code 18 routes the result to onActivityResult and on to tag 19.
        builder.start(mActivity, 18);
    }

    private void initPhotoSelectorSys() {
        mViewModel.selectedPhotoType.set(2);
        // ACTION_PICK_IMAGES is the Android 13 system photo picker; callers reach this only on API
        // 33 or higher.
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 3); // 最多选择3张图片

        // Request code 514 routes the result to onActivityResult and on to tag 513.
        mActivity.startActivityForResult(intent, 514);
    }

    /**
     * add图片事件
     */
    private void doSelectPhotoEvent() {
        // API 33 and above use the system picker, which needs no storage permission; lower levels
        // use the library selector after READ_EXTERNAL_STORAGE is granted.
        if (Build.VERSION.SDK_INT >= 33) {
            mViewModel.selectedPhotoType.set(2);
            initPhotoSelectorSys();
        } else {
            mViewModel.selectedPhotoType.set(1);
            if (!EasyPermissions.hasPermissions(mActivity, perms)) {
                BottomSheetDialogConfig config = PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5F)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                            pi.dismiss();

                        })
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            // Code 17 is matched in onPermissionsGranted, which then opens the
                            // library selector.
                            requestPermissions(perms, 17);//相册
                            pi.dismiss();
                        })
                        .bindViewListener((holder) -> {
                            holder.setText(R.id.tv_content, "上传图片需要访问媒体权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认");
                        });
                config.create().show();
            } else {// 有权限，选择图片。
                initPhotoSelector();
            }
        }
    }

    /**
     * 点击提交事件
     */
    private void doCommitEvent() {
        // A new address is required. After that, at least one of reply content, an uploaded file
        // id or a selected photo must be present.
        if (mViewModel.feedBackBeanField.get().getNewAddr() == null ||
                (mViewModel.feedBackBeanField.get().getNewAddr() != null && mViewModel.feedBackBeanField.get().getNewAddr().length() == 0)) {
            ToastUtils.showString(getString(R.string.toast_feed_back_newaddr_empty_hint));
            return;
        }
        // With reply content filled in the photo checks are skipped; e.g. a new address, empty
        // reply, no file id and no photos gives the toast and returns.
        if (StringUtils.isEmpty(mViewModel.feedBackBeanField.get().getReplyContent())) {
            if (StringUtils.isEmpty(mViewModel.feedBackBeanField.get().getFileId()) && !hasSelectedPhotos()) {
                ToastUtils.showString(getString(R.string.toast_feed_back_photo_or_content_empty_hint));
                return;
            }
        }
        // Passing validation only posts tag 21; compression and upload run from onSubscribe.
        EventBus.getDefault().post(new BaseEvent(21));
    }

    /**
     * Either picker's list counts, so a selection from the library or the system picker satisfies
     * the photo rule.
     */
    private boolean hasSelectedPhotos() {
        ArrayList<String> paths = mViewModel.selectedPhotoUrlsField.get();
        ArrayList<Uri> uris = mViewModel.selectedPhotoUrlsFieldUri.get();
        return (paths != null && paths.size() > 0) || (uris != null && uris.size() > 0);
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Closes the screen when the ViewModel signals go-back.
            mActivity.finish();
        }
    };

    private Observable.OnPropertyChangedCallback mHintTextHasMaxLenEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            String string = getString(R.string.toast_text_max_length_hint);
            // Fills the string's placeholder with "500".
            ToastUtils.showString(String.format(string, "500"));
        }
    };

    private Observable.OnPropertyChangedCallback mAddPhotoEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            doSelectPhotoEvent();
        }
    };

    private Observable.OnPropertyChangedCallback mAgainSelectPhotoEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            //TODO 如果添加的时候是可以添加3张图，再次进去时 如果已有一张需要怎么处理
            if (Build.VERSION.SDK_INT >= 33) {
                initPhotoSelectorSys();
            } else {
                initPhotoSelector();
            }
        }
    };

    private Observable.OnPropertyChangedCallback mCommitEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            doCommitEvent();
        }
    };

    /**
     * MAIN_ORDERED delivers on the main thread and queues events, so a tag posted from inside this
     * handler runs after the current one returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 19: {//从相册选择图片完成
                // Tag 19 holds library selector paths; an empty or null list changes nothing.
                mViewModel.selectedPhotoType.set(1);
                ArrayList<String> selectedPhotoUrls = (ArrayList<String>) event.getObject();
                if (selectedPhotoUrls != null && selectedPhotoUrls.size() > 0) {
                    mViewModel.selectedPhotoUrlsField.set(selectedPhotoUrls);
                    // E.g. three photos hide the add button, two keep it visible; slots 1 to 3 are
                    // shown to match the count.
                    if (selectedPhotoUrls.size() >= mMaxSelectCount) {
                        mAddPhotoBtn.setVisibility(View.GONE);
                    } else {
                        mAddPhotoBtn.setVisibility(View.VISIBLE);
                    }
                    switch (selectedPhotoUrls.size()) {
                        case 1:
                            mViewModel.selectedPhotoUrl1Field.set(selectedPhotoUrls.get(0));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.GONE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 2:
                            mViewModel.selectedPhotoUrl1Field.set(selectedPhotoUrls.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(selectedPhotoUrls.get(1));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 3:
                            mViewModel.selectedPhotoUrl1Field.set(selectedPhotoUrls.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(selectedPhotoUrls.get(1));
                            mViewModel.selectedPhotoUrl3Field.set(selectedPhotoUrls.get(2));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
            break;
            case 20: {//点击选择照片事件
                doSelectPhotoEvent();
            }
            break;
            case 21: {//提交--压缩图片
                //压缩图片
                if (mViewModel.selectedPhotoType.get() == 1) {
                    ArrayList<String> plist = mViewModel.selectedPhotoUrlsField.get();
                    if (plist != null && plist.size() > 0) {
                        // Compression runs on the io scheduler and the result is delivered on the
                        // main thread before the upload. If compression fails, the error is logged
                        // and reported, and nothing is submitted.
                        mCompositeDisposable.add(FileCompressUtils.getInstance().executeFilesCompress(mActivity, plist)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<List<File>>() {
                                               @Override
                                               public void accept(List<File> result) throws Exception {
                                                   for (File file : result) {
                                                       LogUtils.d("图片压缩成功" + file.getAbsolutePath() + ",压缩后的文件大小" + FileUtils.getSize(file) + "原生文件大小：" + file.length());
                                                   }
                                                   mViewModel.uploadSelectedPhotos(result);
                                               }
                                           }
                                        , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        throwable.printStackTrace();
                                        LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                        ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                                    }
                                }));
                    } else {
                        //直接上传备注
                        EventBus.getDefault().post(new BaseEvent(22));
                    }
                } else {//sys
                    ArrayList<Uri> plist = mViewModel.selectedPhotoUrlsFieldUri.get();
                    if (plist != null && plist.size() > 0) {
                        // Same flow as the path branch, but compression reads the picker URIs.
                        mCompositeDisposable.add(FileCompressUtils.getInstance().executeFilesCompressUri(mActivity, plist)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<List<File>>() {
                                               @Override
                                               public void accept(List<File> result) throws Exception {
                                                   for (File file : result) {
                                                       LogUtils.d("图片压缩成功" + file.getAbsolutePath() + ",压缩后的文件大小" + FileUtils.getSize(file) + "原生文件大小：" + file.length());
                                                   }
                                                   mViewModel.uploadSelectedPhotos(result);
                                               }
                                           }
                                        , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        throwable.printStackTrace();
                                        LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                        ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                                    }
                                }));
                    } else {//直接提交
                        //直接上传备注
                        EventBus.getDefault().post(new BaseEvent(22));
                    }
                }
            }
            break;
            case 22: {//上传图片到服务器成功
                LogUtils.d("图片上传成功");
                // The object is null when tag 22 was posted directly without photos; then the file
                // id is left as it was.
                List<PhotoBean> photoBeanList = (List<PhotoBean>) event.getObject();
                if (photoBeanList != null && photoBeanList.size() > 0) {
                    String fileIds = "";
                    // Joins the avatar ids with commas in list order, e.g. ids a, b, c give
                    // "a,b,c".
                    for (int i = 0; i < photoBeanList.size(); i++) {
                        PhotoBean pb = photoBeanList.get(i);
                        if (i == 0) {
                            fileIds = pb.getAvatarId();
                        } else {
                            fileIds += "," + pb.getAvatarId();
                        }
                    }
                    mViewModel.feedBackBeanField.get().setFileId(fileIds);
                }
                //上传备注
                mViewModel.addFeedBackDetail(mActivity);
            }
            break;
            case 23: {//上传图片到服务器失败
                LogUtils.d("图片上传失败");
                String string = getString(R.string.toast_feed_back_commit_failed_hint);
                // Upload failure only shows a toast; the form stays as it is.
                ToastUtils.showString(string);

            }
            break;
            case 50: {//第一请求权限 成功之后去定位操作
                // Tag 50 comes from onActivityResult with request code 2.
                initLocation();
            }
            break;
            case 51: {//定位成功
                // The first fix stops location and cancels every pending timeout, so one fix per
                // setupView is used.
                MyLocationService.getInstant().stopLocation();
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                mActivity.runOnUiThread(() -> hideLoading());
                mAMapLocation = (AMapLocation) event.getObject();
                // The marker needs positive outlet coordinates and a true mIsDoLocationDetail;
                // e.g. an outlet at (0, 121.5) gets no marker.
                if (mGcLatLng != null && mGcLatLng.latitude > 0 && mGcLatLng.longitude > 0) {
                    if (mIsDoLocationDetail) {//补充
                        addMarkers();
                    }
                }
            }
            break;
            case 52: {//定位失败
                mActivity.runOnUiThread(() -> hideLoading());
                // The failure carries an AMapLocation whose error info is logged; the loading view
                // is hidden but the timeout stays pending.
                AMapLocation event1 = (AMapLocation) event.getObject();
                LogUtils.e("定位失败" + event1.getErrorInfo());
            }
            break;
            case 64: {//更新经纬度信息
                // Tag 64 carries a new outlet point and address in an IntentMsg.
                IntentMsg intentMsg = (IntentMsg) event.getObject();
                mGcLatLng = intentMsg.latLng;
                String address = intentMsg.address;
                // A positive new point clears every overlay on the map; if the map is null the
                // handler returns before the address is stored.
                if (mGcLatLng != null && mGcLatLng.latitude > 0 && mGcLatLng.longitude > 0) {
                    if (mAMap == null) return;
                    mAMap.clear();
                }
                // A non-empty address is shown and also becomes the bean's new address, which
                // doCommitEvent requires.
                if (address != null && address.length() > 0) {
                    mViewModel.locationAddressField.set(address);
                    mViewModel.feedBackBeanField.get().setNewAddr(address);
                }
            }
            break;
            case 513: {
                // Same as tag 19 but for system picker URIs, with a literal 3 as the hide
                // threshold.
                mViewModel.selectedPhotoType.set(2);
                ArrayList<Uri> selectedPhotoUrls = (ArrayList<Uri>) event.getObject();
                if (selectedPhotoUrls != null && selectedPhotoUrls.size() > 0) {
                    mViewModel.selectedPhotoUrlsFieldUri.set(selectedPhotoUrls);
                    if (selectedPhotoUrls.size() >= 3) {
                        mAddPhotoBtn.setVisibility(View.GONE);
                    } else {
                        mAddPhotoBtn.setVisibility(View.VISIBLE);
                    }
                    switch (selectedPhotoUrls.size()) {
                        case 1:
                            mViewModel.selectedPhotoUrl1FieldUri.set(selectedPhotoUrls.get(0));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.GONE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 2:
                            mViewModel.selectedPhotoUrl1FieldUri.set(selectedPhotoUrls.get(0));
                            mViewModel.selectedPhotoUrl2FieldUri.set(selectedPhotoUrls.get(1));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 3:
                            mViewModel.selectedPhotoUrl1FieldUri.set(selectedPhotoUrls.get(0));
                            mViewModel.selectedPhotoUrl2FieldUri.set(selectedPhotoUrls.get(1));
                            mViewModel.selectedPhotoUrl3FieldUri.set(selectedPhotoUrls.get(2));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.VISIBLE);
                            break;
                    }

                }
            }
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions makes it call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 17 came from the storage request and 2 from the location request.
        if (requestCode == 17) {
            initPhotoSelector();
        } else if (requestCode == 2) {
            initLocation();
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }


    // 方法必须重写
    @Override
    public void onResume() {
        super.onResume();
        // The log runs only once outlet coordinates exist.
        if (mGcLatLng != null) {
            LogUtils.d("LocationErrorFragment---->onResume---->纬度：" + mGcLatLng.latitude + ",经度：" + mGcLatLng.longitude);
        }
        mBinding.locationErrorMapView.onResume();
        // Because this runs on every resume, returning from the correction screen or a picker
        // re-arms the timeout and restarts location or the permission prompt.
        setupView();
    }

    // 方法必须重写
    @Override
    public void onPause() {
        super.onPause();
        mBinding.locationErrorMapView.onPause();
        // Location stops while the screen is hidden; setupView restarts it on the next resume.
        MyLocationService.getInstant().stopLocation();
    }


    // 方法必须重写
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown stops event delivery and compression results first, then detaches ViewModel
        // callbacks, cancels timeouts and destroys the map.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.dispose();
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.hintTextHasMaxLenEvent.removeOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.addPhotoEvent.removeOnPropertyChangedCallback(mAddPhotoEventCallback);
        mViewModel.againSelectPhotoEvent.removeOnPropertyChangedCallback(mAgainSelectPhotoEventCallback);
        mViewModel.commitEvent.removeOnPropertyChangedCallback(mCommitEventCallback);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mBinding.locationErrorMapView.onDestroy();
        if (mAMap != null) {
            // The map is dropped after the MapView is destroyed so no later code uses it.
            mAMap = null;
        }
    }

    // 方法必须重写
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The MapView keeps its own state in the same bundle as the activity.
        mBinding.locationErrorMapView.onSaveInstanceState(bundle);
    }

}
