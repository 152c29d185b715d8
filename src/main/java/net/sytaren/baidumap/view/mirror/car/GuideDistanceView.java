/*
 * Shows navigation time (hours and minutes, each with a unit label) and distance in a layout
 * inflated into this ConstraintLayout, with a placeholder text until data arrives. The view
 * watches the time field, and the first non-empty text written into it hides the placeholder. The
 * watcher is added in the constructor, added again on attach and removed on detach, so time text
 * set while the view is detached does not hide the placeholder. Colors and the background come
 * from the Theme passed to onThemeChanged.
 */
package net.sytaren.baidumap.view.mirror.car;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;

public class GuideDistanceView extends ConstraintLayout implements OnThemeChangedListener, TextWatcher {

    /**
     * Root of the inflated layout; only its background is themed.
     */
    private final View mRootView;
    private final TextView tvTime;
    private final TextView tvTimeUnit;
    private final TextView tvTimeMinutes;
    private final TextView tvTimeMinuteUnit;
    private final TextView tvDistance;
    private final TextView tvDistanceUnit;
    /**
     * Placeholder shown until the time field gets text; this class only hides it and never shows
     * it again.
     */
    private final TextView tvTextDefault;

    public GuideDistanceView(@NonNull Context context) {
        this(context, null);
    }

    public GuideDistanceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideDistanceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuideDistanceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attaches the layout's children to this view, so the findViewById calls below, which
        // search those children, must come after it.
        inflate(getContext(), R.layout.navi_guide_distance, this);
        mRootView = findViewById(R.id.root_view);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvTimeUnit = (TextView) findViewById(R.id.tv_time_label);
        tvTimeMinutes = (TextView) findViewById(R.id.tv_time_minute);
        tvTimeMinuteUnit = (TextView) findViewById(R.id.tv_time_minute_label);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvDistanceUnit = (TextView) findViewById(R.id.tv_distance_label);
        tvTextDefault = (TextView) findViewById(R.id.tv_show_default_text);
        // Registered here so that text set before the first attach also hides the placeholder.
        tvTime.addTextChangedListener(this);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // Value fields use c_t1 and unit labels use c_t2, all taken from the dark theme module's R
        // class and looked up through the given theme.
        tvTime.setTextColor(theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t1));
        tvTimeUnit.setTextColor(theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t2));
        tvTimeMinutes.setTextColor(theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t1));
        tvTimeMinuteUnit.setTextColor(theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t2));
        tvDistance.setTextColor(theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t1));
        tvDistanceUnit.setTextColor(theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t2));
        mRootView.setBackground(theme.drawable(getContext(),
                net.fennora.sytaren.module.theme.dark.R.drawable.bg_mirror_navi_distance));
        tvTextDefault.setTextColor(theme.color(net.fennora.sytaren.module.theme.dark.R.color.c_t1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single watcher registered when the constructor already added it.
        tvTime.removeTextChangedListener(this);
        tvTime.addTextChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the time text watcher; it is registered again on attach.
        tvTime.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String result = s.toString();
        if (!TextUtils.isEmpty(result)) {
            tvTextDefault.setVisibility(GONE);
        }
    }

}
