/*
 * Drives the service-order fragment by sending requests through ContentModel with the saved token
 * and passing the outcomes to the view. Each request applies RxScheduler.floIoMain and is tied to
 * the view through bindAutoDispose. It checks isAttached before sending and again inside every
 * callback, because the fragment may detach while a request is pending. Network errors reach the
 * view the same way as empty results.
 */
package unnamed;

import android.util.Pair;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.ft.order.OrderEntity;
import com.cytefen.thinkride.ft.order.ServiceOrderFragment;

import java.util.List;

public class ServiceOrderPresenter extends BasePresenter<ServiceOrderFragment, ContentModel> {

    @Override
    public ContentModel bindModel() {
        return new ContentModel(this);
    }


    public void loadOrderCount(String orderNo) {
        if (!isAttached()) {
            return;
        }
        // queryByCode is answered through StatusConsumer with a Boolean, which goes to
        // onDeleteFinished; a network error is reported as false.
        mModel.queryByCode(ThinkRideApp.getToken3(), orderNo)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new StatusConsumer(result -> {
                    if (!isAttached()) {
                        return;
                    }
                    mView.onDeleteFinished(result.booleanValue());
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errMsg) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onDeleteFinished(false);
                    }
                });
    }

    public void cancelOrderRequest(String orderNo) {
        // Hands the order number to the model's submitItem, with no attach check and no callback
        // here.
        mModel.submitItem(orderNo);
    }

    public void loadOrders(int type, int pageNum, int pageSize) {
        if (!isAttached()) {
            return;
        }
        mModel.queryList(ThinkRideApp.getToken3(), type, pageNum, pageSize)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new OrderListConsumer(new SingleCallback<Pair<Integer, List<OrderEntity>>>() {
                    @Override
                    public void onResult(Pair<Integer, List<OrderEntity>> result) {
                        if (!isAttached()) {
                            return;
                        }
                        // A null result and a network error both report zero and no list for the
                        // requested page; otherwise the pair's first value and its list are passed
                        // on with pageNum.
                        if (result == null) {
                            mView.onOrdersLoaded(pageNum, 0, null);
                        } else {
                            mView.onOrdersLoaded(pageNum, result.first, result.second);
                        }
                    }

                    @Override
                    public void onServiceTime(long time) {
                        // Stores the server time that came with the response through
                        // ThinkRideApp.setServerTimeOffset.
                        ThinkRideApp.setServerTimeOffset(time);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errMsg) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onOrdersLoaded(pageNum, 0, null);
                    }
                });
    }

    public void updateOrderStatus(OrderEntity order, String orderNo) {
        if (!isAttached()) {
            return;
        }
        // Sends both the orderNo argument and the order's own number, together with the order's
        // goods type, category and goods id.
        mModel.queryPage(ThinkRideApp.getToken3(), orderNo, order.getGoodsType(),
                order.getCate(), order.getOrderNo(), order.getGoods_id())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new OrderStatusConsumer(new SingleCallback<ServerData>() {
                    @Override
                    public void onResult(ServerData result) {
                        if (!isAttached()) {
                            return;
                        }
                        if (result == null) {
                            mView.goPay(order, false, false);
                        } else {
                            // A flag counts only when it equals exactly 1; e.g. payFlag 1 and
                            // serviceFlag 0 give goPay(order, true, false).
                            mView.goPay(order, result.getPayFlag() == 1, result.getServiceFlag() == 1);
                        }
                    }

                    @Override
                    public void onServiceTime(long time) {
                        ThinkRideApp.setServerTimeOffset(time);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errMsg) {
                        if (!isAttached()) {
                            return;
                        }
                        // A failed request is treated like a missing result, so goPay still runs
                        // with both flags false.
                        mView.goPay(order, false, false);
                    }
                });
    }

    public void showOrderResult(int total, String list, String code) {
        // Forwards the three values to the view's onError without checking attachment.
        mView.onError(total, list, code);
    }
}
