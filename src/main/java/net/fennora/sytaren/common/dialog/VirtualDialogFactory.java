package net.fennora.sytaren.common.dialog;

public class VirtualDialogFactory {
}
