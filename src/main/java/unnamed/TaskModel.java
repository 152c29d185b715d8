/*
 * Builds the request flow for payGoodsOrder from the default API, using the token, count and code.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class TaskModel extends IBaseModel {

    public Flowable<JsonObject> requestTasks(String token3, int count, int pageNum, String code) {
        return ApiClient.getInstance().createDefaultApi().payGoodsOrder(token3, count, code)
                .doOnSubscribe(new Consumer<Subscription>() {
                    // The subscription hook is empty, so subscribing adds no side effect here.
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }
}
