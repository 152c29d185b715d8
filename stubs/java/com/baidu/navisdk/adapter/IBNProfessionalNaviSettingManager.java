/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The guidance's settings.
 */
package com.baidu.navisdk.adapter;

public interface IBNProfessionalNaviSettingManager {

    /** The voice mode of a navigation mode: 0, full voice, unless changed. */
    int getVoiceMode(int naviMode);

    void setStartByFullView(boolean startByFullView);
}
