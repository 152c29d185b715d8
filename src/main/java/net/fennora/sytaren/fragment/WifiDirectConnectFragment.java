package net.fennora.sytaren.fragment;

public class WifiDirectConnectFragment {
}
