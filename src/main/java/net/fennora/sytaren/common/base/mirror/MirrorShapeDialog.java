/*
 * Full-width mirror dialog with a single confirm button, a panel with rounded corners and a
 * triangle image. onCreate inflates the layout and calls initView, which looks up the views and
 * wires the button; onThemeChanged and the setters rely on those views, so they must only run
 * after onCreate. The button dismisses the dialog and then calls the listener's onEnterClick.
 * setLayoutParams moves the panel by a top offset and a right-edge position within the mirror
 * width, and setTitle changes the content margins depending on whether a title is shown.
 */
package net.fennora.sytaren.common.base.mirror;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.BaseDialog;
import net.fennora.sytaren.common.inter.StandardOnActionListener;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.utils.OrientationManager;
import net.fennora.sytaren.utils.OutlineProvider;
import net.fennora.sytaren.utils.ScreenUtils;

public class MirrorShapeDialog extends EcMirrorDialog implements BaseDialog {
    private TextView enterButton;
    private TextView titleView;
    private TextView contentView;
    private ImageView shapeImage;
    private View topView;

    public MirrorShapeDialog(DialogContainer container) {
        super(container);
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }


    /**
     * Gives empty defaults for the three callbacks, so a subclass overrides only the ones it
     * needs.
     */
    public abstract static class OnActionListener extends StandardOnActionListener {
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

    private StandardOnActionListener actionListener;


    public void initView() {
        findViewById(R.id.root_dialog_view);
        int resourceId = SplitScreenStatusBarManager.get().getLayerStatusBarHeightResId();
        if (resourceId > 0) {
            getResources().getDimensionPixelSize(resourceId);
        }
        shapeImage = (ImageView) findViewById(R.id.shape_id);
        topView = findViewById(R.id.v_top);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        enterButton = (TextView) findViewById(R.id.enter_button);
        // Dismisses before notifying, so the dialog is already closed when onEnterClick runs; with
        // no listener the click only dismisses.
        enterButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                if (actionListener != null) {
                    actionListener.onEnterClick();
                }
            }
        });
        // Rounds the corners of the panel with radius R.dimen.r_2.
        OutlineProvider.clipRoundRect(topView, R.dimen.r_2);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.dialog_mirror_shape, 5);
        initView();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // Sets colors and drawables on views found in initView, so a theme change before onCreate
        // would find them null.
        topView.setBackgroundColor(theme.color(R.color.c_popup_bg));
        titleView.setTextColor(theme.color(R.color.c_t1));
        contentView.setTextColor(theme.color(R.color.c_t1));
        enterButton.setBackground(theme.drawable(getContext(), R.drawable.theme_button_navi_protocol_sure));
        enterButton.setTextColor(theme.color(R.color.c_t3));
        shapeImage.setBackground(theme.drawable(getContext(), R.drawable.shape_reverse_triangle));
    }

    @Override
    public void setActionListener(StandardOnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void setCenterEnterText(int id) {
            setCenterEnterText(getResources().getString(id));
    }

    @Override
    public void setCancelText(int id) {
        setCancelText(getResources().getString(id));
    }

    /**
     * The layout has no cancel or center button here, so the cancel and center text setters do
     * nothing.
     */
    @Override
    public void setCancelText(String text) {

    }

    public void setCenterEnterText(String text) {

    }

    @Override
    public void setContent(int id) {
        setContent(getResources().getString(id));
    }

    public void setContent(int id, int gravity) {
        setContent(getResources().getString(id),gravity);
    }

    @Override
    public void setContent(String content) {
        // Content is centered unless a gravity is passed.
        setContent(content, Gravity.CENTER);
    }

    public void setContent(String content, int gravity) {
        setContent(content, gravity, true);
    }

    /**
     * Every setContent overload ends here and applies gravity and text to the content view.
     */
    public void setContent(String content, int gravity, boolean isShowButton) {
        contentView.setGravity(gravity);
        contentView.setText(content);
    }

    @Override
    public void setEnterText(int id) {
        setEnterText(getResources().getString(id));
    }

    @Override
    public void setEnterText(String text) {
         enterButton.setText(text);
    }

    public void setLayoutParams(int top, int right) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topView.getLayoutParams();
        layoutParams.topMargin = top;
        // right is a position measured from the left edge of the mirror, so the margin is the rest
        // of the width; for example a mirror 1280 px wide and right 1000 gives a 280 px right
        // margin.
        layoutParams.rightMargin = OrientationManager.get().getMirrorWidth() - right;
        // The panel width is fixed at 224 dp whatever the offsets.
        layoutParams.width = ScreenUtils.dp2px(getContext(), 224);
        topView.setLayoutParams(layoutParams);
    }

    @Override
    public void setTitle(int id) {
        setTitle(getResources().getString(id));
    }

    @Override
    public void setTitle(String title) {
        ConstraintLayout.LayoutParams contentLayoutParams;
        // A null or empty title hides the title view.
        if (title != null && title.length() > 0) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            contentLayoutParams = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
            // With a title the content sits right under it with no top margin and 10 dp below.
            contentLayoutParams.topMargin = 0;
            contentLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        } else {
            titleView.setVisibility(View.GONE);
            contentLayoutParams = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
            // Without a title the content gets 20 dp above and below instead.
            contentLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
            contentLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        }
    }
}
