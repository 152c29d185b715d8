/*
 * Shows an AMap map on which the user corrects a location and its address, then posts the result
 * to EventBus listeners. onCreateView seeds the ViewModel's latLng and address from the IntentMsg
 * in the host activity's intent and registers this fragment with EventBus. setupView then checks
 * location permission and GPS before it starts location updates. Events tagged 54 carry a
 * CameraPosition whose target starts a geocode search and becomes the new latLng, and the found
 * address comes back tagged 886. When the ViewModel fires its commit event, the current latLng and
 * address are posted as a tag 64 event and the activity is finished.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityCorrectLoactionBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CorrectLoactionViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description：修正个人位置信息
 */

public class CorrectLoactionFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private ActivityCorrectLoactionBinding mBinding;
    private CorrectLoactionViewModel mViewModel;
    private AMap mAMap;
    private IntentMsg intentMsg;
    private MyLocationStyle mMyLocationStyle;
    //权限管理
    String[] locationPerms = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Takes no arguments, so all input comes from the host activity's intent rather than from
     * fragment arguments.
     */
    public static CorrectLoactionFragment getInstance() {
        return new CorrectLoactionFragment();
    }

    /**
     * Links ViewModel observable fields to UI actions; each callback reacts to any property change
     * on its field, not to a particular value.
     */
    @Override
    public void addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                // Finishing the activity, not popping the fragment, closes the whole screen;
                // getActivity() must be non-null when the event fires.
                getActivity().finish();
            }
        });
        mViewModel.commitEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // A fresh IntentMsg is built so that only the corrected latLng and address are
                // sent, and the incoming intentMsg field is left untouched.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.latLng = mViewModel.latLng.get();
                intentMsg.address = mViewModel.address.get();

                // The post happens before finish() so the result goes out before this screen
                // closes; subscribers look for tag 64.
                EventBus.getDefault().post(new BaseEvent(64, intentMsg));

                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityCorrectLoactionBinding.inflate(inflater, container, false);
        // The ViewModel is scoped to this fragment, so it is not shared with the host activity.
        mViewModel = new ViewModelProvider(this).get(CorrectLoactionViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Precondition: the host activity's intent must carry a Parcelable under "IntentMsg"; if
        // it is absent, intentMsg is null and the next line throws.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.latLng.set(intentMsg.latLng);
        mViewModel.address.set(intentMsg.address);

        LogUtil.i("zxumap", "--------------------------------- mViewModel.latLng.get() : " + mViewModel.latLng.get());
        LogUtil.i("zxumap", "--------------------------------- mViewModel.address.get() : " + mViewModel.address.get());

        // The MapView must receive onCreate with the saved state before getMap is used; the other
        // lifecycle calls are forwarded in onResume, onPause, onDestroy and onSaveInstanceState.
        mBinding.mvAddress.onCreate(savedInstanceState);

        if (mAMap == null) {
            mAMap = mBinding.mvAddress.getMap();
        }
        //注册事件总线
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mAMap and mViewModel are already set.
        setupView();
    }

    public void setupView() {
        //初始化地图
        MyLocationService.getInstant().initAMap(mAMap, true);

        // Takes the style from the location service, overrides its icon, type and interval, then
        // applies it to this map.
        mMyLocationStyle = MyLocationService.getInstant().getMyLocationStyle();
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location));
        mMyLocationStyle.myLocationType(1);
        mMyLocationStyle.interval(0);
        mAMap.setMyLocationStyle(mMyLocationStyle);
        // There are three outcomes. With permission and GPS on, location starts. With permission
        // but GPS off, a toast is shown and nothing retries. Without permission, a bottom sheet
        // asks the user first.
        if (EasyPermissions.hasPermissions(mActivity, locationPerms)) {
            if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                startLocationEvent();
            } else {
                VelritraToast.show(mActivity, "查看个人位置需要打开位置信息");
            }
        } else {
            PopupCompat.get().asBottomSheetDialog(mActivity)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10 * 1000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (popupInterface, view, viewHolder) -> popupInterface.dismiss())
                    .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                        // Request code 2 is the code onPermissionsGranted checks before it starts
                        // location; the dialog closes whether or not the user then grants.
                        requestPermissions(locationPerms, 2);
                        popupInterface.dismiss();
                    })
                    .bindViewListener(viewHolder -> {
                        viewHolder.setText(R.id.tv_content, "查看个人位置需要访问定位权限");
                        viewHolder.setText(R.id.tv_cancel, "取消");
                        viewHolder.setText(R.id.tv_submit, "确认");
                    })
                    .create()
                    .show();
        }

    }

    /**
     * Starts location updates and, when latLng is already set from the intent or an earlier event,
     * plays the marker animation on the sign view.
     */
    private void startLocationEvent() {
        MyLocationService.getInstant().startLocation();
        if (mViewModel.latLng.get() != null){
            mBinding.ivSign.transactionAnimWithMarker();
        }
    }

    AMap.InfoWindowAdapter mInfoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            ActivityCorrectLoactionBinding activityDetail = DataBindingUtil.setContentView(getActivity(), R.layout.activity_correct_loaction);
            render(marker, activityDetail.getRoot());
            return activityDetail.getRoot();
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    /**
     * 自定义infoWindow窗口样式
     *
     * Marker
     */
    private void render(Marker marker, View view) {
        TextView infoWindowContent = view.findViewById(R.id.info_window_content);
        infoWindowContent.setText(marker.getSnippet());
    }

    /**
     * 权限获取
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions turns the raw result into a call to onPermissionsGranted
        // or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only code 2, the request sent from the bottom sheet, starts location.
        if (requestCode == 2) {
            startLocationEvent();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the title bar height and status-bar font setting are
        // restored after returning from another screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
        mBinding.mvAddress.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mvAddress.onPause();
    }

    /**
     * 订阅事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        // Runs on the main thread, so it can update the ViewModel and views directly; any other
        // tag is ignored.
        switch (event.getTag()) {
            case 54://开始加载地址
                // Tag 54 must carry a CameraPosition. Its target is sent for a geocode search
                // labelled with this fragment's name, and it is stored as the new latLng before
                // any address returns.
                CameraPosition mCameraPosition = (CameraPosition) event.getObject();
                MyLocationService.getInstant().doGeoCodeSearch(mCameraPosition.target,"CorrectLoactionFragment");
                mViewModel.latLng.set(mCameraPosition.target);
                break;
            case 886://获取到地址返回地址
                // Tag 886 must carry a String; the address replaces the old one and the marker
                // animation plays again to show the update.
                String address = (String) event.getObject();
                mViewModel.address.set(address);
                mBinding.ivSign.transactionAnimWithMarker();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping location here pairs with startLocationEvent, and unregistering pairs with the
        // register in onCreateView, so no events reach this fragment after it is destroyed.
        mBinding.mvAddress.onDestroy();
        MyLocationService.getInstant().stopLocation();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the same bundle that onCreate later receives.
        mBinding.mvAddress.onSaveInstanceState(outState);
    }
}
