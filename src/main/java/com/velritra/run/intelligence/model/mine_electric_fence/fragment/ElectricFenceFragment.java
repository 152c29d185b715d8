/*
 * Shows one car's electric fence screen: a map, an on/off switch, a radius bar and start and end
 * time pickers, all driven by an activity-scoped ElectricFenceViewModel. The car comes from the
 * activity's "IntentMsg" extra. Once the view exists, the fence data is requested, and the view
 * model's beanEvent then copies the switch state and radius limits into the bar. The map is drawn
 * through the MyLocationService singleton, which receives this fragment's AMap in
 * startLocationEvent once the permissions are held. The switch, the bar and the pickers all edit
 * the shared fenceDataBean in place and then rebind it so the layout shows the new values.
 */
package com.velritra.run.intelligence.model.mine_electric_fence.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityElectricFenceBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_electric_fence.activity.ElectricFenceHelpActivity;
import com.velritra.run.intelligence.model.mine_electric_fence.viewmodel.ElectricFenceViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.view.pup.ElectricFencePup;
import com.velritra.run.intelligence.view.pup.ElectricFencePupViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 *  电子围栏
 */
public class ElectricFenceFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Both pickers are built once in setupView and are only shown later, from the startEvent and
     * endEvent callbacks.
     */
    private TimePickerView startTimePickerView;
    private TimePickerView endTimePickerView;
    private ActivityElectricFenceBinding mBinding;
    private ElectricFenceViewModel mViewModel;
    /**
     * Taken from the MapView only once, then handed to MyLocationService in startLocationEvent;
     * every later marker and circle call goes through that service.
     */
    private AMap aMap;
    private ElectricFencePupViewModel electricFencePupViewModel;
    private ElectricFencePup electricFencePup;
    /**
     * The host activity must supply this extra; onCreateView reads carControlInfoBean from it
     * straight away, so a missing extra fails there with a null dereference.
     */
    private IntentMsg intentMsg;
    public static ElectricFenceFragment getInstance() {
        return new ElectricFenceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityElectricFenceBinding.inflate(inflater, container, false);
        // Both view models are scoped to the activity, so this fragment gets the same instances as
        // anything else that asks the same activity.
        mViewModel = ViewModelProviders.of(getActivity()).get(ElectricFenceViewModel.class);
        electricFencePupViewModel = ViewModelProviders.of(getActivity()).get(ElectricFencePupViewModel.class);
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // The car info has to be set before onViewCreated, because getFenceData reads the car id,
        // and every coordinate conversion below reads the car's longitude and latitude.
        mViewModel.carInfoBean.set(intentMsg.carControlInfoBean);
        mBinding.setViewModel(mViewModel);
        // The MapView has to receive each lifecycle call from its host; onResume, onPause,
        // onDestroy and onSaveInstanceState below forward the rest.
        mBinding.map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mBinding.map.getMap();
        }
        // Registered here and unregistered in onDestroy, so the subscriber stays active across
        // stop and start.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        // Only sends the request; the loaded fence arrives through the beanEvent callback wired in
        // addEventListener, and that callback sets up the switch and the bar.
        mViewModel.getFenceData(mViewModel.carInfoBean.get().getCarId());
    }
    /**
     * Called once from onViewCreated. It builds both time pickers, makes sure the permissions are
     * held before the map is set up, and attaches the radius bar listener.
     */
    public void setupView(){
        // Both pickers allow dates from the start of today until this time tomorrow. With setType
        // only hour and minute are shown, so only the time of day is used.
        Calendar beginDate = Calendar.getInstance();
        beginDate.set(Calendar.HOUR_OF_DAY, 0);
        beginDate.set(Calendar.MINUTE, 0);
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE,1);
        //开始时间（解析的插件）
        startTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked time is stored as an "HH:mm" string, for example 08:05, on the shared
                // bean; rebinding the bean makes the layout show the new start time.
                mViewModel.fenceDataBean.get().setFenceTimeFr(TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(), "HH:mm"));
                mBinding.setBean(mViewModel.fenceDataBean.get());
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(R.color.c69)
                .setSubmitColor(R.color.c69)
                .setCancelColor(R.color.c69)
                .setRangDate(beginDate,startDate)
                .setDate(Calendar.getInstance())
                .setTitleText("开始时间").build();
        //结束时间（解析的插件）
        endTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same as the start picker, but writes the fence end time.
                mViewModel.fenceDataBean.get().setFenceTimeTo(TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(), "HH:mm"));
                mBinding.setBean(mViewModel.fenceDataBean.get());
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(R.color.c69)
                .setSubmitColor(R.color.c69)
                .setCancelColor(R.color.c69)
                .setRangDate(beginDate,startDate)
                .setDate(Calendar.getInstance())
                .setTitleText("结束时间").build();

            // When every permission is already held, the map is set up at once. Otherwise the
            // request uses code 24, and onPermissionsGranted sets up the map for that code after
            // the user grants.
            if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                EasyPermissions.requestPermissions(this, "使用地图需要获取定位权限", 24, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
            } else {
                startLocationEvent();
            }

        // The bar works in offsets from minRange: progress 0 stands for the smallest allowed
        // radius.
        mBinding.seekRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: with minRange 5 and progress 7 the radius is 12; it is stored on the
                // bean as "12" and drawn as a circle of radius 1200.
                int min = mViewModel.minRange.get() + progress;
                mViewModel.fenceDataBean.get().setFenceRadius(min+"");
                // The old circle is cleared on every change. A new one is drawn only while the
                // fence is switched on, but the marker is added again in every case.
                MyLocationService.getInstant().clearCircle();
                // Longitude is passed first and latitude second. Both strings must parse as
                // doubles, or Double.valueOf throws.
                LatLng lat = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(mViewModel.carInfoBean.get().getLongitude()), Double.valueOf(mViewModel.carInfoBean.get().getLatitude()), CoordinateConverter.CoordType.GPS);
                if (mViewModel.isOpen.get()){
                    MyLocationService.getInstant().drawCircle(lat, min * 100);
                }
                MyLocationService.getInstant().addMarker(lat, false);
                mBinding.setBean(mViewModel.fenceDataBean.get());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Hands the map to the service, converts the car's GPS position to Gaode coordinates, passes
     * the point to locationLatLng and puts a marker on it. It runs either straight from setupView
     * or after permission code 24 is granted.
     */
    private void startLocationEvent() {
        MyLocationService.getInstant().initAMap(aMap, false);
        LatLng lat = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(mViewModel.carInfoBean.get().getLongitude()), Double.valueOf(mViewModel.carInfoBean.get().getLatitude()), CoordinateConverter.CoordType.GPS);
        MyLocationService.getInstant().locationLatLng(lat);
        MyLocationService.getInstant().addMarker(lat, false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title bar height of 48 and the status bar font setting are
        // applied again after returning from another screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(),true);
        mBinding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * MAIN_ORDERED delivers events on the main thread, queued in posting order. The handler only
     * reads the tag and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        event.getTag();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.map.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The callbacks are anonymous and are not stored in fields.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
        mViewModel.helpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getActivity(), ElectricFenceHelpActivity.class, null);
            }
        });
        mViewModel.startEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                        startTimePickerView.show();
            }
        });
        mViewModel.endEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                        endTimePickerView.show();
            }
        });
        mViewModel.unkonwEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The text is set on the shared popup view model before the popup is shown. The
                // popup is created on the first click and reused afterwards, anchored to the
                // ivUnknow view.
                electricFencePupViewModel.contentPup.set("如有输入时间范围，电子围栏将只在该期间内生效");
                if (electricFencePup==null){
                        electricFencePup=new ElectricFencePup(getActivity(),electricFencePupViewModel);
                        }
                electricFencePup.showPopupWindow(mBinding.ivUnknow);
            }
        });
        mViewModel.beanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.setBean(mViewModel.fenceDataBean.get());
                // A switch value of "1" means on. Any other value, null included, takes the off
                // branch, so the switch is unchecked, isOpen is false and the bar does not respond
                // to touch.
                if(mViewModel.fenceDataBean.get().getFenceSwitch()=="1"||"1".equals(mViewModel.fenceDataBean.get().getFenceSwitch())){
                    mBinding.setSwitch.setChecked(true);
                    mViewModel.isOpen.set(true);
                    mBinding.seekRange.setTouch(true);
                }else {
                    mBinding.setSwitch.setChecked(false);
                    mViewModel.isOpen.set(false);
                    mBinding.seekRange.setTouch(false);
                }
                // The limits are divided by 100 but the current radius is used as it stands.
                // Example: min "500", max "5000" and radius "12" give minRange 5, maxRange 50 and
                // range 12.
                mViewModel.range.set(Integer.parseInt(mViewModel.fenceDataBean.get().getFenceRadius()));//当前电子围栏的范围
                mViewModel.maxRange.set(Integer.parseInt(mViewModel.fenceDataBean.get().getFenceRadiusMax()) / 100);//电子围栏的最大范围
                mViewModel.minRange.set(Integer.parseInt(mViewModel.fenceDataBean.get().getFenceRadiusMin()) / 100);//电子围栏的最小范围
                //计算当前电子围栏的范围在进度条上显示的位置
                if (mBinding.seekRange != null) {
                    int min = mViewModel.minRange.get();
                    // Continuing the example: the bar max is 50 - 5 = 45 and the progress is 12 -
                    // 5 = 7. A radius below the minimum gives a negative progress, which SeekBar
                    // clamps to 0.
                    int max = mViewModel.maxRange.get() - min;
                    int progress = mViewModel.range.get() - min;
                    // The max is set before the progress so the new progress is not clamped by a
                    // smaller max left over from before.
                    mBinding.seekRange.setMax(max);
                    // setProgress calls the listener only when the progress changes, so a switched-on
                    // fence whose radius leaves the bar where it is (the minimum, on a new bar) has
                    // its circle drawn here.
                    if (mViewModel.isOpen.get() && mBinding.seekRange.getProgress() == progress) {
                        MyLocationService.getInstant().drawCircle(MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(mViewModel.carInfoBean.get().getLongitude()), Double.valueOf(mViewModel.carInfoBean.get().getLatitude()), CoordinateConverter.CoordType.GPS), mViewModel.range.get() * 100);
                    }
                    // When the value changes, this fires onProgressChanged. That redraws the
                    // circle and writes minRange + progress back to the bean as the radius.
                    mBinding.seekRange.setProgress(progress);
                }
            }
        });
        // Toggles the fence from its current stored state. Switching off clears the circle and
        // sends the updated bean to the server through updFenceData. Switching on only updates the
        // local state and draws the circle; no update is sent in this callback.
        mViewModel.openEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                MyLocationService.getInstant().clearCircle();
                LatLng lat = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(mViewModel.carInfoBean.get().getLongitude()), Double.valueOf(mViewModel.carInfoBean.get().getLatitude()), CoordinateConverter.CoordType.GPS);
                if(mViewModel.fenceDataBean.get().getFenceSwitch()=="1"||"1".equals(mViewModel.fenceDataBean.get().getFenceSwitch())){
                    mViewModel.fenceDataBean.get().setFenceSwitch("0");
                    mBinding.setSwitch.setChecked(false);
                    mViewModel.isOpen.set(false);
                    mBinding.seekRange.setTouch(false);
                    mViewModel.updFenceData(mViewModel.carInfoBean.get().getCarId(),mViewModel.carInfoBean.get().getImei(),mViewModel.carInfoBean.get().getLatitude(),mViewModel.carInfoBean.get().getLongitude(),mViewModel.fenceDataBean.get());
                }else {
                    mViewModel.fenceDataBean.get().setFenceSwitch("1");
                    mBinding.setSwitch.setChecked(true);
                    mViewModel.isOpen.set(true);
                    mBinding.seekRange.setTouch(true);
                    // The circle radius is the stored radius times 100, the same scale the bar
                    // listener uses.
                    MyLocationService.getInstant().drawCircle(lat, Integer.parseInt(mViewModel.fenceDataBean.get().getFenceRadius()) * 100);
                }
                // The marker is added again in both branches because the circle was cleared first.
                MyLocationService.getInstant().addMarker(lat, false);
            }
        });
    }

    @Override
    public void removeEventListener() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView saves its own state into the same bundle.
        mBinding.map.onSaveInstanceState(outState);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the result and then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 24 is handled, matching the request made in setupView.
        switch (requestCode) {
            case 24:
                startLocationEvent();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial only a toast asks the user to enable location permission in the device
        // settings; the map stays without the car marker.
        switch (requestCode) {
            case 24:
                toast("请在设备的设置中开启app的定位权限。");
                break;
        }
    }
}
