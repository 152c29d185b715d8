/*
 * Shows the electric-fence help screen with its layout bound to ElectricFenceHelpViewModel. The
 * only behaviour is closing: setEventListener watches the view model's backEvent, and the view
 * model sets that field when the back icon is tapped.
 */
package com.velritra.run.intelligence.model.mine_electric_fence.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityElectricFenceHelpBinding;
import com.velritra.run.intelligence.model.mine_electric_fence.viewmodel.ElectricFenceHelpViewModel;

public class ElectricFenceHelpActivity extends BaseActivityNew {

    private ElectricFenceHelpViewModel mViewModel;
    private ActivityElectricFenceHelpBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding and view model are assigned before super.onCreate, so any overridden hook the
        // base class runs there already finds both fields set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_electric_fence_help);
        mViewModel = new ViewModelProvider(this).get(ElectricFenceHelpViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

    }

    @Override
    public void setEventListener() {
        // Every change to backEvent finishes the activity. The view model stores a new Event
        // object on each tap, so each tap raises a change.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
