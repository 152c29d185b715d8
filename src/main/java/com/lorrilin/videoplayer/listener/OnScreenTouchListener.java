/*
 * Watches the raw touch stream of the player surface. On release or cancel it finishes any pending
 * gesture seek in the gesture controller, then it hands every event to the screen GestureDetector,
 * whose result becomes the touch result.
 */
package com.lorrilin.videoplayer.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorrilin.videoplayer.base.BaseSQGestureController;
import com.lorrilin.videoplayer.utils.LogUtils;

import renralin.MediaPlayerManagerHolder;

public class OnScreenTouchListener implements View.OnTouchListener {
    public static final String TAG = OnScreenTouchListener.class.getSimpleName();
    private BaseSQGestureController mGestureController;
    private GestureDetector mScreenGestureDetector;

    public OnScreenTouchListener(BaseSQGestureController gestureController, GestureDetector screenGestureDetector) {
        mGestureController = gestureController;
        mScreenGestureDetector = screenGestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //手指抬起来
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // Release puts the scene back to 1, seek, so the next touch starts from it.
            mGestureController.setGestureScene(1);
            //判断是否是快进
            if (mGestureController.isSpeedSeek() && mGestureController.getSpeedTime() > 0) {
                if (mGestureController != null) {
                    mGestureController.onReset(0);
                }
                LogUtils.d(TAG, "mSpeedTime:" + mGestureController.getSpeedTime());
                MediaPlayerManagerHolder.getManager().seekTo(mGestureController.getSpeedTime());
                mGestureController.setSpeedSeek(false);
            } else {
                if (mGestureController != null) {
                    mGestureController.onReset(800);
                }
            }
        }
        // Release handling runs before forwarding, so GestureDetector still sees the up event;
        // with no detector the touch is not consumed.
        if (mScreenGestureDetector != null) {
            return mScreenGestureDetector.onTouchEvent(event);
        }
        return false;
    }
}
