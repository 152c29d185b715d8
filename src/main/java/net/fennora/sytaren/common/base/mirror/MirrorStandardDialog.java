/*
 * A confirmation dialog built on EcMirrorDialog that shows a title, content text and either a
 * cancel/enter pair or a single centred enter button. onCreate inflates the layout, then initView
 * binds the views and wires each button so that it dismisses the dialog before forwarding the
 * click to the listener from setActionListener. onThemeChanged recolours every view, passing the
 * theme through getChildTheme so a subclass can substitute its own. The text and visibility
 * setters write straight to the views bound in initView, so they only work after onCreate has run.
 */
package net.fennora.sytaren.common.base.mirror;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.BaseDialog;
import net.fennora.sytaren.common.inter.StandardOnActionListener;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.utils.OutlineProvider;

/**
 * 基于 EcMirrorDialog 封装的标准弹窗
 */
public class MirrorStandardDialog extends EcMirrorDialog implements BaseDialog {

    /**
     * Root of the inflated layout; it gets the popup background colour and the rounded-corner
     * clip.
     */
    private View rootView;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 内容
     */
    private TextView contentView;
    /**
     * 取消按钮
     */
    private TextView cancelView;
    /**
     * 确认按钮
     */
    private TextView enterView;
    /**
     * 单个居中确认按钮
     */
    private TextView centerEnterView;

    /**
     * May stay null; the buttons still dismiss the dialog, they just report nothing.
     */
    private StandardOnActionListener actionListener;
    /**
     * Strip behind the buttons, coloured separately from the root in onThemeChanged.
     */
    private View bottomView;
    /**
     * Separator between cancel and enter, hidden once setCenterEnterText switches to single-button
     * mode.
     */
    private View dividerView;

    public MirrorStandardDialog(DialogContainer container) {
        super(container);
    }

    public int getLayoutId() {
        return R.layout.dialog_mirror_standard;
    }

    @SuppressWarnings("ConstantConditions")
    public void initView() {
        rootView = findViewById(R.id.root_dialog_view);
        findViewById(R.id.v_top);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        bottomView = findViewById(R.id.v_bottom);
        cancelView = findViewById(R.id.tv_cancel);
        enterView = findViewById(R.id.tv_enter);
        dividerView = findViewById(R.id.line_divider);
        centerEnterView = findViewById(R.id.tv_center_enter);
        // Each of the three handlers dismisses first and then calls the listener, so the callback
        // runs while the dialog is already closing.
        cancelView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();

                if (actionListener != null) {
                    actionListener.onCancelClick();
                }
            }
        });
        enterView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();

                if (actionListener != null) {
                    actionListener.onEnterClick();
                }
            }
        });
        centerEnterView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();

                if (actionListener != null) {
                    actionListener.onCenterEnterClick();
                }
            }
        });
        // The radius comes from getClipRect, so a subclass changes the corner size by overriding
        // that method.
        OutlineProvider.clipRoundRect(rootView, getClipRect());
    }

    @Override
    public void onCreate() {
        // The layout must be set before initView, because its findViewById lookups need the
        // inflated views.
        setContentView(getLayoutId());
        initView();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        theme = getChildTheme(theme);
        rootView.setBackgroundColor(theme.color(R.color.c_popup_bg));
        bottomView.setBackgroundColor(theme.color(R.color.c_popup_btn));
        titleView.setTextColor(theme.color(R.color.c_t1));
        contentView.setTextColor(theme.color(R.color.c_t1));
        cancelView.setTextColor(theme.color(R.color.c_t1));
        // Both cancel and enter use the same selector drawable, but the cancel text uses c_t1
        // while enter and centre-enter use c_t_popup.
        cancelView.setBackground(theme.drawable(getContext(), R.drawable.theme_c_popup_btn_selector));
        centerEnterView.setBackground(theme.drawable(getContext(), R.drawable.theme_c_popup_btn_selector));
        enterView.setBackground(theme.drawable(getContext(), R.drawable.theme_c_popup_btn_selector));
        centerEnterView.setTextColor(theme.color(R.color.c_t_popup));
        enterView.setTextColor(theme.color(R.color.c_t_popup));
        dividerView.setBackgroundColor(theme.color(R.color.c_l4));
    }

    /**
     * Hook for subclasses; the base version returns the given theme unchanged.
     */
    protected Theme getChildTheme(Theme theme) {
        return theme;
    }

    @Override
    public void setActionListener(StandardOnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void setTitle(String title) {
        // A null or empty title is hidden with GONE and takes no space, and the content margins
        // are adjusted. With a title, the top margin is 0 and the bottom margin 10dp. Without one,
        // both are 20dp, so at density 2.0 they become 40px each. The dp values are converted with
        // applyDimension and truncated to int.
        ConstraintLayout.LayoutParams ll;
        int margin; //单位dp
        if (title != null && title.length() > 0) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            //设置内容top的距离
            ll = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
            ll.topMargin = 0;
            margin = 10;
        } else {
            titleView.setVisibility(View.GONE);
            //设置内容top的距离
            ll = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
            ll.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    getResources().getDisplayMetrics());

            margin = 20;
        }
        ll.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                margin, getResources().getDisplayMetrics());
    }

    @Override
    public void setCenterEnterText(int resId) {
        setCenterEnterText(getResources().getString(resId));
    }

    /**
     * Switches to single-button mode by hiding cancel, enter and the divider. Nothing in this
     * class makes them visible again, and setEnterText only changes text.
     */
    public void setCenterEnterText(String enterText) {
        cancelView.setVisibility(View.GONE);
        enterView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        centerEnterView.setVisibility(View.VISIBLE);
        centerEnterView.setText(enterText);
    }

    @Override
    public void setContent(int resId) {
        String contentStr = getResources().getString(resId);
        setContent(contentStr);
    }

    public void setContent(int resId, int gravity) {
        String contentStr = getResources().getString(resId);
        setContent(contentStr, gravity);
    }

    @Override
    public void setContent(String content) {
        // Content is centred unless a gravity is given, for example Gravity.START for left-aligned
        // text.
        setContent(content, Gravity.CENTER);
    }

    public void setContent(String content, int gravity) {
        setContent(content, gravity, true);
    }

    public void setContent(String content, int gravity, boolean encrypt) {
        contentView.setGravity(gravity);
        contentView.setText(content);
    }

    @Override
    public void setCancelText(int resId) {
        setCancelText(getResources().getString(resId));
    }

    @Override
    public void setCancelText(String cancelText) {
        cancelView.setText(cancelText);
    }

    @Override
    public void setEnterText(int resId) {
        setEnterText(getResources().getString(resId));
    }

    @Override
    public void setEnterText(String enterText) {
        enterView.setText(enterText);
    }

    /**
     * Returns a dimension resource id, not a pixel value.
     */
    public int getClipRect() {
        return R.dimen.r_2;
    }

    /**
     * Adapter with empty bodies, so callers override only the callbacks they care about.
     */
    public static abstract class OnActionListener extends StandardOnActionListener {

        @Override
        public void onCancelClick() {

        }

        @Override
        public void onEnterClick() {

        }

        @Override
        public void onCenterEnterClick() {

        }
    }
}
