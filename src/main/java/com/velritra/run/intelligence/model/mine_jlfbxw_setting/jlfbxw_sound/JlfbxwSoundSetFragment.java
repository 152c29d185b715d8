/*
 * Shows and changes a BLE device's sound settings: a mute switch (soundType), four per-action
 * flags (start, stop, unlock, lock) and an induction flag, all observable fields of
 * JlfbxwSoundSetViewModel. Initial switch states come from the activity's IntentMsg extra, then
 * onViewCreated sends a BLE query whose reply arrives as an EventBus BaseEvent and overwrites the
 * flags. Each view-model event toggles one flag locally and writes a full frame built from all
 * current flags, so the fields must match the device. When BLE is not usable, mute toggles are
 * posted on the EventBus and the switch flips at once, while the other toggles only show a toast.
 * EventBus registration in onCreateView is paired with unregister in onDestroy.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityJlfbxwSoundSetBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JlfbxwSoundSetFragment extends BaseFragment {
    private ActivityJlfbxwSoundSetBinding mBinding;
    private JlfbxwSoundSetViewModel mViewModel;
    /**
     * Taken from the application in onCreateView when still null; isBleLogin and the mute handler
     * treat null as not connected.
     */
    VelritraBleManager velritraBleManager;

    /**
     * Returns a new instance on every call with no arguments Bundle, because all start state is
     * read from the activity's intent.
     */
    public static JlfbxwSoundSetFragment getInstance() {
        JlfbxwSoundSetFragment jlfbxwSoundSetFragment = new JlfbxwSoundSetFragment();
        return jlfbxwSoundSetFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityJlfbxwSoundSetBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(JlfbxwSoundSetViewModel.class);
        mBinding.setViewModel(mViewModel);
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // The launching intent must carry an "IntentMsg" extra, since its fields are read on the
        // next lines without a null check.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // soundType is true when muteStatus is 0, so true means not muted, the same mapping the
        // MQTT case uses.
        mViewModel.soundType.set(intentMsg.muteStatus == 0 ? true : false);
        mViewModel.isCushionInduction.set(intentMsg.isCushionInduction);
        mViewModel.isTempleInduction.set(intentMsg.isTempleInduction);

        // Registered here and unregistered in onDestroy; onSubscribe writes to mViewModel, which
        // is created just above.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The query is sent only once the view exists, so the reply can update fields bound to the
        // layout.
        initView();
    }

    @Override
    public void addEventListener() {
        // These observables act as triggers: any change fires the callback, and only
        // showMessageEvent's value is read.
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

        mViewModel.soundEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same readiness test as isBleLogin but with no toast; on this path soundType is
                // left unchanged until the 8503B526 or 8503B527 reply sets it.
                if (BleUtil.checkBluetoothAndIsOpen(mActivity) &&
                        (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3)) {
                    if (mViewModel.soundType.get()) {
                        //设置静音
                        velritraBleManager.writeData("85034A2600123456789ABCDE", 10);
                    } else {
                        //解除静音
                        velritraBleManager.writeData("85034A2700123456789ABCDE", 10);
                    }
                } else {
                    // Without a usable BLE link, event 291 or 292 is posted and the switch flips
                    // right away, with no device reply awaited.
                    if (mViewModel.soundType.get()) {
                        EventBus.getDefault().post(new BaseEvent(291));
                        //设置静音
                        mViewModel.soundType.set(false);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(292));
                        //解除静音
                        mViewModel.soundType.set(true);
                    }
                }
            }
        });

        mViewModel.inductionEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // When BLE is not ready, isBleLogin has already shown a toast and the flag is left
                // unchanged.
                if (!isBleLogin()) {
                    return;
                }
                // Toggles between "0" and "A": any value other than "0", including null, becomes
                // "0".
                if ("0".equals(mViewModel.inductionType.get()) || mViewModel.inductionType.get() == "0") {
                    mViewModel.inductionType.set("A");
                } else {
                    mViewModel.inductionType.set("0");
                }
                // The frame is a fixed prefix, then start, stop, unlock and lock, a fixed "A",
                // induction, and a fixed suffix. For example, A, 0, A, 0 with induction 0 gives
                // "85064A3C02A0A0A0789ABCDE".
                velritraBleManager.writeData("85064A3C02" + mViewModel.startType.get() + mViewModel.stopType.get() + mViewModel.unlockType.get() + mViewModel.lockType.get() + "A"
                        + mViewModel.inductionType.get() + "789ABCDE", 10);
            }
        });
        mViewModel.startEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Same toggle and full-frame write as the induction handler; every flag is resent,
                // so only the toggled one changes on the device.
                if ("0".equals(mViewModel.startType.get()) || mViewModel.startType.get() == "0") {
                    mViewModel.startType.set("A");
                } else {
                    mViewModel.startType.set("0");
                }

                velritraBleManager.writeData("85064A3C02" + mViewModel.startType.get() + mViewModel.stopType.get() + mViewModel.unlockType.get() + mViewModel.lockType.get() + "A"
                        + mViewModel.inductionType.get() + "789ABCDE", 10);
            }
        });
        mViewModel.stopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                if ("0".equals(mViewModel.stopType.get()) || mViewModel.stopType.get() == "0") {
                    mViewModel.stopType.set("A");
                } else {
                    mViewModel.stopType.set("0");
                }

                velritraBleManager.writeData("85064A3C02" + mViewModel.startType.get() + mViewModel.stopType.get() + mViewModel.unlockType.get() + mViewModel.lockType.get() + "A"
                        + mViewModel.inductionType.get() + "789ABCDE", 10);
            }
        });
        mViewModel.lockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                if ("0".equals(mViewModel.lockType.get()) || mViewModel.lockType.get() == "0") {
                    mViewModel.lockType.set("A");
                } else {
                    mViewModel.lockType.set("0");
                }

                velritraBleManager.writeData("85064A3C02" + mViewModel.startType.get() + mViewModel.stopType.get() + mViewModel.unlockType.get() + mViewModel.lockType.get() + "A"
                        + mViewModel.inductionType.get() + "789ABCDE", 10);
            }
        });
        mViewModel.unlockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                if ("0".equals(mViewModel.unlockType.get()) || mViewModel.unlockType.get() == "0") {
                    mViewModel.unlockType.set("A");
                } else {
                    mViewModel.unlockType.set("0");
                }
                velritraBleManager.writeData("85064A3C02" + mViewModel.startType.get() + mViewModel.stopType.get() + mViewModel.unlockType.get() + mViewModel.lockType.get() + "A"
                        + mViewModel.inductionType.get() + "789ABCDE", 10);
            }
        });
        mViewModel.allEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // If at least one of the four action flags is "0", all four become "A"; they are
                // all cleared only when none is "0". For example, A, A, 0, A turns into all A. The
                // induction flag is kept as it is.
                if (mViewModel.stopType.get() == "0" || "0".equals(mViewModel.stopType.get()) ||
                        mViewModel.startType.get() == "0" || "0".equals(mViewModel.startType.get()) ||
                        mViewModel.lockType.get() == "0" || "0".equals(mViewModel.lockType.get()) ||
                        mViewModel.unlockType.get() == "0" || "0".equals(mViewModel.unlockType.get())) {
                    mViewModel.stopType.set("A");
                    mViewModel.startType.set("A");
                    mViewModel.lockType.set("A");
                    mViewModel.unlockType.set("A");
                    velritraBleManager.writeData("85064A3C02AAAAA" + mViewModel.inductionType.get() + "789ABCDE", 10);
                } else {
                    mViewModel.stopType.set("0");
                    mViewModel.startType.set("0");
                    mViewModel.lockType.set("0");
                    mViewModel.unlockType.set("0");
                    velritraBleManager.writeData("85064A3C0200000" + mViewModel.inductionType.get() + "789ABCDE", 10);
                }
            }
        });
        mViewModel.tipEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A drop-down anchored to tvSoundTitle at offset 50, -290 with no dimming; it
                // closes on an outside tap or after 30000 ms. Its text says only the anti-theft
                // alarm sound can be set, not the instrument prompt tones.
                PopupCompat.get().asPopupWindow(getActivity())
                        .view(R.layout.pup_sound_set)
                        .applyAsDropDown(mBinding.tvSoundTitle, 50, -290, Gravity.START)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_content, "仅设置防盗器声音， \n仪表提示音无法修改");
                        })
                        .create().show();
            }
        });

    }

    /**
     * Holds the status character from the most recent reply; it is shared by three reply cases and
     * starts empty.
     */
    private String substring = "";

    private IntentMsg intentMsg;

    /**
     * Called from onViewCreated and again after a failed settings write, so the flags resync from
     * the device. The 8506B53C branch of onSubscribe maps the query's reply onto the flags.
     */
    void initView() {
        if (!isBleLogin()) {
            return;
        }
        velritraBleManager.writeData("85034A3C01123456789ABCDE", 10);
    }

    /**
     * Runs on the main thread, so bound observable fields can be set directly; tags other than
     * 401, 384 and 516 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 401: {
                String resultData = (String) baseEvent.getObject();
                LogUtil.d("--------------------------------- resultData: " + resultData);
                // The first eight characters pick the reply kind, and unmatched prefixes are
                // ignored. A string shorter than the indexes read in a branch makes substring
                // throw.
                switch (resultData.substring(0, 8)) {

                    case "8506B53C":
                        //声音查询
                        String induction = resultData.substring(10, 16);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 声音查询: " + resultData);
                        String[] str = StringUtils.strToArray(induction);
                        mViewModel.startType.set(str[0]);
                        mViewModel.stopType.set(str[1]);
                        mViewModel.unlockType.set(str[2]);
                        mViewModel.lockType.set(str[3]);
                        mViewModel.inductionType.set(str[5]);
                        break;

                    case "8504B53C":
                        // A status character of "2" at index 11 counts as failure. The flag was
                        // already toggled locally, so initView re-queries to restore the device's
                        // real state.
                        substring = resultData.substring(11, 12);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 声音设置: " + resultData);
                        if (substring.equals("2") || "2" == substring) {
                            VelritraToast.show(mActivity, "命令发送失败");
                            initView();
                        }
                        break;

                    case "8503B526":
                        // On "1" at index 9, only a toast is shown and the switch stays as it was;
                        // any other value confirms mute, so soundType becomes false.
                        substring = resultData.substring(9, 10);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 静音返回: " + substring);
                        if (substring.equals("1") || "1" == substring) {
                            VelritraToast.show(mActivity, "设置静音失败");
                        } else {
                            mViewModel.soundType.set(false);
                        }
                        break;

                    case "8503B527":
                        // Mirrors the mute reply: on "1" at index 9 the switch is unchanged,
                        // otherwise unmuted is confirmed and soundType becomes true.
                        substring = resultData.substring(9, 10);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 解除静音返回: " + substring);
                        if (substring.equals("1") || "1" == substring) {
                            VelritraToast.show(mActivity, "解除静音命令发送失败");
                        } else {
                            mViewModel.soundType.set(true);
                        }
                        break;

                }

                break;
            }

            case 384: {
                String resultData = (String) baseEvent.getObject();
                // Strings under 20 characters are dropped without changing any state.
                if (resultData.length() < 20) {
                    return;
                }
                // Only the pass with i == 0 acts, so only the first two hex characters are read.
                for (int i = 0; i < resultData.length(); i += 6) {
                    if (i == 0) {
                        String hexByteStr = resultData.substring(i, i + 2);
                        int value = Integer.parseInt(hexByteStr, 16) & 0xff;
                        String binaryString = Integer.toBinaryString(value);
                        // Pads to eight binary digits, for example 0x04 gives "100", then
                        // "00000100". When strToArray yields eight entries, entry 5 is the bit
                        // worth 4: here it is "1", so soundType is false, while 0x00 gives "0" and
                        // true.
                        binaryString = String.format("%8s", binaryString).replace(' ', '0');
                        String[] soundResult = StringUtils.strToArray(binaryString);
                        if (soundResult != null && soundResult.length == 8) {
                            if (soundResult[5].equals("0")) {
                                mViewModel.soundType.set(true);
                            } else {
                                mViewModel.soundType.set(false);
                            }
                        }
                    }
                }
                break;
            }

            /**
             * mqtt更新状态
             */
            case 516: {
                // muteStatus 1 means muted and sets soundType false; any other value sets true.
                MqttPayloadBean bean = (MqttPayloadBean) baseEvent.getObject();
                if (bean.getMuteStatus() == 1) {
                    //已静音
                    mViewModel.soundType.set(false);
                } else {
                    mViewModel.soundType.set(true);
                }
                break;
            }
        }
    }

    /**
     * The status bar style is reapplied on each resume because another screen may have changed it.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops onSubscribe from receiving events after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bluetooth being off is checked first, with its own toast. Otherwise the manager must exist,
     * be connected and report connect type 3. Every outcome updates mViewModel.isBleLogin, and the
     * returned Boolean is never null.
     */
    private Boolean isBleLogin() {
        boolean bluetoothAndIsOpen = BleUtil.checkBluetoothAndIsOpen(mActivity);

        if (!bluetoothAndIsOpen) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.isBleLogin.set(false);
            return false;
        } else if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(false);
            return false;
        } else {
            mViewModel.isBleLogin.set(true);
            return true;
        }

    }

    @Override
    public void removeEventListener() {

    }
}
