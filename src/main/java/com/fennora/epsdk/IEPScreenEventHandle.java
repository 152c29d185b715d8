package com.fennora.epsdk;

/**
 * Takes the dashboard's touches on the mirrored screen, in the mirror's pixels. Registered through
 * EPSDK.registerScreenEventHandle.
 */
public interface IEPScreenEventHandle {
    void onTouchEvent(EPTypes.EPTouchEventData data);
}
