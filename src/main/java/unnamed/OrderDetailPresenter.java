/*
 * Presenter for the order detail screen. Each load method calls one request on the bound model
 * with ThinkRideApp's token, runs it through RxScheduler's io-to-main transformer, and ties the
 * subscription to the view's lifecycle with auto-dispose. Both a result and a network error end in
 * the same single view callback, with false, null or zero standing for failure. Every callback
 * checks isAttached again, because the view may have detached while the request was in flight.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.ft.order.OrderDetail;
import com.cytefen.thinkride.ft.order.OrderDetailActivity;

/**
 * @Description 订单详情 Presenter
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity, LoginModel2> {
    @Override
    public LoginModel2 bindModel() {
        // Each presenter gets its own LoginModel2, which is handed this presenter.
        return new LoginModel2(this);
    }

    public void loadRefundState(String orderId) {
        // Skips the request when no view is attached, since the chain below dereferences mView for
        // bindAutoDispose.
        if (!isAttached()) {
            return;
        }
        mModel.requestLogin(ThinkRideApp.getToken3(), orderId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BooleanConsumer(data -> {
                    if (!isAttached()) {
                        return;
                    }
                    mView.onCancelResult(data);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onCancelResult(false);
                    }
                });
    }

    public void loadConfirmState(String orderNo) {
        if (!isAttached()) {
            return;
        }
        mModel.requestSmsLogin(ThinkRideApp.getToken3(), orderNo)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BooleanConsumer(data -> {
                    if (!isAttached()) {
                        return;
                    }
                    mView.onDeleteResult(data);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onDeleteResult(false);
                    }
                });
    }

    /**
     * 请求订单数据
     */
    public void loadOrderInfo(String orderNo) {
        if (!isAttached()) {
            return;
        }
        mModel.requestBindAccount(ThinkRideApp.getToken3(), orderNo)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new CustomBeanConsumer<>(OrderDetailBean.class, orderBean -> {
                    if (!isAttached()) {
                        return;
                    }
                    // The server time is in seconds and is scaled to milliseconds, e.g. 1234
                    // becomes 1234000.
                    mView.onOrderDetailLoaded(orderBean.getData(), Long.valueOf(orderBean.getServerTime()) * 1000L);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) {
                            return;
                        }
                        // On failure a null detail and a zero time are passed; the cast fixes the
                        // null's static type as OrderDetail for overload resolution.
                        mView.onOrderDetailLoaded((OrderDetail) null, 0L);
                    }
                });
    }

    public void cancelRequest(String requestId) {
        // Unlike the loaders, this has no attached check and touches no view.
        mModel.checkAccountStatus(requestId);
    }

    public void loadOrderStatus(String orderNo, int type, int state, String reason, int creator) {
        if (!isAttached()) {
            return;
        }
        mModel.requestRecords(ThinkRideApp.getToken3(), orderNo, type, state, reason, creator)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<ServerData>>() {
                    @Override
                    public void onResponse(BaseBean<ServerData> bean) {
                        if (!isAttached()) {
                            return;
                        }
                        // A missing body or missing data is treated as not bought and not Dr, the
                        // same as a network error.
                        if (bean == null || bean.getData() == null) {
                            mView.goToPay(false, false);
                            return;
                        }
                        //记录本地时间与服务器时间的差值
                        ThinkRideApp.setServerTimeOffset(System.currentTimeMillis() - bean.getServerTime() * 1000L);
                        // Each flag counts as true only when the server sends exactly 1.
                        mView.goToPay(bean.getData().getHasBuy() == 1, bean.getData().getIsDr() == 1);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.goToPay(false, false);
                    }
                });
    }

    //将结果交给 Activity 处理
    public void showMessage(int code, String msg) {
        // No attached check here, so mView must still be set when this is called.
        mView.onResult(code, msg);
    }
}
