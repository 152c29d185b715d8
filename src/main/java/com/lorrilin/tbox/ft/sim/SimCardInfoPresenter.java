/*
 * Relays between SimCardInfoActivity and SimCardInfoModel without transforming data: request*
 * methods delegate straight to the model, and the model's response callbacks are forwarded
 * one-to-one to the view. mModel and mView come from BasePresenter, with the model built by
 * bindModel.
 */
package com.lorrilin.tbox.ft.sim;

import com.pelnorex.thinkride.base.BasePresenter;
import com.lorrilin.tbox.ft.sim.bean.SimPackage;
import com.lorrilin.tbox.ft.sim.bean.smartservice.SmartServicePackage;
import com.lorrilin.tbox.ft.sim.bean.smartservice.SmsPackageData;

import java.util.List;

public class SimCardInfoPresenter extends BasePresenter<SimCardInfoActivity, SimCardInfoModel> implements SimCardInfoContract.Presenter {
    @Override
    protected SimCardInfoModel bindModel() {
        // Builds the model with this presenter so its network callbacks return here.
        return new SimCardInfoModel(this);
    }

    @Override
    public void onRenewListResponse(List<SimPackage> response) {
        // Passes the list through untouched, including a null one from the overseas response.
        mView.showRenewList(response);
    }

    @Override
    public void requestRenewList(int page) {
        mModel.requestRenewList(page);
    }

    @Override
    public void requestSuperpositionList(int page) {
        mModel.requestSuperpositionList(page);
    }

    @Override
    public void onSuperpositionListResponse(List<SimPackage> response) {
        mView.showSuperpositionList(response);
    }

    @Override
    public void requestSimListOverseas(String iccid) {
        mModel.requestSimListOverseas(iccid);
    }

    @Override
    public void onSmartServicePackage(SmartServicePackage smartServicePackage) {
        mView.onSmartServicePackage(smartServicePackage);
    }

    @Override
    public void onSmsPackageData(List<SmsPackageData> list) {
        mView.onSmsPackageData(list);
    }
}
