/*
 * Builds the default API service from the ApiClient singleton and returns its updateMobile call as
 * a Flowable of JSON objects. The three strings are passed through unchanged, and the subscribe
 * hook does nothing.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class UpdateMobileModel extends IBaseModel {

    public Flowable<JsonObject> fetchJson(String secret, String xdds, String place) {
        AppApiService api = ApiClient.getInstance().createDefaultApi();
        return api
                .updateMobile(secret, xdds, place)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {

                    }
                });
    }

}
