/*
 * Runs the add-remote-key screen: on entry it checks the key bean passed in the activity intent,
 * writes an add command through the shared manager and starts a one-second countdown. Timer ticks
 * and device replies both arrive as EventBus BaseEvents handled on the main thread in onSubscribe,
 * which decrements the view model's counter, ends with a timeout result, or parses a reply to save
 * the key or close with a result code. View-model events drive toasts, loading and closing, and
 * addFailEvent sends a delete command for the reported id. The add results launch the result
 * activity and finish this one.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeRfjdjtSettingAddKeyAddingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyResultActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.bean.EVBikeJlfbxwSettingAddKeyBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeRfjdjtSettingAddKeyAddingFragment extends BaseFragment {
    private ActivityEvbikeRfjdjtSettingAddKeyAddingBinding mBinding;

    private EVBikeRfjdjtSettingAddKeyAddingViewModel mViewModel;
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mAddSuccCallback;
    private Observable.OnPropertyChangedCallback mAddFailCallback;

    /**
     * Created lazily by cutDown and set to null whenever it is cancelled, because a cancelled
     * Timer cannot take new tasks; null means no countdown is running.
     */
    private Timer timer;

    /**
     * Package-private and fetched from the application only when still null, so a value set before
     * onCreateView is kept.
     */
    VelritraBleManager velritraBleManager;

    /**
     * The intent payload; the timeout and bad-input paths reuse it for the result screen, while
     * device replies and success build a fresh IntentMsg.
     */
    private IntentMsg intentMsg;

    public static EVBikeRfjdjtSettingAddKeyAddingFragment getInstance() {
        return new EVBikeRfjdjtSettingAddKeyAddingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityEvbikeRfjdjtSettingAddKeyAddingBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeRfjdjtSettingAddKeyAddingViewModel.class);
        mBinding.setViewModel(mViewModel);

        if(velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // Reads the launching activity's parcelable under the key "IntentMsg"; it must be present,
        // because its fields are read on the next line.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.addKeyScanStr.set(intentMsg.addKeyScanStr);
        mViewModel.checkKeyBean.set(intentMsg.checkKeyBean);
        LogUtil.i("dev_add_key", "--------------------------------- adding   mViewModel.addKeyScanStr.get():" + mViewModel.addKeyScanStr.get());

        // Registered here and unregistered in onDestroy; onSubscribe only receives events between
        // the two.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupView();
        // The add command is only sent when the passed key bean has a non-empty key and type;
        // otherwise the screen goes straight to the failure result, code 4, without writing to the
        // device.
        if(mViewModel.checkKeyBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkKeyBean.get().getKey())&& StringUtils.isNotEmptyString(mViewModel.checkKeyBean.get().getType())) {
            addRemoteController(mViewModel.checkKeyBean.get().getType());
            // The countdown starts right after the write, so a device that never answers ends at
            // the timeout result.
            cutDown();
        } else {
            VelritraToast.show(getActivity(), "添加遥控器失败");
            intentMsg.qgjAddKeyResult = 4;
            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
            getActivity().finish();
        }
    }

    @Override
    public void removeEventListener() {
        // Returns early when called before onCreateView has created the view model.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.addSuccEvent.removeOnPropertyChangedCallback(mAddSuccCallback);
        mViewModel.addFailEvent.removeOnPropertyChangedCallback(mAddFailCallback);
    }

    @Override
    public void addEventListener() {
        // Each callback is kept in a field so removeEventListener can detach the same instance.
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
                // Back closes the host activity rather than only removing the fragment.
                getActivity().finish();
            }
        });

        mViewModel.addSuccEvent.addOnPropertyChangedCallback(mAddSuccCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), "添加遥控器成功");
                // Tag 345 is posted for other subscribers before this screen closes, and the
                // result carries code 1 in a new IntentMsg rather than the one from the intent.
                EventBus.getDefault().post(new BaseEvent(345));
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.qgjAddKeyResult = 1;
                ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                getActivity().finish();
            }
        });

        mViewModel.addFailEvent.addOnPropertyChangedCallback(mAddFailCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The countdown was stopped when the bike accepted the key; it runs again so the
                // screen still ends with the timeout result.
                cutDown();
                String id = mViewModel.addFailEvent.get().getContentIfNotHandled().getId();
                // The id arrives as decimal and is sent as eight upper-case hex digits: "255"
                // gives toHexString "ff", %8s pads it to six spaces plus "ff", the spaces become
                // zeros, and the result is "000000FF". Integer.toHexString prints the unsigned
                // form, so an id of "-1" becomes "FFFFFFFF".
                String idStr = String.format("%8s", Integer.toHexString(Integer.parseInt(id))).replace(' ', '0').toUpperCase();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 删除ID: " + idStr);
                // writeType 2 marks the pending write as a delete, which addOrDeleteKey uses to
                // read the next reply as a delete result.
                mViewModel.writeType.set(2);
                velritraBleManager.writeData("85" + "07" + "4A" + "41" + "07" + idStr + "9ABCDE", 601);
            }
        });
    }

    private void cutDown() {
        if(timer == null) {
            timer = new Timer();
        }
        // The first tick comes one second after scheduling, then one every second. The task runs
        // on the Timer thread, so it only posts tags and leaves counting and UI work to
        // onSubscribe on the main thread: 343 while cunDownNum is above zero, 344 once it reaches
        // zero. Calling cutDown while a timer exists adds a second task to that timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(mViewModel.cunDownNum.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(343));
                } else {
                    EventBus.getDefault().post(new BaseEvent(344));
                }
            }
        }, 1000, 1000);
    }

    private void addRemoteController(String type) {
        // equals decides the match, so any type other than "1" takes the else branch.
        if(type == "1" || "1".equals(type)) {
            mViewModel.writeType.set(1);
            // The two add commands differ only in the byte after "05": "01" for type "1" and "00"
            // otherwise. writeType 1 marks the pending write as an add.
            velritraBleManager.writeData("85" + "09" + "4A" + "41" + "05" + "01" + "0103842000DE", 601);
        } else {
            mViewModel.writeType.set(1);
            velritraBleManager.writeData("85" + "09" + "4A" + "41" + "05" + "00" + "0103842000DE", 601);
        }
    }

    public void setupView() {
        // Plays the adding animation from the assets folder and repeats it 30 times; it runs apart
        // from the countdown and is only stopped on timeout.
        mBinding.lavAdd.setImageAssetsFolder("addkey");//文件夹名称
        mBinding.lavAdd.setAnimation("addkey/addkey.json");//动画文件名称
        mBinding.lavAdd.setSpeed(1);//播放倍数
        mBinding.lavAdd.setRepeatCount(30);//循环次数，-1为无限循环
        mBinding.lavAdd.playAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Parses a device reply according to writeType, with the same layout onSubscribe uses for tag
     * 628, where characters 10–12 hold the state. For an add, state 01 saves the key, and states
     * 02, 05 and 04 end at result codes 4, 3 and 2; other states do nothing. For a delete, only
     * state 01 is acted on, with a toast.
     */
    void addOrDeleteKey(String s) {
        if(mViewModel.writeType.get() == 1) {
            String state = s.substring(10, 12);
            LogUtil.i("dev_nordicsemi", "--------------------------------- 状态: " + state);
            IntentMsg intentMsg = new IntentMsg();
            switch (state) {
                case "01":
                    Integer id = Integer.valueOf(s.substring(12, 20),16);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- id: " + id);

                    String prop = s.substring(21, 22);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- prop: " + prop);

                    String index = s.substring(22, 24);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- index: " + index);

                    String keyCount = s.substring(24, 26);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- keyCount: " + keyCount);

                    EVBikeJlfbxwSettingAddKeyBean bean = new EVBikeJlfbxwSettingAddKeyBean();
                    bean.setId(id + "");
                    bean.setKeyIndex(index);
                    bean.setProp(prop);
                    bean.setKeyCount(keyCount);
                    mViewModel.saveParts(mViewModel.addKeyScanStr.get(), bean);

                    break;

                case "02":
                    VelritraToast.show(getActivity(), "添加遥控器失败");
                    intentMsg.qgjAddKeyResult = 4;
                    ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                    getActivity().finish();
                    break;

                case "05":
                    VelritraToast.show(getActivity(), "请勿重复添加钥匙");
                    intentMsg.qgjAddKeyResult = 3;
                    ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                    getActivity().finish();
                    break;

                case "04":
                    VelritraToast.show(getActivity(), "添加遥控器超时");
                    intentMsg.qgjAddKeyResult = 2;
                    ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                    getActivity().finish();
                    break;
            }
        } else {
            String state = s.substring(10, 12);
            if(state == "01" || "01".equals(state)) {
                VelritraToast.show(getActivity(), "添加失败，已删除");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown and unregisters from EventBus so no tick or reply reaches a
        // destroyed fragment.
        super.onDestroy();
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent object) {
        switch (object.getTag()) {
            case 343:
                // Decrements only while the counter is above zero; the timer task posts 344 once
                // it reads zero, so the counter never goes below zero here.
                Integer cunDownNum = mViewModel.cunDownNum.get();
                if(cunDownNum > 0) {
                    cunDownNum--;
                    mViewModel.cunDownNum.set(cunDownNum);
                }
                break;

            case 344:
                // The timer is stopped first so later ticks do not post 344 again and launch the
                // result screen a second time.
                if(timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Resets and stops the animation before the timeout result is shown with code 2,
                // reusing the intent's IntentMsg.
                mBinding.lavAdd.setProgress(0);
                mBinding.lavAdd.pauseAnimation();
                mBinding.lavAdd.cancelAnimation();
                VelritraToast.show(getActivity(), "添加遥控器超时");
                intentMsg.qgjAddKeyResult = 2;
                ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                getActivity().finish();
                break;

            case 628:
            {
                // The payload must be a String of at least ten characters. Characters 6–10 pick
                // the handler: "4105" for add replies and "4107" for delete replies; anything else
                // is ignored.
                String s = (String) object.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 收到设备发送的信息: " + s);
                String comPage = s.substring(6, 10);
                LogUtil.i("dev_nordicsemi", "---------------------------------  comPage: " + comPage);
                //4105 增
                if(comPage.equals("4105") || "4105" == comPage) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 4105");
                    String state = s.substring(10, 12);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 状态: " + state);
                    // This local IntentMsg shadows the field, so these results do not carry the
                    // intent's data.
                    IntentMsg intentMsg = new IntentMsg();
                    switch (state) {
                        case "01":
                            // The bike accepted the key, so the countdown stops while the server
                            // saves it.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            // State 01 needs a reply of at least 26 characters: characters 12–20
                            // hold eight hex digits of id, 21 holds prop (character 20 is
                            // skipped), 22–24 hold index and 24–26 hold keyCount. The id is parsed
                            // as a long and then cast to int, keeping the 32 bits, so "0000002A"
                            // gives 42 and "FFFFFFFF" gives -1; the decimal string of that value
                            // is stored.
                            Integer id = (int) Long.parseLong(s.substring(12, 20),16);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- id: " + id);

                            String prop = s.substring(21, 22);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- prop: " + prop);

                            String index = s.substring(22, 24);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- index: " + index);

                            String keyCount = s.substring(24, 26);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- keyCount: " + keyCount);

                            EVBikeJlfbxwSettingAddKeyBean bean = new EVBikeJlfbxwSettingAddKeyBean();
                            bean.setId(id + "");
                            bean.setKeyIndex(index);
                            bean.setProp(prop);
                            bean.setKeyCount(keyCount);
                            // This branch launches no result screen; the screen waits with the
                            // countdown stopped.
                            mViewModel.saveParts(mViewModel.addKeyScanStr.get(), bean);

                            break;

                        case "02":
                            VelritraToast.show(getActivity(), "添加遥控器失败");
                            // Device states map to results: 02 (failure) gives 4, 05 (duplicate)
                            // gives 3 and 04 (timeout) gives 2; other states are ignored.
                            intentMsg.qgjAddKeyResult = 4;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                            getActivity().finish();
                            break;

                        case "05":
                            VelritraToast.show(getActivity(), "请勿重复添加钥匙");
                            intentMsg.qgjAddKeyResult = 3;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                            getActivity().finish();
                            break;

                        case "04":
                            VelritraToast.show(getActivity(), "添加遥控器超时");
                            intentMsg.qgjAddKeyResult = 2;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                            getActivity().finish();
                            break;
                    }
                }
                //4107 删
                else if(comPage.equals("4107") || "4107" == comPage) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 4107");
                    String state = s.substring(10, 12);
                    // For a delete reply only state 01 is acted on, with a toast. The screen stays
                    // open, and the countdown restarted by addFailEvent keeps running.
                    if(state == "01" || "01".equals(state)) {
                        VelritraToast.show(getActivity(), "添加失败，已删除");
                    }
                }
            }
            break;
        }
    }
}
