/*
 * Lets the user switch a vehicle's alarm between armed (status 1) and disarmed (status 0) and
 * sends each change to the server. The tuc string, a connected-vehicle flag and the current status
 * come in through the intent. initView uses the flag to choose between two layouts, icon rows or
 * text tabs, and marks the current state in the one it shows. A tap on the unselected option first
 * updates the highlight and mStatus. save then sends mStatus under the key alarm_mode or is_alarm.
 * A successful reply overwrites mStatus with the server's value and stores it as the activity
 * result.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Tbox - 设防布防
 */
public class ManualDeploymentDisarmingActivity extends BaseProActivity {

    private TextView mTvDeployment, mTvDefensive;
    private RelativeLayout mRlDeployment, mRlDefensive;
    private ImageView mIvDeployment, mIvDefensive;
    private boolean isIntelligentControl;
    private String mTuc;
    private int mStatus;

    /**
     * Opens the screen with request code 0. The caller reads the confirmed status back from the
     * result under the same "status" key.
     */
    public static void start(Activity activity, String tuc, boolean isIntelligentControl, int status) {
        Intent intent = new Intent(activity, ManualDeploymentDisarmingActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra("is_intelligent_control", isIntelligentControl);
        intent.putExtra("status", status);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_deployment_disarming;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(com.lorrilin.demins.R.color.white);
        setTitle(R.string.deployment_demolition_title);
        mTvDeployment = findViewById(R.id.tv_deployment);
        mTvDefensive = findViewById(R.id.tv_defensive);
        mTvDeployment.setOnClickListener(this);
        mTvDefensive.setOnClickListener(this);

        mTuc = getExtraString("tuc");
        isIntelligentControl = getExtraBoolean("is_intelligent_control");
        mStatus = getExtraInt("status");

        mRlDeployment = findViewById(R.id.rl_deployment);
        mIvDeployment = findViewById(R.id.iv_deployment);
        mRlDefensive = findViewById(R.id.rl_defensive);
        mIvDefensive = findViewById(R.id.iv_defensive);

        mRlDeployment.setOnClickListener(this);
        mRlDefensive.setOnClickListener(this);

        // Connected vehicles get the two icon rows and a divider, with ll_after hidden. Other
        // vehicles get the two text tabs, with ll_after shown.
        if (isIntelligentControl) {
            //是否为车联网车辆
            mRlDeployment.setVisibility(View.VISIBLE);
            mRlDefensive.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_after).setVisibility(View.GONE);
            //状态:0 关闭 1 开启 2 活动安保模式
            if (mStatus == 1) {
                showDeploymentRl();
            } else {
                // Status 0 and status 2 both land here. showDefensiveRl rewrites mStatus to 0, so
                // a passed-in 2 is treated as disarmed from this point on.
                showDefensiveRl();
            }
        } else {
            findViewById(R.id.ll_after).setVisibility(View.VISIBLE);
            if (mStatus == 1) {
                showDeployment();
            } else {
                // As with the icon rows, any status other than 1 is shown as disarmed, and mStatus
                // becomes 0.
                showDefensive();
            }
        }
    }

    /**
     * onClick calls this before save, because save sends mStatus as the new value, and this method
     * is what sets it to 1.
     */
    private void showDeployment() {
        mTvDeployment.setBackgroundResource(R.drawable.bg_deployment_disarming_selected);
        mTvDefensive.setBackground(null);
        mTvDeployment.setTextColor(ContextCompat.getColor(this, com.lorrilin.demins.R.color.white));
        mTvDefensive.setTextColor(ContextCompat.getColor(this, com.pelnorex.thinkride.R.color.text_999999));
        //状态 0 关闭 1 开启
        mStatus = 1;
    }

    private void showDefensive() {
        mTvDefensive.setBackgroundResource(R.drawable.bg_deployment_disarming_selected);
        mTvDeployment.setBackground(null);
        mTvDefensive.setTextColor(ContextCompat.getColor(this, com.lorrilin.demins.R.color.white));
        mTvDeployment.setTextColor(ContextCompat.getColor(this, com.pelnorex.thinkride.R.color.text_999999));
        //状态 0 关闭 1 开启
        mStatus = 0;
    }

    //车联网车辆的状态切换
    private void showDeploymentRl() {
        // Makes the same state change as showDeployment, but for the icon-row layout: the selected
        // icon marks the armed row.
        mIvDeployment.setImageResource(com.pelnorex.thinkride.R.drawable.dvr_select_sel);
        mIvDefensive.setImageResource(com.pelnorex.thinkride.R.drawable.dvr_select_def);
        //状态:0 关闭 1 开启 2 活动安保模式
        mStatus = 1;
    }

    private void showDefensiveRl() {
        mIvDefensive.setImageResource(com.pelnorex.thinkride.R.drawable.dvr_select_sel);
        mIvDeployment.setImageResource(com.pelnorex.thinkride.R.drawable.dvr_select_def);
        //状态:0 关闭 1 开启 2 活动安保模式
        mStatus = 0;
    }


    /**
     * Each of the four targets returns early when its state is already current, so repeated taps
     * send no request. Otherwise the view and mStatus switch first, and then save sends the new
     * value. The text tabs save under is_alarm and the icon rows under alarm_mode.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mTvDeployment) {
            //布防
            if (mStatus == 1) {
                return;
            }
            showDeployment();
            save(false);
            return;
        }
        if (v == mTvDefensive) {
            //撤防
            if (mStatus == 0) {
                return;
            }
            showDefensive();
            save(false);
            return;
        }
        if (v == mRlDeployment) {
            //布防
            if (mStatus == 1) {
                return;
            }
            showDeploymentRl();
            save(true);
            return;
        }
        if (v == mRlDefensive) {
            //撤防
            if (mStatus == 0) {
                return;
            }
            showDefensiveRl();
            save(true);
        }
    }

    /**
     * The parameter shadows the field of the same name. The parameter picks the key that is sent,
     * while the callback reads the field to pick which reply value to keep. The loading dialog
     * shown here is hidden only when the callback runs.
     */
    private void save(boolean isIntelligentControl) {
        showLoadingDialog();
        Map<String, String> body = new HashMap<>();
        body.put("token", DataComponent.getIUser().getToken());
        body.put("uuid", mTuc);
        // The callback is built once and reused by later saves, and onDestroy clears the
        // reference.
        if (requestCallback == null) {
            requestCallback = new RequestCallback<BaseBean<AlarmSetConfig>>() {
                @Override
                public void onResponse(BaseBean<AlarmSetConfig> response) {
                    if (isDestroyed() || isFinishing()) return;
                    hideLoadingDialog();
                    // The callback treats this status code as a network failure and shows a toast.
                    // mStatus and the highlight keep the value that was just tapped.
                    if (response.getStatusCode() == -123456) {
                        showToast(R.string.network_error);
                        return;
                    }
                    if (response.isSuccess()) {
                        // The qualified name reaches the field rather than the parameter. On
                        // success, mStatus is replaced by the server's alarmMode or isAlarm, which
                        // may differ from the value just sent.
                        if (ManualDeploymentDisarmingActivity.this.isIntelligentControl) {
                            //状态:0 关闭 1 开启 2 活动安保模式
                            mStatus = response.getData().getAlarmMode();
                        } else {
                            mStatus = response.getData().getIsAlarm();
                        }
                        onResult();
                        return;
                    }
                    Toasty.show(ManualDeploymentDisarmingActivity.this, response.getMsg());
                }
            };
        }
        // Example: tapping the arm row of a connected vehicle sets mStatus to 1 and sends key
        // alarm_mode with the value "1".
        TBoxHelper.saveTBoxSet(mTuc, isIntelligentControl ? "alarm_mode" : "is_alarm", mStatus + "", requestCallback);
    }

    private RequestCallback requestCallback;

    /**
     * Sets RESULT_OK without finishing, so the caller receives the last confirmed status when the
     * user leaves the screen.
     */
    private void onResult() {
        Intent intent = new Intent();
        intent.putExtra("status", mStatus);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onDestroy() {
        // Replies that arrive after the screen closes are also dropped by the isDestroyed and
        // isFinishing check inside the callback.
        requestCallback = null;
        super.onDestroy();
    }

    @Override
    protected IBasePresenter setPresenter() {
        // There is no presenter; requests go straight through TBoxHelper.
        return null;
    }
}
