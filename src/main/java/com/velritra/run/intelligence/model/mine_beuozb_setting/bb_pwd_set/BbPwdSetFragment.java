/*
 * Lets the user enter a five-digit code, writes it to the connected Bluetooth device and then
 * records it on the server. The flow runs like this: onTextFinish stores the code in the view
 * model; a save tap fires saveEvent; the callback validates the code and the connection and sends
 * a password frame. The device's reply arrives through getPawdState; a successful reply calls
 * savePasswordUnlock, and the server result comes back as backEvent or saveErroEvent.
 * addEventListener depends on mViewModel and tLinkBleManager, which are only assigned in
 * onCreateView.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_pwd_set;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBbPwdSetBinding;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.tlink_ble.LoginStatus;
import com.velritra.run.intelligence.tlink_ble.PawdState;
import com.velritra.run.intelligence.tlink_ble.TLinkBleManager;
import com.velritra.run.intelligence.view.CodeEditWithStrokeText;

public class BbPwdSetFragment extends BaseFragment {

    private ActivityBbPwdSetBinding mBinding;

    private BbPwdSetViewModel mViewModel;
    /**
     * The callbacks are kept in fields so removeEventListener can detach the same instances it
     * attached.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mSaveCallback;
    private Observable.OnPropertyChangedCallback mSaveErroCallback;
    /**
     * Fetched from the application in onCreateView only if not yet set.
     */
    TLinkBleManager tLinkBleManager;

    public static BbPwdSetFragment getInstance() {
        return new BbPwdSetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBbPwdSetBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(BbPwdSetViewModel.class);
        mBinding.setViewModel(mViewModel);
        if (tLinkBleManager == null) {
            tLinkBleManager = VelritraApplication.getInstance().getTLinkBleManager();
        }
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
                // Shows the text from the event wrapper through getContentIfNotHandled.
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
                getActivity().finish();
            }
        });


        mViewModel.saveEvent.addOnPropertyChangedCallback(mSaveCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Both the widget's text length and the stored codeStr must be exactly 5. codeStr
                // is only set by onTextFinish, so four typed digits such as "1234" are rejected
                // here.
                if (!(mBinding.etCode.length() == 5 && !StringUtils.isEmptyString(mViewModel.codeStr.get()) && mViewModel.codeStr.get().length() == 5)) {
                    VelritraToast.show(getActivity(), "请输入5位数字密码");
                    return;
                }
                Log.d("zxuedt", "----------pwd length:  " + mViewModel.codeStr.get().length());

                // Bluetooth must be on before the connection check is made.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                // Only LOGIN passes. bleConnectStatus starts as DISCONNECTED and is only updated
                // by the login-state observer below.
                if (mViewModel.bleConnectStatus.get() != LoginStatus.LOGIN) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }

                // The entered code is converted with StringUtils.stringToHexAscii before it is
                // spliced into the frame.
                String strAscii = StringUtils.stringToHexAscii(mViewModel.codeStr.get());
                Log.d("zxuedt", "----------pwd hex length:  " + strAscii.length());

                // The frame is a fixed prefix, then the converted code, then a fixed suffix. The
                // device's answer returns asynchronously through getPawdState, not from this call.
                tLinkBleManager.setPassword("0101" + "05" + strAscii + "01215C8C7F9710C6E8D4D957143343");
            }
        });


        mViewModel.saveErroEvent.addOnPropertyChangedCallback(mSaveErroCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // When the server save fails, a different fixed frame is sent to the device before
                // the screen closes.
                tLinkBleManager.setPassword("003456789ABCDE");
                getActivity().finish();
            }
        });

        // The activity is the lifecycle owner, so this observer lives as long as the activity
        // rather than the fragment view.
        tLinkBleManager.getPawdState().observe(getActivity(), result -> {
            if (result == null) {
                return;
            }
            // Check-password results are ignored on this screen.
            if (result instanceof PawdState.checkPawd) {

            } else if (result instanceof PawdState.setPawd) {

                boolean status = ((PawdState.setPawd) result).getStatus();
                String bean = ((PawdState.setPawd) result).getBean();

                // The server save starts only when the set result has status true and the bean
                // "01"; any other result leaves the screen unchanged.
                if (status && (bean == "01" || "01".equals(bean))) {
                    // Uses the code as it is stored now, which is the value the save path
                    // validated.
                    mViewModel.savePasswordUnlock(mViewModel.codeStr.get());
                }

            }

        });

        tLinkBleManager.getLoginConnectState().getLoginState().observe(getActivity(), new Observer<LoginStatus>() {
            @Override
            public void onChanged(LoginStatus status) {
                LogUtil.i("auto_setting_velritra", "---------------------------------  getLoginState: " + status);
                // This feeds the connection check in the save callback.
                mViewModel.bleConnectStatus.set(status);
            }
        });




    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
        // Runs on every resume, so the finish listener, focus and keyboard mode are reapplied each
        // time.
        setupView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void removeEventListener() {
        // Returns early when onCreateView never ran and no view model exists.
        if (mViewModel == null) {
            return;
        }
        // Only the property callbacks are removed here. The LiveData observers end with the
        // activity's lifecycle.
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.saveEvent.removeOnPropertyChangedCallback(mSaveCallback);
        mViewModel.saveErroEvent.removeOnPropertyChangedCallback(mSaveErroCallback);
    }


    public void setupView() {
        // The only place in this fragment that writes the entered code into the view model.
        mBinding.etCode.setOnTextFinishListener(new CodeEditWithStrokeText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence text, int position) {
                Log.d("zxuedt", "结束   ----------onTextFinish:  " + text.length());
                mViewModel.codeStr.set(text.toString());
            }
        });
        mBinding.etCode.setFocusable(true);
        mBinding.etCode.setFocusableInTouchMode(true);
        mBinding.etCode.requestFocus();
        // Keeps the soft keyboard showing while the code is entered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


}
