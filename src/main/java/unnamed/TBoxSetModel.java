package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.component.TBoxComponent;
import com.cytefen.thinkride.ft.tbox.set.TBoxSetPresenter;

import io.reactivex.Flowable;

/**
 * Requests of the TBox settings page: the car relation, binding a device to a car and removing
 * the TBox car.
 */
public class TBoxSetModel extends IBaseModel<TBoxSetPresenter> {

    public TBoxSetModel(TBoxSetPresenter presenter) {
        super(presenter);
    }

    public Flowable<JsonObject> queryCarRelation(String token, String deviceToken) {
        return ApiClient.getInstance().createDefaultApi().getCarRelation(token, deviceToken);
    }

    public Flowable<JsonObject> bindCar(String token, String deviceToken, int carCode) {
        return ApiClient.getInstance().createDefaultApi().bindCar(token, deviceToken, carCode);
    }

    /**
     * Removes the car through the TBox API with the user token as it is when this is called.
     */
    public Flowable<JsonObject> requestUnbind(String carToken) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestDeleteCar(DataComponent.getIUser().getToken(), carToken);
    }
}
