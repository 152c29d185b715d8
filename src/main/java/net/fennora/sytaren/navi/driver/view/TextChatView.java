package net.fennora.sytaren.navi.driver.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.im.bean.ITalkieMessage;

/**
 * The talk group's text chat: a hint line over the messages (type 1 a warning, such as a lost
 * network), and the retry of a message that failed to send.
 */
public class TextChatView extends LinearLayout implements ContentSendImage.OnRetryListener {
    public static final int MSG_TYPE_INFO = 0;
    public static final int MSG_TYPE_WARNING = 1;

    private final TextView hintView;

    public TextChatView(Context context) {
        this(context, null);
    }

    public TextChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        hintView.setVisibility(GONE);
        addView(hintView);
    }

    public void sendMsg(int type, String msg) {
        hintView.setTextColor(type == MSG_TYPE_WARNING ? Color.RED : Color.DKGRAY);
        hintView.setText(msg);
        hintView.setVisibility(VISIBLE);
    }

    /**
     * Marks the message as being sent again.
     */
    @Override
    public void retry(ITalkieMessage message) {
        if (message != null) {
            message.setProgress(1);
        }
        hintView.setVisibility(GONE);
    }
}
