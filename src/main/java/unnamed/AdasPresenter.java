/*
 * Requests ADAS data for a device by mac and tuc through JsonDataModel and passes the result to
 * the bound AdasActivity's showStats.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.adas.AdasActivity;

public class AdasPresenter extends BasePresenter<AdasActivity, JsonDataModel> {
    @Override
    public JsonDataModel bindModel() {
        return new JsonDataModel();
    }

    public void loadAdasData(String mac, String tuc) {
        LogWrapper.e("AdasPresenter","ADAS--->> "+mac+" - "+tuc);
        // The stream goes through RxScheduler.floIoMain and is bound to the view with
        // bindAutoDispose before the consumer runs.
        mModel.requestJsonData(ThinkRideApp.getToken3(), mac, tuc)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new StatusJsonConsumer(result -> {
                    // The view may have been detached by the time the response arrives, and the
                    // result is then dropped.
                    if (!isAttached()) {
                        return;
                    }
                    if (result == null) {
                        mView.showStats(null);
                    } else {
                        mView.showStats(result);
                    }
                }));
    }
}
