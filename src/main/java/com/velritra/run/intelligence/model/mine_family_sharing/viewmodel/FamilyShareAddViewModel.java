/*
 * Lets the user share the stored vehicle with another account found by phone number. The
 * constructor loads the car control info from preferences and sets the expiry to one day from now.
 * The radio group can then change the expiry, and the text watcher keeps phoneStr in step with the
 * input. Commit runs two requests in sequence: getShareUser looks up the phone, and its onNext
 * calls shareAdd with the user id it found, the stored car id and the current timeStr. A
 * successful add sets succEvent.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareUserBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FamilyShareAddViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> succEvent = new ObservableField<>();

    /**
     * Read from preferences once, at construction. It must hold a car by the time a lookup
     * succeeds, because getCarId is read at that point.
     */
    public final ObservableField<CarControlInfoBean> carControlInfoBean = new ObservableField<>();

    public final ObservableField<String> phoneStr = new ObservableField<>();
    public final ObservableField<String> timeStr = new ObservableField<>();

    public final ObservableField<ShareUserBean> shareUserBean = new ObservableField<>();

    VelritraRepository mVelriTraRepository = new VelritraRepository();

    public FamilyShareAddViewModel() {
        carControlInfoBean.set(PrefsUtil.getCarControlInfo());
        // currentTimeMillis()/1000 gives epoch seconds, and adding 86,400 moves one day ahead,
        // matching the rb_1 choice.
        timeStr.set(TimeUtil.getFormattedDateString(System.currentTimeMillis()/1000+24*60*60));
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<String>(""));
                break;
            case R.id.tv_commit:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_commit)) {

                    // Sends whatever text the watcher last stored, without checking it. If the
                    // field was never edited, phoneStr is null.
                    getShareUser(phoneStr.get());

                }

                break;
        }
    }

    public void onTimeChange(RadioGroup view, int i) {
        // Despite its name, this local holds seconds. For example, at 1,700,000,000 s the rb_2
        // choice formats 1,700,000,000 + 604,800, which is seven days later.
        long milliseconds = System.currentTimeMillis() / 1000;

        switch (i) {
            case R.id.rb_1:
                timeStr.set(TimeUtil.getFormattedDateString(milliseconds + 24 * 60 * 60));
                break;
            case R.id.rb_2:
                timeStr.set(TimeUtil.getFormattedDateString(milliseconds + 24 * 60 * 60 * 7));
                break;
            case R.id.rb_3:
                // 24*60*60*30 = 2,592,000 seconds, or thirty days. This fits in an int before it
                // is added to the long.
                timeStr.set(TimeUtil.getFormattedDateString(milliseconds + 24 * 60 * 60 * 30));
                break;
            case R.id.rb_4:
                // 到2038年1月
                timeStr.set("2038-01-01 23:59:59");
                break;
            // Unknown ids leave timeStr as it was.
            default:
                break;
        }
    }

    /**
     * 文本监听器
     */
    public final TextWatcher phoneEditTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only this callback does anything, so phoneStr is updated once per edit with the full
            // current text.
            phoneStr.set(editable.toString());
        }
    };


    void getShareUser(String phone) {
        mVelriTraRepository.getShareUser(phone)
                .subscribe(new Observer<ShareUserBean>() {

                    // No loading indicator is shown during the lookup; it appears only once
                    // shareAdd subscribes.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ShareUserBean bean) {

                        shareUserBean.set(bean);

                        // Takes timeStr at the moment the lookup returns, so an expiry change made
                        // while the lookup is in flight is still used.
                        shareAdd(bean.getShareUserId(),carControlInfoBean.get().getCarId(),timeStr.get());

                    }
                });
    }

    void shareAdd(String fUserId, String carId, String available) {
        mVelriTraRepository.shareAdd(fUserId,carId,available)
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(String bean) {

                        // The returned string is not inspected; any emitted value counts as
                        // success.
                        succEvent.set(new Event<>(""));

                    }
                });
    }
}
