/*
 * Returns the default API's car-theme request as a Flowable of JSON, passing url and methodId
 * through.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class MyThemeModel extends IBaseModel {
    public Flowable<JsonObject> requestJson(String url, String methodId) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .getAllCarThemes(url, methodId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    // Runs on subscription and does nothing.
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }
}
