/*
 * Model for the security warning map. Each method picks a Retrofit service from
 * DataComponent.getIHttp() and returns its JSON Flowable for the caller to subscribe to.
 * DataComponent.isOverseas() chooses the route: for read it switches the client, for the list it
 * switches the endpoint, and for detail it switches both. Read-all and TBox detail have no
 * overseas branch. The doOnSubscribe hooks are all empty, so subscribing triggers only the request
 * itself.
 */
package com.lorrilin.data.oem.security;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.oem.security.http.pioneer.api.IGpsApi;
import com.lorrilin.data.oem.security.http.pioneer.api.ITBoxApi;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class SecurityWarningMapModel extends IBaseModel implements SecurityWarningMapContract.Model {

    @Override
    public Flowable<JsonObject> warningRead(String token, String vin, int id) {
        if (DataComponent.isOverseas()) {
            return DataComponent.getIHttp().getGpsApi(IGpsApi.class).warningRead(token, vin, id)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
        }
        return DataComponent.getIHttp().getApi(IGpsApi.class).warningRead(token, vin, id)
            .doOnSubscribe(new Consumer<Subscription>() {
                @Override
                public void accept(Subscription subscription) throws Exception {
                }
            });
    }

    @Override
    public Flowable<JsonObject> warningReadAll(String token, String vin) {
        return DataComponent.getIHttp().getGpsApi(IGpsApi.class).warningReadAll(token, vin)
            .doOnSubscribe(new Consumer<Subscription>() {
                @Override
                public void accept(Subscription subscription) throws Exception {
                }
            });
    }

    @Override
    public Flowable<JsonObject> requestWarning(String token, String vin, int page, int limit, int type, long timestamp) {
        if (DataComponent.isOverseas()) {
            // The overseas list request sends only page and limit; type and timestamp are dropped.
            return DataComponent.getIHttp().getGpsApi(IGpsApi.class).requestOverseaWarning(token, vin, page, limit)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
        } else {
            return DataComponent.getIHttp().getGpsApi(IGpsApi.class).requestWarning(token, vin, page, limit, type, timestamp)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
        }
    }

    @Override
    public Flowable<JsonObject> warningDetail(String token, String vin, int warningId) {
        if (DataComponent.isOverseas()) {
            // Overseas detail uses a different endpoint on the getApi client; other builds use
            // getGpsApi.
            return DataComponent.getIHttp().getApi(IGpsApi.class).warningOverseaDetail(token, vin, warningId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
        } else {
            return DataComponent.getIHttp().getGpsApi(IGpsApi.class).warningDetail(token, vin, warningId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
        }
    }

    @Override
    public Flowable<JsonObject> warningTBoxDetail(String token, String uid, int warnId) {
        // TBox detail always goes through the getApi client, whatever the region.
        return DataComponent.getIHttp().getApi(ITBoxApi.class).queryTBoxWarnDetail(token, uid, warnId)
            .doOnSubscribe(new Consumer<Subscription>() {
                @Override
                public void accept(Subscription subscription) throws Exception {
                }
            });
    }
}
