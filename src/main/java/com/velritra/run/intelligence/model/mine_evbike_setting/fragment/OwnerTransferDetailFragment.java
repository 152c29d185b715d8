/*
 * Runs the owner-transfer confirmation screen for one car. onCreateView reads that car from the
 * host activity's intent, binds it for display and hands a converted copy to the view model. A
 * codeEvent starts a Timer-driven 60-second countdown that updates the code button text and
 * canCode on the UI thread. A confirmEvent fills a shared MiddleDialogViewModel and shows the
 * dialog. Confirming the dialog calls transfer(), and a later succEvent clears the stored car
 * control data, disconnects Bluetooth when the connection state is 2, and closes the activity.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.BleConnectService;
import com.velritra.run.intelligence.databinding.ActivityOwnerTransferDetailBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferDetailViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.view.dialog.MiddleDialog;
import com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel;

import java.util.Timer;
import java.util.TimerTask;

public class OwnerTransferDetailFragment extends BaseFragment {

    private ActivityOwnerTransferDetailBinding mBinding;
    private OwnerTransferDetailViewModel mViewModel;
    private MiddleDialogViewModel middleDialogViewModel;
    private MiddleDialog middleDialog;
    /**
     * startTimer creates mTimer and mTimerTask together and stopTimer clears both. count is the
     * number of seconds shown on the code button.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * startTimer sets count back to 60 each time, so every countdown runs from 60 down to 0
     * whatever value stopTimer left behind.
     */
    private int count = 60;

    private IntentMsg intentMsg;

    private Observable.OnPropertyChangedCallback showMessageCallback, startLoadingCallback, endLoadingCallback,
            backCallback, codeCallback, confirmCallback, succCallback, dialogCancelCallback, dialogConfirmCallback;

    public OwnerTransferDetailFragment() {
    }

    public static OwnerTransferDetailFragment getInstance() {
        return new OwnerTransferDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityOwnerTransferDetailBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(OwnerTransferDetailViewModel.class);
        middleDialogViewModel = ViewModelProviders.of(getActivity()).get(MiddleDialogViewModel.class);
        // The car comes from the host activity's intent extra "IntentMsg". When that extra is
        // absent, nothing is bound and the view model's userCarBean is left untouched.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");

        if (intentMsg != null) {
            UserCarBean userCarBean = intentMsg.userCarBean;
            // The buy time string is parsed to a long timestamp and then formatted with the
            // yyyy-MM-dd pattern, so only the date part is displayed.
            String buyTimeStr = TimeUtil.getFormattedDateStringWithoutMilliseconds(TimeUtil.parseStringTolong(userCarBean.getBuyTime()), "yyyy-MM-dd");
            // The view model holds the car as CarControlInfoBean; the same-named fields carry over.
            mViewModel.userCarBean.set(GsonUtils.fromJson(GsonUtils.toJson(userCarBean), CarControlInfoBean.class));
            mBinding.setBean(userCarBean);
            mBinding.setDisplayBuyTime(buyTimeStr);
        }


        mBinding.setViewModel(mViewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This sets the starting text of the code button once the view exists; the countdown later
        // overwrites it on every tick.
        mViewModel.codeStr.set(getString(R.string.tv_get_check_code));
    }

    /**
     * doCountDown is called on the Timer's background thread, so all field and string updates are
     * posted to the UI thread. Each tick shows the current count and then decrements it. Tick 1
     * shows 60 and leaves 59, and tick 61 shows 0 and calls doCountEnd, so a full run takes 61
     * ticks about one second apart.
     */
    private void doCountDown() {
        ThreadUtils.runOnUiThread(() -> {
            // canCode is cleared on every tick and stays false until doCountEnd sets it back to
            // true.
            mViewModel.canCode.set(false);
            String codeStr = String.format(getString(R.string.tv_re_get_check_code_count_down), count);
            mViewModel.codeStr.set(codeStr);
            if (count > 0) {
                count--;
            } else {
                doCountEnd();
            }
        });
    }

    /**
     * This restores canCode and the re-send text, then stops the timer. It is reached from the
     * posted runnable, so it runs on the UI thread. stopTimer then overwrites count with 0, and
     * startTimer resets it to 60 before the next run.
     */
    private void doCountEnd() {
        mViewModel.canCode.set(true);
        mViewModel.codeStr.set(getString(R.string.tv_re_get_check_code));
        count = 60;
        stopTimer();
    }

    /**
     * An existing Timer and task are reused if present, and a fresh pair is built after stopTimer
     * has nulled them. The task is scheduled with zero delay and a one-second period, so the first
     * tick fires at once.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        count = 60;
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    doCountDown();
                }
            };
        }
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped to null to let
     * startTimer build new ones.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        count =0;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here keeps the Timer thread from posting countdown updates after the fragment
        // is destroyed.
        stopTimer();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(showMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(startLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(endLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(backCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        mViewModel.codeEvent.addOnPropertyChangedCallback(codeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each codeEvent starts the 60-second countdown through startTimer.
                startTimer();
            }
        });
        
        mViewModel.confirmEvent.addOnPropertyChangedCallback(confirmCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The shared dialog view model is refilled on every confirm, so the dialog shows
                // the transfer prompt with its title hidden even if other text was set before.
                middleDialogViewModel.titleStr.set("");
                middleDialogViewModel.titleVisibility.set(false);
                middleDialogViewModel.contentStr.set(getString(R.string.dialog_car_transfer_content));
                middleDialogViewModel.cancelStr.set(getString(R.string.tv_cancel));
                middleDialogViewModel.confirmStr.set(getString(R.string.tv_confirm));
                // The dialog is built once and then reused; later confirms only update its view
                // model and show it again.
                if (middleDialog == null)
                    middleDialog = new MiddleDialog(getContext(), middleDialogViewModel);
                middleDialog.show();
            }
        });
        mViewModel.succEvent.addOnPropertyChangedCallback(succCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //清除车辆控制信息
                PrefsUtil.removeCarControlData();

                //如果车辆连接中，则断开连接
                boolean canDisconnect = BleConnectService.getInstant().getBleConnectSate() == 2;
                if (canDisconnect) {
                    BleConnectService.getInstant().disConnectBluetooth(true);
                }
                // The activity is finished only after the stored car control data is cleared and,
                // for connection state 2 only, Bluetooth is disconnected; any other state skips
                // the disconnect.
                getActivity().finish();
            }
        });

        middleDialogViewModel.cancelEvent.addOnPropertyChangedCallback(dialogCancelCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                middleDialog.cancel();
            }
        });
        middleDialogViewModel.confirmEvent.addOnPropertyChangedCallback(dialogConfirmCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dialog is closed first, then the transfer is started through the view model.
                middleDialog.cancel();
                mViewModel.transfer();
            }
        });


    }

    @Override
    public void removeEventListener() {
        // mViewModel is only assigned in onCreateView, so this returns early when the view was
        // never created.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
        mViewModel.codeEvent.removeOnPropertyChangedCallback(codeCallback);
        mViewModel.confirmEvent.removeOnPropertyChangedCallback(confirmCallback);
        mViewModel.succEvent.removeOnPropertyChangedCallback(succCallback);
        // The dialog listeners sit on the activity-scoped MiddleDialogViewModel, so they are
        // detached here along with the screen's own listeners.
        middleDialogViewModel.cancelEvent.removeOnPropertyChangedCallback(dialogCancelCallback);
        middleDialogViewModel.confirmEvent.removeOnPropertyChangedCallback(dialogConfirmCallback);
    }


}
