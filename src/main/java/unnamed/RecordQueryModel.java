/*
 * Builds two queries on the default API and returns them as Flowables for the caller to subscribe
 * to: one by type and device id, one by a start and end date.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

/**
 * Declares no constructor, so Java calls the raw IBaseModel's no-argument constructor and no
 * presenter is attached.
 */
public class RecordQueryModel extends IBaseModel {

    /**
     * Calls getUniqueCar with the type and device id.
     */
    public Flowable<JsonObject> queryRecords(String type, String deviceId) {
        return ApiClient.getInstance().createDefaultApi()
                .getUniqueCar(type, deviceId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }

    /**
     * Calls activateCar with the start and end dates.
     */
    public Flowable<JsonObject> queryHistory(String startDate, String endDate) {
        return ApiClient.getInstance().createDefaultApi()
                .activateCar(startDate, endDate)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }
}
