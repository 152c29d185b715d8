package net.fennora.sytaren.common.dialog;

public class StandardDialog {
}
