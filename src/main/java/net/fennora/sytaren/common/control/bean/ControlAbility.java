/*
 * Describes one selectable option of a property as an integer key with a display name, convertible
 * to and from org.json; equality and hashing use the key alone.
 */
package net.fennora.sytaren.common.control.bean;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ControlAbility {
    private int key;
    private String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matching keys make two abilities equal even when their names differ.
        if (o == null || getClass() != o.getClass()) return false;
        ControlAbility that = (ControlAbility) o;
        return key == that.key;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    public JSONObject toJSONObject() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", key);
            jsonObject.put("name", name);
            return jsonObject;
        } catch (JSONException e) {
            // Printed, then null is returned; Property.toJSONObject skips such null entries.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Absent fields become 0 for key and an empty string for name, so a missing field does not
     * throw.
     */
    public static ControlAbility parseJson(JSONObject jsonObject) {
        ControlAbility controlAbility = new ControlAbility();
        controlAbility.setKey(jsonObject.optInt("key"));
        controlAbility.setName(jsonObject.optString("name"));
        return controlAbility;
    }

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
