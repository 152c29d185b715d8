package net.fennora.sytaren.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.theme.Theme;

/**
 * Covers the permission list while it can't be acted on: type 1 the app is not started, type 2
 * the phone's screen is off or locked.
 */
public class PermissionEmptyView extends TextView {
    public static final int TYPE_APP_NOT_STARTED = 1;
    public static final int TYPE_SCREEN_LOCKED = 2;

    public PermissionEmptyView(Context context) {
        this(context, null);
    }

    public PermissionEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (96 * getResources().getDisplayMetrics().density));
    }

    public void setEmptyType(int type) {
        int textId = type == TYPE_SCREEN_LOCKED ? R.string.permission_empty_screen_locked
                : R.string.permission_empty_app_not_started;
        setText(textId);
    }

    public void onThemeChanged(Theme theme) {
        setTextColor(theme.color(R.color.C_Text_Main));
    }
}
