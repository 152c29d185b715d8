/*
 * Holds the observable state and one-shot events for the device search screen. The constructor
 * seeds default passwords, their hex forms and the starting flags. onClick turns taps on back,
 * search and title into new Event objects in backEvent, searchEvent and helpEvent, after a
 * fast-double-click check. The adapter writes connectDevice and connectDeviceEvent into the same
 * instance, so the screen and its list share this state.
 */
package com.velritra.run.intelligence.model.bind_car.bind_erro;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

public class BindCarErroBleSearchViewModel extends BaseViewModel {

    public final ObservableField<String> mainPswd = new ObservableField<>();
    public final ObservableField<List<String>> childrenPswd = new ObservableField<>();
    public final ObservableField<String> mainPswdHex = new ObservableField<>();
    public final ObservableField<String> childrenPswdHex = new ObservableField<>();
    public final ObservableField<String> macStr = new ObservableField<>();
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> helpEvent = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<Integer> modelType = new ObservableField<>();
    public final ObservableField<VelritraDiscoveredBluetoothDevice> connectDevice = new ObservableField<>();
    public final ObservableField<List<ScannedDevice>> qgjList = new ObservableField<>();
    public final ObservableField<Event<String>> connectDeviceEvent = new ObservableField<>();
    public final ObservableField<Boolean> canSearchBefore = new ObservableField<>();
    public final ObservableField<Boolean> canWritePawd = new ObservableField<>();
    public final ObservableField<Boolean> canLogin = new ObservableField<>();

    public BindCarErroBleSearchViewModel() {
        mainPswd.set("1399005056");
        List<String> passwordList = new ArrayList<>();
        passwordList.add("1890190240");
        childrenPswd.set(passwordList);
        // The hex form is built by parsing the decimal string as an int, formatting it as eight
        // zero-padded hex digits and then upper-casing it; for example "255" becomes 000000FF.
        // Integer.parseInt throws NumberFormatException above 2147483647, so a seed must stay
        // within int range.
        mainPswdHex.set(String.format("%08x", Integer.parseInt(mainPswd.get())).toUpperCase());
        // Only the first child password is converted. get(0) relies on the list built above
        // holding at least one entry.
        childrenPswdHex.set(String.format("%08x", Integer.parseInt(childrenPswd.get().get(0))).toUpperCase());
        macStr.set("");
        searchTypeStr.set("0");
        searchTimeStr.set(30);
        // Starting flags: searching and password writing are enabled, and login is disabled.
        canSearchBefore.set(true);
        modelType.set(0);
        canWritePawd.set(true);
        canLogin.set(false);
    }

    /**
     * Dispatches by view id and ignores any id other than the three handled here. Each branch
     * checks DoubleClickUtils with its own id before posting a new Event with an empty payload.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (id == R.id.cl_search) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_search)) {
                searchEvent.set(new Event<>(""));
            }
        } else if (id == R.id.tv_title) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title)) {
                helpEvent.set(new Event<>(""));
            }
        }
    }

}
