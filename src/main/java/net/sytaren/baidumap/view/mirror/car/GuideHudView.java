/*
 * Shows the next crossing's distance and road name in a layout inflated into this FrameLayout, and
 * swaps a placeholder text for an extra label once the distance field has text. The view watches
 * the distance field, and on any non-empty text it hides the placeholder and shows
 * tvNextCrossEnter. The watcher is removed on detach, so onAttachedToWindow also checks the text
 * already present; a value set while detached therefore still takes effect. Theme changes recolor
 * the texts and the background block.
 */
package net.sytaren.baidumap.view.mirror.car;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;

public class GuideHudView extends FrameLayout implements OnThemeChangedListener, TextWatcher {

    private final View naviInfoBlock;
    private final TextView tvNextCrossDistanceEnlarge;
    private final TextView tvNextRoadNameEnlarge;
    /**
     * Placeholder hidden once distance text appears; nothing here shows it again.
     */
    private final TextView tvTextDefault;
    /**
     * Made visible in the same step that hides the placeholder.
     */
    private final TextView tvNextCrossEnter;

    public GuideHudView(@NonNull Context context) {
        this(context, null);
    }

    public GuideHudView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideHudView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuideHudView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Must run before the lookups below, which search the inflated children.
        inflate(getContext(), R.layout.navi_guide_hud, this);
        naviInfoBlock = findViewById(R.id.rl_background);
        tvNextCrossDistanceEnlarge = (TextView) findViewById(R.id.tv_next_cross_distance_enlarge);
        tvNextRoadNameEnlarge = (TextView) findViewById(R.id.tv_next_road_name_enlarge);
        tvTextDefault = (TextView) findViewById(R.id.tv_show_default_text);
        tvNextCrossEnter = (TextView) findViewById(R.id.tv_next_cross_enter);
        tvNextCrossDistanceEnlarge.addTextChangedListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adds the watcher again after a detach, without adding it twice.
        tvNextCrossDistanceEnlarge.removeTextChangedListener(this);
        tvNextCrossDistanceEnlarge.addTextChangedListener(this);
        // Catches text that was set while the view was detached and no watcher was listening.
        if (!TextUtils.isEmpty(tvNextCrossDistanceEnlarge.getText())) {
            tvTextDefault.setVisibility(GONE);
            tvNextCrossEnter.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the watcher; it is added again on attach.
        tvNextCrossDistanceEnlarge.removeTextChangedListener(this);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // The road name and the placeholder share c_t14, and the distance uses c_t1.
        naviInfoBlock.setBackground(theme.drawable(getContext(), R.drawable.bg_mirror_navi_guide));
        tvNextRoadNameEnlarge.setTextColor(theme.color(R.color.c_t14));
        tvNextCrossDistanceEnlarge.setTextColor(theme.color(R.color.c_t1));
        tvTextDefault.setTextColor(theme.color(R.color.c_t14));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Same switch as on attach: "300m" hides the placeholder and shows the enter label, while
        // empty text leaves both views unchanged.
        String result = s.toString();
        if (!TextUtils.isEmpty(result)) {
            tvTextDefault.setVisibility(GONE);
            tvNextCrossEnter.setVisibility(VISIBLE);
        }
    }
}
