package com.velritra.run.intelligence.model.mine_setting.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huangxiaoliang.popup.PopupCompat;
import com.qiyukf.unicorn.api.Unicorn;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivitySettingRevisionBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.WebViewActivity;
import com.velritra.run.intelligence.model.mine_about_velritra.activity.AboutVelritraActivity;
import com.velritra.run.intelligence.model.mine_setting.PersonalizedOptionActivity;
import com.velritra.run.intelligence.model.mine_setting.activity.AccountManagementActivity;
import com.velritra.run.intelligence.model.mine_setting.bean.VersionBean;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DataCleanManagerUtils;
import com.velritra.run.intelligence.model.util.FormatUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.PushBrandUtil;
import com.velritra.run.intelligence.model.util.SdUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.UpadteDownloadUtils;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.view.dialog.DownloadCircleDialog;

import java.util.List;

import me.hgj.jetpackmvvm.demo.app.util.VersionManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Also acts as the EasyPermissions callback target, so storage-permission results for the update
 * download come back into this fragment.
 */
public class SettingRevisionFragment extends BaseFragment implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in onCreateView; onResume reads its clTitle view to size the title bar.
     */
    private ActivitySettingRevisionBinding mBinding;
    private SettingRevisionViewModel mViewModel;
    /**
     * Created lazily on the first setupView call; the cache size and clearing calls go through
     * static methods of the same class.
     */
    private DataCleanManagerUtils dataCleanManagerUtils;

    /**
     * Returns a fresh instance on each call, with no arguments attached.
     */
    public static SettingRevisionFragment getInstance() {
        return new SettingRevisionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, leaving attachment to the fragment
        // machinery.
        mBinding = ActivitySettingRevisionBinding.inflate(inflater, container, false);
        // Using this fragment as the ViewModelProvider owner keeps one view-model per fragment
        // across configuration changes.
        mViewModel = new ViewModelProvider(this).get(SettingRevisionViewModel.class);
        // Hands the view-model to the layout's bindings.
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills in the cache size once the view exists, because setupView writes into the
        // view-model created in onCreateView.
        setupView();
    }


    @Override
    public void addEventListener() {
        // Each listener below reacts to a change of one observable field on the view-model; the
        // field's value matters only for showMessageEvent and versionBeanEvent.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The text comes out of the wrapper through getContentIfNotHandled, and that
                // result goes straight to the toast.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Drops the host activity from the ActivityUtils registry before finishing it, the
                // reverse of the addActivity calls made before the account and policy pages
                // launch.
                ActivityUtils.getInstance().removeAc(mActivity);
                getActivity().finish();
            }
        });

        mViewModel.accountEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Registers the host activity with ActivityUtils before launching the account
                // page, as the user agreement and privacy policy handlers also do; the other pages
                // launch without this step.
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, AccountManagementActivity.class, null);
            }
        });
        mViewModel.loginOutEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Bottom sheet with the shared confirm layout, full width (-1 is MATCH_PARENT),
                // top corners rounded by 50, and an auto-dismiss time of 10000 passed to the popup
                // library.
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            // With no network the sheet closes after a toast and nothing is logged
                            // out, neither the customer-service session nor the push alias.
                            if (!NetworkUtils.isConnected()) {
                                VelritraToast.show(getActivity(), "网络错误");
                                pi.dismiss();
                                return;
                            }
                            // Ends the Unicorn customer-service session, then clears the push
                            // binding with an empty alias through deleteAliasPush.
                            Unicorn.logout();
                            deleteAliasPush("");
                            pi.dismiss();
                        }).bindViewListener((viewHolder -> {
                            viewHolder.setText(R.id.tv_content, "确认退出当前账号？");
                            viewHolder.setText(R.id.tv_cancel, "取消");
                            viewHolder.setText(R.id.tv_submit, "确认");
                        })).create().show();


            }
        });

        mViewModel.loginOutSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //退出登录
                EventBus.getDefault().post(new BaseEvent(257));
                // Restarts the app once the logout succeeds.
                restartApp();
            }
        });
        mViewModel.clearEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            //清除所有缓存
                            DataCleanManagerUtils.clearAllCache(mActivity);
                            // setupView leaves cacheStr unchanged when the new size is null or
                            // empty.
                            setupView();
                            pi.dismiss();
                        }).bindViewListener((viewHolder -> {
                            viewHolder.setText(R.id.tv_content, "确认要清除所有缓存吗？");
                            viewHolder.setText(R.id.tv_cancel, "取消");
                            viewHolder.setText(R.id.tv_submit, "确认");
                        })).create().show();
            }
        });
        mViewModel.versionBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The version data comes out of the event wrapper through getContentIfNotHandled.
                VersionBean versionBean = mViewModel.versionBeanEvent.get().getContentIfNotHandled();
                // Only a version code above 1063 offers an update; for example 1064 shows the
                // sheet, while 1063 or lower falls to the "up to date" toast in the else branch.
                if (Integer.valueOf(versionBean.getVersionCode()).intValue() > 1063) {
                    //保存下载链接
                    mViewModel.downloadUrl.set(versionBean.getDownloadUrl());
                    // Captured once when the sheet is built; the submit handler lowercases it and
                    // switches on it to pick a vendor store.
                    String brand = Build.BRAND;
                    PopupCompat.get().asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_check_version)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(WindowManager.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000L)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                // A null or empty brand skips the store lookup and goes straight
                                // to the in-app download; in that branch the sheet is not
                                // dismissed by this handler.
                                if (brand != null && !brand.equals("")) {
                                    // Lowercasing lets, for example, a BRAND of "OnePlus" or
                                    // "HUAWEI" match the lowercase cases.
                                    switch (brand.toLowerCase()) {
                                        case "oneplus":
                                        case "realme":
                                        // OnePlus and realme devices share the OPPO branch: the
                                        // OPPO store is tried first, then the OnePlus store, and
                                        // the APK download is used only when neither is installed.
                                        case "oppo":
                                            //跳OPPO应用商店，其次OnePlus应用商店
                                            if (VersionManager.INSTANCE.isOppoAppStoreInstalled(mActivity)){
                                                VersionManager.INSTANCE.gotoOppoAppStoreUpdate(mActivity);
                                            }else {
                                                if (VersionManager.INSTANCE.isOnePlusAppStoreInstalled(mActivity)){
                                                    VersionManager.INSTANCE.gotoOnePlusAppStoreUpdate(mActivity);
                                                }else {
                                                    requestPrsion();
                                                }
                                            }
                                            break;
                                        case "huawei":
                                        // Brand "nova" is routed the same way as "huawei".
                                        case "nova":
                                            //跳华为应用商店
                                            if (VersionManager.INSTANCE.isHuaweiAppStoreInstalled(mActivity)){
                                                VersionManager.INSTANCE.gotoHuaweiAppStoreUpdate(mActivity);
                                            }else {
                                                requestPrsion();
                                            }
                                            break;
                                        case "xiaomi":
                                        // Brand "redmi" is routed the same way as "xiaomi".
                                        case "redmi":
                                            //跳小米应用商店
                                            if (VersionManager.INSTANCE.isXiaomiAppStoreInstalled(mActivity)){
                                                VersionManager.INSTANCE.gotoXiaomiAppStoreUpdate(mActivity);
                                            }else {
                                                requestPrsion();
                                            }
                                            break;
                                        case "vivo":
                                            //跳VIVO市场
                                            if (VersionManager.INSTANCE.isVivoAppStoreInstalled(mActivity)){
                                                VersionManager.INSTANCE.gotoVivoAppStoreUpdate(mActivity);
                                            }else {
                                                requestPrsion();
                                            }
                                            break;
                                        case "honor":
                                            //荣耀
                                            if (VersionManager.INSTANCE.isHonorAppStoreInstalled(mActivity)){
                                                VersionManager.INSTANCE.gotoHonorAppStoreUpdate(mActivity);
                                            }else {
                                                requestPrsion();
                                            }
                                            break;
                                        default:
                                            // Brands without a listed store always fall back to
                                            // downloading the APK inside the app.
                                            requestPrsion();
                                            break;
                                    }
                                    // Every case of the brand switch reaches this dismissal,
                                    // whichever store or download was chosen.
                                    pi.dismiss();
                                } else {
                                    LogUtil.i("dev_push_brand", "--------------------------------brand:null");
                                    requestPrsion();
                                }
                            }).bindViewListener((viewHolder -> {
                                // The title joins the localized "new version" string with the
                                // version name in parentheses, and the body shows the
                                // server-supplied change text.
                                viewHolder.setText(R.id.tv_tip, getString(R.string.Newversionfound) + "(" + versionBean.getVersionName() + ")");
                                viewHolder.setText(R.id.tv_content, versionBean.getContent());
                                viewHolder.setText(R.id.tv_submit, "立即升级");
                                viewHolder.setText(R.id.tv_cancel, "下次再说");
                            })).create().show();
                } else {
                    // Reached when the server's version code is 1063 or lower.
                    VelritraToast.show(getActivity(), getString(R.string.update_version_msg1));
                }
            }
        });
        mViewModel.userAgreementEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "用户协议";
                intentMsg.url = VelritraHost.VELRITRA_USER_AGREEMENT;
                // agreeFrom is 1 for the user agreement and privacy pages and 0 for the other web
                // pages opened from this screen.
                intentMsg.agreeFrom = 1;
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
            }
        });
        mViewModel.privacyPolicyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "隐私政策";
                intentMsg.url = VelritraHost.VELRITRA_PRIVACY_POLICY;
                intentMsg.agreeFrom = 1;
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
            }
        });
        // Launches the about page without registering the host activity.
        mViewModel.aboutEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //关于页面
                ActivityUtils.launchActivity(mActivity, AboutVelritraActivity.class, null);
            }
        });
        mViewModel.neurEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Logs the tap under the dev_push_brand tag before opening the community rules web
                // page.
                LogUtil.i("dev_push_brand", "--------------------------------社区管理规范");
                //社区管理规范
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "社区管理规范";
                intentMsg.url = VelritraHost.VELRITRA_COMMUNITY_MANAGEMENT_STANDARDS;
                // Opens without registering the host activity, unlike the agreement and privacy
                // pages.
                intentMsg.agreeFrom = 0;
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
            }
        });
        mViewModel.cmsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Logs under the dev_push_brand tag, then opens the user-rights notice web page.
                LogUtil.i("dev_push_brand", "--------------------------------用户权利行使须知");

                //用户权利行使须知
                IntentMsg intentMsg = new IntentMsg();

                intentMsg.pageTitle = "用户权利行使须知";
                intentMsg.url = VelritraHost.VELRITRA_NOTICE_EXERCISE_USER_RIGHTS;
                intentMsg.agreeFrom = 0;
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
            }
        });

        mViewModel.ltpisEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Logs under the dev_push_brand tag, then opens the third-party sharing list web
                // page.
                LogUtil.i("dev_push_brand", "--------------------------------第三方信息共享清单");

                //第三方信息共享清单
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "第三方信息共享清单";
                intentMsg.url = VelritraHost.VELRITRA_LIST_THIRD_PARTY_INFORMATION_SHARING;
                intentMsg.agreeFrom = 0;
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
            }
        });
        // Launches the personalized options page without registering the host activity.
        mViewModel.poEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //个性化选项
                ActivityUtils.launchActivity(mActivity, PersonalizedOptionActivity.class, null);
            }
        });
        // Opens the personal information collection list with agreeFrom 0.
        mViewModel.pmoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //个人信息收集清单
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "个人信息收集清单";
                intentMsg.url = VelritraHost.VELRITRA_PERSONAL_INFORMATION_COLLECTION;
                intentMsg.agreeFrom = 0;
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Reads the total cache size and pushes it into the view-model's cacheStr. It is called from
     * onViewCreated and again after a cache clear.
     */
    public void setupView() {
        if (dataCleanManagerUtils == null) {
            dataCleanManagerUtils = new DataCleanManagerUtils();
        }
        String cc = null;
        try {
            // A failure while measuring is caught and printed, leaving cc null, so the value shown
            // before stays on screen.
            cc = DataCleanManagerUtils.getTotalCacheSize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a non-null, non-empty size replaces the shown value; an empty result never blanks
        // it.
        if (cc != null && cc.length() > 0) {
            mViewModel.cacheStr.set(cc);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume rather than once, sizing the title bar with 48 and setting
        // the status-bar font mode.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Unbinds push for the current device according to which push channel PushBrandUtil reports.
     * Logout calls it with an empty alias.
     */
    private void deleteAliasPush(String alias) {
        String brand = PushBrandUtil.getBrand();
        switch (brand) {
            // For these vendor channels the view-model sends a push config with the uid and phone
            // model from PrefsUtil plus the given alias.
            case "huawei":
            case "xiaomi":
            case "oppo":
            case "vivo":
            case "honor":
                mViewModel.setMessagePushConfig(PrefsUtil.getUid(), PrefsUtil.getPhoneModel(), alias);
                break;
            // The "jguang" channel removes the alias through the view-model instead.
            case "jguang":
                mViewModel.delAlias(alias);
                break;
            // Any other brand string leaves push untouched.
            default:
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to EasyPermissions, which reports granted and denied
        // permissions through the two callbacks below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // 72 is the request code passed in requestPrsion; matching it links this grant to the
            // pending update download.
            case 72://存储权限
                toDownload();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            // The same code 72 marks a refused storage request; the download is not started and
            // only a toast is shown.
            case 72:
                //存储权限被拒绝
                toast("失败，请先授予权限！");
                break;
        }
    }

    /**
     * Starts the APK download path; on Android 13 (TIRAMISU) and later it downloads without asking
     * for storage permissions.
     */
    void requestPrsion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            toDownload();
        } else {
            // Below Android 13 both the write and read storage permissions must be held; if either
            // is missing, both are requested with code 72 and the download waits for
            // onPermissionsGranted.
            if (!EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "安装新版本需要读取，写入权限", 72
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                toDownload();
            }
        }
    }

    /**
     * Shows a progress dialog and downloads from mViewModel.downloadUrl into the app download path
     * as velritraRun.apk, then starts the install on success. It relies on the update sheet having
     * set downloadUrl first.
     */
    public void toDownload() {
        DownloadCircleDialog dialogProgress = new DownloadCircleDialog(mActivity);
        dialogProgress.show();
        UpadteDownloadUtils.getInstance().download(mViewModel.downloadUrl.get(),
                SdUtils.getDownloadPath(mActivity),
                "velritraRun.apk",
                new UpadteDownloadUtils.OnDownloadListener() {

                    @Override
                    public void onDownloadSuccess() {
                        dialogProgress.dismiss();
                        // Builds the install path by plain concatenation of the download directory
                        // and the same file name passed to download.
                        final String path = SdUtils.getDownloadPath(mActivity) + "velritraRun.apk";
                        SdUtils.installApk(mActivity, mActivity, path);//开启安装
                    }

                    @Override
                    public void onDownloading(ProgressInfo info) {
                        // The dialog shows the percent reported by ProgressInfo on every progress
                        // callback.
                        dialogProgress.setProgress(info.getPercent());
                        if (!info.isFinish()) {
                            long speed = info.getSpeed();
                            // A positive speed is formatted for display; zero or a negative value
                            // is shown as the raw number, so a stalled transfer reads "(0/s)".
                            String sizeStr = speed > 0 ? FormatUtils.formatSize(mActivity, speed) : String.valueOf(speed);
                            dialogProgress.setMsg("(" + sizeStr + "/s)" + "正在下载...");
                        } else {
                            // Once the progress reports finished, the speed text is replaced by a
                            // completion message until onDownloadSuccess closes the dialog.
                            dialogProgress.setMsg("下载完成！");
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        // The progress dialog is closed before the failure toast, so a failed
                        // download leaves no dialog behind.
                        dialogProgress.dismiss();
                        ToastUtils.showShort("下载失败！");
                    }
                });
    }
}
