/*
 * Model side of the fence settings flow. Each method passes its arguments unchanged to the TBox
 * HTTP API and returns the resulting Flowable of raw JSON, which the presenter subscribes to and
 * converts.
 */
package com.lorrilin.tbox.ft.tbox.fence;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class ElectronicFenceModel extends IBaseModel<ElectronicFencePresenter> implements ElectronicFenceContract.Model {

    /**
     * The model is built around the presenter that creates it in bindModel.
     */
    public ElectronicFenceModel(ElectronicFencePresenter presenter) {
        super(presenter);
    }

    @Override
    public Flowable<JsonObject> requestDetail(String token, String tuc) {
        return TBoxComponent.getIHttp().getSelfTBoxApi()
                .queryTBoxElectronicFenceDetail(token, tuc)
                .doOnSubscribe(new Consumer<Subscription>() {

                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }

    /**
     * Longitude comes before latitude both here and in the API call, so callers must keep that
     * order.
     */
    @Override
    public Flowable<JsonObject> saveSet(String token, String tuc, int alarmSwitch,
                                        int alarmMode, int alarmRule, double longitude, double latitude) {
        return TBoxComponent.getIHttp().getSelfTBoxApi()
                .saveConfigElectronicFence(token, tuc, alarmSwitch, alarmMode, alarmRule, longitude, latitude)
                .doOnSubscribe(new Consumer<Subscription>() {

                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }
}
