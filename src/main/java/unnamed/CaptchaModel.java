/*
 * Builds Flowable streams for two SMS requests on the default API from ApiClient, passing the
 * string arguments through unchanged and in order.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class CaptchaModel extends IBaseModel<CaptchaPresenter> {
    public Flowable<JsonObject> fetchPage(String str1, String str2) {
        Flowable<JsonObject> response;
        // The doOnSubscribe consumer is empty, so the returned stream emits exactly what sendSms
        // emits.
        response = ApiClient.getInstance().createDefaultApi()
                .sendSms(str1, str2)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {

                    }
                });
        return response;
    }

    public Flowable<JsonObject> fetchPageWithExtra(String str1, String str2, String str3) {
        Flowable<JsonObject> response;
        // Same shape as fetchPage, but passes three arguments to checkSms.
        response = ApiClient.getInstance().createDefaultApi()
                .checkSms(str1, str2, str3)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {

                    }
                });
        return response;
    }
}
