package unnamed;

import com.google.gson.JsonObject;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.ft.order.OrderDetailPresenter;

import io.reactivex.Flowable;

/**
 * 商品订单详情数据模型: 删除、取消、详情、购买状态与确认收货
 */
public class OrderDetailModel extends IBaseModel<OrderDetailPresenter> {

    public OrderDetailModel(OrderDetailPresenter presenter) {
        super(presenter);
    }

    //删除订单
    public Flowable<JsonObject> checkState(String token, String orderNo) {
        return ApiClient.getInstance().createDefaultApi().deleteGoodsOrder(token, orderNo);
    }

    //取消订单
    public Flowable<JsonObject> checkRefund(String token, String orderNo) {
        return ApiClient.getInstance().createDefaultApi().cancelGoodsOrder(token, orderNo);
    }

    public Flowable<JsonObject> loadDetail(String token, String orderNo) {
        return ApiClient.getInstance().createDefaultApi().getGoodsOrderDetail(token, orderNo);
    }

    public Flowable<JsonObject> loadFlags(String token, String productCode, int goodsType, int cate, String orderNo, int goodsId) {
        return ApiClient.getInstance().createDefaultApi().hasBoughtOrder(token, productCode, goodsType, cate, orderNo, goodsId);
    }

    /**
     * 确认收货: status 200 reaches the presenter as result 1, any other status as 500 with the
     * server's message, and a network error as 500 with no message.
     */
    public void removeOrder(String orderNo) {
        ApiClient.getInstance().createDefaultApi()
                .confirmGoodsReceipt(ThinkRideApp.getToken3(), orderNo)
                .compose(RxScheduler.floIoMain())
                .subscribe(new JsonResultConsumer(response -> {
                    if (mPresenter == null) {
                        return;
                    }
                    mPresenter.showError(response.getStatusCode() == 200 ? 1 : 500, response.getMessage());
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (mPresenter == null) {
                            return;
                        }
                        mPresenter.showError(500, null);
                    }
                });
    }
}
