package com.cytefen.thinkride.ft.home.function.views;

/**
 * Home module with the camera and local file entries.
 */
public interface IModuleDvrView extends IModuleView {
}
