/*
 * Types text into a TextView one character per tick: start queues a tick, each tick shows a prefix
 * one character longer and re-queues itself after mLoopTime, and stop resets the count and drops
 * queued ticks.
 */
package com.baidu.navisdk.ui.widget.utils;

import android.os.Message;
import android.widget.TextView;

import com.baidu.navisdk.util.worker.loop.MainLooperHandler;

public class ScrollTextViewUtils {

    private static final int LOOP_DISPLAY_MSG_TYPE = 1;
    private static final String TAG = "ScrollTextViewUtils";

    private final TextView mTextView;
    private final int mLoopTime;
    private int mIndex = 0;
    private CharSequence mText = null;

    public ScrollTextViewUtils(int loopTime, TextView textView) {
        mLoopTime = loopTime;
        mTextView = textView;
    }

    // Reveals the text one more character per tick until the whole text is shown.
    private final MainLooperHandler mMainLooperHandler = new MainLooperHandler() {
        @Override
        public void onMessage(Message msg) {
            if (msg.what == LOOP_DISPLAY_MSG_TYPE) {
                mIndex++;
                // For "abc", ticks show "a", "ab", "abc"; the fourth tick makes mIndex 4, which
                // exceeds 3, so the run stops. A null text stops on the first tick.
                if (mText == null || mIndex > mText.length()) {
                    stop();
                    return;
                }

                CharSequence displayText = mText.subSequence(0, mIndex);
                mTextView.setText(displayText);
                sendEmptyMessageDelayed(LOOP_DISPLAY_MSG_TYPE,
                        mLoopTime);
            }
        };
    };

    public void start(CharSequence text) {
        mText = text;
        // Resets mIndex and drops any queued tick, so a restart replaces the running animation.
        stop();
        mMainLooperHandler.sendEmptyMessage(LOOP_DISPLAY_MSG_TYPE);
    }

    public void stop() {
    	// Text already shown stays in the view.
    	mIndex = 0;
        mMainLooperHandler.removeMessages(LOOP_DISPLAY_MSG_TYPE);
    }

    public CharSequence getText() {
        return mText;
    }

}
