/*
 * Relays between AddFrequentPlaceActivity and AddFrequentPlaceModel. Calls from the view go to
 * mModel unchanged, and results from the model go to mView unchanged. Those results already arrive
 * on the main thread, because the model observes on it before calling back. The presenter keeps no
 * state of its own.
 */
package com.lorrilin.map.gaode.ui.amap.collection.add;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.pelnorex.thinkride.base.BasePresenter;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;

import java.util.List;

public class AddFrequentPlacePresenter extends BasePresenter<AddFrequentPlaceActivity, AddFrequentPlaceModel> implements AddFrequentPlaceContract.Presenter {

    @Override
    protected AddFrequentPlaceModel bindModel() {
        // The model receives this presenter, so its mPresenter callbacks arrive here and are
        // passed on to the view.
        return new AddFrequentPlaceModel(this);
    }

    @Override
    public void searchAddress(Context context, String address) {
        mModel.searchAddressByKeyword(context,address);
    }

    @Override
    public void handleOnGetInputtips(List<Tip> list, int i,String address) {
        // Only tips from the latest search reach this point, because the model drops stale
        // replies.
        mView.handleOnGetInputtips(list,i,address);
    }

    @Override
    public void insertFrequentPlace(Tip data) {
        mModel.insertFrequentPlace(data);
    }

    @Override
    public void onInsertResponse(String name,Integer result) {
        // result is 1 for success, 2 when a frequent place with that name exists, or 3 for
        // failure.
        mView.showInsertResult(name,result);
    }

    @Override
    public void queryHistory(int page) {
        // page is used by the model as a total row limit, not an offset, and values of 100 or more
        // always end the list.
        mModel.queryAddressHistoryList(page);
    }

    @Override
    public void onHistoriesResponse(List<AddressHistory> data, AddressHistoryAdapter.State state) {
        mView.showHistories(data,state);
    }

    @Override
    public void clearAddressHistory() {
        mModel.doClearAddressHistory();
    }

    @Override
    public void onClearHistoriesResponse(Integer result) {
        // result is 1 when history was cleared and 2 when the delete threw an exception.
        mView.showClearHistoriesResult(result);
    }

    @Override
    public void insertFrequentPlace(AddressHistory data) {
        mModel.insertFrequentPlace(data);
    }

    @Override
    public void insertSpecialAddress(int type, AddressHistory data) {
        mModel.insertSpecialAddress(type,data);
    }

    @Override
    public void insertSpecialAddress(int type, Tip data) {
        mModel.insertSpecialAddress(type,data);
    }
}
