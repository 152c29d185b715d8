/*
 * Plays a single video passed in the intent under "player_item", using an SQVideoPlayer view.
 * initView reads the item, wires the player's listeners and starts playback behind a
 * storage-permission request. It then records the player's first non-zero laid-out height. The
 * player reports the video's shape through onVideoMode and full-screen toggles through
 * onStartFullScreen, and applyFullScreen uses the stored videoMode to pick the orientation and
 * resize the player. Lifecycle callbacks forward resume, stop and destroy to the player, and back
 * presses leave only when the player allows it.
 */
package com.cytefen.thinkride.ft.theme.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.IPlayerItem;
import com.lorrilin.data.entity.PlayerItem;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.videoplayer.base.BaseSQVideoController;
import com.lorrilin.videoplayer.controller.DefaultVideoController;
import com.lorrilin.videoplayer.listener.OnExitListener;
import com.lorrilin.videoplayer.listener.OnFunctionListener;
import com.lorrilin.videoplayer.view.SQVideoPlayer;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

/**
 * 视频播放器界面
 */
public class PlayerActivity extends BaseProActivity {
    /**
     * 自定义播放器
     */
    private SQVideoPlayer videoPlayer;
    /**
     * 播放的视频
     */
    private IPlayerItem playerItem;
    /**
     * 原视频高度
     */
    private int videoHeight;
    /**
     * 视频模式
     * 0: 不确定
     * 1: 横版
     * 2: 竖版
     */
    private int videoMode = 0;
    /**
     * 是否全屏播放
     */
    private boolean fullScreen = false; //默认是竖屏播放



    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The key must match the one written by start.
        playerItem = (IPlayerItem) getIntent().getSerializableExtra("player_item");
        String name = playerItem.getVideoTitle();
        setTitle(name);
        //初始化播放器
        initVideoPlayer();
        //开始播放
        startPlayback();
        //添加监听 layout
        videoPlayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            /**
             * Callback method to be invoked when the global layout state or the visibility of views
             * within the view tree changes
             */
            @Override
            public void onGlobalLayout() {
                // Layout can run before the view has a size, so only the first positive height is
                // kept. Removing the listener stops later resizes, such as the MATCH_PARENT
                // full-screen layout, from overwriting the height that onConfigurationChanged
                // restores.
                int height = videoPlayer.getHeight();
                if (height > 0) {
                    //设置视频高度
                    videoHeight = videoPlayer.getHeight();
                    videoPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a switch to portrait changes the layout, setting the player back to the height
        // captured on first layout. A switch to landscape keeps whatever applyFullScreen set.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: { //切换至横屏就不做任何操作了
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {  //切换至竖屏就还原成竖版视频的大小
                if (videoPlayer != null) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                    params.height = videoHeight;
                    videoPlayer.setLayoutParams(params);
                }
                break;
            }
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null checks are needed because onDestroy clears videoPlayer.
        if (videoPlayer != null) {
            videoPlayer.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released and the field cleared before the base class tears down the
        // activity.
        if (videoPlayer != null) {
            videoPlayer.onDestroy();
            videoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (videoPlayer != null) {
            videoPlayer.onStop();
        }
        super.onStop();
    }

    @Override
    public void doOnBackPressed() {
        // The player decides first: the base back handling runs only when isBackPressed returns
        // true.
        if(videoPlayer.isBackPressed()){
            super.doOnBackPressed();
        }
    }

    /**
     * 进入播放器
     *
     * @param context
     * @param item
     */
    public static void start(Context context, IPlayerItem item) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("player_item", item);
        context.startActivity(intent);
    }

    /**
     * 携带权限申请
     *
     * @param context
     * @param item
     */
    public static void startWithPermission(Context context, PlayerItem item) {
        // Without storage permission, a dialog is shown first, and its action requests the
        // permission with PlayPermissionCallback opening the player on a full grant. context is
        // cast to Activity there, so callers must pass an Activity in that case.
        if (!SQPermissionUtil.isGranted(context, PermissionHelper.permissionStorages(context))) {
            String message = context.getString(R.string.permission_play_video_tip);
            ShowDialogUtil.showOpenStorageDialog(context, message, v -> {
                Activity activity = (Activity) context;
                PermissionHelper.requestStoragePermission(activity, new PlayPermissionCallback(context, item));
            });
        } else {
            start(context, item);
        }
    }

    /**
     * 初始化播放器
     */
    private void initVideoPlayer() {
        videoPlayer = findViewById(R.id.video_player);
        // The player's exit control goes through doOnBackPressed, so it follows the same
        // isBackPressed gate as the back key.
        videoPlayer.setExitListener(new OnExitListener() {
            @Override
            public void onExitListener() {
                //退出监听
                doOnBackPressed();
            }
        });
        videoPlayer.setFunctionListener(new OnFunctionListener() {
            /**
             * 全屏时调用
             * @param controller
             * @param isFullscreen
             */
            @Override
            public void onStartFullScreen(BaseSQVideoController controller, boolean isFullscreen) {
                //设置屏幕方向
                fullScreen = isFullscreen;
                // Only a DefaultVideoController gets its orientation and state updated. Entering
                // full screen passes ORIENTATION_PORTRAIT and state 1, while leaving passes 0 and
                // state 0.
                if (controller instanceof DefaultVideoController) {
                    int currentOrientation;
                    DefaultVideoController controller2 = (DefaultVideoController) controller;
                    if (isFullscreen) {
                        currentOrientation = Configuration.ORIENTATION_PORTRAIT;
                        controller2.setScreenOrientation(currentOrientation);
                        controller2.changeControllerState(1, false);
                    } else {
                        currentOrientation = 0;
                        controller2.setScreenOrientation(currentOrientation);
                        controller2.changeControllerState(0, false);
                    }
                }
                LogWrapper.e("PlayerActivity", "当前方向=====>>>" + fullScreen + " - " + isFullscreen + " - " + controller);
                // Runs for every controller type, not only the one handled above.
                applyFullScreen(fullScreen);
            }

            @Override
            public void onVideoMode(BaseSQVideoController controller, int targetWidth, int targetHeight) {
                // A wider-than-tall video gives mode 1 and anything else gives mode 2, so
                // 1920x1080 gives 1 and 1080x1080 gives 2. Until this is called videoMode stays 0,
                // which applyFullScreen treats like 2.
                if (targetWidth > targetHeight) {
                    videoMode = 1;
                } else {
                    videoMode = 2;
                }
                LogWrapper.e("PlayerActivity", "视频模式::" + videoMode);
            }
        });
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        if (videoPlayer == null) {
            return;
        }
        //地址
        String url = playerItem.getVideoUrl();
        LogWrapper.e("PlayerActivity", "播放地址--->>> " + url);
        // Playback starts only after the permission callback reports that every requested
        // permission was granted. The URL and title are read again inside the callback.
        PermissionHelper.requestStoragePermission(this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    videoPlayer.startPlayVideo(playerItem.getVideoUrl(), playerItem.getVideoTitle());
                }
            }
        });
    }

    /**
     * 是否全屏播放
     *
     * @param isFullScreen
     */
    private void applyFullScreen(boolean isFullScreen) {
        LogWrapper.e("PlayerActivity", "全屏模式=======>>> " + isFullScreen);
        // Full screen hides the top bar, sets the window's full-screen flag and stretches the
        // player to MATCH_PARENT. Only videoMode 1 requests landscape.
        if (isFullScreen) {
            //隐藏导航栏
            setTopBarVisibility(View.GONE);

            //横屏设置播放器全屏
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            videoPlayer.setLayoutParams(params);

            if (videoMode == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            //显示导航栏
            setTopBarVisibility(View.VISIBLE);

            //竖屏时播放器高度为屏幕宽度的9/16
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Integer math gives a 16:9 height, so a 1080 px wide screen yields 1080*9/16 = 607.
            int defaultHeight = metrics.widthPixels * 9 / 16;
            params.height = defaultHeight;
            videoPlayer.setLayoutParams(params);

            // Leaving full screen always requests portrait, whatever videoMode is.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
