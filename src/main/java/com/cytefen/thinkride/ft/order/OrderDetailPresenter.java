/*
 * Drives an order detail screen. checkState, checkRefund, loadDetail and loadFlags each take the
 * token from ThinkRideApp and call the matching OrderDetailModel method. They run the result
 * through RxScheduler.floIoMain and the view's bindAutoDispose, then turn success or network
 * failure into one call on OrderDetailActivity. Those four methods and their callbacks first check
 * isAttached, because the view can be detached while a request is in flight. On failure each
 * reports a false, null or zero result to the view rather than staying silent.
 */
package com.cytefen.thinkride.ft.order;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;

import unnamed.BooleanConsumer;
import unnamed.OrderDetailBean;
import unnamed.OrderDetailModel;
import unnamed.CustomBeanConsumer;
import unnamed.WallpaperCategory;
import unnamed.ThinkRideApp;

public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity, OrderDetailModel> {

    @Override
    public OrderDetailModel bindModel() {
        return new OrderDetailModel(this);
    }

    public void checkState(String orderId) {
        // The result of this check reaches the view through onDeleteResult; a network error is
        // reported there as false.
        if (!isAttached()) return;

        mModel.checkState(ThinkRideApp.getToken3(), orderId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BooleanConsumer(isOk -> {
                    if (!isAttached()) return;
                    mView.onDeleteResult(isOk);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onDeleteResult(false);
                    }
                });
    }

    public void checkRefund(String orderId) {
        // The result reaches the view through onCancelResult, with false on a network error.
        if (!isAttached()) return;

        mModel.checkRefund(ThinkRideApp.getToken3(), orderId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BooleanConsumer(isOk -> {
                    if (!isAttached()) return;
                    mView.onCancelResult(isOk);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onCancelResult(false);
                    }
                });
    }

    public void loadDetail(String orderId) {
        if (!isAttached()) return;

        mModel.loadDetail(ThinkRideApp.getToken3(), orderId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new CustomBeanConsumer(OrderDetailBean.class, new CustomBeanConsumer.BeanCallback<OrderDetailBean>() {
                    @Override
                    public void onResult(OrderDetailBean result) {
                        // After the attachment check, the detail and the server time in
                        // milliseconds go to the view; for example, 1700 becomes 1700000.
                        if (!isAttached()) return;
                        // server time is in seconds
                        mView.onOrderDetailLoaded(result.getData(), Long.valueOf(result.getServerTime()) * 1000);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        // A null detail with time 0 tells the view that loading failed.
                        mView.onOrderDetailLoaded(null, 0);
                    }
                });
    }

    public void removeOrder(String orderId) {
        // The call goes straight to the model, with no attachment check and no result sent to the
        // view.
        mModel.removeOrder(orderId);
    }

    public void loadFlags(String orderId, int isUsed, int isPayed, String mallTime, int payType) {
        if (!isAttached()) return;

        mModel.loadFlags(ThinkRideApp.getToken3(), orderId, isUsed, isPayed, mallTime, payType)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<WallpaperCategory>>() {
                    @Override
                    public void onResponse(BaseBean<WallpaperCategory> t) {
                        if (!isAttached()) return;

                        // A missing body or missing data counts as neither used nor paid, the same
                        // as a network error.
                        if (t == null || t.getData() == null) {
                            mView.goToPay(false, false);
                        } else {
                            // Stores local milliseconds minus server milliseconds app-wide: a
                            // server time of 100 s and a local time of 100200 ms give an offset of
                            // 200.
                            ThinkRideApp.setServerTimeOffset(System.currentTimeMillis() - t.getServerTime() * 1000);
                            // Only a state of exactly 1 counts as true; any other value is false.
                            mView.goToPay(t.getData().getUsedState() == 1, t.getData().getPaidState() == 1);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.goToPay(false, false);
                    }
                });
    }

    public void showError(int type, String msg) {
        // Passes type and msg to the view unchanged, without an isAttached check.
        mView.onResult(type, msg);
    }
}
