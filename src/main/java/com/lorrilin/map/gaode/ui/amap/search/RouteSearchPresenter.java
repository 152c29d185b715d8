/*
 * Forwards each request from the route search view to RouteSearchModel and passes each model
 * callback back to the view unchanged. It keeps no state of its own beyond the view and model held
 * by BasePresenter.
 */
package com.lorrilin.map.gaode.ui.amap.search;

import com.pelnorex.thinkride.base.BasePresenter;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;

import java.util.List;

public class RouteSearchPresenter extends BasePresenter<RouteSearchActivity, RouteSearchModel> implements RouteSearchContract.Presenter {

    /**
     * The model is built with this presenter, so its results come back through the on... and
     * check...Result callbacks below.
     */
    @Override
    protected RouteSearchModel bindModel() {
        return new RouteSearchModel(this);
    }

    /**
     * Settings are shown straight away, with no model call.
     */
    @Override
    public void checkSetting() {
        mView.showSetting();
    }

    @Override
    public void queryHistories(int getHistoriesLimit) {
        mModel.queryHistories(getHistoriesLimit);
    }

    @Override
    public void onHistoriesGet(List<AddressHistory> histories, AddressHistoryAdapter.State state) {
        mView.showHistories(histories, state);
    }

    @Override
    public void clearAddressHistory() {
        mModel.doClearAddressHistory();
    }

    @Override
    public void onClearHistoriesResponse(Integer integer) {//清空结果由当前页面展示
        mView.showClearHistoriesResult(integer);
    }

    @Override
    public void setUserCarType(int type) {
        mModel.setUserCarType(type);
    }

    /**
     * The home entry queries special address type 1 and the company or school entry queries type
     * 2. checkSpecialAddressResult hands that same type back to the view, so the view can tell
     * which request was answered.
     */
    @Override
    public void checkGoHome() {
        mModel.querySpecialAddress(1);
    }

    @Override
    public void checkGoToCompanyOrSchool() {
        mModel.querySpecialAddress(2);
    }

    @Override
    public void checkSpecialAddressResult(int type, SpecialAddress specialAddress) {
        mView.goToSpecialAddress(type, specialAddress);
    }

    @Override
    public void checkDistance(AddressHistory addressHistory) {
        mModel.checkDistance(addressHistory);
    }

    @Override
    public void onCheckDistanceResult(int code, AddressHistory addressHistory) {
        mView.showCheckDistanceResult(code, addressHistory);
    }

    @Override
    public void checkDistance(SpecialAddress specialAddress) {
        mModel.checkDistance(specialAddress);
    }

    @Override
    public void onCheckDistanceResult(int code, SpecialAddress specialAddress) {
        mView.showCheckDistanceResult(code, specialAddress);
    }
}
