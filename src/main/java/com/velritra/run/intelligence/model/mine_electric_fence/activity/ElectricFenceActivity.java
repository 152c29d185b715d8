/*
 * Shows and edits a vehicle's electric fence on an AMap map view. The vehicle's IDs and GPS
 * coordinates arrive in an IntentMsg extra and are copied into ElectricFenceViewModel, and the
 * fence record is then fetched by car id. The fetched bean drives the on/off switch, the radius
 * seek bar and the circle that MyLocationService draws around the vehicle marker. Two identical
 * dialogs fill in the active time window. Every edit changes the one fence bean held by the view
 * model and rebinds it to the layout; the save button and switching the fence off send it with
 * updFenceData. Replies come back as EventBus events, and the location-permission flow ends in
 * starting location updates.
 */
package com.velritra.run.intelligence.model.mine_electric_fence.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.StatusBarUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityElectricFenceBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_electric_fence.viewmodel.ElectricFenceViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.pup.ElectricFencePup;
import com.velritra.run.intelligence.view.pup.ElectricFencePupViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ElectricFenceActivity extends BaseActivityNew implements EasyPermissions.PermissionCallbacks {

    /**
     * Both location permissions are checked and requested as one group, always under request code
     * 2, which the permission callbacks below test for.
     */
    String[] locationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private ActivityElectricFenceBinding mBinding;
    private ElectricFenceViewModel mViewModel;
    private ElectricFencePupViewModel electricFencePupViewModel;
    private ElectricFencePup electricFencePup;
    /**
     * Taken once from the bound map view in onCreate; setupView and every listener use it without
     * a null check.
     */
    private AMap aMap;
    /**
     * Built in setupView and applied to the map again after each circle redraw, so it is set
     * before any seek bar or switch event can use it.
     */
    private MyLocationStyle mMyLocationStyle;
    private IntentMsg intentMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_electric_fence);
        mViewModel = new ViewModelProvider(this).get(ElectricFenceViewModel.class);
        electricFencePupViewModel = new ViewModelProvider(this).get(ElectricFencePupViewModel.class);

        // The launching Intent must carry an "IntentMsg" parcelable; without one this is null and
        // the field reads that follow throw.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        mViewModel.efCarId.set(intentMsg.efCarId);
        mViewModel.efImei.set(intentMsg.efImei);
        mViewModel.efLongitude.set(intentMsg.efLongitude);
        mViewModel.efLatitude.set(intentMsg.efLatitude);
        mBinding.setViewModel(mViewModel);
        // The map view gets the saved state before getMap is called, so the map it hands back can
        // restore its earlier state.
        mBinding.map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mBinding.map.getMap();
        }
        // The binding, both view models and the map are all ready before super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setupView();
        // The seek bar listener is installed in setupView before this fetch starts, so the
        // setProgress call made when the reply arrives goes through that listener.
        mViewModel.getFenceData(mViewModel.efCarId.get());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(ElectricFenceViewModel.Event event) {
        switch (event.getTag()) {
            case 1001: //查询电子围栏返回
                mBinding.setBean(mViewModel.fenceDataBean.get());
                // Either check treats the switch value "1" as on; any other value, null included,
                // leaves the fence off and the seek bar untouchable.
                if (mViewModel.fenceDataBean.get().getFenceSwitch() == "1" || "1".equals(mViewModel.fenceDataBean.get().getFenceSwitch())) {
                    mViewModel.isOpen.set(true);
                    mBinding.seekRange.setTouch(true);
                } else {
                    mViewModel.isOpen.set(false);
                    mBinding.seekRange.setTouch(false);
                }
                // The radius is kept in units of 100 and the limits are scaled to match: max
                // "5000", min "100" and radius "10" give maxRange 50, minRange 1, range 10, and a
                // circle of 10 * 100 = 1000. A null or non-numeric value makes parseInt throw
                // NumberFormatException.
                mViewModel.range.set(Integer.parseInt(mViewModel.fenceDataBean.get().getFenceRadius()));
                mViewModel.maxRange.set(Integer.parseInt(mViewModel.fenceDataBean.get().getFenceRadiusMax()) / 100);
                mViewModel.minRange.set(Integer.parseInt(mViewModel.fenceDataBean.get().getFenceRadiusMin()) / 100);
                if (mBinding.seekRange != null) {
                    int min = mViewModel.minRange.get();
                    // The bar runs from zero, so min and max are shifted by the minimum: with min
                    // 1, max 50 and range 10 the bar gets max 49 and progress 9, and the listener
                    // adds the 1 back.
                    int max = mViewModel.maxRange.get() - min;
                    int prog = mViewModel.range.get() - min;
                    mBinding.seekRange.setMax(max);
                    // setProgress calls the listener only when the progress changes, so a switched-on
                    // fence whose radius leaves the bar where it is (the minimum, on a new bar) has
                    // its circle drawn here.
                    if (mViewModel.isOpen.get() && mBinding.seekRange.getProgress() == prog) {
                        MyLocationService.getInstant().drawCircle(MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(mViewModel.efLongitude.get()), Double.valueOf(mViewModel.efLatitude.get()), CoordinateConverter.CoordType.GPS), mViewModel.range.get() * 100);
                    }
                    mBinding.seekRange.setProgress(prog);
                }
                break;
            // Tag 1002 carries a message String from the view model, shown as a toast.
            case 1002:
                VelritraToast.show(ElectricFenceActivity.this, (String) event.getObject());
                break;
        }
    }


    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(ElectricFenceActivity.this.mActivity, ElectricFenceHelpActivity.class, null);
            }
        });

        // Opens the time dialog so the user can pick both ends of the window in which the fence
        // applies.
        mBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset to the same values the pickers start at, so committing without touching
                // them stores the full day 00:00 to 23:59.
                mViewModel.fenceTimeFr.set("00:00");
                mViewModel.fenceTimeTo.set("23:59");

                //默认底部弹窗 高度自适应
                PopupCompat.get()
                        .asBottomSheetDialog(ElectricFenceActivity.this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_start_end_time)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(MATCH_PARENT)
                        .height(WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(false)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_commit, (dialog1, sourceView, holder) -> {
                            // Commit copies both picked times from the view model into the fence
                            // bean and rebinds it; nothing is sent until the save button is
                            // tapped.
                            mViewModel.fenceDataBean.get().setFenceTimeFr(mViewModel.fenceTimeFr.get());
                            mBinding.setBean(mViewModel.fenceDataBean.get());
                            mViewModel.fenceDataBean.get().setFenceTimeTo(mViewModel.fenceTimeTo.get());
                            mBinding.setBean(mViewModel.fenceDataBean.get());
                            dialog1.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (dialog12, sourceView, holder) -> {
                            // Cancel leaves the bean as it was, though the view model's two time
                            // fields stay at whatever the pickers last set.
                            dialog12.dismiss();
                        })
                        .bindViewListener(holder -> {
                            TimePicker tpStart = holder.getView(R.id.tp_start);
                            TimePicker tpEnd = holder.getView(R.id.tp_end);
                            tpStart.setIs24HourView(true);
                            tpEnd.setIs24HourView(true);
                            // The starting values are set before the listeners are attached, so
                            // they fire no time callback.
                            tpStart.setHour(0);
                            tpStart.setMinute(0);
                            tpEnd.setHour(23);
                            tpEnd.setMinute(59);
                            tpStart.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                                @Override
                                public void onTimeChanged(TimePicker view, int hour, int minute) {
                                    LogUtil.i("fence_debug", "--------------------------------- start:" + hour + ":" + minute);
                                    // Pads each part to two digits: 7 and 5 give "07:05", 14 and
                                    // 30 give "14:30", 9 and 45 give "09:45".
                                    if (hour < 10) {
                                        if (minute < 10) {
                                            mViewModel.fenceTimeFr.set("0" + hour + ":" + "0" + minute);
                                        } else {
                                            mViewModel.fenceTimeFr.set("0" + hour + ":" + minute);
                                        }
                                    } else {
                                        if (minute < 10) {
                                            mViewModel.fenceTimeFr.set(hour + ":" + "0" + minute);
                                        } else {
                                            mViewModel.fenceTimeFr.set(hour + ":" + minute);
                                        }
                                    }
                                }
                            });

                            tpEnd.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                                @Override
                                public void onTimeChanged(TimePicker view, int hour, int minute) {
                                    LogUtil.i("fence_debug", "--------------------------------- end:" + hour + ":" + minute);
                                    if (hour < 10) {
                                        if (minute < 10) {
                                            mViewModel.fenceTimeTo.set("0" + hour + ":" + "0" + minute);
                                        } else {
                                            mViewModel.fenceTimeTo.set("0" + hour + ":" + minute);
                                        }
                                    } else {
                                        if (minute < 10) {
                                            mViewModel.fenceTimeTo.set(hour + ":" + "0" + minute);
                                        } else {
                                            mViewModel.fenceTimeTo.set(hour + ":" + minute);
                                        }
                                    }
                                }
                            });

                        })
                        .create()
                        .show();
            }
        });
        // Opens the same dialog as the start-time view, with the same reset, so either view edits
        // both ends of the window.
        mBinding.tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.fenceTimeFr.set("00:00");
                mViewModel.fenceTimeTo.set("23:59");
                //默认底部弹窗 高度自适应
                PopupCompat.get()
                        .asBottomSheetDialog(ElectricFenceActivity.this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_start_end_time)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(MATCH_PARENT)
                        .height(WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(false)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_commit, (dialog1, sourceView, holder) -> {
                            mViewModel.fenceDataBean.get().setFenceTimeFr(mViewModel.fenceTimeFr.get());
                            mBinding.setBean(mViewModel.fenceDataBean.get());
                            mViewModel.fenceDataBean.get().setFenceTimeTo(mViewModel.fenceTimeTo.get());
                            mBinding.setBean(mViewModel.fenceDataBean.get());
                            dialog1.dismiss();
                        })

                        .clickListener(R.id.tv_cancel, (dialog12, sourceView, holder) -> {
                            dialog12.dismiss();
                        })

                        .bindViewListener(holder -> {
                            TimePicker tpStart = holder.getView(R.id.tp_start);
                            TimePicker tpEnd = holder.getView(R.id.tp_end);
                            tpStart.setIs24HourView(true);
                            tpEnd.setIs24HourView(true);
                            tpStart.setHour(0);
                            tpStart.setMinute(0);
                            tpEnd.setHour(23);
                            tpEnd.setMinute(59);
                            tpStart.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                                @Override
                                public void onTimeChanged(TimePicker view, int hour, int minute) {
                                    LogUtil.i("fence_debug", "--------------------------------- start:" + hour + ":" + minute);
                                    if (hour < 10) {
                                        if (minute < 10) {
                                            mViewModel.fenceTimeFr.set("0" + hour + ":" + "0" + minute);
                                        } else {
                                            mViewModel.fenceTimeFr.set("0" + hour + ":" + minute);
                                        }
                                    } else {
                                        if (minute < 10) {
                                            mViewModel.fenceTimeFr.set(hour + ":" + "0" + minute);
                                        } else {
                                            mViewModel.fenceTimeFr.set(hour + ":" + minute);
                                        }
                                    }
                                }
                            });

                            tpEnd.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                                @Override
                                public void onTimeChanged(TimePicker view, int hour, int minute) {
                                    LogUtil.i("fence_debug", "--------------------------------- end:" + hour + ":" + minute);
                                    if (hour < 10) {
                                        if (minute < 10) {
                                            mViewModel.fenceTimeTo.set("0" + hour + ":" + "0" + minute);
                                        } else {
                                            mViewModel.fenceTimeTo.set("0" + hour + ":" + minute);
                                        }
                                    } else {
                                        if (minute < 10) {
                                            mViewModel.fenceTimeTo.set(hour + ":" + "0" + minute);
                                        } else {
                                            mViewModel.fenceTimeTo.set(hour + ":" + minute);
                                        }
                                    }
                                }
                            });
                        })
                        .create()
                        .show();
            }
        });

        mBinding.ivUnknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                electricFencePupViewModel.contentPup.set("如有输入时间范围，电子围栏将只在该期间内生效");
                // The popup is built on first tap and reused after that; its text is written to
                // the shared popup view model on every tap.
                if (electricFencePup == null) {
                    electricFencePup = new ElectricFencePup(mActivity, electricFencePupViewModel);
                }
                electricFencePup.showPopupWindow(mBinding.ivUnknow);
            }
        });

        mBinding.tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too fast on the same view id are ignored, so one tap sends one
                // update.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_msg)) {
                    // Sends the whole current bean, with latitude passed before longitude here,
                    // the reverse of the conversion calls.
                    mViewModel.updFenceData(mViewModel.efCarId.get(), mViewModel.efImei.get(), mViewModel.efLatitude.get(), mViewModel.efLongitude.get(), mViewModel.fenceDataBean.get());
                }
            }
        });

        mBinding.vSwb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.v_swb)) {
                    // The old circle is removed first, so switching off leaves none and switching
                    // on never stacks two.
                    MyLocationService.getInstant().clearCircle();
                    LatLng locationLatLng = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(mViewModel.efLongitude.get()), Double.valueOf(mViewModel.efLatitude.get()), CoordinateConverter.CoordType.GPS);
                    if (mViewModel.fenceDataBean.get().getFenceSwitch() == "1" || "1".equals(mViewModel.fenceDataBean.get().getFenceSwitch())) {
                        // Turning the fence off is sent to the server at once.
                        mViewModel.fenceDataBean.get().setFenceSwitch("0");
                        mViewModel.isOpen.set(false);
                        mBinding.seekRange.setTouch(false);
                        // The update carries the bean with its switch already set to "0".
                        mViewModel.updFenceData(mViewModel.efCarId.get(), mViewModel.efImei.get(), mViewModel.efLatitude.get(), mViewModel.efLongitude.get(), mViewModel.fenceDataBean.get());
                    } else {
                        // Turning it on changes only the local bean and the map; it is sent when
                        // the save button is tapped.
                        mViewModel.fenceDataBean.get().setFenceSwitch("1");
                        mViewModel.isOpen.set(true);
                        mBinding.seekRange.setTouch(true);
                        // The circle radius is the bean's radius times 100, the same scale the
                        // seek bar uses.
                        MyLocationService.getInstant().drawCircle(locationLatLng, Integer.parseInt(mViewModel.fenceDataBean.get().getFenceRadius()) * 100);
                    }
                    // The vehicle marker is added again and the location style applied again after
                    // each toggle, whichever way it went.
                    MyLocationService.getInstant().addMarker(locationLatLng, false);
                    aMap.setMyLocationStyle(mMyLocationStyle);
                }
            }
        });
    }

    public void setupView() {
        // The map is set up before the style is read from MyLocationService, and the style is
        // changed before it is applied to the map.
        MyLocationService.getInstant().initAMap(aMap, true);

        mMyLocationStyle = MyLocationService.getInstant().getMyLocationStyle();
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location));
        mMyLocationStyle.myLocationType(6);
        mMyLocationStyle.interval(2000);
        aMap.setMyLocationStyle(mMyLocationStyle);

        // The stored GPS longitude and latitude strings are turned into map coordinates; a null or
        // non-numeric string makes Double.valueOf throw.
        LatLng locationLatLng = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(mViewModel.efLongitude.get()), Double.valueOf(mViewModel.efLatitude.get()), CoordinateConverter.CoordType.GPS);
        MyLocationService.getInstant().locationLatLng(locationLatLng);
        MyLocationService.getInstant().addMarker(locationLatLng, false);

        // Without location permission a prompt asks first; with it, location starts only if the
        // device's location setting is on, otherwise a toast asks to turn it on.
        if (!EasyPermissions.hasPermissions(mActivity, locationPerms)) { //申请定位权限
            PopupCompat.get()
                    .asBottomSheetDialog(this)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(MATCH_PARENT)
                    .height(WRAP_CONTENT)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (popup, sourceView, holder) -> {
                        popup.dismiss();
                    })
                    .clickListener(R.id.tv_submit, (popup, sourceView, holder) -> {
                        // The answer comes back through onRequestPermissionsResult, which hands it
                        // to EasyPermissions and from there to the granted or denied callback for
                        // code 2.
                        requestPermissions(locationPerms, 2);
                        popup.dismiss();

                    })
                    .bindViewListener(holder -> {
                        holder.setText(R.id.tv_content, "查看个人位置需要访问定位权限");
                        holder.setText(R.id.tv_cancel, "取消");
                        holder.setText(R.id.tv_submit, "确认");
                    })
                    .create()
                    .show();
        } else {//已经获取定位权限
            if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) { //获取定位信息
                startLocationEvent();
            } else {
                VelritraToast.show(mActivity, "查看个人位置需要打开位置信息");
            }
        }

        //设置滚动监听
        mBinding.seekRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adds the minimum back to the bar's zero-based value, turning it into the real
                // radius in units of 100.
                progress = mViewModel.minRange.get()+progress;
                // The radius is written back into the shared bean as a String, the same form the
                // server reply used.
                mViewModel.fenceDataBean.get().setFenceRadius(progress + "");
                MyLocationService.getInstant().clearCircle();
                LatLng locationLatLng = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(mViewModel.efLongitude.get()), Double.valueOf(mViewModel.efLatitude.get()), CoordinateConverter.CoordType.GPS);
                if (mViewModel.isOpen.get()) {
                    // The circle is drawn only while the fence is on, but the marker and the
                    // location style are restored on every change.
                    MyLocationService.getInstant().drawCircle(locationLatLng, progress * 100);
                }
                MyLocationService.getInstant().addMarker(locationLatLng, false);
                aMap.setMyLocationStyle(mMyLocationStyle);
                // Rebinding shows the new radius in the layout right away.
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
     * The one place location updates are started, reached from the GPS check, the granted callback
     * and event tag 50.
     */
    private void startLocationEvent() {
        MyLocationService.getInstant().startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setStatusTransparent(this);
        StatusBarUtil.setStatusFont(this, true);
        // The map view follows the activity's lifecycle, so it resumes and pauses along with it.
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


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        // Tag 50 is posted by onActivityResult for request code 2 and is handled on the main
        // thread in posting order.
        switch (baseEvent.getTag()) {
            case 50:
                startLocationEvent();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mBinding.map.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Location starts only for the code-2 location request; other request codes are ignored.
        if (requestCode == 2)
            startLocationEvent();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial of the location request only shows a toast; the map still shows the vehicle
        // marker.
        if (requestCode == 2)
            VelritraToast.show(mActivity, "查看个人位置需要访问定位权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 2 is posted as event tag 50 rather than acted on here, so
        // location starts from the event handler.
        if (requestCode == 2)
            EventBus.getDefault().post(new BaseEvent(50));
    }

}
