/*
 * Adds a remote controller key through the global connection view model, then hands off to a
 * result screen. onCreateView copies the scanned text and key check data from the activity's
 * IntentMsg extra into a fragment-scoped view model and registers on EventBus. onViewCreated
 * starts the animation, sends the add command and starts a one-second countdown. Timer ticks go
 * out as bus events 343 and 344 and are handled on the main thread in onSubscribe, which either
 * counts down or ends in a timeout. Outcomes finish by launching
 * EVBikeQgjSettingAddKeyResultActivity with qgjAddKeyResult set: 1 success, 2 timeout, 3
 * duplicate, 4 failure.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
import com.ixvera.blesdk.common.value.OpRemoteController;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeQgjSettingAddKeyAddingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyResultActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyAddingViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeQgjSettingAddKeyAddingFragment extends BaseFragment {
    private ActivityEvbikeQgjSettingAddKeyAddingBinding mBinding;
    private EVBikeQgjSettingAddKeyAddingViewModel mViewModel;
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mAddSuccCallback;
    private Observable.OnPropertyChangedCallback mAddFailCallback;
    /**
     * Obtained from the application's BLE service in onCreateView; connectionViewModel sends the
     * add and delete commands used below.
     */
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;
    /**
     * The single countdown timer. cutDown creates it only when this field is null, and every
     * cancel also sets it back to null. This matters because a cancelled java.util.Timer throws if
     * asked to schedule again.
     */
    private Timer timer;
    /**
     * The IntentMsg that launched the activity. The failed pre-check and the timeout reuse it for
     * the result screen, while every other outcome sends a new IntentMsg carrying only the result
     * code.
     */
    private IntentMsg intentMsg;

    public static EVBikeQgjSettingAddKeyAddingFragment getInstance() {
        return new EVBikeQgjSettingAddKeyAddingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityEvbikeQgjSettingAddKeyAddingBinding.inflate(inflater, container, false);
        // Scoped to this fragment rather than the activity, so the countdown and key data live and
        // die with this fragment.
        mViewModel = new ViewModelProvider(this).get(EVBikeQgjSettingAddKeyAddingViewModel.class);
        mBinding.setViewModel(mViewModel);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();

        // Precondition: the launching Intent must carry an IntentMsg under the key "IntentMsg";
        // without it, the next line throws a NullPointerException.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.addKeyScanStr.set(intentMsg.addKeyScanStr);
        mViewModel.checkKeyBean.set(intentMsg.checkKeyBean);
        // This registration is balanced by the unregister in onDestroy, and it must come before
        // cutDown so that tick events have a subscriber.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        // The add is attempted only when the key check bean has a non-empty key and a non-empty
        // type. The type must be decimal integer text, or parseInt throws a NumberFormatException.
        if (mViewModel.checkKeyBean.get() != null
                && StringUtils.isNotEmptyString(mViewModel.checkKeyBean.get().getKey())
                && StringUtils.isNotEmptyString(mViewModel.checkKeyBean.get().getType())) {
            addRemoteController(Integer.parseInt(mViewModel.checkKeyBean.get().getType()), mViewModel.checkKeyBean.get().getKey());
            // cutDown runs after the add command is sent, yet the response observer cannot fire
            // before it. LiveData delivers only once the fragment is started, which comes after
            // onViewCreated, so the timer already exists by the time the OK branch cancels it.
            cutDown();
        } else {
            // A missing or incomplete key check bean is reported at once as failure code 4,
            // reusing the incoming IntentMsg.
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
        mViewModel.addSuccEvent.addOnPropertyChangedCallback(mAddSuccCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), "添加遥控器成功");
                // Tag 345 is posted for other subscribers; onSubscribe in this class handles only
                // 343 and 344.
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
                // The id was stored as a string from the device's integer id, so it parses back.
                // The key is deleted from the device before failure is reported. If that delete is
                // not OK, nothing further happens and the countdown is left to end the screen.
                // The countdown was stopped when the key was accepted, so it runs again here.
                cutDown();
                EVBikeQgjSettingAddKeyBean bean = mViewModel.addFailEvent.get().getContentIfNotHandled();
                connectionViewModel.ecuRemoteControllerDel(Integer.parseInt(bean.getId())).observe(getActivity(), response -> {
                    if (!response.isCommonOK()) {
                        return;
                    }
                    VelritraToast.show(getActivity(), "添加遥控器失败");
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.qgjAddKeyResult = 4;
                    ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                    getActivity().finish();
                });
            }
        });

    }

    /**
     * Schedules a repeating task on the Timer's own thread that first runs after one second and
     * then every second. The task only posts bus events, leaving the count change and UI work to
     * onSubscribe on the main thread. Example with the count at 3: three ticks post 343, lowering
     * it to 2, 1 and 0, and the fourth tick posts 344, so the timeout lands about four seconds in.
     * Calling this while a task is already scheduled adds a second task to the same timer.
     */
    private void cutDown() {
        if (timer == null)
            timer = new Timer();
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
     * 添加钥匙
     */
    private void addRemoteController(int type, String pin) {
        // Observed with the fragment as lifecycle owner, so the response arrives only while the
        // fragment is started. A response that is not status OK just shows a toast; the countdown
        // keeps running and ends the screen by timeout.
        connectionViewModel.ecuRemoteControllerAdd(type, pin).observe(this, response -> {
            if (!response.isStatusOK()) {
                VelritraToast.show(getActivity(), "添加失败");
                return;
            }
            IntentMsg intentMsg = new IntentMsg();
            // Results not listed here do nothing, again leaving the countdown to time out. The
            // duplicate, fail and timeout branches leave the running timer for onDestroy to
            // cancel.
            switch (response.getResult()) {
                case OK:
                    // The key was accepted, so the countdown stops while the server saves it.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    OpRemoteController.KeyInfo bean = response.getData();
                    EVBikeQgjSettingAddKeyBean resultBean = new EVBikeQgjSettingAddKeyBean();
                    resultBean.setId(bean.id + "");
                    resultBean.setKeyIndex(bean.index);
                    resultBean.setProp(bean.prop);
                    resultBean.setKeyCount(bean.keyCount);
                    // Passes the scanned text from the launching IntentMsg together with the key
                    // data the device returned. With the timer stopped, only the view model's
                    // events can move this screen on from here.
                    mViewModel.saveParts(mViewModel.addKeyScanStr.get(), resultBean);
                    break;
                case DUPLICATE:
                    VelritraToast.show(getActivity(), "请勿重复添加钥匙");
                    intentMsg.qgjAddKeyResult = 3;
                    ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                    getActivity().finish();
                    break;
                case FAIL:
                    VelritraToast.show(getActivity(), "添加遥控器失败");
                    intentMsg.qgjAddKeyResult = 4;
                    ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                    getActivity().finish();
                    break;
                case TIMEOUT:
                    VelritraToast.show(getActivity(), "添加遥控器超时");
                    intentMsg.qgjAddKeyResult = 2;
                    ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                    getActivity().finish();
                    break;
            }
        });
    }

    /**
     * Called from onViewCreated before the add starts. In this class, the animation is stopped and
     * reset only on timeout.
     */
    public void setupView() {
        mBinding.lavAdd.setImageAssetsFolder("addkey");                        //设置资源所在文件夹
        mBinding.lavAdd.setAnimation("addkey/addkey.json");                   //设置要显示的动画的json文件名
        mBinding.lavAdd.setSpeed(1.0f);                                     //设置动画播放的速度
        mBinding.lavAdd.setRepeatCount(30);                                 //设置播放次数
        mBinding.lavAdd.playAnimation();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Status bar transparency and the font setting are reapplied on every resume.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Delivered on the main thread, so the count and the views are changed there, even though the
     * timer posts from its own thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 343:
                // A tick lowers the count by one but never below zero. Reaching zero is detected
                // by the timer task on its next run, not here.
                Integer i = mViewModel.cunDownNum.get();
                if (i > 0) {
                    i--;
                    mViewModel.cunDownNum.set(i);
                }
                break;
            case 344:
                // The timer is cancelled first so that no further ticks are posted while the
                // result screen opens.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavAdd.setProgress(0);
                mBinding.lavAdd.pauseAnimation();
                mBinding.lavAdd.cancelAnimation();
                VelritraToast.show(getActivity(), "添加遥控器超时");
                // The timeout reuses the incoming IntentMsg, so the result screen receives the
                // scanned text and key check data along with code 2.
                intentMsg.qgjAddKeyResult = 2;
                ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops ticks after any branch that finished without stopping the timer,
        // and the unregister pairs with the register in onCreateView.
        super.onDestroy();
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void removeEventListener() {
        // Returns early if onCreateView never assigned the view model; otherwise the first removal
        // would throw a NullPointerException.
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
