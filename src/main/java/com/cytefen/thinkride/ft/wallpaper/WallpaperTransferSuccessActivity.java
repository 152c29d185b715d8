/*
 * Shows the wallpaper success page, which closes itself when a 4-second countdown started in
 * initView runs out, or earlier through the close button. Both ways out set RESULT_CANCELED, so
 * the caller cannot tell them apart by result. startCountdown replaces any running timer, and
 * onDestroy cancels it so no tick or finish runs after the page is gone.
 */
package com.cytefen.thinkride.ft.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.cytefen.thinkride.R;

import unnamed.SuccessPageImpl;
import unnamed.SuccessPageView;

/**
 * @Description 壁纸传输成功页面
 */
public class WallpaperTransferSuccessActivity extends BaseProActivity
{
    /**
     * Decremented on every tick with no lower bound; with 4 seconds and one tick per second the
     * label reads 3, 2, 1, 0.
     */
    public int remainingSeconds;
    public CountDownTimer countDownTimer;
    public SuccessPageView pageView;

    @Override
    public boolean needTitleBar()
    {
        return false;
    }

    @Override
    public boolean needLeftBar()
    {
        return false;
    }

    @Override
    public void doOnBackPressed()
    {
    }

    public final void cancelCountdown()
    {
        if (countDownTimer == null) return;
        countDownTimer.cancel();
        countDownTimer = null;
    }

    public final void startCountdown(int seconds)
    {
        cancelCountdown();
        remainingSeconds = seconds;
        // Runs seconds × 1000 ms with a tick every 1000 ms; the timer is kept so cancelCountdown
        // can stop it.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                remainingSeconds--;
                pageView.setExitText(ResourcesUtil.getString(R.string.sq_exit) + "（" + remainingSeconds + "）");
            }

            @Override
            public void onFinish()
            {
                // Same CANCELED result as the close button.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }.start();
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        startCountdown(4);
    }

    @Override
    public void onDestroy()
    {
        // Stops the timer so onTick cannot touch pageView after destruction.
        cancelCountdown();
        super.onDestroy();
    }

    @Override
    public IBasePresenter setPresenter()
    {
        return null;
    }

    @Override
    public IPageBaseView getPageBaseView()
    {
        if (pageView != null) return pageView;
        pageView = new SuccessPageImpl(this, new SuccessPageImpl.SuccessPageListener()
        {
            @Override
            public void onClose()
            {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        return pageView;
    }


}
