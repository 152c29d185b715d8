/*
 * Wraps the two digital-key HTTP calls, each sent with the logged-in user's token read at call
 * time. The presenter subscribes to the Flowables they return.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.mvp;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;

public class DigitalKeySettingModel extends IBaseModel<DigitalKeySettingPresenter> {

    /**
     * Nothing is sent until the returned Flowable is subscribed to.
     */
    public Flowable<JsonObject> requestDigitalKeySet(String deviceId,int state,int range){
        return TBoxComponent.getIHttp().getSelfTBoxApi()
                .requestDigitalKeySet(DataComponent.getIUser().getToken(),deviceId,state,range);
    }

    public Flowable<JsonObject> requestDigitalKeyDetail(String deviceId){
        return TBoxComponent.getIHttp().getSelfTBoxApi()
                .requestDigitalKeyDetail(DataComponent.getIUser().getToken(),deviceId);
    }
}
