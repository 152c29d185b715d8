/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The light navigation's settings.
 */
package com.baidu.navisdk.adapter;

public interface IBNLightNaviManager {

    void setRoadCondition(boolean show);
}
