/*
 * Holds the add-key screen's state as observable fields and saves a device-accepted key to the
 * server. The outcome is reported through success and failure events that the fragment listens to.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key;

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

public class EVBikeBeuozbSettingAddKeyAddingViewModel extends BaseViewModel {

    VelritraRepository velritraRepository = new VelritraRepository();

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addSuccEvent = new ObservableField<>();
    public final ObservableField<Event<EVBikeJlfbxwSettingAddKeyBean>> addFailEvent = new ObservableField<>();

    public final ObservableField<String> addKeyScanStr = new ObservableField<>();
    public final ObservableField<CheckKeyBean> checkKeyBean = new ObservableField<>();
    /**
     * This is the number of seconds left; the fragment decrements it on each tick and treats 0 as
     * a timeout.
     */
    public final ObservableField<Integer> cunDownNum = new ObservableField<>();
    /**
     * A value of 1 means the last command written was an add; 2 means it was a delete.
     */
    public final ObservableField<Integer> writeType = new ObservableField<>();


    public EVBikeBeuozbSettingAddKeyAddingViewModel() {
        cunDownNum.set(10);//秒倒计时
        writeType.set(1);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back && !DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
            // A new Event object is set on every click because ObservableField notifies only when
            // the reference changes, so reusing one value would fire only once.
            backEvent.set(new Event<>(""));
        }
    }


    /**
     * A null bean only shows a message and sends no request.
     */
    public void saveParts(String scanQr, EVBikeJlfbxwSettingAddKeyBean addKeyBean) {
        if (addKeyBean == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        // The device IMEI comes from the stored car control info; the key's id, prop, index and
        // count are sent together with the scanned string.
        velritraRepository.saveParts(PrefsUtil.getCarControlInfo().getImei(), addKeyBean.getId(), addKeyBean.getProp(), scanQr, addKeyBean.getKeyIndex(), addKeyBean.getKeyCount()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                addSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // The failed bean travels with the event so the fragment can send a delete command
                // for that key ID.
                addFailEvent.set(new Event<>(addKeyBean));
            }

            @Override
            public void onComplete() {
            }
        });
    }


}
