/*
 * Merges seven home-screen ability interfaces (DVR, device list, tire, ride record, map, central
 * control and screen saver) into one contract that implementers satisfy together. It adds three
 * parameterless methods, refresh, start and stop, on top of those.
 */
package unnamed;

import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeDeviceList;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeDvr;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeMap;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeRideRecord;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeScreenSaver;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeTire;
import com.cytefen.thinkride.ft.home.function.ability.ICentralControlAbility;

public interface HomeAbility extends IAbilityHomeDvr, IAbilityHomeDeviceList, IAbilityHomeTire, IAbilityHomeRideRecord, IAbilityHomeMap, ICentralControlAbility, IAbilityHomeScreenSaver {
    void refresh();

    void stop();

    void start();
}
