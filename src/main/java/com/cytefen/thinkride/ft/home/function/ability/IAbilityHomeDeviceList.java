package com.cytefen.thinkride.ft.home.function.ability;

/**
 * What the home device list module asks its page to do.
 */
public interface IAbilityHomeDeviceList {
}
