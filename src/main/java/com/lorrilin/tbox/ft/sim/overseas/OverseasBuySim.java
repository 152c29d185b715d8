/*
 * Starts the overseas purchase of a SIM service package and reports a completed payment back to
 * the server. createSimOrder asks the server for an order for the chosen package and, on success,
 * passes the order number, payment string and price to the page action's simPay.
 * simPaySuccessNotify later confirms the payment and, for a SimCardInfoActivity, opens the
 * confirmation result. Both run the request on the io scheduler and touch the activity only on the
 * main thread, and only while it is neither finishing nor destroyed.
 */
package com.lorrilin.tbox.ft.sim.overseas;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.mall.SimOrder;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.sim.SimCardInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

/**
 * 说明：购买海外智行宝
 */

public class OverseasBuySim {

    /**
     * 智行服务包cate=10
     */
    public static final int SMART_SERVICE_PACKS_CATE = 10;

    /**
     * price is not sent to the server; it is only forwarded to simPay.
     */
    public static void createSimOrder(SimCardInfoActivity activity, String tuc, String iccid, String price, Integer smartId) {
        TBoxComponent.getIHttp().getSelfTBoxApi()
                .requestSimBuyOverseas(DataComponent.getIUser().getToken(), iccid, tuc, smartId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<SimOrder>>() {

                    @Override
                    public void onResponse(BaseBean<SimOrder> simOrderBaseBean) {
                        // If the activity has gone away, the reply is dropped without any UI
                        // change.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // A null reply is handled like a network failure.
                            if (simOrderBaseBean == null) {
                                activity.hideLoadingDialog();

                                activity.showToast(R.string.network_error);
                                return;
                            }

                            // Fails on either an unsuccessful status or a missing order, showing
                            // the server message.
                            if (!simOrderBaseBean.isSuccess() || simOrderBaseBean.getData() == null) {
                                activity.hideLoadingDialog();
                                activity.showToast(simOrderBaseBean.getMsg());
                                return;
                            }

                            // On success the loading dialog is left as it is here, and simPay
                            // takes over with the order number and payment string.
                            TBoxComponent.getPageAction().simPay(activity, simOrderBaseBean.getData().getOrderNo(), simOrderBaseBean.getData().getPayStr(), price);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String s) {
                        // Network errors only hide the loading dialog; no message is shown.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            activity.hideLoadingDialog();
                        }
                    }
                });
    }

    /**
     * orderNo and pid identify the paid order to the server, which is told the platform is
     * android; payAmount is only passed on to the result page.
     */
    public static void simPaySuccessNotify(BaseActivity activity, String orderNo, String pid, String payAmount) {
        TBoxComponent.getIHttp().getSelfTBoxApi()
                .requestPaySuccessNotifyOverseas(DataComponent.getIUser().getToken(), orderNo, pid, "android")
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean>() {

                    @Override
                    public void onResponse(BaseBean baseBean) {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // The dialog is hidden first, so it closes on every reply path below.
                            activity.hideLoadingDialog();
                            if (baseBean == null) {
                                activity.showToast(R.string.network_error);
                                return;
                            }
                            if (!baseBean.isSuccess()) {
                                activity.showToast(baseBean.getMsg());
                                return;
                            }

                            // Only a SimCardInfoActivity gets the result page; any other activity
                            // just sees the dialog close.
                            if (activity instanceof SimCardInfoActivity) {
                                TBoxComponent.getPageAction().simPayConfirmResult((SimCardInfoActivity) activity, orderNo, payAmount);
                            }
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String s) {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            activity.hideLoadingDialog();
                        }
                    }
                });
    }
}
