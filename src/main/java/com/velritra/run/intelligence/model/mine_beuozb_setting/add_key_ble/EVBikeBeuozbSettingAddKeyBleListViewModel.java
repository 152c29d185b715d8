/*
 * Holds the state and one-shot signals behind the key list screen: click handlers and network
 * results set ObservableField values that the fragment listens to. listParts loads the server key
 * list for the IMEI kept in PrefsUtil and fires keysListDataEvent after storing it. deleteParts
 * removes one key on the server and reports success through delSuccEvent, while deletePartsAgain
 * sends the same request and ignores its outcome. delKeyBean, cunDownNum and deviceDeleteList have
 * no logic here, and the fragment uses them to track a pending confirmed delete and its queued
 * device deletions.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBleBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EVBikeBeuozbSettingAddKeyBleListViewModel extends BaseViewModel {
    /**
     * Each signal sets a new Event instance, because ObservableField notifies its callbacks only
     * when the stored reference changes.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addKeyEvent = new ObservableField<>();
    public final ObservableField<Event<String>> delKeyTheEvent = new ObservableField<>();
    public final ObservableField<Event<String>> delSuccEvent = new ObservableField<>();
    /**
     * The key awaiting a device delete result. It is set by the fragment on confirm and cleared on
     * dialog open and on server success.
     */
    public final ObservableField<EVBikeQgjSettingAddKeyBleBean> delKeyBean = new ObservableField<>();
    public final ObservableField<Event<String>> delKeyEvent = new ObservableField<>();
    public final ObservableField<List<EVBikeQgjSettingAddKeyBleBean>> keysListData = new ObservableField<>();
    public final ObservableField<Event<String>> keysListDataEvent = new ObservableField<>();
    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();
    /**
     * Starts at 0 so that the fragment's unboxing comparisons never meet null.
     */
    public final ObservableField<Integer> cunDownNum = new ObservableField<>();
    /**
     * Ids queued for device deletion, which the fragment reads at index cunDownNum.
     */
    public final ObservableField<List<String>> deviceDeleteList = new ObservableField<>();

    VelritraRepository velritraRepository;

    public EVBikeBeuozbSettingAddKeyBleListViewModel() {
        velritraRepository = new VelritraRepository();
        abilityInfoBean.set(null);
        delKeyBean.set(null);
        cunDownNum.set(0);
        deviceDeleteList.set(null);
    }

    /**
     * Dispatches by view id. Each branch is guarded by DoubleClickUtils so that a rapid repeat tap
     * emits no second event, and unmatched ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_add_key:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_add_key)) {
                    addKeyEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_ct_1:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_ct_1)) {
                    delKeyTheEvent.set(new Event<>(""));
                }
                break;
        }
    }

    /**
     * 删除配件
     */
    public void deleteParts(EVBikeQgjSettingAddKeyBleBean evBikeQgjSettingAddKeyBean) {
        // A null bean shows a message and sends no request.
        if (evBikeQgjSettingAddKeyBean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }

        // Success emits delSuccEvent, which clears delKeyBean and reloads the list. Errors show
        // a message and leave delKeyBean set.
        velritraRepository.deleteParts(evBikeQgjSettingAddKeyBean.getId()+"", evBikeQgjSettingAddKeyBean.getImei(),evBikeQgjSettingAddKeyBean.getCode())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String s) {
                        // Any emitted value counts as success, and the response string is not
                        // inspected.
                        delSuccEvent.set(new Event<>(""));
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

    /**
     * 删除配件
     */
    public void deletePartsAgain(EVBikeQgjSettingAddKeyBleBean evBikeQgjSettingAddKeyBean) {
        if (evBikeQgjSettingAddKeyBean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }

        // All callbacks are empty: no message, no event and no change to delKeyBean. This lets the
        // bulk reconciliation delete many server keys without toasts or reloads.
        velritraRepository.deleteParts(evBikeQgjSettingAddKeyBean.getId()+"", evBikeQgjSettingAddKeyBean.getImei(),evBikeQgjSettingAddKeyBean.getCode())
                .subscribe(new Observer<String>() {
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
     * 已配置钥匙列表
     */
    public void listParts() {
        // The IMEI comes from the stored car control info, which must be present before this call.
        String imei = PrefsUtil.getCarControlInfo().getImei();

        velritraRepository.listPartsBle(imei)
                .subscribe(new Observer<List<EVBikeQgjSettingAddKeyBleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(List<EVBikeQgjSettingAddKeyBleBean> list) {
                        // The list is stored before the event fires, so the fragment's callback
                        // reads the new list.
                        keysListData.set(list);
                        keysListDataEvent.set(new Event<>(""));
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On error keysListDataEvent does not fire, so the adapter keeps its
                        // previous list and no device read follows.
                        dealThrowable(e);
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }


}
