/*
 * Builds Flowables for two calls on ApiClient's default API and returns them unsubscribed, so the
 * caller chooses the threads and when the request runs. The doOnSubscribe hooks do nothing.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class RemoteDataModel extends IBaseModel {


    public Flowable<JsonObject> loadSummary(String key, String value) {
        return ApiClient.getInstance().createDefaultApi()
                .getRecommendThemes(key, value)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {
                        // no-op
                    }
                });
    }

    /**
     * page and size are passed to getThemeList exactly as given; no range check happens here.
     */
    public Flowable<JsonObject> loadPagedData(String key, String value, int page, int size) {
        return ApiClient.getInstance().createDefaultApi()
                .getThemeList(key, value, page, size)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {
                        // no-op
                    }
                });
    }
}
