/*
 * Holds the entered code, the Bluetooth login status and the one-shot events the fragment listens
 * to. onClick turns back and save taps into events, ignoring fast repeat taps. savePasswordUnlock
 * sends the code to the server and answers with backEvent on success or saveErroEvent on failure.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_pwd_set;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.tlink_ble.LoginStatus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BbPwdSetViewModel extends BaseViewModel {

    /**
     * Each event is set to a new Event object. ObservableField only notifies when the stored
     * reference changes, so reusing one object would fire nothing.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> saveEvent = new ObservableField<>();
    public final ObservableField<Event<String>> saveErroEvent = new ObservableField<>();

    /**
     * The constructor runs after the field initializers, so codeStr already exists when it is set
     * to "".
     */
    public BbPwdSetViewModel() {
        this.codeStr.set("");
    }

    private VelritraRepository mVelriTraRepository = new VelritraRepository();
    public final ObservableField<String> codeStr = new ObservableField<>();
    /**
     * Starts as DISCONNECTED, so save is refused until the fragment's observer reports LOGIN.
     */
    public ObservableField<LoginStatus> bleConnectStatus = new ObservableField<>(LoginStatus.DISCONNECTED);


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Fast repeat taps are checked per view id, so back and save are filtered
                // separately.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_save:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_save)) {
                    saveEvent.set(new Event<>(""));
                }
                break;

            default:
                break;
        }
    }


    public void savePasswordUnlock(String unlockPassword) {
        // The IMEI comes from the stored car control info; the result is delivered to the observer
        // below.
        mVelriTraRepository.savePasswordUnlock(PrefsUtil.getCarControlInfo().getImei(), unlockPassword)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String message) {
                        // A success closes the screen through the fragment's back callback.
                        backEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // The error event is set before dealThrowable, so the fragment reacts
                            // even if error handling throws; any such exception is caught and
                            // printed.
                            saveErroEvent.set(new Event<>(""));
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

}
