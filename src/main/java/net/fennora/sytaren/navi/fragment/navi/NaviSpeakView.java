package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The navigation page's microphone button: a click talks to the assistant, a long press to the
 * talk group.
 */
public class NaviSpeakView extends AppCompatTextView {

    public NaviSpeakView(Context context) {
        this(context, null);
    }

    public NaviSpeakView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("语音");
    }
}
