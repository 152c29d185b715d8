package net.fennora.sytaren.common.base.mirror;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.fennora.sytaren.common.dialog.OnDismissListener;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

/**
 * A dialog drawn inside a DialogContainer of a screen (the car's or the phone's): a shade over the
 * screen with the dialog's content on it. onCreate sets the content the first time the dialog is
 * shown. A touch on the shade dismisses a dialog that is canceled on touch outside; the back key
 * one that is cancelable.
 */
public abstract class MirrorDialog implements OnThemeChangedListener {

    public static final int RESULT_DISMISS = 0;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_DISMISS_ALL = 2;

    protected final DialogContainer container;
    protected View vShade;
    private FrameLayout mRoot;
    private View mContentView;
    private boolean mCreated;
    private boolean mShowing;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    private int mShadeColor = 0x99000000;
    private OnDismissListener mOnDismissListener;

    public MirrorDialog(DialogContainer container) {
        this.container = container;
    }

    public abstract void onCreate();

    public Context getContext() {
        return container.getContext();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public void setContentView(int layoutId) {
        setContentView(layoutId, Gravity.CENTER);
    }

    public void setContentView(int layoutId, int gravity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        setContentView(layoutId, params);
    }

    public void setContentView(int layoutId, FrameLayout.LayoutParams params) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, root(), false), params);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        FrameLayout root = root();
        if (mContentView != null) {
            root.removeView(mContentView);
        }
        mContentView = view;
        FrameLayout.LayoutParams lp = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params : new FrameLayout.LayoutParams(params);
        if (!(params instanceof FrameLayout.LayoutParams)) {
            lp.gravity = Gravity.CENTER;
        }
        root.addView(view, lp);
        view.setClickable(true);
    }

    /**
     * The width of content set by layout id; the whole container by default.
     */
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView != null ? (T) mContentView.findViewById(id) : null;
    }

    protected View contentView() {
        return mContentView;
    }

    FrameLayout root() {
        if (mRoot == null) {
            mRoot = new FrameLayout(getContext());
            vShade = new View(getContext());
            vShade.setBackgroundColor(getShadeColor());
            vShade.setOnClickListener(v -> {
                if (mCanceledOnTouchOutside) {
                    dismiss(RESULT_CANCEL);
                }
            });
            mRoot.addView(vShade, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mRoot;
    }

    public void show() {
        if (mShowing) {
            return;
        }
        if (!mCreated) {
            mCreated = true;
            root();
            onCreate();
        }
        mShowing = true;
        container.addDialog(this, mRoot);
        onThemeChanged(getChildTheme(currentTheme()));
        onShow();
        runShowAnimator();
    }

    private Theme currentTheme() {
        try {
            return ThemeManager.get().getTheme();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * The theme the dialog draws with; that of the screen by default.
     */
    protected Theme getChildTheme(Theme theme) {
        return theme;
    }

    public void dismiss() {
        dismiss(RESULT_DISMISS);
    }

    public void dismiss(int result) {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        runDismissAnimator(() -> {
            container.removeDialog(this, mRoot);
            onDismiss(result);
        });
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * The back key: a cancelable dialog is dismissed. True when the key was used.
     */
    public boolean onBackPressed() {
        if (cancelable()) {
            dismiss(RESULT_CANCEL);
        }
        return true;
    }

    public void onShow() {
    }

    public void onDismiss(int result) {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(result);
        }
    }

    public void runShowAnimator() {
    }

    public void runDismissAnimator(Runnable end) {
        end.run();
    }

    @Override
    public void onThemeChanged(Theme theme) {
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public boolean cancelable() {
        return mCancelable;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
    }

    public boolean canceledOnTouchOutside() {
        return mCanceledOnTouchOutside;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public int getShadeColor() {
        return mShadeColor;
    }

    public void setShadeColor(int color) {
        mShadeColor = color;
        if (vShade != null) {
            vShade.setBackgroundColor(color);
        }
    }

    public int getBackgroundShaderColor() {
        return mShadeColor == 0 ? Color.TRANSPARENT : mShadeColor;
    }

    /**
     * The size of the screen part the dialog is drawn on.
     */
    public Rect getContainerSize() {
        return new Rect(0, 0, container.getWidth(), container.getHeight());
    }
}
