/*
 * Holds a POI as a JSON object plus an optional location, both public and settable.
 */
package net.fennora.sytaren.speech.txz.tmp;

import org.json.JSONObject;

/**
 * TXZ: POI中某一个的详细信息。
 */
public class ITmpDataPoi {
    /**
     * 通过json持有POI的信息
     */
    public JSONObject json;
    public ITmpDataLocation location;

    /**
     * Wraps the given object through the constructor, so the POI and the caller share the same
     * JSONObject instance.
     */
    public static ITmpDataPoi createCopyJson(JSONObject json) {
        return new ITmpDataPoi(json);
    }

    public ITmpDataPoi() {
    }

    /**
     * location stays null until setLocation is called.
     */
    public ITmpDataPoi(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public ITmpDataLocation getLocation() {
        return location;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setLocation(ITmpDataLocation location) {
        this.location = location;
    }
}
