/*
 * Lets the user switch a device alarm between two modes and, in mode 1, edit a daily start and end
 * time. Every change is sent through TBoxHelper.saveTBoxSet, and the screen switches mode only
 * after a successful response. Times are kept as "HH:mm" strings for display and requests, and as
 * minutes since midnight in mStart and mEnd, which decide whether the next-day label shows.
 * mSavedStartTime and mSavedEndTime hold the last confirmed times so a failed save can roll them
 * back. After each successful save, onResult stores the current status and times as the activity
 * result.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;

import java.util.HashMap;

public class AlarmReminderPeriodActivity extends BaseProActivity {


    private ImageView mIvDeployment;
    private ImageView mIvDefensive;
    /**
     * Device identifier from the launching Intent, sent with every save request.
     */
    private String mTuc;
    private int mShowType;
    //0 布防   1：撤防
    private int mStatus;
    /**
     * Both callbacks are built on first use and reused for later requests; onDestroy clears them.
     */
    private RequestCallback callBackTime;
    private RequestCallback callBackSwitch;
    private View mVLine;
    private LinearLayout mLlTimeStart;
    private TextView mTvStart;
    private LinearLayout mLlTimeEnd;
    private TextView mTvNextDayEnd;
    private TextView mTvEnd;
    private String mStartTime;
    private String mEndTime;
    /**
     * Last times confirmed by the server, or the initial values; restoreSavedTime reverts to these
     * after a failed save.
     */
    private String mSavedStartTime;
    private String mSavedEndTime;
    /**
     * Minutes since midnight, e.g. "22:30" gives 22 * 60 + 30 = 1350; when mStart is greater than
     * mEnd the range runs past midnight.
     */
    private int mStart;
    private int mEnd;
    private RelativeLayout mRlDeployment;
    private RelativeLayout mRlDefensive;

    /**
     * Opens the screen for a result with request code 1; onResult answers under the same "status",
     * "start_time" and "end_time" keys.
     */
    public static void start(Activity activity, String tuc, int status, String startTime, String endTime) {
        Intent intent = new Intent(activity, AlarmReminderPeriodActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra("status", status);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_reminder_period;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(com.lorrilin.demins.R.color.white);
        setTitle(R.string.alarm_reminder_period);
        mTuc = getExtraString("tuc");
        mShowType = getExtraInt("show_type");
        mStatus = getExtraInt("status");
        mStartTime = getExtraString("start_time");
        mEndTime = getExtraString("end_time");
        mRlDeployment = findViewById(R.id.rl_deployment);
        mIvDeployment = findViewById(R.id.iv_deployment);
        mRlDefensive = findViewById(R.id.rl_defensive);
        mIvDefensive = findViewById(R.id.iv_defensive);
        mRlDeployment.setOnClickListener(this);
        mRlDefensive.setOnClickListener(this);
        mLlTimeStart = findViewById(R.id.ll_time_start);
        mTvStart = findViewById(R.id.tv_start);
        mVLine = findViewById(R.id.v_line);
        mLlTimeEnd = findViewById(R.id.ll_time_end);
        mTvNextDayEnd = findViewById(R.id.tv_next_day_end);
        mTvEnd = findViewById(R.id.tv_end);
        mLlTimeStart.setOnClickListener(this);
        mLlTimeEnd.setOnClickListener(this);
        // Any status other than 0 is shown as mode 1, with the time rows visible.
        if(mStatus == 0) {
            showDeployment();
        } else {
            showDefensive();
        }
        // Only the start time is checked: when it is empty, both times get the defaults, replacing
        // any end time that was passed in.
        if(TextUtils.isEmpty(mStartTime)) {
            mStartTime = "08:00";
            mEndTime = "22:00";
        }
        // These copies are the rollback point until a time save succeeds.
        mSavedStartTime = mStartTime;
        mSavedEndTime = mEndTime;
        showTimeData(mStartTime, mEndTime);
    }

    private void showDeployment() {
        mIvDeployment.setImageResource(com.pelnorex.thinkride.R.drawable.dvr_select_sel);
        mIvDefensive.setImageResource(com.pelnorex.thinkride.R.drawable.dvr_select_def);
        showTimeView(false);
    }

    private void showDefensive() {
        mIvDefensive.setImageResource(com.pelnorex.thinkride.R.drawable.dvr_select_sel);
        mIvDeployment.setImageResource(com.pelnorex.thinkride.R.drawable.dvr_select_def);
        showTimeView(true);
    }


    /**
     * Tapping the mode-0 row sends mode 0 alone, and tapping the mode-1 row sends mode 1 with the
     * current times. Picking either time saves at once, which also switches to mode 1 on success.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v == mRlDeployment) {
            saveAll();
        } else if( v == mRlDefensive) {
           saveTime();
        } else if(v == mLlTimeStart) {
            new HourDialog(AlarmReminderPeriodActivity.this, getString(R.string.start_time), mStartTime) {
                @Override
                public void onSelect(String hour, String minute) {
                    // E.g. "23" and "00" give 1380; against an mEnd of 420 ("07:00") the start is
                    // later, so the next-day label shows. Equal start and end hide it.
                    mStart = Integer.parseInt(hour) * 60 + Integer.parseInt(minute);
                    mTvNextDayEnd.setVisibility(mStart > mEnd ? View.VISIBLE : View.GONE);
                    // The string is updated before saveTime so the request carries the new value,
                    // while the saved copy waits for the server to confirm.
                    mStartTime = hour+":"+minute;
                    mTvStart.setText(hour+":"+minute);
                    saveTime();
                }
            }.show();
        } else if(v == mLlTimeEnd) {
            new HourDialog(AlarmReminderPeriodActivity.this, getString(R.string.end_time), mEndTime) {
                @Override
                public void onSelect(String hour, String minute) {
                    mEnd = Integer.parseInt(hour) * 60 + Integer.parseInt(minute);
                    mTvNextDayEnd.setVisibility(mStart > mEnd ? View.VISIBLE : View.GONE);
                    mEndTime = hour+":"+minute;
                    mTvEnd.setText(mEndTime);
                    saveTime();
                }
            }.show();
        }
    }

    /**
     * Redraws both labels and recomputes the minute values, e.g. "22:00" and "06:00" give 1320 and
     * 360, so the next-day label appears. A non-empty time must have two numeric parts split by
     * ':' or parsing throws; an empty one leaves the previous minute value as it was.
     */
    private void showTimeData(String startTime, String endTime) {
        mTvStart.setText(startTime);
        mTvEnd.setText(endTime);
        if(!TextUtils.isEmpty(startTime)) {
            String[] start = startTime.split(":");
            mStart = Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1]);
            mTvStart.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(endTime)) {
            String[] end = endTime.split(":");
            mEnd = Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);
            mTvEnd.setVisibility(View.VISIBLE);
        }
        mTvNextDayEnd.setVisibility(mEnd < mStart ? View.VISIBLE : View.GONE);
    }

    /**
     * The time rows and their divider are hidden in mode 0 and shown in mode 1.
     */
    private void showTimeView(boolean show) {
        mLlTimeEnd.setVisibility(show ? View.VISIBLE : View.GONE);
        mLlTimeStart.setVisibility(show ? View.VISIBLE : View.GONE);
        mVLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void restoreSavedTime() {
        mStartTime = mSavedStartTime;
        mEndTime = mSavedEndTime;
        showTimeData(mStartTime, mEndTime);
    }


    /**
     * Sends mode 0 without times. The loading dialog shown here is hidden only in the callback,
     * and only while the activity is alive; on failure nothing is reverted because the screen
     * changed nothing before the request.
     */
    private void saveAll() {
        showLoadingDialog();
        if(callBackSwitch == null) {
            callBackSwitch = new RequestCallback<BaseBean<AlarmSetConfig>>() {
                @Override
                public void onResponse(BaseBean<AlarmSetConfig> response) {
                    if (!isDestroyed() && !isFinishing()) {
                        hideLoadingDialog();
                        // A status code of -123456 is handled apart from other failures and shows
                        // the generic network error text instead of the server message.
                        if (response.getStatusCode() == -123456) {
                            showToast(R.string.network_error);
                        } else if (response.isSuccess()) {
                            mStatus = 0;
                            showDeployment();
                            onResult();

                        } else {
                            Toasty.show(getContext(), response.getMsg());
                        }
                    }
                }
            };
        }
        TBoxHelper.saveTBoxSet(mTuc, "alarm_type", "0", callBackSwitch);
    }

    /**
     * Sends mode 1 with both current times under "alarm_start_time" and "alarm_end_time". On
     * success, the times become the new saved copies and the screen switches to mode 1. On either
     * kind of failure, the times are rolled back and mStatus is left as it was.
     */
    private void saveTime() {
        HashMap<String, String> args = new HashMap<>();
        args.put("alarm_start_time", mStartTime);
        args.put("alarm_end_time", mEndTime);
        showLoadingDialog();
        if(callBackTime == null) {
            callBackTime = new RequestCallback<BaseBean<AlarmSetConfig>>() {
                @Override
                public void onResponse(BaseBean<AlarmSetConfig> response) {
                    if (!isDestroyed() && !isFinishing()) {
                        hideLoadingDialog();
                        if (response.getStatusCode() == -123456) {
                            showToast(R.string.network_error);
                            restoreSavedTime();
                        } else if (response.isSuccess()) {
                            mSavedStartTime = mStartTime;
                            mSavedEndTime = mEndTime;
                            mStatus = 1;
                            showDefensive();
                            onResult();
                        } else {
                            Toasty.show(getContext(), response.getMsg());
                            restoreSavedTime();
                        }
                    }
                }
            };
        }
        TBoxHelper.saveTBoxSet(mTuc, "alarm_type", "1", args, callBackTime);
    }

    /**
     * Sets the result without finishing, so each later success overwrites it; the times come from
     * the labels, which match the strings after every redraw.
     */
    private void onResult() {
        Intent intent = new Intent();
        intent.putExtra("status",mStatus);
        intent.putExtra("start_time", mTvStart.getText().toString());
        intent.putExtra("end_time" , mTvEnd.getText().toString());
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onDestroy() {
        // Drops the callback references; responses that still arrive are also skipped by the
        // isDestroyed and isFinishing checks.
        callBackSwitch = null;
        callBackTime = null;
        super.onDestroy();
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }
}
