/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * Told of the guidance's events; here only its end, when guidance is stopped.
 */
package com.baidu.navisdk.adapter;

public interface IBNaviListener {

    default void onNaviGuideEnd() {
    }
}
