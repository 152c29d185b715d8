/*
 * Sends the fence settings by calling ITBoxApi.saveConfigElectronicFence with the caller-supplied
 * token and returns that Flowable of raw JSON, adding only an empty doOnSubscribe hook. Nothing is
 * subscribed and no threads are chosen here; FenceSetPresenter applies the schedulers, subscribes
 * and interprets the reply.
 */
package com.lorrilin.map.gaode.ui.tbox;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.oem.security.http.pioneer.api.ITBoxApi;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class FenceSetModel extends IBaseModel implements FenceSetContract.Model {
    public FenceSetModel(IBasePresenter iBasePresenter) {
        super(iBasePresenter);
    }

    @Override
    public Flowable<JsonObject> saveSet(String token, String tuc, int opened, int alarmType, int ring, double longitude, double latitude) {
        return DataComponent.getIHttp().getApi(ITBoxApi.class)
                .saveConfigElectronicFence(token, tuc, opened, alarmType, ring, longitude, latitude)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }
}
