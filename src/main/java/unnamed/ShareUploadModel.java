/*
 * Builds Flowables for the ride-route endpoints of the default API. Each call subscribes on the io
 * scheduler and delivers on the Android main thread, and its doOnSubscribe action is empty. What
 * each method does is set by the API method it calls; for example, queryPage calls
 * deleteRideRoute.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.map.common.utils.NaviUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShareUploadModel extends IBaseModel<RoadCollectPresenter> {

    public ShareUploadModel(RoadCollectPresenter presenter) {
        super(presenter);
    }

    public Flowable<JsonObject> uploadShareFile(String type, String name, String tag, String mapId, String info, String description, String fileName, Integer mileage, Integer time) {
        // The file comes from NaviUtil.getShareFile and is sent under its own name as the "file"
        // part with octet-stream type.
        File file = NaviUtil.getShareFile(fileName);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part mutilPart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The token from ThinkRideApp.getToken3 goes first, and each text field becomes its own
        // multipart/form-data body.
        RequestBody openId = RequestBody.create(MediaType.parse("multipart/form-data"), ThinkRideApp.getToken3());
        RequestBody apiType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody apiName = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody apiTag = RequestBody.create(MediaType.parse("multipart/form-data"), tag);
        RequestBody apiMapId = RequestBody.create(MediaType.parse("multipart/form-data"), mapId);
        RequestBody apiInfo = RequestBody.create(MediaType.parse("multipart/form-data"), info);
        RequestBody apiDescription = RequestBody.create(MediaType.parse("multipart/form-data"), description);
        // A null mileage or time is sent as an empty string; a mileage of 1200 is sent as "1200".
        RequestBody apiMile = mileage == null ? RequestBody.create(MediaType.parse("multipart/form-data"), "") : RequestBody.create(MediaType.parse("multipart/form-data"), mileage.toString());
        RequestBody apiTime = time == null ? RequestBody.create(MediaType.parse("multipart/form-data"), "") : RequestBody.create(MediaType.parse("multipart/form-data"), time.toString());

        // The file part is passed between description and mileage, in the order saveRideRoute
        // takes its arguments.
        return ApiClient.getInstance().createDefaultApi().saveRideRoute(openId, apiType, apiName, apiTag, apiMapId, apiInfo, apiDescription, mutilPart, apiMile, apiTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(it -> { });
    }

    public Flowable<JsonObject> queryPage(String appType, int page) {
        // Sends appType and page to deleteRideRoute.
        return ApiClient.getInstance().createDefaultApi().deleteRideRoute(appType, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> { });
    }

    public Flowable<JsonObject> queryPageRange(String type, int pageSize, int startIndex) {
        // Passes type, pageSize and startIndex to listRideRoutes in that order.
        return ApiClient.getInstance().createDefaultApi().listRideRoutes(type, pageSize, startIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> { });
    }

    public Flowable<JsonObject> queryByName(String name, int page, String appType) {
        // Sends name, page and appType to renameRideRoute.
        return ApiClient.getInstance().createDefaultApi().renameRideRoute(name, page, appType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> { });
    }

    public Flowable<JsonObject> queryById(int id) {
        // Fetches one route by id through getRideRouteDetail.
        return ApiClient.getInstance().createDefaultApi().getRideRouteDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> { });
    }
}
