/*
 * Fetches the usage-guide flag through RoadModel and reports it to a StatusView as a pair of
 * booleans.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;

import java.util.Map;

public class UsageGuidePresenter extends BasePresenter<StatusView, RoadModel> {

    @Override
    public RoadModel bindModel() {
        return new RoadModel();
    }

    public void loadUsageGuide(int curPage, int pageSize) {
        // There is no attachment check before subscribing, so mView must be set when this is
        // called.
        mModel.fetchRoadPage(ThinkRideApp.getToken3(), "usageguide", curPage, pageSize)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<Map<String, Boolean>>>() {
                    @Override
                    public void onResponse(BaseBean<Map<String, Boolean>> baseBean) {
                        if (!UsageGuidePresenter.this.isAttached()) return;
                        // Any status other than 200, like a network error, reports (false, false);
                        // only a 200 reply reports true together with the data's status entry.
                        if (baseBean.getStatusCode() != 200) {
                            mView.onFlagsChanged(false, false);
                            return;
                        }
                        // Only the "status" key of the data map is read.
                        Boolean result = baseBean.getData().get("status");
                        mView.onFlagsChanged(true, result);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!UsageGuidePresenter.this.isAttached()) return;
                        mView.onFlagsChanged(false, false);
                    }
                });
    }
}
