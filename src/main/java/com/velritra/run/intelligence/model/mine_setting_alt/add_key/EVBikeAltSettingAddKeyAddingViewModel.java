/*
 * Holds the state the adding screen binds to and observes: the event fields the fragment listens
 * on, the scan string and key check copied from the intent, and a countdown set to 15 in the
 * constructor. A click on iv_back sets backEvent unless DoubleClickUtils reports a fast repeat.
 * saveParts sends the key's id, prop, index and count, along with the scan string and the IMEI
 * stored in PrefsUtil, to the repository. Each emitted value sets addSuccEvent, while an error
 * sets addFailEvent carrying the same bean so the fragment can ask the bike to delete that key. A
 * null bean shows a message through the inherited showMessageEvent and sends nothing.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.add_key;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.CheckKeyBean;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.bean.EVBikeJlfbxwSettingAddKeyBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EVBikeAltSettingAddKeyAddingViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addSuccEvent = new ObservableField<>();
    public final ObservableField<Event<EVBikeJlfbxwSettingAddKeyBean>> addFailEvent = new ObservableField<>();
    public final ObservableField<String> addKeyScanStr = new ObservableField<>();
    public final ObservableField<CheckKeyBean> checkKeyBean = new ObservableField<>();
    /**
     * The fragment counts this down on each tick. Nothing resets it after construction, so its
     * value carries over when the countdown restarts.
     */
    public final ObservableField<Integer> cunDownNum = new ObservableField<>();

    VelritraRepository velritraRepository;

    public EVBikeAltSettingAddKeyAddingViewModel() {
        velritraRepository = new VelritraRepository();
        cunDownNum.set(15);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_back && !DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
            backEvent.set(new Event<>(""));
    }

    public void saveParts(String scan, EVBikeJlfbxwSettingAddKeyBean evBikeQgjSettingAddKeyBean){
        if (evBikeQgjSettingAddKeyBean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        velritraRepository.saveParts(PrefsUtil.getCarControlInfo().getImei(), evBikeQgjSettingAddKeyBean.getId(), evBikeQgjSettingAddKeyBean.getProp(), scan, evBikeQgjSettingAddKeyBean.getKeyIndex(), evBikeQgjSettingAddKeyBean.getKeyCount())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Each result sets a new Event object, so the field's value always changes
                        // and its callbacks fire even when the same outcome repeats.
                        addSuccEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        addFailEvent.set(new Event<>(evBikeQgjSettingAddKeyBean));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
