/*
 * Lets the user choose a location on an AMap map and return it with its address. The starting
 * point and address come from the activity intent; once the location permissions are granted and
 * GPS is on, startLocationEvent sets up the map through MyLocationService and starts locating.
 * Progress arrives as EventBus BaseEvents told apart by integer tags: 53 hides the info window, 54
 * carries a CameraPosition whose target becomes mLatLng and is sent for a geocode search, and 55
 * carries the resulting address, after which the marker is redrawn. mLatLng and mAddress form the
 * shared selection that the affirm event posts back as tag 64 before closing the activity.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.fragment;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityAgainLocationBinding;
import com.velritra.run.intelligence.databinding.MakerInfoWindowBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.AgainLocationViewModel;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class AgainLocationFragment extends BaseFragment
        implements EasyPermissions.PermissionCallbacks {

    private final static String TAG = "AgainLocationFragment";

    private AgainLocationViewModel mViewModel;
    private ActivityAgainLocationBinding mBinding;

    /**
     * The currently selected point: taken from the intent, replaced by each tag-54 event, and sent
     * back when the user confirms.
     */
    private LatLng mLatLng = null;
    /**
     * Address for mLatLng, taken from the intent or from a tag-55 result; it stays null when
     * neither supplies one.
     */
    private String mAddress = null;
    /**
     * Inflated once in onCreateView and returned for every info window, so only one marker's
     * window content exists at a time.
     */
    private View mInfoWindow = null;

    /**
     * The last location from tag 51 or 52; only the failure case reads it, to log the error info.
     */
    private AMapLocation mAMapLocation;
    private MarkerOptions markOptions;
    private Marker mMarker;
    private AMap mAMap;
    private MyLocationStyle mMyLocationStyle;

    public static AgainLocationFragment getInstance() {
        return new AgainLocationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityAgainLocationBinding.inflate(inflater, container, false);
        mInfoWindow = MakerInfoWindowBinding.inflate(inflater, container, false).getRoot();
        mViewModel = ViewModelProviders.of(getActivity()).get(AgainLocationViewModel.class);
        mBinding.setViewModel(mViewModel);

        IntentMsg msg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        if (null != msg) {
            mLatLng = msg.latLng;
            mAddress = msg.address;
        }

        // MapView needs its own onCreate with the saved state before getMap is used; the lifecycle
        // methods below forward resume, pause, destroy and save to it in the same way.
        mBinding.againLocationMap.onCreate(savedInstanceState);
        if (this.mAMap == null) {
            this.mAMap = mBinding.againLocationMap.getMap();
        }

        // Registered here and unregistered in onDestroy; onSubscribe receives events only while
        // registered.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.affirmEvent.addOnPropertyChangedCallback(mAffirmEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.affirmEvent.removeOnPropertyChangedCallback(mAffirmEventCallback);
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };
    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            getActivity().finish();
        }
    };
    private Observable.OnPropertyChangedCallback mAffirmEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Sends the current mLatLng and mAddress as tag 64 before finishing, so both are null
            // if the intent gave none and no camera or geocode event ever arrived.
            IntentMsg msg = new IntentMsg();
            msg.latLng = mLatLng;
            msg.address = mAddress;
            EventBus.getDefault().post(new BaseEvent(64, msg));
            getActivity().finish();
        }
    };

    /**
     * MAIN_ORDERED delivers each event on the main thread in posting order, queued rather than run
     * inside the post call, so the map and view updates here happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        LogUtils.d(TAG, "event=" + event.toString());

        switch (event.getTag()) {
            case 50:
                // Posted by AgainLocationActivity after an activity result with request code 2.
                startLocationEvent();
                break;
            case 51:
                // stopLocation is called on each tag-51 event, before its location is stored.
                MyLocationService.getInstant().stopLocation();
                mAMapLocation = (AMapLocation) event.getObject();
                break;
            case 52:
                // Ends the loading shown in startLocationEvent when locating fails; on the success
                // path it ends at tag 55 instead.
                hideLoading();
                mAMapLocation = (AMapLocation) event.getObject();
                LogUtils.d(TAG, "定位位置回调失败---->" + mAMapLocation.getErrorInfo());
                break;
            case 53:
                LogUtils.d(TAG, "滑动过程");
                if (mMarker != null) mMarker.hideInfoWindow();
                break;
            case 54:
                LogUtils.d(TAG, "停止滑动");
                CameraPosition cameraPosition = (CameraPosition) event.getObject();
                // The camera target becomes the new selection before the geocode request, so the
                // tag-55 address is paired with this point.
                mLatLng = cameraPosition.target;
                LogUtils.d(TAG, "滑动结束----->" + "经度：" + mLatLng.longitude , "纬度：" + mLatLng.latitude);
                MyLocationService.getInstant().doGeoCodeSearch(cameraPosition.target);
                break;
            case 55:
                LogUtils.d(TAG, "逆地址编码返回结果");
                mAddress = (String) event.getObject();
                // Redraws the marker with the new address; if the address is empty, its info
                // window stays hidden.
                setMarket(mLatLng, mAddress);
                hideLoading();
                break;
        }
    }

    public void setupView() {
        String[] perms = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.READ_PHONE_STATE};
        // hasPermissions is true only when all five are granted; otherwise request code 2 routes
        // the grant back to onPermissionsGranted.
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, "使用地图需要获取定位权限", 2, perms);
        } else {
            if (MyAppPermUtils.getInstance().checkGPSIsOpen(getActivity())) {
                startLocationEvent();
            } else {
                // Locating starts later: when AgainLocationActivity receives an activity result
                // with request code 2, it posts tag 50.
                MyAppPermUtils.getInstance().openGpsHintDialog(getActivity());
            }
        }
    }

    private void startLocationEvent() {
        // Loading stays visible until tag 52 or tag 55 calls hideLoading.
        showLoading();
        MyLocationService.getInstant().initAMap(this.mAMap, true);
        this.mMyLocationStyle = MyLocationService.getInstant().getMyLocationStyle();
        this.mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location));
        this.mMyLocationStyle.myLocationType(1);
        this.mMyLocationStyle.interval(0);
        this.mAMap.setMyLocationStyle(this.mMyLocationStyle);
        // Marker info windows are built by mInfoWindowAdapter, which shows the marker's snippet.
        this.mAMap.setInfoWindowAdapter(mInfoWindowAdapter);
        MyLocationService.getInstant().startLocation();

        //如果之前定位过，重新回显
        if (mLatLng != null) {
            // Shows the point passed in by the intent or chosen earlier, so the previous selection
            // stays visible after locating starts.
            setMarket(mLatLng, mAddress);
        }
    }

    /**
     * 设置Marker点
     *
     * @param mLatLng
     * @param mAddress
     */
    private void setMarket(LatLng mLatLng, String mAddress) {
        // Only one marker is kept: the previous one is removed before a new one is added.
        if (this.mMarker != null) this.mMarker.remove();

        WindowManager wm = getActivity().getWindowManager();
        int x = wm.getDefaultDisplay().getWidth() / 2;
        // The screen centre raised by 80 pixels; for example, a 1080 x 1920 display gives x = 540
        // and y = 1920 / 2 - 80 = 880.
        int y = wm.getDefaultDisplay().getHeight() / 2 - 80;
        this.markOptions = new MarkerOptions();
        this.markOptions.draggable(true);
        this.markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_location_move)));
        this.mMarker = mAMap.addMarker(this.markOptions);
        this.mMarker.setPosition(mLatLng);
        this.mMarker.setSnippet(mAddress);
        // Placing by pixels ties the marker to a screen point instead of the coordinate set just
        // above.
        this.mMarker.setPositionByPixels(x, y);
        if (!TextUtils.isEmpty(mAddress)) {
            this.mMarker.showInfoWindow();
        }
        mBinding.againLocationMap.invalidate();
        LogUtils.d(TAG, "setMarket----->" + "经度：" + mLatLng.longitude , "纬度：" + mLatLng.latitude, "" + mAddress);
    }


    /**
     * 自定义一个图文布局样式
     */
    AMap.InfoWindowAdapter mInfoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoWindow(Marker marker) {
            // render writes the marker's snippet, which is the address set in setMarket, into the
            // shared view before it is returned.
            render(marker, mInfoWindow);
            return mInfoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    /**
     * 自定义infowinfow窗口
     */
    private void render(Marker marker, View view) {
        TextView tvLocation = ((TextView) view.findViewById(R.id.info_window_content));
        tvLocation.setText(marker.getSnippet());
    }

    @Override
    public void onResume() {
        super.onResume();

        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0f);
        StatusBarUtils.setStatusFont(getActivity(), true);

        mBinding.againLocationMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.againLocationMap.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.againLocationMap.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops location updates when the fragment is destroyed, in case no tag-51 event arrived
        // to stop them.
        MyLocationService.getInstant().stopLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.againLocationMap.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 2:
                // Request code 2 matches the request made in setupView; granting starts locating
                // directly.
                startLocationEvent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

}
