/*
 * Shows the unlock mode screen. onCreate inflates activity_unlock_mode through data binding and
 * attaches an UnlockModeViewModel from a ViewModelProvider scoped to this activity, so the
 * layout's bindings supply what is displayed. init, setEventListener and onResume add no behaviour
 * of their own.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityUnlockModeBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.UnlockModeViewModel;

/**
 * 解锁获取
 */
public class UnlockModeActivity extends BaseActivityNew {

    public static UnlockModeActivity getInstance(){
        UnlockModeActivity activity = new UnlockModeActivity();
        return activity;
    }


    private ActivityUnlockModeBinding mBinding;
    private UnlockModeViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_unlock_mode);
        mViewModel = new ViewModelProvider(this).get(UnlockModeViewModel.class);
        // Handing the view model to the binding lets the layout's binding expressions read from
        // it, so this must follow the assignment on the line above.
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

    }

    @Override
    public void setEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
