package net.fennora.sytaren.navi.inter;

/**
 * The voice commands a navigation page answers while it is shown.
 */
public interface OnSpeechGlobeAction {
    void onContinueNavi();

    void onSpeechPreview();

    void onSpeechRePlan();

    void onSpeechSettingLayerCarHeadUp();

    void onSpeechSettingLayerCarNorthUp();

    void onSpeechStopNavigationClick();

    void onSpeechTraffic(boolean open);
}
