/*
 * Shows one recorded trip on a map with its start and end addresses, and lets the user delete it.
 * The trip summary comes from the host activity's IntentMsg extra, and its id is used to fetch the
 * detail points. Once beanEvent fires and location permissions are held, those points are
 * converted from GPS to map coordinates, drawn as a trace and reverse-geocoded. Address results
 * arrive on the event bus as tag 55, first for the start point and then for the end point.
 * Callbacks are registered through listen so removeEventListener can detach them all, and a
 * successful delete posts tag 73 before the activity finishes.
 */
package com.velritra.run.intelligence.model.mine_historical_track.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityTrackDetailBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackDetailViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.view.dialog.MiddleDialog;
import com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class TrackDetailFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {


    private ActivityTrackDetailBinding mBinding;
    private TrackDetailViewModel mViewModel;
    private AMap aMap;
    private MiddleDialog middleDialog;
    private MiddleDialogViewModel middleViewModel;
    private IntentMsg intentMsg;
    /**
     * Map coordinates of the trip's points in detail-list order: index 0 is the start and the last
     * index is the end.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * Counts the address results already used; 0 means the next tag-55 result is the start
     * address.
     */
    private int addressCount = 0;
    /**
     * Parallel lists: the callback at index i of fieldCallbacks was added to the field at index i
     * of observedFields. Change them only together, through listen and removeEventListener.
     */
    private final List<Observable> observedFields = new ArrayList<>();
    private final List<Observable.OnPropertyChangedCallback> fieldCallbacks = new ArrayList<>();
    public static TrackDetailFragment getInstance(){
        return new TrackDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityTrackDetailBinding.inflate(inflater,container,false);
        mViewModel = ViewModelProviders.of(getActivity()).get(TrackDetailViewModel.class);
        middleViewModel = ViewModelProviders.of(getActivity()).get(MiddleDialogViewModel.class);
        // Expects the activity to be started with a parcelable IntentMsg under the key
        // "IntentMsg". Without it intentMsg is null and the next line throws a
        // NullPointerException.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.deviceData.set(intentMsg.deviceData);
        mBinding.setViewModel(mViewModel);
        // The binding gets the summary object held at this moment; a later set on deviceData does
        // not rebind it.
        mBinding.setBean(mViewModel.deviceData.get());
        // The map view needs its lifecycle forwarded: onCreate here, and onResume, onPause,
        // onSaveInstanceState and onDestroy below.
        mBinding.map.onCreate(savedInstanceState);// 此方法必须重写
        // The map object is fetched once per fragment instance and reused for drawing in
        // startLocationEvent.
        if (aMap == null) {
            aMap = mBinding.map.getMap();
        }

        // Registered before any geocode search can start, so tag-55 results reach onSubscribe;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the detail fetch as soon as the view exists; the beanEvent handler below then
        // calls setupView.
        mViewModel.deviceTravelDetail(mViewModel.deviceData.get().getDeviceTravelId());

    }

    public void setupView() {
        // The track is drawn at once only if all five permissions are held. Otherwise they are
        // requested with code 2, and onPermissionsGranted draws the track when they are granted.
        if(!EasyPermissions.hasPermissions(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)){
            EasyPermissions.requestPermissions(this,"使用地图需要获取定位权限",
                    2,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE);
        }else {
            startLocationEvent();
        }

    }

    /**
     * 开始定位服务事件
     */
    private void startLocationEvent() {
        // Each detail point's lng and lat are parsed to double and converted from GPS coordinates
        // to the map's system, keeping list order.
        for (int i = 0; i < mViewModel.deviceTravelDetailListBean.get().size(); i++){
            LatLng latLng = MyLocationService.getInstant().coordinateToGaodeByType(
                    Double.valueOf(mViewModel.deviceTravelDetailListBean.get().get(i).getLng()),
                    Double.valueOf(mViewModel.deviceTravelDetailListBean.get().get(i).getLat()),
                    CoordinateConverter.CoordType.GPS);
            latLngs.add(latLng);
        }
        // Needs at least one point, because latLngs.get(0) throws on an empty list. Centres the
        // map on the first point and draws the trace through all points. It then starts the
        // address chain with the start point, which onSubscribe continues.
        MyLocationService.getInstant().initAMap(aMap, false);
        MyLocationService.getInstant().locationLatLng(latLngs.get(0));
        MyLocationService.getInstant().addGraspTrace(latLngs);
        MyLocationService.getInstant().doGeoCodeSearch(latLngs.get(0));

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(),true);
        // resumeTime and pauseTime bracket the visit; onPause stamps the end and then calls insert
        // with the page name.
        mViewModel.resumeTime.set(System.currentTimeMillis());
        mBinding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
        // pauseTime is set before insert so both ends of the visit are in place when it runs.
        mViewModel.pauseTime.set(System.currentTimeMillis());
        mViewModel.insert("轨迹详情");
    }

    @Override
    public void addEventListener() {
        listen(mViewModel.showMessageEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        listen(mViewModel.startLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });

        listen(mViewModel.endLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });

        listen(mViewModel.backEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                TrackDetailFragment.this.getActivity().finish();
            }
        });

        listen(mViewModel.deleteEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                middleViewModel.titleStr.set("");
                middleViewModel.titleVisibility.set(false);
                middleViewModel.contentStr.set("是否确定删除该行驶轨迹？");
                // As on the list screen, the cancel slot shows 确认, so the cancelEvent handler
                // performs the delete.
                middleViewModel.cancelStr.set("确认");
                middleViewModel.confirmStr.set("取消");
                middleDialog = new MiddleDialog(getContext(), middleViewModel);
                middleDialog.show();
            }
        });

        listen(middleViewModel.cancelEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                middleDialog.cancel();
                // Deletes only this trip, by the id from the intent's summary.
                mViewModel.deleteDeviceTravel(mViewModel.deviceData.get().getDeviceTravelId());
            }
        });

        listen(middleViewModel.confirmEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                middleDialog.cancel();
            }
        });

        listen(mViewModel.beanEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The detail points are now loaded, so permissions can be checked and the track
                // drawn.
                setupView();
            }
        });

        listen(mViewModel.deleteSuccEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Tag 73 makes the list screen reload without the deleted trip, then this activity
                // closes.
                EventBus.getDefault().post(new BaseEvent(73));
                TrackDetailFragment.this.getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {
        // Removes each callback from the field at the same index, then empties both lists so a
        // later addEventListener starts fresh.
        for (int i = 0; i < observedFields.size(); i++) {
            observedFields.get(i).removeOnPropertyChangedCallback(fieldCallbacks.get(i));
        }
        observedFields.clear();
        fieldCallbacks.clear();
    }

    /**
     * Adds the callback and records the pair, so removeEventListener can undo it.
     */
    private void listen(Observable field, Observable.OnPropertyChangedCallback callback) {
        field.addOnPropertyChangedCallback(callback);
        observedFields.add(field);
        fieldCallbacks.add(callback);
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread rather than running it inside post. The next
     * geocode search therefore starts outside the previous result's dispatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        if (event.getTag() == 55){
            String address = (String)event.getObject();
            // first result is the start address, then look up the end point
            if (addressCount == 0){
                mViewModel.startAddress.set(address);
                addressCount++;
                // The second lookup uses the last point, and its result takes the else branch
                // because addressCount is now 1. Any later tag-55 event also lands there and
                // overwrites the end address.
                MyLocationService.getInstant().doGeoCodeSearch(latLngs.get(latLngs.size() - 1));
            }else {
                mViewModel.endAddress.set(address);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.map.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.map.onSaveInstanceState(outState);// 此方法不能少
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,TrackDetailFragment.this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 2 is the request made in setupView.
        if(requestCode == 2){
            startLocationEvent();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 2){
            // When denied, the track is not drawn; only a toast asks the user to enable location
            // in settings.
            toast("请在设备的设置中开启app的定位权限。");
        }
    }
}
