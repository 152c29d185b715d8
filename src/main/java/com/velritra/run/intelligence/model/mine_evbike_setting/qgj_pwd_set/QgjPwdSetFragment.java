/*
 * Drives the device password screen by binding the layout to a QgjPwdSetViewModel, reading the
 * password type from the launching intent and reacting to the view model's events. A save first
 * checks that five characters were entered, that Bluetooth is on, and that the device is connected
 * and logged in. It then writes the password to the device over BLE. Only when the device accepts
 * it does the view model store it on the server. If the server save fails, this fragment removes
 * the password from the device and closes the screen. Listeners are added in addEventListener()
 * and removed in removeEventListener() through the callback fields.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_pwd_set;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjPwdSetBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.CodeEditWithStrokeText;

/**
 *@Description: 设置设备密码
 */
public class QgjPwdSetFragment extends BaseFragment {
    /**
     * Both are fetched in onCreateView, and the save and rollback callbacks rely on them being set
     * by then.
     */
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;
    private QgjPwdSetViewModel mViewModel;
    /**
     * Each callback is kept in a field so removeEventListener() can pass the same instance back to
     * removeOnPropertyChangedCallback.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mSaveCallback;
    private Observable.OnPropertyChangedCallback mSaveErroCallback;
    private ActivityQgjPwdSetBinding mBinding;

    /**
     * Returns a new fragment on each call with no arguments attached; the password type comes from
     * the activity intent instead.
     */
    public static QgjPwdSetFragment getInstance() {
        return new QgjPwdSetFragment();
    }

    private IntentMsg intentMsg;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = ActivityQgjPwdSetBinding.inflate(inflater, container, false);
        // Scoped to this fragment as owner, so a recreated view gets the same view model instance.
        mViewModel = new ViewModelProvider(this).get(QgjPwdSetViewModel.class);
        mBinding.setViewModel(mViewModel);

        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices
                .getGlobalConnectionViewModel();

        // Expects the activity's intent to carry a parcelable under the key IntentMsg; its
        // setPwdType replaces the view model's default of 1.
        intentMsg=((IntentMsg) getActivity().getIntent().getParcelableExtra("IntentMsg"));
        mViewModel.setPwdType.set(intentMsg.setPwdType);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());

            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fired by the back button and by a successful server save, so both paths close
                // the hosting activity.
                getActivity().finish();
            }
        });
        mViewModel.saveEvent.addOnPropertyChangedCallback(mSaveCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Both the edit text length and the stored codeStr must be exactly 5 characters.
                // In this fragment codeStr changes only through onTextFinish, so text that was
                // typed but never finished fails this check. For example, four digits bring up the
                // five-digit prompt toast.
                if(mBinding.etCode.length()==5&&!StringUtils.isEmptyString(mViewModel.codeStr.get())&&mViewModel.codeStr.get().length()==5){
                    Log.d("zxuedt","----------pwd entered");

                    //判断设备蓝牙是否开启
                    boolean btEnabled = BleUtil.checkBluetoothAndIsOpen(mActivity);
                    // Bluetooth is checked before the connection, so a switched-off adapter gets
                    // its own message.
                    if (!btEnabled) {
                        VelritraToast.show(getActivity(),"蓝牙未开启");
                        return;
                    }
                    // The device must be both connected and logged in; a null connection view
                    // model leads to the same not-connected toast.
                    if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        return;
                    }

                    // The LiveData is observed with the activity as lifecycle owner. In this flow
                    // the server save starts only after the device reports success.
                    connectionViewModel.ecuPasswordUnlockOn(mViewModel.setPwdType.get(),mViewModel.codeStr.get()).observe
                            (getActivity(), new Observer<Response>() {
                        @Override
                        public void onChanged(Response response) {
                            if (!response.isCommonOK()) {
                                VelritraToast.show(getActivity(),"设置密码失败");
                                return ;
                            }else{
                                mViewModel.savePasswordUnlock(mViewModel.codeStr.get());
                            }
                        }
                    });
                }else {
                    VelritraToast.show(getActivity(),"请输入5位数字密码");
                }


            }
        });
        // Runs when the server save fails after the device has already accepted the password. It
        // asks the device to turn password unlock off, then finishes the activity at once without
        // waiting for the device's reply.
        mViewModel.saveErroEvent.addOnPropertyChangedCallback(mSaveErroCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //删除设置的密码
                connectionViewModel.ecuPasswordUnlockOff().observe(getActivity(), new Observer<Response>() {
                    @Override
                    public void onChanged(Response response) {
                        if (!response.isCommonOK()) {
                            VelritraToast.show(getActivity(),"服务器保存密码erro-删除设备密码erro");
                        }
                    }
                });

                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
        // setupView() runs on every resume, so the finish listener, the focus and the
        // always-visible keyboard are reapplied each time the screen comes back.
        setupView();

    }

    public void setupView() {
        mBinding.etCode.setOnTextFinishListener(new CodeEditWithStrokeText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence text, int code) {
                Log.d("zxuedt","结束   ----------onTextFinish");
                // The finished text becomes codeStr, which the save callback checks for a length
                // of 5 together with the edit text.
                mViewModel.codeStr.set(text.toString());
            }

        });
        mBinding.etCode.setFocusable(true);
        mBinding.etCode.setFocusableInTouchMode(true);
        mBinding.etCode.requestFocus();
        // Keeps the soft keyboard shown while focus is on the code input.
        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    @Override
    public void removeEventListener() {
        // A null view model means onCreateView has not run, so none of the callbacks were
        // registered on it.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.saveEvent.removeOnPropertyChangedCallback(mSaveCallback);
        mViewModel.saveErroEvent.removeOnPropertyChangedCallback(mSaveErroCallback);
    }
}
