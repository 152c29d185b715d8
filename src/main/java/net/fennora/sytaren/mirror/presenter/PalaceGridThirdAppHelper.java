package net.fennora.sytaren.mirror.presenter;

import android.content.Context;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.SpUtil;

/**
 * Whether the phone's other apps are offered on the car's home grid: once the phone has been
 * linked to an NI car, as long as the car takes third-party apps.
 */
public class PalaceGridThirdAppHelper {
    private static final String KEY_NI_CONNECTED = "ni_connected_record";

    /** An NI car has been linked at least once; a link that is up now is recorded. */
    public static boolean isNiConnectedRecord() {
        Context context = MainApplication.getInstance();
        PXCForCar pxcForCar = PXCService.getInstance(context).getPXCForCar();
        if (pxcForCar.isConnecting() && pxcForCar.isNiProduct()) {
            SpUtil.put(context, KEY_NI_CONNECTED, true);
            return true;
        }
        return SpUtil.getBoolean(context, KEY_NI_CONNECTED, false);
    }

    public static boolean supportDisplayThirdApp(Context context) {
        return PXCService.getInstance(context).getPXCForCar().supportThirdPartyApp();
    }
}
