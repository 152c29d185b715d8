/*
 * Sets the context's class loader on a restored Bundle and on each Bundle nested under the
 * saved-state registry key, but only when needsClassLoaderFix reports API level 28 or 29.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

/**
 * 在 API 28/29 上为保存状态的 Bundle 设置应用的 ClassLoader
 */
public class SavedStateHelper {
    public static void restoreClassLoaders(Context context, Bundle savedInstanceState) {
        if (savedInstanceState != null && needsClassLoaderFix()) {
            savedInstanceState.setClassLoader(context.getClassLoader());
            Bundle savedState =
                    savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            // Walks the chain of nested Bundles stored under the same key at each level and stops
            // at the first level without one.
            while (savedState != null) {
                savedState.setClassLoader(context.getClassLoader());
                savedState =
                        savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            }
        }
    }

    public static boolean needsClassLoaderFix() {
        int apiLevel = Build.VERSION.SDK_INT;
        return apiLevel == 29 || apiLevel == 28;
    }
}
