/*
 * Shows a home screen built from a data-bound layout, backed by a fragment-scoped
 * UnControlViewModel and an activity-scoped HomeViewModel. When the view is created it opens a
 * notice dialog and asks the view model to check the live configuration. The answer comes back as
 * an EventBus event carrying a ConfigLiveBean, whose status decides which live dialog is built or
 * shown again. Pull-to-refresh, resuming while visible and BaseEvent tag 531 all run refreshUI,
 * which reloads the car control info and then either posts BaseEvent 519 or ends the refresh
 * spinner. The buttons launch other activities with an IntentMsg filled from the current
 * CarControlInfoBean.
 */
package com.velritra.run.intelligence.model.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentUncontrolBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanImeiActivity;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeInfoDetailActivity;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.ConfigLiveBean;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.UnControlViewModel;
import com.velritra.run.intelligence.model.mine_message_notification.activity.MessageNotificationActivity;
import com.velritra.run.intelligence.model.mine_my_garage.GarageV2Activity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.VelritraUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnControlFragment extends BaseFragmentNew implements OnRefreshListener {
    /**
     * Assigned in onCreateView; every handler and refresh path below dereferences it, so all of
     * them rely on the view having been created first.
     */
    private FragmentUncontrolBinding mBinding;
    /**
     * Taken from mActivity's ViewModelProvider, so the hosting activity owns it, and its
     * carControlInfoBeanField is what every click handler reads.
     */
    private HomeViewModel mHomeViewModel;
    /**
     * Scoped to this fragment; its hidden flag is written by onHiddenChanged and read by onResume.
     */
    private UnControlViewModel mViewModel;

    /**
     * The first call creates the fragment and every later call returns that same object until it
     * is destroyed, so its bindings and livePup are shared by all callers.
     */
    public static UnControlFragment getInstance() {
        if (mInstance == null) {
            mInstance = new UnControlFragment();
        }
        return mInstance;
    }

    /**
     * Cleared in onDestroy only when it still refers to the fragment being destroyed.
     */
    private static UnControlFragment mInstance;

    /**
     * The live dialog built by the tag 1100 handler; it is reused while its delegate exists and
     * dismissed when the fragment is hidden.
     */
    Popup<DialogDelegate> livePup = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the host attaches it.
        mBinding = FragmentUncontrolBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(UnControlViewModel.class);
        // Using mActivity rather than this as the owner gives the activity's shared HomeViewModel
        // instead of a private copy.
        mHomeViewModel = new ViewModelProvider(mActivity).get(HomeViewModel.class);
        // Both view models are bound so the layout's expressions can read their fields directly.
        mBinding.setHomeViewModel(mHomeViewModel);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notice dialog is shown each time the view is created, not once per fragment.
        pupShow();
        // The result is not returned here; it arrives later as an UnControlViewModel.Event with
        // tag 1100 and is handled in subscribe.
        mViewModel.checkLive();
    }

    /**
     * The dialog is neither cancelable nor closed by outside taps, so the v_cancel click handler
     * is the only way the user can close it.
     */
    void pupShow() {
        PopupCompat.get()
                .asDialog(getContext())
                .themeStyle(R.style.MTPopup_Dialog)//主题样式及默认uI设置
                .view(R.layout.dialog_uncontrol_become_due)//自定义布局
                .radius(50)
                .animStyle(R.style.main_menu_animStyle_dialog)
                .width(-1)
                .height(-2)
                .dimAmount(0.5F)
                .cancelable(false)
                .cancelableOutside(false)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.v_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                }).bindViewListener(holder -> {
        }).create().show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps the stored instance intact when some other UnControlFragment object is
        // destroyed; otherwise getInstance would build a second fragment while this one is still
        // in use.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("app_bind", "--------------------------------- UnControlFragment   onResume():");
        // hidden is changed only by onHiddenChanged, so a fragment hidden by a show/hide
        // transaction skips the network refresh when the activity resumes.
        if (!mViewModel.hidden.get()) {
            refreshUI();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i("velritra_control_fragment", "onHiddenChanged UC ------------------ hidden:" + hidden);
        // Stored first so that a later onResume sees the same visibility.
        mViewModel.hidden.set(hidden);
        if (hidden) {
            // The field and its delegate are both checked because the live dialog exists only
            // after the first tag 1100 event with status "1" or "0"; dismiss is called only while
            // it is showing.
            if (livePup != null && livePup.getDelegate() != null) {
                if (livePup.getDelegate().isShowing()) {
                    livePup.dismiss();
                }
            }
        }
    }

    private void refreshUI() {
        // Offline, only the refresh spinner is stopped, so a pull gesture never stays stuck
        // spinning.
        if (!NetworkUtils.isConnected()) {
            mBinding.srlList.finishRefresh();
            return;
        }
        // A callback is handed to VelritraUtil.updateCarControlInfo together with
        // activityWeakReference; inside it the bean is read back from PrefsUtil into the shared
        // field before any decision is made.
        VelritraUtil.updateCarControlInfo(() -> {
            mHomeViewModel.carControlInfoBeanField.set(PrefsUtil.getCarControlInfo());
            // A missing bean or one whose getBindingCar() is false posts tag 519 and returns
            // without calling finishRefresh here.
            if (mHomeViewModel.carControlInfoBeanField.get() == null || !mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                EventBus.getDefault().post(new BaseEvent(519));
                return;
            }

            // A bound car whose model type is null only ends the refresh; no event is posted in
            // that case.
            if (mHomeViewModel.carControlInfoBeanField.get().getModelType() == null) {
                mBinding.srlList.finishRefresh();
                return;
            }

            // A bound car with a model type also posts tag 519, so the null model type is the only
            // case in the callback that posts nothing.
            EventBus.getDefault().post(new BaseEvent(519));
        }, this.activityWeakReference);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Called by the refresh layout after a pull, because setView registers this fragment as
        // its listener.
        refreshUI();
    }

    @Override
    protected void init() {
        // The refresh layout has to be configured here before a pull can reach onRefresh.
        setView();
    }

    @Override
    protected void setEventListener() {

        // Opening the garage needs a bean whose getBindingCar() is true; otherwise a "no vehicle"
        // toast is shown and nothing launches.
        mBinding.tvEvbikeSelect.setOnClickListener(v -> {
            // Taps that DoubleClickUtils reports as a fast repeat for this view id are ignored,
            // which keeps a double tap from opening two activities.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_evbike_select)) {
                CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                if (carControlInfoBean == null || !carControlInfoBean.getBindingCar()) {
                    VelritraToast.show(getActivity(), "暂无车辆！");
                    return;
                }

                IntentMsg intentMsg = new IntentMsg();
                intentMsg.carId = carControlInfoBean.getCarId();
                intentMsg.controlCarNickName = carControlInfoBean.getCarNickName();
                ActivityUtils.launchActivity(mActivity, GarageV2Activity.class, intentMsg);
            }
        });

        // Unlike the garage button, this one only needs a non-null bean, so details can open even
        // when getBindingCar() is false.
        mBinding.tvMore.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_more)) {
                if (mHomeViewModel == null) {
                    return;
                }
                CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                if (carControlInfoBean == null) {
                    VelritraToast.show(getActivity(), "暂无车辆！");
                    return;
                }
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.carId = carControlInfoBean.getCarId();
                intentMsg.iccId = carControlInfoBean.getIccId();
                intentMsg.simNo = carControlInfoBean.getSimNo();
                intentMsg.modelType = carControlInfoBean.getModelType();
                intentMsg.isGps = carControlInfoBean.getIsGps();
                ActivityUtils.launchActivity(mActivity, EVBikeInfoDetailActivity.class, intentMsg);
            }
        });

        mBinding.tvMsg.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_msg)) {
                // The flag is cleared both in preferences and in the bound pushMsgReceive field,
                // so the stored value and the screen agree before the message list opens.
                PrefsUtil.savePushMsgReceive(false);
                mHomeViewModel.pushMsgReceive.set(false);
                ActivityUtils.launchActivity(mActivity, MessageNotificationActivity.class, null);
            }
        });

        // Opens a bottom sheet that the user can cancel by tapping outside and that closes by
        // itself after 30 * 1000L = 30000 ms; its two options start the two ways of binding a car.
        mBinding.vBind.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.v_bind)) {
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)//主题样式及默认uI设置
                        .view(R.layout.dialog_uncontrol_to_intelligence)//自定义布局
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5F)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30 * 1000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.cl_fg, (pi, view, holder) -> {
                            // Dismissing first means the sheet closes even when the handler then
                            // only shows a toast.
                            pi.dismiss();
                            if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                                VelritraToast.show(getActivity(), "暂无车辆！");
                                return;
                            }
                            IntentMsg intentMsg = new IntentMsg();
                            // The stored bind info is looked up by the current car id, and
                            // fromType "1" is passed to BindScanImeiActivity along with it.
                            intentMsg.bindCarInfoBean = PrefsUtil.getCarInfoBeanByCarId(mHomeViewModel.carControlInfoBeanField.get().getCarId());
                            intentMsg.fromType = "1";
                            ActivityUtils.launchActivity(getContext(), BindScanImeiActivity.class, intentMsg);
                        })
                        .clickListener(R.id.cl_ble, (pi, view, holder) -> {
                            pi.dismiss();
                            if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                                VelritraToast.show(getActivity(), "暂无车辆！");
                                return;
                            }
                            IntentMsg intentMsg = new IntentMsg();
                            // The car id and name are copied from the current bean so
                            // BindCarBleSearchActivity starts for the same car.
                            intentMsg.bindSuccCarId = mHomeViewModel.carControlInfoBeanField.get().getCarId();
                            intentMsg.bindSuccCarName = mHomeViewModel.carControlInfoBeanField.get().getCarName();
                            // Bluetooth binding starts only when the password info and both its
                            // main and children values are non-null; otherwise a "failed to get
                            // password" toast is shown and nothing launches.
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null
                                    && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() != null
                                    && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() != null) {
                                intentMsg.childrenPswd = mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren();
                                intentMsg.mainPswd = mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain();
                                // isBluetooth is set to "1" only on this path; the scan path above
                                // leaves it unset.
                                intentMsg.isBluetooth = "1";
                                ActivityUtils.launchActivity(getContext(), BindCarBleSearchActivity.class, intentMsg);
                            } else {
                                VelritraToast.show(getActivity(), "获取密码失败！");
                            }
                        })
                        .bindViewListener(holder -> {

                        }).create().show();
            }
        });
    }

    /**
     * Runs on the main thread, so the dialogs and the refresh layout can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(UnControlViewModel.Event e) {
        switch (e.getTag()) {
            case 1100:
                LogUtil.i("velritra_viewModel", "checkLive ------------------ UC CHECK_LIVE_PUP");
                // Tag 1100 events are expected to carry a ConfigLiveBean; status "1" and "0" build
                // different dialogs, and any other status leaves the screen unchanged.
                ConfigLiveBean live = (ConfigLiveBean) e.getObject();
                if (live.getStatus() == "1" || "1".equals(live.getStatus())) {
                    // A dialog is created only when none exists yet; otherwise the existing one is
                    // shown again if it is hidden, so repeated events never stack dialogs.
                    if (livePup == null || livePup.getDelegate() == null) {
                        livePup =
                                PopupCompat.get()
                                        .asDialog(getContext())
                                        .themeStyle(R.style.MTPopup_Dialog)//主题样式及默认uI设置
                                        .view(R.layout.dialog_check_live_living)//自定义布局
                                        .radius(50)
                                        .animStyle(R.style.main_menu_animStyle_dialog)
                                        .width(-1)
                                        .height(-2)
                                        .dimAmount(0.5F)
                                        .cancelable(false)
                                        .cancelableOutside(false)
                                        .gravity(Gravity.CENTER)
                                        .clickListener(R.id.iv_content, (pi, view, holder) -> {
                                            pi.dismiss();
                                            // Three package names are tried in order; the first
                                            // one installed gets a configLiveHits call, then an
                                            // ACTION_VIEW intent whose URI carries
                                            // live.getOnLiveRoomId(). If none is installed, a
                                            // toast reports that the app is missing.
                                            if (StringUtils.checkAppInstalled(getContext(), "com.ss.android.ugc.aweme")) {
                                                mViewModel.configLiveHits();
                                                Intent i = new Intent("android.intent.action.VIEW", Uri.parse("snssdk1128://live?room_id=" + live.getOnLiveRoomId()));
                                                getContext().startActivity(i);
                                            } else if (StringUtils.checkAppInstalled(getContext(), "com.ss.android.ugc.aweme.lite")) {
                                                mViewModel.configLiveHits();
                                                Intent i = new Intent("android.intent.action.VIEW", Uri.parse("snssdk2329://live?room_id=" + live.getOnLiveRoomId()));
                                                getContext().startActivity(i);
                                            } else if (StringUtils.checkAppInstalled(getContext(), "com.ss.android.ugc.live")) {
                                                mViewModel.configLiveHits();
                                                Intent i = new Intent("android.intent.action.VIEW", Uri.parse("snssdk1112://live?room_id=" + live.getOnLiveRoomId()));
                                                getContext().startActivity(i);
                                            } else {
                                                VelritraToast.show(getActivity(),"您的手机未安装抖音应用");
                                            }
                                        })
                                        .clickListener(R.id.iv_close, (pi, view, holder) -> {
                                            pi.dismiss();
                                        })
                                        .bindViewListener(holder -> {
                                            // The onLiveImgUrl image loads into iv_content, with
                                            // the banner error image used both as placeholder and
                                            // on failure; Glide is tied to the application context
                                            // rather than this fragment's lifecycle.
                                            ImageView img = (ImageView) holder.getView(R.id.iv_content);
                                            Glide.with(VelritraApplication.getInstance())
                                                    .load(live.getOnLiveImgUrl())
                                                    .placeholder(R.mipmap.iv_banner_erro)
                                                    .dontAnimate()
                                                    .error(R.mipmap.iv_banner_erro)
                                                    .fitCenter()
                                                    .into(img);
                                        }).create();
                        // create() only builds the dialog and stores it in livePup; it appears on
                        // screen here.
                        livePup.show();
                    } else {
                        if (!livePup.getDelegate().isShowing()) {
                            livePup.show();
                        }
                    }

                } else if (live.getStatus() == "0" || "0".equals(live.getStatus())) {
                    if (livePup == null || livePup.getDelegate() == null) {
                        // This dialog has only a close button and loads getToLiveImgUrl() instead
                        // of the live room image, so tapping its content does nothing.
                        livePup =
                                PopupCompat.get()
                                        .asDialog(getContext())
                                        .themeStyle(R.style.MTPopup_Dialog)//主题样式及默认uI设置
                                        .view(R.layout.dialog_check_live_withlive)//自定义布局
                                        .radius(50)
                                        .animStyle(R.style.main_menu_animStyle_dialog)
                                        .width(-1)
                                        .height(-2)
                                        .dimAmount(0.5F)
                                        .cancelable(false)
                                        .cancelableOutside(false)
                                        .gravity(Gravity.CENTER)
                                        .clickListener(R.id.iv_close, (pi, view, holder) -> {
                                            pi.dismiss();

                                        })
                                        .bindViewListener(holder -> {
                                            ImageView img = (ImageView) holder.getView(R.id.iv_content);
                                            Glide.with(VelritraApplication.getInstance())
                                                    .load(live.getToLiveImgUrl())
                                                    .placeholder(R.mipmap.iv_banner_erro)
                                                    .dontAnimate()
                                                    .error(R.mipmap.iv_banner_erro)
                                                    .fitCenter()
                                                    .into(img);
                                        }).create();
                        livePup.show();
                    } else {
                        if (!livePup.getDelegate().isShowing()) {
                            livePup.show();
                        }
                    }

                }

                break;

            case 1002:
                // Tag 1002 only ends the pull-to-refresh spinner.
                mBinding.srlList.finishRefresh();
                break;
        }
    }

    /**
     * MAIN_ORDERED queues the event on the main thread instead of calling it inline, so a post
     * from the main thread returns before refreshUI runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void subscribe(BaseEvent e) {
        switch (e.getTag()) {
            case 531:
                // Tag 531 runs refreshUI even while the fragment is hidden, unlike onResume, which
                // checks hidden first.
                refreshUI();
                break;

        }
    }

    public void setView() {
        // Load-more is turned off, so the layout only offers pull-to-refresh, and this fragment
        // handles that through onRefresh.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
    }

}
