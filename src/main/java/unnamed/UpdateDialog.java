/*
 * Dialog that offers an available app update and drives either an in-app APK download or a
 * redirect to the app market. Callers fill the public fields or setters before show(), because
 * onCreate reads updateTitle, latestVersion, forceUpdate, dialogType and apkUrl once while
 * building the view. Download progress and outcomes reach the UI as Handler messages: -1 installs,
 * -2 reports failure, and any other value sets the progress bar. The static checkForUpdate asks
 * the server whether an update exists and then either calls a listener or shows the default
 * install dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.component.DataComponent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.upgrade.download.exception.DownloadException;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.ShowDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

/**
 * 检查更新对话框
 */
public class UpdateDialog extends Dialog {
    public Activity activity;
    public ImageView closeButton;
    public TextView titleView, subtitleView, updateButton, progressText;
    public ProgressBar progressBar;
    public TextView tvUpdateText;

    public String updateTitle;
    public String latestVersion;
    /**
     * When true the close button is hidden; cancel and outside-touch are disabled for every dialog
     * regardless.
     */
    public boolean forceUpdate;
    /**
     * Type 1 turns the dialog into a plain notice: OK text, no close button, no title, and no
     * progress handler.
     */
    public int dialogType;

    /**
     * Created only for dialog types other than 1; while it is null every message sent through
     * sendHandlerMessage is dropped.
     */
    public Handler handler;
    /**
     * Id of the running download task, read by cancelDownload; unset until startApkDownload
     * creates a task.
     */
    public String downloadId;
    public String apkUrl;

    public UpdateDialog(Activity activity) {
        super(activity, R.style.NormalDialog);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_version_force, null, false);
        setContentView(content);

        // Width is the screen width minus the margin on each side; for example a 1080 px screen
        // with a 40 px margin gives 1000 px.
        int hmargin = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin_h);
        ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).width = getContext().getResources().getDisplayMetrics().widthPixels - hmargin * 2;
        getWindow().setGravity(Gravity.CENTER);

        // Binds the view fields; it must run after setContentView, or findViewById finds nothing,
        // and before any field below is used.
        onCheckFailed();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tvUpdateText.setText(updateTitle);
        subtitleView.setText(getContext().getString(R.string.lastversion_tip) + "V" + latestVersion);

        closeButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        progressBar.setProgress(0);
        // Overseas builds dismiss and install straight from apkUrl; others open the app market,
        // and DownloadPermissionCallback starts the in-app download on its failure path.
        updateButton.setOnClickListener(v -> {
            if (DataComponent.isOverseas()) {
                dismiss();
                ApkInstaller.installApkFromUrl(getContext(), apkUrl);
            } else {
                InstallHelper.openMarket(getContext(), InstallHelper.getMarketPackage(getContext()), new DownloadPermissionCallback(this));
            }
        });

        // Only the button text changes here; its click action set above still applies.
        if (dialogType == 1) {
            updateButton.setText(activity.getString(R.string.ok));
            closeButton.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            closeButton.setOnClickListener(v -> {
                cancelDownload();
                dismiss();
            });

            // Built on the main thread in onCreate, so messages sent from download callbacks are
            // handled on the UI thread.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    // Messages that arrive after the dialog is hidden are ignored, so a late
                    // completion neither installs nor toasts.
                    if (!isShowing()) return;

                    if (msg.what == -1) {
                        ApkInstaller.installApk(activity);
                        dismiss();
                    } else if (msg.what == -2) {
                        cancelDownload();
                        Toasty.show(activity, activity.getString(R.string.download_failed_app));
                        setProgressMode(false);
                    } else {
                        progressBar.setProgress(msg.what);
                    }
                }
            };
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Clears pending progress and completion messages so none run against a detached dialog.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 检查更新
     */
    public static void checkForUpdate(Activity activity, boolean selfCheck, UpdateCheckListener listener) {
        // Returns silently when not logged in or when the upgrade feature is off, without calling
        // the listener.
        if (!LoginUtil.isLoggedIn()) return;
        if (!FeatureSwitch.isAppUpgradeAvailable()) return;

        String currentVersion = AppVersionHolder.getVersionName();
        // Sends the current version name; the request runs on a new thread and the parsed reply is
        // handled on the main thread.
        ThinkRideApp.appUpgrade(ThinkRideApp.getToken3(), "android", currentVersion)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribe(new JsonResultConsumer(new JsonResultConsumer.ParsedCallback() {
                    @Override
                    public void onParsed(ApiResponse3 response) {
                        // A null result and a non-200 code toast even on a self check, unlike the
                        // empty-data cases below.
                        if (response == null) {
                            Toasty.show(activity, activity.getString(R.string.no_need_update_tip));
                            return;
                        }

                        // Shows the server's message, falling back to the no-update text when that
                        // message is empty.
                        if (response.getCode() != 200) {
                            Toasty.show(activity, TextUtils.isEmpty(response.getMessage()) ? activity.getString(R.string.no_need_update_tip) : response.getMessage());
                            return;
                        }

                        ServerData serverData = response.getData();
                        if (serverData == null) {
                            // Toasts only when selfCheck is false; a self check stays silent here
                            // and on an empty file URL.
                            if (!selfCheck) {
                                Toasty.show(activity, activity.getString(R.string.no_need_update_tip));
                            }
                            return;
                        }

                        // An empty file URL means there is nothing to download, handled the same
                        // as missing data.
                        if (TextUtils.isEmpty(serverData.getFileUrl())) {
                            if (!selfCheck) {
                                Toasty.show(activity, activity.getString(R.string.no_need_update_tip));
                            }
                            return;
                        }

                        // A check that is not a self check always offers the update; a self check
                        // offers it only when forceUpdate is 2 or isRemind is non-zero. For
                        // example selfCheck true, forceUpdate 1 and isRemind 0 does nothing.
                        if (!selfCheck || serverData.getForceUpdate() == 2 || serverData.getIsRemind() != 0) {
                            // A listener replaces the default dialog; in both paths the forced
                            // flag is forceUpdate == 2.
                            if (listener != null) {
                                listener.onUpdateAvailable(serverData.getForceUpdate() == 2, serverData.getFileUrl(), serverData.getVersion(), serverData.getUpdateMsg());
                            } else {
                                ShowDialogUtil.showInstallApkDialog(activity, serverData.getForceUpdate() == 2, serverData.getFileUrl(),
                                        serverData.getVersion(), serverData.getUpdateMsg());
                            }
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        LogWrapper.e("检查更新", "报错：" + errorMsg);
                        // Network errors are only logged and passed to a listener; without one the
                        // user sees nothing.
                        if (listener != null) {
                            listener.onCheckFailed();
                        }
                    }
                });
    }

    /**
     * Returns true after queuing the -1 install message when a cached package already matches the
     * version; otherwise starts a download task when fileUrl is non-null and returns false, also
     * when fileUrl is null or task creation throws.
     */
    public final Boolean startApkDownload(Context context, String fileUrl, String version) {
        if (UpgradeFileUtils.isLatestVersion(version, "apk_package_download")) {
            sendHandlerMessage(-1);
            return true;
        } else {
            try {
                if (fileUrl != null) {
                    LogWrapper.e("THINKER_RIDE_HTTP", "Start a new apk downloading task");
                    ApkDownloadTask downloadTask = new ApkDownloadTask(context, "apk_package_download",
                            version, fileUrl);
                    // Stored before the task starts so cancelDownload can stop it.
                    downloadId = downloadTask.getTaskId();
                    downloadTask.setOnTaskFinishedListener(new ApkDownloadTask.TaskFinishedListener() {
                        @Override
                        public void onProgress(int progress) {
                            // Routed through the handler so the progress bar is only touched on
                            // the UI thread.
                            sendHandlerMessage(progress);
                        }

                        @Override
                        public void onFinished(String taskId, String filePath, String md5, boolean succeed) {
                            // A missing path or a failed download sends -2; success stores the
                            // path and md5 in preferences, then sends -1.
                            if (TextUtils.isEmpty(filePath) || !succeed) {
                                sendHandlerMessage(-2);
                            } else {
                                PreferencesManager.saveUpgradeApkInfo(filePath, md5);
                                sendHandlerMessage(-1);
                            }
                        }
                    });
                    DownloadManager.getInstance().startTask(downloadTask);
                }
            } catch (DownloadException e) {
                // The exception is only printed; the method still returns false.
                e.printStackTrace();
            }

            return false;
        }
    }

    public final void sendHandlerMessage(int msg) {
        // With no handler, as for dialog type 1 or before onCreate, the message is silently
        // dropped.
        if (handler != null) handler.sendEmptyMessage(msg);
    }

    // 绑定对话框中的控件
    public final void onCheckFailed() {
        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        updateButton = findViewById(R.id.tv_update);
        progressText = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progress_bar);
        tvUpdateText = findViewById(R.id.text_update);
    }

    /**
     * Swaps the update button for the progress text and bar, or back, and resets progress to 0
     * either way; after a -2 failure the button returns beside an empty bar.
     */
    public final void setProgressMode(boolean progressMode) {
        updateButton.setVisibility(progressMode ? View.GONE : View.VISIBLE);
        progressText.setVisibility(progressMode ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(progressMode ? View.VISIBLE : View.GONE);
        progressBar.setProgress(0);
    }

    public final void cancelDownload() {
        // Does nothing when no task was started; otherwise cancels the task and then removes it
        // from the manager.
        if (!TextUtils.isEmpty(downloadId)) {
            DownloadManager.getInstance().cancelTask(downloadId);
            DownloadManager.getInstance().removeTask(downloadId);
        }
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Returns this for chaining, unlike the other setters.
     */
    public UpdateDialog setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    /**
     * Lets callers of checkForUpdate show their own UI instead of the default install dialog and
     * learn when the check fails.
     */
    public interface UpdateCheckListener {
        void onUpdateAvailable(boolean forceUpdate, String fileUrl, String version, String content);

        void onCheckFailed();
    }
}
