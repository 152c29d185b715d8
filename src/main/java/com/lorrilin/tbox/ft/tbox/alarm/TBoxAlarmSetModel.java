/*
 * Builds the HTTP calls behind TBoxAlarmSetPresenter. One call reads the alarm configuration for a
 * uuid; the other saves one key/value setting. Both send the current user's token. The Flowables
 * are returned unsubscribed, and the presenter adds threading and lifecycle binding.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscription;

public class TBoxAlarmSetModel extends IBaseModel<TBoxAlarmSetPresenter> implements TBoxAlarmSetContract.Model {
    public TBoxAlarmSetModel(TBoxAlarmSetPresenter presenter) {
        super(presenter);
    }

    @Override
    public Flowable<JsonObject> requestSetInfo(String uuid) {
        // The token is read from the current user each time a request is built.
        return TBoxComponent.getIHttp().getSelfTBoxApi()
                .requestTBoxAlarmSetConfig(DataComponent.getIUser().getToken(), uuid)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }


    @Override
    public Flowable<JsonObject> saveSetInfo(String uuid, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("token", DataComponent.getIUser().getToken());
        params.put("uuid", uuid);
        // The setting shares a map with token and uuid, so a key named token or uuid would replace
        // that entry.
        params.put(key, value);
        return TBoxComponent.getIHttp().getSelfTBoxApi()
                .saveTBoxAlarmSetConfig(params)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }
}
