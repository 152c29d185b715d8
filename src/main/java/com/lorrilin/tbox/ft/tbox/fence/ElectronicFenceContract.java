/*
 * Groups the view, model and presenter interfaces of the electronic fence settings flow. The
 * presenter takes a tuc and fence settings, the model adds a token and returns a JSON stream, and
 * the view receives the parsed fence bean.
 */
package com.lorrilin.tbox.ft.tbox.fence;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.google.gson.JsonObject;
import com.lorrilin.data.oem.security.bean.ElectronicFenceBean;

import io.reactivex.Flowable;

public class ElectronicFenceContract {

    interface View extends IBaseView {

        void onResponse(ElectronicFenceBean responseBean);
    }

    interface Model {

        Flowable<JsonObject> requestDetail(String token, String tuc);

        Flowable<JsonObject> saveSet(String token, String tuc, int alarmSwitch, int alarmMode,
                                     int alarmRule, double longitude, double latitude);
    }

    interface Presenter extends IBasePresenter {

        void requestDetail(String tuc);

        void saveSet(String tuc, int alarmSwitch, int alarmMode,
                     int alarmRule, double longitude, double latitude);
    }
}
