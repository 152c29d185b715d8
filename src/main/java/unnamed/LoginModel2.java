/*
 * A model for an OrderDetailPresenter that wraps calls on the default API service. Four methods
 * return the API's Flowable with an empty doOnSubscribe hook, leaving subscription and threading
 * to the caller. checkAccountStatus subscribes itself, running the request on a new thread and
 * reporting the outcome to the presenter on the main thread as a numeric message code.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

public class LoginModel2 extends IBaseModel<OrderDetailPresenter> {

    public LoginModel2(OrderDetailPresenter presenter) {
        super(presenter);
    }

    /**
     * Issues the API's cancelGoodsOrder with both arguments in order; the empty hook changes
     * nothing in the stream.
     */
    public Flowable<JsonObject> requestLogin(String str, String str2) {
        return ApiClient.getInstance().createDefaultApi().cancelGoodsOrder(str, str2).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {
            }
        });
    }

    /**
     * Issues the API's deleteGoodsOrder with both arguments in order.
     */
    public Flowable<JsonObject> requestSmsLogin(String str, String str2) {
        return ApiClient.getInstance().createDefaultApi().deleteGoodsOrder(str, str2).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {
            }
        });
    }

    /**
     * Issues the API's getGoodsOrderDetail with both arguments in order.
     */
    public Flowable<JsonObject> requestBindAccount(String str, String str2) {
        return ApiClient.getInstance().createDefaultApi().getGoodsOrderDetail(str, str2).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {
            }
        });
    }

    /**
     * Issues hasBoughtOrder, passing all six paging and filter arguments through unchanged.
     */
    public Flowable<JsonObject> requestRecords(String uid, String pageStart, int pageSize, int page, String recordTime, int recordType) {
        return ApiClient.getInstance().createDefaultApi().hasBoughtOrder(uid, pageStart, pageSize, page, recordTime, recordType).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {
            }
        });
    }

    public void checkAccountStatus(String str) {
        // Sends confirmGoodsReceipt with the stored token and the given id, and parses the reply
        // into a StatusResponse.
        ApiClient.getInstance().createDefaultApi().confirmGoodsReceipt(ThinkRideApp.getToken3(), str).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomBeanConsumer(StatusResponse.class, new CustomBeanConsumer.BeanCallback<StatusResponse>() {
            public void onResult(StatusResponse baseResponse) {
                // With a null presenter the result is dropped. Status 200 maps to code 1, status
                // 500 to code 2, and any other status to code 500, each passed along with the
                // server message.
                if (LoginModel2.this.mPresenter != null) {
                    if (baseResponse.getStatusCode() != 200) {
                        if (baseResponse.getStatusCode() != 500) {
                            ((OrderDetailPresenter) LoginModel2.this.mPresenter).showMessage(500, baseResponse.getMsg());
                        } else {
                            ((OrderDetailPresenter) LoginModel2.this.mPresenter).showMessage(2, baseResponse.getMsg());
                        }
                    } else {
                        ((OrderDetailPresenter) LoginModel2.this.mPresenter).showMessage(1, baseResponse.getMsg());
                    }
                }
            }
        }), new NetworkExceptionConsumer() {
            @Override
            public void handleError(String str) {
                // Network failures report code 3 with no message.
                if (LoginModel2.this.mPresenter != null) {
                    ((OrderDetailPresenter) LoginModel2.this.mPresenter).showMessage(3, null);
                }
            }
        });
    }
}
