/*
 * Fetches, marks read and deletes vehicle security warnings and fault alarms by returning
 * Flowable<JsonObject> requests built from TBoxComponent's HTTP facade, without subscribing to
 * them. The presenter then adds threading and lifecycle binding and subscribes. requestWarning and
 * warningDel pick an endpoint with DataComponent.isOverseas(). Every other method goes to a single
 * API: either the GPS API or the self-TBox API.
 */
package com.lorrilin.tbox.ft.security;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.util.NumberUtil;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class SecurityWarningModel extends IBaseModel implements SecurityWarningContract.Model {

    /**
     * Overseas requests send only token, guid, type and page number. inctAlarmId and dataCycle
     * reach only the domestic GPS endpoint, so for overseas accounts they do not affect the
     * result.
     */
    @Override
    public Flowable<JsonObject> requestWarning(String apiToken, String guid, int type, int pageNo, int inctAlarmId, long dataCycle) {
        if (DataComponent.isOverseas()) {
            return TBoxComponent.getIHttp().getGpsApi().requestOverseWarning(apiToken, guid, type, pageNo);
        } else {
            return TBoxComponent.getIHttp().getGpsApi().requestWarning(apiToken, guid, type, pageNo, inctAlarmId, dataCycle)
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {

                        }
                    });
        }
    }

    @Override
    public Flowable<JsonObject> requestTBoxWarning(String token, String guid, int type, int pageNo) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().queryTBoxWarnList(token, guid, type, pageNo)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }

    /**
     * Not declared by the contract interface. Unlike warningRead it targets the self-TBox API, and
     * the presenter's requestWarningRead is what calls it.
     */
    public Flowable<JsonObject> requestTBoxWarningRead(String apiToken, String guid, int inctAlarmId) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestWarningRead(apiToken, guid, inctAlarmId);
    }

    @Override
    public Flowable<JsonObject> warningRead(String apiToken, String guid, int inctAlarmId) {
        return TBoxComponent.getIHttp().getGpsApi().warningRead(apiToken, guid, inctAlarmId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }

    /**
     * The alarm id arrives as a string. The domestic GPS endpoint receives it unchanged, while the
     * overseas self-TBox endpoint takes an int, so it is converted with NumberUtil.strToInt first;
     * for example "42" is sent as 42.
     */
    @Override
    public Flowable<JsonObject> warningDel(String apiToken, String guid, String inctAlarmId) {
        if (DataComponent.isOverseas()) {
            return TBoxComponent.getIHttp().getSelfTBoxApi().deleteOverseTBoxWarn(apiToken ,guid,NumberUtil.strToInt(inctAlarmId))
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {

                        }
                    });
        } else {
            return TBoxComponent.getIHttp().getGpsApi().warningDel(apiToken, guid, inctAlarmId)
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {

                        }
                    });
        }
    }

    /**
     * Pages through TBox fault alarms on the self-TBox API; the presenter labels these results
     * with warning type 10000 when passing them to the view.
     */
    @Override
    public Flowable<JsonObject> queryTBoxFaultAlarmLists(String token, String guid, int page) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().queryTBoxFaultAlarmLists(token, guid,page)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }

    /**
     * Clears the fault alarms for a guid in one request; no per-alarm id is sent.
     */
    @Override
    public Flowable<JsonObject> clearFaultAlarm(String token, String guid) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().clearFaultAlarm(token, guid)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }

}
