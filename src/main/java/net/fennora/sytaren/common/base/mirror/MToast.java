package net.fennora.sytaren.common.base.mirror;

import android.content.Context;
import android.widget.Toast;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.theme.ThemeManager;

/**
 * A short message: on the car's screen while it is projected, else as an Android toast on the
 * phone.
 */
public class MToast {

    private static ToastContainer sCarContainer;
    private static ToastContainer sMapContainer;

    public static void setCarContainer(ToastContainer container) {
        sCarContainer = container;
    }

    public static void setMapContainer(ToastContainer container) {
        sMapContainer = container;
    }

    public static void show(String text) {
        show(sCarContainer, text);
    }

    public static void show(int resId) {
        show(MainApplication.getInstance().getString(resId));
    }

    /**
     * A message given from a page: shown as show, with the page's resources.
     */
    public static void show(Context context, String text) {
        show(text);
    }

    public static void show(Context context, int resId) {
        show(context.getString(resId));
    }

    /**
     * On the virtual map's screen when it is shown, else as show.
     */
    public static void showOnVirtualMap(String text) {
        show(sMapContainer != null ? sMapContainer : sCarContainer, text);
    }

    public static void showOnVirtualMap(int resId) {
        showOnVirtualMap(MainApplication.getInstance().getString(resId));
    }

    private static void show(ToastContainer container, String text) {
        CBThreadPoolExecutor.runOnMainThread(() -> {
            if (container == null) {
                Toast.makeText(MainApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
                return;
            }
            MirrorStandardToast toast = new MirrorStandardToast(container);
            toast.ensureCreated();
            toast.setText(text);
            try {
                toast.setTheme(ThemeManager.get().getTheme());
            } catch (IllegalStateException ignored) {
            }
            toast.show(MirrorToast.LENGTH_SHORT);
        });
    }
}
