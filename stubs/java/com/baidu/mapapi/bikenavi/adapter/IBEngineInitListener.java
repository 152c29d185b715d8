/*
 * Stand-in for the Baidu bike-navigation SDK (com.baidu.mapapi.bikenavi), a vendor AAR that no
 * registry serves.
 * Told whether the engine started.
 */
package com.baidu.mapapi.bikenavi.adapter;

public interface IBEngineInitListener {

    void engineInitSuccess();

    void engineInitFail();
}
