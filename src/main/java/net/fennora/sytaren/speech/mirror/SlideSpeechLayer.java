package net.fennora.sytaren.speech.mirror;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.fennora.sytaren.common.base.mirror.SpeechBaseLayer;
import net.fennora.sytaren.speech.presenter.VoiceStateProxy;
import net.fennora.sytaren.speech.view.VoiceView;

/**
 * The voice assistant as a small panel that slides over the page the user is on; a key of the car
 * closes it.
 */
public class SlideSpeechLayer extends SpeechBaseLayer {

    @Override
    public String TAG() {
        return "SlideSpeechLayer";
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        FrameLayout root = new FrameLayout(context);
        VoiceView voiceView = new VoiceView(context);
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = panelGravity();
        root.addView(voiceView, params);
        voiceView.setOnClickListener(v -> clickClose());
        return root;
    }

    protected int panelGravity() {
        return Gravity.BOTTOM | Gravity.END;
    }

    /**
     * Closes the panel and ends the voice session.
     */
    public void clickClose() {
        VoiceStateProxy.get().destroyVoice();
    }
}
