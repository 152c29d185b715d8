/*
 * Shows an animated waiting screen while the phone joins the network whose name and password
 * arrive as intent extras. It reports the outcome. onCreate starts the shared WifiHelper worker,
 * launches the connection with a callback and starts the animation. onDestroy pauses the worker
 * and stops the animation. On success, tag 3 sends a success instruction through DvrWrapper, and
 * any other tag sets result 10102 for the caller. A port warning leads to a delayed retry through
 * the worker. On failure, a toast appears, the guide page opens with the error code, and this page
 * finishes.
 */
package com.cytefen.thinkride.ft.wifiap.connecting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrWrapper;
import com.cytefen.thinkride.ft.wifiap.failed.ConnectWIfiGuideActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.ShowDialogUtil;

import unnamed.FileSendCallback;
import unnamed.NetworkInfoHolder;
import unnamed.WifiConnectUtil;
import unnamed.WifiHelper;

/**
 * wifi连接页
 */
public class WIfiConnectingActivity extends BaseActivity {
    public QMUITopBarLayout topBar;

    public ImageView connectingImage;

    public AnimationDrawable animationDrawable;

    public int connectTag; // 连接来源, 3 表示连接成功后需通知行车记录仪

    public String wifiName;
    public String wifiPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_connecting);
        // Defaults to 1 when the extra is absent. Only the value 3 changes behaviour, in start7
        // and in the success callback.
        connectTag = getIntent().getIntExtra("connect_tag", 1);
        wifiName = getIntent().getStringExtra("wifi_name");
        wifiPassword = getIntent().getStringExtra("wifi_password");
        initViews();
        initTopBar();
        // The worker is started before connectWifi so that it can take retried tasks. onDestroy
        // pauses it again.
        WifiHelper.getInstance().startWorker();
        connectWifi();
        startAnimation();
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WifiHelper.getInstance().pauseWorker();
        stopAnimation();
    }

    public void initViews() {
        topBar = findViewById(R.id.top_bar);
        connectingImage = findViewById(R.id.iv_wifi_connecting);
        // Both views are routed to this activity's onClick. The right title opens the guide page,
        // and the close text asks for confirmation.
        findViewById(R.id.top_bar_right_title_tv).setOnClickListener(this);
        findViewById(R.id.tv_close_page).setOnClickListener(this);
    }

    public void initTopBar() {
        topBar.setBottomDividerAlpha(0);
        topBar.updateBottomSeparatorColor(Color.WHITE);
        // The back button does not finish directly. It opens the close confirmation dialog first.
        topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCloseDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.top_bar_right_title_tv) {
            ConnectWIfiGuideActivity.start(this);
        } else if (id == R.id.tv_close_page) {
            showCloseDialog();
        }
    }

    /**
     * 启动连接页进行连接
     *
     * @param context {@link Context}
     */
    public static void start7(Context context, int lockTag, String wifiName, String wifiPassword) {
        Intent intent = new Intent(context, WIfiConnectingActivity.class);
        intent.putExtra("connect_tag", lockTag);
        intent.putExtra("wifi_name", wifiName);
        intent.putExtra("wifi_password", wifiPassword);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (lockTag == 3) {
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(intent, 10101);
        }

    }

    public void connectWifi() {
        // Records panel AP support as true before the connection attempt starts.
        PreferencesManager.savePanelApSupport(true);
        WifiConnectUtil.connectWifi(this, new NetworkInfoHolder(wifiName, wifiPassword, null), new FileSendCallback() {
            @Override
            public void onSuccessA(NetworkInfoHolder networkInfoHolder) {
                // Lifecycle is checked on the callback's thread and again inside the UI runnable,
                // because the activity can finish between posting and running.
                if (!isDestroyed() && !isFinishing()) {
                    LogWrapper.e("WIfiConnectingActivity", "WiFi连接成功回调::" + networkInfoHolder);
                    runOnUiThread(() -> {
                        if (!isDestroyed() && !isFinishing()) {
                            if (getConnectTag(WIfiConnectingActivity.this) == 3) {
                                DvrWrapper.getInstance().sendWifiSuccessInstruction();
                            } else {
                                setResult(10102);
                            }
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onSuccessB(NetworkInfoHolder networkInfoHolder) {
                if (!isDestroyed() && !isFinishing()) {
                    ShowDialogUtil.showPortWarnDialog(WIfiConnectingActivity.this, v -> {
                        // The retry waits 1500 ms after the warning dialog's listener fires. The
                        // `this` passed to submitTask is the anonymous FileSendCallback, so the
                        // retried task reports back to these same three callbacks.
                        new Handler().postDelayed(() -> {
                            if (!isDestroyed() && !isFinishing()) {
                                WifiHelper.getInstance().submitTask(networkInfoHolder, this);
                            }
                        }, 1500);
                    });
                }
            }

            @Override
            public void onFailed(int errorCode) {
                // The guide page receives the error code, and it uses code 6 to offer a
                // connectivity panel.
                if (!isDestroyed() && !isFinishing()) {
                    LogWrapper.e("WIfiConnectingActivity", "WiFi连接失败::" + errorCode);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed() && !isFinishing()) {
                                Toasty.show(WIfiConnectingActivity.this, R.string.wifi_ap_connected_failed);
                                ConnectWIfiGuideActivity.startWithErrorCode(WIfiConnectingActivity.this, errorCode);
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 启动动画
     */
    public void startAnimation() {
        // The animation starts at most once until stopAnimation clears the field. The image's
        // background must be an AnimationDrawable, because it is cast to one.
        if (animationDrawable == null && connectingImage != null) {
            animationDrawable = (AnimationDrawable) connectingImage.getBackground();
            animationDrawable.start();
        }
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (animationDrawable == null) {
            return;
        }
        // The field is nulled after stopping so that a later startAnimation can fetch and start
        // the drawable again.
        animationDrawable.stop();
        animationDrawable = null;
    }

    public static int getConnectTag(WIfiConnectingActivity activity) {
        return activity.connectTag;
    }

    public void showCloseDialog() {
        // Confirming finishes this page. Cancelling does nothing beyond closing the dialog.
        new CloseConnectingDialog(this, () -> finish(), () -> {}).show();
    }
}
