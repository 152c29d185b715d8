/*
 * A serializable record for one mode-effect entry: an id, a device id, three frame/font/back
 * identifiers and a name. The display text comes from the id, not from the stored name.
 */
package com.cytefen.thinkride.ft.home.function;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.cytefen.thinkride.R;

import java.io.Serializable;

import unnamed.ThinkRideApp;

public class ModeEffect implements Serializable {
    public int id;
    public long deviceId;
    private String name;
    public String idFrame;
    public String idFont;
    public String idBack;

    public ModeEffect() {
    }

    public ModeEffect(int id, long deviceId, String name, String idFrame, String idFont, String idBack) {
        this.id = id;
        this.deviceId = deviceId;
        this.name = name;
        this.idFrame = idFrame;
        this.idFont = idFont;
        this.idBack = idBack;
    }

    /**
     * Returns a localized string chosen by id: 0 and 1 map to the two effect labels, and -2 maps
     * to the hide-renderings label. Any other id gives an empty string, and the name field is
     * never read.
     */
    public String getName() {
        if (id == 0) {
            return LocaleUtils.getLocalizedResources(ThinkRideApp.getApplication()).getString(R.string.model_effect_1);
        } else if (id == 1) {
            return LocaleUtils.getLocalizedResources(ThinkRideApp.getApplication()).getString(R.string.model_effect_2);
        } else if (id == -2) {
            return LocaleUtils.getLocalizedResources(ThinkRideApp.getApplication()).getString(R.string.hide_renderings);
        }
        return "";
    }
}
