/*
 * Describes one controllable property of a device: its siid, name and control type, an optional
 * list of ControlAbility options, an optional ControlRange, and the latest data written back after
 * an action. toJSONObject and parseJson convert between this object and org.json, delegating each
 * ability to ControlAbility, while the data list is never serialized. Identity is the siid alone,
 * which CarDevice also relies on when matching output to properties.
 */
package net.fennora.sytaren.common.control.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Property {

    private int siid;
    private String name;
    private int controlType;
    private List<ControlAbility> controlAbility;
    private ControlRange controlRange;
    /**
     * Filled by CarDevice.onInvokeAction from an action's output; never written by the JSON
     * methods.
     */
    private List<Object> data;

    public Property() {
        // Defaults to -1 until setSiid or parseJson assigns one.
        siid = -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Property property = (Property) o;
        // Only siid is compared, so two properties with different names or data are equal if their
        // siids match.
        return siid == property.siid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(siid);
    }

    public JSONObject toJSONObject() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("siid", siid);
            jsonObject.put("name", name);
            jsonObject.put("controlType", controlType);
            // A null or empty ability list omits the controlAbility key; abilities whose own
            // serialization returned null are skipped.
            if (controlAbility != null && controlAbility.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (ControlAbility controlAbility : this.controlAbility) {
                    JSONObject value = controlAbility.toJSONObject();
                    if (value != null) {
                        jsonArray.put(value);
                    }
                }
                jsonObject.put("controlAbility", jsonArray);
            }
            if (controlRange != null) {
                // Written whenever a range is set, even if all three bounds are NaN, which gives
                // an empty controlRange object.
                JSONObject controlRangeJSON = new JSONObject();
                // A NaN value stands for a missing bound and is left out, as org.json rejects NaN.
                if (!Double.isNaN(controlRange.getMax())) {
                    controlRangeJSON.put("max", controlRange.getMax());
                }
                if (!Double.isNaN(controlRange.getMin())) {
                    controlRangeJSON.put("min", controlRange.getMin());
                }
                if (!Double.isNaN(controlRange.getStep())) {
                    controlRangeJSON.put("step", controlRange.getStep());
                }
                jsonObject.put("controlRange", controlRangeJSON);
            }
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException has been printed; callers must handle null.
        return null;
    }

    public static Property parseJson(JSONObject jsonObject) {
        try {
            // siid and name are required: getInt and getString throw JSONException when the key is
            // absent, and the method then returns null.
            int siid = jsonObject.getInt("siid");
            String name = jsonObject.getString("name");
            // controlType is optional and defaults to 0.
            int controlType = jsonObject.optInt("controlType");
            JSONArray array = jsonObject.optJSONArray("controlAbility");
            JSONObject controlRange = jsonObject.optJSONObject("controlRange");
            Property property = new Property();
            property.setSiid(siid);
            property.setName(name);
            property.setControlType(controlType);
            if (array != null && array.length() > 0) {
                List<ControlAbility> controlAbilities = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    // Non-object entries in the array are skipped, so the resulting list can be
                    // shorter than the array.
                    JSONObject controlAbilityJSON = array.optJSONObject(i);
                    if (controlAbilityJSON != null) {
                        controlAbilities.add(ControlAbility.parseJson(controlAbilityJSON));
                    }
                }
                property.setControlAbility(controlAbilities);
            }
            if (controlRange != null) {
                ControlRange range = new ControlRange();
                // optDouble yields NaN for a missing bound, which toJSONObject then leaves out, so
                // an absent bound survives a round trip.
                range.setMax(controlRange.optDouble("max"));
                range.setMin(controlRange.optDouble("min"));
                range.setStep(controlRange.optDouble("step"));
                property.setControlRange(range);
            }
            return property;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<ControlAbility> getControlAbility() {
        return controlAbility;
    }

    public ControlRange getControlRange() {
        return controlRange;
    }

    public int getControlType() {
        return controlType;
    }

    public List<Object> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public int getSiid() {
        return siid;
    }

    public void setControlAbility(List<ControlAbility> controlAbility) {
        this.controlAbility = controlAbility;
    }

    public void setControlRange(ControlRange controlRange) {
        this.controlRange = controlRange;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiid(int siid) {
        this.siid = siid;
    }
}
