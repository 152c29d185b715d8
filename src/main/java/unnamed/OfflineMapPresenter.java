/*
 * Loads the offline-map city list and checks one map version for an update through ApiModel, then
 * hands the results to the OfflineMapManagerActivity view. Each request is composed with
 * RxScheduler.floIoMain and bound to the view's auto-dispose lifecycle. Every success and error
 * callback first checks isAttached, so a detached view is never called.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.insidenavi.OfflineMapManagerActivity;

public class OfflineMapPresenter extends BasePresenter<OfflineMapManagerActivity, ApiModel> {
    @Override
    public ApiModel bindModel() {
        // Supplies the ApiModel instance that the base presenter exposes as mModel.
        return new ApiModel();
    }

    public void fetchCityList(){
        mModel.fetchDetail(ThinkRideApp.getToken3())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ListResultConsumer(item -> {
                    if (!isAttached()){
                        return;
                    }
                    // The city list arrives already unwrapped by ListResultConsumer and is passed
                    // through unchanged.
                    mView.onCityListReceived(item);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()){
                            return;
                        }
                        LogWrapper.e("OfflineMapPresenter","offline map network error " + msg);
                        // A network error is reported as a null list, so onCityListReceived must
                        // accept null as the failure case.
                        mView.onCityListReceived(null);
                    }
                });
    }

    public void checkForUpdate(String version){
        mModel.fetchDetailPair(ThinkRideApp.getToken3(),version)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(item -> {
                    if (!isAttached()){
                        return;
                    }
                    int code = item.getCode();
                    // The result is true only when the response code is 200. Any other code gives
                    // false, for example 404 or 500, and so does a network error below.
                    mView.onUpdateCheckResult( code== 200);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()){
                            return;
                        }
                        mView.onUpdateCheckResult(false);
                    }
                });
    }
}
