/*
 * Adds a remote key to the vehicle over Bluetooth. On start it writes an add command chosen by the
 * key type, runs a once-per-second countdown, and waits for the device's reply. Timer ticks and
 * device replies both arrive as EventBus events and are handled on the main thread in onSubscribe.
 * That handler decrements the countdown, ends with a timeout result, or parses the reply. An
 * accepted key stops the countdown and is saved through the view model, whose success or failure
 * events then open the result screen or restart the countdown and send a delete command for that
 * key ID.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeBeuozbSettingAddKeyAddingBinding;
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

/**
 * 添加钥匙  extra IntentMsg
 */
public class EVBikeBeuozbSettingAddKeyAddingFragment extends BaseFragment {

    private ActivityEvbikeBeuozbSettingAddKeyAddingBinding mBinding;
    private EVBikeBeuozbSettingAddKeyAddingViewModel mViewModel;
    /**
     * The callbacks are kept in fields so removeEventListener can detach exactly the instances
     * that addEventListener attached.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mAddSuccCallback;
    private Observable.OnPropertyChangedCallback mAddFailCallback;
    /**
     * This is the incoming extra; its scan string and key bean seed the view model, and the
     * early-failure and timeout paths reuse it as the result-screen extra.
     */
    private IntentMsg intentMsg;
    VelritraBleManager velritraBleManager;
    /**
     * This is null whenever no countdown runs; every stop path cancels and clears it, because a
     * cancelled java.util.Timer cannot be scheduled again, so cutDown must build a new one.
     */
    private Timer timer;

    public static EVBikeBeuozbSettingAddKeyAddingFragment getInstance() {
        return new EVBikeBeuozbSettingAddKeyAddingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityEvbikeBeuozbSettingAddKeyAddingBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeBeuozbSettingAddKeyAddingViewModel.class);
        mBinding.setViewModel(mViewModel);
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // The launching screen must pass a parcelable extra under "IntentMsg"; its scan string and
        // key bean are copied into the view model before anything is written to the device.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.addKeyScanStr.set(intentMsg.addKeyScanStr);
        mViewModel.checkKeyBean.set(intentMsg.checkKeyBean);
        LogUtil.i("dev_add_key", "--------------------------------- adding   mViewModel.addKeyScanStr.get():" + mViewModel.addKeyScanStr.get());
        // Registered here, before onViewCreated starts the countdown, so the first tick event has
        // a subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        // The add command is written only when the key bean has both a non-empty key and a
        // non-empty type; otherwise nothing goes to the device and the page ends at once with
        // result code 4.
        if (mViewModel.checkKeyBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkKeyBean.get().getKey()) && StringUtils.isNotEmptyString(mViewModel.checkKeyBean.get().getType())) {
            addRemoteController(mViewModel.checkKeyBean.get().getType());
            cutDown();
        } else {
            VelritraToast.show(getActivity(), "添加遥控器失败");
            intentMsg.qgjAddKeyResult = 4;
            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
            getActivity().finish();
        }

    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // getContentIfNotHandled hands the message out once, so a repeated notification
                // for the same event shows no second toast.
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

        mViewModel.addSuccEvent.addOnPropertyChangedCallback(mAddSuccCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), "添加遥控器成功");
                // Tag 345 is broadcast to other subscribers; the new IntentMsg carries only result
                // code 1 to the result screen.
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
                // The countdown was stopped when the device accepted the key; it runs again so the
                // page still ends with the timeout result.
                cutDown();
                // The id was stored as a decimal string (keyId + "") when the bean was built, so
                // it is parsed in base 10 here.
                Integer keyId = Integer.parseInt(mViewModel.addFailEvent.get().getContentIfNotHandled().getId());
                // For example, keyId 26 gives "1a", "%8s" pads it to six spaces plus "1a", and the
                // space swap and upper-casing give "0000001A".
                String id8Str = String.format("%8s", Integer.toHexString(keyId)).replace(' ', '0').toUpperCase();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 删除ID: " + id8Str);
                // writeType 2 marks that the next device reply answers a delete rather than an
                // add.
                mViewModel.writeType.set(2);
                // The command is a fixed prefix, the 8-digit key ID and a fixed suffix; the device
                // answers with page "4107", which onSubscribe handles.
                velritraBleManager.writeData("85074A4107" + id8Str + "9ABCDE", 3);
            }
        });
    }

    /**
     * The task only posts events and never touches the UI, so the count change and screen updates
     * happen in onSubscribe on the main thread. Starting from 10, ticks at 1 s to 10 s each post
     * 343 and take the count to 0, and the tick at about 11 s posts 344, the timeout.
     */
    private void cutDown() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.cunDownNum.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(343));
                } else {
                    EventBus.getDefault().post(new BaseEvent(344));
                }
            }
        }, 1000, 1000);
    }


    /**
     * 写入添加遥控器
     */
    private void addRemoteController(String type) {
        // Type "1" selects the first command; any other type selects the second. Both paths set
        // writeType 1, so the reply is read as an add result.
        if (type != null && (type == "1" || "1".equals(type))) {
            mViewModel.writeType.set(1);
            velritraBleManager.writeData("85094A4105010103842000DE", 3);
        } else {
            mViewModel.writeType.set(1);
            velritraBleManager.writeData("85094A4105000103842000DE", 3);
        }
    }

    /**
     * Loads the animation and its images from the "addkey" assets folder and plays it at normal
     * speed, repeated 30 times, while the page waits.
     */
    public void setupView() {
        mBinding.lavAdd.setImageAssetsFolder("addkey");
        mBinding.lavAdd.setAnimation("addkey/addkey.json");
        //设置动画速度
        mBinding.lavAdd.setSpeed(1);
        //设置动画循环播放次数
        mBinding.lavAdd.setRepeatCount(30);
        mBinding.lavAdd.playAnimation();
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Parses the same reply layout as the 376 branch of onSubscribe, but picks add or delete
     * handling from writeType rather than from the reply's page field; the status is characters 10
     * to 12.
     */
    void addOrDeleteKey(String result) {
        if (mViewModel.writeType.get() == 1) {//添加遥控器
            String runStatus = result.substring(10, 12);
            LogUtil.i("dev_nordicsemi", "--------------------------------- 状态: " + runStatus);
            IntentMsg intentMsg = new IntentMsg();
            switch (runStatus) {
                case "01"://添加成功
                    // Characters 12 to 20 are read as a base-16 key ID.
                    Integer keyId = Integer.valueOf(result.substring(12, 20), 16);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- id: " + keyId);
                    String prop = result.substring(21, 22);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- prop: " + prop);
                    String index = result.substring(22, 24);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- index: " + index);
                    String keyCount = result.substring(24, 26);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- keyCount: " + keyCount);
                    EVBikeJlfbxwSettingAddKeyBean evBikeJlfbxwSettingAddKeyBean = new EVBikeJlfbxwSettingAddKeyBean();
                    evBikeJlfbxwSettingAddKeyBean.setId(keyId + "");
                    evBikeJlfbxwSettingAddKeyBean.setKeyIndex(index);
                    evBikeJlfbxwSettingAddKeyBean.setProp(prop);
                    evBikeJlfbxwSettingAddKeyBean.setKeyCount(keyCount);
                    mViewModel.saveParts(mViewModel.addKeyScanStr.get(), evBikeJlfbxwSettingAddKeyBean);
                    break;
                case "02"://添加失败
                    VelritraToast.show(getActivity(), "添加遥控器失败");
                    intentMsg.qgjAddKeyResult = 4;
                    ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                    getActivity().finish();
                    break;
                case "04"://添加超时
                    VelritraToast.show(getActivity(), "添加遥控器超时");
                    intentMsg.qgjAddKeyResult = 2;
                    ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                    getActivity().finish();
                    break;
                case "05"://重复添加
                    VelritraToast.show(getActivity(), "请勿重复添加钥匙");
                    intentMsg.qgjAddKeyResult = 3;
                    ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                    getActivity().finish();
                    break;
            }
        } else {//删除遥控器
            String runStatus = result.substring(10, 12);
            if (runStatus == "01" || "01".equals(runStatus)) {
                VelritraToast.show(getActivity(), "添加失败，已删除");
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the timer thread's posts on the UI thread, so the countdown field,
     * the animation and the activity are changed only there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 343:
                Integer cutDown = mViewModel.cunDownNum.get();
                // Ticks that arrive after the count has reached zero leave it at zero.
                if (cutDown > 0) {
                    mViewModel.cunDownNum.set(--cutDown);
                }
                break;
            case 344:
                // The timer is cancelled first so that no further 344 events are posted while the
                // page closes.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // The animation is reset to its first frame and stopped before the result screen
                // opens.
                mBinding.lavAdd.setProgress(0);
                mBinding.lavAdd.pauseAnimation();
                mBinding.lavAdd.cancelAnimation();
                VelritraToast.show(getActivity(), "添加遥控器超时");
                // The incoming intentMsg is reused, so the result screen gets its original fields
                // plus result code 2.
                intentMsg.qgjAddKeyResult = 2;
                ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                getActivity().finish();
                break;
            case 376:
                String result = (String) event.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 收到设备发送的信息: " + result);
                // Characters 6 to 10 name the reply's page: "4105" answers the add command and
                // "4107" answers the delete command. Characters 10 to 12 hold the status.
                String comPage = result.substring(6, 10);
                LogUtil.i("dev_nordicsemi", "---------------------------------  comPage: " + comPage);
                if (comPage.equals("4105") || ("4105" == comPage)) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- " + 4105);
                    String runStatus = result.substring(10, 12);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 状态: " + runStatus);
                    // This local IntentMsg shadows the field, so the result screens opened from
                    // this switch receive only the result code.
                    IntentMsg intentMsg = new IntentMsg();
                    switch (runStatus) {
                        case "01"://添加成功
                            // The device accepted the key, so the countdown stops while the
                            // server saves it.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            // Parsing through Long lets all eight hex digits succeed; for example,
                            // "FFFFFFFF" becomes 4294967295 and then the int -1.
                            Integer keyId = (int) Long.parseLong(result.substring(12, 20), 16);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- id: " + keyId);
                            // Character 20 is skipped: prop is the single character 21, index is
                            // 22 to 24 and keyCount is 24 to 26, so a success reply must hold at
                            // least 26 characters.
                            String prop = result.substring(21, 22);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- prop: " + prop);
                            String index = result.substring(22, 24);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- index: " + index);
                            String keyCount = result.substring(24, 26);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- keyCount: " + keyCount);
                            EVBikeJlfbxwSettingAddKeyBean evBikeJlfbxwSettingAddKeyBean = new EVBikeJlfbxwSettingAddKeyBean();
                            evBikeJlfbxwSettingAddKeyBean.setId(keyId + "");
                            evBikeJlfbxwSettingAddKeyBean.setKeyIndex(index);
                            evBikeJlfbxwSettingAddKeyBean.setProp(prop);
                            evBikeJlfbxwSettingAddKeyBean.setKeyCount(keyCount);
                            // The outcome returns through addSuccEvent or addFailEvent, which are
                            // handled in addEventListener.
                            mViewModel.saveParts(mViewModel.addKeyScanStr.get(), evBikeJlfbxwSettingAddKeyBean);
                            break;
                        // Status "02" maps to result code 4, "04" to 2 and "05" to 3. Any other
                        // status is ignored, and the running countdown ends the page with a
                        // timeout.
                        case "02"://添加失败
                            VelritraToast.show(getActivity(), "添加遥控器失败");
                            intentMsg.qgjAddKeyResult = 4;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                            getActivity().finish();
                            break;
                        case "04"://添加超时
                            VelritraToast.show(getActivity(), "添加遥控器超时");
                            intentMsg.qgjAddKeyResult = 2;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                            getActivity().finish();
                            break;
                        case "05"://重复添加
                            VelritraToast.show(getActivity(), "请勿重复添加钥匙");
                            intentMsg.qgjAddKeyResult = 3;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                            getActivity().finish();
                            break;
                    }
                } else if (comPage.equals("4107") || ("4107" == comPage)) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- " + 4107);
                    String runStatus = result.substring(10, 12);
                    // Only status "01" shows the deleted message; the page still closes when the
                    // restarted countdown reaches zero.
                    if (runStatus == "01" || "01".equals(runStatus)) {
                        VelritraToast.show(getActivity(), "添加失败，已删除");
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer thread from posting tick events after the fragment is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void removeEventListener() {
        // The view model is null if onCreateView never ran, and then no callbacks were attached.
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
}
