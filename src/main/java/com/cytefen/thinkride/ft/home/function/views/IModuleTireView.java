/*
 * View contract for a tire module, notified per tire index with battery, online state, pressure
 * and temperature text, warning state and gas-leak reminder flags.
 */
package com.cytefen.thinkride.ft.home.function.views;

public interface IModuleTireView extends IModuleView {
    void onTireDataChange(int index, int battery, boolean online, String pressure, String temperature,
                          boolean warning, String pressureUnit, String pressureCondition, boolean showGasLeakReminder, String pressurePromptContent);
}
