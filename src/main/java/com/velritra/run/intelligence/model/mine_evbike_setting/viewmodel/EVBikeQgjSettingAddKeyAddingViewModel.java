/*
 * Backs the key-adding step. It holds the scanned string, its check result and a countdown that
 * starts at 10. saveParts sends the scanned QR code and the chosen key's fields to the repository,
 * under the IMEI from the stored car-control info. A success sets addSuccEvent, and any error sets
 * addFailEvent carrying the same key bean.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.CheckKeyBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EVBikeQgjSettingAddKeyAddingViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addSuccEvent = new ObservableField<>();
    public final ObservableField<Event<EVBikeQgjSettingAddKeyBean>> addFailEvent = new ObservableField<>();
    public final ObservableField<String> addKeyScanStr = new ObservableField<>();//扫描出来的字符串
    public final ObservableField<CheckKeyBean> checkKeyBean = new ObservableField<>();//扫描字符串验证之后的结果
    /**
     * Set to 10 in the constructor; nothing in this class changes it afterwards.
     */
    public final ObservableField<Integer> cunDownNum = new ObservableField<>();//倒数计时
    VelritraRepository velritraRepository = new VelritraRepository();

    public EVBikeQgjSettingAddKeyAddingViewModel() {
            cunDownNum.set(10);//写固定时长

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
     * 通知后台保存钥匙key
     *
     * @param qrCode          二维码value值
     */
    public void saveParts(String qrCode, EVBikeQgjSettingAddKeyBean keyBeanEntity) {
        // A null key shows a message and makes no request.
        if (keyBeanEntity == null) {
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }
        // Reads the IMEI from the stored car-control info each time the method is called.
        String imei = PrefsUtil.getCarControlInfo().getImei();
        // Each numeric field becomes a string by appending "". For example, keyIndex 2 and
        // keyCount 3 are sent as "2" and "3".
        velritraRepository.saveParts(imei, keyBeanEntity.getId() + "",
                keyBeanEntity.getProp() + "", qrCode,
                keyBeanEntity.getKeyIndex() + "",
                keyBeanEntity.getKeyCount() + "").subscribe (new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                // The response string is not read; any emitted value counts as success.
                addSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // The error is not passed to dealThrowable; addFailEvent is the only report of it.
                addFailEvent.set(new Event<>(keyBeanEntity));
            }

            @Override
            public void onComplete() {
            }
        });
    }


}
