/*
 * Bottom panel of the navigation screen offering exit, continue and settings actions, forwarding
 * each click to an optional listener. initViews inflates the layout and wires the clicks. When the
 * view already holds children, it clears them first and then applies the current map theme once
 * the new views are in place. The continue text and both divider lines are null-checked, so
 * layouts without them still work.
 */
package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

/**
 * 退出导航对话框
 */
public class ExitNavigateView extends RelativeLayout implements OnThemeChangedListener {

    private TextView exitText, continueText;
    private TextView settingText;

    private View topLine, bottomLine;
    OnActionListener actionListener;

    /**
     * Set when initViews replaces existing children, so that the theme is applied again after the
     * new views are found.
     */
    private boolean pendingThemeUpdate;

    public ExitNavigateView(Context context) {
        this(context, null);
    }

    public ExitNavigateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExitNavigateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Removing the old children first keeps a repeated call from stacking two copies of the layout
     * inside this view.
     */
    private void initViews() {
        if (getChildCount() > 0) {
            removeAllViews();
            bottomLine = null;
            pendingThemeUpdate = true;
        }

        RelativeLayout.inflate(getContext(), R.layout.view_exit_navigate_port, this);
        exitText = findViewById(R.id.tv_exit);
        continueText = findViewById(R.id.tv_continue);
        settingText = findViewById(R.id.tv_setting);
        topLine = findViewById(R.id.v_line1);
        bottomLine = findViewById(R.id.v_line2);

        exitText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionListener != null) {
                    actionListener.onExitClick();
                }
            }
        });

        // Only the continue text is null-checked here; exit and settings texts are expected in the
        // layout.
        if (continueText != null) {
            continueText.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (actionListener != null) {
                        actionListener.onContinueNavigateClick();
                    }
                }
            });
        }

        settingText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionListener != null) {
                    actionListener.onSettingClick();
                }
            }
        });

        // Colors are applied only after all views are looked up, because onThemeChanged reads the
        // text and line fields.
        if (pendingThemeUpdate) {
            pendingThemeUpdate = false;
            onThemeChanged(ThemeManager.get().getMapTheme());
        }
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        setBackground(theme.drawable(getContext(), R.drawable.theme_bg_navi_port_bottom));
        exitText.setTextColor(theme.color(R.color.C_SysmodeText_Main2));
        settingText.setTextColor(theme.color(R.color.C_SysmodeText_Main2));
        // The lines are null-checked because findViewById returns null when the layout lacks them.
        if (topLine != null)
            topLine.setBackgroundColor(theme.color(R.color.C_Sysmode_Line2));
        if (bottomLine != null)
            bottomLine.setBackgroundColor(theme.color(R.color.C_Sysmode_Line2));
    }

    /**
     * Every method must be implemented; each is called only when its matching text is clicked.
     */
    public interface OnActionListener {
        void onExitClick();

        void onContinueNavigateClick();

        void onSettingClick();
    }
}
