package com.velritra.run.intelligence.model.home.fragment;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.GpsGetByCarId;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.view.dialog.DialogTipsNoW;

public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

  private HomeViewModel mHomeViewModel;
  private ControlViewModel mViewModel;
  private FragmentControlBinding mBinding;
  private AMap aMap;


  private void setMap() {
    MyLocationService.getInstant().initControlAMap(aMap);

    mBinding.tvLocationTip.setText("车辆位置");
    mBinding.tvTime.setText("");

    // Both coordinates must be non-null and non-empty, or the map is hidden and the placeholder
    // background is shown instead. A value that is present but not numeric will still make
    // Double.valueOf throw.
    if (mHomeViewModel.carControlInfoBeanField.get().getLongitude() != null
        && mHomeViewModel.carControlInfoBeanField.get().getLongitude().length() > 0
        && mHomeViewModel.carControlInfoBeanField.get().getLatitude() != null
        && mHomeViewModel.carControlInfoBeanField.get().getLatitude().length() > 0) {

      // Stored coordinates are converted from GPS to the map's coordinate system before use. The
      // longitude is passed before the latitude here.
      LatLng aMapLatLng = MyLocationService.getInstant().coordinateToGaodeByType(
          Double.valueOf(mHomeViewModel.carControlInfoBeanField.get().getLongitude()),
          Double.valueOf(mHomeViewModel.carControlInfoBeanField.get().getLatitude()),
          CoordinateConverter.CoordType.GPS);

      mBinding.ivLocationImg.setVisibility(View.VISIBLE);
      mBinding.ivLocationImg
          .setImageDrawable(getResources().getDrawable(R.mipmap.ic_location_img, null));

      mBinding.mapLocation.setVisibility(View.VISIBLE);
      mBinding.ivMapBg.setVisibility(View.GONE);

      MyLocationService.getInstant().locationLatLng(aMapLatLng);

    } else {
      mBinding.ivLocationImg.setVisibility(View.GONE);

      mBinding.mapLocation.setVisibility(View.GONE);
      mBinding.ivMapBg.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Bluetooth-reported position replaces the stored one. Both its latitude and longitude must be
   * non-empty for the map to show.
   */
  void setMapBle(GpsGetByCarId item) {
    LogUtil.i("velritra_map", "------------------------setMapBle");
    //不显示原gps定位，只显示蓝牙传过来的地址
    MyLocationService.getInstant().initControlAMap(aMap);

    if (item != null && StringUtils.isNotEmptyString(item.getBleConnectLat()) && StringUtils
        .isNotEmptyString(item.getBleConnectLng())) {

      // reportGPS is consumed on the first call, so only that call gets the current-position label
      // with an hour:minute time. Later calls get the last-connection label with month-day time.
      if (mViewModel.reportGPS.get()) {
        mViewModel.reportGPS.set(false);
        mBinding.tvLocationTip.setText("当前位置");
        mBinding.tvTime.setText(StringUtils.isNotEmptyString(item.getBleConnectTime()) ? TimeUtil
            .mapBleymdhmsTohm(item.getBleConnectTime()) : "");
      } else {
        mBinding.tvLocationTip.setText("上次连接蓝牙位置");
        mBinding.tvTime.setText(
            StringUtils.isNotEmptyString(item.getBleConnectTime()) ? "更新 " + TimeUtil
                .mapBleymdhmsTomdhm(item.getBleConnectTime()) : "");
      }

      // Unlike setMap, these coordinates are used as-is with no conversion. LatLng takes latitude
      // first.
      LatLng aMapLatLng = new LatLng(Double.valueOf(item.getBleConnectLat()),
          Double.valueOf(item.getBleConnectLng()));

      mBinding.ivLocationImg.setVisibility(View.VISIBLE);
      mBinding.ivLocationImg
          .setImageDrawable(getResources().getDrawable(R.mipmap.ic_location_img_ble, null));

      mBinding.mapLocation.setVisibility(View.VISIBLE);
      mBinding.ivMapBg.setVisibility(View.GONE);

      MyLocationService.getInstant().locationLatLng(aMapLatLng);

      // The mutated bean is saved, then reloaded from prefs. Calling set with the same instance
      // already held would not notify observers.
      CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
      carControlInfoBean.setCarLocationAddress(item.getBleConnectAddress());
      //保存车辆信息
      PrefsUtil.saveCarControlInfo(carControlInfoBean);
      //刷新数据
      mHomeViewModel.carControlInfoBeanField.set(PrefsUtil.getCarControlInfo());

    } else {
      mBinding.ivLocationImg.setVisibility(View.GONE);

      mBinding.mapLocation.setVisibility(View.GONE);
      mBinding.ivMapBg.setVisibility(View.VISIBLE);
    }
  }

  private boolean isLineTips() {
    //判断车辆是否在线
    if (!"true".equals(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
      new DialogTipsNoW(mActivity)
          .show(mActivity.getSupportFragmentManager());
      return false;
    }
    return true;
  }
}
