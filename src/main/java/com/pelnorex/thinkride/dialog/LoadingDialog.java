/*
 * Wraps one centred loading dialog with a frame animation and counts show and dismiss calls so
 * that nested callers share one window. The dialog is built once in the constructor from a weakly
 * held activity; if that activity is already gone, dialog stays null and no later call touches the
 * screen. Each show adds to the count and opens the window and animation only when hidden. Dismiss
 * subtracts and hides only at zero, while clear resets the count and hides at once. Both the
 * dismiss and cancel listeners stop the animation whichever way the window closes.
 */
package com.pelnorex.thinkride.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelnorex.thinkride.R;

import java.lang.ref.WeakReference;

@SuppressWarnings("ALL")
public class LoadingDialog implements View.OnClickListener {


    private Dialog dialog;


    //动画播放器
    private AnimationDrawable mAnimation;

    /**
     * 当前activity
     */
    private WeakReference<Activity> activityWeakReference;

    /**
     * show调用的次数
     */
    private volatile int showCount = 0;
    /**
     * Guards updates to showCount.
     */
    private Object lock = new Object();


    public LoadingDialog(Activity context) {
        activityWeakReference = new WeakReference<>(context);
        initContentView();
    }

    private void initContentView() {
        Activity activity = activityWeakReference.get();

        if (null != activity) {
            View contentView = View.inflate(activity, R.layout.sq_dialog_loading, null);

            ImageView imageView = contentView.findViewById(R.id.iv_anim);
            // The cast needs the iv_anim background to be an AnimationDrawable; this instance is
            // what show starts and the listeners stop.
            mAnimation = (AnimationDrawable) imageView.getBackground();

            dialog = new Dialog(activity, R.style.style_custom_dialog);
            dialog.setContentView(contentView,
                    new ViewGroup.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                            ActionBar.LayoutParams.MATCH_PARENT));

            dialog.setOnDismissListener(dialog -> {
                if (mAnimation != null && mAnimation.isRunning()) {
                    mAnimation.stop();
                }
            });
            dialog.setOnCancelListener(dialog -> {
                if (mAnimation != null && mAnimation.isRunning()) {
                    mAnimation.stop();
                }
            });


            Window window = dialog.getWindow();
            window.setDimAmount(0.7f);
            WindowManager.LayoutParams wl = window.getAttributes();

            wl.x = 0;
            wl.y = 0;

            wl.width = (int) activity.getResources().getDimension( com.lorrilin.demins.R.dimen.sqdp_150);
            // Both sides use sqdp_150, giving a square window centred on screen.
            wl.height = (int) activity.getResources().getDimension( com.lorrilin.demins.R.dimen.sqdp_150);

            // 设置显示位置
            wl.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            dialog.onWindowAttributesChanged(wl);
            // 触摸dialog以外的地方不取消
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    /**
     * 加载取消
     */
    @Override
    public void onClick(View v) {
        // Closes the window directly and leaves showCount as it was.
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (null != dialog) {
            // Dismisses a showing window and drops the reference; later show or dismiss calls
            // leave the screen untouched.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        if (null != activityWeakReference) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }

        if (null != mAnimation) {
            if (mAnimation.isRunning()) {
                mAnimation.stop();
            }

            // Nothing rebuilds the dialog after release, since initContentView runs only from the
            // constructor, so a new LoadingDialog is needed.
            mAnimation = null;
        }
    }

    /**
     * 显示
     */
    public LoadingDialog show() {
        show(false);

        return this;
    }


    public LoadingDialog show(boolean cancelable) {
        synchronized (lock) {
            // Each call counts even when the window is already up, so two shows need two dismisses
            // before it hides.
            showCount++;
        }

        if (null != dialog) {
            if (!dialog.isShowing()) {
                // cancelable takes effect only when the window was hidden; a show(true) while it
                // is visible keeps the earlier setting.
                dialog.setCancelable(cancelable);
                dialog.show();

                if (null != mAnimation) {
                    if (!mAnimation.isRunning()) {
                        mAnimation.start();
                    }
                }
            }
        }

        return this;
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        synchronized (lock) {
            showCount--;
            // Extra dismisses clamp at zero: show, dismiss, dismiss gives 1, 0, −1 → 0, so the
            // next single show and dismiss still pair up.
            if (showCount < 0) {
                showCount = 0;
            }
        }

        if (showCount == 0) {
            if (null != dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * 强制隐藏
     */
    public void clear() {
        synchronized (lock) {
            // Drops every outstanding show at once, so the window hides however many shows came
            // before.
            showCount = 0;
        }

        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
