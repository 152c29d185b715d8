/*
 * Shows the e-bike settings screen. It binds MineEVBikeSettingViewModel to the layout and hides
 * the device probing row for some controller types. Taps on the unbind, device probing, unlock
 * mode and owner transfer rows open those screens, each tap filtered by DoubleClickUtils using the
 * row's view id. A main-thread EventBus subscriber takes function-settings updates sent with tag
 * 70 and hands them to the view model to store.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityMineEvbikeSettingBinding;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.MineEVBikeSettingViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineEVBikeSettingActivity extends BaseActivityNew {
    private ActivityMineEvbikeSettingBinding mBinding;
    private MineEVBikeSettingViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and view model are created before super.onCreate. init and setEventListener
        // read mBinding, so it has to exist by the time the base class calls them during its
        // onCreate.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_evbike_setting);
        mViewModel = new ViewModelProvider(this).get(MineEVBikeSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The probing row stays visible unless ControlTypeUtil reports one of these three
        // controller types; nothing on this screen makes it visible again.
        if (ControlTypeUtil.isYJ() || ControlTypeUtil.isKKS() || ControlTypeUtil.isQgj()) {
            mBinding.tvDeviceProbing.setVisibility(View.GONE);
        }

        //点击暂无操作
        mBinding.tvChangeControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void setEventListener() {
        //返回
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineEVBikeSettingActivity.this.finish();
            }
        });
        //功能设置
        mBinding.tvFunctionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick is asked with this row's own id, and a tap it reports as a
                // fast repeat does nothing.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_function_setting)) {
                    //仅读取当前车型，暂不跳转
                    ControlTypeUtil.getCurrModelType().intValue();
                }
            }
        });
        //解绑设备
        mBinding.tvDeviceUntie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_device_untie)) {
                    // The same guard, each time with the row's own id, wraps every launching row
                    // below, so a repeat tap the guard flags does not open the target screen a
                    // second time.
                    ActivityUtils.launchActivity(mActivity, DeviceUntieActivity.class, null);
                }
            }
        });

        //设备探寻
        mBinding.tvDeviceProbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_device_probing)) {
                    ActivityUtils.launchActivity(mActivity, DeviceProbingActivity.class, null);
                }
            }
        });

        //解锁方式
        mBinding.tvUnlockMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_unlock_mode)) {
                    ActivityUtils.launchActivity(mActivity, UnlockModeActivity.class, null);
                }
            }
        });

        //车主转让
        mBinding.tvOwnerTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_owner_transfer)) {
                    ActivityUtils.launchActivity(mActivity, OwnerTransferActivity.class, null);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        // Only tag 70 is handled; any other tag falls through the switch and is ignored.
        switch (event.getTag()) {
            case 70:
                // The event object is cast without a check, so a tag 70 event must carry a
                // FunctionSettingsBean; a null object passes the cast and is stored as null.
                FunctionSettingsBean functionSettingsBean = (FunctionSettingsBean) event.getObject();
                mViewModel.functionSettingsBeanField.set(functionSettingsBean);
                // The bean is first put into the observable field, which updates the bound views.
                // It is then read back from that field for saving, so the value saved is the one
                // just set.
                mViewModel.saveFunctionSettingsData(mViewModel.functionSettingsBeanField.get());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
