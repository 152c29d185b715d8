/*
 * Shows a T-Box firmware upgrade screen and polls the server until the upgrade ends. start()
 * passes the tuc, device name and IMEI as extras, and initView reads them back. A main-looper
 * Handler does two jobs: it rotates warning tips every ten seconds and it fires status queries.
 * Status 1 or an unsuccessful response schedules another query in five seconds. Status 502
 * refreshes the stored device info and shows a success dialog, while any other outcome shows a
 * failure dialog. Its retry creates a new OTA task and restarts the loop.
 */
package com.lorrilin.tbox.ft.tbox.ota;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.R;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.ota.OtaBackToHomeListener;
import com.pelnorex.thinkride.ota.OtaFailDialog;
import com.pelnorex.thinkride.ota.OtaRetryListener;
import com.pelnorex.thinkride.ota.OtaSuccessDialog;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.TBoxOtaCreateTaskBean;
import com.lorrilin.tbox.ft.tbox.bean.TBoxOtaResultBean;
import com.lorrilin.tbox.ft.tbox.constant.TBoxEvent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class TBoxOtaActivity extends BaseProActivity {


    private static final String KEY_MAC = "mac";
    private TextView mActionTipTv;
    private Handler mHandler;
    private AnimationDrawable mAnimation;
    private ImageView mAnimationIv;
    private String mName;
    private String mTuc;
    private String mImei;
    private View mDoneProgressView;
    private TextView mProgressTv;
    private TextView mTvUpgradeIng;
    /**
     * Holds the latest status request so the next poll can dispose it first.
     */
    private Disposable mDisposable;

    /**
     * The extra keys written here must match the ones initView reads.
     */
    public static void start(Context context, String tuc, String bleName, String bleImei) {
        Intent intent = new Intent(context, TBoxOtaActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra("device_name", bleName);
        intent.putExtra("device_imei", bleImei);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.sq_activity_ble_ota;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(com.lorrilin.demins.R.color.white);
        mTuc = getIntent().getStringExtra("tuc");
        mName = getIntent().getStringExtra("device_name");
        mImei = getIntent().getStringExtra("device_imei");
        findViewById(R.id.ll_progress).setVisibility(View.INVISIBLE);
        mAnimationIv = findViewById(R.id.iv_animation);
        mActionTipTv = findViewById(R.id.tv_action_tip);
        mProgressTv = findViewById(R.id.tv_progress);
        mDoneProgressView = findViewById(R.id.v_progress_done);
        mTvUpgradeIng = findViewById(R.id.tv_upgrade_ing);
        // The cast requires the iv_animation background to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        mAnimation = (AnimationDrawable) mAnimationIv.getBackground();

        mActionTipTv.setText(getString(com.lorrilin.tbox.R.string.tbox_oat_upgrade_info, mName));
        // Message 2000 polls the upgrade status; other values cycle through the tip texts
        mHandler = new Handler(Looper.getMainLooper()) {
            // Message what values 0 to 2 index this array. Message 2000 lies outside it and is
            // handled separately.
            int[] res = {R.string.please_do_not_turn_off_the_vehicle, R.string.do_not_turn_off_device_power,  R.string.please_ensure_that_the_vehicle_4g};

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 2000) {
                    queryOatUpgradeStatus();
                } else {
                    mTvUpgradeIng.setText(getString(res[msg.what]));
                    // Computes the next tip index with wrap-around. For example, what=2 gives 3 >=
                    // 3, so the next index is 0, and the tips cycle 1, 2, 0, 1…
                    int index = msg.what + 1 >= res.length ? 0 : msg.what + 1;
                    mHandler.sendEmptyMessageDelayed(index, 10 * 1000);
                }
            }
        };
        // The first tip change comes after ten seconds and shows res[1]. The first status query
        // runs almost at once, after five milliseconds.
        mHandler.sendEmptyMessageDelayed(1, 10 * 1000);
        mHandler.sendEmptyMessageDelayed(2000, 5);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mAnimation != null) {
            mAnimation.start();
        }
    }

    /**
     * Passing null clears every pending message, so both the tip rotation and any scheduled poll
     * stop.
     */
    private void stopLoopText() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mAnimation != null) {
            mAnimation.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the Handler before the base teardown so no tip update or poll runs on a destroyed
        // activity.
        stopLoopText();
        super.onDestroy();
        mAnimation = null;
    }


    private void stopAnimation() {
        if (mAnimation != null) {
            mAnimation.stop();
        }
        stopLoopText();
    }


    /**
     * Empties the queue first so a poll left over from an earlier loop cannot double up. It then
     * restarts the tips and queries status after one millisecond.
     */
    private void startAnimation() {
        if (mAnimation != null) {
            mAnimation.start();
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(1, 10 * 1000);
        mHandler.sendEmptyMessageDelayed(2000, 1);
    }


    @Override
    protected void doOnBackPressed() {

    }


    private void backToHomePage() {
        // Posts an event with code 2 and a null payload on the default EventBus, then closes this
        // screen.
        EventBus.getDefault().post(new TBoxEvent(2, null));
        finish();
    }

    private void queryOatUpgradeStatus() {
        // Disposing the previous request keeps at most one status query in flight from this
        // method.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = TBoxHelper.getOtaUpgradeStatus(mTuc, new ConvertConsumer<BaseBean<TBoxOtaResultBean>>() {
            @Override
            public void onResponse(BaseBean<TBoxOtaResultBean> response) {
                // The callback can arrive after the user has left, and touching views or dialogs
                // then would act on a dead activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (response.isSuccess() && response.getData() != null) {
                    int status = response.getData().getStatus();
                    if (status == 1) {
                        // Removing any queued 2000 message before rescheduling stops polls from
                        // piling up when responses overlap with earlier scheduled ones.
                        mHandler.removeMessages(2000);
                        mHandler.sendEmptyMessageDelayed(2000, 5000);
                    } else if (status == 502) {
                        // 成功，更新信息
                        TBoxHelper.updateTBoxInfo(mImei);

                        // Stopping here also clears the Handler, so no further status queries run
                        // once success is shown.
                        stopAnimation();

                        OtaSuccessDialog otaSuccessDialog = new OtaSuccessDialog(TBoxOtaActivity.this, mName, R.string.update_completion_prompt_tbox, () -> backToHomePage());
                        otaSuccessDialog.show();
                    } else {
                        // Any status other than 1 or 502 counts as a failed upgrade.
                        otaFail();
                    }
                } else {
                    // A rejected or empty response does not end the upgrade: it shows the server
                    // message and polls again in five seconds.
                    showToast(response.getMsg());
                    mHandler.removeMessages(2000);
                    mHandler.sendEmptyMessageDelayed(2000, 5000);
                }
            }
        }, new NetworkExceptionConsumer() {
            @Override
            public void handleError(String errorMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Unlike an unsuccessful response, a network error ends polling and goes straight
                // to the failure dialog.
                otaFail();
            }
        });
    }

    /**
     * Stops the animation and polling, then lets the user either go home or retry. Retrying builds
     * a new task rather than resuming the old poll.
     */
    private void otaFail() {

        stopAnimation();
        OtaFailDialog otaFailDialog = new OtaFailDialog(TBoxOtaActivity.this, getString(com.lorrilin.tbox.R.string.system_update_failed_again), new OtaBackToHomeListener() {
            @Override
            public void backToHome() {
                backToHomePage();
            }
        }, new OtaRetryListener() {
            @Override
            public void onRetry() {
                createTBoxOtaTask();
            }
        });
        otaFailDialog.show();
    }


    /**
     * Sends the app version name and tuc to create a new OTA task. On success it stores the
     * returned task for this tuc and restarts the animation and polling. Any rejection or network
     * error reopens the failure dialog, so retries can repeat.
     */
    private void createTBoxOtaTask() {
        showLoadingDialog();

        TBoxHelper.createOtaTask(getVersionName(this), mTuc, new ConvertConsumer<BaseBean<TBoxOtaCreateTaskBean>>() {
            @Override
            public void onResponse(BaseBean<TBoxOtaCreateTaskBean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hideLoadingDialog();

                if (response.isSuccess() && response.getData() != null) {
                    // 创建ota任务成功，保存task并进行升级流程
                    DataComponent.getIDevice().updateTBoxOtaTask(mTuc, response.getData().getTask());
                    startAnimation();
                } else {
                    showToast(response.getMsg());
                    otaFail();
                }
            }
        }, new NetworkExceptionConsumer() {
            @Override
            public void handleError(String errorMsg) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                hideLoadingDialog();
                showToast(getString(com.lorrilin.tbox.R.string.network_error));
                otaFail();
            }
        });
    }

    /**
     * Returns null when the package lookup fails, and that null is then passed on to
     * createOtaTask.
     */
    private String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }


    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    protected int dragBackDirection() {
        return 0;
    }


}
