/*
 * Shows the vehicle's basic status. Once the presenter is set, it requests status for the current
 * vehicle UUID and at once shows the total mileage held in TBoxComponent. The presenter answers
 * through onGetCarState, which fills the list and shows the update time. The layout and binding
 * hooks are empty; the visible content comes from the CarStatusFragmentView built in
 * getPageBaseView.
 */
package com.lorrilin.tbox.centercontrol.carstatus;

import android.view.View;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.carstatus.mvp.CarStatusContract;
import com.lorrilin.tbox.centercontrol.carstatus.mvp.CarStatusPresenter;
import com.lorrilin.tbox.centercontrol.carstatus.view.CarStatusFragmentView;
import com.lorrilin.tbox.centercontrol.entity.CarStatusItemEntity;
import com.lorrilin.tbox.centercontrol.entity.VehicleStatus;
import com.lorrilin.tbox.component.TBoxComponent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarStatusFragment extends BaseFragment<CarStatusPresenter>
        implements CarStatusContract.View {
    private ICarStatusFragmentView fragmentView;
    private List<CarStatusItemEntity> entities = new ArrayList<>();
    @Override
    protected void beforeInitView() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void bindView(View v) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected IPageBaseView getPageBaseView() {
        if (null != fragmentView) {
            return fragmentView;
        }
        // The host activity must be a BaseProActivity or this cast throws ClassCastException; the
        // view is built once and cached.
        return fragmentView = new CarStatusFragmentView((BaseProActivity) getActivity());
    }

    @Override
    protected CarStatusPresenter setPresenter() {
        return new CarStatusPresenter();
    }

    @Override
    protected void afterSetPresenter() {
        // initData uses both mPresenter and fragmentView, so it needs both to exist at this point.
        initData();
    }

    private void initData() {

        mPresenter.requestVehicleStatus(TBoxComponent.getCenterControlAction().getCurrentUUID());

        // Mileage comes from the static TOTAL_MILEAGE right away, not from the status response.
        fragmentView.setAllDistance(TBoxComponent.TOTAL_MILEAGE);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 获取车辆基本状况查询
     *
     * @param list
     * @param updateTime
     */
    @Override
    public void onGetCarState(List<VehicleStatus> list, long updateTime) {
        fragmentView.setDataList(list);
        // updateTime is in milliseconds; it is formatted as year/month/day with 24-hour time and
        // inserted into the car_state_update_time template.
        fragmentView.setUpdateTime(getString(R.string.car_state_update_time, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(updateTime))));
    }
}
