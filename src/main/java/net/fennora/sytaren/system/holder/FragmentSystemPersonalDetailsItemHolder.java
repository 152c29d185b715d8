package net.fennora.sytaren.system.holder;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.fennora.sytaren.system.R;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.utils.SpUtil;

/**
 * One ordinary row of the personal details list: the row's name and its stored value, by the
 * row's index in the full list.
 */
public class FragmentSystemPersonalDetailsItemHolder extends LinearLayout {
    private static final int[] NAMES = {R.string.personal_avatar, R.string.personal_nickname, R.string.personal_sign};
    private static final String[] KEYS = {"avatar", "nick_name", "sign"};
    private final TextView vName;
    private final TextView vValue;

    public FragmentSystemPersonalDetailsItemHolder(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        vName = new TextView(context);
        vValue = new TextView(context);
        vValue.setGravity(Gravity.END);
        addView(vName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(vValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setPosition(int position) {
        vName.setText(position < NAMES.length ? getContext().getString(NAMES[position]) : "");
        vValue.setText(position < KEYS.length ? SpUtil.getString(getContext(), KEYS[position], "") : "");
    }

    public void setTheme(Theme theme) {
        setBackgroundColor(theme.color(R.color.C_List_Bg));
        vName.setTextColor(theme.color(R.color.C_Text_Main));
        vValue.setTextColor(theme.color(R.color.C_Text_Scend));
    }

    /** A partial update: the row at this full-list index shows its value again, or the value handed in. */
    public void setChangePosition(int position, List<Object> payloads) {
        setPosition(position);
        Object value = payloads.get(payloads.size() - 1);
        if (value instanceof CharSequence) {
            vValue.setText((CharSequence) value);
        }
    }
}
