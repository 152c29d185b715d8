/*
 * Saves a tire sensor pairing to the server and updates local state on success. The cached
 * tire-MAC entry is dropped first, and then the save request runs on a new thread. On status 200
 * the model refreshes tire info when a serial number is given, records the tire in
 * AppStateManager's session for that position, and tells the presenter. Any other status is
 * ignored, and network errors are only logged.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.SQHttpCacheUtil;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

public class TirePairModel extends IBaseModel<TireSensorPairPresenter> {

    public TirePairModel(TireSensorPairPresenter presenter) {
        super(presenter);
    }


    public void pairTire(TireStatus ts, int position, String serialNo) {
        // The cached entry with this temp tag is cleared before the new pairing is sent.
        SQHttpCacheUtil.removeByTempTag("sq_http_cache_temp:tire_mac");

        // The request carries the current token, the wheel position, the sensor's MAC and the
        // serial number.
        ApiClient.getInstance().createDefaultApi().saveTirePressureInfo(
                ThinkRideApp.getToken3(),
                position,
                ts.getMac(),
                serialNo
        )
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(
                        result -> {
                            // Only status 200 changes any state. Other codes produce no callback
                            // to the presenter.
                            if (result.getStatusCode() == 200) {
                                // Tire info is requested again only when a serial number was
                                // supplied and the presenter is still attached.
                                if (!TextUtils.isEmpty(serialNo) && mPresenter != null) {
                                    mPresenter.requestTireInfo(serialNo);
                                }

                                // The session is updated even when the presenter has already been
                                // cleared, because this call does not check it.
                                AppStateManager.updateSession(position, ts.getMac(), ts);
                                if (mPresenter != null) {
                                    mPresenter.showMessage(position, ts);
                                }
                            }
                        }
                ), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        LogWrapper.e("TirePairModel", "原因：" + error);
                    }
                });
    }
}
