/*
 * IPageManager that opens the flexible screen settings page by passing every argument unchanged to
 * FlexScreenSettingActivity.start.
 */
package com.lorrilin.flexiblescreen.component.imp;

import android.content.Context;

import com.lorrilin.flexiblescreen.ui.FlexScreenSettingActivity;

public class FlexPageManager implements IPageManager {

    @Override
    public void toFlexScreenSetting(Context context, String address, String alias, String model, String deviceId, int bleConnect, String version) {
        FlexScreenSettingActivity.start(context, address, alias, model, deviceId, bleConnect, version);
    }
}
