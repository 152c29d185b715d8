/*
 * Shows the next crossing's distance and road name from a fixed portrait layout, with no
 * placeholder and no text watching. After construction its only behavior is recoloring on a theme
 * change.
 */
package net.sytaren.baidumap.view.mirror.car;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;

public class SplitHudView extends FrameLayout implements OnThemeChangedListener {

    private View naviInfoBlock;
    private TextView tvNextCrossDistanceEnlarge;
    private TextView tvNextRoadNameEnlarge;

    public SplitHudView(@NonNull Context context) {
        this(context, null);
    }

    public SplitHudView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplitHudView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SplitHudView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The portrait layout is inflated whatever the orientation, and the lookups below depend
        // on it being inflated first.
        inflate(getContext(), R.layout.navi_sqlit_hud_port, this);
        naviInfoBlock = findViewById(R.id.navi_info_block);
        tvNextCrossDistanceEnlarge = (TextView) findViewById(R.id.tv_next_cross_distance_enlarge);
        tvNextRoadNameEnlarge = (TextView) findViewById(R.id.tv_next_road_name_enlarge);
    }


    @Override
    public void onThemeChanged(Theme theme) {
        // Uses the same background and colors as GuideHudView: c_t14 for the road name and c_t1
        // for the distance.
        naviInfoBlock.setBackground(theme.drawable(getContext(), R.drawable.bg_mirror_navi_guide));
        tvNextRoadNameEnlarge.setTextColor(theme.color(R.color.c_t14));
        tvNextCrossDistanceEnlarge.setTextColor(theme.color(R.color.c_t1));
    }
}
