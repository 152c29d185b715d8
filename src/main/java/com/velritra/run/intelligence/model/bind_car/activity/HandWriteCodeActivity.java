/*
 * Takes a code typed by hand and, depending on launch extras, does one of three things: binds an
 * IMEI to a car that lacks one, changes the controller, or looks up a car by its code.
 * HandWriteCodeViewModel holds the typed IMEI and frame through data binding. CarInfoViewModel
 * holds the car code and CarInfoBean and makes the requests. Results come back as
 * CarInfoViewModel.Event on the main thread and are handled by tag in subscribe.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityHandWriteCodeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.viewmodel.CarInfoViewModel;
import com.velritra.run.intelligence.model.bind_car.viewmodel.HandWriteCodeViewModel;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.view.dialog.DialogBindRepeat;
import com.velritra.run.intelligence.view.dialog.DialogTipsBindOtherStore;
import com.velritra.run.intelligence.view.dialog.DialogUserTips;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandWriteCodeActivity extends BaseActivityNew {
    private HandWriteCodeViewModel mViewModel;
    private ActivityHandWriteCodeBinding mBinding;
    private CarInfoViewModel carInfoViewModel;

    /**
     * Builds a new, unattached instance; it is not the activity on screen.
     */
    public static HandWriteCodeActivity getInstance() {
        return new HandWriteCodeActivity();
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and both view models are created before super.onCreate, so they already
        // exist while the base class's onCreate runs.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_hand_write_code);
        mViewModel = new ViewModelProvider(this).get(HandWriteCodeViewModel.class);
        carInfoViewModel = new ViewModelProvider(this).get(CarInfoViewModel.class);
        mBinding.setViewModel(mViewModel);
        //是否从无IMEI页面跳转
        if (mActivity.getIntent().getBooleanExtra("isFromImeiNull", false) ||
                mActivity.getIntent().getBooleanExtra("isFromChangeControl", false)) {
            mBinding.tvWelcomeTag.setText("手动绑定中控");
            mBinding.etImei.setHint("请输入设备IMEI号");
            mBinding.etImei.setText(mActivity.getIntent().getStringExtra("imei"));
            // The frame reaches only the view model; no input field on this page shows it.
            mViewModel.imeiStr.set(mActivity.getIntent().getStringExtra("imei"));
            mViewModel.frameStr.set(mActivity.getIntent().getStringExtra("frame"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvSubmit.setOnClickListener(v -> {
            // A null IMEI string makes the tap do nothing.
            if (mViewModel.imeiStr.get() == null) {
                return;
            }
            if (mActivity.getIntent().getBooleanExtra("isFromImeiNull", false) ||
                    mActivity.getIntent().getBooleanExtra("isFromChangeControl", false)) {
                // The length rule applies only in IMEI modes: a 15- or 16-character value passes,
                // and a 14-character one shows the toast.
                if (mViewModel.imeiStr.get().length() != 15 && mViewModel.imeiStr.get().length() != 16) {
                    Util.showToast(mActivity, "IMEI不合法");
                    return;
                }
            }
            if (mActivity.getIntent().getBooleanExtra("isFromImeiNull", false)) {
                // Reuses the bean already in CarInfoViewModel or puts in a new empty one, then
                // marks it as lacking an IMEI before binding. The reply arrives through subscribe.
                CarInfoBean carInfoBean = carInfoViewModel.CarInfoBean.get();
                if (carInfoBean == null) {
                    carInfoBean = new CarInfoBean();
                    carInfoViewModel.CarInfoBean.set(carInfoBean);
                }
                carInfoBean.setLackImeiStatus("1");
                carInfoBean.setImei(mViewModel.imeiStr.get());
                carInfoBean.setFrame(mViewModel.frameStr.get());
                carInfoViewModel.bindCar();
            } else if (mActivity.getIntent().getBooleanExtra("isFromChangeControl", false)) {
                carInfoViewModel.changeControl(mViewModel.imeiStr.get());
            } else {
                // Without either flag, the typed text is used as the car code for a lookup, which
                // answers with tag 1001.
                carInfoViewModel.carCode.set(mViewModel.imeiStr.get());
                carInfoViewModel.getCarInfo();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(CarInfoViewModel.Event event) {
        // Tag 1001 handles the lookup result, 1002 and 1004 open the success screen, 1003 picks a
        // failure dialog, and 1005 shows the event's text as a toast.
        switch (event.getTag()) {
            case 1001:
                CarInfoBean carInfoBean = carInfoViewModel.CarInfoBean.get();
                // A car counts as found only with a non-empty name. In the perfect flow no
                // IntentMsg is passed, so CarInfoNewActivity starts with an empty car code.
                if (carInfoBean != null && !StringUtils.isEmpty(carInfoBean.getCarName())) {
                    IntentMsg msg = new IntentMsg();
                    msg.bindCarCodeStr = mViewModel.imeiStr.get();
                    if (mActivity.getIntent().getBooleanExtra("isFromPerfect", false)) {
                        startActivity(new Intent(mActivity, CarInfoNewActivity.class)
                                .putExtra("isFromPerfect", true));
                    } else {
                        ActivityUtils.launchActivity(mActivity, CarInfoNewActivity.class, msg);
                    }
                    mActivity.finish();
                } else {
                    toast(getString(R.string.msg_car_unfound));
                }
                break;
            case 1002:
            case 1004:
                // No IntentMsg is passed to the success screen.
                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, null);
                this.finish();
                break;
            case 1003:
                // An event object of "-2" shows the repeat-binding dialog; any other value falls
                // to the store-phone dialogs.
                if ("-2".equals(event.getObject().toString())) {
                    new DialogBindRepeat(mActivity).show(getSupportFragmentManager());
                } else {
                    String phone = carInfoViewModel.CarInfoBean.get().getStorePhone();
                    // An empty store phone shows the user-tips dialog with empty text, and break
                    // skips the other-store dialog.
                    if (StringUtils.isEmpty(phone)) {
                        new DialogUserTips(mActivity, "").show(this.getSupportFragmentManager());
                        break;
                    }
                    DialogTipsBindOtherStore myDialog = new DialogTipsBindOtherStore(mActivity, phone);
                    myDialog.show(this.getSupportFragmentManager());
                }
                break;
            case 1005:
                Util.showToast(mActivity, event.getObject().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Only calls the base implementation.
        super.onResume();
    }
}
