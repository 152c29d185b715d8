/*
 * Groups the three roles of the collection screen, which holds frequent places and special
 * addresses. The view asks the presenter, the presenter asks the model, and the model reports back
 * through presenter callbacks, which the presenter passes on to the view. Most model calls return
 * nothing and deliver their results later through those callbacks.
 */
package com.lorrilin.map.common.mvp;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;

import java.util.List;

public class CollectionContract {


    /**
     * Package-private, so only types in this package can implement or call it. Each query here
     * answers through a matching Presenter method such as onFrequentPlacesGet or
     * showSpecialAddress.
     */
    interface Model{

        void updateItemSort(List<FrequentPlace> data, int start, int end);

        void queryDataList();

        void queryAddedFrequentPlace(String placeName);

        void queryAddedSpecialAddress(int type);

        void deleteSpecialAddress(int type);

        void checkAddFrequentPlace();

        void checkDistance(FrequentPlace place);

        void checkDistance(SpecialAddress address);

    }

    interface Presenter extends IBasePresenter {

        /**
         * Uses the positions last stored by setCurrentPosition, so that call must come first.
         */
        void checkItemMove();

        void moveDataItem(BaseQuickAdapter adapter, int from, int end);

        void queryFrequentPlaces();

        void onFrequentPlacesGet(List<FrequentPlace> data);

        void queryAddedFrequentPlace(String placeName);

        void queryAddedSpecialAddress(int type);

        void showAddedFrequentPlace(FrequentPlace place);

        void showSpecialAddress(int type, SpecialAddress address);

        void deleteSpecialAddress(int type);

        /**
         * As sent by CollectionModel, rc is 1 when the delete ran and 2 when it threw.
         */
        void onDeleteResponse(int type, int rc);

        void gotoSpecialAddress(int type);

        void checkAddFrequentPlace();

        void onCheckFrequentPlaceResult(boolean success);

        void checkDistance(FrequentPlace place);

        /**
         * As sent by CollectionModel, rc is 1 when the distance is at least 100, 2 when it is
         * below 100, and 3 when no current location is known.
         */
        void onCheckDistanceResult(int rc, FrequentPlace place);

        void checkDistance(SpecialAddress address);

        void onCheckDistanceResult(int rc, SpecialAddress address);

        void setCurrentPosition(int position, int target);
    }


    public interface View extends IBaseView {

        void initTopBar();

        void initRecycler();

        TextView getTitleView();

        void doItemMove(int position, int target);

        void showFrequentPlaces(List<FrequentPlace> data);

        void showAddedFrequentPlace(FrequentPlace place);

        void showSpecialAddress(int type, SpecialAddress address);

        void showDeleteSpecialAddressResult(int type, int rc);

        void gotoSpecialAddress(int type, SpecialAddress address);

        void showCheckFrequentPlaceResult(boolean success);

        void showCheckDistanceResult(int rc, FrequentPlace place);

        void showCheckDistanceResult(int rc, SpecialAddress address);
    }










}
