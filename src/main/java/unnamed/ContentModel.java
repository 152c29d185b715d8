/*
 * Model for the service-order screen that wraps goods-order API calls. Three methods return
 * Flowables without scheduling or subscribing, leaving threading and subscription to the caller.
 * submitItem instead subscribes on its own: it calls the cancel endpoint on a new thread and
 * reports the outcome to the presenter on the main thread as a numeric code.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContentModel extends IBaseModel<ServiceOrderPresenter> {

    public ContentModel(ServiceOrderPresenter presenter) {
        super(presenter);
    }

    /**
     * The request is made only when the returned Flowable is subscribed; the empty doOnSubscribe
     * hook adds no behaviour.
     */
    public Flowable<JsonObject> queryList(String token, int page, int pageSize, int type) {
        return ApiClient.getInstance().createDefaultApi()
                .listGoodsOrders(token, page, pageSize, type)
                .doOnSubscribe(subscription -> {

                });
    }

    /**
     * Builds a deleteGoodsOrder request for the given code; nothing is sent until the caller
     * subscribes.
     */
    public Flowable<JsonObject> queryByCode(String token, String code) {
        return ApiClient.getInstance().createDefaultApi()
                .deleteGoodsOrder(token, code)
                .doOnSubscribe(subscription -> {

                });
    }

    public Flowable<JsonObject> queryPage(String token, String cate, int size, int page, String name, int type) {
        return ApiClient.getInstance().createDefaultApi()
                .hasBoughtOrder(token, cate, size, page, name, type)
                .doOnSubscribe(subscription -> {

                });
    }

    /**
     * Uses the app's stored token, not a parameter. The uuid is captured so that each result
     * reported to the presenter names its order.
     */
    public void submitItem(String uuid) {
        ApiClient.getInstance().createDefaultApi()
                .cancelGoodsOrder(ThinkRideApp.getToken3(), uuid)
                //订阅线程
                .subscribeOn(Schedulers.newThread())
                //观察线程
                .observeOn(AndroidSchedulers.mainThread())
                //订阅函数
                .subscribe(new CustomBeanConsumer(StatusResponse.class, new CustomBeanConsumer.BeanCallback<StatusResponse>() {
                    @Override
                    public void onResult(StatusResponse msg) {
                        // A response that arrives after the presenter is cleared is dropped.
                        if (mPresenter == null) {
                            return;
                        }

                        // Codes passed to showOrderResult: 1 for status 200, 2 for status 500, 500
                        // for any other status, and 3 for a network error (with a null message).
                        if (msg.getStatusCode() == 200) {
                            //成功
                            mPresenter.showOrderResult(1, msg.getMsg(), uuid);
                        } else if (msg.getStatusCode() == 500) {
                            mPresenter.showOrderResult(2, msg.getMsg(), uuid);
                        } else {
                            mPresenter.showOrderResult(500, msg.getMsg(), uuid);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (mPresenter == null) {
                            return;
                        }

                        mPresenter.showOrderResult(3, null, uuid);
                    }
                });
    }
}
