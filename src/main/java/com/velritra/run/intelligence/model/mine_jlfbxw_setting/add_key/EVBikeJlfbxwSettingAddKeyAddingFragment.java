/*
 * Runs one attempt to add a key to the bike. On start it writes an add request through the shared
 * BLE manager and starts a countdown. It then waits for the bike's reply, for the server save, or
 * for the timeout. Timer ticks and bike replies both arrive as BaseEvent posts on EventBus and are
 * handled on the main thread in onSubscribe, which changes the countdown in the view model and
 * updates the UI. An accepting reply stops the countdown and asks the view model to save the key,
 * whose success or failure event then decides the outcome. Every outcome except going back opens
 * EVBikeQgjSettingAddKeyResultActivity with a result code (1 success, 2 timeout, 3 duplicate, 4
 * failure) and finishes this activity.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key;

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
import com.velritra.run.intelligence.databinding.ActivityEvbikeJlfbxwSettingAddKeyAddingBinding;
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

public class EVBikeJlfbxwSettingAddKeyAddingFragment extends BaseFragment {

    private EVBikeJlfbxwSettingAddKeyAddingViewModel mViewModel;
    /**
     * Each callback is kept in a field so removeEventListener can detach the same instances that
     * addEventListener attached.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mAddSuccCallback;
    private Observable.OnPropertyChangedCallback mAddFailCallback;
    private ActivityEvbikeJlfbxwSettingAddKeyAddingBinding mBinding;
    VelritraBleManager velritraBleManager;
    /**
     * The incoming request, read in onCreateView. The empty-scan path and the timer timeout reuse
     * it for the result screen, while device-reply paths build a fresh IntentMsg.
     */
    private IntentMsg intentMsg;
    /**
     * Created lazily by cutDown and set to null whenever it is cancelled, so null means no
     * countdown is running.
     */
    private Timer timer;

    public static EVBikeJlfbxwSettingAddKeyAddingFragment getInstance() {
        return new EVBikeJlfbxwSettingAddKeyAddingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mBinding = ActivityEvbikeJlfbxwSettingAddKeyAddingBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeJlfbxwSettingAddKeyAddingViewModel.class);
        mBinding.setViewModel(mViewModel);

        if (velritraBleManager == null){
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // The activity must be started with an "IntentMsg" parcelable extra; its scan string and
        // key bean are copied into the view model, which the rest of the screen reads.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.addKeyScanStr.set(intentMsg.addKeyScanStr);
        mViewModel.checkKeyBean.set(intentMsg.checkKeyBean);

        LogUtil.i("dev_add_key", "--------------------------------- adding   mViewModel.addKeyScanStr.get():" + mViewModel.addKeyScanStr.get());

        // Registered here and unregistered in onDestroy, so timer ticks and device replies reach
        // onSubscribe for the fragment's whole life.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupView();

        // An empty or missing scan string fails at once with result 4, and no frame is sent.
        // Otherwise the add frame is written first, and only then does the countdown start.
        if (!StringUtils.isNotEmptyString(mViewModel.addKeyScanStr.get())){
            VelritraToast.show(getActivity(), "添加遥控器失败");
            intentMsg.qgjAddKeyResult = 4;
            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
            getActivity().finish();
        }else {
            // checkKeyBean must be present in the incoming message here, because its type chooses
            // which add frame is sent.
            addRemoteController(mViewModel.checkKeyBean.get().getType());
            cutDown();
        }
    }

    @Override
    public void addEventListener() {
        // Each callback is created inline and stored in its field in the same expression.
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
                EventBus.getDefault().post(new BaseEvent(345));
                // A new IntentMsg is used, so the success screen gets only result code 1 and none
                // of the incoming request's fields.
                IntentMsg msg = new IntentMsg();
                msg.qgjAddKeyResult = 1;
                ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, msg);
                getActivity().finish();
            }
        });

        mViewModel.addFailEvent.addOnPropertyChangedCallback(mAddFailCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Turns the decimal id string saved in the bean back into 8 upper-case hex digits.
                // For example, "43981" becomes hex "abcd", %8s pads it with spaces to "    abcd",
                // and it is then zero-filled and upper-cased to "0000ABCD", the text the bike
                // sent. A negative id such as -1 comes back as "FFFFFFFF", because toHexString
                // gives the unsigned 8-digit form.
                String id = String.format("%8s",Integer.toHexString(Integer.parseInt(mViewModel.addFailEvent.get().getContentIfNotHandled().getId()))).replace(' ','0').toUpperCase();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 删除ID: " + id);
                // The rebuilt id is placed between a fixed prefix and suffix and written with the
                // same second argument, 10, as the add request. The log labels this as deleting
                // that id, and a later 8504B541 reply with status 01 shows the "add failed,
                // removed" toast.
                velritraBleManager.writeData("85074A4107"+id+"9ABCDE",  10);
                VelritraToast.show(getActivity(), "添加遥控器失败");
                IntentMsg msg = new IntentMsg();
                msg.qgjAddKeyResult = 4;
                ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, msg);
                getActivity().finish();
            }
        });

    }

    /**
     * 倒计时
     */
    private void cutDown() {
        // A cancelled Timer is never reused, because every cancel in onSubscribe and onDestroy
        // also sets the field to null.
        if (timer == null){
            timer = new Timer();
        }

        // Fires first after 1 s and then every 1 s on the Timer's own thread, and only posts
        // events; the decrement and the timeout run in onSubscribe on the main thread. Starting
        // from 15, ticks 1 to 15 bring the count to 0 and tick 16 posts 344, so the timeout comes
        // about 16 s after the add frame. While the count stays at 0, each later tick posts 344
        // again until the timer is cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.cunDownNum.get() > 0){
                    EventBus.getDefault().post(new BaseEvent(343));
                } else {
                    EventBus.getDefault().post(new BaseEvent(344));
                }
            }
        },1000,1000);
    }


    /**
     * 添加遥控器
     * @param type 钥匙类型
     */
    private void addRemoteController(String type) {
        // Default frame for any type other than "1", including null; type "1" switches to a frame
        // that differs only in its sixth byte.
        String s = "85094A4105000103842000DE";
        if (type == "1" || "1".equals(type)){
            s = "85094A4105010103842000DE";
        }
        velritraBleManager.writeData(s, 10);
    }

    public void setupView() {
        // The animation JSON and its images are loaded from the addkey assets folder.
        mBinding.lavAdd.setImageAssetsFolder("addkey");
        mBinding.lavAdd.setAnimation("addkey/addkey.json");
        mBinding.lavAdd.setSpeed(1);
        mBinding.lavAdd.setRepeatCount(30);//动画重复执行次数
        mBinding.lavAdd.playAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            // The guard keeps the count from going below 0 when two 343 posts queue up before the
            // main thread handles the first.
            case 343:
                int num = mViewModel.cunDownNum.get();
                if (num > 0) {
                    num--;
                    mViewModel.cunDownNum.set(num);
                }
                break;

            case 344:
                // The timer is cancelled first so it stops posting 344 every second while the
                // activity finishes. The animation is then reset to its first frame and stopped.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavAdd.setProgress(0.0f);
                mBinding.lavAdd.pauseAnimation();
                mBinding.lavAdd.cancelAnimation();

                VelritraToast.show(getActivity(), "添加遥控器超时");
                // Reuses the incoming message, so the timeout screen keeps the request's other
                // fields.
                intentMsg.qgjAddKeyResult = 2;
                ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                getActivity().finish();
                break;

            case 401:
                String s = (String) event.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 收到设备发送的信息: " + s);

                // Only replies starting with 850BB541 or 8504B541 are acted on; any other string
                // is only logged. In both, the two-character status sits at indexes 10 to 12.
                if (s.startsWith("850BB541")) {
                    String s10To12 = s.substring(10, 12);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 状态: " + s10To12);

                    // This local IntentMsg shadows the field, so results from device replies carry
                    // only the result code.
                    IntentMsg intentMsg = new IntentMsg();

                    // Statuses other than 01, 02, 04 and 05 leave the countdown running, so the
                    // timeout still ends the screen.
                    switch (s10To12) {
                        case "01":
                            // The bike accepted the key, so the countdown stops; the server save
                            // ends the screen either way.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            // Fields are fixed-position hex text after the status: id at 12 to 20,
                            // prop as the single character at 21 (character 20 is skipped), key
                            // index at 22 to 24 and key count at 24 to 26. A reply shorter than 26
                            // characters makes substring throw. For id text "0000ABCD", parseLong
                            // gives 43981 and the bean stores "43981"; ids above 7FFFFFFF wrap to
                            // a negative int through the cast.
                            String idStr = s.substring(12, 20);
                            Integer id = (int) Long.parseLong(idStr, 16);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- id: " + id);

                            String prop = s.substring(21, 22);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- prop: " + prop);

                            String keyIndex = s.substring(22, 24);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- index: " + keyIndex);

                            String keyCount = s.substring(24, 26);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- keyCount: " + keyCount);

                            EVBikeJlfbxwSettingAddKeyBean addKeyBean = new EVBikeJlfbxwSettingAddKeyBean();
                            addKeyBean.setId(id + "");
                            addKeyBean.setKeyIndex(keyIndex);
                            addKeyBean.setProp(prop);
                            addKeyBean.setKeyCount(keyCount);

                            // From here the screen ends only through the save: success leads to
                            // result 1, and failure leads to the id rebuild in the addFailEvent
                            // callback.
                            mViewModel.saveParts(mViewModel.addKeyScanStr.get(), addKeyBean);

                            break;
                        case "02":
                            VelritraToast.show(getActivity(), "添加遥控器失败");
                            intentMsg.qgjAddKeyResult = 4;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                            getActivity().finish();

                            break;
                        case "04":
                            VelritraToast.show(getActivity(), "添加遥控器超时");
                            intentMsg.qgjAddKeyResult = 2;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                            getActivity().finish();
                            break;
                        case "05":
                            VelritraToast.show(getActivity(), "请勿重复添加钥匙");
                            intentMsg.qgjAddKeyResult = 3;
                            ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class, intentMsg);
                            getActivity().finish();
                            break;
                    }
                }else if(s.startsWith("8504B541")){
                    String s10To12 = s.substring(10, 12);
                    // Status 01 in this reply only shows a toast; the screen stays open.
                    if (s10To12 == "01" || "01".equals(s10To12)){
                        VelritraToast.show(getActivity(), "添加失败，已删除");
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops ticks that would otherwise keep posting events after the fragment is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void removeEventListener() {
        // Nothing was attached if the view model was never created.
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
