/*
 * Builds the HTTP requests for saved routes. Each one gets the API from the shared client, runs on
 * an IO thread and delivers raw JSON on the Android main thread. Nothing is sent until the
 * presenter subscribes to the returned Flowable and converts the JSON. Saving a route is the only
 * multipart call: it uploads a file plus both endpoints' coordinates and names, the stored token,
 * and an optional source id and collect status.
 */
package com.lorrilin.map.gaode.ui.amap.mvp;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.utils.RouteShareTool;
import com.lorrilin.map.gaode.http.IGaodeApi;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class MyRoadCollectModel extends IBaseModel<MyRoadCollectPresenter> {

    public MyRoadCollectModel(MyRoadCollectPresenter presenter) {
        super(presenter);
    }

    public Flowable<JsonObject> saveRoad(String a_latitude, String a_longitude, String a_poiname,
                                         String b_latitude, String b_longitude, String b_poiname,
                                         String filePath, Integer id, Integer status) {
        // The share tool resolves the file from the given path, and the file's own name becomes
        // the filename of the "file" part.
        File file = RouteShareTool.getShareFile(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // The token is read from the page action when the request is built, not passed in as the
        // other requests here take it.
        RequestBody token = makeRequestBody(SQNavigationManage.getPageAction().getToken());
        RequestBody ssLatA = makeRequestBody(a_latitude);
        RequestBody ssLonA = makeRequestBody(a_longitude);
        RequestBody ssNameA = makeRequestBody(a_poiname);
        RequestBody ssLatB = makeRequestBody(b_latitude);
        RequestBody ssLonB = makeRequestBody(b_longitude);
        RequestBody ssNameB = makeRequestBody(b_poiname);
        // A null id or status is sent as an empty text part rather than left out, so the form
        // always carries all ten parts.
        RequestBody source_id = id != null ? makeRequestBody(id.toString()) : makeRequestBody("");
        RequestBody is_collect = status != null ? makeRequestBody(status.toString()) : makeRequestBody("");
        return DataComponent.getIHttp()
                .getApi(IGaodeApi.class)
                .saveRoad(token, ssLatA, ssLonA, ssNameA, ssLatB, ssLonB, ssNameB, part, source_id, is_collect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }

    /**
     * Wraps a plain string as a text part typed multipart/form-data. Every non-file field of
     * saveRoad is built here.
     */
    private RequestBody makeRequestBody(String content) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), content);
    }

    /**
     * recordId is the server's id for the saved route; the presenter echoes it back to the view
     * with the result.
     */
    public Flowable<JsonObject> collectRoadDelete(String token, int recordId) {
        return DataComponent.getIHttp()
                .getApi(IGaodeApi.class)
                .collectRoadDelete(token, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }

    /**
     * page and size go to the server unchanged; the presenter always asks for 10 per page.
     */
    public Flowable<JsonObject> collectRoadList(String token, int page, int size) {
        return DataComponent.getIHttp()
                .getApi(IGaodeApi.class)
                .collectRoadList(token, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }

    public Flowable<JsonObject> collectRoadRename(String token, int recordId, String displayName) {
        return DataComponent.getIHttp()
                .getApi(IGaodeApi.class)
                .collectRoadRename(token, recordId, displayName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }

    /**
     * No token is sent with this request; the record id alone selects the route.
     */
    public Flowable<JsonObject> collectRoadDetail(int recordId) {
        return DataComponent.getIHttp()
                .getApi(IGaodeApi.class)
                .collectRoadDetail(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }
}
