/*
 * Plays one video and offers toolbar actions on it: save or download, screenshot, delete, unlock
 * and share. The path comes from the launch intent, or is built from the name and lock flag when
 * absent. Delete, unlock, save and download requests go out through DvrHelper, MediaFileDownloader
 * and DvrDownloadManager, and their results return as EventBus events, handled while the activity
 * is registered (from the first onResume until onDestroy). DownloadTaskListener turns downloader
 * callbacks into ProgressUpdateEvent and IntBox events, which drive a DownloadProgressPopup
 * window. The static start methods write the intent extras that initView and initPlayer read back,
 * optionally behind a storage-permission prompt that StartPlayerCallback completes.
 */
package com.cytefen.thinkride.ft.dvr.playing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import cn.cytefen.toast.Toasty;

import com.business.BusinessUtil;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.AntiShakeUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.videoplayer.base.BaseSQVideoController;
import com.lorrilin.videoplayer.controller.DefaultVideoController;
import com.lorrilin.videoplayer.listener.OnExitListener;
import com.lorrilin.videoplayer.listener.OnFunctionListener;
import com.lorrilin.videoplayer.listener.VideoPlayerCompleteListener;
import com.lorrilin.videoplayer.listener.VideoShotListener;
import com.lorrilin.videoplayer.utils.Utils;
import com.lorrilin.videoplayer.view.SQVideoPlayer;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.util.DvrUtils;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BitmapUtils;
import unnamed.BooleanHolder;
import unnamed.CompressDownEvent;
import unnamed.DeleteResultEvent;
import unnamed.DeleteVideoEvent;
import unnamed.DownloadFinishedEvent;
import unnamed.MediaFileDownloader;
import unnamed.DvrVideoUpdateEvent;
import unnamed.DvrDownloadManager;
import unnamed.DvrHelper;
import unnamed.DvrPlayingPresenter;
import unnamed.DvrUseCacheManager;
import unnamed.FileHolder;
import unnamed.FileItem;
import unnamed.IntBox;
import unnamed.ProgressUpdateEvent;
import unnamed.SaveVideoEvent;
import unnamed.StringHolder;
import unnamed.VideoUnlockResultEvent;
import unnamed.VideoNameConfig;
import unnamed.ThinkRideApp;

/**
 * Toolbar clicks arrive through the base class's onClick, overridden below, because bindViews
 * registers this activity as the listener. Playback completion arrives through
 * onPlayCompleteListener.
 */
public class DvrPlayingActivity extends BaseProActivity<DvrPlayingPresenter> implements VideoPlayerCompleteListener {
    public SQVideoPlayer videoPlayer;
    public String videoPath, videoName;
    /**
     * All three come from intent extras. locked is the only one changed later: onUnLockVideoResult
     * sets it to false after a successful unlock.
     */
    public boolean fromLocal, locked, cancelLock;
    /**
     * Player height captured by the layout listener in refreshViews. onConfigurationChanged
     * restores it when the screen returns to portrait.
     */
    public int videoHeight;
    public LinearLayout shotLayout, unlockLayout;
    public TextView downText, unlockText;
    public QMUILinearLayout shareLayout;
    public ImageView downImage, unlockImage, lockStatusImage;
    /**
     * Written only by onVideoMode. While it is still 0, setFullScreen treats the video as
     * portrait.
     */
    public int videoMode = 0; //0->未知 1->横屏  2->竖屏

    /**
     * 判断是否全屏
     */
    public boolean fullScreen = false;

    /**
     * 上一次恢复的时间
     */
    public long lastResumeTime = 0;

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public int dragBackDirection() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dvr_playing;
    }

    @Override
    public DvrPlayingPresenter setPresenter() {
        return new DvrPlayingPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        DvrHelper.getInstance().sendPathResponse(getClass().getSimpleName());
        // Order matters: bindViews fills the view fields that initPlayer and refreshViews use, and
        // initPlayer sets videoPath before refreshViews tests it with Utils.isLive.
        bindViews();
        // Read before refreshViews, which hides the unlock button when this is true.
        cancelLock = getIntent().getBooleanExtra("bundle_key_cancel_lock", false);
        initPlayer();
        refreshViews();
    }

    @Override
    public void doOnBackPressed() {
        // The player is asked first. The activity's normal back handling runs only when
        // isBackPressed returns true; otherwise the press stays with the player.
        if (videoPlayer.isBackPressed()) {
            super.doOnBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //发送视频浏览的时长
        long duration = System.currentTimeMillis() - lastResumeTime;
        DvrHelper.getInstance().sendFileSize(getClass().getSimpleName(), duration);
    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
        if (null != videoPlayer) videoPlayer.onResume();

        // onResume runs on every return to the foreground, and EventBus refuses a second
        // registration of the same subscriber, hence the check. Since unregistering happens only
        // in onDestroy, events still arrive while the page is paused or stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != videoPlayer) videoPlayer.onStop();
    }

    @Override
    public void onDestroy() {
        // Posted while still registered, so besides other subscribers the Object subscriber below
        // also receives it.
        EventBus.getDefault().post(new BooleanHolder(true));
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        if (null != videoPlayer) {
            videoPlayer.onDestroy();
            // Cleared so that the null checks in onResume, onStop and onConfigurationChanged skip
            // the released player.
            videoPlayer = null;
        }
        super.onDestroy();
    }

    public final void bindViews() {
        // These five views share onClick, which tells them apart by id. Two of them are also kept
        // in fields below.
        findViewById(R.id.dvr_play_unlock).setOnClickListener(this);
        findViewById(R.id.dvr_play_share_rl).setOnClickListener(this);
        findViewById(R.id.dvr_play_delete).setOnClickListener(this);
        findViewById(R.id.dvr_play_down).setOnClickListener(this);
        findViewById(R.id.dvr_play_shot).setOnClickListener(this);
        shotLayout = findViewById(R.id.dvr_play_shot);
        downText = findViewById(R.id.dvr_play_down_tx);
        unlockLayout = findViewById(R.id.dvr_play_unlock);
        shareLayout = findViewById(R.id.dvr_play_share_rl);
        downImage = findViewById(R.id.dvr_play_down_img);
        videoPlayer = findViewById(R.id.video_player);
        lockStatusImage = findViewById(R.id.iv_lock_status);
        unlockText = findViewById(R.id.dvr_play_unlock_tx);
        unlockImage = findViewById(R.id.dvr_play_unlock_img);
    }

    public final void initPlayer() {
        // The extra keys must match those written in startPlayerForResult.
        videoPath = getIntent().getStringExtra("bundle_key_video_path");
        videoName = getIntent().getStringExtra("bundle_key_video_name");
        fromLocal = getIntent().getBooleanExtra("from_local_page_to_player", false);
        locked = getIntent().getBooleanExtra("unLock", false);
        //未传入路径时按文件名组装
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = DvrUtils.getFilePath(videoName, locked, true);
        }
        LogWrapper.e("视频路径->", videoPath);
        setTitle(videoName);
        // With this activity as listener, onPlayCompleteListener shows a toast when playback
        // finishes.
        videoPlayer.setVideoPlayerCompleteListener(this);
        //退出播放
        videoPlayer.setExitListener(new OnExitListener() {
            @Override
            public void onExitListener() {
                // Routes the player's exit button through the same isBackPressed check as the
                // system back key.
                doOnBackPressed();
            }
        });

        //获取播放的功能模式
        videoPlayer.setFunctionListener(new OnFunctionListener() {
            @Override
            public void onStartFullScreen(BaseSQVideoController baseSQVideoController, boolean isFullScreen) {
                // Stored before the controller is adjusted, so setFullScreen below receives the
                // same value the player reported.
                fullScreen = isFullScreen;
                if (baseSQVideoController instanceof DefaultVideoController) {
                    DefaultVideoController controller = (DefaultVideoController) baseSQVideoController;
                    // The controller gets orientation and state 1 when entering full screen and 0
                    // when leaving. Non-default controllers skip this step but still get the
                    // window change below.
                    if (isFullScreen) {
                        controller.setScreenOrientation(1);
                        controller.changeControllerState(1, false);
                    } else {
                        controller.setScreenOrientation(0);
                        controller.changeControllerState(0, false);
                    }
                }
                LogWrapper.e(TAG, "当前方向=====>>>" + fullScreen + " - " + isFullScreen + " - " + baseSQVideoController);
                setFullScreen(fullScreen);
            }

            @Override
            public void onVideoMode(BaseSQVideoController baseSQVideoController, int width, int height) {
                // A width strictly greater than the height gives 1, anything else gives 2. For
                // example, 1920x1080 gives 1, while 1080x1920 and 1080x1080 give 2.
                if (width > height) {
                    videoMode = 1;
                } else {
                    videoMode = 2;
                }
                LogWrapper.e(TAG, "视频模式::" + videoMode);
            }
        });

        PermissionHelper.requestStoragePermission(this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Playback starts only when every requested storage permission is granted. A
                // partial grant leaves the player idle.
                if (all) {
                    videoPlayer.startPlayVideo(videoPath, videoName);
                }
            }
        });
    }

    /**
     * Entering full screen hides the top bar, sets the fullscreen window flag, stretches the
     * player over its parent and picks landscape only when videoMode is 1. Leaving it always goes
     * back to portrait with a 16:9 player height.
     */
    public final void setFullScreen(boolean fullScreen) {
        LogWrapper.e(TAG, "全屏模式=======>>> " + fullScreen);
        if (fullScreen) {
            setTopBarVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // New params carry none of the constraints from the layout file, so the player simply
            // fills the ConstraintLayout parent.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoPlayer.setLayoutParams(params);
            if (videoMode == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            setTopBarVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The cast holds only while the player's parent is a ConstraintLayout. Reusing the
            // current params keeps whatever constraints they already carry.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
            // Height is derived from the current display width. For example, 1080 px wide gives
            // 1080 * 9 / 16 = 607 after integer division.
            params.height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
            videoPlayer.setLayoutParams(params);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the return to portrait is handled; the height saved by refreshViews is put back.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (videoPlayer != null) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                lp.height = videoHeight;
                videoPlayer.setLayoutParams(lp);
            }
        }
    }

    /**
     * downloadPopup and downloadView are created together in showDownloadProgress and cleared
     * together in dismissPopups. cancelPopup is cleared by dismissCancelPopup.
     */
    public PopupWindow cancelPopup = null;
    public PopupWindow downloadPopup = null;
    public DownloadProgressPopup downloadView = null;

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.dvr_play_down) {
            //下载视频-保存视频
            if (Utils.isLive(videoPath)) {
                downloadVideo();
                return;
            } else {
                if (DvrUseCacheManager.containsKey(videoName)) {
                    Toasty.show(this, getString(R.string.video_saveing));
                    return;
                }
            }
            PermissionHelper.requestStoragePermission(DvrPlayingActivity.this, new SQOnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        // The key is added only after permission is granted, so a denied request
                        // never blocks later attempts.
                        DvrUseCacheManager.addKey(videoName);
                        LogWrapper.e(TAG, "保存到相册::" + android.os.Process.myPid() + " - " + videoName);
                        DvrHelper.getInstance().checkAndSaveImage(videoName);
                    }
                }
            });
        } else if (id == R.id.dvr_play_shot) {
            DvrHelper.getInstance().sendResponseCode(7);
            PermissionHelper.requestStoragePermission(DvrPlayingActivity.this, new SQOnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        videoPlayer.taskShotPic(new VideoShotListener() {
                            @Override
                            public void getBitmap(Bitmap bitmap) {
                                // A null frame is dropped without a toast. Otherwise the picture
                                // is named after the current millisecond count plus ".jpg".
                                if (bitmap == null) return;
                                DvrDownloadManager.getInstance().saveBitmapToPictures(
                                        DvrPlayingActivity.this, bitmap, System.currentTimeMillis() + ".jpg");
                                Toasty.show(DvrPlayingActivity.this, getString(R.string.dvr_screenshot_success));
                            }
                        });
                    }
                }
            });
        } else if (id == R.id.dvr_play_delete) {
            // A locked video only shows a can't-delete dialog; confirming it just closes it.
            if (locked) {
                ShowDialogUtil.showCantDelDialog(this, new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, getString(R.string.cant_delete_content));
            } else {
                ShowDialogUtil.showDeleteVideoDialog(getContext(), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From the local page: if the cache file is already gone, the page posts
                        // the -4 update itself and closes without waiting. Otherwise it deletes
                        // the cache copy, and remote deletes go to DvrHelper. In both of those
                        // cases the page closes only when a delete result event arrives.
                        if (fromLocal) {
                            if (!FileAssistant.INSTANCE.isCacheFileExiste(videoName)) {
                                EventBus.getDefault().post(new DvrVideoUpdateEvent(videoName, 0,
                                        -4));//-4表示删除文件
                                finish();
                                return;
                            }
                            //如果是从本地页面，删除本地操作
                            DvrHelper.getInstance().deleteCacheFile(videoName);
                        } else
                            DvrHelper.getInstance().requestDeleteVideo(videoName);
                    }
                }, new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, getString(fromLocal ? R.string.delete_video_reminder_content : R.string.delete_video_reminder_content_tachograph));
            }
        } else if (id == R.id.dvr_play_unlock) {
            // Clicks on the unlock button do nothing when the video is not locked. The outcome of
            // a request arrives as VideoUnlockResultEvent.
            if (locked) {
                //解锁操作
                ShowDialogUtil.showUnlockVideoDialog(getContext(), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        DvrHelper.getInstance().requestUnlockVideo(videoName);
                    }
                }, new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, getString(R.string.unlock_video_content));
            }
        } else if (id == R.id.dvr_play_share_rl) {
            // Repeated taps on the same view id are filtered out before the cache directory is
            // scanned.
            if (!AntiShakeUtil.clickable(v.getId())) return;
            //查询本地视频进行分享
            Vector<File> files = DvrUtils.listVideoFiles(DvrHelper.getInstance().getCachePath(), "mp4");
            List<FileHolder> videos = new ArrayList<>();
            if (files != null && files.size() > 0) {
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).getName().equals(videoName)
                            && !files.get(i).getName().equals(VideoNameConfig.compressedVideoName)) {
                        videos.add(new FileHolder(files.get(i)));
                        break;
                    }
                }
            }
            if (videos.isEmpty()) return;
            // Sharing continues in onShareVideo, which EventBus runs off the main thread.
            EventBus.getDefault().post(new FileItem(videos.get(0).getFile(), videos.get(0)));
        }
    }

    /**
     * Because the parameter type is Object, EventBus delivers every event posted while the
     * activity is registered here as well, in addition to the typed handlers. The body does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSomethingHappened(Object unused) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteResultEvent event) {
        // Only status 1 together with code -1 counts as a successful delete. Every other
        // combination is ignored without a message.
        if (event.getStatus() == 1) {
            if (event.getCode() == -1) {
                Toasty.show(this, getString(R.string.successfully_deleted));
                // Posts the same -4 update as the local delete path, then closes the page.
                EventBus.getDefault().post(new DvrVideoUpdateEvent(videoName, 0,
                        -4));//-4表示删除文件
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompressDown(CompressDownEvent event) {

    }

    @Override
    public void onPlayCompleteListener() {
        Toasty.show(this, getString(R.string.video_complete_play));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFinish(DeleteVideoEvent event) {
        // Result 1 closes the page after a toast. Unlike onDeleteEvent, no DvrVideoUpdateEvent is
        // posted.
        if (event.getResult() == 1) {
            Toasty.show(this, getString(R.string.successfully_deleted));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(ProgressUpdateEvent progressUpdate) {
        LogWrapper.e(" 状态", "" + !DvrDownloadManager.getInstance().isIdle());
        // The count label is always "(1/1)" with mode 0, so the popup shows this text as it is
        // rather than asking DvrDownloadManager for a position.
        showDownloadProgress(progressUpdate.getProgress(), 0, "(" + 1
                + "/" + 1 + ")");
        // At 100 the page switches to the downloaded cache copy (cache path + separator + name).
        // Re-running refreshViews then re-tests Utils.isLive on that path to relabel the save
        // button and re-enable sharing.
        if (progressUpdate.getProgress() == 100) {
            videoPath = DvrHelper.getInstance().getCachePath() + File.separator + videoName;
            refreshViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadCanceled(IntBox data) {
        dismissPopups();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is consumed; held-key repeats fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses only the activity's own cancelPopup, not the one owned by DownloadProgressPopup.
     */
    public void dismissCancelPopup() {
        if (cancelPopup != null) {
            cancelPopup.dismiss();
            cancelPopup = null;
        }
    }

    public void dismissPopups() {
        // Dismissing a showing popup also runs the OnDismissListener set in showDownloadProgress,
        // which clears DvrDownloadManager's queue. Even the normal close at 100 percent goes
        // through that listener.
        if (downloadPopup != null) {
            downloadPopup.dismiss();
            downloadPopup = null;
        }

        if (downloadView != null) {
            // release dismisses the view's own cancel dialog and drops its views, so it must not
            // be updated afterwards.
            downloadView.release();
            downloadView = null;
        }
    }

    public final void showDownloadProgress(int progress, int mode, String title) {
        // Progress that arrives while the downloader is not downloading opens nothing; it only
        // closes the activity's cancel popup.
        if (!MediaFileDownloader.getInstance().isDownloading()) {
            LogWrapper.e("注意", "不能弹出");
            dismissCancelPopup();
            return;
        }

        // The first event builds and shows the popup with that event's progress. Later events only
        // update it, and progress 100 closes it.
        if (downloadPopup == null) {
            downloadView = new DownloadProgressPopup(this);
            downloadView.updateProgress(progress, mode, title);
            downloadPopup = new PopupWindow(downloadView.getRootView(), LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, true);
            downloadPopup.setFocusable(true);
            // With clipping disabled and MATCH_PARENT on both axes, the popup may extend past the
            // normal window bounds to cover the whole screen.
            downloadPopup.setClippingEnabled(false);
            downloadPopup.showAtLocation(downloadView.getRootView(), Gravity.NO_GRAVITY, 0, 0);
            downloadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    DvrDownloadManager.getInstance().clearQueue();
                    dismissPopups();
                }
            });
        } else {
            LogWrapper.e("下载进度", "" + progress);
            downloadView.updateProgress(progress, mode, title);
            if (progress == 100) dismissPopups();
        }
    }

    /**
     * Being static, the listener keeps no reference to an activity. It reaches the UI only through
     * EventBus posts, which the open player page receives on the main thread.
     */
    public static class DownloadTaskListener implements MediaFileDownloader.FileDownloadCallback {

        public String path;

        public DownloadTaskListener(String path) {
            this.path = path;
        }

        @Override
        public void onDownloadSuccess(String path) {
            EventBus.getDefault().post(new StringHolder(ThinkRideApp.getApplication().getString(R.string.download_complete_local)));
            DvrDownloadManager.getInstance().advance();
            LogWrapper.i("注意", "下载成功");
            // The finished file is assumed to be the head of pendingUrls, matching the order in
            // which downloadVideo appends names. The list must not be empty here, or get(0)
            // throws.
            List<String> urls = MediaFileDownloader.getInstance().pendingUrls;
            DvrDownloadManager.getInstance().markDownloadComplete(urls.get(0));
            MediaFileDownloader.getInstance().removePendingAt(0);
            // DownloadFinishedEvent is posted and progress reset only when DvrDownloadManager
            // reports more work.
            if (DvrDownloadManager.getInstance().hasMore()) {
                EventBus.getDefault().post(new DownloadFinishedEvent());
                DvrDownloadManager.getInstance().resetProgress();
            }
        }

        @Override
        public void onDownloadFailed() {
            EventBus.getDefault().post(new IntBox());
            LogWrapper.i("注意", "下载失败");
        }

        @Override
        public void onDownloading(int progress) {
            // Progress reported after the downloader stops, for example after a cancel, is dropped
            // so no popup reopens.
            if (!MediaFileDownloader.getInstance().isDownloading()) return;
            LogWrapper.i("注意", progress + "%");
            EventBus.getDefault().post(new ProgressUpdateEvent(progress, 0));
        }

        @Override
        public void onDownloadCanceled() {
            LogWrapper.e("注意", "下载已取消");
            EventBus.getDefault().post(new IntBox());
        }
    }

    /**
     * Queues the name in pendingUrls, starts fetching a preview image on a separate thread,
     * records the download, then starts the video download into the cache. The video download does
     * not wait for the preview.
     */
    public final void downloadVideo() {
        List<String> list = new ArrayList<>();
        list.add(videoName);
        MediaFileDownloader.getInstance().pendingUrls.addAll(list);
        String originalUrl = DvrUtils.getFilePath(videoName, locked, true);
        // Every ".mp4" in the path becomes ".png". For example, "x/a.mp4" becomes "x/a.png".
        String previewUrl = originalUrl.replace(".mp4", ".png");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String md5 = BitmapUtils.downloadFileSync(getContext(), previewUrl);
                LogWrapper.i("Glide path-", md5);
            }
        }).start();
        // The record stores the literal text "MD5" rather than the value returned by the preview
        // thread, which is only logged.
        DvrDownloadManager.getInstance().saveDownloadRecord(videoName, "MD5", previewUrl);
        MediaFileDownloader.getInstance().downloadToCache(originalUrl, new DownloadTaskListener(videoName));
    }

    public final void refreshViews() {
        // Also called again after a download completes, so each view state here is set in both
        // directions rather than only once.
        unlockLayout.setVisibility(cancelLock ? View.GONE : View.VISIBLE);

        boolean isRealTimePlay = Utils.isLive(videoPath);
        // Sharing reads from the cache directory, so it is disabled while the path is live.
        shareLayout.setEnabled(!isRealTimePlay);
        unlockImage.setImageResource(locked ? R.drawable.play_unlock_ico : R.drawable.gray_unlock);
        lockStatusImage.setVisibility(locked ? View.VISIBLE : View.GONE);
        unlockText.setTextColor(Color.parseColor(locked ? "#FF0C0C0C" : "#ffb4b4b4"));

        //实时回放
        if (isRealTimePlay) {
            downImage.setImageResource(R.drawable.play_down_ico);
            downText.setText(getString(R.string.save_to_local));
        } else {
            downImage.setImageResource(R.drawable.save_to_album);
            downText.setText(getString(R.string.save_into_the_album));
        }

        //视频高度赋值
        videoPlayer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (videoPlayer.getHeight() > 0) {
                            videoHeight = videoPlayer.getHeight();
                            videoPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    /**
     * Forwards unchanged to startPlayerForResult; StartPlayerCallback uses this entry once
     * permission is granted.
     */
    public static void start4(Activity act, String path, String name, boolean local, boolean unLock, boolean cancelLock) {
        startPlayerForResult(act, path, name, local, unLock, cancelLock);
    }

    public static void startPlayerWithPermission(Activity act, String path, String name, boolean local,
                                                 boolean unLock, boolean cancelLock) {
        // Without storage permission, an explanation dialog comes first. Its button requests
        // permission, and StartPlayerCallback opens the player only if everything is granted.
        if (!SQPermissionUtil.isGranted(act, PermissionHelper.permissionStorages(act))) {
            ShowDialogUtil.showOpenStorageDialog(act, act.getString(R.string.permission_play_video_tip),
                    view -> PermissionHelper.requestStoragePermission(act, new StartPlayerCallback(act, path, name, local, unLock, cancelLock)));
        } else {
            startPlayerForResult(act, path, name, local, unLock, cancelLock);
        }
    }

    public static void startPlayerForResult(Activity act, String path, String name, boolean local,
                                            boolean unLock, boolean cancelLock) {
        Intent intent = new Intent(act, DvrPlayingActivity.class);
        intent.putExtra("bundle_key_video_path", path);
        intent.putExtra("bundle_key_video_name", name);
        intent.putExtra("from_local_page_to_player", local);
        intent.putExtra("unLock", unLock);
        intent.putExtra("bundle_key_cancel_lock", cancelLock);
        // Request code 111. After a successful unlock the caller gets RESULT_OK with the video
        // name under "bundle_key_video_name".
        act.startActivityForResult(intent, 111);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveEvent(SaveVideoEvent event) {
        // Success requires status 1 and code 2. Every other combination shows the failure toast,
        // and the success text has the cached app name appended.
        if (event.getStatus() == 1 && event.getCode() == 2) {
            String text = getString(R.string.video_saved_successfully);
            ThinkRideApp.getInstance();
            Toasty.show(this, text + ThinkRideApp.getAppNameCached());
        } else {
            Toasty.show(this, getString(R.string.video_saved_failed));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnLockVideoResult(VideoUnlockResultEvent event) {
        // Only value 1 is handled: the result for the caller is set, and the lock flag and icons
        // are updated in place without calling refreshViews.
        if (event.getValue() == 1) {
            Intent intent = new Intent();
            intent.putExtra("bundle_key_video_name", videoName);
            setResult(Activity.RESULT_OK, intent);
            locked = false;
            lockStatusImage.setVisibility(View.GONE);
            unlockImage.setImageResource(R.drawable.gray_unlock);
            Toasty.show(this, getString(R.string.unlock_video_success));
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onShareVideo(FileItem item) {
        File file = item.getFile();
        Uri uri = FileProvider.getUriForFile(getContext(), BusinessUtil.getProviderAuthority(), file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/*");
        getContext().startActivity(Intent.createChooser(intent, getString(R.string.select_app_share)));
    }

    /**
     * Wraps the inflated progress layout. Its back view opens a second, confirmation popup kept in
     * its own cancelPopup field, separate from the activity's.
     */
    public static class DownloadProgressPopup {
        public View rootView = null;
        public ProgressBar progressBar = null;
        public TextView disText = null;
        public TextView countText = null;
        public View backView = null;
        public View resultLayout;
        public PopupWindow cancelPopup = null;

        public DownloadProgressPopup(Context context) {
            // Inflating with a null parent means the root's layout attributes from the XML are not
            // applied; the PopupWindow size decides instead.
            rootView = LayoutInflater.from(context).inflate(R.layout.pop_download_progress, null);
            progressBar = rootView.findViewById(R.id.dvr_video_progress);
            disText = rootView.findViewById(R.id.dvr_video_dis);
            countText = rootView.findViewById(R.id.dvr_video_count);
            backView = rootView.findViewById(R.id.dvr_video_pop_back);
            resultLayout = rootView.findViewById(R.id.ll_download_result);
            bindEvents();
        }

        public View getRootView() {
            return rootView;
        }

        public void bindEvents() {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View popView = LayoutInflater.from(v.getContext()).inflate(R.layout.pop_download_cancel, null);
                    cancelPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    cancelPopup.setFocusable(true);
                    cancelPopup.setClippingEnabled(false);
                    cancelPopup.showAtLocation(popView, Gravity.NO_GRAVITY, 0, 0);
                    TextView pop_down_cancel_tx = popView.findViewById(R.id.pop_down_cancel_tx);
                    TextView pop_down_confirm_tx = popView.findViewById(R.id.pop_down_confirm_tx);
                    pop_down_cancel_tx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cancelPopup != null) {
                                cancelPopup.dismiss();
                            }
                        }
                    });
                    pop_down_confirm_tx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming cancels the active download and posts
                            // DownloadFinishedEvent before closing the confirmation popup. Closing
                            // the progress popup itself is left to the IntBox that the cancel
                            // callback posts.
                            MediaFileDownloader.getInstance().cancelDownload();
                            EventBus.getDefault().post(new DownloadFinishedEvent());
                            if (cancelPopup != null) {
                                cancelPopup.dismiss();
                                cancelPopup = null;
                            }
                        }
                    });
                }
            });
        }

        /**
         * 显示下载失败的界面
         *
         * @param listener 点击监听
         */
        public void showDownloadFailView(View.OnClickListener listener) {
            ((TextView) rootView.findViewById(R.id.tv_download_fail)).setText("下载失败，请检查WiFi连接后再试");
            // Hides the count and progress rows, shows the result layout and makes the whole root
            // call the given listener.
            rootView.findViewById(R.id.ll_download_num).setVisibility(View.GONE);
            rootView.findViewById(R.id.pop_down_progress_rl).setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            rootView.setOnClickListener(listener);
        }

        /**
         * 显示下载成功的界面
         *
         * @param listener 点击监听
         */
        public void showDownloadSuccessView(View.OnClickListener listener) {
            // Same switch as the failure view, without changing the result text.
            rootView.findViewById(R.id.ll_download_num).setVisibility(View.GONE);
            rootView.findViewById(R.id.pop_down_progress_rl).setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            rootView.setOnClickListener(listener);
        }

        /**
         * A mode other than 0 asks DvrDownloadManager for a position text and wraps it in
         * parentheses. Mode 0 shows the given label as it is, for example "(1/1)" from
         * onProgressChange.
         */
        public void updateProgress(int progress, int mode, String count) {
            progressBar.setProgress(progress);
            if (mode != 0) {
                setCountText(mode);
            } else {
                setCountLabel(count);
            }
        }

        /**
         * Clears the view references so the popup contents can be collected; any later update on
         * this object would hit null views.
         */
        public void release() {
            rootView = null;
            progressBar = null;
            disText = null;
            countText = null;
            backView = null;
            if (cancelPopup != null) {
                cancelPopup.dismiss();
                cancelPopup = null;
            }
        }

        public void setCountText(int mode) {
            String text = DvrDownloadManager.getInstance().getPositionText(mode);
            countText.setText("(" + text + ")");
        }

        public void setCountLabel(String value) {
            countText.setText(value);
        }
    }
}
