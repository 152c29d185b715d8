package com.cytefen.thinkride.ft.home.function.ability;

/**
 * What the home DVR module asks its page to do.
 */
public interface IAbilityHomeDvr {
    void onClickToCamera();

    void onClickToLocal();
}
