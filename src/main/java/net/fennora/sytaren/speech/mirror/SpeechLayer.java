package net.fennora.sytaren.speech.mirror;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.base.mirror.SpeechBaseLayer;
import net.fennora.sytaren.speech.presenter.VoiceStateProxy;
import net.fennora.sytaren.speech.view.VoiceView;

/**
 * The voice assistant on the car's screen: the microphone and a hint. Leaving it ends the voice
 * session.
 */
public class SpeechLayer extends SpeechBaseLayer {

    protected VoiceView mVoiceView;
    protected TextView mHintView;

    @Override
    public String TAG() {
        return "SpeechLayer";
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xE0101010);
        mVoiceView = new VoiceView(context);
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        root.addView(mVoiceView, new LinearLayout.LayoutParams(size, size));
        mHintView = new TextView(context);
        mHintView.setTextColor(Color.WHITE);
        mHintView.setTextSize(20);
        mHintView.setText("你可以说：导航回家");
        root.addView(mHintView);
        root.setOnClickListener(v -> close());
        return root;
    }

    public void close() {
        VoiceStateProxy.get().destroyVoice();
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }
}
