/*
 * Settings screen that wires clicks on its rows to account management, logout confirmation,
 * version checking, cache clearing and language choice; each row except account management is
 * guarded by a fast-click check. Dialogs are created on first use and share a view model with this
 * activity; setEventListener observes that view model's event fields to close the dialog and carry
 * out the chosen action. Results come back as SettingViewModel.Event posts, handled on the main
 * thread in subscribe. A confirmed upgrade downloads the APK, shows its progress in a
 * DownloadCircleDialog and installs it on success, and the EasyPermissions callbacks rerun that
 * download when request code 72 is granted.
 */
package com.velritra.run.intelligence.model.mine_setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivitySettingBinding;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DataCleanManagerUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.FormatUtils;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.SdUtils;
import com.velritra.run.intelligence.model.util.UpadteDownloadUtils;
import com.velritra.run.intelligence.view.dialog.BottomThreeSelectDialog;
import com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel;
import com.velritra.run.intelligence.view.dialog.DownloadCircleDialog;
import com.velritra.run.intelligence.view.dialog.MiddleDialog;
import com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel;
import com.velritra.run.intelligence.view.dialog.VersionUpgradeDialog;
import com.velritra.run.intelligence.view.dialog.VersionUpgradeViewModel;

import java.util.List;
import java.util.Locale;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivityNew implements EasyPermissions.PermissionCallbacks {

    private ActivitySettingBinding mBinding;
    private SettingViewModel mViewModel;

    /**
     * The dialogs below are built the first time their row is clicked and reused afterwards, while
     * their view models already exist from onCreate, so listeners can be attached before any
     * dialog exists.
     */
    private MiddleDialog middleDialog;
    private MiddleDialogViewModel middleDialogViewModel;
    private DataCleanManagerUtils dataCleanManagerUtils;
    private VersionUpgradeDialog versionUpgradeDialog;
    private VersionUpgradeViewModel versionUpgradeViewModel;
    private BottomThreeSelectViewModel bottomThreeSelectViewModel;
    private BottomThreeSelectDialog bottomThreeSelectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and every view model are assigned before super.onCreate, so any base-class
        // setup reached from there already finds them set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Each view model comes from a ViewModelProvider scoped to this activity, so the same
        // instances are returned for the activity's lifetime, including across configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        middleDialogViewModel = new ViewModelProvider(this).get(MiddleDialogViewModel.class);
        versionUpgradeViewModel = new ViewModelProvider(this).get(VersionUpgradeViewModel.class);
        bottomThreeSelectViewModel = new ViewModelProvider(this).get(BottomThreeSelectViewModel.class);

        // Only slots tv1 and tv3 get labels, and setEventListener maps their events to Chinese and
        // English; no tv2 event is observed here.
        bottomThreeSelectViewModel.tv1.set(getResources().getString(R.string.tv_language_zh));
        bottomThreeSelectViewModel.tv3.set(getResources().getString(R.string.tv_language_en));

        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Fills the cache-size text once at start; the clear-cache click calls setupView again so
        // the shown size follows the clear.
        setupView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(SettingViewModel.Event event) {
        // Tag 1001 is handled as a finished version check whose data is in versionBean, tag 1002
        // restarts the app, and any other tag is ignored.
        switch (event.getTag()) {
            case 1001:
                // offer the upgrade only when the server's version code is newer than this build
                int serviceVersion = Integer.valueOf(mViewModel.versionBean.get().getVersionCode());
                // For example, a server code of "42" against an installed 41 opens the upgrade
                // dialog, while a code of 41 or lower shows the update_version_msg1 toast instead.
                if (serviceVersion > AppUtils.getAppVersionCode()) {
                    // The dialog view model is refilled on every result before show(), so a reused
                    // dialog shows the newest title, notes and forced-update flag.
                    versionUpgradeViewModel.titleStr.set(getString(R.string.Newversionfound) + "(" + mViewModel.versionBean.get().getVersionName() + ")");
                    versionUpgradeViewModel.contentStr.set(mViewModel.versionBean.get().getContent());
                    versionUpgradeViewModel.isForcedUpdate.set(mViewModel.versionBean.get().getIsForcedUpdate());
                    if (versionUpgradeDialog == null) {
                        versionUpgradeDialog = new VersionUpgradeDialog(mActivity, versionUpgradeViewModel);
                    }
                    versionUpgradeDialog.show();
                } else {
                    toast(getString(R.string.update_version_msg1));
                }
                break;
            case 1002:
                restartApp();
                break;
            default:
                break;
        }
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvAccountManagement.setOnClickListener(v -> {   //账户管理

            ActivityUtils.launchActivity(mActivity, AccountManagementActivity.class, null);

        });
        mBinding.tvLoginOut.setOnClickListener(new View.OnClickListener() {  //退出登录
            @Override
            public void onClick(View v) {
                // Each row passes its own view id to the fast-click guard, and a click judged too
                // fast returns before anything else runs.
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_login_out)) {
                    return;
                }

                // The middle dialog view model is set up again on every logout click, with its
                // title emptied and hidden.
                middleDialogViewModel.titleStr.set("");
                middleDialogViewModel.titleVisibility.set(false);
                middleDialogViewModel.contentStr.set(getString(R.string.logout_mg));
                middleDialogViewModel.cancelStr.set(getString(R.string.tv_cancel));
                middleDialogViewModel.confirmStr.set(getString(R.string.tv_affirm));
                if (middleDialog == null) {
                    middleDialog = new MiddleDialog(mActivity, middleDialogViewModel);
                }
                middleDialog.show();
            }
        });
        mBinding.tvVersionCheck.setOnClickListener(new View.OnClickListener() {  //版本更新
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_version_check)) {
                    return;
                }

                mViewModel.getVersion();
            }
        });
        mBinding.tvClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_clear_cache)) {
                    return;
                }

                // Clears first, then setupView reads the size again so the row shows the new
                // total.
                DataCleanManagerUtils.clearAllCache(mActivity);
                setupView();
            }
        });
        mBinding.tvLanguageChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_language_change)) {
                    return;
                }

                if (bottomThreeSelectDialog == null) {
                    bottomThreeSelectDialog = new BottomThreeSelectDialog(mActivity, bottomThreeSelectViewModel);
                }
                bottomThreeSelectDialog.show();
            }
        });

        /**
         * 退出登录
         */
        middleDialogViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observable, int i) {
                middleDialog.cancel();
            }
        });
        // Confirming closes the dialog first and then calls delAlias with an empty string.
        middleDialogViewModel.confirmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observable, int i) {
                middleDialog.cancel();
                mViewModel.delAlias("");
            }
        });
        /**
         * 更新版本
         */
        versionUpgradeViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observable, int i) {
                versionUpgradeDialog.cancel();
            }
        });
        versionUpgradeViewModel.updateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observable, int i) {
                versionUpgradeDialog.cancel();

                toDownload();
            }
        });
        /**
         * 语言切换
         */
        bottomThreeSelectViewModel.tv1Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observable, int i) {
                // updateLocale's boolean decides the outcome: only when it is true are the
                // activities held by ActivityUtils finished through finishAc, HomeActivity
                // launched and this activity finished, so a fresh HomeActivity starts under the
                // new locale. The picker is cancelled either way.
                if (LanguageUtil.updateLocale(mActivity, Locale.CHINESE)) {

                    ActivityUtils.getInstance().finishAc();
                    ActivityUtils.launchActivity(mActivity, HomeActivity.class, null);
                    mActivity.finish();
                }
                bottomThreeSelectDialog.cancel();
            }
        });
        bottomThreeSelectViewModel.tv3Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observable, int i) {
                // Same flow as the Chinese option, using Locale.ENGLISH.
                if (LanguageUtil.updateLocale(mActivity, Locale.ENGLISH)) {

                    ActivityUtils.getInstance().finishAc();
                    ActivityUtils.launchActivity(mActivity, HomeActivity.class, null);
                    mActivity.finish();

                }
                bottomThreeSelectDialog.cancel();
            }
        });
        bottomThreeSelectViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observable, int i) {
                bottomThreeSelectDialog.cancel();
            }
        });
    }

    public void setupView() {
        if (dataCleanManagerUtils == null) {
            dataCleanManagerUtils = new DataCleanManagerUtils();
        }

        // If reading the size throws or returns an empty string, the view model's cacheStr is left
        // as it was, so the row keeps its previous text instead of going blank.
        String cacheStr = null;
        try {
            cacheStr = DataCleanManagerUtils.getTotalCacheSize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cacheStr != null && cacheStr.length() > 0) {
            mViewModel.cacheStr.set(cacheStr);
        }
    }

    public void toDownload() {

        // Reads versionBean from the last version check, so this needs a check to have filled it
        // first.
        String downAddress = mViewModel.versionBean.get().getDownloadUrl();
        // A new progress dialog is made for each download and captured by the listener, which
        // dismisses it on success or on failure.
        DownloadCircleDialog dialogProgress = new DownloadCircleDialog(mActivity);
        dialogProgress.show();
        UpadteDownloadUtils.getInstance().download(downAddress,
                SdUtils.getDownloadPath(mActivity),
                "velritraRun.apk",
                new UpadteDownloadUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        // 下载完成进行相关逻辑操作

                        dialogProgress.dismiss();

                        // The install path repeats the directory and file name passed to
                        // download(), so changing one without the other would point the installer
                        // at a different file.
                        String filePath = SdUtils.getDownloadPath(mActivity) + "velritraRun.apk";
                        SdUtils.installApk(mActivity, mActivity, filePath);

                    }

                    @Override
                    public void onDownloading(ProgressInfo progressInfo) {

                        // The percent is applied on every callback; the message shows the speed
                        // while the download runs and switches to a completion text once
                        // isFinish() is true.
                        dialogProgress.setProgress(progressInfo.getPercent());
                        if (!progressInfo.isFinish()) {  //进度
                            long speed = progressInfo.getSpeed();
                            // Speeds above zero go through FormatUtils.formatSize; zero or less is
                            // printed as the raw number, so a speed of 0 shows as "(0/s)" before
                            // the downloading text.
                            dialogProgress.setMsg("(" + (speed > 0 ? FormatUtils.formatSize(mActivity, speed) : speed) + "/s)" + "正在下载...");
                        } else {
                            dialogProgress.setMsg("下载完成！");
                        }
                    }

                    @Override
                    public void onDownloadFailed() {

                        dialogProgress.dismiss();
                        ToastUtils.showShort("下载失败！");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity because it implements PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (requestCode == 72) {

            toDownload();

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == 72) {

            toast("失败，请先授予权限！");

        }
    }

}
