/*
 * Wraps two API calls that each take a device's tuc, mac and imei and return the raw JSON body as
 * a Flowable. Neither request runs until the caller subscribes, and the caller chooses the
 * schedulers.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class RemoteOtaModel extends IBaseModel {

    public Flowable<JsonObject> requestOtaInfo(String tuc, String mac, String imei) {
        // The request goes through the API's resetPassword call, and the doOnSubscribe hook is
        // empty.
        return ApiClient.getInstance().createDefaultApi().resetPassword(tuc, mac, imei)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {
                    }
                });
    }

    public Flowable<JsonObject> requestUpgradeInfo(String tuc, String mac, String imei) {
        return ApiClient.getInstance().createDefaultApi().register(tuc, mac, imei)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {
                    }
                });
    }
}
