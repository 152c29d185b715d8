package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class JsonRequestModel extends IBaseModel {
    /**
     * Sends the user's gender, birthday, height and weight to the my-info modify call.
     */
    public Flowable<JsonObject> requestJson(String token, String gender, String birthday, int height, int weight) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .modifyMyInfo(token, weight, birthday, gender, height)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }
}
