/*
 * Model that returns the legacy API client's getAdasMonth stream of JSON objects, passing its
 * three strings through unchanged.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

public class JsonDataModel extends IBaseModel {

    public Flowable<JsonObject> requestJsonData(String code, String hvw, String creport){
        return ApiClient.getInstance()
                .createApiLegacy().getAdasMonth(code, hvw, creport);
    }
}
