/*
 * isOwnPackage compares a context's package name with the fixed name from getAppPackage, returning
 * false for a null context. isDevBuild applies this to the application.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class PackageChecker {

    public static boolean isOwnPackage(Context ctx) {
        if (ctx == null) {
            return false;
        }
        String currentPackage = ctx.getPackageName();
        String appPackage = getAppPackage();
        return appPackage.equals(currentPackage);
    }

    public static boolean isSdkBuild() {
        String flavor = "sdk";
        flavor = flavor.toLowerCase();
        // Compares fixed strings only. As written both tests are false, so this returns false.
        return TextUtils.equals("sdk", "sq") || flavor.equals("sqweb");
    }

    public static boolean isSdkOrWeb() {
        String flavor = "sdk";
        flavor = flavor.toLowerCase();
        // The first two tests are the same as in isSdkBuild, so the result rests on isDevBuild.
        return TextUtils.equals("sdk", "sq") || flavor.equals("sqweb") || isDevBuild();
    }

    public static boolean isDevBuild() {
        boolean own = PackageChecker.isOwnPackage(ThinkRideApp.getApplication());
        return own;
    }

    public static String getAppPackage() {
        return "oversea.cytefen.lorrilin";
    }
}
