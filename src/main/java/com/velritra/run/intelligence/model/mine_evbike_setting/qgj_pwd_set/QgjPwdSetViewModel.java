/*
 * Holds the typed password and the password type for the device password screen, and turns button
 * taps into one-shot events. savePasswordUnlock() sends the password with the stored IMEI to the
 * server. Success fires backEvent, and failure fires saveErroEvent, which the fragment answers by
 * removing the password from the device.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_pwd_set;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QgjPwdSetViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> saveEvent = new ObservableField<>();
    public final ObservableField<Event<String>> saveErroEvent = new ObservableField<>();

    public final ObservableField<String> codeStr = new ObservableField<>();//输入的密码
    public final ObservableField<Integer> setPwdType = new ObservableField<>();//密码类型

    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    //构造函数
    public QgjPwdSetViewModel() {
        codeStr.set("");
        // Type 1 is only a default; the fragment overwrites it from the launching intent right
        // after obtaining this model.
        setPwdType.set(1);

    }

    // 处理view点击事件
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_save:
                // The save tap is only debounced here; all input and connection checks happen in
                // the fragment's saveEvent callback.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_save)) {

                    saveEvent.set(new Event<>(""));
                }
                break;
        }

    }

    public void savePasswordUnlock(String password){
        mVelriTraRepository.savePasswordUnlock(PrefsUtil.getCarControlInfo().getImei(),password).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String o) {
                // Any server reply counts as success; its content is not inspected.
                backEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // saveErroEvent is set before dealThrowable runs, so the device rollback
                    // starts even if the error handling throws.
                    saveErroEvent.set(new Event<>(""));
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }


}
