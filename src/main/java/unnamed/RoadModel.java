/*
 * Builds the request for one page of road data, passing user id, name, page and page size to the
 * default API's setCollectStatus call. The doOnSubscribe hook does nothing, so the Flowable is
 * returned as the API gives it.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class RoadModel extends IBaseModel<UsageGuidePresenter> {

    public Flowable<JsonObject> fetchRoadPage(String userId, String name, int page, int pageSize) {

        return ApiClient.getInstance().createDefaultApi().setCollectStatus(userId,name,page, pageSize).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {
            }
        });
    }
}
