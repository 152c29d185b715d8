/*
 * Holds the bike list for an unbind screen. The constructor calls exeList, which fills
 * evbikeListBean with four entries that are all the same EVBikeBean object. onClick turns a back
 * tap into a one-shot Event behind a fast-double-click guard.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceUntieEVBikeListViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<List<EVBikeBean>> evbikeListBean = new ObservableField<>();
    public final ObservableField<Event<String>> listObservableField = new ObservableField<>();
    public final ObservableField<EVBikeBean> unbindBean = new ObservableField<>();//解绑的evbike

    public DeviceUntieEVBikeListViewModel() {

        // Runs in the constructor, so the list is set before any view binds to it.
        exeList();

    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            backEvent.set(new Event<>(""));
        }
    }

    /**
     * Replaces the whole list on each call rather than appending to it. Every entry is one shared
     * object, so a change to one item shows in all four.
     */
    public void exeList() {
        LogUtil.i("------------------------------222");
        List<EVBikeBean> listEVBike = new ArrayList<>();
        EVBikeBean evBikeBean = new EVBikeBean("", "小狮子-A", "233KM", "2021.11.23");
        listEVBike.add(evBikeBean);
        listEVBike.add(evBikeBean);
        listEVBike.add(evBikeBean);
        listEVBike.add(evBikeBean);
        evbikeListBean.set(listEVBike);
    }
}
