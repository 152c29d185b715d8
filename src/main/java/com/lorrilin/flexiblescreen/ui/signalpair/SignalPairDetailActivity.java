/*
 * Runs one pairing attempt for the part given by the "signal" extra. About one second after
 * initView it sends a part-match command and starts a 30-second countdown, and the timeout closes
 * the page with a toast. Device replies come back as LedEvent code 455 carrying a PartPairResult.
 * The result decides whether to show success, show a "turn the light off" dialog, or show a
 * failure dialog that retries. Each result that reaches the end of that handler is cached through
 * KeySettingManager and announced with LedEvent 456, which the selection page uses to redraw its
 * icons. The shared field pairType starts at -1 and is overwritten by each reply. It chooses the
 * operate value sent, the tip colour and the tip text.
 */
package com.lorrilin.flexiblescreen.ui.signalpair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.PartPairResult;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.KeySettingManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.manager.MessageHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信号灯配对详情页
 */
public class SignalPairDetailActivity extends BaseProActivity {
    //匹配按键
    public ImageView keyIcon;
    //匹配提示
    public TextView tipText;
    //匹配倒计时显示
    public TextView countDownText;
    //匹配等待界面
    public RelativeLayout waitingLayout;
    //匹配成功
    public Button matchSuccessButton;
    /**
     * 蓝牙地址
     */
    public String bleAddr;
    /**
     * 信号数值
     */
    public int signalType;
    /**
     * 标示第一次配对和重复配对
     * -1 第一次配对
     * 其他 再次配对
     */
    public int pairType = -1;

    public final int countDownSeconds = 30;
    public final int tickInterval = 1000;
    /**
     * 30 × 1000 = 30000 ms total, with a tick every 1000 ms.
     */
    public final int timeoutMillis = countDownSeconds * tickInterval;
    public int remainingSeconds = countDownSeconds;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public final CountDownTimer countDownTimer = new CountDownTimer(timeoutMillis, tickInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The display counts ticks rather than using millisUntilFinished. After five ticks it
            // shows 25.
            remainingSeconds--;
            updateCountDown();
        }

        @Override
        public void onFinish() {
            // 超时恢复到初始状态
            remainingSeconds = countDownSeconds;
            // Closes the page before showing the toast. onFinish runs only if the timer was not
            // cancelled by a success reply or onDestroy.
            finish();
            showToast(R.string.flex_signal_matching_timeout);
        }
    };

    /**
     * Only the signal code is passed. The Bluetooth address comes from FlexScreenManager in
     * initView instead.
     */
    public static void start(Context context, int signal) {
        Intent intent = new Intent(context, SignalPairDetailActivity.class);
        intent.putExtra("signal", signal);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_signal_pair_detail;
    }

    public final void updateCountDown() {
        // The localized format string gets remainingSeconds as its one argument.
        String format = String.format(getString(R.string.flex_signal_matching_countdown), remainingSeconds);
        countDownText.setText(format);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //获取蓝牙地址
        bleAddr = FlexScreenManager.getBleAddress();
        signalType = getExtraInt("signal");
        // 初始化UI
        keyIcon = findViewById(R.id.iv_signal);
        tipText = findViewById(R.id.tv_pair_signal_tip);
        waitingLayout = findViewById(R.id.rl_match_waiting);
        countDownText = findViewById(R.id.tv_count_down);
        matchSuccessButton = findViewById(R.id.bt_match_success);
        // 绑定UI
        setTitle(getTitleText());
        keyIcon.setImageResource(getKeyIconRes());
        updateTipText();
        matchSuccessButton.setOnClickListener(this);
        // The request and the timer start together one second after setup. onDestroy clears this
        // handler, so leaving within that second sends nothing.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendPairRequest();
                countDownTimer.start();
            }
        }, 1000);

        // Shows the full 30 straight away, before the first tick.
        updateCountDown();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_match_success) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        int code = event.getCode();
        // 部位配对状态通知
        if (code == 455) {
            // 移除消息队列中的超时检查
            MessageHandler.removeMessage(455);
            // The data for code 455 is cast to PartPairResult without a check.
            PartPairResult partPairResult = (PartPairResult) event.getData();

            // Any nonzero getResult counts as success.
            boolean result = false;
            if (partPairResult.getResult() != 0) {
                result = true;
            }
            //0 关闭配对 1 打开配对
            pairType = partPairResult.getType();
            // Type 0 is the close notification. Because pairType is now 0, updateTipText switches
            // to the red close-light tip before the dialog opens.
            if (pairType == 0) {
                //关闭配对广播通知
                updateTipText();
                showCloseDialog();
                return;
            }
            //配对部位
            int part;
            // An open reply (type 1) with result 0 is a failure. It returns before anything is
            // cached, so the icons on the selection page are left unchanged.
            if (pairType == 1 && partPairResult.getType() == 1 && partPairResult.getResult() == 0) {
                //配对失败
                showMatchFailDialog();
                return;
            }
            int action = partPairResult.getAction();
            // Maps action 1, 2 or 3 to the same part code. Any other action falls back to 2.
            // Example: result 1, type 1, action 3 cancels the timer, shows the success button and
            // caches true for part 3.
            if (action == 1) {
                part = 1;
            } else if (action == 2) {
                part = 2;
            } else if (action == 3) {
                part = 3;
            } else {
                part = 2;
            }
            if (result) {
                // 配对成功，要关掉倒计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                waitingLayout.setVisibility(View.GONE);
                matchSuccessButton.setVisibility(View.VISIBLE);
            }
            // Reached on success, and also for a result of 0 when the type is neither 0 nor 1, in
            // which case false is cached.
            KeySettingManager.cachePartStatus(part, result);
            // Posted after the cache write, so a subscriber that redraws from the cache sees the
            // new status.
            EventBus.getDefault().post(new LedEvent(456));
        }
    }

    /**
     * 发送部位配对命令
     */
    public final void sendPairRequest() {
        // 第一次配对为0，否则为1
        int operate = pairType == -1 ? 0 : 1;
        // 发送命令
        FlexScreenComponent.getPageAction().sendMessage(bleAddr, LedJsonManager.partMatch(getPartCode(), operate));
    }

    /**
     * 第一次配对 显示黑色字体 第二次配对显示红色字体
     */
    public final void updateTipText() {
        // -1 means no reply yet, or a retry after a failure.
        if (pairType == -1) {
            tipText.setTextColor(getColor(com.pelnorex.thinkride.R.color.textColor));
        } else {
            tipText.setTextColor(getColor(R.color.flex_match_tip));
        }
        tipText.setText(getTipMessage());
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback, including the delayed first request.
        mainHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            // Stops the timer so onFinish cannot call finish or show its toast after the page is
            // gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 获取关灯和第一次匹配的文字提醒
     */
    public final String getTipMessage() {
        // Before a reply it returns the "press the key" prompt. After one it returns the
        // close-light prompt. A signal outside 1 to 3 yields "".
        if (pairType == -1) {
            if (signalType == 1) {
                return getString(R.string.flex_signal_pair_key_brake);
            } else if (signalType == 2) {
                return getString(R.string.flex_signal_pair_key_turn_left);
            } else if (signalType == 3) {
                return getString(R.string.flex_signal_pair_key_turn_right);
            }
        } else {
            if (signalType == 1) {
                return getString(R.string.flex_signal_pair_brake_close_tip);
            } else if (signalType == 2) {
                return getString(R.string.flex_signal_pair_left_close_tip);
            } else if (signalType == 3) {
                return getString(R.string.flex_signal_pair_right_close_tip);
            }
        }
        return "";
    }

    /**
     * 显示关灯弹框
     */
    public final void showCloseDialog() {
        String tip = "";
        String recog = "";
        if (signalType == 1) {
            tip = getString(R.string.flex_signal_pair_brake_close_tip);
            recog = getString(R.string.flex_signal_pair_brake_recog);
        } else if (signalType == 2) {
            tip = getString(R.string.flex_signal_pair_left_close_tip);
            recog = getString(R.string.flex_signal_pair_left_recog);
        } else if (signalType == 3) {
            tip = getString(R.string.flex_signal_pair_right_close_tip);
            recog = getString(R.string.flex_signal_pair_right_recog);
        }
        // Choosing continue (1) sends the request again, now with operate 1, since pairType is no
        // longer -1. Choosing cancel (0) closes the page, and any other value does nothing.
        ChooseDialogDelegate.show(this, tip, recog,
                getString(com.pelnorex.thinkride.R.string.cancel),
                getString(R.string.flex_continue), new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer result) {
                        if (result.intValue() == 1) {
                            sendPairRequest();
                        } else if (result.intValue() == 0) {
                            finish();
                        }
                    }
                });

    }

    /**
     * 配对失败提醒
     */
    public final void showMatchFailDialog() {
        String title = "";
        String tip = "";
        if (signalType == 1) {
            title = getString(R.string.flex_signal_pair_brake_match_fail);
            // The brake case uses the title string for both title and body. The turn cases have a
            // separate content string.
            tip = getString(R.string.flex_signal_pair_brake_match_fail);
        } else if (signalType == 2) {
            title = getString(R.string.flex_signal_pair_left_match_fail);
            tip = getString(R.string.flex_signal_pair_left_match_fail_content);
        } else if (signalType == 3) {
            title = getString(R.string.flex_signal_pair_right_match_fail);
            tip = getString(R.string.flex_signal_pair_right_match_fail_content);
        }
        TextDialogDelegate.show(this,
                title,
                tip,
                getString(R.string.flex_signal_pair_again),
                new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to -1 makes the retry send operate 0 again, like the first
                        // attempt.
                        pairType = -1;
                        sendPairRequest();
                    }
                });
    }

    /**
     * 获取按键图片
     */
    public final int getKeyIconRes() {
        if (signalType == 1) {
            // Only the brake key has an English-locale image. Any other unknown signal falls back
            // to the left-turn image.
            return LocaleUtils.isEnglishLocale(this) ? R.drawable.flex_img_key_brake_en : R.drawable.flex_img_key_brake;
        } else if (signalType == 2) {
            return R.drawable.flex_img_key_turn_left;
        } else if (signalType == 3) {
            return R.drawable.flex_img_key_turn_right;
        }
        return R.drawable.flex_img_key_turn_left;
    }

    /**
     * 获取标题
     */
    public final String getTitleText() {
        // An unknown signal code gives an empty title.
        String str = "";
        if (signalType == 1) {
            str = getString(R.string.flex_signal_pair_brake);
        } else if (signalType == 2) {
            str = getString(R.string.flex_signal_pair_turn_left);
        } else if (signalType == 3) {
            str = getString(R.string.flex_signal_pair_turn_right);
        }
        return str;
    }

    /**
     * 获取部位(将信号值转化成按键值)
     */
    public final int getPartCode() {
        int part;
        // Unlike getKeyIconRes, any value other than 2 or 3 maps to 1, the brake.
        if (signalType == 2) {
            part = 2;
        } else if (signalType == 3) {
            part = 3;
        } else {
            part = 1;
        }
        return part;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    /**
     * No presenter is used. All logic runs in the activity.
     */
    @Override
    public IBasePresenter setPresenter() {
        return null;
    }
}
