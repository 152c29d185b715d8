/*
 * Model whose one method returns the ride-detail request for a device MAC and ride id as a
 * Flowable of raw JSON.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class TBoxRideModel extends IBaseModel {

    public Flowable<JsonObject> fetchRideDetail(String mac, String rideId) {
        // The attached doOnSubscribe hook has an empty body, so subscribing adds no side effect
        // here.
        return TBoxComponent.getIHttp().getSelfTBoxApi().getTBoxRideDetail(mac, rideId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }
}
