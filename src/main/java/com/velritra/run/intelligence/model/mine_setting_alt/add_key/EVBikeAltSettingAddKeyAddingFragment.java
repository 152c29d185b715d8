/*
 * Runs the screen that adds a new key to the bike over BLE and then records it on the server. The
 * activity passes an IntentMsg whose scan string and key check are copied into the view model. If
 * the check has a key and a type, the fragment writes a command to the bike and starts a timer
 * whose ticks and timeout come back through EventBus on the main thread. Bike replies arrive as
 * tag 553 events: an accepted key stops the timer and hands its fields to the view model's server
 * save, whose success or failure returns through observable fields. Each terminal branch opens the
 * result activity with a code (1 success, 2 timeout, 3 duplicate, 4 failure) and finishes this
 * activity.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.add_key;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeAltSettingAddKeyAddingBinding;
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

public class EVBikeAltSettingAddKeyAddingFragment extends BaseFragment {

    private EVBikeAltSettingAddKeyAddingViewModel mViewModel;
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mAddSuccCallback;
    private Observable.OnPropertyChangedCallback mAddFailCallback;
    private ActivityEvbikeAltSettingAddKeyAddingBinding mBinding;
    /**
     * The incoming message. The pre-check failure and timeout paths reuse it for the result
     * screen, while bike replies and server success build a fresh IntentMsg.
     */
    private IntentMsg intentMsg;
    /**
     * Null whenever no countdown runs. cutDown creates it and each stop path cancels and clears
     * it, so a later cutDown starts a new Timer.
     */
    private Timer timer;
    /**
     * Taken from the application when the view is first created and used for every write to the
     * bike.
     */
    VelritraBleManager velritraBleManager;

    public static EVBikeAltSettingAddKeyAddingFragment getInstance() {
        return new EVBikeAltSettingAddKeyAddingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityEvbikeAltSettingAddKeyAddingBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeAltSettingAddKeyAddingViewModel.class);
        mBinding.setViewModel(mViewModel);
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // Requires the launching intent to carry an IntentMsg under the key "IntentMsg". Its scan
        // string and key check are copied into the view model before anything reads them.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.addKeyScanStr.set(intentMsg.addKeyScanStr);
        mViewModel.checkKeyBean.set(intentMsg.checkKeyBean);

        LogUtil.i("zxu_add_key", "--------------------------------- adding   mViewModel.addKeyScanStr.get():" + mViewModel.addKeyScanStr.get());

        // Registered here so that ticks, timeouts and bike replies reach onSubscribe; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();

        // Both the key and the type must be non-empty to try adding. Otherwise the screen goes
        // straight to result 4 without writing to the bike.
        if (mViewModel.checkKeyBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkKeyBean.get().getKey()) && StringUtils.isNotEmptyString(mViewModel.checkKeyBean.get().getType())) {
            // The command is written before the countdown starts, so the count covers the whole
            // wait for the bike's reply.
            addRemoteController(mViewModel.addKeyScanStr.get());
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

        // On a successful save this posts tag 345 to other subscribers, then opens the result
        // screen with code 1 in a new IntentMsg.
        mViewModel.addSuccEvent.addOnPropertyChangedCallback(mAddSuccCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                VelritraToast.show(getActivity(), "添加遥控器成功");
                EventBus.getDefault().post(new BaseEvent(345));
                IntentMsg msg = new IntentMsg();
                msg.qgjAddKeyResult = 1;
                ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, msg);
                getActivity().finish();

            }
        });
        // saving on the server failed: tell the bike to delete the key it just added
        mViewModel.addFailEvent.addOnPropertyChangedCallback(mAddFailCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The countdown was stopped when the bike accepted the key; it runs again so the
                // screen still ends with the timeout result.
                cutDown();
                // The id is the decimal string stored in the bean when the 01 reply was parsed, so
                // it parses back as an int. A wrapped negative id round-trips: -1 gives ffffffff,
                // which is upper-cased to FFFFFFFF.
                String id = mViewModel.addFailEvent.get().getContentIfNotHandled().getId();
                // Example: id "4660" becomes hex "1234", %8s pads it to "    1234", and the spaces
                // become zeros, giving "00001234" inside the delete command.
                String sid = String.format("%8s", Integer.toHexString(Integer.parseInt(id))).replace(' ', '0').toUpperCase();
                LogUtil.i("zxu_nordicsemi", "--------------------------------- 删除ID: " + sid);
                velritraBleManager.writeData("85074A4107" + sid + "9ABCDE", 7);
            }
        });
    }

    // posts a tick (343) every second while the countdown runs, then a timeout (344)
    private void cutDown() {
        // The count is not reset here. When this runs again after a failed save, the count resumes
        // from the value it held when the bike accepted the key.
        if (timer == null) {
            timer = new Timer();
        }
        // The first tick comes after one second, then one every second. The task only reads the
        // count; onSubscribe decrements it on the main thread. From 15, ticks one to fifteen bring
        // the count to 0 and the sixteenth posts the timeout, about 16 seconds after the start.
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
     * Writes a fixed command to the bike; the bike's reply arrives later as a 553 event handled in
     * onSubscribe.
     */
    private void addRemoteController(String str) {
        velritraBleManager.writeData("85094A4105000103842000DE", 7);
    }

    public void setupView() {
        // Loads the animation from the addkey asset folder and plays it while the screen waits;
        // the timeout branch resets and stops it.
        mBinding.lavAdd.setImageAssetsFolder("addkey");
        mBinding.lavAdd.setAnimation("addkey/addkey.json");
        mBinding.lavAdd.setSpeed(1.0f);
        mBinding.lavAdd.setRepeatCount(30);
        mBinding.lavAdd.playAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {
        // mViewModel is assigned only in onCreateView, so if that never ran there are no callbacks
        // to remove.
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

    /**
     * Runs on the main thread, so the count and the views are changed only there, even though
     * ticks are posted from the Timer thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {

            case 343:

                Integer downNum = mViewModel.cunDownNum.get();
                // Decrements only while positive, so the count never drops below zero.
                if (downNum > 0) {
                    mViewModel.cunDownNum.set(--downNum);
                }
                break;
            case 344:

                // Cancels and clears the timer first, so no further ticks or timeouts are posted
                // while the result screen opens.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Resets the animation to its start and stops it before leaving the screen.
                mBinding.lavAdd.setProgress(0);
                mBinding.lavAdd.pauseAnimation();
                mBinding.lavAdd.cancelAnimation();
                VelritraToast.show(getActivity(), "添加遥控器超时");
                intentMsg.qgjAddKeyResult = 2;
                ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                getActivity().finish();

                break;
            // data received from the bike
            case 553:

                String msg = (String) event.getObject();
                LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到设备发送的信息: " + msg);

                // Only two reply prefixes are handled; any other message is logged and ignored. In
                // both cases the status is the two characters at index 10.
                if (msg.startsWith("850BB541")) {

                    // status of the add-key reply
                    String statusStr = msg.substring(10, 12);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 状态: " + statusStr);
                    IntentMsg msg1 = new IntentMsg();

                    // Statuses other than 01, 02, 04 and 05 match no case and take no action, so
                    // the countdown keeps running.
                    switch (statusStr) {

                        // 02 ends with result 4, 04 with result 2 and 05 with result 3, each sent
                        // in a fresh IntentMsg.
                        case "02":
                            VelritraToast.show(getActivity(), "添加遥控器失败");
                            msg1.qgjAddKeyResult = 4;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, msg1);
                            getActivity().finish();

                            break;
                        case "04":
                            VelritraToast.show(getActivity(), "添加遥控器超时");
                            msg1.qgjAddKeyResult = 2;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, msg1);
                            getActivity().finish();

                            break;
                        case "01":

                            // The bike accepted the key, so the countdown stops while the server
                            // saves it.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                            // Eight hex digits are parsed as a signed int. Values above 7FFFFFFF
                            // wrap to negative.
                            Integer id = (int) Long.parseLong(msg.substring(12, 20), 16);
                            LogUtil.i("zxu_nordicsemi", "--------------------------------- id: " + id);

                            // Field layout after the status: the id at 12–19, one character of
                            // prop at 21 (index 20 is skipped), the key index at 22–23 and the key
                            // count at 24–25. A reply shorter than 26 characters makes substring
                            // throw; for example, id "00001234" parses to 4660.
                            String prop = msg.substring(21, 22);
                            LogUtil.i("zxu_nordicsemi", "--------------------------------- prop: " + prop);

                            String keyIndex = msg.substring(22, 24);
                            LogUtil.i("zxu_nordicsemi", "--------------------------------- index: " + keyIndex);

                            String keyCount = msg.substring(24, 26);
                            LogUtil.i("zxu_nordicsemi", "--------------------------------- keyCount: " + keyCount);

                            EVBikeJlfbxwSettingAddKeyBean bean = new EVBikeJlfbxwSettingAddKeyBean();
                            bean.setId(id + "");
                            bean.setKeyIndex(keyIndex);
                            bean.setProp(prop);
                            bean.setKeyCount(keyCount);
                            // Saves with the scan string taken from the intent; the result comes
                            // back through addSuccCallback or addFailCallback.
                            mViewModel.saveParts(mViewModel.addKeyScanStr.get(), bean);

                            break;
                        case "05":

                            VelritraToast.show(getActivity(), "请勿重复添加钥匙");
                            msg1.qgjAddKeyResult = 3;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, msg1);
                            getActivity().finish();

                            break;
                    }

                } else if (msg.startsWith("8504B541")){

                    // This reply answers the delete command sent after a failed save. Only status
                    // 01 shows the "deleted" toast, and the countdown restarted at that point
                    // keeps running to the timeout.
                    String statusStr = msg.substring(10, 12);

                    if (statusStr == "01" || "01".equals(statusStr)) {
                        VelritraToast.show(getActivity(), "添加失败，已删除");
                    }
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick is posted after the fragment is gone; the unregister pairs
        // with the register in onCreateView.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

}
