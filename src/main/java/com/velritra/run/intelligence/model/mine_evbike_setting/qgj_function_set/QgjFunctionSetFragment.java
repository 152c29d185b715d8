/*
 * Provides a settings screen that reads and writes several on/off features and one delay value on
 * a BLE-connected controller. onCreateView binds a fragment-scoped view model, takes the app-wide
 * connection from the BLE service, and copies three model flags from the activity intent.
 * onViewCreated asks the view model for capabilities, and the resulting abilityBeanEvent change
 * runs initView, which reads each supported feature whose gate passes. Each toggle event flips its
 * view-model flag, sends the matching set command, and reloads state through initView. Posture
 * calibration posts EventBus events 564 and 565 so onSubscribe can show and hide a blocking
 * loading dialog.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.pelvivo.manager.CommandDistributionServices;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.CustomLiveCommand;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjFunctionSetBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import no.nordicsemi.android.ble.data.Data;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment, from which it inherits mActivity and the
 * addEventListener/removeEventListener hooks overridden here. Every handler that talks to the
 * device, and initView, calls isBleLogin before sending anything.
 */
public class QgjFunctionSetFragment extends BaseFragment {
    /**
     * Shared connection taken from the BLE service in onCreateView. It is null before that, and
     * isBleLogin treats null as not connected.
     */
    protected SingleConnectionViewModel connectionViewModel;
    protected CommandDistributionServices distributionServices;
    private ActivityQgjFunctionSetBinding mBinding;
    private QgjFunctionSetViewModel mViewModel;
    /**
     * Each callback is kept in a field when addEventListener registers it, so removeEventListener
     * can detach that exact instance. A new anonymous instance would not match and would stay
     * attached.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mLightSensorCallback;
    private Observable.OnPropertyChangedCallback mHandlebarLockCallback;
    private Observable.OnPropertyChangedCallback mKickstandCallback;
    private Observable.OnPropertyChangedCallback mSeatSensorCallback;
    private Observable.OnPropertyChangedCallback mPostureDetectionCallback;
    private Observable.OnPropertyChangedCallback mEnhancedKickstandCallback;
    private Observable.OnPropertyChangedCallback mAbilityBeanCallback;
    /**
     * Read from the host activity's intent. Only its three int flags are used, and they gate reads
     * in initView.
     */
    private IntentMsg intentMsg;
    /**
     * Created on event 564 and dismissed on event 565. Each 564 replaces the reference with a new
     * dialog.
     */
    private Popup<DialogDelegate> loadPopup;

    /**
     * Plain factory with no arguments. The fragment reads its inputs from the host activity's
     * intent, not from fragment arguments.
     */
    public static QgjFunctionSetFragment getInstance() {
        return new QgjFunctionSetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityQgjFunctionSetBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment itself.
        mViewModel = new ViewModelProvider(this).get(QgjFunctionSetViewModel.class);
        mBinding.setViewModel(mViewModel);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        // Assumes the activity was started with an IntentMsg extra. Only the int value 1 counts as
        // true for each flag, so 0 or any other number turns the matching gate in initView off.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isCushionInduction.set(intentMsg.isCushionInduction == 1);
        mViewModel.isTempleInduction.set(intentMsg.isTempleInduction == 1);
        mViewModel.isEnhancedKickstand.set(intentMsg.isEnhancedKickstand == 1);
        // Registered here and unregistered in onDestroy. onSubscribe receives the 564/565 events
        // posted from the posture-detection submit flow.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only requests capabilities. Device state is read later by initView, which runs from the
        // abilityBeanEvent callback and checks the support flags first.
        mViewModel.getAbility();
    }

    /**
     * Links view-model observables to UI actions and device commands. Except for showMessageEvent,
     * no handler reads the observable's value; only the fact that it changed matters. Data-binding
     * callbacks run synchronously on whichever thread changed the observable.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(),
                        mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
        mViewModel.lightSensorEvent.addOnPropertyChangedCallback(mLightSensorCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Optimistic toggle: the flag is flipped before sending, so the command carries
                // the new state. For example, false becomes true and SwitchState.ON is sent. The
                // reply handler shows a toast on failure and then calls initView in both outcomes,
                // so a failed write is overwritten by the state read back from the device.
                if (!isBleLogin()) {
                    return;
                }
                mViewModel.lightSensor.set(!mViewModel.lightSensor.get());
                connectionViewModel
                        .ecuLightSensorEnabledSet(mViewModel.lightSensor.get() ? SwitchState.ON : SwitchState.OFF)
                        .observe(getActivity(), response -> {
                            if (!response.isStatusOK()) {
                                VelritraToast.show(getActivity(), "设置失败:" + response.getStatus());
                            }
                            initView();
                        });
            }
        });
        mViewModel.handlebarLockEvent.addOnPropertyChangedCallback(mHandlebarLockCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same flip, send and reload sequence as the light sensor handler, applied to the
                // handlebar lock flag and command.
                if (!isBleLogin()) {
                    return;
                }
                mViewModel.handlebarLock.set(!mViewModel.handlebarLock.get());
                connectionViewModel
                        .ecuHandlebarLockEnabledSet(mViewModel.handlebarLock.get() ? SwitchState.ON : SwitchState.OFF)
                        .observe(getActivity(), response -> {
                            if (!response.isStatusOK()) {
                                VelritraToast.show(getActivity(), "设置失败:" + response.getStatus());
                            }
                            initView();
                        });
            }
        });
        mViewModel.kickstandEvent.addOnPropertyChangedCallback(mKickstandCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // The read in initView for this feature also needs modelType 0x011B or
                // isTempleInduction. Without either, a failed write leaves the flipped flag in
                // place, because nothing is read back.
                mViewModel.kickstand.set(!mViewModel.kickstand.get());
                connectionViewModel
                        .ecuKickstandEnabledSet(mViewModel.kickstand.get() ? SwitchState.ON : SwitchState.OFF)
                        .observe(getActivity(), response -> {
                            if (!response.isStatusOK()) {
                                VelritraToast.show(getActivity(), "设置失败:" + response.getStatus());
                            }
                            initView();
                        });
            }
        });
        mViewModel.seatSensorEvent.addOnPropertyChangedCallback(mSeatSensorCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Same flow as the kickstand handler. The read-back here needs modelType 0x011B or
                // isCushionInduction.
                mViewModel.seatSensor.set(!mViewModel.seatSensor.get());
                connectionViewModel
                        .ecuSeatSensorEnabledSet(mViewModel.seatSensor.get() ? SwitchState.ON : SwitchState.OFF)
                        .observe(getActivity(), response -> {
                            if (!response.isStatusOK()) {
                                VelritraToast.show(getActivity(), "设置失败:" + response.getStatus());
                            }
                            initView();
                        });
            }
        });
        mViewModel.postureDetectionEvent.addOnPropertyChangedCallback(mPostureDetectionCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Only switching off is sent right away: a true flag becomes false and
                // SwitchState.OFF is sent with no confirmation.
                if (mViewModel.postureDetection.get()) {
                    mViewModel.postureDetection.set(!mViewModel.postureDetection.get());
                    connectionViewModel
                            .ecuPostureDetectionSet(mViewModel.postureDetection.get() ? SwitchState.ON : SwitchState.OFF)
                            .observe(getActivity(), response -> {
                                if (!response.isStatusOK()) {
                                    VelritraToast.show(getActivity(), "设置失败:" + response.getStatus());
                                }
                                initView();
                            });
                } else {
                    // Turning detection on requires confirmation and a calibration phase
                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_posture_detection)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(WindowManager.LayoutParams.MATCH_PARENT)
                            .height(WindowManager.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                // Cancelling, or the 10-second auto-dismiss, leaves
                                // postureDetection unchanged, so no command is sent.
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                // The sheet closes before anything is sent, so only the
                                // calibration dialog from event 564 is visible while the reply is
                                // pending.
                                pi.dismiss();
                                LogUtil.i("velritra_fun_set", "---------------------------------   postureDetection: "+mViewModel.postureDetection.get());
                                // This branch is only reached when the flag was false, so the flip
                                // makes it true and the command below sends SwitchState.ON.
                                mViewModel.postureDetection.set(!mViewModel.postureDetection.get());
                                LogUtil.i("velritra_fun_set", "---------------------------------   postureDetection: "+mViewModel.postureDetection.get());
                                LogUtil.i("velritra_fun_set", "---------------------------------   侧翻检测   开始: ");
                                // Posted before the command is sent. onSubscribe handles it on the
                                // main thread and shows the loading dialog, which closes by itself
                                // after 90 seconds if no 565 arrives.
                                EventBus.getDefault().post(new BaseEvent(564));
                                connectionViewModel
                                        .ecuPostureDetectionSet(mViewModel.postureDetection.get() ? SwitchState.ON : SwitchState.OFF)
                                        .observe(getActivity(), response -> {
                                            LogUtil.i("velritra_fun_set", "---------------------------------   侧翻检测   进入: ");
                                            // Both branches post 565, so the loading dialog closes
                                            // whether the write succeeded or failed. initView then
                                            // reloads the real posture state.
                                            if (!response.isStatusOK()) {
                                                VelritraToast.show(getActivity(), "设置失败:" + response.getStatus());
                                                EventBus.getDefault().post(new BaseEvent(565));
                                            } else {
                                                LogUtil.i("velritra_fun_set", "---------------------------------   侧翻检测   结束: ");
                                                EventBus.getDefault().post(new BaseEvent(565));
                                            }
                                            initView();
                                        });
                            })
                            .bindViewListener(holder -> {
                            })
                            .create()
                            .show();
                }
            }
        });
        mViewModel.enhancedKickstandEvent.addOnPropertyChangedCallback(mEnhancedKickstandCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Both drawables get explicit bounds from their intrinsic size. They are captured
                // by every switch handler and by the bind listener of the dialog below.
                Drawable drawable_open = ContextCompat.getDrawable(getContext(), R.mipmap.ic_cushion_set_swich_open);
                drawable_open.setBounds(0, 0, drawable_open.getIntrinsicWidth(), drawable_open.getIntrinsicHeight());
                Drawable drawable_close = ContextCompat.getDrawable(getContext(), R.mipmap.ic_cushion_set_swich_close);
                drawable_close.setBounds(0, 0, drawable_close.getIntrinsicWidth(), drawable_close.getIntrinsicHeight());
                // The dialog edits templeTimeSelectOpenPup, a working copy of the wheel index.
                // templeTimeSelect is only overwritten on submit, so tv_cancel throws away any
                // wheel change.
                mViewModel.templeTimeSelectOpenPup.set(mViewModel.templeTimeSelect.get());
                // Wheel index -> delay value sent to the controller
                int[] delayTime = {1, 3, 5, 10, 0};

                // Back press and outside touches cannot close this dialog; only tv_cancel or
                // tv_submit do. The two switches send their commands immediately and leave the
                // dialog open.
                PopupCompat.get()
                        .asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_temlpe_set_v2)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.iv_switch1, (pi, view, holder) -> {
                            // ek1 alternates between 1 and 0, and the image changes before any
                            // reply arrives. The new value is the only field pushed for command
                            // 0x2086.
                            mViewModel.ek1.set(mViewModel.ek1.get() == 1 ? 0 : 1);
                            holder.setImageDrawable(R.id.iv_switch1, mViewModel.ek1.get() == 1 ? drawable_open : drawable_close);
                            enterEngineerModeResponse(0x2086, true, mViewModel.ek1.get() == 1 ? 1 : 0, false, 0)
                                    .observe(getActivity(), response -> {
                                        // A common-OK reply is judged by the decimal text of its
                                        // first byte. Any value other than 0 reloads state through
                                        // initView, and so does a non-OK reply. A 0 byte keeps the
                                        // local toggle as it is.
                                        if (response.isCommonOK()) {
                                            String ek = String.valueOf(response.getData().getValue()[0]);
                                            if (ek != "0" && !ek.equals("0")) {
                                                initView();
                                            }
                                        } else {
                                            initView();
                                        }
                                    });
                        })
                        .clickListener(R.id.iv_switch2, (pi, view, holder) -> {
                            // Same flow as switch 1, but using ek2 and command 0x2082.
                            mViewModel.ek2.set(mViewModel.ek2.get() == 1 ? 0 : 1);
                            holder.setImageDrawable(R.id.iv_switch2, mViewModel.ek2.get() == 1 ? drawable_open : drawable_close);
                            enterEngineerModeResponse(0x2082, true, mViewModel.ek2.get() == 1 ? 1 : 0, false, 0)
                                    .observe(getActivity(), response -> {
                                        if (response.isCommonOK()) {
                                            String ek = String.valueOf(response.getData().getValue()[0]);
                                            if (ek != "0" && !ek.equals("0")) {
                                                initView();
                                            }
                                        } else {
                                            initView();
                                        }
                                    });
                        })
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            pi.dismiss();
                            // Turns the wheel index into the delay that is sent. Index 3 gives
                            // delayTime[3] = 10, and index 4 gives 0. The index must stay within 0
                            // to 4; it comes from a wheel over templeList, so that list can have
                            // at most five entries.
                            int ek3 = delayTime[mViewModel.templeTimeSelectOpenPup.get()];
                            LogUtil.i("velritra_ecu", "---------------------------------   tv_submit value:" + ek3);
                            mViewModel.ek3.set(ek3);
                            mViewModel.templeTimeSelect.set(mViewModel.templeTimeSelectOpenPup.get());
                            // isSet1 is false and isSet2 is true, so the payload carries only ek3.
                            // The reply is then judged by its first byte, as for the switches.
                            enterEngineerModeResponse(0x2084, true, 0, true, ek3)
                                    .observe(getActivity(), response -> {
                                        LogUtil.i("velritra_ecu", "---------------------------------   observe   0x2084:" + String.valueOf(response.getData()));
                                        if (response.isCommonOK()) {
                                            String ek = String.valueOf(response.getData().getValue()[0]);
                                            LogUtil.i("velritra_ecu", "---------------------------------   observe   0x2084 getValue:" + ek);
                                            if (ek != "0" && !ek.equals("0")) {
                                                initView();
                                            }
                                        } else {
                                            initView();
                                        }
                                    });
                        })
                        .bindViewListener(holder -> {
                            // Restores both switch images and the wheel position from view-model
                            // state each time the dialog view is bound.
                            holder.setImageDrawable(R.id.iv_switch1, mViewModel.ek1.get() == 1 ? drawable_open : drawable_close);
                            holder.setImageDrawable(R.id.iv_switch2, mViewModel.ek2.get() == 1 ? drawable_open : drawable_close);
                            WheelView wheelView = holder.getView(R.id.tv_content);
                            wheelView.setCyclic(false);
                            wheelView.setCurrentItem(mViewModel.templeTimeSelectOpenPup.get());
                            wheelView.setAdapter(new ArrayWheelAdapter(mViewModel.templeList.get()));
                            // Scrolling commits nothing. The listener only updates the working
                            // index that tv_submit reads.
                            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                    mViewModel.templeTimeSelectOpenPup.set(index);
                                }
                            });
                        })
                        .create()
                        .show();
            }
        });
        // Every capability update triggers a full reload of device state.
        mViewModel.abilityBeanEvent.addOnPropertyChangedCallback(mAbilityBeanCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initView();
            }
        });
    }

    /**
     * Reads each supported feature from the device and stores the result in its view-model flag.
     * The reads are independent asynchronous requests, so replies may arrive in any order, and
     * each sets only its own field. A failed standard read shows a toast and leaves the flag
     * unchanged; a failed engineer-mode read is ignored. The write handlers also call this to
     * reload state.
     */
    void initView() {
        if (!isBleLogin()) {
            return;
        }
        if (mViewModel.supportLightSensor.get()) {
            connectionViewModel.ecuLightSensorEnabledGet().observe(getActivity(), response -> {
                if (!response.isStatusOK()) {
                    VelritraToast.show(getActivity(), "获取失败" + response.getStatus());
                    return;
                }
                mViewModel.lightSensor.set(response.getData() == SwitchState.ON);
            });
        }
        if (mViewModel.supportHandlebarLock.get()) {
            connectionViewModel.ecuHandlebarLockEnabledGet().observe(getActivity(), response -> {
                if (!response.isStatusOK()) {
                    VelritraToast.show(getActivity(), "获取失败" + response.getStatus());
                    return;
                }
                mViewModel.handlebarLock.set(response.getData() == SwitchState.ON);
            });
        }
        // Kickstand, seat sensor and enhanced kickstand are read only when support is reported and
        // either modelType is 0x011B or the matching IntentMsg flag was 1.
        if (mViewModel.supportKickstand.get() && (mViewModel.modelType.get() == 0x011B || mViewModel.isTempleInduction.get())) {
            connectionViewModel.ecuKickstandEnabledGet().observe(getActivity(), response -> {
                if (!response.isStatusOK()) {
                    VelritraToast.show(getActivity(), "获取失败" + response.getStatus());
                    return;
                }
                mViewModel.kickstand.set(response.getData() == SwitchState.ON);
            });
        }
        if (mViewModel.supportSeatSensor.get() && (mViewModel.modelType.get() == 0x011B || mViewModel.isCushionInduction.get())) {
            connectionViewModel.ecuSeatSensorEnabledGet().observe(getActivity(), response -> {
                if (!response.isStatusOK()) {
                    VelritraToast.show(getActivity(), "获取失败" + response.getStatus());
                    return;
                }
                mViewModel.seatSensor.set(response.getData() == SwitchState.ON);
            });
        }
        if (mViewModel.supportPostureDetection.get()) {
            connectionViewModel.ecuPostureDetectionGet().observe(getActivity(), response -> {
                if (!response.isStatusOK()) {
                    VelritraToast.show(getActivity(), "获取失败" + response.getStatus());
                    return;
                }
                mViewModel.postureDetection.set(response.getData() == SwitchState.ON);
            });
        }
        if (mViewModel.supportEnhancedKickstand.get() && (mViewModel.modelType.get() == 0x011B || mViewModel.isEnhancedKickstand.get())) {
            // Engineer-mode reads push neither field, so an empty EncoderData is sent. The state
            // comes from byte index 1 of the reply, not index 0 as in the write replies.
            enterEngineerModeResponse(0x2087, false, 0, false, 0)
                    .observe(getActivity(), response -> {
                        if (response.isCommonOK()) {
                            String ek = String.valueOf(response.getData().getValue()[1]);
                            mViewModel.ek1.set(Integer.parseInt(ek));
                        }
                    });
            enterEngineerModeResponse(0x2083, false, 0, false, 0)
                    .observe(getActivity(), response -> {
                        if (response.isCommonOK()) {
                            String ek = String.valueOf(response.getData().getValue()[1]);
                            mViewModel.ek2.set(Integer.parseInt(ek));
                        }
                    });
            enterEngineerModeResponse(0x2085, false, 0, false, 0)
                    .observe(getActivity(), response -> {
                        LogUtil.i("velritra_ecu", "---------------------------------   observe   0x2085:" + String.valueOf(response.getData()));
                        if (response.isCommonOK()) {
                            // The delay is rebuilt by joining the decimal text of bytes 1 and 2,
                            // not by arithmetic. Bytes 1 and 0 give "10" and so 10; bytes 0 and 5
                            // give "05" and so 5.
                            String ek1 = String.valueOf(response.getData().getValue()[1]);
                            String ek2 = String.valueOf(response.getData().getValue()[2]);
                            LogUtil.i("velritra_ecu", "---------------------------------   observe   0x2085 getValue:" + ek1 + ek2);
                            int ek = Integer.parseInt(ek1 + ek2);
                            LogUtil.i("velritra_ecu", "---------------------------------   observe   0x2085 getValue int:" + ek);
                            mViewModel.ek3.set(ek);
                            // Reverses the delayTime table used on submit: delay 0 maps to index
                            // 4, 1 to 0, 3 to 1, 5 to 2 and 10 to 3. Any other value falls back to
                            // index 0, while ek3 keeps the raw number.
                            switch (ek) {
                                case 0:
                                    mViewModel.templeTimeSelect.set(4);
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
                                default:
                                    mViewModel.templeTimeSelect.set(0);
                                    break;
                            }
                        }
                    });
        }
    }

    @Override
    public void removeEventListener() {
        // Returns early when onCreateView never created the view model. Otherwise it detaches
        // every callback stored by addEventListener.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.lightSensorEvent.removeOnPropertyChangedCallback(mLightSensorCallback);
        mViewModel.handlebarLockEvent.removeOnPropertyChangedCallback(mHandlebarLockCallback);
        mViewModel.kickstandEvent.removeOnPropertyChangedCallback(mKickstandCallback);
        mViewModel.seatSensorEvent.removeOnPropertyChangedCallback(mSeatSensorCallback);
        mViewModel.postureDetectionEvent.removeOnPropertyChangedCallback(mPostureDetectionCallback);
        mViewModel.enhancedKickstandEvent.removeOnPropertyChangedCallback(mEnhancedKickstandCallback);
        mViewModel.abilityBeanEvent.removeOnPropertyChangedCallback(mAbilityBeanCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reapplies the status bar
        // styling for clTitle.
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Main-thread delivery lets these events, posted from the posture submit click and its reply,
     * create and dismiss dialogs. Event 565 dismisses loadPopup, so it relies on an earlier 564
     * having assigned it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        // 564 starts the posture calibration loading dialog, 565 ends it
        switch (event.getTag()) {
            case 564:
                loadPopup = PopupCompat.get()
                        .asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_qgj_fun_set_pd)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(WindowManager.LayoutParams.WRAP_CONTENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(90 * 1000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "姿态校准中…\n请勿移动车辆");
                        })
                        .create();
                loadPopup.show();
                break;
            case 565:
                loadPopup.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView. After this no further 564/565 events reach
        // this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks in order that Bluetooth is on, then that a connection exists, is connected and is
     * logged in. The first check that fails shows a toast, stores false in the view model's
     * isBleLogin and returns false. Otherwise it stores and returns true. The boxed Boolean is
     * unboxed at each call site.
     */
    private Boolean isBleLogin() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.isBleLogin.set(false);
            return false;
        }
        if (connectionViewModel == null ||
                !connectionViewModel.isConnected() ||
                !connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(false);
            return false;
        }
        mViewModel.isBleLogin.set(true);
        return true;
    }

    /**
     * Wraps cmdID in a one-off custom command and returns the Response that getLiveResponse
     * creates for it. Callers observe it with the activity as lifecycle owner. Reads pass false
     * for both flags and send no values; writes push one value. decode returns the reply
     * unchanged, so callers read bytes from getData().getValue() themselves.
     */
    public Response<DecoderData> enterEngineerModeResponse(
            final int cmdID, final boolean isSet1, final int value1, final boolean isSet2, final int value2
    ) {
        return connectionViewModel.getLiveResponse(new CustomLiveCommand.Common<Void, DecoderData>() {
            @Override
            public int getCmdID() {
                LogUtil.i("velritra_ecu", "---------------------------------   getCmdID   cmdID:" + cmdID);
                return cmdID;
            }

            @Override
            public Data encode(Void v) {
                EncoderData d = new EncoderData();
                // Order matters: if both flags are set, value1 is pushed before value2. Both use
                // the same second argument, 17.
                if (isSet1) d.pushValue(value1, 17);
                if (isSet2) d.pushValue(value2, 17);
                LogUtil.i("velritra_ecu", "---------------------------------   encode   d:" + d.toString());
                return d;
            }

            @Override
            public DecoderData decode(DecoderData data) {
                return data;
            }
        });
    }

}
