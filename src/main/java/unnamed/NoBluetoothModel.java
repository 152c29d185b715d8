/*
 * Gives callers two TBox API calls, each taking a token and a tuc: requestNoBluetoothActive2 asks
 * for no-bluetooth activation, and queryNoBluetoothActive asks whether it is active. Both return
 * the API's Flowable of JSON for the caller to subscribe to.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;

public class NoBluetoothModel extends IBaseModel {
    public Flowable<JsonObject> requestNoBluetoothActive2(String mToken, String mTuc) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestNoBluetoothActive(mToken, mTuc)
                .doOnSubscribe(subscription -> {
                });
    }

    public Flowable<JsonObject> queryNoBluetoothActive(String mToken, String mTuc) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestNoBluetoothIsActive(mToken, mTuc)
                .doOnSubscribe(subscription -> {
                });
    }
}
