/*
 * Connects FenceSetMapActivity to the save request and to reverse geocoding. saveSet adds the
 * current user's token, runs the model's request through RxScheduler.floIoMain and the view's
 * bindAutoDispose, and reports success to the view through onResponse or failure as a toast.
 * geocodeSearch asks SQNavigationManage's navigation for an address and hands a single string back
 * through onAddress.
 */
package com.lorrilin.map.gaode.ui.tbox;

import android.text.TextUtils;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.oem.security.bean.ElectronicFenceBean;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.SqRegeocodeAddress;
import com.lorrilin.map.common.info.LatLng;

public class FenceSetPresenter extends BasePresenter<FenceSetMapActivity, FenceSetModel> implements FenceSetContract.Presenter {

    @Override
    protected FenceSetModel bindModel() {
        return new FenceSetModel(this);
    }

    @Override
    public void saveSet(String tuc, int opened, int alarmType, int ring, double longitude, double latitude) {
        mModel.saveSet(DataComponent.getIUser().getToken(), tuc, opened, alarmType, ring, longitude, latitude)
                .compose(RxScheduler.floIoMain()).as(mView.bindAutoDispose()).subscribe(
                new ConvertConsumer<BaseBean<ElectronicFenceBean>>() {
                    @Override
                    public void onResponse(BaseBean<ElectronicFenceBean> resultBean) {
                        // The reply may come after the view detaches, so both callbacks check
                        // isAttached before touching it.
                        if (!isAttached())
                            return;

                        // A reply marked unsuccessful shows the server's message and never reaches
                        // the view.
                        if (!resultBean.isSuccess()) {
                            Toasty.show(mView.getContext(), resultBean.getMsg());
                            return;
                        }

                        mView.onResponse(resultBean.getData());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached())
                            return;
                        Toasty.show(mView.getContext(), errorMsg);
                    }
                });
    }

    @Override
    public void geocodeSearch(double latitude, double longitude) {
        SQNavigationManage.getNavigation().reGeocode(mView.getContext(), new LatLng(latitude, longitude), new TaskResult<SqRegeocodeAddress>() {
            @Override
            public void result(SqRegeocodeAddress sqRegeocodeAddress) {
                String address;
                // Prefers the street name and falls back to the formatted address when the street
                // is null or empty; there is no attachment check here, and the view ignores
                // results that arrive after it finished.
                if (TextUtils.isEmpty(sqRegeocodeAddress.getStreet())) {
                    address = sqRegeocodeAddress.getFormatAddress();
                } else {
                    address = sqRegeocodeAddress.getStreet();
                }

                mView.onAddress(address);
            }
        });
    }
}
