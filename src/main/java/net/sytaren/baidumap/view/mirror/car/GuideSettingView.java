/*
 * Builds a settings panel with a six-option preference group and a three-way auto, light and dark
 * map mode switch. The constructor inflates the layout, widens the card in portrait, wires the
 * mode buttons to ThemeSetting and marks the stored mode as current by disabling its button.
 * Callers drive the preference group through setSelectedView and setOnViewSelected, and they
 * receive back clicks through setOnViewBack. onThemeChanged recolors all parts from the given
 * Theme.
 */
package net.sytaren.baidumap.view.mirror.car;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.CommonBridge;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeMode;
import net.fennora.sytaren.theme.ThemeSetting;
import net.sytaren.baidumap.utils.RadioGroupUtil;

public class GuideSettingView extends FrameLayout implements OnThemeChangedListener {

    private final ImageView ivClose;
    private final TextView tvTitle;
    private final LinearLayout auto_mode_layout;
    private final View cslBaiduSetting;
    private final TextView preferenceTittleText;
    private final View _line_b;
    private final TextView tvDark;
    private final TextView tvDay;
    private final TextView tvAuto;
    /**
     * Public, so callers can reach the group directly; it wraps the six preference_N views in the
     * order listed in the constructor.
     */
    public RadioGroupUtil preferenceGroup;
    private TextView _day_night_mode;

    public GuideSettingView(@NonNull Context context) {
        this(context, null);
    }

    public GuideSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuideSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflates the children that every findViewById below depends on, so it must come first.
        inflate(getContext(), R.layout.navi_guide_setting, this);
        ivClose = (ImageView) findViewById(R.id.preference_back);
        tvTitle = (TextView) findViewById(R.id.preference_text);
        _day_night_mode = (TextView) findViewById(R.id._day_night_mode);
        auto_mode_layout = (LinearLayout) findViewById(R.id.auto_mode_layout);
        cslBaiduSetting = findViewById(R.id.csl_baidu_setting);
        preferenceTittleText = (TextView) findViewById(R.id.preference_tittle_text);
        _line_b = findViewById(R.id._line_b);
        tvDark = (TextView) findViewById(R.id.tv_dark);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tvAuto = (TextView) findViewById(R.id.tv_auto);
        _day_night_mode = findViewById(R.id._day_night_mode);
        // The first id listed, preference_0, is the view that setSelectedView falls back to when
        // no label matches.
        preferenceGroup = new RadioGroupUtil(this, new int[]{R.id.preference_0, R.id.preference_1, R.id.preference_2, R.id.preference_3, R.id.preference_4, R.id.preference_5});
        // In portrait the settings card spans the full width
        if (!EngineBaiduBridge.getImpl().isMirrorLand()) {
            ViewGroup.LayoutParams layoutParams = cslBaiduSetting.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            cslBaiduSetting.setLayoutParams(layoutParams);
        }

        // One shared listener branches on the view id, and the result wrapped by CommonBridge is
        // what gets attached to the views.
        View.OnClickListener onSingleClickListener = CommonBridge.getImpl().wrapSingleClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (view.getId() == R.id.tv_auto) {
                    // Each branch first stores the mode through ThemeSetting, then disables the
                    // tapped button so it shows as current.
                    ThemeSetting.setMapMode(GuideSettingView.this.getContext(), ThemeMode.AUTO);
                    setDayNightModeEnable(tvAuto);
                } else if (view.getId() == R.id.tv_dark) {
                    ThemeSetting.setMapMode(GuideSettingView.this.getContext(), ThemeMode.DARK);
                    setDayNightModeEnable(tvDark);
                } else if (view.getId() == R.id.tv_day) {
                    ThemeSetting.setMapMode(GuideSettingView.this.getContext(), ThemeMode.LIGHT);
                    setDayNightModeEnable(tvDay);
                }
            }
        });
        tvAuto.setOnClickListener(onSingleClickListener);
        tvDay.setOnClickListener(onSingleClickListener);
        tvDark.setOnClickListener(onSingleClickListener);
        // The card's id matches no branch, so tapping it changes no mode; setting a listener still
        // makes the card clickable, so touches on it stop there.
        cslBaiduSetting.setOnClickListener(onSingleClickListener);
        // Reads the stored mode once to preselect a button; later changes come only through the
        // clicks above.
        ThemeMode mapMode = ThemeSetting.getMapMode(getContext());
        // Any mode other than light or dark falls back to auto
        View selectedView = tvDark;
        if (mapMode == ThemeMode.LIGHT) {
            selectedView = tvDay;
        } else if (mapMode != ThemeMode.DARK) {
            selectedView = tvAuto;
        }
        setDayNightModeEnable(selectedView);
    }

    /**
     * Enables all three buttons, then disables only the one passed in, so one button is disabled
     * at a time. The parameter shadows the field, hence this.tvAuto for the field. Passing tvDay
     * leaves tvAuto and tvDark enabled and tvDay disabled; a disabled view does not fire click
     * listeners, so tapping the current mode again does nothing.
     */
    private void setDayNightModeEnable(View tvAuto) {
        this.tvAuto.setEnabled(true);
        this.tvDay.setEnabled(true);
        this.tvDark.setEnabled(true);
        tvAuto.setEnabled(false);
    }

    /**
     * Picks the first TextView in the group whose text equals the given string and hands it to the
     * group. When none matches, including a null string, the group's first view is used. With
     * labels A to F, "C" selects the third view and "Z" selects the first.
     */
    public void setSelectedView(String text) {
        View[] list = preferenceGroup.getViews();
        View selectedView = list[0];
        for (View view : list) {
            if (view instanceof TextView) {
                if (TextUtils.equals(((TextView) view).getText().toString(), text)) {
                    selectedView = view;
                    break;
                }
            }
        }
        preferenceGroup.selectedView(selectedView);
    }

    public void setOnViewSelected(RadioGroupUtil.OnViewSelected onViewSelected) {
        preferenceGroup.setOnViewSelected(onViewSelected);
    }

    /**
     * The close icon and the view_click view share one listener, so both act as back.
     */
    public void setOnViewBack(OnClickListener onClickListener) {
        findViewById(R.id.preference_back).setOnClickListener(onClickListener);
        findViewById(R.id.view_click).setOnClickListener(onClickListener);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        ivClose.setImageDrawable(theme.drawable(getContext(), R.drawable.baidu_title_ic_close));
        preferenceTittleText.setTextColor(theme.color(R.color.b_c_t1));
        tvTitle.setTextColor(theme.color(R.color.b_c_t1));
        // Each TextView in the group gets the preference color state list and a background
        // drawable fetched for it; entries that are not TextViews are left as they are.
        for (int i = 0; i < preferenceGroup.getViews().length; i++) {
            View view = preferenceGroup.getViews()[i];
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(theme.colorStateList(R.color.route_preference_item_color));
                textView.setBackground(theme.drawable(getContext(), R.drawable.route_preference_item_bg));
            }
        }
        _line_b.setBackgroundColor(theme.color(R.color.b_c_l));
        auto_mode_layout.setBackground(theme.drawable(getContext(), R.drawable.day_night_mode_bg));
        cslBaiduSetting.setBackground(theme.drawable(getContext(), R.drawable.baidu_c_card_r1_bg));
        _day_night_mode.setTextColor(theme.color(R.color.b_c_t1));
        // The mode buttons use a color state list, which is resolved against each button's
        // drawable state; that state includes the enabled flag that setDayNightModeEnable toggles.
        tvAuto.setTextColor(theme.colorStateList(R.color.day_night_mode_col));
        tvDay.setTextColor(theme.colorStateList(R.color.day_night_mode_col));
        tvDark.setTextColor(theme.colorStateList(R.color.day_night_mode_col));
    }
}
