/*
 * Shows the sensing-settings help screen from the fragment_sens_help layout, bound to a
 * SensHelpViewModel obtained from a ViewModelProvider scoped to this activity. Its only behaviour
 * is closing: setEventListener registers a callback on the view model's backEvent, and any
 * property change there finishes the activity.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.FragmentSensHelpBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.SensHelpViewModel;

/**
 * 感应设置说明
 */
public class SensHelpActivity extends BaseActivityNew{

    private FragmentSensHelpBinding mBinding;
    private SensHelpViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_sens_help);
        // Because the provider is scoped to this activity, it returns the same SensHelpViewModel
        // across configuration changes. setEventListener reads mViewModel, so it must not run
        // before this assignment.
        mViewModel = new ViewModelProvider(this).get(SensHelpViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

    }

    @Override
    public void setEventListener() {
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
