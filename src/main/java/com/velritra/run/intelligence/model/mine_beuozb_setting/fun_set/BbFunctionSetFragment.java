/*
 * Shows a function settings screen that toggles view-model flags and sends hex command strings
 * over BLE through velritraBleManager.writeData. onCreateView builds the binding and view model,
 * seeds three induction flags from the "IntentMsg" extra, and registers with EventBus;
 * onViewCreated then asks the view model for abilities. addEventListener attaches callbacks to the
 * view model's event fields: most toggles check the BLE link and flip one boolean, while the
 * enhanced-kickstand event opens a dialog whose switches and wheel write commands. Replies arrive
 * as EventBus events handled in onSubscribe, which updates ek1, ek2, ek3 and templeTimeSelect so
 * the dialog shows device state.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.fun_set;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBbFunctionSetBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆功能设置
 */
public class BbFunctionSetFragment extends BaseFragment {


    /**
     * Each call returns a separate fragment with no arguments; its state comes from the host
     * activity's intent instead.
     */
    public static BbFunctionSetFragment getInstance() {
        return new BbFunctionSetFragment();
    }

    /**
     * Binding and view model are both set in onCreateView, so every later callback relies on that
     * method having run first.
     */
    private ActivityBbFunctionSetBinding mBinding;
    private BbFunctionSetViewModel mViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBbFunctionSetBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(BbFunctionSetViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The extra must be present: its three int fields are read directly below, and a value of
        // 1 means on and any other value means off.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isCushionInduction.set(intentMsg.isCushionInduction == 1);
        mViewModel.isTempleInduction.set(intentMsg.isTempleInduction == 1);
        mViewModel.isEnhancedKickstand.set(intentMsg.isEnhancedKickstand == 1);

        // Registration here pairs with unregistration in onDestroy, so events keep arriving while
        // the view is being rebuilt.
        EventBus.getDefault().register(this);

        // Reuses the application-wide manager and is only fetched if it has not been set yet.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mViewModel already exists when abilities are requested.
        mViewModel.getAbility();
    }

    @Override
    public void addEventListener() {
        // getContentIfNotHandled is read on every change, so the toast gets whatever that wrapper
        // returns for an already consumed message.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        // Each simple toggle follows one pattern: it stops if the BLE link check fails, which also
        // shows a toast, and otherwise inverts the matching boolean in the view model.
        mViewModel.lightSensorEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                mViewModel.lightSensor.set(!mViewModel.lightSensor.get());
            }
        });
        mViewModel.handlebarLockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                mViewModel.handlebarLock.set(!mViewModel.handlebarLock.get());
            }
        });
        mViewModel.kickstandEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                mViewModel.kickstand.set(!mViewModel.kickstand.get());
            }
        });
        mViewModel.seatSensorEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                mViewModel.seatSensor.set(!mViewModel.seatSensor.get());
            }
        });
        mViewModel.postureDetectionEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                // Turning posture detection off needs no confirmation; turning it on first shows a
                // bottom sheet, and the flag only flips if the user submits.
                if(mViewModel.postureDetection.get()){
                    mViewModel.postureDetection.set(!mViewModel.postureDetection.get());
                }else{
                    // The sheet closes itself after 10 000 ms, and cancelling or dismissing it
                    // leaves postureDetection unchanged.
                    PopupCompat.get().asBottomSheetDialog(BbFunctionSetFragment.this.getActivity()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_pup_bottom_posture_detection).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT).dimAmount(0.5f).cancelable(true).cancelableOutside(true).autoDismissTime(10 * 1000L).gravity(Gravity.CENTER).clickListener(R.id.tv_cancel, (popup, view1, viewHolder) -> {
                        popup.dismiss();
                    }).clickListener(R.id.tv_submit, (popup, view1, viewHolder) -> {
                        popup.dismiss();
                        LogUtil.i("velritra_fun_set","---------------------------------   postureDetection: "+mViewModel.postureDetection.get());
                        mViewModel.postureDetection.set(!mViewModel.postureDetection.get());
                        LogUtil.i("velritra_fun_set","---------------------------------   postureDetection: "+mViewModel.postureDetection.get());
                        LogUtil.i("velritra_fun_set","---------------------------------   侧翻检测   开始: ");
                        // Posting tag 564 sends the event back to this fragment's own onSubscribe,
                        // which opens the calibration loading dialog.
                        EventBus.getDefault().post(new BaseEvent(564));

                    }).bindViewListener(viewHolder -> {

                    }).create().show();
                }
            }
        });
        // Builds both switch drawables once, with bounds set to their intrinsic size, so each
        // click in the dialog can swap them without loading them again.
        mViewModel.enhancedKickstandEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                Drawable openN = ContextCompat.getDrawable(BbFunctionSetFragment.this.getContext(), R.mipmap.ic_cushion_set_swich_open);
                openN.setBounds(0, 0, openN.getIntrinsicWidth(), openN.getIntrinsicHeight());
                Drawable closeN = ContextCompat.getDrawable(BbFunctionSetFragment.this.getContext(), R.mipmap.ic_cushion_set_swich_close);
                closeN.setBounds(0, 0, closeN.getIntrinsicWidth(), closeN.getIntrinsicHeight());
                // Copies the committed wheel index into the pending one, so scrolling the wheel
                // and then cancelling leaves templeTimeSelect untouched; only tv_submit commits
                // it.
                mViewModel.templeTimeSelectOpenPup.set(mViewModel.templeTimeSelect.get());
                // Maps wheel index to a value, e.g. index 0 gives 1, index 3 gives 10 and index 4
                // gives 0; onSubscribe turns reply values back into these indexes.
                int[] num = new int[]{1, 3, 5, 10, 0};

                PopupCompat.get().asDialog(mActivity).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_temlpe_set_v2).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT).dimAmount(0.5f).cancelable(false).cancelableOutside(false).gravity(Gravity.BOTTOM).clickListener(R.id.tv_cancel, (popup, view, viewHolder) -> {
                    popup.dismiss();
                }).clickListener(R.id.iv_switch1, (popup, view, viewHolder) -> {
                    // Switch 1 sends its command as soon as it is tapped, bundling the new ek1
                    // with the current ek3 as four hex digits; for ek1 = 1 and ek3 = 10 the string
                    // is "85064A2802" + "01" + "000a" + "789ABCDE".
                    mViewModel.ek1.set(mViewModel.ek1.get() == 1 ? 0 : 1);
                    viewHolder.setImageDrawable(R.id.iv_switch1, mViewModel.ek1.get() != 1 ? closeN : openN);
                    LogUtil.i("velritra_ecu", "---------------------------------   tv_submit ek1:" + mViewModel.ek1.get());
                    LogUtil.i("velritra_ecu", "---------------------------------   tv_submit ek3:" + mViewModel.ek3.get() + "    :" + String.format("%04x", mViewModel.ek3.get()));
                    velritraBleManager.writeData("85064A2802" + (mViewModel.ek1.get() == 1 ? "01" : "00") + String.format("%04x", mViewModel.ek3.get()) + "789ABCDE", 3);
                }).clickListener(R.id.iv_switch2, (popup, view, viewHolder) -> {
                    // Switch 2 also sends right away, but its command carries only the ek2 byte
                    // and not ek3.
                    mViewModel.ek2.set(mViewModel.ek2.get() == 1 ? 0 : 1);
                    viewHolder.setImageDrawable(R.id.iv_switch2, mViewModel.ek2.get() != 1 ? closeN : openN);

                    LogUtil.i("velritra_ecu", "---------------------------------   tv_submit ek1:" + mViewModel.ek2.get());
                    velritraBleManager.writeData("85044A2803" + (mViewModel.ek2.get() == 1 ? "01" : "00") + "3456789ABCDE", 3);
                }).clickListener(R.id.tv_submit, (popup, view, viewHolder) -> {
                    popup.dismiss();

                    // The pending index must lie between 0 and 4 to index num; e.g. index 2 gives
                    // cc = 5, which is stored in ek3 and written in the same command format switch
                    // 1 uses.
                    int cc = num[mViewModel.templeTimeSelectOpenPup.get()];
                    LogUtil.i("velritra_ecu", "---------------------------------   tv_submit value:" + cc);
                    mViewModel.ek3.set(cc);
                    mViewModel.templeTimeSelect.set(mViewModel.templeTimeSelectOpenPup.get());
                    velritraBleManager.writeData("85064A2802" + (mViewModel.ek1.get() == 1 ? "01" : "00") + String.format("%04x", mViewModel.ek3.get()) + "789ABCDE", 3);
                }).bindViewListener(viewHolder -> {
                    // Runs when the dialog view is bound, so the switches and wheel start from the
                    // ek1, ek2 and committed-index values current at that moment.
                    viewHolder.setImageDrawable(R.id.iv_switch1, mViewModel.ek1.get() == 1 ? openN : closeN);
                    viewHolder.setImageDrawable(R.id.iv_switch2, mViewModel.ek2.get() != 1 ? closeN : openN);
                    WheelView wheelView = viewHolder.getView(R.id.tv_content);
                    wheelView.setCyclic(false);
                    wheelView.setCurrentItem(mViewModel.templeTimeSelectOpenPup.get());

                    wheelView.setAdapter(new ArrayWheelAdapter<String>(mViewModel.templeList.get()));
                    wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {

                            // Only the pending index changes while scrolling; nothing is sent
                            // until submit.
                            mViewModel.templeTimeSelectOpenPup.set(index);
                        }
                    });
                }).create().show();

            }

        });
        // Every abilities update triggers initView again, so the enhanced-kickstand query below
        // can be sent more than once.
        mViewModel.abilityBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initView();
            }
        });

    }

    /**
     * Stops at the BLE check, then sends the enhanced-kickstand query only when the device
     * supports that feature and the intent flag enabled it; its reply is handled under tag 376.
     */
    void initView() {

        if (!isBleLogin()) return;
        if (mViewModel.supportLightSensor.get()) {

        }
        if (mViewModel.supportHandlebarLock.get()) {

        }
        if (mViewModel.supportKickstand.get()) {
            if (mViewModel.isTempleInduction.get()) {

            }
        }
        if (mViewModel.supportSeatSensor.get()) {
            if (mViewModel.isCushionInduction.get()) {

            }
        }
        if (mViewModel.supportPostureDetection.get()) {

        }

        if (mViewModel.supportEnhancedKickstand.get() && mViewModel.isEnhancedKickstand.get()) {
            velritraBleManager.writeData("85034A2801123456789ABCDE", 3);
        }

    }
    /**
     * Sets the title bar height and status bar font on each resume, after the activity's own
     * status bar call in its onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    /**
     * Read from the host intent in onCreateView; only its three induction fields are used.
     */
    private IntentMsg intentMsg;
    /**
     * Kept package-visible and shared by the dialog handlers, initView and onSubscribe; it can
     * still be null if the application returns none, and isBleLogin checks for that.
     */
    VelritraBleManager velritraBleManager;

    /**
     * Pairs with the registration in onCreateView; after this the fragment stops receiving
     * BaseEvent posts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the calibration dialog created for tag 564 so a later tag 565 can dismiss that same
     * instance.
     */
    private Popup<DialogDelegate> loadPopup;

    /**
     * Runs on the main thread, so it can update view-model fields and show dialogs or toasts
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 376:
                // Tag 376 carries a hex string whose first ten characters select the branch; a
                // string shorter than ten characters throws in substring.
                String resultData = (String) event.getObject();
                LogUtil.d("--------------------------------- resultData: " + resultData);
                switch (resultData.substring(0, 10)) {

                    // This reply must be at least 18 characters long: characters 10–11 give ek1,
                    // 12–15 give ek3 as hex, and 16–17 give ek2. For example "8507B52801" + "01" +
                    // "0005" + "00" gives ek1 = 1, ek3 = 5, ek2 = 0 and wheel index 2.
                    case "8507B52801":
                        String sub1 = resultData.substring(10, 12);
                        LogUtil.d("--------------------------------- sub1: " + sub1);
                        mViewModel.ek1.set(((sub1 == "01") || ("01".equals(sub1))) ? 1 : 0);
                        String sub3 = resultData.substring(16, 18);
                        LogUtil.d("--------------------------------- sub3: " + sub3);
                        mViewModel.ek2.set(((sub3 == "01") || ("01".equals(sub3))) ? 1 : 0);
                        String sub2 = resultData.substring(12, 16);
                        // Four hex digits parse to a value from 0 to 65535; parseInt throws if
                        // they are not valid hex.
                        int i2 = Integer.parseInt(sub2, 16);
                        LogUtil.d("--------------------------------- sub2: " + sub2 + "   i2:" + i2);
                        mViewModel.ek3.set(i2);
                        // Converts the value back into a wheel index to match num; any value not
                        // in num, such as 7, falls to default and gets index 0, the same as 1.
                        switch (i2) {
                            default:
                                mViewModel.templeTimeSelect.set(0);
                                break;
                            case 1:
                                mViewModel.templeTimeSelect.set(0);
                                break;
                            case 3:
                                mViewModel.templeTimeSelect.set(1);
                                break;
                            case 5:
                                mViewModel.templeTimeSelect.set(2);
                                break;
                            case 10:
                                mViewModel.templeTimeSelect.set(3);
                                break;
                            case 0:
                                mViewModel.templeTimeSelect.set(4);
                                break;
                        }
                        break;
                    // Both acknowledgement branches treat "01" at characters 10–11 as success and
                    // do nothing more; any other code shows a failure toast and resends the query
                    // so ek1, ek2 and ek3 reload from the device.
                    case "8504B52802":
                        String sub21 = resultData.substring(10, 12);
                        LogUtil.d("--------------------------------- sub21: " + sub21);
                        if (sub21 == "01" || ("01".equals(sub21))) {

                        } else {
                            VelritraToast.show(getActivity(), "设置失败！");
                            velritraBleManager.writeData("85034A2801123456789ABCDE", 3);
                        }
                        break;
                    case "8504B52803":
                        String sub31 = resultData.substring(10, 12);
                        LogUtil.d("--------------------------------- sub31: " + sub31);
                        if (sub31 == "01" || ("01".equals(sub31))) {

                        } else {
                            VelritraToast.show(getActivity(), "设置失败！");
                            velritraBleManager.writeData("85034A2801123456789ABCDE", 3);
                        }
                        break;
                }
                break;
            case 564:
                // Blocks the screen with an undismissable dialog that closes itself after 90 000
                // ms unless tag 565 dismisses it first.
                loadPopup = PopupCompat.get()
                        .asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_qgj_fun_set_pd)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(90 * 1000L)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(viewHolder -> {
                            viewHolder.setText(R.id.tv_tip, "姿态校准中…\n请勿移动车辆");
                        })
                        .create();
                loadPopup.show();
                break;
            case 565:
                // Dismisses the dialog saved by the most recent tag 564 event.
                loadPopup.dismiss();
                break;
        }
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Checks two things in order, with a toast if either fails: Bluetooth must be available and
     * on, then the manager must exist, be connected and report connect type 3. Each result is also
     * stored in mViewModel.isBleLogin.
     */
    private Boolean isBleLogin() {
        Boolean isLogin = false;
        isLogin = BleUtil.checkBluetoothAndIsOpen(mActivity);
        if (!isLogin) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.isBleLogin.set(isLogin);
            return isLogin;
        }
        // Reached only when Bluetooth is on; the null check comes first so isConnected is never
        // called on a missing manager.
        isLogin = velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3;

        if (!isLogin) {
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(isLogin);
            return isLogin;
        }
        mViewModel.isBleLogin.set(isLogin);
        return isLogin;
    }
}
