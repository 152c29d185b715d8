/*
 * Drives the key-adding screen by turning a back click and the outcome of a key save into one-shot
 * Event values held in observable fields, which the screen observes. saveParts checks that a key
 * bean is present, sends its fields with the stored vehicle IMEI through the repository, and
 * reports success or failure through separate fields.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key;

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

/**
 * Backs the key-adding screen. It exposes one-shot Events for back, save success and save failure,
 * and sends the save request through VelritraRepository.
 */
public class EVBikeRfjdjtSettingAddKeyAddingViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addSuccEvent = new ObservableField<>();
    /**
     * Unlike addSuccEvent, this carries the bean that failed to save, not a string.
     */
    public final ObservableField<Event<EVBikeJlfbxwSettingAddKeyBean>> addFailEvent = new ObservableField<>();
    public final ObservableField<String> addKeyScanStr = new ObservableField<>();
    public final ObservableField<CheckKeyBean> checkKeyBean = new ObservableField<>();

    public final ObservableField<Integer> cunDownNum = new ObservableField<>();
    public final ObservableField<Integer> writeType = new ObservableField<>();

    VelritraRepository velritraRepository;

    {
        // The instance initializer runs before any constructor body, so every instance gets its
        // repository and its starting values (countdown 10, write type 1).
        velritraRepository = new VelritraRepository();

        cunDownNum.set(10);
        writeType.set(1);
    }



    public void onClick(View v){
        if (v.getId() == R.id.iv_back){
            // A tap that DoubleClickUtils reports as too fast is dropped, so a quick double tap
            // raises a single back event.
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) return;
            backEvent.set(new Event<>(""));
        }
    }

    public void saveParts(String type, EVBikeJlfbxwSettingAddKeyBean evBikeQgjSettingAddKeyBean){
        // A null bean stops here with a toast message, and the repository is never called.
        if (evBikeQgjSettingAddKeyBean == null){
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        // The IMEI comes from PrefsUtil's stored car control info and the other values come
        // straight from the bean; the type argument is passed through unchanged.
        velritraRepository.saveParts(PrefsUtil.getCarControlInfo().getImei(), evBikeQgjSettingAddKeyBean.getId(),evBikeQgjSettingAddKeyBean.getProp(),type,evBikeQgjSettingAddKeyBean.getKeyIndex(),evBikeQgjSettingAddKeyBean.getKeyCount())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Each emitted value raises a success event; the response string itself is
                        // ignored.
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
