package net.fennora.sytaren.navi.inter;

public interface OnSpeechGlobeAction {

    void onContinueNavi();

    void onSpeechPreview();

    void onSpeechRePlan();

    void onSpeechSettingLayerCarHeadUp();

    void onSpeechSettingLayerCarNorthUp();

    void onSpeechStopNavigationClick();

    void onSpeechTraffic(boolean open);

    void replaceComplex();

    void replaceConcise();

}
