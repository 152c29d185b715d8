package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import net.fennora.sytaren.im.bean.IUser;
import net.fennora.sytaren.navi.helper.bean.ImMessage;
import net.fennora.sytaren.theme.Theme;

/**
 * A talk group's news on the navigation page: who is talking (a click on it shows that member's
 * card) or who came online. It hides when the talk ends.
 */
public class NaviTalkieNotificationView extends AppCompatTextView {

    public interface OnActionListener {
        void onDisplayUserCard(IUser user);
    }

    private OnActionListener actionListener;
    private IUser user;

    public NaviTalkieNotificationView(Context context) {
        this(context, null);
    }

    public NaviTalkieNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (actionListener != null && user != null) {
                actionListener.onDisplayUserCard(user);
            }
        });
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void onUpdateRoomMessage(ImMessage message) {
        if (message == null) {
            return;
        }
        IUser sender = message.getUser();
        String name = sender != null ? sender.getDisplayName() : "";
        switch (message.getType()) {
            case TALK_START:
                user = sender;
                setText(name + " 正在说话");
                setVisibility(VISIBLE);
                break;
            case MEMBER_JOIN:
                user = sender;
                setText(name + " 上线了");
                setVisibility(VISIBLE);
                break;
            case TALK_END:
                onRemove();
                break;
            default:
                break;
        }
    }

    public void onRemove() {
        user = null;
        setText("");
        setVisibility(GONE);
    }

    public void onThemeChanged(Theme theme) {
        setTextColor(theme.isMapNight() ? Color.WHITE : Color.BLACK);
    }
}
