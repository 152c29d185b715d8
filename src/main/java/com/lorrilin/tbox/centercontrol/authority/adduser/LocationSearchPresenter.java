/*
 * Runs keyword searches and drops any answer that belongs to an older search.
 */
package com.lorrilin.tbox.centercontrol.authority.adduser;

import android.content.Context;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;

import java.util.List;

public class LocationSearchPresenter extends BasePresenter<LocationSearchContract.View, LocationSearchModel> {

    /**
     * Start time of the latest search. Each callback compares its own start time with this value.
     */
    private long searchMillion;

    @Override
    protected LocationSearchModel bindModel() {
        return new LocationSearchModel(this);
    }

    public void searchByKeyword(Context context, final String curStr){
        final long curMillion = System.currentTimeMillis();
        searchMillion = curMillion;
        mModel.searchByKeyword(context, curStr, new LocationSearchResultListener() {
            @Override
            public void onResult(List<LocationSearchResultEntity> data, int code) {
                LogWrapper.e("搜索结果","searchMillion is "+searchMillion+",curMillion is "+curMillion);
                // A newer search has started since this one, so this answer is stale. For example,
                // "a" at 100 ms and "ab" at 150 ms leave 150 here, so the late answer for "a",
                // which carries 100, is dropped.
                if(curMillion != searchMillion){
                    return;
                }
                mView.handleOnGetInputtips(data, code, curStr);
            }
        });
    }
}
