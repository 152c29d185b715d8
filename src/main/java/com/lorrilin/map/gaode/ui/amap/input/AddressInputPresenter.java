/*
 * A stateless presenter that passes each view request to the AddressInputModel created by
 * bindModel and passes each model callback to the AddressInputActivity view. Codes, lists and
 * states pass through unchanged.
 */
package com.lorrilin.map.gaode.ui.amap.input;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.pelnorex.thinkride.base.BasePresenter;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;

import java.util.List;

public class AddressInputPresenter extends BasePresenter<AddressInputActivity, AddressInputModel> implements AddressInputContract.Presenter {

    @Override
    protected AddressInputModel bindModel() {
        return new AddressInputModel(this);
    }

    @Override
    public void clearAddressHistory() {
        mModel.doClearAddressHistory();
    }

    @Override
    public void onClearHistoriesResponse(Integer integer) {
        mView.showClearHistoriesResult(integer);
    }

    @Override
    public void searchAddressByKey(Context ctx, String key, int cityCode, long duration) {
        mModel.searchAddressByKey(ctx, key, cityCode, duration);
    }

    @Override
    public void searchKeyword(Context ctx, String keyword, int pageSize, int pageNumber) {
        mModel.searchKeyword(ctx, keyword, pageSize, pageNumber);
    }

    @Override
    public void handleOnGetInputtips(List<Tip> list, int code, String tag, int cityCode, long duration) {
        mView.handleOnGetInputtips(list, code, tag, cityCode, duration);
    }

    @Override
    public void queryHistories(int count) {
        mModel.queryHistories(count);
    }

    @Override
    public void onHistoriesGet(List<AddressHistory> list, AddressHistoryAdapter.State state) {
        mView.showHistories(list, state);
    }

    @Override
    public void checkDistance(List<AddressInput> inputs) {
        mModel.checkDistance(inputs);
    }

    @Override
    public void onCheckDistanceResult(int code, List<AddressInput> inputs) {
        mView.showCheckDistanceResult(code, inputs);
    }
}
