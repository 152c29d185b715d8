/*
 * Represents one device, keyed by its did, with the properties it exposes, and turns property
 * calls into Action objects handed to the PhoneControlCarManager. Every invokeActionBy method
 * funnels into the private invokeAction. That method fills an Action with the did, the property's
 * siid and an aiid before passing it to the manager. Output comes back through onInvokeAction,
 * which writes into the same Property instances this device holds, so later getData calls see it.
 */
package net.fennora.sytaren.common.control;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.fennora.sytaren.common.control.bean.Action;
import net.fennora.sytaren.common.control.bean.ControlAbility;
import net.fennora.sytaren.common.control.bean.Property;

public final class CarDevice {
    private final String did;
    private final String name;
    private final PhoneControlCarManager mManager;
    /**
     * Held by reference as given; onInvokeAction mutates its elements.
     */
    private final List<Property> properties;

    CarDevice(String did, String name, List<Property> properties, PhoneControlCarManager manager) {
        this.did = did;
        this.name = name;
        this.mManager = manager;
        this.properties = properties;
    }

    public void invokeActionByGetValue(Property property) {
        // Sends aiid 4096 with no input, so the Action keeps its default in list of [-1].
        invokeAction(property.getSiid(), 4096, null);
    }

    public void invokeActionByControl(Property property, int direction) {
        invokeAction(property.getSiid(), 4097, Collections.singletonList(direction));
    }

    public void invokeActionBySetValue(Property property, ControlAbility ability) {
        invokeAction(property.getSiid(), 4097, Collections.singletonList(ability.getKey()));
    }

    public void invokeActionBySetValue(Property property, int setVal) {
        invokeAction(property.getSiid(), 4097, Collections.singletonList(setVal));
    }

    public void invokeActionBySetValue(Property property, double setVal) {
        invokeAction(property.getSiid(), 4097, Collections.singletonList(setVal));
    }

    /**
     * A null or empty list is not sent as is: invokeAction leaves the Action's default [-1] in
     * place.
     */
    public void invokeActionBySetValue(Property property, List<Object> list) {
        invokeAction(property.getSiid(), 4097, list);
    }

    /**
     * Linear scan returning the first property with this siid, or null when none matches.
     */
    public Property getProperty(int siid) {
        for (Property property : this.properties) {
            if (property.getSiid() == siid) {
                return property;
            }
        }
        return null;
    }


    private void invokeAction(int siid, int aiid, List<Object> in) {
        Action action = new Action();
        action.setDid(did);
        action.setSiid(siid);
        action.setAiid(aiid);
        if (in != null && in.size() > 0) {
            action.setIn(in);
        }
        mManager.invokeAction(action);
    }

    /**
     * Stores out as the data of the first property with this siid and returns that property;
     * returns null and stores nothing if no property matches.
     */
    Property onInvokeAction(int siid, List<Object> out) {
        for (Property property : this.properties) {
            if (property.getSiid() == siid) {
                property.setData(out);
                return property;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CarDevice.class != o.getClass()) return false;
        CarDevice carDevice = (CarDevice) o;
        return Objects.equals(did, carDevice.did);
    }

    @Override
    public int hashCode() {
        return Objects.hash(did);
    }

    @Override
    public String toString() {
        return "CarDevice{" +
                "did='" + did + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public String getDid() {
        return did;
    }

    public String getName() {
        return name;
    }
}
