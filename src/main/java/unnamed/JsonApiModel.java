/*
 * Wraps three calls on the default API from ApiClient, each returning a Flowable of raw JsonObject
 * for a presenter to parse. The method names differ from the API calls they forward to, so each
 * one should be read by its delegate.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class JsonApiModel extends IBaseModel {

    public Flowable<JsonObject> fetchTripsByParams(String token, int page, String startTime,
                                                   String endTime, int size,
                                                   int type, String routeIds,
                                                   int level, String keyWord) {
        // All nine arguments are passed in the same order to saveMotorbikeInfo.
        return ApiClient.getInstance().createDefaultApi()
                .saveMotorbikeInfo(token, page, startTime, endTime, size, type, routeIds, level, keyWord)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription s) {
                    }
                });
    }

    public Flowable<JsonObject> fetchByCode(String code) {
        // The code string is forwarded unchanged to queryMotorbike.
        return ApiClient.getInstance().createDefaultApi()
                .queryMotorbike(code)
                .doOnSubscribe(s -> {

                });
    }
    public Flowable<JsonObject> fetchByName(String name) {
        // The name string is forwarded unchanged to deleteMotorbike.
        return ApiClient.getInstance().createDefaultApi()
                .deleteMotorbike(name)
                .doOnSubscribe(s -> {

                });
    }
}
