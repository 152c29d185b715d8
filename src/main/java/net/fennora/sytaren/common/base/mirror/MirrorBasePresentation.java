/*
 * Base for presentations shown on a secondary display in the mirror layer. The constructor sets up
 * a non-cancelable, non-focusable fullscreen window. It then swaps the Dialog's private mContext
 * for a VirtualContext built from the passed context, display, theme and display id. dismiss()
 * later sets that field to null, clears the show listener and empties the decor view. Static
 * fields hold the layer page, dialog page, voice page and arguments for the next launch; every
 * instance shares them, and only the static setters and reset methods change them. Subclasses
 * supply TAG() and getRootView(), and the page and key hooks return fixed defaults unless
 * overridden.
 */
package net.fennora.sytaren.common.base.mirror;

import android.app.Dialog;
import android.app.Presentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import net.fennora.sytaren.utils.BackgroundStartAppUtils;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SystemReflectUtil;

/**
 * 镜像层{@link android.app.Presentation}基类
 * <p>
 * 通过反射替换Dialog的mContext为VirtualContext，dismiss时再释放
 */
public abstract class MirrorBasePresentation extends Presentation {
    /**
     * Unlike the ACTION_ constants this is not final, so any code can reassign it; it starts out
     * equal to ACTION_DEFAULT.
     */
    public static String LAUNCH_ACTION = "DEFAULT";
    public static final String ACTION_DEFAULT = "DEFAULT";
    public static final String ACTION_WRC_LEFT_UP = "WRC_LEFT_UP";
    public static final String ACTION_WRC_LEFT_DOWN = "WRC_LEFT_DOWN";
    public static final int VOICE_MUL_SELECT = 1;
    public static final String KEY_REAL_PAGE = "KEY_REAL_PAGE";
    /**
     * Page sentinels: -1 means no page was requested, and -2 (LAYER_PAGE_RESET) marks a layer page
     * that was consumed, so resetDefaultIfBlack can tell the two apart.
     */
    protected static final int VOICE_PAGE_DEFAULT = -1;
    protected static final int LAYER_PAGE_DEFAULT = -1;
    protected static final int LAYER_PAGE_RESET = -2;
    protected static final int DIALOG_PAGE_DEFAULT = -1;
    //蓝牙自动配对
    public static final int DIALOG_BLUETOOTH_AUTO_PAIR = 1;
    /**
     * OTA传输完成
     **/
    public static final int DIALOG_OTA_TRANSFER_FINISH = 2;
    /**
     * These statics belong to the class, not to an instance, so a value set before a presentation
     * is built is still there for the next one until a reset method clears it.
     */
    protected static int voiceSelectPage = VOICE_PAGE_DEFAULT;
    /**
     * Set together with sLayerPage by setLaunchLayerPage and cleared whenever the layer page is
     * reset.
     */
    public static Bundle sLaunchArguments;
    protected static int sLayerPage = LAYER_PAGE_DEFAULT;
    protected static int sDialogPage = DIALOG_PAGE_DEFAULT;
    protected final int displayId;
    protected final int theme;
    protected Context mAppContext;

    public MirrorBasePresentation(Context context, Display display, int theme, int displayId) {
        super(context, display, theme);
        this.displayId = displayId;
        this.theme = theme;
        L.d(TAG(), "constructor new instance --> @" + Integer.toHexString(hashCode()));
        // With cancel and outside-touch cancel both off, only an explicit dismiss() closes the
        // presentation.
        setCancelable(false); // 设置点击外部和返回不自动消失
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // NOT_FOCUSABLE with LOCAL_FOCUS_MODE keeps input focus away from the window, and
            // clearing ALT_FOCUSABLE_IM just after stops the two focus flags from being read as
            // needing the input method.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            window.addFlags(WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // TYPE_PRIVATE_PRESENTATION
            window.setType(2030);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // Must run after super() so getContext() already returns the themed context Presentation
        // made, which the VirtualContext wraps.
        reflectContext2(context, display, theme, displayId);
        // The listener holds the presentation only weakly and forwards to the overridable
        // onShow().
        setOnShowListener(new OnShowListenerWarp(this));
    }

    public void _show() {
        L.d(TAG(), "_show() --- >>> @" + Integer.toHexString(hashCode()));
        show();
    }

    /**
     * releaseContext() runs after the normal dismiss and calls super.dismiss() again at its end;
     * any exception from either step is logged and swallowed rather than thrown to the caller.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
            releaseContext();
        } catch (Throwable t) {
            L.e(TAG(), t);
        }
    }

    /**
     * -100 is the default for presentations with no paging; subclasses that page override it along
     * with getPageSize().
     */
    public int getPageIndex() {
        return -100;
    }

    public int getPageSize() {
        return 0;
    }

    public MirrorDialog getCurrentDialog() {
        return null;
    }

    /**
     * 添加appContext(theme)
     * 更新supper.mContext
     *
     * @param mAppContext Context
     * @param display     Display
     * @param theme       theme
     * @param displayId   display-id
     */
    private void reflectContext2(Context mAppContext, Display display, int theme, int displayId) {
        // Kept so releaseContext can refresh its resources and drop the reference on dismiss.
        this.mAppContext = mAppContext;
        try {
            L.d(TAG(), "reflectContext() before getContext() :" + getContext());
            // 使用VirtualContext处理theme
            VirtualContext virtualContext = VirtualContext.getVirtualContext(mAppContext, this.getContext(),
                    display, theme, displayId);
            // Dialog has no setter for mContext, so reflection replaces it; if lookup or
            // assignment throws, the error is logged and the original context stays in place.
            Field field = Dialog.class.getDeclaredField("mContext");
            field.setAccessible(true);
            field.set(this, virtualContext);
            L.d(TAG(), "reflectContext() after  getContext() :" + getContext());
        } catch (Throwable t) {
            L.e(TAG(), t);
        }
        // Runs even when the swap failed, using whichever context getContext() now returns.
        SystemReflectUtil.invokeMaximumDrawingCacheSize(getContext(), display);
    }

    /**
     * 释放持有的context
     */
    private void releaseContext() {
        // Releases in order: refresh the app context resources, drop mAppContext, null
        // Dialog.mContext, remove the show listener, clear the decor view, then dismiss.
        L.d(TAG(), "_dismiss() --- >>> @" + Integer.toHexString(hashCode()));
        if (mAppContext != null) {
            Resources mResources = mAppContext.getResources();
            // Re-applies the resources' own configuration and display metrics, so state the themed
            // context may have changed is recalculated before the reference is dropped.
            mResources.updateConfiguration(mResources.getConfiguration(), mResources.getDisplayMetrics());
            mAppContext = null;
        }
        try {
            // If the field cannot be set the error is only logged and the remaining release steps
            // still run.
            Field field = Dialog.class.getDeclaredField("mContext");
            field.setAccessible(true);
            field.set(this, null);
        } catch (Throwable t) {
            L.e(TAG(), t);
        }
        // Clearing the listener drops the wrapper from the dialog.
        setOnShowListener(null);
        onDismiss();
        super.dismiss();
    }

    public void onDismiss() {
        // Goes through getWindow(), not getContext(), so it still works after mContext has been
        // nulled.
        View vDecor = getWindow().getDecorView();
        if (vDecor instanceof ViewGroup) {
            ((ViewGroup) vDecor).removeAllViews();
        }
    }

    /**
     * 显示时回调，子类按需重写
     */
    public void onShow() {
    }

    public abstract String TAG();

    public abstract View getRootView();

    public boolean toSlaverPage(int index) {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        L.d(TAG(), "onAttachedToWindow() --- >>> @" + Integer.toHexString(hashCode()) + ", " + Build.MANUFACTURER);
        // When BackgroundStartAppUtils.isEmui() reports true, the Dialog's own attach handling is
        // skipped and only the log line runs; onDetachedFromWindow below does the same.
        if (!BackgroundStartAppUtils.isEmui()) {
            super.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        L.ps(TAG(), "onDetachedFromWindow() --- >>> @" + Integer.toHexString(hashCode()) + ", " + Build.MANUFACTURER);
        if (!BackgroundStartAppUtils.isEmui()) {
            super.onDetachedFromWindow();
        }
    }

    public int getDisplayId() {
        return displayId;
    }

    @Override
    public String toString() {
        return super.toString() + "{" +
                "displayId=" + displayId +
                '}';
    }

    /**
     * Passing no Bundle also clears any arguments left from an earlier launch.
     */
    public static void setLaunchLayerPage(int page) {
        setLaunchLayerPage(page, null);
    }

    /**
     * Overwrites both statics unconditionally; the last caller wins.
     */
    public static void setLaunchLayerPage(int page, Bundle args) {
        L.d("MirrorBasePresentation", "setLaunchLayerPage() page:" + page + " arguments: " + args);
        sLayerPage = page;
        sLaunchArguments = args;
    }

    public static void setLaunchDialogPage(int page) {
        L.d("MirrorBasePresentation", "setLaunchDialogPage() page:" + page);
        sDialogPage = page;
    }

    public static void setVoiceSelectPage(int page) {
        L.d("MirrorBasePresentation", "setVoiceSelectPage() page: " + page);
        voiceSelectPage = page;
    }

    /**
     * 将启动的层级页面标记为重置状态，并清除启动参数
     */
    public static void resetLaunchLayerPage() {
        L.d("MirrorBasePresentation", "resetLaunchLayerPage()");
        // Marks the page as consumed (-2) rather than default (-1), so resetDefaultIfBlack can
        // later turn it back to default.
        sLayerPage = LAYER_PAGE_RESET;
        sLaunchArguments = null;
    }

    public static void resetLaunchLayerPage(int page) {
        L.d("MirrorBasePresentation", "resetLaunchLayerPager() page:" + page);
        // Clears only if the stored page matches; for example with sLayerPage 3,
        // resetLaunchLayerPage(5) leaves it at 3 and keeps the arguments.
        if (sLayerPage == page) {
            sLayerPage = LAYER_PAGE_RESET;
            sLaunchArguments = null;
        }
    }

    public static void resetDefaultIfBlack(String message) {
        L.d("MirrorBasePresentation", "resetDefaultIfBlack() from = " + message);
        // Moves only the reset marker (-2) back to default (-1); any other stored page is left
        // alone.
        if (sLayerPage == MirrorBasePresentation.LAYER_PAGE_RESET) {
            sLayerPage = MirrorBasePresentation.LAYER_PAGE_DEFAULT;
            sLaunchArguments = null;
        }
    }

    public static void resetLaunchBluetoothDialogPage() {
        L.d("MirrorBasePresentation", "resetLaunchBluetoothDialogPage() sDialogPage: " + sDialogPage);
        // Clears the dialog page only when it is the Bluetooth auto-pair value (1); for example an
        // OTA finish page (2) survives.
        if (sDialogPage == MirrorBasePresentation.DIALOG_BLUETOOTH_AUTO_PAIR) {
            sDialogPage = MirrorBasePresentation.DIALOG_PAGE_DEFAULT;
        }
    }

    public void onCarHomePressed() {
    }

    public void onCarBackPressed() {
    }

    public boolean shortCutStartSpecialFragment(final int pageIndex) {
        // -1 as the second index means no page index is set.
        return shortCutStartSpecialFragment(pageIndex, -1);
    }

    public boolean shortCutStartSpecialFragment(final int pageIndex, final int setPageIndex) {
        return false;
    }

    private static class OnShowListenerWarp implements DialogInterface.OnShowListener {
        /**
         * A weak reference, so the listener held by the dialog does not keep the presentation
         * reachable.
         */
        private final WeakReference<MirrorBasePresentation> presentationRef;

        OnShowListenerWarp(MirrorBasePresentation presentation) {
            this.presentationRef = new WeakReference<>(presentation);
        }

        @Override
        public void onShow(DialogInterface dialog) {
            // If the presentation has already been collected the show event is ignored.
            if (presentationRef.get() != null) {
                presentationRef.get().onShow();
            }
        }
    }
}
