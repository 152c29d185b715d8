/*
 * Builds the personal page of the home screen. onCreateView inflates a data-bound layout and
 * connects it to two view models: a MineViewModel owned by this fragment and a HomeViewModel
 * shared with the host activity. setEventListener attaches the click handlers; it dereferences the
 * binding and HomeViewModel, so it can only run after onCreateView. Vehicle taps check the
 * bound-car info in HomeViewModel before opening ride statistics or the garage. Web-entry taps
 * look up a URL by label in the shared dictionary's webview list. Riding statistics are requested
 * again on each resume and whenever the event handler receives tag 665.
 */
package com.velritra.run.intelligence.model.home.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentMineBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.browser.activity.FullCircleOwnnerActivity;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.MineViewModel;
import com.velritra.run.intelligence.model.mine_message_notification.activity.MessageNotificationActivity;
import com.velritra.run.intelligence.model.mine_my_garage.GarageV2Activity;
import com.velritra.run.intelligence.model.mine_personal_info.activity.MineEditPersonalInfoActivity;
import com.velritra.run.intelligence.model.mine_ride_count.activity.RideCountActivity;
import com.velritra.run.intelligence.model.mine_setting.activity.SettingRevisionActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.watch_scan.WatchScanActivity;
import com.velritra.run.intelligence.net.VelritraHost;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment that is also kept as a process-wide static instance, so getInstance callers share one
 * object until its onDestroy runs.
 */
public class MineFragment extends BaseFragmentNew {

    /**
     * Set in onCreateView and used by every click handler, so it is null until the view has been
     * created.
     */
    private FragmentMineBinding mBinding;
    private MineViewModel mViewModel;
    /**
     * Scoped to the host activity rather than this fragment, so it is the same HomeViewModel
     * object that any other component of that activity obtains; car info, dictionary data and the
     * push flag are read from it.
     */
    private HomeViewModel mHomeViewModel;
    /**
     * Written by getInstance and cleared in onDestroy, but only when the instance being destroyed
     * is the one stored here.
     */
    private static MineFragment mInstance;

    /**
     * The first call creates the fragment. Later calls return that same static object until it is destroyed.
     */
    public static MineFragment getInstance() {
        // After onDestroy has reset the field to null, the next call builds a fresh fragment
        // instead of returning the destroyed one.
        if (mInstance == null) {
            mInstance = new MineFragment();
        }
        return mInstance;
    }

    @Override
    public void init() {
    }

    /**
     * Each handler below is wrapped in a DoubleClickUtils check keyed by a view id, so a repeated
     * tap on the same view that the utility reports as too fast does nothing.
     */
    @Override
    public void setEventListener() {
        mBinding.ivSettings.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(v.getId())) {
                // Among these handlers, only the settings one adds the current activity to the
                // ActivityUtils instance before launching.
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, SettingRevisionActivity.class, null);
            }
        });

        mBinding.ivBell.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(v.getId())) {
                // Both the saved preference and the in-memory observable field are set to false,
                // so the flag reads false now and also after the app restarts.
                PrefsUtil.savePushMsgReceive(false);
                mHomeViewModel.pushMsgReceive.set(false);
                ActivityUtils.launchActivity(mActivity, MessageNotificationActivity.class, null);
            }
        });

        mBinding.ivHeader.setOnClickListener(v -> {
            // R.id.iv_header is the id of this same view, so the double-click key matches the one
            // v.getId() would give.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_header)) {
                ActivityUtils.launchActivity(mActivity, MineEditPersonalInfoActivity.class, null);
            }
        });
        //未绑车骑行状态检查
        mBinding.clRideSta.setOnClickListener(v -> {
            // Ride statistics open only for a bound car that passes both checks below. Example:
            // modelType null and isTelligence "0" gives the first toast. modelType 3 with isGps
            // null or 2 gives the second toast. modelType 8 with isGps 1, or modelType 5 with any
            // isGps, launches RideCountActivity.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_ride_sta)) {
                CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                // A null info object and a getBindingCar of false both fall through to the same
                // "no vehicle" toast in the else branch.
                if (carControlInfoBean != null && carControlInfoBean.getBindingCar()) {
                    //非智能车
                    if (mHomeViewModel.carControlInfoBeanField.get().getModelType() == null && !StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getIsTelligence()) && mHomeViewModel.carControlInfoBeanField.get().getIsTelligence().equals("0")) {
                        VelritraToast.show(getActivity(), "非智能车无法获取骑行信息");
                        return;
                    }
                    //非GPS定位的车
                    if (carControlInfoBean.getModelType() != null && (carControlInfoBean.getModelType() == 8
                            || carControlInfoBean.getModelType() == 3
                            || carControlInfoBean.getModelType() == 7)
                    ) {
                        // isGps is null-checked before the comparison, so a missing value is
                        // rejected the same way as any value other than 1.
                        if (carControlInfoBean.getIsGps() == null || carControlInfoBean.getIsGps() != 1) {
                            VelritraToast.show(getActivity(), "蓝牙通讯无法获取骑行信息");
                            return;
                        }
                    }
                    ActivityUtils.launchActivity(mActivity, RideCountActivity.class, null);
                } else {
                    VelritraToast.show(getActivity(), "暂无车辆");
                }
            }
        });
        //跳转我的车库
        mBinding.ivEvbikeBg.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(v.getId())) {
                // The garage opens only for a bound car, with that car's id and nickname passed
                // through IntentMsg.
                CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                if (carControlInfoBean != null && carControlInfoBean.getBindingCar()) {
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.carId = carControlInfoBean.getCarId();
                    intentMsg.controlCarNickName = carControlInfoBean.getCarNickName();
                    ActivityUtils.launchActivity(mActivity, GarageV2Activity.class, intentMsg);
                } else {
                    VelritraToast.show(getActivity(), "暂无车辆");
                }
            }
        });
        mBinding.tvMyGuage.setOnClickListener(v -> {
            // Each of the car-card views below forwards its tap to ivEvbikeBg. performClick runs
            // that listener straight away, so these views share its double-click key and bound-car
            // check.
            mBinding.ivEvbikeBg.performClick();
        });
        mBinding.ivEvbike.setOnClickListener(v -> {
            mBinding.ivEvbikeBg.performClick();
        });
        mBinding.tvCarName.setOnClickListener(v -> {
            mBinding.ivEvbikeBg.performClick();
        });
        mBinding.tvBattery.setOnClickListener(v -> {
            mBinding.ivEvbikeBg.performClick();
        });
        mBinding.tvBatteryAllow.setOnClickListener(v -> {
            mBinding.ivEvbikeBg.performClick();
        });
        mBinding.tvTrip.setOnClickListener(v -> {
            mBinding.ivEvbikeBg.performClick();
        });
        mBinding.tvTripAllow.setOnClickListener(v -> {
            mBinding.ivEvbikeBg.performClick();
        });
        //扫码绑车
        mBinding.tvMyGuageAdd.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_my_guage_add)) {
                // A BaseEvent tagged 611 is posted on the default bus before the bind-scan screen
                // opens. Subscribers that receive it are not in this file.
                EventBus.getDefault().post(new BaseEvent(611));
                IntentMsg intentMsg = new IntentMsg();
                // bindOrPerfectStatus is passed as the string "1", not as a number.
                intentMsg.bindOrPerfectStatus = "1";
                ActivityUtils.launchActivity(getActivity(), BindScanCarActivity.class, intentMsg);
            }
        });
        //扫码控车
        mBinding.clScan.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_scan)) {
                ActivityUtils.launchActivity(getActivity(), WatchScanActivity.class, null);
            }
        });
        //查看手表
        mBinding.ivAboutScanWatch.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_about_scan_watch)) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "控车手表型号";
                // The page address is the HOST_URL_HTML constant followed by the page file name.
                // Nothing here checks the joined result.
                intentMsg.url = VelritraHost.HOST_URL_HTML + "watchType.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });
        //我的发布
        mBinding.tvPostedNumber.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_posted_number)) {
                posted();
            }
        });
        mBinding.tvPostedName.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_posted_name)) {
                posted();
            }
        });

        //关注
        mBinding.tvFollowNumber.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_follow_number)) {
                follow();
            }
        });
        mBinding.tvFollowName.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_follow_name)) {
                follow();
            }
        });

        //粉丝
        mBinding.tvFansNumber.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_fans_number)) {
                fans();
            }
        });
        mBinding.tvFansName.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_fans_name)) {
                fans();
            }
        });

        //我的积分
        mBinding.cl2.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_2)) {
                // Lookup pattern for the web entries: go through the webview list and open the
                // first DictBean whose label equals the entry's title, using its value as the URL
                // and the same title as the page title. If the list exists but no label matches,
                // nothing opens and nothing is logged. The debug log is written only when the
                // dictionary or its webview list is null or empty.
                MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
                if (multipleTypeDictBean != null && multipleTypeDictBean.getWebview() != null && multipleTypeDictBean.getWebview().size() > 0) {
                    List<DictBean> dictList = multipleTypeDictBean.getWebview();
                    if (dictList != null && dictList.size() > 0) {
                        for (DictBean dictBean : dictList) {
                            // Only the first match is used, because of the break. A second entry
                            // with the same label is never reached.
                            if ("我的积分".equals(dictBean.getLabel())) {
                                String value = dictBean.getValue();
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.pageTitle = "我的积分";
                                intentMsg.url = value;
                                // These web entries launch with getContext(), whereas the earlier
                                // handlers pass mActivity.
                                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                                break;
                            }
                        }
                    }
                } else {
                    LogUtils.d("数据字典中暂无所需的网页地址数据");
                }
            }
        });
        //签到中心
        mBinding.cl3.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_3)) {
                // Same label lookup as the points entry, matched against the sign-in label.
                MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
                if (multipleTypeDictBean != null && multipleTypeDictBean.getWebview() != null && multipleTypeDictBean.getWebview().size() > 0) {
                    List<DictBean> dictList = multipleTypeDictBean.getWebview();
                    if (dictList != null && dictList.size() > 0) {
                        for (DictBean dictBean : dictList) {
                            if ("签到中心".equals(dictBean.getLabel())) {
                                String value = dictBean.getValue();
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.pageTitle = "签到中心";
                                intentMsg.url = value;
                                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                                break;
                            }
                        }
                    }
                } else {
                    LogUtils.d("数据字典中暂无所需的网页地址数据");
                }
            }
        });
        //任务中心
        mBinding.tvTask.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_task)) {
                // Same label lookup, matched against the task-centre label.
                MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
                if (multipleTypeDictBean != null && multipleTypeDictBean.getWebview() != null && multipleTypeDictBean.getWebview().size() > 0) {
                    List<DictBean> dictList = multipleTypeDictBean.getWebview();
                    if (dictList != null && dictList.size() > 0) {
                        for (DictBean dictBean : dictList) {
                            if ("任务中心".equals(dictBean.getLabel())) {
                                String value = dictBean.getValue();
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.pageTitle = "任务中心";
                                intentMsg.url = value;
                                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                                break;
                            }
                        }
                    }
                } else {
                    LogUtils.d("数据字典中暂无所需的网页地址数据");
                }
            }
        });
        //我的订单
        mBinding.tvOrder.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_order)) {
                // Same label lookup, matched against the orders label.
                MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
                if (multipleTypeDictBean != null && multipleTypeDictBean.getWebview() != null && multipleTypeDictBean.getWebview().size() > 0) {
                    List<DictBean> dictList = multipleTypeDictBean.getWebview();
                    if (dictList != null && dictList.size() > 0) {
                        for (DictBean dictBean : dictList) {
                            if ("我的订单".equals(dictBean.getLabel())) {
                                String value = dictBean.getValue();
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.pageTitle = "我的订单";
                                intentMsg.url = value;
                                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                                break;
                            }
                        }
                    }
                } else {
                    LogUtils.d("数据字典中暂无所需的网页地址数据");
                }
            }
        });

        //邀请好友
        mBinding.tvInvite.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_invite)) {
                // Same label lookup, matched against the invite label.
                MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
                if (multipleTypeDictBean != null && multipleTypeDictBean.getWebview() != null && multipleTypeDictBean.getWebview().size() > 0) {
                    List<DictBean> dictList = multipleTypeDictBean.getWebview();
                    if (dictList != null && dictList.size() > 0) {
                        for (DictBean dictBean : dictList) {
                            if ("邀请好友".equals(dictBean.getLabel())) {
                                String value = dictBean.getValue();
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.pageTitle = "邀请好友";
                                intentMsg.url = value;
                                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                                break;
                            }
                        }
                    }
                } else {
                    LogUtils.d("数据字典中暂无所需的网页地址数据");
                }
            }
        });
        //我的收藏
        mBinding.tvCollect.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_collect)) {
                // Same label lookup, matched against the favourites label.
                MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
                if (multipleTypeDictBean != null && multipleTypeDictBean.getWebview() != null && multipleTypeDictBean.getWebview().size() > 0) {
                    List<DictBean> dictList = multipleTypeDictBean.getWebview();
                    if (dictList != null && dictList.size() > 0) {
                        for (DictBean dictBean : dictList) {
                            if ("我的收藏".equals(dictBean.getLabel())) {
                                String value = dictBean.getValue();
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.pageTitle = "我的收藏";
                                intentMsg.url = value;
                                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                                break;
                            }
                        }
                    }
                } else {
                    LogUtils.d("数据字典中暂无所需的网页地址数据");
                }
            }
        });
        //通过支付宝小程序租车
        mBinding.ivRentCar.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_rent_car)) {
                // getPackageInfo acts as the install check. When the named package is absent it
                // throws NameNotFoundException, and that exception is the only path to the install
                // toast.
                PackageManager manager = getContext().getPackageManager();
                try {
                    manager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES);
                    String url = new StringBuffer()
                            .append("alipays://platformapi/startapp?appId=")
                            .append(VelritraHost.ALIPAY_LINGLINGRENT_APP_ID)
                            .toString();
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // An ACTION_VIEW intent with this URI is handed to the system, which routes it
                    // to the app that handles the scheme.
                    getContext().startActivity(intent);
                } catch (PackageManager.NameNotFoundException e) {
                    VelritraToast.show(getActivity(), "请先安装支付宝应用!");
                }
            }
        });
    }

    //我的发布
    void posted() {
        // Opens the posts web page. It is reached from both the posted-number and posted-name
        // views and uses the same label lookup as the in-line web entries.
        MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
        if (multipleTypeDictBean != null && multipleTypeDictBean.getWebview() != null && multipleTypeDictBean.getWebview().size() > 0) {
            List<DictBean> dictList = multipleTypeDictBean.getWebview();
            if (dictList != null && dictList.size() > 0) {
                for (DictBean dictBean : dictList) {
                    if ("我的发布".equals(dictBean.getLabel())) {
                        String value = dictBean.getValue();
                        IntentMsg intentMsg = new IntentMsg();
                        intentMsg.pageTitle = "我的发布";
                        intentMsg.url = value;
                        ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                        break;
                    }
                }
            }
        } else {
            LogUtils.d("数据字典中暂无所需的网页地址数据");
        }
    }

    //关注
    void follow() {
        // Opens the follow list page from either follow view. The label it matches differs from
        // the plain one-word comment above.
        MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
        if (multipleTypeDictBean != null && multipleTypeDictBean.getWebview() != null && multipleTypeDictBean.getWebview().size() > 0) {
            List<DictBean> dictList = multipleTypeDictBean.getWebview();
            if (dictList != null && dictList.size() > 0) {
                for (DictBean dictBean : dictList) {
                    if ("我的关注".equals(dictBean.getLabel())) {
                        String value = dictBean.getValue();
                        IntentMsg intentMsg = new IntentMsg();
                        intentMsg.pageTitle = "我的关注";
                        intentMsg.url = value;
                        ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                        break;
                    }
                }
            }
        } else {
            LogUtils.d("数据字典中暂无所需的网页地址数据");
        }
    }

    //粉丝
    void fans() {
        // Opens the fans page from either fans view, with the same first-match and empty-list
        // behaviour as the other lookups.
        MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
        if (multipleTypeDictBean != null && multipleTypeDictBean.getWebview() != null && multipleTypeDictBean.getWebview().size() > 0) {
            List<DictBean> dictList = multipleTypeDictBean.getWebview();
            if (dictList != null && dictList.size() > 0) {
                for (DictBean dictBean : dictList) {
                    if ("我的粉丝".equals(dictBean.getLabel())) {
                        String value = dictBean.getValue();
                        IntentMsg intentMsg = new IntentMsg();
                        intentMsg.pageTitle = "我的粉丝";
                        intentMsg.url = value;
                        ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                        break;
                    }
                }
            }
        } else {
            LogUtils.d("数据字典中暂无所需的网页地址数据");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        mBinding = FragmentMineBinding.inflate(inflater, container, false);
        // Fragment-scoped, so this MineViewModel lives and is cleared with this fragment, unlike
        // the activity-scoped one on the next line.
        mViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        mHomeViewModel = new ViewModelProvider(mActivity).get(HomeViewModel.class);
        // Both models are handed to the binding so that layout expressions can read fields from
        // either one.
        mBinding.setViewModel(mViewModel);
        mBinding.setHomeViewModel(mHomeViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so statistics are requested again each time the user
        // returns from another screen.
        mViewModel.getRidingStatistics();
    }

    //收到骑行统计刷新事件时重新获取骑行统计
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void subscribe(BaseEvent event) {
        // Only tag 665 triggers a refresh; every other tag reaching this handler is ignored. With
        // MAIN_ORDERED, EventBus queues delivery onto the main thread, so the poster does not wait
        // for the fetch call.
        switch (event.getTag()) {
            case 665:
                LogUtil.i("ref", "-----------------RIDING_STATISTICS_REFRESH");
                mViewModel.getRidingStatistics();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops the destruction of some other MineFragment object from clearing
        // the static field while a different instance is still stored in it.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
