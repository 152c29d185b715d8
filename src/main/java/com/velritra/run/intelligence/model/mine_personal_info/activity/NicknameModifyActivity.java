/*
 * Hosts the nickname edit screen. onCreate binds the layout, gets the view model, copies the user
 * info carried by the launching intent into that view model, and only then calls the base
 * onCreate. setupView fills the name field from that user info. setEventListener closes the screen
 * whenever the view model raises its back event.
 */
package com.velritra.run.intelligence.model.mine_personal_info.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityNicknameModifyBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.NicknameModifyViewModel;

/**
 * 修改用户昵称
 */
public class NicknameModifyActivity extends BaseActivityNew {
    private ActivityNicknameModifyBinding mBinding;
    private NicknameModifyViewModel mViewModel;
    private IntentMsg intentMsg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(NicknameModifyActivity.this, R.layout.activity_nickname_modify);
        mViewModel = new ViewModelProvider(NicknameModifyActivity.this).get(NicknameModifyViewModel.class);
        // getParcelableExtra returns null when no "IntentMsg" extra is present, and the next line
        // dereferences the result, so every caller must supply this extra.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        mViewModel.userInfoBean.set(intentMsg.userInfoBean);
        mBinding.setViewModel(mViewModel);
        // The base onCreate is called last, after mBinding and mViewModel are assigned, so the
        // overridden hooks below find both fields set if the base class calls them during its
        // onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setupView();
    }


    @Override
    public void setEventListener() {
        // The callback ignores propertyId and the event's payload, so any set of backEvent
        // finishes the activity, whether it comes from the back button or from a save.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                finish();
            }
        });
    }
    /**
     * UI控件信息设置
     * */
    public void setupView(){
        // Both null checks leave the field as the layout defines it when there is no user info or
        // no nickname.
        if(mViewModel.userInfoBean.get() != null && mViewModel.userInfoBean.get().getNickName() != null){
            mBinding.etName.setText(mViewModel.userInfoBean.get().getNickName());

        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
