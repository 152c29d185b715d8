/*
 * Requests login through the default API client with the given username, password and the literal
 * "password" as a third argument, returning the resulting Flowable of raw JSON; the subscribe hook
 * does nothing.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class LoginModel extends IBaseModel<LoginPresenter> {


    public Flowable<JsonObject> login(String username, String password) {
        return ApiClient.getInstance().createDefaultApi()
                .login(username, password, "password")
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {

                    }
                });
    }

}
