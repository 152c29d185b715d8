/*
 * Backs a SIM data-usage screen. Taps on back, pay and records are turned into one-shot events.
 * Two query methods fetch the SIM's usage from the repository and copy remaining data, expiry
 * time, status, type and business into observable fields that the layout binds to. iccId must be
 * set before either query runs. Both queries write the same five fields, so the response that
 * arrives last decides what is shown. Loading starts on subscribe and ends on error or completion.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean;
import com.velritra.run.intelligence.model.home.bean.SimQueryDetailBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ServiceFlowQueryViewModel extends BaseViewModel {


    //点击返回按钮
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    //点击支付
    public final ObservableField<Event<String>> payEvent = new ObservableField<>();
    //点击记录
    public final ObservableField<Event<String>> recordEvent = new ObservableField<>();

    //sim卡
    public final ObservableField<String> iccId = new ObservableField<>();

    //剩余流量
    public final ObservableField<String> viewleftFlow = new ObservableField<>();

    //到期时间
    public final ObservableField<String> viewexpiredTime = new ObservableField<>();

    //sim卡状态
    public final ObservableField<String> statusCode = new ObservableField<>();

    public final ObservableField<String> simType = new ObservableField<>();

    public final ObservableField<String> simBusiness = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();


    /**
     * The display fields start as empty strings so bound views show blank text rather than null
     * before a query returns. iccId is left null, which both query methods treat as missing.
     */
    public ServiceFlowQueryViewModel() {
        viewleftFlow.set("");
        viewexpiredTime.set("");
        statusCode.set("");
        simType.set("");
        simBusiness.set("");

    }

    /**
     * Dispatches by view id, and each branch runs a fast-double-click check keyed on its own id,
     * so a quick second tap on the same button raises no second event. A new Event wrapper is set
     * each time, so ObservableField sees a new reference and notifies even though the payload is
     * always the same empty string.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (id == R.id.tv_pay) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_pay)) {
                payEvent.set(new Event<>(""));
            }
        } else if (id == R.id.tv_records) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_records)) {
                //显示流量记录
                recordEvent.set(new Event<>(""));
            }
        }
    }


    //查询流量
    public void getSimFlowInfo(){
        // Only null is rejected here. An empty string still goes to the repository.
        if(iccId.get() == null){
            showMessageEvent.set(new Event<>("sim卡不能为空"));
            return;
        }
        velritraRepository.getSimFlowInfo(iccId.get()).subscribe(new Observer<SimFlowInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // startLoading pairs with the endLoading calls in onError and onComplete. RxJava
                // calls only one of those two, so each must end loading on its own.
                startLoading();
            }

            @Override
            public void onNext(SimFlowInfoBean simFlowInfoBean) {
                // A null bean is ignored, which leaves the values from any earlier query on
                // screen.
                if (simFlowInfoBean != null) {
                    viewleftFlow.set(simFlowInfoBean.getLeftFlow());
                    viewexpiredTime.set(simFlowInfoBean.getExpiredTime());
                    statusCode.set(simFlowInfoBean.getStatusCode());
                    simType.set(simFlowInfoBean.getSimType());
                    simBusiness.set(simFlowInfoBean.getSimBusiness());
                }
            }

            @Override
            public void onError(Throwable e) {
                // endLoading and dealThrowable are wrapped so that an exception thrown by either
                // is only printed and does not escape the observer.
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        });
    }


    //查询sim卡详情
    public void querySimDetail() {
        if (iccId.get() == null) {
            showMessageEvent.set(new Event<>("sim卡不能为空"));
            return;
        }

        // Unlike getSimFlowInfo, this request also sends the SIM number taken from the stored
        // car-control info, which is read at the moment of the call.
        velritraRepository.querySimDetail(PrefsUtil.getCarControlInfo().getSimNo(),iccId.get()).subscribe(new Observer<SimQueryDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SimQueryDetailBean simQueryDetailBean) {
                // Fills the same five fields as getSimFlowInfo, so either query can refresh the
                // same screen. A null response leaves the old values in place.
                if (simQueryDetailBean != null) {
                    viewleftFlow.set(simQueryDetailBean.getLeftFlow());
                    viewexpiredTime.set(simQueryDetailBean.getExpiredTime());
                    statusCode.set(simQueryDetailBean.getStatusCode());
                    simType.set(simQueryDetailBean.getSimType());
                    simBusiness.set(simQueryDetailBean.getSimBusiness());
                }


            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        });
    }
}
