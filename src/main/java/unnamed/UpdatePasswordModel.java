/*
 * Builds the password-change request from the default API client, passing the three strings to
 * changePassword in the same order. The doOnSubscribe hook does nothing on subscription.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class UpdatePasswordModel extends IBaseModel {
    public Flowable<JsonObject> requestData(String first, String second, String third) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .changePassword(first, second, third)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }
}
