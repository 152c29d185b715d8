/*
 * Help screen that plays a single video with a custom top bar. onCreate sets the layout, wires the
 * top bar and player, and records the player's first laid-out height and layout params. Playback
 * starts only once storage permission is granted. Player callbacks record whether the video is
 * wide or tall and switch full screen. applyFullScreen hides the bars, stretches the player and
 * locks orientation; leaving full screen restores the saved params and portrait. Lifecycle calls
 * are forwarded to the player, and back presses ask the player before leaving.
 */
package com.cytefen.thinkride.ft.tire.help;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.videoplayer.base.BaseSQVideoController;
import com.lorrilin.videoplayer.controller.DefaultVideoController;
import com.lorrilin.videoplayer.listener.OnFunctionListener;
import com.lorrilin.videoplayer.listener.VideoPlayerCompleteListener;
import com.lorrilin.videoplayer.view.SQVideoPlayer;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.PermissionHelper;

import java.util.List;

public class ScanTireDeviceHelpActivity extends BaseProActivity
        implements VideoPlayerCompleteListener {

    public QMUITopBarLayout topBarLayout;
    public SQVideoPlayer videoPlayer;

    /**
     * Captured by the layout listener in onCreate. It stays null until a layout pass gives the
     * player a nonzero height, and applyFullScreen(false) puts these params back.
     */
    public ConstraintLayout.LayoutParams videoLayoutParams;
    public int videoHeight;

    /**
     * Stays 0 until onVideoMode runs. applyFullScreen treats 0 the same as 2 and locks portrait.
     */
    public int videoMode = 0; // 1：横版视频，2：竖版视频
    /**
     * Mirrors the last isLandspace value that the player reported.
     */
    public boolean fullScreen = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, ScanTireDeviceHelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_tire_device_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    public void findViews() {
        topBarLayout = findViewById(R.id.top_bar);
        videoPlayer = findViewById(R.id.video_player);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before findViews so the lookups resolve.
        setContentView(getLayoutId());
        findViews();

        initTopBar();
        initVideoPlayer();

        //处理播放器大小
        videoPlayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for a pass with real height, then removes itself. Later full-screen
                // layouts with MATCH_PARENT therefore cannot overwrite the saved inline size.
                if (videoPlayer.getHeight() > 0) {
                    videoHeight = videoPlayer.getHeight();
                    videoLayoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                    videoPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public final TextView getTitleView() {
        TextView titleView = new TextView(this);
        titleView.setText(getString(R.string.help));
        // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it being scaled a second
        // time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleView.setTextColor(getResources().getColor(R.color.textColor));
        return titleView;
    }

    public void initTopBar() {
        TextView titleView = getTitleView();
        topBarLayout.setCenterView(titleView);
        // The back button gets a generated id; clicking it just finishes the activity.
        topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * 初始化视频播放控件
     */
    public void initVideoPlayer() {
        videoPlayer.setVideoPlayerCompleteListener(this);
        // Only the granted callback is handled, and playback starts only when it reports success;
        // otherwise the player stays idle.
        PermissionHelper.requestStoragePermission(this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean succeed) {
                if (succeed) {
                    videoPlayer.startPlayVideo("http://cdn.example/app/video/胎压安装视频.mp4", "胎压安装视频.mp4");
                }
            }
        });
        videoPlayer.setFunctionListener(new OnFunctionListener() {

            @Override
            public void onVideoMode(BaseSQVideoController controller, int width, int height) {
                // A square video, with width equal to height, counts as tall, mode 2.
                if (width > height) {
                    // 横版
                    videoMode = 1;
                } else {
                    // 竖版
                    videoMode = 2;
                }
                LogWrapper.e(TAG, "视频模式::" + videoMode);
            }

            @Override
            public void onStartFullScreen(BaseSQVideoController controller, boolean isLandspace) {
                // The controller's landscape flag alone decides full screen. Orientation and
                // controller state are set to 1 or 0 only when the controller is a
                // DefaultVideoController.
                fullScreen = isLandspace;
                if (controller instanceof DefaultVideoController) {
                    if (isLandspace) {
                        DefaultVideoController videoController = (DefaultVideoController) controller;
                        videoController.setScreenOrientation(1);
                        videoController.changeControllerState(1, false);
                    } else {
                        DefaultVideoController videoController = (DefaultVideoController) controller;
                        videoController.setScreenOrientation(0);
                        videoController.changeControllerState(0, false);
                    }
                }
                LogWrapper.e(TAG, "当前方向=====>>>" + fullScreen + " - " + isLandspace + " - " + controller);
                applyFullScreen(fullScreen);
            }
        });
    }

    /**
     * 设置屏幕全屏
     */
    public final void applyFullScreen(boolean fullScreen) {
        LogWrapper.e(TAG, "全屏模式=======>>> " + fullScreen);

        // Entering full screen locks landscape only for mode 1; modes 2 and 0 lock portrait.
        if (fullScreen) {
            // 隐藏topbar
            setTopBarVisibility(View.GONE);
            // 隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 视频全屏
            videoPlayer.setLayoutParams(new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT));
            // 横竖屏设置
            if (videoMode == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            // topbar可见
            setTopBarVisibility(View.VISIBLE);
            // 非全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 播放器尺寸还原
            videoPlayer.setLayoutParams(videoLayoutParams);
            // 设置启动方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared so the null checks in the other lifecycle methods skip the released
        // player.
        if (videoPlayer != null) {
            videoPlayer.onDestroy();
            videoPlayer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoPlayer != null) {
            videoPlayer.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onResume();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a return to portrait, the height saved at first layout is put back. videoHeight is 0
        // if it was never captured.
        if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            if (videoPlayer != null) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                lp.height = videoHeight;
                videoPlayer.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onPlayCompleteListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event, with repeat count 0, is routed to onBackPressed and
        // consumed; held-key repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doOnBackPressed() {
        // The screen is left only when the player's isBackPressed returns true; otherwise the
        // press is absorbed.
        if (videoPlayer.isBackPressed()) {
            super.doOnBackPressed();
        }
    }
}
