/*
 * Holds the state and the one-shot events for the key-list screen and performs its server calls.
 * Clicks and network results become Event-wrapped values set on observable fields that the
 * fragment watches. Each set uses a new Event instance, so ObservableField sees a different
 * reference and notifies again even when the content repeats. listParts loads the keys for the
 * IMEI stored in preferences. Two delete methods remove one key on the server: deleteParts reports
 * a failure so the fragment can retry, and deletePartsAgain drops a failure silently.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.add_key;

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

public class EVBikeAltSettingAddKeyListViewModel extends BaseViewModel {

    VelritraRepository velritraRepository;

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addKeyEvent = new ObservableField<>();
    public final ObservableField<Event<String>> delSuccEvent = new ObservableField<>();
    public final ObservableField<Event<EVBikeQgjSettingAddKeyBean>> delFailEvent = new ObservableField<>();
    /**
     * The key chosen for deletion. The fragment reads it when it shows the confirm dialog and
     * again when the device reply arrives, so it must stay set through that exchange.
     */
    public final ObservableField<EVBikeQgjSettingAddKeyBean> delKeyBean = new ObservableField<>();
    public final ObservableField<Event<String>> delKeyEvent = new ObservableField<>();

    /**
     * The most recently fetched list; a failed fetch leaves it unchanged.
     */
    public final ObservableField<List<EVBikeQgjSettingAddKeyBean>> keysListData = new ObservableField<>();
    public final ObservableField<Event<String>> keysListDataEvent = new ObservableField<>();


    /**
     * Set by the fragment from the launching intent; its remoteControllerConfigFunc value decides
     * whether adding a key is allowed.
     */
    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();


    public EVBikeAltSettingAddKeyListViewModel() {
        velritraRepository = new VelritraRepository();

        abilityInfoBean.set(null);
    }

    /**
     * Bound from the layout. Each button uses a fast-double-click check keyed by its own id, so a
     * quick second tap is dropped instead of raising a second event.
     */
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (id == R.id.tv_add_key) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_add_key)) {
                addKeyEvent.set(new Event<>(""));

            }
        }
    }

    public void deleteParts(EVBikeQgjSettingAddKeyBean data) {

        if (data == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }

        // The id is turned into a String by concatenation. On error the same bean is placed in
        // delFailEvent so the fragment can pass it to deletePartsAgain.
        velritraRepository.deleteParts(data.getId()+"", data.getImei(), data.getCode())
                .subscribe(new Observer<String>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String msg) {
                        delSuccEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        delFailEvent.set(new Event<>(data));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void deletePartsAgain(EVBikeQgjSettingAddKeyBean data) {

        if (data == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }

        // Sends the same request as deleteParts, but errors are ignored here, which ends the
        // single retry.
        velritraRepository.deleteParts(data.getId()+"", data.getImei(), data.getCode())
                .subscribe(new Observer<String>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String msg) {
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

    public void listParts() {

        // Relies on PrefsUtil already holding car control info, since the IMEI comes from there
        // and not from abilityInfoBean.
        velritraRepository.listParts(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<List<EVBikeQgjSettingAddKeyBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<EVBikeQgjSettingAddKeyBean> dataList) {
                        keysListData.set(dataList);
                        keysListDataEvent.set(new Event<>(""));

                    }

                    @Override
                    public void onError(Throwable e) {
                        dealThrowable(e);
                        // The event also fires on error so the fragment can stop its refresh
                        // indicator.
                        keysListDataEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
