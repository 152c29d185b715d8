/*
 * Context helpers: a plain-text share through the system chooser, an app-label lookup by package
 * name, and two methods that return a themed wrapper whose resources are updated to a caller-given
 * pixel size and density. The two density methods run the same steps and differ only in forcing
 * landscape or portrait orientation.
 */
package com.lorrilin.map.gaode.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;

import com.lorrilin.map.gaode.R;

public class GDModelUtil {


    /**
     * Starts an ACTION_SEND chooser carrying message as plain text; the chooser title comes from a
     * string resource.
     */
    public static void shareText(Context context, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.choice_share_application)));
    }

    /**
     * Returns the application label, or an empty string when no package with that name is
     * installed.
     */
    public static String getApplicationNameByPackageName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        String name = "";
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            name = pm.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {

        }
        return name;
    }

    public static boolean change = false;

    /**
     * 将上下文的的dpi改为pad
     */
    public static Context chaneDpi(Context context, int density, int widthPixels, int heightPixels) {
        // Returns a themed wrapper whose resources get the given metrics with landscape
        // orientation forced. The dp sizes are pixels times 160 divided by densityDpi using integer
        // division. For example, width 1920 at density 240 gives screenWidthDp 1280 and density 1.5.
        // A density of 0 throws.
        Context context1 = new ContextThemeWrapper(context, R.style.Base_Theme_AppCompat_Dialog);
        // The metrics are built only from the arguments; nothing is read from the current display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //真实分辨率，非逻辑分辨率
        displayMetrics.widthPixels = widthPixels;
        displayMetrics.heightPixels = heightPixels;
        displayMetrics.densityDpi = density;
        displayMetrics.density = displayMetrics.densityDpi / 160f;
        Resources resources = context1.getResources();
        Configuration con = resources.getConfiguration();
        con.screenWidthDp = displayMetrics.widthPixels * 160 / displayMetrics.densityDpi;
        con.screenHeightDp = displayMetrics.heightPixels * 160 / displayMetrics.densityDpi;
        con.densityDpi = displayMetrics.densityDpi;
        con.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Writes the edited configuration and the new metrics into the wrapper's Resources, which
        // the returned context uses.
        resources.updateConfiguration(con, displayMetrics);

        return context1;
    }

    /**
     * 将上下文的的dpi改为phone
     */
    public static Context chaneDpiPhone(Context context, int density, int widthPixels, int heightPixels) {
        Context context1 = new ContextThemeWrapper(context, R.style.Base_Theme_AppCompat_Dialog);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //真实分辨率，非逻辑分辨率
        displayMetrics.widthPixels = widthPixels;
        displayMetrics.heightPixels = heightPixels;
        displayMetrics.densityDpi = density;
        displayMetrics.density = displayMetrics.densityDpi / 160f;
        Resources resources = context1.getResources();
        Configuration con = resources.getConfiguration();
        con.screenWidthDp = displayMetrics.widthPixels * 160 / displayMetrics.densityDpi;
        con.screenHeightDp = displayMetrics.heightPixels * 160 / displayMetrics.densityDpi;
        con.densityDpi = displayMetrics.densityDpi;
        con.orientation = Configuration.ORIENTATION_PORTRAIT;
        resources.updateConfiguration(con, displayMetrics);

        return context1;
    }
}
