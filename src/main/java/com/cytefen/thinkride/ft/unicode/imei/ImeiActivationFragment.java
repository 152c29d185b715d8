/*
 * Drives a device activation screen. It first asks the presenter to check the IMEI taken from the
 * host UnicodeActivity, then polls activation through a main-looper Handler while a three-row
 * status list shows progress. onActivationCheck and onActivationResult react to the outcomes.
 * Handler message 0 is one activation attempt, limited by countdown, and messages 1 to 3 run a
 * three-second close countdown on the button. resetViews and onDestroyView clear all pending
 * messages, which stops polling, and every restart goes through startActivation, which resets the
 * counter and the status rows.
 */
package com.cytefen.thinkride.ft.unicode.imei;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.link.active.InputImeiActivity;
import com.cytefen.thinkride.ft.unicode.UnicodeActivity;
import com.cytefen.thinkride.manager.PreferencesManager;

import org.greenrobot.eventbus.EventBus;

import unnamed.ConnectHelper;
import unnamed.ImeiActivationPresenter;
import unnamed.ThinkRideApp;

/**
 * 绑车激活Fragment
 */
public class ImeiActivationFragment extends BaseFragment<ImeiActivationPresenter> {

    public QMUIRoundButton activeButton;
    public ImageView connectingImage;
    public TextView tipText;
    public QMUILinearLayout statusLayout;
    /**
     * Set once the check reports the device active; it makes the button close the screen instead
     * of restarting activation.
     */
    public boolean activated;
    /**
     * Frame animation taken from connectingImage in initView. It is null until then, or when the
     * image has no drawable, hence the null guards.
     */
    public AnimationDrawable loadingDrawable;
    /**
     * Created in afterSetPresenter on the main looper, so every message runs on the UI thread; it
     * is null before that.
     */
    public Handler handler;
    /**
     * Holds only the most recent rotation started by startIconAnimation, so stopRotation cancels
     * just that one.
     */
    public Animation rotateAnimation;

    /**
     * Delay before the first activation attempt after the check says the device is not active;
     * later attempts after a 200 result wait a fixed 3000 ms.
     */
    public int retryDelay = 3000;//重试间隔
    public final int totalCountdown = 30;
    /**
     * Attempts left. Each message 0 uses one, and the message that finds it at 0 times out, so 30
     * attempts run before the timeout dialog.
     */
    public int countdown = totalCountdown;//重试次数

    @Override
    public void beforeInitView() {

    }

    @Override
    public void bindView(View view) {
        tipText = view.findViewById(R.id.tip_tv);
        statusLayout = view.findViewById(R.id.status_ll);
        activeButton = view.findViewById(R.id.active_btn);
        connectingImage = view.findViewById(R.id.connecting_iv);
        activeButton.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_activation;
    }

    @Override
    public ImeiActivationPresenter setPresenter() {
        return new ImeiActivationPresenter();
    }

    /**
     * The button is disabled while the loading frames play, so a second activation cannot start.
     */
    public final void startLoading() {
        activeButton.setClickable(false);
        if (loadingDrawable != null) {
            loadingDrawable.start();
        }
    }

    @Override
    public void initView() {
        loadingDrawable = (AnimationDrawable) connectingImage.getDrawable();
    }

    public final void stopLoading() {
        activeButton.setClickable(true);
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
    }

    @Override
    public void afterSetPresenter() {
        // The handler must exist before startActivation runs, because the check callback posts
        // message 0 to it.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // One activation attempt. With countdown at 0 it times out: row 1 turns to
                    // failure, row 2 is hidden and the retry dialog opens. Otherwise it spends one
                    // attempt and asks the presenter to activate again.
                    case 0:
                        if (countdown <= 0) {
                            resetViews();
                            updateStatusItem(1, R.drawable.fail);
                            View statusItem = getOrCreateStatusItem(2);
                            if (statusItem != null) {
                                statusItem.setVisibility(View.GONE);
                            }
                            showTimeoutDialog();
                            return;
                        }
                        countdown--;
                        mPresenter.activateImei(ThinkRideApp.getToken3(), getImei());
                        break;
                    case 3:
                        getActivity().finish();
                        break;
                    // Messages 1, 2 and 3 form the close countdown started by onActivationSuccess.
                    // The label goes from (3) to (2) to (1) one second apart, then the activity
                    // finishes.
                    case 1:
                        activeButton.setText(getString(R.string.complete) + "（2）");
                        sendEmptyMessageDelayed(2, 1000);
                        break;
                    case 2:
                        activeButton.setText(getString(R.string.complete) + "（1）");
                        sendEmptyMessageDelayed(3, 1000);
                        break;
                }
            }
        };
        startActivation();
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending attempts and countdown ticks, so none of them fire against a destroyed
        // view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final String getImei() {
        return getUnicodeActivity().getImei();
    }

    public final UnicodeActivity getUnicodeActivity() {
        return (UnicodeActivity) getActivity();
    }

    /**
     * Returns the screen to an idle state with the button visible. Removing all messages here is
     * what ends a polling loop or a close countdown.
     */
    public final void resetViews() {
        stopRotation();
        stopLoading();
        activeButton.setVisibility(View.VISIBLE);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Retry restarts the whole activation with a fresh counter, and back closes the host activity.
     * Both dismiss the dialog first.
     */
    public final void showTimeoutDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_tbox_active_timeout, null);
        Dialog dialog = NormalDialog.Builder(getActivity())
                .setCustomView(view)
                .build();
        view.findViewById(R.id.btn_retry).setOnClickListener(v -> {
            dialog.dismiss();
            startActivation();
        });
        view.findViewById(R.id.tv_back).setOnClickListener(v -> {
            dialog.dismiss();
            getActivity().finish();
        });
        dialog.show();
    }

    /**
     * Earlier rows are cleared before a spinning row 0 is added, so later updates recreate rows 1
     * and 2 in order.
     */
    public final void startActivation() {
        countdown = 30;
        startLoading();
        activeButton.setVisibility(View.GONE);
        statusLayout.removeAllViews();
        updateStatusItem(0, 0);//激活中
        mPresenter.checkImei(ThinkRideApp.getToken3(), getImei());
    }

    //获取或创建一个指定位置的状态项
    public final View getOrCreateStatusItem(int i) {
        // A new row is appended, so it lands at index i only when exactly i rows exist. Callers
        // build rows 0, 1 and 2 in that order.
        if (statusLayout.getChildCount() > i) {
            return statusLayout.getChildAt(i);
        } else {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_activation_layout, null);
            statusLayout.addView(itemView);
            return itemView;
        }
    }

    public final void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.active_btn) {//激活按钮
            // The button is disabled at once, so a double tap cannot start two activations.
            activeButton.setClickable(false);
            if (activated) {//已激活
                getActivity().finish();
            } else {
                startActivation();
            }
        }
    }

    public final void startIconAnimation(ImageView iv) {
        activeButton.setClickable(false);
        iv.setImageResource(R.drawable.cheking);
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_cheking);
        iv.startAnimation(rotateAnimation);
    }

    //激活结果回调
    public void onActivationResult(String message, int result) {
        // A 200 marks the first two rows done, spins row 2 and schedules the next attempt in 3 s.
        // The loop goes on until onActivationSuccess clears the handler, the counter runs out, or
        // another code arrives.
        if (result == 200) {
            updateStatusItem(0, R.drawable.success);
            updateStatusItem(1, R.drawable.success);
            updateStatusItem(2, 0);
            handler.sendEmptyMessageDelayed(0, 3000);
            return;
        }

        // Any other code stops polling. Code 20012 marks row 0 failed and shows the server
        // message. An empty message is treated as a network error, which also marks row 0 failed.
        resetViews();
        if (result == 20012) {
            updateStatusItem(0, R.drawable.fail);
        }
        if (TextUtils.isEmpty(message)) {
            updateStatusItem(0, R.drawable.fail);
            showToast(R.string.res_network_error);
        } else {
            showToast(message);
        }
    }

    //激活检测回调
    public void onActivationCheck(Boolean activated, String info) {
        // A null result counts as a failed check. Rows 2 and 1 are removed, higher index first so
        // that index 1 still points at the second row, which leaves only a failed row 0.
        if (activated == null) {
            resetViews();
            if (statusLayout.getChildCount() > 2) {
                statusLayout.removeViewAt(2);
            }
            if (statusLayout.getChildCount() > 1) {
                statusLayout.removeViewAt(1);
            }
            updateStatusItem(0, R.drawable.fail);
        } else if (activated) {
            this.activated = true;
            onActivationSuccess(info);
        } else {
            // Not active yet, so the first activation attempt goes out after retryDelay.
            handler.sendEmptyMessageDelayed(0, retryDelay);//开始激活
        }
    }

    /**
     * Each position has a fixed title, and only positions 0 to 2 have one. A resId of 0 means in
     * progress and starts the spinning icon; any other value shows that icon.
     */
    public final View updateStatusItem(int position, int resId) {
        View statusItem = getOrCreateStatusItem(position);
        int titleId = 0;
        switch (position) {
            case 0:
                titleId = R.string.please_keep_the_device_powered_on;
                break;
            case 1:
                titleId = R.string.successfully_communicated_with_the_server;
                break;
            case 2:
                titleId = R.string.register_and_activate_this_device;
                break;
        }
        TextView textView = statusItem.findViewById(R.id.status_tv);
        textView.setText(getString(titleId));
        ImageView iconImage = statusItem.findViewById(R.id.status_iv);
        if (resId == 0) {//设置动画
            startIconAnimation(iconImage);
        } else {
            stopRotation();//停止旋转
            iconImage.setImageResource(resId);
        }
        return statusItem;
    }

    /**
     * Re-enables the button, because startIconAnimation disabled it.
     */
    public void stopRotation() {
        activeButton.setClickable(true);
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    /**
     * The imei argument is stored as the last selected device and posted on EventBus, while the
     * TBox info update uses the host activity's IMEI.
     */
    public final void onActivationSuccess(String imei) {
        PreferencesManager.setLastSelected(imei);
        TBoxHelper.updateTBoxInfo(getImei());
        ConnectHelper.getInstance().reloadDevicesQuiet();
        tipText.setText(getString(R.string.activation_successful));
        stopLoading();
        stopRotation();//停止旋转
        activeButton.setText(getString(R.string.complete) + "（3）");
        updateStatusItem(0, R.drawable.success).setVisibility(View.VISIBLE);
        updateStatusItem(1, R.drawable.success).setVisibility(View.VISIBLE);
        updateStatusItem(2, R.drawable.success).setVisibility(View.VISIBLE);
        activeButton.setVisibility(View.VISIBLE);
        connectingImage.getLayoutParams().height = QMUIDisplayHelper.dp2px(getActivity(), 120);
        connectingImage.getLayoutParams().width = QMUIDisplayHelper.dp2px(getActivity(), 120);
        connectingImage.setImageResource(R.drawable.activation_success);
        // Pending attempts are removed before the close countdown starts, so no further activation
        // request follows success.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 1000);//结束当前页面
        ThinkRideApp.finishActivity(InputImeiActivity.class);
        EventBus.getDefault().post(new MessageEvent(444).setMessage(imei));
    }
}
