/*
 * Drives the screen for an over-the-air firmware upgrade. It copies the update data from the host
 * activity's intent into the view model, then turns EventBus messages into view-model state that
 * the data-bound layout shows. Status messages arrive as JSON strings under tag 338 and are parsed
 * into FirmWareUpgradeMqttBean. The status picks a branch that sets modelStatus, upgradeStr and
 * progress, shows a toast, or closes the activity. A Timer posts tag 341 every second, and while
 * an upgrade is in progress those ticks count up getMsgTime, which each status message resets, so
 * silence ends in a timeout. On completion the fragment posts tag 353, which opens a one-time
 * bottom-sheet dialog with a three-image banner.
 */
package com.velritra.run.intelligence.model.qgj.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeControlFourGOtaBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.qgj.bean.FirmWareUpgradeMqttBean;
import com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlFourGOtaViewModel;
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

public class FirmWareUpgradeControlFourGOtaFragment extends BaseFragment {

    private ActivityFirmWareUpgradeControlFourGOtaBinding mBinding;
    private FirmWareUpgradeControlFourGOtaViewModel mViewModel;

    /**
     * Read from the activity intent in onCreateView; only its updateListData is used.
     */
    private IntentMsg intentMsg;

    /**
     * Returns a fresh fragment with no arguments; the upgrade data comes from the host activity's
     * intent, not from a Bundle.
     */
    public static FirmWareUpgradeControlFourGOtaFragment getInstance() {
        return new FirmWareUpgradeControlFourGOtaFragment();
    }

    /**
     * Created lazily in cutDown, then cancelled and cleared in onDestroy, so the background ticks
     * stop with the fragment.
     */
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityFirmWareUpgradeControlFourGOtaBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(FirmWareUpgradeControlFourGOtaViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Precondition: the host activity's intent carries an IntentMsg under this key, because
        // the next line reads it without a check.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.qgjFirmWareUpdateBean.set(intentMsg.updateListData);
        // Registered here and unregistered in onDestroy; from now on onSubscribe receives
        // BaseEvent posts, including the timer ticks.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the one-second ticks only once the view exists, so the first tick, one second
        // later, finds the bound view model ready.
        cutDown();
    }

    @Override
    public void addEventListener() {
        // Each view-model event field is observed for changes; the callbacks ignore the new value,
        // except showMessageEvent, whose content becomes the toast text.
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

        // Both the back event and the back-home event simply finish the host activity.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });

        mViewModel.backHomeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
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
        //开启沉浸模式
        StatusBarUtils.setStatusTransparent(getActivity());
        //状态栏字体颜色 dart font:true
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Schedules a task that posts tag 341 after a 1000 ms delay and then every 1000 ms. The task
     * runs on the Timer's own thread, and the MAIN thread mode of onSubscribe moves handling to
     * the main thread, so the view-model updates there stay on the UI thread.
     */
    private void cutDown() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(341));
            }
        }, 1000, 1000);
    }

    /**
     * Dispatches on the event tag: 338 carries a status message, 341 is a timer tick and 353 opens
     * the success dialog; other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 338:
                String objects = (String) event.getObject();

                LogUtil.i("zxu_qgj", "--------------------------------- C18_OTA_FOUR_G object:" + objects);

                FirmWareUpgradeMqttBean msg = new Gson().fromJson(objects, FirmWareUpgradeMqttBean.class);
                // Gson yields null for an empty input string, and that case skips all state
                // changes, including the counter reset.
                if (msg != null) {
                    // Any parsed status message resets the silence counter, so the 341 timeout
                    // measures seconds since the last message, not since the upgrade began.
                    mViewModel.getMsgTime.set(0); // ota 消息状态改变

                    // Statuses 1, 4 and 5 fail the same way: a toast, modelStatus 4, a hint text
                    // and progress back to 0. Status values outside 0 to 5 change nothing beyond
                    // the counter reset.
                    switch (msg.getStatus()) {
                        // Already up to date: shows a toast, posts tag 339 to other subscribers
                        // and closes the screen.
                        case 0:
                            VelritraToast.show(getActivity(), "当前已是最新版本");

                            EventBus.getDefault().post(new BaseEvent(339));

                            getActivity().finish();
                            break;
                        case 1:
                            VelritraToast.show(getActivity(), "网络错误");

                            mViewModel.modelStatus.set(4);
                            mViewModel.upgradeStr.set("你可以尝试再次配对完成升级");
                            mViewModel.progress.set(0);
                            break;
                        // In progress: modelStatus 2 arms the timeout check in the 341 branch, and
                        // the percentage drives both the label and the bar, so 45 shows "45%" with
                        // progress 45.
                        case 2:
                            mViewModel.modelStatus.set(2);
                            mViewModel.upgradeStr.set(msg.getUpgradePercent() + "%");
                            mViewModel.progress.set(msg.getUpgradePercent());
                            break;
                        case 3:
                            // Finished: the view model saves the version before the screen shows
                            // the success text. The tag 353 posted below is picked up by this
                            // fragment's own 353 branch to open the dialog.
                            mViewModel.updateFirmVersion(); // 保存固件版本号

                            mViewModel.modelStatus.set(3);
                            mViewModel.upgradeStr.set("已升级到最新版本");
                            mViewModel.progress.set(msg.getUpgradePercent());

                            EventBus.getDefault().post(new BaseEvent(339));

                            EventBus.getDefault().post(new BaseEvent(353));  // 弹出升级成功弹窗

                            break;
                        case 4:
                            VelritraToast.show(getActivity(), "文件校验失败");

                            mViewModel.modelStatus.set(4);
                            mViewModel.upgradeStr.set("你可以尝试再次配对完成升级");
                            mViewModel.progress.set(0);
                            break;
                        case 5:
                            // Busy: the hint text says that only one firmware upgrade may run at a
                            // time.
                            VelritraToast.show(getActivity(), "占用中");

                            mViewModel.modelStatus.set(4);
                            mViewModel.upgradeStr.set("同一时间内只允许一个固件升级");
                            mViewModel.progress.set(0);
                            break;
                    }
                }
                break;
            case 341:
                // Ticks count only while modelStatus is 2; in any other state they are dropped.
                if (mViewModel.modelStatus.get() == 2) {
                    LogUtil.i("zxu_update_time", "--------------------------------- event  mViewModel.getMsgTime:" + mViewModel.getMsgTime.get());
                    // Worked example: a message sets the counter to 0, ticks 1 to 10 raise it to
                    // 10, and the eleventh tick without a message reaches the else branch, so
                    // about eleven seconds of silence end the upgrade.
                    if (mViewModel.getMsgTime.get() < 10) {
                        Integer time = mViewModel.getMsgTime.get();
                        // Pre-increment, so the stored value is the old one plus one; a
                        // post-increment would store the old value and the counter would never
                        // advance.
                        mViewModel.getMsgTime.set(++time);

                        LogUtil.i("zxu_update_time", "--------------------------------- event set  mViewModel.getMsgTime:" + mViewModel.getMsgTime.get());
                    } else {
                        VelritraToast.show(getActivity(), "连接超时");

                        // Leaving status 2 also stops further timeout toasts, because the check
                        // above no longer matches.
                        mViewModel.modelStatus.set(4);
                        mViewModel.upgradeStr.set("你可以尝试再次配对完成升级");
                        mViewModel.progress.set(0);
                    }
                }
                break;
            case 353:
                // The flag is cleared before the dialog is built, so repeated 353 events open it
                // at most once per view model.
                if (mViewModel.isPupVis.get()) {
                    mViewModel.isPupVis.set(false);

                    // With both cancel options off, this bottom sheet closes only through the
                    // tv_know button or the auto-dismiss timer.
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_qgj_firmware_update_succ_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(WindowManager.LayoutParams.MATCH_PARENT)
                            .height(WindowManager.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .autoDismissTime(90000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_know, (popupInterface, view, pageType) -> popupInterface.dismiss())
                            .bindViewListener(pageType -> {

                                // These are not paths but keys that MyLoader maps to three bundled
                                // drawables.
                                List<String> images = new ArrayList<>();
                                images.add("1");
                                images.add("2");
                                images.add("3");

                                // One empty title per image, matching the image count.
                                List<String> strings = new ArrayList<>();
                                strings.add("");
                                strings.add("");
                                strings.add("");

                                Banner mBanner = pageType.getView(R.id.banner);
                                mBanner.setBannerStyle(1);   //设置Banner样式
                                mBanner.setImageLoader(new MyLoader()); // 设置图片加载器
                                mBanner.setImages(images);  //设置图片集合
                                mBanner.setBannerAnimation(Transformer.Default);     //设置banner动画效果
                                mBanner.setBannerTitles(strings);   //设置标题集合（当banner样式有显示title时）
                                mBanner.setDelayTime(3000);     //设置轮播时间
                                mBanner.isAutoPlay(true);   //设置自动轮播
                                mBanner.setIndicatorGravity(6).start();    //设置指示器的位置

                            })
                            .create()
                            .show();
                }
                break;

        }
    }

    /**
     * Inner and non-static so it can reach the fragment's getResources(); it resolves each banner
     * entry by its string key.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // String.valueOf turns the Object path into the key; any key other than "1", "2" or
            // "3" leaves the ImageView without a new drawable.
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
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops incoming events, and cancel discards the scheduled tick task;
        // clearing the field lets a later cutDown build a new Timer.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
