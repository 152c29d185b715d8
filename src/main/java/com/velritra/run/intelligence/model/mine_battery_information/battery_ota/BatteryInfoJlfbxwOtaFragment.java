/*
 * Shows live battery firmware upgrade progress driven by events on the default EventBus. Messages
 * tagged 338 carry a JSON string that Gson turns into a FirmWareUpgradeMqttBean; its status picks
 * a branch that updates the view model's upgradeStr and progress, shows a toast or dialog, or ends
 * the screen. While the fragment is resumed, a Timer posts tag 340 every second, and each tick
 * raises the view model's getMsgTime counter, which every parsed 338 message resets to 0, so about
 * 60 silent seconds end in a timeout. Completion, statuses 1, 4 and 7, and the timeout all leave
 * through toResult.
 */
package com.velritra.run.intelligence.model.mine_battery_information.battery_ota;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoJlfbxwOtaBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;
import com.velritra.run.intelligence.model.qgj.bean.FirmWareUpgradeMqttBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定电池进行ota
 */
public class BatteryInfoJlfbxwOtaFragment extends BaseFragment {
    private BatteryInfoJlfbxwOtaViewModel mViewModel;
    private ActivityBatteryInfoJlfbxwOtaBinding mBinding;

    /**
     * Ticker for the timeout: cutDown creates it on resume and onPause cancels and clears it, so
     * no tick events are posted while the fragment is paused.
     */
    private Timer timer;

    public static BatteryInfoJlfbxwOtaFragment getInstance() {
        return new BatteryInfoJlfbxwOtaFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBatteryInfoJlfbxwOtaBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) returns the same instance across configuration changes, so the
        // counter, text and progress survive re-creation of the view.
        mViewModel = new ViewModelProvider(this).get(BatteryInfoJlfbxwOtaViewModel.class);
        mBinding.setViewModel(mViewModel);
        //EventBus注册
        EventBus.getDefault().register(this);

        // The EventBus registration just above lasts until onDestroy, so onSubscribe still
        // receives 338 messages while the fragment is paused, even though no ticks are posted
        // then.
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // Each callback fires when the view model stores a new Event object, because
        // ObservableField only notifies when the stored reference changes.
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
                // backEvent comes from the back button and closes the host activity without
                // opening the result screen.
                getActivity().finish();
            }
        });

    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
        // Tag 598 is posted for another subscriber only when MqttUtil reports no connection; the
        // countdown below starts either way, so a session that gets no reply still times out.
        if (!MqttUtil.getInstance().isConnected()) {
            EventBus.getDefault().post(new BaseEvent(598));
        }
        //倒计时
        cutDown();
    }


    /**
     * 计时
     */
    private void cutDown() {
        // A cancelled Timer cannot take new tasks, and onPause cancels and nulls this one, so each
        // resume builds a fresh Timer here.
        if (timer == null) {
            timer = new Timer();
        }
        // First tick after 1000 ms, then one every 1000 ms, run on the Timer's own background
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task only posts tag 340; the handling runs on the main thread because
                // onSubscribe uses ThreadMode.MAIN.
                EventBus.getDefault().post(new BaseEvent(340));
            }
        }, 1000, 1000);
    }

    /**
     * 消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        // Tags other than 338 and 340 are ignored by this fragment.
        switch (event.getTag()) {
            //更新升级信息
            case 338:
                // The cast expects the 338 payload to be a String; the branch below runs only when
                // Gson yields a bean.
                String object = (String) event.getObject();
                LogUtil.i("dev_qgj", "--------------------------------- C18_OTA_FOUR_G object:" + object);
                FirmWareUpgradeMqttBean firmBean = new Gson().fromJson(object, FirmWareUpgradeMqttBean.class);
                if (firmBean != null) {
                    //重置超时时间
                    mViewModel.getMsgTime.set(0);
                    LogUtil.i("dev_update_time", "--------------------------------- set  mViewModel.getMsgTime:" + String.valueOf(mViewModel.getMsgTime.get()));
                    // A status with no case here, such as 6, still resets the timeout counter but
                    // changes nothing else.
                    switch (firmBean.getStatus()) {
                        // Nothing to install: the screen finishes directly and the result page is
                        // not opened.
                        case 0://当前已是最新版本
                            VelritraToast.show(getActivity(), "当前已是最新版本");
                            getActivity().finish();
                            break;
                        case 1://网络错误
                            VelritraToast.show(getActivity(), "网络错误");
                            mViewModel.upgradeStr.set("你可以尝试再次配对完成升级");
                            mViewModel.progress.set(0);
                            // Result status 2 marks a failure; status 1 is used only for a
                            // completed upgrade.
                            toResult(2);
                            break;
                        case 2: //前半段进度
                            // The first phase fills the lower half of the text: percent 45 gives
                            // 45 / 2 = 22 by integer division, shown as "22%", while progress
                            // takes the raw 45.
                            mViewModel.upgradeStr.set(firmBean.getUpgradePercent() / 2 + "%");
                            mViewModel.progress.set(firmBean.getUpgradePercent());
                            break;
                        case 3://后半段进度，到100%即升级完成
                            // Completion is reached only through status 3; in phase two a percent
                            // of 100 only reads "50%".
                            if (firmBean.getUpgradePercent() >= 100) {
                                mViewModel.upgradeStr.set("已升级到最新版本");
                                mViewModel.progress.set(firmBean.getUpgradePercent());
                                toResult(1);
                            } else {
                                // The second phase fills the upper half: percent 40 shows 50 + 20
                                // = "70%" and sets progress to 140, so progress runs 0 to 100 in
                                // phase two and 100 to 199 here.
                                mViewModel.upgradeStr.set(50 + (firmBean.getUpgradePercent() / 2) + "%");
                                mViewModel.progress.set(firmBean.getUpgradePercent() + 100);
                            }
                            break;
                        case 4://文件校验失败
                            VelritraToast.show(getActivity(), "文件校验失败");
                            mViewModel.upgradeStr.set("你可以尝试再次配对完成升级");
                            mViewModel.progress.set(0);
                            toResult(2);
                            break;
                        case 5://升级被占用
                            // Bottom sheet that back and outside touches cannot dismiss; both
                            // buttons only close it, and the screen stays open with the timer
                            // still counting from the reset above.
                            PopupCompat.get()
                                    .asDialog(getContext())
                                    .themeStyle(R.style.MTPopup_Dialog)
                                    .view(R.layout.dialog_i_know_content_14)
                                    .radiusSideTop(80)
                                    .animStyle(R.style.main_menu_animStyle)
                                    .width(LinearLayout.LayoutParams.MATCH_PARENT)
                                    .height(LinearLayout.LayoutParams.WRAP_CONTENT)
                                    .dimAmount(0.1f)
                                    .cancelable(false)
                                    .cancelableOutside(false)
                                    .gravity(Gravity.BOTTOM)
                                    .clickListener(R.id.iv_cancel, (popupInterface, view, holder) -> {
                                        popupInterface.dismiss();
                                    })
                                    .clickListener(R.id.tv_submit, (popupInterface, view, holder) -> {
                                        popupInterface.dismiss();
                                    })
                                    .bindViewListener(holder -> {
                                        holder.setText(R.id.tv_tip, "升级被占用");
                                        holder.setText(R.id.tv_content, "您有未完成的电池升级任务，请继续完成升级后再升级其它电池");
                                        holder.setText(R.id.tv_submit, "我知道了");
                                    })
                                    .create()
                                    .show();
                            break;
                        // Same failure path as statuses 1 and 4, with its own toast and hint text.
                        case 7://上电状态禁止升级
                            VelritraToast.show(getActivity(), "车辆上电状态禁止升级");
                            mViewModel.upgradeStr.set("车辆已上电，请下电后开始升级固件");
                            mViewModel.progress.set(0);
                            toResult(2);
                            break;
                    }
                }
                break;
            //更新60s超时
            case 340:
                LogUtil.i("dev_update_time", "--------------------------------- event  mViewModel.getMsgTime:" + String.valueOf(mViewModel.getMsgTime.get()));
                // Trace: after a reset to 0, ticks 1 to 60 raise the counter to 60, and tick 61,
                // about 61 seconds after the last message, takes the timeout branch.
                if (mViewModel.getMsgTime.get() < 60) {
                    mViewModel.getMsgTime.set(mViewModel.getMsgTime.get() + 1);
                    LogUtil.i("dev_update_time", "--------------------------------- event set  mViewModel.getMsgTime:" + String.valueOf(mViewModel.getMsgTime.get()));
                } else {
                    VelritraToast.show(getActivity(), "连接超时");
                    mViewModel.upgradeStr.set("你可以尝试再次配对完成升级");
                    mViewModel.progress.set(0);
                    // toResult finishes the activity, and its onPause then cancels the timer.
                    toResult(2);
                }
                break;
        }
    }

    /**
     * Opens the result screen with modelStatus in an IntentMsg (1 after completion, 2 after any
     * failure or the timeout in this class), then finishes this activity so that back does not
     * return to the progress page.
     */
    void toResult(int modelStatus) {
        IntentMsg intentMsg = new IntentMsg();
        intentMsg.modelStatus = modelStatus;
        ActivityUtils.launchActivity(mActivity, BatteryInfoJlfbxwOtaResultActivity.class, intentMsg);
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // purge drops the cancelled tasks, and clearing the field makes cutDown build a new Timer
        // on the next resume.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //EventBus解绑
        EventBus.getDefault().unregister(this);
        // Usually already null after onPause; this covers a timer that is still set when the
        // fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
