/*
 * Shows an editor for the user's signature, filled from the user info passed in the launching
 * intent; a back event on the view model closes the screen.
 */
package com.velritra.run.intelligence.model.mine_personal_info.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityAutographModifyBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AutographModifyViewModel;

public class AutographModifyActivity extends BaseActivityNew {
    private AutographModifyViewModel mViewModel;
    private ActivityAutographModifyBinding mBinding;

    private IntentMsg intentMsg;

    @Override
    public void init() {
        // Runs setupView, which reads mBinding and mViewModel, so both must already be assigned.
        setupView();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding and view model are set up before super.onCreate, so they are ready for anything
        // the base class runs from there.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_autograph_modify);
        mViewModel = new ViewModelProvider(this).get(AutographModifyViewModel.class);
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        mViewModel.userInfoBean.set(intentMsg.userInfoBean);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void setEventListener() {
        // Any change on backEvent finishes this activity; the callback is never removed.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                AutographModifyActivity.this.finish();
            }
        });
    }

    public void setupView() {
        // The field is filled only when a signature exists, so a null bean or null signature
        // leaves it as the layout sets it.
        if(mViewModel.userInfoBean.get()!=null &&mViewModel.userInfoBean.get().getSignature()!=null){
            mBinding.etAutograph.setText(mViewModel.userInfoBean.get().getSignature());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
