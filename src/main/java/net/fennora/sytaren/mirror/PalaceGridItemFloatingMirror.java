/*
 * A palace-grid theme item. Clicking its icon opens the floating mirror through the
 * OpenMirrorAppBridge implementation and records a home-card click action. It keeps no state of
 * its own beyond what the parent holds.
 */
package net.fennora.sytaren.mirror;

import android.content.Context;

import net.fennora.sytaren.MobclickAgent;
import net.fennora.sytaren.bridge.OpenMirrorAppBridge;
import net.fennora.sytaren.common.field.NewMotion;
import net.fennora.sytaren.utils.L;
import net.fennora.custom.home.palace_grid.PalaceGrid;

public class PalaceGridItemFloatingMirror extends PalaceGridThemeItem {

    public static String KEY_FLOATING_MIRROR = "key_floating_mirror";

    public PalaceGridItemFloatingMirror(Context context, PalaceGrid palaceGrid) {
        super(context, palaceGrid);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On each click the listener logs, opens the floating mirror with the inherited
        // pageContext, and then reports the click. It returns true whatever the outcome.
        setIconClickListener(() -> {
            L.d("PalaceGridItemFloatingMirror", "openFloatingMirror");
            OpenMirrorAppBridge.getImpl().openFloatMirror(pageContext);
            MobclickAgent.onAction(NewMotion.HOME_CARD_CLICK, "镜像");
            return true;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
