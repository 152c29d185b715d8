/*
 * Navigation hook that opens the flexible screen settings page for one device.
 */
package com.lorrilin.flexiblescreen.component.imp;

import android.content.Context;

public interface IPageManager {

    void toFlexScreenSetting(Context context, String address, String alias, String model, String deviceId, int bleConnect, String version);
}
