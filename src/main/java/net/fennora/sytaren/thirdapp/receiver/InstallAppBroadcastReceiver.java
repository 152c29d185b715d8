package net.fennora.sytaren.thirdapp.receiver;

public class InstallAppBroadcastReceiver {
}
