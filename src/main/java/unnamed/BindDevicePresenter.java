/*
 * Requests JSON for a language, task and pm value through UpdateMobileModel. It passes the
 * response status code to the view, or shows a network-error toast on failure.
 */
package unnamed;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.R;

public class BindDevicePresenter extends BasePresenter<RideStatusView, UpdateMobileModel> {

    @Override
    public UpdateMobileModel bindModel() {
        return new UpdateMobileModel();
    }

    public void loadDetail(String lang, String task, String pm) {
        // Work runs on the IO scheduler and results arrive on the main thread; the subscription
        // ends with the view through bindAutoDispose. Both callbacks still check attachment before
        // touching the view.
        mModel.fetchJson(lang, task, pm)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(result -> {
                    if (!isAttached()) {
                        return;
                    }

                    int state = result.getStatusCode();
                    mView.onStateChanged2(state);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!BindDevicePresenter.this.isAttached()) {
                            return;
                        }
                        Toasty.show(mView.getContext(), R.string.network_error);
                    }
                });
    }
}
