package net.fennora.sytaren.view.home2;

import android.content.Context;

import net.fennora.sytaren.bridge.ActivityBridge;
import net.fennora.sytaren.utils.L;

/**
 * The home page's title row; its scan button opens the QR code scanner that connects a car.
 */
public class HomeTitleView {

    public static void toQrFragment(Context context) {
        L.d("HomeTitleView", "toQrFragment context = " + context);
        ActivityBridge.getImpl().toQrFragment("HomeTitleView");
    }
}
