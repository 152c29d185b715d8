package net.fennora.sytaren.speech.engine;

public interface OnEngineSettingChangedListener {
    void onEngineSettingChanged(EngineSettings settings);
}
