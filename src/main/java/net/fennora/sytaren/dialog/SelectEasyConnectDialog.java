package net.fennora.sytaren.dialog;

public class SelectEasyConnectDialog {
}
