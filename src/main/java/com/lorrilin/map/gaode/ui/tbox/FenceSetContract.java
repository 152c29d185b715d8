/*
 * Declares the three roles of the fence-setting screen: the view receives a saved fence or a
 * resolved address, the presenter saves settings and reverse-geocodes a point, and the model
 * issues the save request, taking the user token explicitly.
 */
package com.lorrilin.map.gaode.ui.tbox;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.google.gson.JsonObject;
import com.lorrilin.data.oem.security.bean.ElectronicFenceBean;

import io.reactivex.Flowable;

public class FenceSetContract {

    public interface View extends IBaseView {

        void onResponse(ElectronicFenceBean result);

        void onAddress(String address);
    }

    public interface Presenter extends IBasePresenter {

        void saveSet(String tuc, int opened, int alarmType, int ring, double longitude, double latitude);

        void geocodeSearch(double latitude, double longitude);
    }

    interface Model {

        Flowable<JsonObject> saveSet(String token, String tuc, int opened, int alarmType, int ring, double longitude, double latitude);
    }
}
