/*
 * A context that wraps a base context but supplies Resources built for one specific Display, so
 * resources resolve with that display's density, size and orientation instead of the host's.
 * getVirtualContext caches instances in a static table keyed by display id plus width, height and
 * densityDpi. On a cache hit it swaps the cached instance's wrapped base context by reflection.
 * releaseVirtualContext drops every cached entry for a display id.
 */
package net.fennora.sytaren.common.base.mirror;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.fennora.sytaren.utils.L;

public class VirtualContext extends ContextThemeWrapper {

    /**
     * Hashtable synchronises each call. A display whose metrics change gets a new entry, and the
     * old one stays until releaseVirtualContext runs for that id.
     */
    private static final Map<DisplayKey, VirtualContext> contexts = new Hashtable<>();

    private final int displayId;
    private final Resources resources;

    /**
     * host supplies the assets and the starting configuration, base becomes the wrapped context
     * and resId is the theme.
     */
    public VirtualContext(Context host, Context base, Display display, int resId, int displayId) {
        super(base, resId);
        this.displayId = displayId;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        AssetManager assetManager = host.getResources().getAssets();
        // 使用该显示屏的 displayMetrics 创建独立的资源对象
        Configuration configuration = new Configuration(host.getResources().getConfiguration());
        configuration.densityDpi = displayMetrics.densityDpi;
        // Orientation and screen size are the display's, not the host's.
        configuration.orientation = displayMetrics.widthPixels > displayMetrics.heightPixels
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        // For a 1920x720px display at density 1.5, this gives 1280x480dp and a smallest width of
        // 480dp, with landscape orientation. A square display counts as portrait, and the casts
        // truncate.
        configuration.screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        configuration.screenHeightDp = (int) (displayMetrics.heightPixels / displayMetrics.density);
        configuration.smallestScreenWidthDp = Math.min(configuration.screenWidthDp, configuration.screenHeightDp);
        // Built from the host's assets, so the same resource set is resolved against this
        // display's metrics and configuration.
        resources = new Resources(assetManager, displayMetrics, configuration);
    }

    public static VirtualContext getVirtualContext(Context host, Context base, Display display, int resId, int displayId) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // The key is built from fresh metrics on every call, so the same display with new
        // dimensions misses the cache.
        DisplayKey key = new DisplayKey(displayId, displayMetrics);
        VirtualContext virtualContext = contexts.get(key);
        if (virtualContext == null) {
            virtualContext = new VirtualContext(host, base, display, resId, displayId);
            contexts.put(key, virtualContext);
        } else {
            // On a hit, the cached instance's ContextWrapper mBase field is replaced with the new
            // base. If reflection fails, the error is logged and the instance is returned still
            // wrapping its previous base.
            try {
                L.d("VirtualContext", "getVirtualContext() before getBaseContext() :" + virtualContext.getBaseContext());
                Field baseField = ContextWrapper.class.getDeclaredField("mBase");
                baseField.setAccessible(true);
                baseField.set(virtualContext, base);
                L.d("VirtualContext", "getVirtualContext() after  getBaseContext() :" + virtualContext.getBaseContext());
            } catch (Exception e) {
                L.e("VirtualContext", e);
            }
        }
        return virtualContext;
    }

    /**
     * Removes every entry found for this display id, whatever its metrics.
     */
    public static void releaseVirtualContext(int displayId) {
        // The key set is a live view, so removing through its iterator removes the entry from the
        // table.
        Set<DisplayKey> keys = contexts.keySet();
        DisplayKey foundKey = null;
        for (Iterator<DisplayKey> it = keys.iterator(); it.hasNext(); ) {
            DisplayKey key = it.next();
            if (displayId == key.displayId) {
                foundKey = key;
                it.remove();
            }
        }
        if (foundKey != null) {
            VirtualContext virtualContext = contexts.remove(foundKey);
        }
    }

    /**
     * Returns the id passed to the constructor, not the base context's display.
     */
    @Override
    public int getDisplayId() {
        return displayId;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    /**
     * Cache key whose equality and hash use only the display id, widthPixels, heightPixels and
     * densityDpi. Other DisplayMetrics fields do not affect the match.
     */
    private static class DisplayKey {
        final int displayId;
        final DisplayMetrics metrics;

        public DisplayKey(int displayId, DisplayMetrics displayMetrics) {
            this.displayId = displayId;
            this.metrics = displayMetrics;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DisplayKey that = (DisplayKey) o;
            return displayId == that.displayId &&
                    this.metrics.widthPixels == that.metrics.widthPixels &&
                    this.metrics.heightPixels == that.metrics.heightPixels &&
                    this.metrics.densityDpi == that.metrics.densityDpi;
        }

        @Override
        public int hashCode() {
            int result = displayId;
            result = 31 * result + metrics.widthPixels;
            result = 31 * result + metrics.heightPixels;
            result = 31 * result + metrics.densityDpi;
            return result;
        }
    }

}
