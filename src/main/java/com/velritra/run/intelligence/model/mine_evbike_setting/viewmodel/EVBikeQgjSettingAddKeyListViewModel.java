/*
 * Manages the list of added keys. listParts loads the keys for the stored IMEI into keysListData
 * and then fires keysListDataEvent. onClick maps back and add-key taps to one-shot events.
 * deleteParts and deletePartsAgain send the same delete request, built from a key's id, IMEI and
 * code. Both fire delSuccEvent on success, but only deleteParts reports a failure, through
 * delFailEvent carrying the key.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EVBikeQgjSettingAddKeyListViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addKeyEvent = new ObservableField<>();
    public final ObservableField<Event<String>> delSuccEvent = new ObservableField<>();
    public final ObservableField<Event<EVBikeQgjSettingAddKeyBean>> delFailEvent = new ObservableField<>();
    public final ObservableField<Event<EVBikeQgjSettingAddKeyBean>> delKeyEvent = new ObservableField<>();
    /**
     * Replaced as a whole by listParts, and keysListDataEvent fires right after it changes.
     */
    public final ObservableField<List<EVBikeQgjSettingAddKeyBean>> keysListData = new ObservableField<>();

    public final ObservableField<Event<String>> keysListDataEvent = new ObservableField<>();
    VelritraRepository velritraRepository = new VelritraRepository();

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            backEvent.set(new Event<>(""));
        } else if (viewId == R.id.tv_add_key) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_add_key)) {
                return;
            }
            addKeyEvent.set(new Event<>(""));
        }
    }

    /**
     * 删除钥匙
     */
    public void deleteParts(EVBikeQgjSettingAddKeyBean evBikeQgjSettingAddKeyBean) {
        // A null key shows a message and makes no request.
        if (evBikeQgjSettingAddKeyBean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        // The id becomes a string by appending "". The IMEI and code are taken from the bean
        // itself, so the key's own IMEI is used here rather than the stored car-control IMEI.
        velritraRepository.deleteParts(evBikeQgjSettingAddKeyBean.getId() + "", evBikeQgjSettingAddKeyBean.getImei(), evBikeQgjSettingAddKeyBean.getCode()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                delSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // The failure event carries the bean whose delete failed.
                delFailEvent.set(new Event<>(evBikeQgjSettingAddKeyBean));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends the same request as deleteParts; only the error path differs. Errors here produce no
     * event, message or dealThrowable call.
     */
    public void deletePartsAgain(EVBikeQgjSettingAddKeyBean evBikeQgjSettingAddKeyBean) {
        if (evBikeQgjSettingAddKeyBean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        velritraRepository.deleteParts(evBikeQgjSettingAddKeyBean.getId() + "", evBikeQgjSettingAddKeyBean.getImei(), evBikeQgjSettingAddKeyBean.getCode()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                delSuccEvent.set(new Event<>(""));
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
     * Each call replaces the list, and the IMEI is read from the stored car-control info at call
     * time.
     */
    public void listParts() {
        velritraRepository.listParts(PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<List<EVBikeQgjSettingAddKeyBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<EVBikeQgjSettingAddKeyBean> evBikeQgjSettingAddKeyBeans) {
                // The field is set before the event fires, so an observer reacting to
                // keysListDataEvent reads the new list.
                keysListData.set(evBikeQgjSettingAddKeyBeans);
                keysListDataEvent.set(new Event<>(""));
            }

            // On error the previous list stays and the error is reported.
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
