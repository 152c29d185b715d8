/*
 * Wraps the default API's cancelMyAccount call with the given ip and key and returns the resulting
 * Flowable of JSON. The attached subscribe hook does nothing.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class FetchModel extends IBaseModel {

    public Flowable<JsonObject> fetch(String ip, String key) {
        Flowable<JsonObject> flowable = ApiClient.getInstance().createDefaultApi()
            .cancelMyAccount(ip, key)
            .doOnSubscribe(new Consumer<Subscription>() {
                @Override
                public void accept(Subscription subscription) {
                }
            });
        return flowable;
    }
}
