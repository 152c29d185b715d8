package com.cytefen.thinkride.ft.home.function.ability;

/**
 * What the home screen saver module asks its page to do.
 */
public interface IAbilityHomeScreenSaver {
    void toScreenSaver();
}
