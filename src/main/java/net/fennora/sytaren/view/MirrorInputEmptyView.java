package net.fennora.sytaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.theme.Theme;

/**
 * What a list of the map's pages shows while it is empty: a line of text in the theme's colour.
 */
public class MirrorInputEmptyView extends TextView {
    public MirrorInputEmptyView(Context context) {
        this(context, null);
    }

    public MirrorInputEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** type tells which list it stands for (e.g. 3 the favourites); all show their text alike. */
    public void initContent(int textId, int type, Theme theme) {
        setText(textId);
        onThemeChanged(theme);
    }

    public void setVisible(int visibility, Theme theme) {
        setVisibility(visibility);
        onThemeChanged(theme);
    }

    public void onThemeChanged(Theme theme) {
        if (theme != null) {
            setTextColor(theme.color(R.color.C_Text_Main));
        }
    }
}
