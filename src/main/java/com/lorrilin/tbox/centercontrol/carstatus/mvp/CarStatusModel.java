/*
 * Thin data layer for the car status screen: each method reads the signed-in user's token from
 * DataComponent at call time and passes it, with its own arguments, to the self TBox HTTP API. It
 * returns the response as a Flowable of raw JSON that nothing has subscribed to yet, so the
 * presenter schedules and parses it.
 */
package com.lorrilin.tbox.centercontrol.carstatus.mvp;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;

public class CarStatusModel extends IBaseModel {

    public Flowable<JsonObject> requestSelfInspection(String vin, int uuidType){
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestSelfInspection(DataComponent.getIUser().getToken(),vin,uuidType);
    }

    public Flowable<JsonObject> requestGetSelfInspectionInfo(String vin, long time){
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestGetSelfInspectionInfo(DataComponent.getIUser().getToken(),vin,time);
    }

    public Flowable<JsonObject> requestGetCarStateProductColumns(String vin, int uuidType){
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestGetCarStateProductColumns(DataComponent.getIUser().getToken(),vin,uuidType);
    }

    /**
     * Wake-up reuses the car info endpoint with a fixed third argument of 1.
     */
    public Flowable<JsonObject> requestWakeUp(String vin){
        return TBoxComponent.getIHttp().getSelfTBoxApi().getTBoxCarInfo(DataComponent.getIUser().getToken(),vin,1);
    }

    public Flowable<JsonObject> requestVehicleStatus(String vin){
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestVehicleStatus(DataComponent.getIUser().getToken(),vin);
    }
}
