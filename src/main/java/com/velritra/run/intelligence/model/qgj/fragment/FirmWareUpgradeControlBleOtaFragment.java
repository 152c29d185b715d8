/*
 * Shows the progress of a firmware upgrade by turning status reports into view-model fields that
 * the bound layout displays. Reports come in two ways: as JSON strings in EventBus events tagged
 * 338, and through the view model's firmWareUpgradeMqttBeanEvent observable. Both paths map status
 * codes to the same modelStatus, upgradeStr and progress values. A one-second Timer posts tag 340
 * back to this fragment as a watchdog, and it calls otaProgress when reports stop while an upgrade
 * is running. The EventBus registration opens in onCreateView and closes in onDestroy, while the
 * timer lives from onResume to onPause.
 */
package com.velritra.run.intelligence.model.qgj.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeControlBleOtaBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;
import com.velritra.run.intelligence.model.qgj.bean.FirmWareUpgradeMqttBean;
import com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlBleOtaViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirmWareUpgradeControlBleOtaFragment extends BaseFragment {

    /**
     * Inflated in onCreateView. Its viewModel variable is set there, so layout expressions read
     * the observable fields that the handlers below write.
     */
    private ActivityFirmWareUpgradeControlBleOtaBinding mBinding;
    /**
     * Scoped to this fragment through ViewModelProvider(this). It holds the upgrade state, which
     * the event handlers and the watchdog read and write.
     */
    private FirmWareUpgradeControlBleOtaViewModel mViewModel;
    /**
     * Null whenever no watchdog is running. onPause, onDestroy and the watchdog timeout each
     * cancel it and null it, so cutDown builds a new one: a cancelled Timer cannot take new tasks.
     */
    private Timer         timer;

    /**
     * Parcelable read from the host activity's intent under the key "IntentMsg". Its
     * updateListData seeds qgjFirmWareUpdateBean.
     */
    private IntentMsg intentMsg;

    /**
     * The listeners are kept in fields so removeEventListener can detach the exact instances that
     * addEventListener attached.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback, mStartLoadingCallback, mEndLoadingCallback,
            mBackCallback, mBackHomeCallback, mUpgradeCallback;

    /**
     * 新建实例
     */

    public static FirmWareUpgradeControlBleOtaFragment getInstance() {
        return new FirmWareUpgradeControlBleOtaFragment();
    }

    @Override
    public void removeEventListener() {
        // mShowMessageCallback is only non-null after addEventListener has run, so this check
        // skips removal when nothing was attached.
        if (mViewModel == null || mShowMessageCallback == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.backHomeEvent.removeOnPropertyChangedCallback(mBackHomeCallback);
        mViewModel.firmWareUpgradeMqttBeanEvent.removeOnPropertyChangedCallback(mUpgradeCallback);
    }

    @Override
    public void addEventListener() {
        // Each callback is assigned inside the add call, so the field and the registered listener
        // are always the same object.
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
                // backEvent and backHomeEvent both simply close the host activity.
                getActivity().finish();
            }
        });

        mViewModel.backHomeEvent.addOnPropertyChangedCallback(mBackHomeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }});

        mViewModel.firmWareUpgradeMqttBeanEvent.addOnPropertyChangedCallback(mUpgradeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Uses the same status mapping as the tag 338 branch of onSubscribe, but it does
                // not reset getMsgTime, so reports arriving this way do not restart the watchdog
                // count.
                FirmWareUpgradeMqttBean data = mViewModel.firmWareUpgradeMqttBeanEvent.get().getContentIfNotHandled();
                // modelStatus is set to 2 while percentages arrive, 3 on completion and 4 on every
                // failure status. Status 0 closes the screen instead.
                switch (data.getStatus()) {
                    case 0:
                        VelritraToast.show(getActivity(), "当前已是最新版本");
                        getActivity().finish();
                        break;
                    case 1:
                        VelritraToast.show(getActivity(), "网络错误");
                        mViewModel.modelStatus.set(4);
                        mViewModel.upgradeStr.set("你可以尝试再次配对完成升级");
                        mViewModel.progress.set(0);
                        break;
                    case 2:
                        mViewModel.modelStatus.set(2);
                        // The first phase fills the first half of the text. Integer division is
                        // used, so percent 45 gives "22%", while the raw percent goes to progress.
                        mViewModel.upgradeStr.set(( (data.getUpgradePercent() / 2) )+"%");
                        mViewModel.progress.set(data.getUpgradePercent());
                        break;
                    case 3:
                        // The second phase completes only at 100 or more. Below that, percent 60
                        // shows "80%" (60/2+50) and sets progress to 160 (60+100), so progress
                        // continues past the first phase's range.
                        if (data.getUpgradePercent() >= 100) {
                            mViewModel.updateFirmVersion();
                            mViewModel.modelStatus.set(3);
                            mViewModel.upgradeStr.set("已升级到最新版本");
                            mViewModel.progress.set(data.getUpgradePercent());
                            // Tag 353 comes back to this fragment's onSubscribe and opens the
                            // success dialog. Tag 339 is only posted here.
                            EventBus.getDefault().post(new BaseEvent(339));
                            EventBus.getDefault().post(new BaseEvent(353));
                        } else {
                            mViewModel.modelStatus.set(2);
                            mViewModel.upgradeStr.set(((data.getUpgradePercent() / 2) + 50) +"%");
                            mViewModel.progress.set(data.getUpgradePercent() + 100);
                        }
                        break;
                    case 4:
                        VelritraToast.show(getActivity(), "文件校验失败");
                        mViewModel.modelStatus.set(4);
                        mViewModel.upgradeStr.set("你可以尝试再次配对完成升级");
                        mViewModel.progress.set(0);

                        break;
                    case 5:
                        VelritraToast.show(getActivity(), "占用中");
                        mViewModel.modelStatus.set(4);
                        mViewModel.upgradeStr.set("同一时间内只允许一个固件升级");
                        mViewModel.progress.set(0);

                        break;
                    case 6:
                        VelritraToast.show(getActivity(), "车辆未接电源");
                        mViewModel.modelStatus.set(4);
                        mViewModel.upgradeStr.set("你可以尝试车辆接入电源完成升级");
                        mViewModel.progress.set(0);

                        break;
                    case 7:
                        VelritraToast.show(getActivity(), "车辆上电状态禁止升级");
                        mViewModel.modelStatus.set(4);
                        mViewModel.upgradeStr.set("车辆已上电，请下电后开始升级固件");
                        mViewModel.progress.set(0);

                        break;
                    // Any status other than 0 to 7 counts as failure, and the raw code is appended
                    // to the message text.
                    default:
                        VelritraToast.show(getActivity(), "升级失败");
                        mViewModel.modelStatus.set(4);
                        mViewModel.upgradeStr.set("获取状态错误：" + data.getStatus());
                        mViewModel.progress.set(0);
                        break;
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must supply an "IntentMsg" extra. intentMsg is dereferenced straight
        // away, with no null check.
        mBinding = ActivityFirmWareUpgradeControlBleOtaBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(FirmWareUpgradeControlBleOtaViewModel.class);
        mBinding.setViewModel(mViewModel);
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.qgjFirmWareUpdateBean.set(intentMsg.updateListData);
        // Registering here pairs with the unregister in onDestroy, so events keep arriving while
        // paused. Only the timer stops in onPause.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);

        // Tag 598 is posted only when MqttUtil reports no connection. This fragment does not
        // handle that tag itself.
        if (!MqttUtil.getInstance().isConnected()) {
            EventBus.getDefault().post(new BaseEvent(598));
        }
        // The watchdog is restarted on every resume because onPause cancels it.
        cutDown();
    }

    /**
     * Schedules a task that posts tag 340 after 1000 ms and then every 1000 ms. The task runs on
     * the Timer thread, and EventBus moves it to the main thread for onSubscribe. If the timer
     * field is still set, the task is added to the existing Timer.
     */
    private void cutDown() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(340));
            }
        }, 1000, 1000);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so both the timer ticks and the reports
     * can touch the view model and the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 338: {
                // The payload must be a JSON String, and the cast fails for any other object. Gson
                // returns null for empty input, which the null check below skips.
                String msg = (String) event.getObject();

                LogUtil.i("zxu_qgj", "--------------------------------- C18_OTA_FOUR_G object:" + msg);
                FirmWareUpgradeMqttBean data = new Gson().fromJson(msg, FirmWareUpgradeMqttBean.class);
                if (null != data) {
                    // A parsed report resets the silence counter that the tag 340 branch
                    // increases.
                    mViewModel.getMsgTime.set(0);
                    LogUtil.i("zxu_update_time", "--------------------------------- set  mViewModel.getMsgTime:" + mViewModel.getMsgTime.get());
                    // Same mapping as the observable callback in addEventListener. Both need to
                    // change together.
                    switch (data.getStatus()) {
                        case 0:
                            VelritraToast.show(getActivity(), "当前已是最新版本");
                            getActivity().finish();
                            break;
                        case 1:
                            VelritraToast.show(getActivity(), "网络错误");
                            mViewModel.modelStatus.set(4);
                            mViewModel.upgradeStr.set("你可以尝试再次配对完成升级");
                            mViewModel.progress.set(0);
                            break;
                        case 2:
                            mViewModel.modelStatus.set(2);
                            mViewModel.upgradeStr.set(( (data.getUpgradePercent() / 2) )+"%");
                            mViewModel.progress.set(data.getUpgradePercent());
                            break;
                        case 3:
                            // On completion this also posts 353, which opens the success dialog
                            // further down in this method.
                            if (data.getUpgradePercent() >= 100) {
                                mViewModel.updateFirmVersion();
                                mViewModel.modelStatus.set(3);
                                mViewModel.upgradeStr.set("已升级到最新版本");
                                mViewModel.progress.set(data.getUpgradePercent());
                                EventBus.getDefault().post(new BaseEvent(339));
                                EventBus.getDefault().post(new BaseEvent(353));
                            } else {
                                mViewModel.modelStatus.set(2);
                                mViewModel.upgradeStr.set(((data.getUpgradePercent() / 2) + 50) +"%");
                                mViewModel.progress.set(data.getUpgradePercent() + 100);
                            }
                            break;
                        case 4:
                            VelritraToast.show(getActivity(), "文件校验失败");
                            mViewModel.modelStatus.set(4);
                            mViewModel.upgradeStr.set("你可以尝试再次配对完成升级");
                            mViewModel.progress.set(0);

                            break;
                        case 5:
                            VelritraToast.show(getActivity(), "占用中");
                            mViewModel.modelStatus.set(4);
                            mViewModel.upgradeStr.set("同一时间内只允许一个固件升级");
                            mViewModel.progress.set(0);

                            break;
                        case 6:
                            VelritraToast.show(getActivity(), "车辆未接电源");
                            mViewModel.modelStatus.set(4);
                            mViewModel.upgradeStr.set("你可以尝试车辆接入电源完成升级");
                            mViewModel.progress.set(0);

                            break;
                        case 7:
                            VelritraToast.show(getActivity(), "车辆上电状态禁止升级");
                            mViewModel.modelStatus.set(4);
                            mViewModel.upgradeStr.set("车辆已上电，请下电后开始升级固件");
                            mViewModel.progress.set(0);

                            break;
                        default:
                            VelritraToast.show(getActivity(), "升级失败");
                            mViewModel.modelStatus.set(4);
                            mViewModel.upgradeStr.set("获取状态错误：" + data.getStatus());
                            mViewModel.progress.set(0);
                            break;
                    }

                }
                break;
            }
            // Counts one tick per second only while modelStatus is 2, so idle, finished or failed
            // states never time out. Starting from 0, sixty ticks raise getMsgTime to 60, and the
            // sixty-first tick takes the else branch. That is about 61 seconds without a tag 338
            // report.
            case 340: {
                if (mViewModel.modelStatus.get() == 2) {
                    LogUtil.i("zxu_update_time", "--------------------------------- event  mViewModel.getMsgTime:" + mViewModel.getMsgTime.get());

                    if (mViewModel.getMsgTime.get() < 60) {
                        mViewModel.getMsgTime.set(mViewModel.getMsgTime.get() + 1);
                        LogUtil.i("zxu_update_time", "--------------------------------- event set  mViewModel.getMsgTime:" + mViewModel.getMsgTime.get());

                    } else {
                        // The timer is stopped before otaProgress is called, so the timeout fires
                        // once. It does not restart until the next onResume calls cutDown.
                        if (timer != null) {
                            timer.cancel();
                            timer.purge();
                            timer = null;
                        }
                        mViewModel.otaProgress();
                    }
                }
                break;
            }
            // Builds a bottom-sheet popup that neither Back nor an outside tap can cancel. Only
            // the tv_know button or the 90000 ms (90 s) auto-dismiss closes it.
            case 353: {
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_firmware_update_succ_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle).width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(90000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_know, (popup, view, holder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            // These strings are not URLs. They are keys that MyLoader maps to
                            // drawables, so the list order decides the slide order.
                            List<String> images = new ArrayList<>();
                            images.add("1");
                            images.add("2");
                            images.add("3");

                            // One empty title per image, so the banner gets as many titles as
                            // images.
                            List<String> titles = new ArrayList<>();
                            titles.add("");
                            titles.add("");
                            titles.add("");

                            // The banner is taken from the popup's view holder, which is why it is
                            // set up inside bindViewListener rather than through the binding.
                            Banner banner = (Banner) holder.getView(R.id.banner);
                            banner.setBannerStyle(1);
                            //设置图片加载器
                            banner.setImageLoader(new MyLoader());
                            //设置图片集合
                            banner.setImages(images);
                            //设置banner动画效果
                            banner.setBannerAnimation(Transformer.Default);
                            //设置标题集合（当banner样式有显示title时）
                            banner.setBannerTitles(titles);
                            // Slides advance every 3000 ms once start runs with autoplay on.
                            banner.setDelayTime(3000);
                            banner.isAutoPlay(true);
                            banner.setIndicatorGravity(6).start();
                        })
                        .create().show();
                break;
            }

        }

    }

    /**
     * An inner class, so it can call the fragment's getResources(). Banner calls displayImage for
     * each entry in the images list.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The path object is turned into a String and matched against "1", "2" and "3". Any
            // other key leaves the ImageView without a new drawable.
            switch (String.valueOf(path)) {
                case "1":
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.iv_banner_jw_gps_upgrade_succ_1, null));
                    break;
                case "2":
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.iv_banner_jw_gps_upgrade_succ_2, null));
                    break;
                case "3":
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.iv_banner_jw_gps_upgrade_succ_3, null));
                    break;
            }

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the watchdog while the fragment is not in the foreground, so silence during a
        // pause does not add to getMsgTime. Nulling the field lets cutDown build a fresh Timer on
        // resume.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this fragment. The timer is cleared again in case onPause did
        // not run first.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
