/*
 * Draws a signal-strength indicator: a bottom-aligned horizontal row of four bars of rising
 * height, with the first bars filled according to the level passed to setSignal. The bars are
 * built in onAttachedToWindow and recoloured by update, which both attachment and setSignal call.
 * A level set before attachment is kept in the field and shown once the bars exist.
 */
package com.lorrilin.tbox.wedigt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lorrilin.demins.R;

public class SignalView extends LinearLayout {

    /**
     * Number of bars to fill; zero or a negative value fills none, and anything above four fills
     * all.
     */
    private int signal ;
    private final int NUM = 4;
    public SignalView(Context context) {
        super(context);
        init();
    }

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Clearing first stops repeated attachments from adding a second set of four bars.
        removeAllViews();
        int height = getResources().getDimensionPixelOffset(R.dimen.sqdp_12);
        // Integer division: if the dimension is 12 px, each step is 3 px, so bars i = 0..3 get
        // heights 3, 6, 9 and 12. A height not divisible by four leaves the tallest bar shorter
        // than the full dimension.
        int sratusH = height/NUM;
        for (int i = 0; i < NUM ; i++){
            ImageView imageView = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(getResources().getDimensionPixelOffset(R.dimen.sqdp_2), sratusH+ sratusH*i);
            lp.leftMargin =  getResources().getDimensionPixelOffset(R.dimen.sqdp_2);
            lp.gravity = Gravity.BOTTOM;
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), com.lorrilin.tbox.R.drawable.ic_signal_no));
            addView(imageView);
        }
        update();
    }

    public void setSignal(int signal) {
        this.signal = signal;
        update();
    }

    private void update(){
        for (int i = 0; i < getChildCount(); i++){
            ImageView view =  (ImageView)getChildAt(i);
            if (i < signal){
                view.setImageDrawable(ContextCompat.getDrawable(getContext(), com.lorrilin.tbox.R.drawable.ic_signal_have));
            }else {
                view.setImageDrawable(ContextCompat.getDrawable(getContext(), com.lorrilin.tbox.R.drawable.ic_signal_no));
            }
        }
    }
}
