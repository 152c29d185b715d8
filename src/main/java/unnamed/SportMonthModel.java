/*
 * Builds two Flowable requests for ride data on the legacy API client: one for a paged ride list
 * over a date range, one for monthly data by token and MAC. No request runs until a caller
 * subscribes, and the subscribe hooks and clear() do nothing.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class SportMonthModel extends IBaseModel {

    public Flowable<JsonObject> fetchLogList(String mac, String beginDateTime, String endDateTime, int pageNo, int pageSize, int funcId) {
        // Logs the query arguments before building the request, not the response.
        LogWrapper.e("TAG", "------------> " + mac + " - " + beginDateTime + " - " + endDateTime + " - " + pageNo);
        return ApiClient.getInstance().createApiLegacy()
                .listRides(mac, beginDateTime, endDateTime, pageNo, pageSize, funcId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }

    public Flowable<JsonObject> fetchSettings(String token, String mac) {
        return ApiClient.getInstance().createApiLegacy()
                .getRideMonth(token, mac)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }

    @Override
    public void clear() {

    }
}
