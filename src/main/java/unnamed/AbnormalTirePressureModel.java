/*
 * Queries and clears the tire-pressure alerts of one device MAC through the default API client,
 * passing each outcome to the presenter as a numeric code. Every request runs on a new thread, and
 * its result is delivered on the Android main thread. The list query calls onStatus with 1 for
 * success (with the items, or null), 2 for a non-200 status code and 3 for a network error. The
 * clear request calls onClearDone with 1, 2 and 3 in the same way, and with 4 for an empty MAC.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

public class AbnormalTirePressureModel extends IBaseModel<AbnormalTirePressurePresenter> {

    public AbnormalTirePressureModel(AbnormalTirePressurePresenter presenter) {
        super(presenter);
    }

    /**
     * 查询异常胎压
     */
    public void queryAbnormalTirePressure(String mac) {
        // An empty or null MAC sends no request and is reported as success with no items, the same
        // code an empty result gets.
        if (TextUtils.isEmpty(mac)) {
            mPresenter.onStatus(1, null);
            return;
        }
        
        ApiClient.getInstance()
                .createDefaultApi()
                .listTireAlerts(ThinkRideApp.getToken3(), mac)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {

                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TireMacConsumer(response -> {

                    // The callback can arrive after the presenter is released, so a null presenter
                    // drops the result.
                    if (mPresenter == null) {
                        return;
                    }

                    if (response.getStatusCode() != 200) {
                        mPresenter.onStatus(2, null);
                        return;
                    }

                    ListResponse data = response.getData();

                    // A 200 response without a data body still counts as success; the presenter
                    // receives null rather than an empty list and must handle both.
                    if (data == null) {
                        mPresenter.onStatus(1, null);
                        return;
                    }

                    mPresenter.onStatus(1, data.getItems());
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errMsg) {
                        LogWrapper.e("AbnormalTirePressureModel", "原因：" + errMsg);
                        if (mPresenter == null) {
                            return;
                        }
                        mPresenter.onStatus(3, null);
                    }
                });
    }

    /**
     * 查询服務狀態
     */
    public void queryTirePressureStatus(String mac) {

        // Unlike the list query, an empty MAC here has its own code, 4, and no request is sent.
        if (TextUtils.isEmpty(mac)) {
            mPresenter.onClearDone(4);
            return;
        }

        // Sends clearTireAlerts with the same token and MAC; only the response code is read and
        // the body is ignored.
        ApiClient.getInstance()
                .createDefaultApi()
                .clearTireAlerts(ThinkRideApp.getToken3(), mac)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {

                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(new JsonResultConsumer.ParsedCallback() {
                    @Override
                    public void onParsed(ApiResponse3 response) {

                        if (mPresenter == null) {
                            return;
                        }

                        if (response.getCode() != 200) {
                            mPresenter.onClearDone(2);
                            return;
                        }

                        mPresenter.onClearDone(1);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errMsg) {
                        LogWrapper.e("AbnormalTirePressureModel", "原因：" + errMsg);
                        if (mPresenter == null) {
                            return;
                        }
                        mPresenter.onClearDone(3);
                    }
                });
    }
}
