/*
 * Wraps car binding calls as RxJava Flowables for TBoxSetPresenter. Bind, unbind and relation
 * queries go through ApiClient's default API, while deletion goes through the TBox component's API
 * with the current user's token.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;

public class CarApiModel extends IBaseModel<TBoxSetPresenter> {

    public CarApiModel(TBoxSetPresenter presenter) {
        super(presenter);
    }

    public Flowable<JsonObject> requestBind(String vin, String tuc, int equipmentType) {
        // The doOnSubscribe hook is empty, so the Flowable behaves like the one bindCar returned.
        return ApiClient.getInstance().createDefaultApi().bindCar(vin, tuc, equipmentType).doOnSubscribe(subscription -> {
        });
    }

    public Flowable<JsonObject> requestUnbind(String vin, String tuc) {
        return ApiClient.getInstance().createDefaultApi().removeCarBinding(vin, tuc).doOnSubscribe(subscription -> {
        });
    }

    public Flowable<JsonObject> queryCarRelation(String token, String carId) {
        return ApiClient.getInstance().createDefaultApi().getCarRelation(token, carId).doOnSubscribe(subscription -> {
        });
    }

    public Flowable<JsonObject> deleteCar(String carId) {
        // The token is read when deleteCar is called, not when the Flowable is subscribed to.
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestDeleteCar(DataComponent.getIUser().getToken(), carId);
    }
}
