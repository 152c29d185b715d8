package com.cytefen.thinkride.ft.home.function.ability;

/**
 * What the home map module asks its page to do.
 */
public interface IAbilityHomeMap {
    void onClickToMap(boolean address);
}
