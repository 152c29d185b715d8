/*
 * Declares the MVP contract for reading and saving alarm settings. The presenter takes a uuid,
 * plus a key and value for saves. The model returns raw JSON streams, and the view receives the
 * parsed AlarmSetConfig.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.google.gson.JsonObject;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;

import io.reactivex.Flowable;

public class TBoxAlarmSetContract {

    interface Presenter extends IBasePresenter {
        void requestSetInfo(String vUuid);
        /**
         * Saves one setting at a time, as a key and a string value.
         */
        void saveSetInfo(String vUuid, String key, String value);
    }

    interface Model {
        Flowable<JsonObject> requestSetInfo(String vUuid);
        Flowable<JsonObject> saveSetInfo(String vUuid, String key, String value);
    }

    public interface View extends IBaseView {
        void onAlarmConfig(AlarmSetConfig data);
    }

}
