/*
 * Stand-in for no.nordicsemi.android.ble.livedata.ObservableBleManager (Nordic Android BLE Library,
 * artifact ble-livedata, which no registry here serves): a BleManager that publishes its
 * connection state as LiveData.
 */
package no.nordicsemi.android.ble.livedata;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.livedata.state.ConnectionState;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

public abstract class ObservableBleManager extends BleManager {
    public final MutableLiveData<ConnectionState> state = new MutableLiveData<>();

    public ObservableBleManager(@NonNull Context context) {
        this(context, new Handler(Looper.getMainLooper()));
    }

    public ObservableBleManager(@NonNull Context context, @NonNull Handler handler) {
        super(context, handler);
        setConnectionObserver(new ConnectionObserver() {
            @Override
            public void onDeviceConnecting(@NonNull BluetoothDevice device) {
                state.postValue(ConnectionState.Connecting.INSTANCE);
            }

            @Override
            public void onDeviceConnected(@NonNull BluetoothDevice device) {
                state.postValue(ConnectionState.Initializing.INSTANCE);
            }

            @Override
            public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
                state.postValue(new ConnectionState.Disconnected(reason));
            }

            @Override
            public void onDeviceReady(@NonNull BluetoothDevice device) {
                state.postValue(ConnectionState.Ready.INSTANCE);
            }

            @Override
            public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
                state.postValue(ConnectionState.Disconnecting.INSTANCE);
            }

            @Override
            public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
                state.postValue(new ConnectionState.Disconnected(reason));
            }
        });
    }
}
