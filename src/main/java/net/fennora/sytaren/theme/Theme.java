/*
 * Serves colors, color lists, bitmaps, drawables, raw streams and strings for one theme. It looks
 * resources up by entry name in a separately loaded Resources object and falls back to the app's
 * own resources. Each lookup turns an app resource id into its entry name through ThemeManager,
 * then resolves that name in the theme package with getIdentifier. It uses the theme result only
 * when that id is positive and resources are set. The constructors do not set resources or
 * packageName; setResources and setPackageName supply them and releaseResources clears them. Until
 * both are set, every call takes the app path.
 */
package net.fennora.sytaren.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.InputStream;
import java.util.Objects;

/**
 * 主题
 */
public class Theme {
    private static final String TAG = "Theme";
    /**
     * Group and type identify the theme. equals and hashCode compare only these two, so instances
     * with different dir, fileName or loaded resources are still equal.
     */
    private final ThemeGroup group;
    private final ThemeType type;
    /**
     * dir and fileName are only stored and exposed through package-private accessors and toString;
     * no lookup here reads them.
     */
    private final String dir;
    private final String fileName;

    /**
     * Resource type names passed to Resources.getIdentifier, both for the theme package and for
     * the app-side name lookup.
     */
    static final String COLOR = "color";
    static final String DRAWABLE = "drawable";
    static final String STRINGS = "string";
    static final String RAW = "raw";

    /**
     * Null until setResources is called, and null again after releaseResources; each lookup checks
     * it before using the theme package.
     */
    private Resources resources;
    private String packageName;

    Theme(ThemeGroup group, ThemeType type, String dir, String fileName) {
        this.group = group;
        this.type = type;
        this.dir = dir;
        this.fileName = fileName;
    }

    /**
     * Copies group, type, dir and fileName but not resources or packageName, so the copy starts
     * with no theme resources loaded.
     */
    Theme(Theme theme) {
        group = theme.group;
        type = theme.type;
        dir = theme.dir;
        fileName = theme.fileName;
    }

    public final ThemeType type() {
        return type;
    }

    /**
     * 是否浅色的主题
     */
    public boolean isLight() {
        return type == ThemeType.LIGHT;
    }

    /**
     * 是否深色的主题
     */
    public boolean isDark() {
        return type == ThemeType.DARK;
    }

    /**
     * 地图是否需要开启夜间模式
     *
     * @return true 开启夜间模式
     */
    public boolean isMapNight() {
        // Night map mode follows the theme type alone: only a DARK theme returns true.
        return isDark();
    }


    /**
     * Returns 0 when nothing is loaded or the name is null or empty, which callers treat as not
     * found. Resources.getIdentifier likewise returns 0 for a name absent from the theme package.
     */
    private synchronized int getIdentifier(String name, String defType) {
        if (resources == null || packageName == null || packageName.length() <= 0 ||
                name == null || name.length() <= 0) {
            return 0;
        }
        return resources.getIdentifier(name, defType, packageName);
    }

    /**
     * Maps the app color id to its entry name and reads the color of that same name from the theme
     * package. For example, an id whose entry is primary_text reads the theme's primary_text. If
     * the theme has no such color, it logs, but only while theme resources are loaded. It then
     * returns the app's own color for the original id, and throws if ThemeManager has no app
     * context.
     */
    public synchronized int color(int id) {
        String name = ThemeManager.get().getResourceEntryName(id);
        int rid = getIdentifier(name, COLOR);
        if (rid > 0 && resources != null) {
            return resources.getColor(rid);
        }
        if (resources != null) {
            ThemeLog.logStack(TAG, "color not found " + name);
        }
        if (ThemeManager.get().mAppContext != null) {
            return ThemeManager.get().mAppContext.getResources().getColor(id);
        } else {
            throw new RuntimeException("color() mAppContext null");
        }
    }

    /**
     * Uses the same order as color(): the theme's ColorStateList by entry name, otherwise the
     * app's list for the original id.
     */
    public synchronized ColorStateList colorStateList(int id) {
        String name = ThemeManager.get().getResourceEntryName(id);
        int rid = getIdentifier(name, COLOR);
        if (rid > 0 && resources != null) {
            return resources.getColorStateList(rid);
        }
        if (resources != null) {
            ThemeLog.logStack(TAG, "colorStateList not found " + name);
        }
        if (ThemeManager.get().mAppContext != null) {
            return ThemeManager.get().mAppContext.getResources().getColorStateList(id);
        } else {
            throw new RuntimeException("colorStateList() mAppContext null");
        }
    }

    public synchronized Bitmap bitmap(Context context, int id) {
        return bitmap(context, id, "");
    }

    public synchronized Bitmap bitmap(Context context, String name) {
        return bitmap(context, 0, name);
    }

    /**
     * The id is used only when name is empty. bitmap(ctx, id) passes "", so the id's entry name is
     * looked up; bitmap(ctx, name) passes id 0, so the name is used as given. A null context is
     * logged but is not fatal. It skips the configuration sync, and on the app path it is replaced
     * by the app context.
     */
    public synchronized Bitmap bitmap(Context context, int id, String name) {
        if (context == null) {
            ThemeLog.logStack(TAG, "drawable context null");
        }
        if (name.length() == 0 && id > 0) {
            name = ThemeManager.get().getResourceEntryName(id);
        }
        int rid = getIdentifier(name, DRAWABLE);
        if (rid > 0 && resources != null) {
            if (context != null) {
                Resources contextResources = context.getResources();
                DisplayMetrics contextMetrics = contextResources.getDisplayMetrics();
                // Syncs the theme resources with the caller's context before decoding. The update
                // runs only when the display metrics differ and Configuration.diff also reports a
                // change; it then copies the caller's configuration and metrics into the theme
                // resources.
                if (!contextMetrics.equals(resources.getDisplayMetrics())) {
                    Configuration contextConfig = contextResources.getConfiguration();
                    if (contextConfig.diff(resources.getConfiguration()) != 0) {
                        resources.updateConfiguration(contextConfig, contextMetrics);
                    }
                }
            }
            return BitmapFactory.decodeResource(resources, rid);
        }
        if (resources != null) {
            ThemeLog.logStack(TAG, "bitmap not found " + name);
        }
        // With no caller context, the app context from ThemeManager is used. A positive id decodes
        // directly; otherwise the name is resolved against the app package.
        if (context == null) {
            context = ThemeManager.get().mAppContext;
        }
        if (context != null) {
            Resources contentRes = context.getResources();
            if (id > 0) {
                return BitmapFactory.decodeResource(context.getResources(), id);
            } else if (name.length() > 0) {
                id = contentRes.getIdentifier(name, DRAWABLE, context.getPackageName());
                if (id > 0) {
                    return BitmapFactory.decodeResource(context.getResources(), id);
                }
            }
        }
        // Reached when no context is available, or when id is 0 and the name is empty or not found
        // in the app package. The id in the message is the original one or, after a failed name
        // lookup, 0.
        throw new RuntimeException(String.format("bitmap() mAppContext null usedId:%s, usedName:%s, Theme:%s", id, name, this));
    }

    public synchronized Drawable drawable(Context context, int id) {
        return drawable(context, id, "");
    }

    public synchronized Drawable drawable(Context context, String name) {
        return drawable(context, 0, name);
    }

    /**
     * Resolves names and syncs configuration the same way as bitmap() but returns a Drawable. The
     * id path calls getDrawable with a null theme, and the name path uses the one-argument form.
     */
    private synchronized Drawable drawable(Context context, int id, String name) {
        if (context == null) {
            ThemeLog.logStack(TAG, "drawable context null");
        }
        if (name.length() == 0 && id > 0) {
            name = ThemeManager.get().getResourceEntryName(id);
        }
        int rid = getIdentifier(name, DRAWABLE);
        if (rid > 0 && resources != null) {
            if (context != null) {
                Resources contextResources = context.getResources();
                DisplayMetrics contextMetrics = contextResources.getDisplayMetrics();
                if (!contextMetrics.equals(resources.getDisplayMetrics())) {
                    Configuration contextConfig = contextResources.getConfiguration();
                    if (contextConfig.diff(resources.getConfiguration()) != 0) {
                        resources.updateConfiguration(contextConfig, contextMetrics);
                    }
                }
            }
            return resources.getDrawable(rid);
        }
        if (resources != null) {
            ThemeLog.logStack(TAG, "drawable not found " + name);
        }
        if (context == null) {
            context = ThemeManager.get().mAppContext;
        }
        if (context != null) {
            Resources contentRes = context.getResources();
            if (id > 0) {
                return contentRes.getDrawable(id, null);
            } else if (name.length() > 0) {
                id = contentRes.getIdentifier(name, DRAWABLE, context.getPackageName());
                if (id > 0) {
                    return contentRes.getDrawable(id);
                }
            }
        }
        throw new RuntimeException(String.format("drawable() mAppContext null usedId:%s, usedName:%s, Theme:%s", id, name, this));
    }

    public synchronized InputStream openRawResource(Context context, int id) {
        return openRawResource(context, id, "");
    }

    public synchronized InputStream openRawResource(Context context, String name) {
        return openRawResource(context, 0, name);
    }

    /**
     * Resolves a raw resource in the same order but without the configuration sync; the caller
     * must close the returned stream.
     */
    private synchronized InputStream openRawResource(Context context, int id, String name) {
        if (context == null) {
            ThemeLog.logStack(TAG, "openRawResource context null");
        }
        if (name.length() == 0 && id > 0) {
            name = ThemeManager.get().getResourceEntryName(id);
        }
        int rid = getIdentifier(name, RAW);
        if (rid > 0 && resources != null) {
            return resources.openRawResource(rid);
        }
        if (resources != null) {
            ThemeLog.logStack(TAG, "openRawResource not found " + name);
        }
        if (context == null) {
            context = ThemeManager.get().mAppContext;
        }
        if (context != null) {
            Resources contentRes = context.getResources();
            if (id > 0) {
                return contentRes.openRawResource(id);
            } else if (name.length() > 0) {
                id = contentRes.getIdentifier(name, RAW, context.getPackageName());
                if (id > 0) {
                    return contentRes.openRawResource(id);
                }
            }
        }
        throw new RuntimeException(String.format("openRawResource() mAppContext null usedId:%s, usedName:%s, Theme:%s", id, name, this));
    }

    public synchronized String string(Context context, int id) {
        return string(context, id, "");
    }

    public synchronized String string(Context context, String name) {
        return string(context, 0, name);
    }

    /**
     * Same order for strings: the theme string by entry name, then the app string by id or by
     * name. There is no configuration sync, so the theme Resources answer with whatever
     * configuration they currently hold.
     */
    private synchronized String string(Context context, int id, String name) {
        if (context == null) {
            ThemeLog.logStack(TAG, "string() context null");
        }
        if (name.length() == 0 && id > 0) {
            name = ThemeManager.get().getResourceEntryName(id);
        }
        int rid = getIdentifier(name, STRINGS);
        if (rid > 0 && resources != null) {
            return resources.getString(rid);
        }
        if (resources != null) {
            ThemeLog.logStack(TAG, "string() not found " + name);
        }
        if (context == null) {
            context = ThemeManager.get().mAppContext;
        }
        if (context != null) {
            Resources contentRes = context.getResources();
            if (id > 0) {
                return contentRes.getString(id);
            } else if (name.length() > 0) {
                id = contentRes.getIdentifier(name, STRINGS, context.getPackageName());
                if (id > 0) {
                    return contentRes.getString(id);
                }
            }
        }
        throw new RuntimeException(String.format("string() mAppContext null usedId:%s, usedName:%s, Theme:%s", id, name, this));
    }

    /**
     * Drops only the Resources reference; packageName stays set. getIdentifier then returns 0
     * because resources is null, so every lookup uses the app resources until setResources is
     * called again.
     */
    synchronized void releaseResources() {
        resources = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Theme theme = (Theme) o;
        // Identity is group plus type, e.g. a DEFAULT/DARK theme equals any other DEFAULT/DARK
        // theme whatever its dir.
        return group == theme.group && type == theme.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(group, type);
    }

    @Override
    public String toString() {
        // Includes the Resources object, so the text shows whether theme resources are currently
        // loaded (null when not).
        return String.format("group:%s, type:%s, dir:%s, fileName:%s resources:%s", group, type, dir, fileName, resources);
    }

    String dir() {
        return dir;
    }

    String fileName() {
        return fileName;
    }

    ThemeGroup group() {
        return group;
    }

    void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Works together with setPackageName: lookups use the theme package only once resources is set
     * and packageName is non-empty.
     */
    void setResources(Resources resources) {
        this.resources = resources;
    }
}
