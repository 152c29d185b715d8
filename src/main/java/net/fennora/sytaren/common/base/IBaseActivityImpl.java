package net.fennora.sytaren.common.base;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;

/**
 * What a screen of the module needs to know of the projection it takes part in.
 */
public class IBaseActivityImpl {
    private static IBaseActivityImpl sInstance;
    private final Context mContext;

    private IBaseActivityImpl(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized IBaseActivityImpl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IBaseActivityImpl(context);
        }
        return sInstance;
    }

    /**
     * The car mirrors the phone's screen rather than drawing its own.
     */
    public boolean isMirrorType() {
        PXCForCar pxcForCar = PXCService.getInstance(mContext).getPXCForCar();
        return pxcForCar.isMirrorMode() || MediaProjectService.getInstance().isTrueMirror();
    }
}
