package net.fennora.sytaren.ble_net;

public class WifiStatusChangeReceiver {
}
