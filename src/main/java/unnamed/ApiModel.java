/*
 * Thin wrappers that forward a URL, or a latitude and longitude pair, to the default API built by
 * the ApiClient singleton and return its Flowable of JSON unchanged.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

public class ApiModel extends IBaseModel {
    public Flowable<JsonObject> fetchDetail(String url) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .getMapList(url);
    }

    public Flowable<JsonObject> fetchDetailPair(String lat, String lng) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .updateMap(lat, lng);
    }
}
