/*
 * Fetches SIM package lists from the TBox HTTP API with RxJava and reports them to the presenter.
 * Each request runs on a new thread and its result is observed on the Android main thread, so
 * presenter and view callbacks run there. The two paged requests each fill one list and tag the
 * call with a control type; the overseas request takes an ICCID, and one response fills both lists
 * plus optional smart service and SMS data. A response is passed on only when a presenter is
 * attached and the status code is 200.
 */
package com.lorrilin.tbox.ft.sim;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.sim.bean.SimListOverseas;
import com.lorrilin.tbox.ft.sim.bean.SimPackage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscription;

public class SimCardInfoModel extends IBaseModel<SimCardInfoPresenter> implements SimCardInfoContract.Model {
    public SimCardInfoModel(SimCardInfoPresenter presenter) {
        super(presenter);
    }

    @Override
    public void requestRenewList(int page) {
        // Null means the request carries no control type; it becomes "smart_control" only when the
        // current device's function entry reports intelligent control.
        String controlType = null;
        // If any step of the lookup throws, the exception is printed and controlType stays null,
        // so the list is still requested without the tag.
        try {
            controlType = DeviceFunctionManager.get(DataComponent.getIDevice().getCurrentDbSqDevice()
                    .getSqDeviceFunctionKey()).isIntelligentControl() ? "smart_control" : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the user's token, the platform string "android", the page number as given and the
        // control type; a null controlType is passed along unchanged.
        TBoxComponent.getIHttp().getSelfTBoxApi()
                .requestSimRenewList(DataComponent.getIUser().getToken(), "android", page, controlType)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())//主线程处理数据
                .subscribe(new ConvertConsumer<BaseBean<List<SimPackage>>>() {
                    @Override
                    public void onResponse(BaseBean<List<SimPackage>> response) {
                        if (mPresenter == null) {
                            return;
                        }
                        // Only status 200 reaches the presenter; any other code returns quietly,
                        // so onRenewListResponse is not called.
                        if (response.getStatusCode() != 200) {
                            return;
                        }
                        // The data list is forwarded as parsed, so a null or empty list still
                        // reaches onRenewListResponse and the view.
                        List<SimPackage> dataBean = response.getData();
                        mPresenter.onRenewListResponse(dataBean);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (mPresenter == null) {
                            return;
                        }
                    }
                });
    }

    @Override
    public void requestSuperpositionList(int page) {
        // Same control-type rule as requestRenewList: "smart_control" for an intelligent-control
        // device, otherwise, or on any lookup exception, null.
        String controlType = null;
        try {
            controlType = DeviceFunctionManager.get(DataComponent.getIDevice().getCurrentDbSqDevice()
                    .getSqDeviceFunctionKey()).isIntelligentControl() ? "smart_control" : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Identical pipeline to the renew request but against the superposition endpoint; a 200
        // response feeds onSuperpositionListResponse, so only the superposition list is updated.
        TBoxComponent.getIHttp().getSelfTBoxApi()
                .requestSimSuperpositionList(DataComponent.getIUser().getToken(), "android", page, controlType)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())//主线程处理数据
                .subscribe(new ConvertConsumer<BaseBean<List<SimPackage>>>() {
                    @Override
                    public void onResponse(BaseBean<List<SimPackage>> response) {
                        if (mPresenter == null) {
                            return;
                        }
                        if (response.getStatusCode() != 200) {
                            return;
                        }
                        List<SimPackage> dataBean = response.getData();
                        mPresenter.onSuperpositionListResponse(dataBean);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (mPresenter == null) {
                            return;
                        }
                    }
                });
    }

    /**
     * Overseas variant: one call keyed by the token and ICCID, with no page or control type,
     * answers everything the screen shows.
     */
    @Override
    public void requestSimListOverseas(String iccid) {
        TBoxComponent.getIHttp().getSelfTBoxApi()
                .requestSimListOverseas(DataComponent.getIUser().getToken(), iccid)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<SimListOverseas>>() {
                    @Override
                    public void onResponse(BaseBean<SimListOverseas> response) {
                        if (mPresenter == null) {
                            return;
                        }
                        if (response.getStatusCode() != 200) {
                            return;
                        }
                        // Null data stops here, before any callback, so none of the four presenter
                        // callbacks runs.
                        if (response.getData() == null) {
                            return;
                        }
                        // Both lists are forwarded unconditionally, renew first and then
                        // superposition, even if either is null.
                        mPresenter.onRenewListResponse(response.getData().getRenewData());
                        mPresenter.onSuperpositionListResponse(response.getData().getPackageData());
                        // Smart service and SMS data are optional: each callback fires only when
                        // its field is non-null, so the view is not called for an absent one.
                        if (response.getData().getSmartServicePackage() != null) {
                            mPresenter.onSmartServicePackage(response.getData().getSmartServicePackage());
                        }
                        if (response.getData().getSmsPackageDataList() != null) {
                            mPresenter.onSmsPackageData(response.getData().getSmsPackageDataList());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (mPresenter == null) {
                            return;
                        }
                    }
                });
    }
}
