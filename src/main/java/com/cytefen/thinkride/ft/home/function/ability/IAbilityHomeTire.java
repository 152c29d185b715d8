package com.cytefen.thinkride.ft.home.function.ability;

/**
 * What the home tire module asks its page.
 */
public interface IAbilityHomeTire {
    boolean isShowTire();

    void toTireSetting();
}
