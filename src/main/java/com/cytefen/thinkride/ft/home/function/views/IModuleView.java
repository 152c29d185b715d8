package com.cytefen.thinkride.ft.home.function.views;

/**
 * A home module that can be shown or hidden.
 */
public interface IModuleView {
    void showModule();

    void hideModule();
}
