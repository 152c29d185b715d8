/*
 * Stand-in for SlideView's SlideViewStop (ng.max.slideview, not served): a slide-to-confirm bar
 * whose button is slid right to left. Reaching the end completes the slide; letting go earlier puts the
 * button back.
 */
package ng.max.slideview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SlideViewStop extends SeekBar {

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideViewStop slideView);
    }

    private OnSlideCompleteListener listener;

    public SlideViewStop(Context context) {
        this(context, null);
    }

    public SlideViewStop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setProgress(getMax());
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() == 0 && listener != null) {
                    listener.onSlideComplete(SlideViewStop.this);
                }
                seekBar.setProgress(getMax());
            }
        });
    }

    public void setButtonImage(Drawable drawable) {
        setThumb(drawable);
    }

    public void setOnSlideCompleteListenerStop(OnSlideCompleteListener listener) {
        this.listener = listener;
    }
}
