/*
 * Holds one route plan as a JSON object, public and readable through getJson; there is no setter.
 */
package net.fennora.sytaren.speech.txz.tmp;

import org.json.JSONObject;

/**
 * TXZ: 路径规划的一个方案
 */
public class ITmpDataPathPlan {

    public ITmpDataPathPlan() {
    }

    public ITmpDataPathPlan(JSONObject json) {
        this.json = json;
    }

    /**
     * 通过json持有方案数据
     */
    public JSONObject json;

    public JSONObject getJson() {
        return json;
    }
}
