/*
 * Stand-in for SlideView's SlideViewStart (ng.max.slideview, not served): a slide-to-confirm bar
 * whose button is slid left to right. Reaching the end completes the slide; letting go earlier puts the
 * button back.
 */
package ng.max.slideview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SlideViewStart extends SeekBar {

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideViewStart slideView);
    }

    private OnSlideCompleteListener listener;

    public SlideViewStart(Context context) {
        this(context, null);
    }

    public SlideViewStart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setProgress(0);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() == getMax() && listener != null) {
                    listener.onSlideComplete(SlideViewStart.this);
                }
                seekBar.setProgress(0);
            }
        });
    }

    public void setButtonImage(Drawable drawable) {
        setThumb(drawable);
    }

    public void setOnSlideCompleteListenerStart(OnSlideCompleteListener listener) {
        this.listener = listener;
    }
}
