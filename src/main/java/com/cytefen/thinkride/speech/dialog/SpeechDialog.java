/*
 * Voice panel shown as a non-cancelable dialog at the top of the screen with no dim behind it. The
 * constructor inflates and sizes the window before looking up views. show() starts the frame
 * animation on the speech image and dismiss() stops it. Callers switch between a tip state and a
 * result state with showTipContent and showResult, which toggle which area is visible. Closing is
 * driven by the listener set through setOnClickListener.
 */
package com.cytefen.thinkride.speech.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;

import com.pelnorex.thinkride.util.AnimationUtil;
import com.cytefen.thinkride.R;

/**
 * 文件描述：语音面板
 */
public class SpeechDialog extends AppCompatDialog {
    public CardView cardRoot;
    public ImageView speechAnim;
    public TextView titleTip;
    public TextView tipText;
    public TextView tipContentText;
    public TextView resultText;
    public ImageButton closeButton;
    public LinearLayout tipLayout;

    public AnimationDrawable animation;

    public SpeechDialog(Context context) {
        super(context, R.style.TopDialog);
        // initWindow must run first, because findViewById on the dialog finds nothing until the
        // content view is set.
        initWindow();
        initViews();
    }

    public final void initViews() {
        cardRoot = findViewById(R.id.cv_speech_root);
        speechAnim = findViewById(R.id.iv_speech_anim);
        titleTip = findViewById(R.id.tv_speech_title_tip);
        closeButton = findViewById(R.id.ib_close);
        tipLayout = findViewById(R.id.ln_tip);
        tipText = findViewById(R.id.tv_speech_tip);
        tipContentText = findViewById(R.id.tv_speech_tip_content);
        resultText = findViewById(R.id.tv_speech_result);
    }

    public final void initWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_speech_panel, null);
        setContentView(view);

        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.speech_window_margin);
        // The params are read after setContentView because the view is inflated without a parent
        // and only receives layout params once it is added to the window.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Width is the screen width minus the margin on both sides; for example, a 1080 px screen
        // with a 24 px margin gives 1032 px.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels - margin * 2;
        params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.speech_window_margin_top);
        getWindow().setGravity(Gravity.TOP);
        getWindow().setDimAmount(0.0f);

        // Back presses do not cancel the dialog, so it closes only when dismiss() is called, for
        // example from the close button's listener.
        setCancelable(false);
    }

    public void setOnClickListener(final View.OnClickListener listener) {
        // The dialog does not close itself on click, so the listener must call dismiss() if the
        // panel should close.
        closeButton.setOnClickListener(listener);
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.CenterDialog_Animation);
        // Assumes the layout gives speechAnim a frame-animation background. A new reference is
        // fetched on every show.
        animation = (AnimationDrawable) speechAnim.getBackground();
        animation.start();
    }

    @Override
    public void dismiss() {
        // The null check lets dismiss() run when show() was never called or when it is called
        // twice. Clearing the reference makes the next show() fetch and start the animation again.
        if (animation != null) {
            animation.stop();
            animation = null;
        }
        super.dismiss();
    }

    public void showSayingTip() {
        if (titleTip != null) {
            titleTip.setText(R.string.speech_saying_tip);
        }
    }

    public void showListeningTip() {
        if (titleTip != null) {
            titleTip.setText(R.string.speech_listening_tip);
        }
    }

    public void showTipContent(String tip) {
        if (tipContentText != null) {
            // The tip state hides the result with INVISIBLE rather than GONE, so the result keeps
            // its space and the panel does not change size.
            tipLayout.setVisibility(View.VISIBLE);
            resultText.setVisibility(View.INVISIBLE);
            tipContentText.setText(tip);
            AnimationUtil.startAnimation(tipContentText, R.anim.sq_fade_in);
        }
    }

    public void showResult(String result) {
        if (resultText != null) {
            tipLayout.setVisibility(View.INVISIBLE);
            resultText.setVisibility(View.VISIBLE);
            // Stops the tip's fade-in before the result replaces it, so the animation does not
            // keep running on the hidden text.
            AnimationUtil.stopAnimation(tipContentText);
            resultText.setText(result);
        }
    }
}
