/*
 * Returns the Flowable that lists competitions through the default API for the given model,
 * category and status; subscribers receive the raw JsonObject response.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class RequestModel extends IBaseModel {

    public Flowable<JsonObject> requestJson(String model, String category, int status) {
        return ApiClient.getInstance().createDefaultApi()
                .listCompetitions(model, category, status)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }
}
