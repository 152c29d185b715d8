/*
 * Runs the settings screen: it binds an activity-scoped SettingViewModel and reacts to its
 * one-shot events. The reactions are toasts, the loading indicator, opening account management,
 * checking for a newer app version, confirming sign-out, clearing the cache and switching
 * language. Three dialogs, each driven by its own activity-scoped view model, are created on first
 * use and reused, and their button events are observed here as well. Every callback is registered
 * through listen, which records it so removeEventListener can detach all of them. The upgrade path
 * runs from the version check through a storage-permission request with code 72, then to a
 * download with a progress dialog, and ends by installing the downloaded APK.
 */
package com.velritra.run.intelligence.model.mine_setting.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivitySettingBinding;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_setting.activity.AccountManagementActivity;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DataCleanManagerUtils;
import com.velritra.run.intelligence.model.util.FormatUtils;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.SdUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.UpadteDownloadUtils;
import com.velritra.run.intelligence.view.dialog.BottomThreeSelectDialog;
import com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel;
import com.velritra.run.intelligence.view.dialog.DownloadCircleDialog;
import com.velritra.run.intelligence.view.dialog.MiddleDialog;
import com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel;
import com.velritra.run.intelligence.view.dialog.VersionUpgradeDialog;
import com.velritra.run.intelligence.view.dialog.VersionUpgradeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.progressmanager.body.ProgressInfo;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {



    private ActivitySettingBinding mBinding;
    private SettingViewModel mViewModel;
    private MiddleDialog middleDialog;
    private MiddleDialogViewModel middleDialogViewModel;
    private VersionUpgradeDialog versionUpgradeDialog;
    private VersionUpgradeViewModel versionUpgradeViewModel;
    private DataCleanManagerUtils dataCleanManagerUtils;
    private BottomThreeSelectDialog bottomThreeSelectDialog;
    private BottomThreeSelectViewModel bottomThreeSelectViewModel;
    /**
     * Pairs of each observable and the callback added to it. listen is the only code that fills it
     * and removeEventListener empties it. Without it the anonymous callbacks could not be removed.
     */
    private final List<Pair<Observable, Observable.OnPropertyChangedCallback>> mCallbacks = new ArrayList<>();


    public static SettingFragment getInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivitySettingBinding.inflate(inflater, container, false);
        // The four view models come from the host activity's ViewModelProvider, so the dialogs
        // built later receive the same instances that this fragment sets values on and observes.
        mViewModel = ViewModelProviders.of(getActivity()).get(SettingViewModel.class);
        middleDialogViewModel = ViewModelProviders.of(getActivity()).get(MiddleDialogViewModel.class);
        versionUpgradeViewModel = ViewModelProviders.of(getActivity()).get(VersionUpgradeViewModel.class);
        bottomThreeSelectViewModel=ViewModelProviders.of(getActivity()).get(BottomThreeSelectViewModel.class);
        // Labels for the first and third choices of the language dialog. The tv1Event and tv3Event
        // handlers below switch to Chinese and English to match.
        bottomThreeSelectViewModel.tv1.set(getResources().getString(R.string.tv_language_zh));
        bottomThreeSelectViewModel.tv3.set(getResources().getString(R.string.tv_language_en));
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       // Fills in the cache size as soon as the view exists. The clearCacheEvent handler calls it
       // again to refresh the figure.
       setupView();
    }

    @Override
    public void addEventListener() {
        listen(mViewModel.showMessageEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
               toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        listen(mViewModel.startLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        listen(mViewModel.endLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        listen(mViewModel.backEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        listen(mViewModel.accountManagementEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getActivity(), AccountManagementActivity.class,null);
            }
        });
        listen(mViewModel.versionCheckEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a server version code strictly greater than the installed one offers an
                // upgrade, e.g. 12 against 11. Equal codes, such as 11 against 11, show the
                // already-latest toast. The dialog's view model is filled before show, so the
                // dialog displays this version's title, notes and forced-update flag.
                if (Integer.valueOf(mViewModel.versionBean.get().getVersionCode()) > AppUtils.getAppVersionCode()){
                    versionUpgradeViewModel.titleStr.set("发现新版本！（" + mViewModel.versionBean.get().getVersionName() + "）");
                    versionUpgradeViewModel.contentStr.set(mViewModel.versionBean.get().getContent());
                    versionUpgradeViewModel.isForcedUpdate.set(mViewModel.versionBean.get().getIsForcedUpdate());
                    if (versionUpgradeDialog == null) {
                        versionUpgradeDialog = new VersionUpgradeDialog(getContext(), versionUpgradeViewModel);
                    }
                    versionUpgradeDialog.show();
                }
                else {
                    toast("当前版本已是最新版本，无需更新！");
                }
            }
        });
        listen(mViewModel.loginOutEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The sign-out prompt reuses the shared middle dialog, so every field is set each
                // time, including hiding the title.
                middleDialogViewModel.titleStr.set("");
                middleDialogViewModel.titleVisibility.set(false);
                middleDialogViewModel.contentStr.set("是否确认退出【示例应用】");
                middleDialogViewModel.cancelStr.set("稍后再说");
                middleDialogViewModel.confirmStr.set("确认");
                if (middleDialog == null) {
                    middleDialog = new MiddleDialog(getContext(), middleDialogViewModel);
                }
                middleDialog.show();
            }
        });
        listen(middleDialogViewModel.cancelEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                middleDialog.cancel();
            }
        });
        listen(middleDialogViewModel.confirmEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                middleDialog.cancel();
                restartApp();
            }
        });
        listen(versionUpgradeViewModel.cancelEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                versionUpgradeDialog.cancel();
            }
        });
        listen(versionUpgradeViewModel.updateEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                versionUpgradeDialog.cancel();
                // Downloading needs both storage permissions. When either is missing, the request
                // is made with code 72. The result comes back through onRequestPermissionsResult
                // to onPermissionsGranted or onPermissionsDenied, and both act only on 72.
                if (!EasyPermissions.hasPermissions(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")) {
                    EasyPermissions.requestPermissions(SettingFragment.this,
                            "安装新版本需要读取，写入权限", 72, "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE");
                } else {
                    //已经打开权限
                    toDownload();
                }
            }
        });
        listen(mViewModel.clearCacheEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Clears the cache first, then setupView recomputes the size so the shown figure
                // reflects the emptied cache.
                DataCleanManagerUtils.clearAllCache(getContext());//清理缓存
                setupView();
            }
        });
        listen(mViewModel.languageChangeEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Created once on first use and reused. Its labels were set in onCreateView.
                if (bottomThreeSelectDialog == null) {
                    bottomThreeSelectDialog = new BottomThreeSelectDialog(getContext(), bottomThreeSelectViewModel);
                }
                bottomThreeSelectDialog.show();
            }
        });

        listen(bottomThreeSelectViewModel.tv1Event, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // When updateLocale reports a change, the tracked activities are finished and
                // HomeActivity is launched fresh so screens rebuild under the new locale. The
                // current activity serves as the launch context before it is finished. With no
                // change, only the dialog closes.
                boolean isChange= LanguageUtil.updateLocale(getContext(), Locale.CHINESE);
                if(isChange) {
                    ActivityUtils.getInstance().finishAc();
                    ActivityUtils.launchActivity(getActivity(), HomeActivity.class, null);
                    getActivity().finish();
                }
                bottomThreeSelectDialog.cancel();
            }
        });

        listen(bottomThreeSelectViewModel.tv3Event, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same flow as the Chinese choice, with Locale.ENGLISH.
                boolean isChange= LanguageUtil.updateLocale(getContext(), Locale.ENGLISH);
                if(isChange) {
                    ActivityUtils.getInstance().finishAc();
                    ActivityUtils.launchActivity(getActivity(), HomeActivity.class, null);
                    getActivity().finish();
                }
                bottomThreeSelectDialog.cancel();
            }
        });

        // Cancelling only closes the dialog and leaves the locale as it is.
        listen(bottomThreeSelectViewModel.cancelEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                bottomThreeSelectDialog.cancel();
            }
        });
    }

    @Override
    public void removeEventListener() {
        // Detaches every recorded callback, then empties the list so a later addEventListener
        // starts from none and nothing is removed twice.
        for (Pair<Observable, Observable.OnPropertyChangedCallback> p : mCallbacks) {
            p.first.removeOnPropertyChangedCallback(p.second);
        }
        mCallbacks.clear();
    }

    /**
     * Every callback in this fragment is added through here, so each one is also recorded for
     * removal.
     */
    private void listen(Observable observable, Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
        mCallbacks.add(new Pair<>(observable, callback));
    }

    /**
     * Reads the total cache size as text and shows it. If reading throws, or yields an empty
     * string, cacheStr keeps its previous value instead of being blanked.
     */
    public void setupView(){
        if (dataCleanManagerUtils == null) {
            dataCleanManagerUtils = new DataCleanManagerUtils();
        }
        String cache = null;
        try {
            cache = DataCleanManagerUtils.getTotalCacheSize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cache != null && cache.length() > 0) {
            mViewModel.cacheStr.set(cache);
        }
    }

    /**
     * 开始下载
     */

    public void toDownload() {
        // Takes the download link from the same versionBean the version check compared against.
        String url = mViewModel.versionBean.get().getDownloadUrl();

        DownloadCircleDialog dialogProgress = new DownloadCircleDialog(getContext());
        dialogProgress.show();
        // The file is written as appUpdate.apk under the download path. onDownloadSuccess rebuilds
        // that path by concatenation, so both must name the same directory and file.
        UpadteDownloadUtils.getInstance().download(url, SdUtils.getDownloadPath(getContext()), "appUpdate.apk",
                new UpadteDownloadUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        dialogProgress.dismiss();
                        String filePath=SdUtils.getDownloadPath(getContext())+"appUpdate.apk";
                        SdUtils.installApk(getActivity(),getContext(),filePath);//安装
                    }

                    @Override
                    public void onDownloading(ProgressInfo progressInfo) {
                        // A speed of 0 or less is printed as the raw number, e.g. (0/s). Positive
                        // speeds go through FormatUtils.formatSize. Once progressInfo reports it
                        // is finished, the message switches to the completion text.
                        dialogProgress.setProgress(progressInfo.getPercent());
                        if (!progressInfo.isFinish()) {
                            long speed = progressInfo.getSpeed();
                            dialogProgress.setMsg("("+ (speed > 0 ? FormatUtils.formatSize(getContext(), speed) : speed) + "/s)正在下载...");
                        } else {
                            dialogProgress.setMsg("下载完成！");
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        // Failure closes the progress dialog and shows a short toast. Nothing is
                        // retried.
                        dialogProgress.dismiss();
                        ToastUtils.showShort("下载失败！");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 72 matches the request made in the update handler. Granting starts the download that was
        // waiting on the permissions.
        if (requestCode == 72) {
            toDownload();
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 72) {
            toast("失败，请先授予权限！");
        }
    }
}
