/*
 * Runs both fence requests for the settings activity. Each method shows a loading dialog, gets the
 * user token from DataComponent, calls the model, applies RxScheduler.floIoMain and binds the
 * subscription to the view through bindAutoDispose. A success reply goes to the view's onResponse.
 * A failed reply or a request error shows a toast. Every callback first checks that the view is
 * still attached.
 */
package com.lorrilin.tbox.ft.tbox.fence;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.oem.security.bean.ElectronicFenceBean;

public class ElectronicFencePresenter extends BasePresenter<ElectronicFenceSetActivity, ElectronicFenceModel>
        implements ElectronicFenceContract.Presenter {

    /**
     * Supplies mModel, and the new model receives this presenter.
     */
    @Override
    protected ElectronicFenceModel bindModel() {
        return new ElectronicFenceModel(this);
    }

    @Override
    public void requestDetail(String tuc) {
        mView.showLoadingDialog();
        mModel.requestDetail(DataComponent.getIUser().getToken(), tuc)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<ElectronicFenceBean>>() {

                    @Override
                    public void onResponse(BaseBean<ElectronicFenceBean> responseBean) {
                        // The attached check comes first because every later step uses mView. A
                        // reply that arrives after detaching is dropped.
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        // A reply that reports failure shows the server message instead of
                        // updating the view, so the screen keeps its previous values.
                        if (responseBean.isSuccess()) {
                            mView.onResponse(responseBean.getData());
                        } else {
                            Toasty.show(mView.getContext(), responseBean.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {

                    // Request failures arrive here as a message. The dialog is closed and the
                    // message is toasted, and the view's state is left as it was.
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        Toasty.show(mView.getContext(), errorMessage);
                    }
                });
    }

    /**
     * Follows the same flow as requestDetail. A successful save reply is also handed to
     * onResponse, so the view redraws from the fence data returned with the save.
     */
    @Override
    public void saveSet(String tuc, int alarmSwitch, int alarmMode, int alarmRule, double longitude, double latitude) {
        mView.showLoadingDialog();
        mModel.saveSet(DataComponent.getIUser().getToken(), tuc, alarmSwitch, alarmMode, alarmRule, longitude, latitude)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<ElectronicFenceBean>>() {

                    @Override
                    public void onResponse(BaseBean<ElectronicFenceBean> responseBean) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        if (responseBean.isSuccess()) {
                            mView.onResponse(responseBean.getData());
                        } else {
                            Toasty.show(mView.getContext(), responseBean.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {

                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        Toasty.show(mView.getContext(), errorMessage);
                    }
                });
    }
}
