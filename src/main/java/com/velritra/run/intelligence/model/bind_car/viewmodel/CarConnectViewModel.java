/*
 * Drives the car connection screen in two steps: execBikeInfo loads the car's details by code into
 * bikeInfoBean, and the connect click runs bikeBanding, which links the car using the car id from
 * those details. The second step depends on the first, because bikeBanding refuses to run until
 * bikeInfoBean holds a non-empty car id. Each request shows loading from subscription until error
 * or completion. Errors go to the inherited dealThrowable, and success is reported through an
 * empty one-shot event.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBandingBean;
import com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CarConnectViewModel extends BaseViewModel {

    VelritraRepository velritraRepository = new VelritraRepository();

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回事件

    public final ObservableField<Event<String>> connectEvent = new ObservableField<>();//连接成功事件

    public final ObservableField<Event<String>> infoBeanEvent = new ObservableField<>();//车辆信息获取成功事件

    public final ObservableField<String> carCode = new ObservableField<>();

    public final ObservableField<BikeInfoBean> bikeInfoBean = new ObservableField<>();//车辆信息

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
                //连接
            case R.id.tv_connect:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_connect)){
                    bikeBanding();
                }
                break;
        }
    }

    /**
     * 获取车辆信息
     */
    public void execBikeInfo(String mCarCode) {

        velritraRepository.getBikeInfo(mCarCode).subscribe(new Observer<BikeInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(BikeInfoBean data) {
                // The bean is stored before infoBeanEvent fires, so an observer that reads
                // bikeInfoBean on the event sees the new data.
                bikeInfoBean.set(data);
                infoBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Loading is ended first. Any exception from ending it or from dealThrowable
                    // is printed and swallowed.
                    endLoading();
                    dealThrowable(e);
                }catch (Exception ee){
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 车 关联 车辆绑定信息
     */
    void bikeBanding(){
        // For example, if connect is tapped before execBikeInfo returns, bikeInfoBean is still
        // null, so the message shows and no request is sent. An empty car id is handled the same
        // way.
        if (bikeInfoBean.get() == null || bikeInfoBean.get().getCarId() == null || bikeInfoBean.get().getCarId().length() <= 0) {
            showMessageEvent.set(new Event<>("车辆信息不存在"));
            return;
        }
        velritraRepository.bikeBanding(bikeInfoBean.get().getCarId()).subscribe(new Observer<BikeBandingBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(BikeBandingBean data) {
                // The returned BikeBandingBean is not kept, so only the fact of success reaches
                // the view.
                connectEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception ee){
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
