/*
 * Eagerly created singleton that stores the unit system setting through PreferencesManager and
 * tells registered listeners when it is set.
 */
package unnamed;

import com.cytefen.thinkride.manager.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class UnitSystemManager {
    public List<ValueListener> listeners;

    private UnitSystemManager() {
        listeners = new ArrayList<>();
    }

    public static volatile UnitSystemManager instance = new UnitSystemManager();

    public static UnitSystemManager getInstance() {
        return instance;
    }

    /**
     * Adding the same listener twice is ignored, so each listener is notified at most once per
     * change.
     */
    public void addOnUnitSystemChangeListener(ValueListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public int getUnitSystem() {
        return PreferencesManager.getUnitSystem();
    }

    public void removeOnUnitSystemChangeListener(ValueListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void setUnitSystem(int system) {
        // The value is saved before the listeners run, so a listener calling getUnitSystem already
        // sees the new value. Listeners run in registration order, even when the value is
        // unchanged.
        PreferencesManager.saveUnitSystem(system);
        for (ValueListener listener : listeners) {
            listener.onValueChanged(system);
        }
    }
}
