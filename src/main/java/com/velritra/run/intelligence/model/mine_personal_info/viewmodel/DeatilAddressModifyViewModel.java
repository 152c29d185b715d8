/*
 * Backs the detailed address edit screen. nameEditTextWatcher copies every edit into
 * detailAddressStr. On save, that text becomes the address in userInfoBean and is posted through
 * the repository. On success the server's message is shown and backEvent is raised to close the
 * screen. Tapping back raises backEvent without saving.
 */
package com.velritra.run.intelligence.model.mine_personal_info.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeatilAddressModifyViewModel extends BaseViewModel {
    public final ObservableField<String> detailAddressStr = new ObservableField<>();
    /**
     * Must be set by the view before save is tapped, because onClick dereferences it without a
     * null check.
     */
    public final ObservableField<UserInfoBean> userInfoBean = new ObservableField<>();
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    VelritraRepository mVelriTraRepository = new VelritraRepository();
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_save:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_save)){
                    // detailAddressStr is null until the watcher fires once, so saving without any
                    // edit writes a null address.
                    userInfoBean.get().setAddress(detailAddressStr.get());
                    updUserDetailInfo(userInfoBean.get());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存用户信息
     * */
    public void updUserDetailInfo(UserInfoBean userInfoBean) {
        // startLoading runs on subscribe, and endLoading runs on either error or completion, so
        // the indicator is cleared whichever way the request ends.
        mVelriTraRepository.updUserDetailInfo(userInfoBean).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String data) {
                showMessageEvent.set(new Event<>(data));
                // backEvent is raised only after a successful response, so a failed save leaves
                // the screen open for another try.
                backEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // The try/catch keeps an exception from endLoading or dealThrowable inside the
                // observer; it is only printed.
                try{
                    endLoading();
                    dealThrowable(e);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try{
                    endLoading();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Only afterTextChanged is used, and it replaces detailAddressStr with the full current text
     * on every change.
     */
    public final TextWatcher nameEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            detailAddressStr.set(s.toString());
        }
    };
}
