package net.fennora.sytaren.speech.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The microphone of the voice assistant: a circle that grows with the voice's volume while
 * recording, turns blue while the sentence is recognised and grey when it ended.
 */
public class VoiceView extends View {
    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_RECOGNIZING = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mState = STATE_IDLE;
    private int mVolume;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** volume: 0 to 100. */
    public void recordingVoice(int volume) {
        mState = STATE_RECORDING;
        mVolume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    public void recognizingVoice() {
        mState = STATE_RECOGNIZING;
        invalidate();
    }

    public void recognizeEnd() {
        mState = STATE_IDLE;
        mVolume = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        mPaint.setColor(mState == STATE_RECORDING ? Color.rgb(0x2E, 0xC7, 0x6F)
                : mState == STATE_RECOGNIZING ? Color.rgb(0x2F, 0x80, 0xED) : Color.GRAY);
        float radius = max * (0.5f + 0.5f * mVolume / 100f);
        canvas.drawCircle(cx, cy, radius, mPaint);
    }
}
