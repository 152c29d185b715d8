/*
 * Backs the key list screen by turning view clicks and repository results into one-shot Event
 * values on observable fields that the screen watches. The back, add-key and tv_ct_1 clicks each
 * post an empty-string event once they pass a fast-double-click check. listParts loads the parts
 * for the IMEI held by PrefsUtil.getCarControlInfo() and stores the list before it fires
 * keysListDataEvent, so an observer of the event can read keysListData. The list adapter stores
 * the tapped row in delKeyBean and fires delKeyEvent. Of the two delete methods, only deleteParts
 * reports success or failure back to the screen.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EVBikeRfjdjtSettingAddKeyListViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addKeyEvent = new ObservableField<>();
    public final ObservableField<Event<String>> delKeyTheEvent = new ObservableField<>();
    public final ObservableField<Event<String>> delSuccEvent = new ObservableField<>();
    public final ObservableField<EVBikeQgjSettingAddKeyBean> delKeyBean = new ObservableField<EVBikeQgjSettingAddKeyBean>();
    public final ObservableField<Event<String>> delKeyEvent = new ObservableField<>();
    public final ObservableField<List<EVBikeQgjSettingAddKeyBean>> keysListData = new ObservableField<>();
    public final ObservableField<Event<String>> keysListDataEvent = new ObservableField<>();
    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();

    /**
     * cunDownNum starts at zero and deviceDeleteList starts null; no method in this class writes
     * to either of them afterwards.
     */
    public final ObservableField<Integer> cunDownNum = new ObservableField<>();
    public final ObservableField<List<String>> deviceDeleteList = new ObservableField<>();


    VelritraRepository velritraRepository;

    public EVBikeRfjdjtSettingAddKeyListViewModel() {
        velritraRepository = new VelritraRepository();

        // The screen starts with no ability info, no key chosen for deletion, a count of zero and
        // no device list.
        abilityInfoBean.set(null);
        delKeyBean.set(null);
        cunDownNum.set(0);
        deviceDeleteList.set(null);
    }


    /**
     * Used as a data-binding click handler; it branches on the view id, and ids other than the
     * three listed do nothing.
     */
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_back) {
            // The utility is given the view id, so a repeated tap that it reports as fast posts no
            // event, and the screen reacts once.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (vId == R.id.tv_add_key) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_add_key)) {
                addKeyEvent.set(new Event<>(""));
            }
        } else if (vId == R.id.tv_ct_1) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_ct_1)) {
                delKeyTheEvent.set(new Event<>(""));
            }
        }
    }

    /**
     * 删除钥匙
     */
    public void deleteParts(EVBikeQgjSettingAddKeyBean mBean) {
        // A null bean only shows a message; no request is sent.
        if (mBean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        // String concatenation turns whatever type getId returns into the string id that the
        // repository call takes.
        String id = "" + mBean.getId();
        velritraRepository.deleteParts(id, mBean.getImei(), mBean.getCode()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Only a successful response sends delSuccEvent. An error shows a message instead.
                delSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the base class handler, and delSuccEvent is not fired.
                dealThrowable(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 删除钥匙
     */
    public void deletePartsAgain(EVBikeQgjSettingAddKeyBean mBean) {
        // The same null guard as deleteParts, with the same message.
        if (mBean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        String id = "" + mBean.getId();
        // Sends the same delete request as deleteParts, but every callback is empty, so success
        // fires no event and errors are neither shown nor passed to dealThrowable.
        velritraRepository.deleteParts(id, mBean.getImei(), mBean.getCode()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 查询配件列表
     */
    public void listParts() {
        // The IMEI is read from stored car control info on each call, so the list follows
        // whichever vehicle is saved at that moment.
        velritraRepository.listParts(PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<List<EVBikeQgjSettingAddKeyBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<EVBikeQgjSettingAddKeyBean> list) {
                // The list is stored before the event fires; reversing the order would let an
                // observer read the previous list.
                keysListData.set(list);
                keysListDataEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                dealThrowable(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
