/*
 * Shows one trip's details and its route on an AMap map. The trip arrives in the intent as
 * IntentMsg.deviceData, and init requests its detail points by travel id.
 * TrackDetailViewModel.Event 1001 means the points are loaded: they are converted from GPS to AMap
 * coordinates and drawn, and the start point is reverse-geocoded. The end point is geocoded only
 * after the start address returns as BaseEvent 882. Deleting a trip leads to Event 1002, which
 * asks the list screen to reload and closes this one. The play icon opens TrackPlayActivity with
 * the points and addresses.
 */
package com.velritra.run.intelligence.model.mine_historical_track.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.StatusBarUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityTrackDetailBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.MineHistoricalTrackViewModel;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackDetailViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrackDetailActivity extends BaseActivityNew {

    private ActivityTrackDetailBinding mBinding;
    private TrackDetailViewModel mViewModel;
    private AMap aMap;
    private IntentMsg intentMsg;
    /**
     * 0 until the start address arrives, then 1. The next 882 result is treated as the end
     * address.
     */
    private int addressIndex = 0;
    /**
     * Converted route points in order. The first is the start and the last is the end.
     */
    private List<LatLng> latLngs = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_track_detail);
        mViewModel = new ViewModelProvider(this).get(TrackDetailViewModel.class);
        // The intent must carry an "IntentMsg" extra with deviceData, because it is dereferenced
        // immediately.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        mViewModel.deviceData.set(intentMsg.deviceData);
        mBinding.setViewModel(mViewModel);
        mBinding.setBean(mViewModel.deviceData.get());
        // The MapView is given the lifecycle calls onCreate, onResume, onPause,
        // onSaveInstanceState and onDestroy, as AMap's MapView needs.
        mBinding.map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mBinding.map.getMap();
        }

        super.onCreate(savedInstanceState);

    }

    @Override
    public void init() {
        // Loads the route points for this trip. Completion is signalled by Event 1001.
        mViewModel.deviceTravelDetail(mViewModel.deviceData.get().getDeviceTravelId());
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(view -> finish());
        mBinding.tvDelete.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_delete)) {
                PopupCompat
                        .get()
                        .asBottomSheetDialog(this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        //设置布局文件
                        .view(R.layout.dialog_change_car)
                        .radiusSideTop(50)
                        // 设置动画
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        //通过id查找View并绑定点击事件
                        .clickListener(R.id.tv_submit, (popupInterface, popupViewHolder, view1) -> {
                            // The delete result arrives as TrackDetailViewModel.Event 1002.
                            mViewModel.deleteDeviceTravel(mViewModel.deviceData.get().getDeviceTravelId());
                            popupInterface.dismiss();
                        })
                        //设置点击事件需要消失的可以使用该API设置
                        .clickListener(R.id.iv_cancel, ((popupInterface, popupViewHolder, view12) -> {
                            popupInterface.dismiss();
                        }))
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "删除提示");
                            holder.setText(R.id.tv_content, "是否确定删除当前行驶轨迹？");
                            holder.setText(R.id.tv_submit, "确认");
                        })
                        .create()
                        .show();
            }
        });

        mBinding.ivTrackPlay.setOnClickListener(view->{
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_track_play)){
                IntentMsg intentMsg = new IntentMsg();
                // Copies the current view-model values. Either address is still null if its
                // geocode has not returned yet.
                intentMsg.deviceTravelDetailListBean = mViewModel.deviceTravelDetailListBean.get();
                intentMsg.startAddress = mViewModel.startAddress.get();
                intentMsg.endAddress = mViewModel.endAddress.get();
                intentMsg.deviceData = mViewModel.deviceData.get();
                ActivityUtils.launchActivity(this,TrackPlayActivity.class,intentMsg);
            }
        });

    }

    /**
     * Each point's lng and lat strings are parsed with Double.valueOf, so a non-numeric value
     * throws NumberFormatException. The detail list needs at least one point, because index 0 is
     * read for centering and geocoding.
     */
    private void startLocationEvent() {
        for (int i = 0; i < mViewModel.deviceTravelDetailListBean.get().size(); i++) {
            // Arguments are passed as longitude then latitude, with GPS as the source coordinate
            // type.
            LatLng latLng = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(mViewModel.deviceTravelDetailListBean.get().get(i).getLng())
                    , Double.valueOf(mViewModel.deviceTravelDetailListBean.get().get(i).getLat()), CoordinateConverter.CoordType.GPS);
            latLngs.add(latLng);
        }
        MyLocationService.getInstant().initAMap(aMap, false);
        MyLocationService.getInstant().locationLatLng(latLngs.get(0));
        MyLocationService.getInstant().addGraspTraceRevision(latLngs);
        // Starts the start-address lookup. Its result returns on the bus as tag 882.
        MyLocationService.getInstant().doGeoCodeSearch(latLngs.get(0), "TrackDetailActivity");

    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.map.onResume();
        StatusBarUtil.setStatusTransparent(this);
        StatusBarUtil.setStatusFont(this, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.map.onDestroy();
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread rather than running it inside the poster's
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            // 逆地理编码结果：先起点，再终点
            case 882:
                String address = (String) event.getObject();
                if (addressIndex == 0) {
                    mViewModel.startAddress.set(address);
                    addressIndex++;
                    // The end lookup is started only after the start result arrives, so the two
                    // 882 results cannot be confused. A one-point route geocodes the same point
                    // twice.
                    MyLocationService.getInstant().doGeoCodeSearch(latLngs.get(latLngs.size() - 1), "TrackDetailActivity");


                } else {
                    mViewModel.endAddress.set(address);

                }
                break;
            default:
                break;

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(TrackDetailViewModel.Event event) {
        switch (event.getTag()) {
            case 1001:
                startLocationEvent();
                break;
            case 1002:
                // Tag 1002 on the list screen's Event makes MineHistoricalTrackActivity reload
                // before this screen closes.
                EventBus.getDefault().post(new MineHistoricalTrackViewModel.Event(1002, null));
                mActivity.finish();

                break;

            default:
                break;
        }
    }
}
