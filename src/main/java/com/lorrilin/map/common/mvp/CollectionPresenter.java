/*
 * Drives the collection screen. Requests go from the view through this presenter to
 * CollectionModel, and results come back through the callback methods here, which pass them to the
 * view. Besides forwarding, it does three things. It keeps a pending drag move from
 * setCurrentPosition for checkItemMove. It rewrites sort values when a list item is moved. It
 * caches the home and company addresses so gotoSpecialAddress can answer without another query.
 */
package com.lorrilin.map.common.mvp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.map.common.event.SpecialAddressDeletedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏夹Presenter
 */
public class CollectionPresenter extends BasePresenter<CollectionContract.View, CollectionModel> implements CollectionContract.Presenter {

    /**
     * Both start at 0, so checkItemMove does nothing until setCurrentPosition stores two differing
     * values.
     */
    private int fromPosition;
    private int toPosition;
    /**
     * Set by showSpecialAddress for type 1 or 2 and cleared after a successful delete. Null until
     * then.
     */
    private SpecialAddress homeAddress;
    private SpecialAddress companyAddress;

    @Override
    protected CollectionModel bindModel() {
        return new CollectionModel(this);
    }

    @Override
    public void checkItemMove() {
        if (fromPosition == toPosition) return;
        mView.doItemMove(fromPosition, toPosition);
    }

    @Override
    public void moveDataItem(BaseQuickAdapter adapter, int from, int end) {
        // Moves the item at from to end and shifts the items between by one place, while each sort
        // value stays with its position. Example: items A, B, C with sorts 10, 20, 30, moved from
        // 0 to 2. A takes 30, B moves to index 0 with 10, C moves to index 1 with 20, and A lands
        // at index 2. Both indexes must lie within the adapter data, and its items must be
        // FrequentPlace.
        FrequentPlace fromItem = (FrequentPlace) adapter.getData().get(from);
        long sort = fromItem.getSort();
        FrequentPlace endItem = (FrequentPlace) adapter.getData().get(end);
        fromItem.setSort(endItem.getSort());
        if (from < end) {
            for (int i = from; i < end; i++) {
                FrequentPlace place = (FrequentPlace) adapter.getData().get(i + 1);
                long temp = place.getSort();
                place.setSort(sort);
                sort = temp;
                adapter.getData().set(i, place);
            }
        } else {
            for (int i = from; i > end; i--) {
                FrequentPlace place = (FrequentPlace) adapter.getData().get(i - 1);
                long temp = place.getSort();
                place.setSort(sort);
                sort = temp;
                adapter.getData().set(i, place);
            }
        }
        adapter.getData().set(end, fromItem);
        // Saves only after the in-memory list has been rearranged, and passes the range that
        // changed.
        mModel.updateItemSort(adapter.getData(), from, end);
    }


    @Override
    public void queryFrequentPlaces() {
        mModel.queryDataList();
    }

    @Override
    public void onFrequentPlacesGet(List<FrequentPlace> data) {
        mView.showFrequentPlaces(data);
    }

    @Override
    public void queryAddedFrequentPlace(String placeName) {
        mModel.queryAddedFrequentPlace(placeName);
    }

    @Override
    public void queryAddedSpecialAddress(int type) {
        mModel.queryAddedSpecialAddress(type);
    }

    @Override
    public void showAddedFrequentPlace(FrequentPlace place) {
        mView.showAddedFrequentPlace(place);
    }

    @Override
    public void showSpecialAddress(int type, SpecialAddress address) {
        LogWrapper.e("查询特殊地址", "结果");
        // Types other than 1 and 2 still reach the view but are not cached.
        if (type == 1) {
            homeAddress = address;
        } else if (type == 2) {
            companyAddress = address;
        }
        mView.showSpecialAddress(type, address);
    }

    @Override
    public void deleteSpecialAddress(int type) {
        mModel.deleteSpecialAddress(type);
    }

    @Override
    public void onDeleteResponse(int type, int rc) {
        mView.showDeleteSpecialAddressResult(type, rc);
        // The view hears every result. The event and the cache clearing happen only on success.
        if (rc != 1) {
            return;
        }
        EventBus.getDefault().post(new SpecialAddressDeletedEvent(type));
        // Any type other than 1 clears the company cache.
        if (type == 1) {
            homeAddress = null;
        } else {
            companyAddress = null;
        }
    }

    @Override
    public void gotoSpecialAddress(int type) {
        // Any type other than 1 reads the company cache. The address is null if it was never
        // loaded or was deleted.
        SpecialAddress address = (type == 1 ? homeAddress : companyAddress);
        mView.gotoSpecialAddress(type, address);
    }

    @Override
    public void checkAddFrequentPlace() {
        mModel.checkAddFrequentPlace();
    }

    @Override
    public void onCheckFrequentPlaceResult(boolean success) {
        mView.showCheckFrequentPlaceResult(success);
    }

    @Override
    public void checkDistance(FrequentPlace place) {
        mModel.checkDistance(place);
    }

    @Override
    public void onCheckDistanceResult(int rc, FrequentPlace place) {
        mView.showCheckDistanceResult(rc, place);
    }

    @Override
    public void checkDistance(SpecialAddress address) {
        mModel.checkDistance(address);
    }

    @Override
    public void onCheckDistanceResult(int rc, SpecialAddress address) {
        mView.showCheckDistanceResult(rc, address);
    }

    @Override
    public void setCurrentPosition(int position, int target) {
        this.fromPosition = position;
        this.toPosition = target;
    }


}
