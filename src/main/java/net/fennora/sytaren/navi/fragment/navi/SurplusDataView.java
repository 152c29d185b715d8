package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import net.fennora.sytaren.navi.presenter.NavigationInfo;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.theme.Theme;

/**
 * What is left of the route: its distance and time.
 */
public class SurplusDataView extends AppCompatTextView {

    public SurplusDataView(Context context) {
        this(context, null);
    }

    public SurplusDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onUpdateNaviInfo(NavigationInfo info) {
        if (info != null) {
            setText("剩余" + MapUtil.getFormatDistance(getContext(), info.getRetainAllDistance()) + "  " + MapUtil.getFormatUseTime(getContext(), info.getRetainAllTime()));
        }
    }

    public void onThemeChanged(Theme theme) {
        setTextColor(theme.isMapNight() ? Color.WHITE : Color.BLACK);
    }
}
