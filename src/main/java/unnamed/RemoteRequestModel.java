/*
 * Wrappers over the default API client that each send the stored token plus one or two arguments,
 * returning the response as a Flowable of JsonObject for a ScreenSaverPresenter to subscribe to.
 * By endpoint: fetchDeviceDetail calls listScreensavers, fetchDeviceStatus calls getDirectFile,
 * fetchVehicleData calls addScreensaver and fetchPageData calls setScreensaverSetting. No request
 * is made until the Flowable is subscribed.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

/**
 * model，主要用来写网络请求等
 */
public class RemoteRequestModel extends IBaseModel<ScreenSaverPresenter> {

    public Flowable<JsonObject> fetchDeviceDetail(String mac) {
        return ApiClient.getInstance().createDefaultApi().listScreensavers(ThinkRideApp.getToken3(), mac).doOnSubscribe(subscription -> { });
    }

    public Flowable<JsonObject> fetchDeviceStatus(String deviceId) {
        return ApiClient.getInstance().createDefaultApi().getDirectFile(ThinkRideApp.getToken3(), deviceId).doOnSubscribe(subscription -> { });
    }

    public Flowable<JsonObject> fetchVehicleData(String deviceId, String screenUuid) {
        return ApiClient.getInstance().createDefaultApi().addScreensaver(ThinkRideApp.getToken3(), deviceId, screenUuid).doOnSubscribe(subscription -> { });
    }

    public Flowable<JsonObject> fetchPageData(int boardId) {
        return ApiClient.getInstance().createDefaultApi().setScreensaverSetting(ThinkRideApp.getToken3(), boardId).doOnSubscribe(subscription -> { });
    }

}
