/*
 * Backs a nickname editing screen. A text watcher copies each edit into nickStr. The save click
 * writes that text into the held UserInfoBean and sends the bean through the repository, whose
 * subscriber drives the inherited loading and message events and raises backEvent when a value
 * arrives. userInfoBean must be set before save is clicked, because onClick dereferences it.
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

public class NicknameModifyViewModel extends BaseViewModel {
    /**
     * 输入框的内容字段
     */
    public final ObservableField<String> nickStr = new ObservableField<>();
    /**
     * Holds the profile being edited; it is read on save and is not filled in by this class.
     */
    public final ObservableField<UserInfoBean> userInfoBean = new ObservableField<>();
    /**
     * 点击返回事件
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    private VelritraRepository mVelriTraRepository;

    public NicknameModifyViewModel() {
        mVelriTraRepository = new VelritraRepository();
    }

    /**
     * 昵称输入框的文本监听器
     */
    public final TextWatcher nameEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, so nickStr mirrors the whole field text, including an empty
            // string once the field is cleared.
            nickStr.set(editable.toString());
        }
    };


    /**
     * viewModel里面的主要的点击事件只要写在这个方法里
     */
    public void onClick(View view) {
        switch (view.getId()) {
            /** 点击返回按钮事件 */
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    // A fresh Event is set each time because ObservableField only notifies when
                    // the new value is a different object, so reusing one instance would not fire
                    // again.
                    backEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_save:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_save)) {
                    // The nickname is written into the held bean before the upload, so the bean
                    // stays changed even if the request later fails.
                    userInfoBean.get().setNickName(nickStr.get());
                    updUserDetailInfo(userInfoBean.get());
                }
                break;
        }
    }

    public void updUserDetailInfo(UserInfoBean userInfoBean) {
        mVelriTraRepository.updUserDetailInfo(userInfoBean).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String bean) {
                // Loading is not ended here; onComplete does that after the returned message has
                // been posted.
                showMessageEvent.set(new Event<>(bean));

                //  返回
                backEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    // Errors end loading before the inherited handler runs, and any exception from
                    // either is only printed so it does not escape the subscriber.
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
