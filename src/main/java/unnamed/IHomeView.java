/*
 * Contract between the home-page logic and the view that displays it. It groups page lifecycle
 * hooks (shown, hidden, resume, refresh, reset, destroy), scene and device-list updates, and
 * visibility and state setters for the central control, device list, riding, map, tire-pressure
 * and DVR modules. Getters hand out each module view so callers can drive a module directly, and
 * the screen-saver state can be queried. Several setters return a boolean whose meaning is left to
 * the implementation.
 */
package unnamed;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.map.common.api.IMapFragment;
import com.cytefen.thinkride.ft.home.adapter.AbstractDeviceAdapter;
import com.cytefen.thinkride.ft.home.function.imp.HomeCentralControl;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleDeviceListView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleDvrView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleMapView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleRideView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleScreenSaverView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleTireView;
import com.cytefen.thinkride.ft.racing.RacingRecordRank;

import java.util.List;

public interface IHomeView extends IPageBaseView {

    void onSceneList(List<SceneData> allSceneDataList);

    /**
     * Adapter and device function are supplied from outside, so the view renders the device list
     * without building it.
     */
    void setDeviceAdapter(AbstractDeviceAdapter adapter);

    void setDeviceFunction(DeviceFunction deviceListFunction);

    void removeDeviceFunction(DeviceFunction deviceListFunction);

    boolean setDeviceVisible(boolean visible);

    boolean setCentralVisible(boolean visible);

    void onPageDestroy();

    void onPageShown();

    void refreshViews();

    void onPageResume();

    void onPageRefresh();

    void onPageHidden();

    void onPageReset();

    boolean isScreenSaverActive();

    HomeModuleScreenSaverView getScreenSaverView();

    HomeCentralControl getCentralControl();

    HomeModuleDeviceListView getDeviceListView();

    boolean setRidingMode(boolean isRiding);

    boolean updateRacingRank(boolean hasRank, RacingRecordRank racingRank);

    void setRideVisible(boolean visible);

    void setTitle2(String title);

    void setSubtitle(String subtitle);

    HomeModuleRideView getRideView();

    IMapFragment getMapFragment2();

    IMapFragment getMapFragmentInstance();

    boolean setMapVisible(boolean visible);

    HomeModuleMapView getMapView();

    HomeModuleTireView getTireView();

    /**
     * Takes separate presence flags for the front and rear tires.
     */
    boolean setDualState(boolean hasFront, boolean hasRear);

    /**
     * Takes one int state code for the tire module as a whole.
     */
    boolean setTireState(int statusCode);

    boolean setTireVisible(boolean visible);

    HomeModuleDvrView getDvrView();

    /**
     * Takes one int state code for the DVR module as a whole.
     */
    boolean setDvrState(int statusCode);

    void setDvrVisible(boolean visible);

    boolean setCentralEnabled(boolean enabled);

    int getStatusCode();

    void setSceneMode(boolean enable);

    void setLoading(boolean isLoading);

}
